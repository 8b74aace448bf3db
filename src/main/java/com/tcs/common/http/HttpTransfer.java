/*
 * Holds the settings for one HTTP exchange and sends the request through HttpConnection: URL,
 * request and expected response content types, request bytes, proxy settings and credentials.
 * Setters check for null or empty input and record the outcome in StatusMsg, which
 * getStatusMessage returns and every later call overwrites. connect and HTTPConnect both need url,
 * both content types and Request set first. They write Request as the body, read the reply with
 * readResponse and keep it in Response only if the server's Content-Type matches exactly. connect
 * throws HttpException on most failures and sends no user credentials. HTTPConnect uses POST,
 * passes userID and password on, and reports failure through StatusMsg and false.
 */
package com.tcs.common.http;

import com.tcs.saakshi.client.SaakshiClientException;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public class HttpTransfer
{
  /**
   * These fields are package-visible, so subclasses such as HttpFileDownload read and set them
   * directly. A null value means the setting is not configured.
   */
  String url;

  String RequestContentType;

  String ResponseContentType;

  /**
   * Request holds a private copy made by setRequestData. Response holds a copy of the last
   * accepted reply body.
   */
  byte[] Request;

  byte[] Response;

  /**
   * Text outcome of the most recent setter or transfer call. Each call replaces it.
   */
  String StatusMsg;

  String ProxyHost;

  String ProxyPort;

  String ProxyUserName;

  String ProxyPassword;

  /**
   * These are private, so only HTTPConnect in this class forwards them to HttpConnection, which
   * then adds the UserAuthorization header.
   */
  private String userID;

  private String password;

  /**
   * Every field starts null, which the checks in connect and HTTPConnect treat as not set.
   */
  public HttpTransfer()
  {
    url = null;
    RequestContentType = null;
    ResponseContentType = null;
    Request = null;
    Response = null;
    StatusMsg = null;
    ProxyHost = null;
    ProxyPort = null;
    ProxyUserName = null;
    ProxyPassword = null;
    userID = null;
    password = null;
  }

  /**
   * Same chunked reader as in HttpFileDownload. A negative length reads until the stream ends. A
   * non-negative one reads exactly that many bytes and throws EOFException if the stream ends
   * first.
   */
  private static byte[] readResponse(DataInputStream is, int contentLength)
      throws IOException
  {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] chunk = new byte[4096];
    int remaining = contentLength;
    while (contentLength < 0 || remaining > 0)
    {
      int len = (contentLength < 0) ? chunk.length : Math.min(chunk.length,
          remaining);
      int n = is.read(chunk, 0, len);
      if (n == -1)
      {
        if (contentLength < 0)
          break;
        throw new EOFException();
      }
      buf.write(chunk, 0, n);
      remaining -= n;
    }
    return buf.toByteArray();
  }

  public String getStatusMessage()
  {
    return StatusMsg;
  }

  public boolean setURL(String url)
  {
    // The check is on raw length only, so a blank string such as a single space is accepted.
    if ((url == null) || (url.length() <= 0))
    {
      StatusMsg = "Invalid URL.";
      return false;
    }
    else
    {
      this.url = url;
      StatusMsg = "Operation completed successfully";
      return true;
    }
  }

  public boolean setProxyHost(String host)
  {
    if ((host == null) || (host.length() <= 0))
    {
      StatusMsg = "Invalid host.";
      return false;
    }
    else
    {
      ProxyHost = host;
      StatusMsg = "Operation completed successfully";
      return true;
    }
  }

  public boolean setProxyPort(String port)
  {
    if ((port == null) || (port.length() <= 0))
    {
      StatusMsg = "Invalid port.";
      return false;
    }
    else
    {
      ProxyPort = port;
      StatusMsg = "Operation completed successfully";
      return true;
    }
  }

  public boolean setProxyUserName(String uname)
  {
    if ((uname == null) || (uname.length() <= 0))
    {
      StatusMsg = "Invalid User Name.";
      return false;
    }
    else
    {
      ProxyUserName = uname;
      StatusMsg = "Operation completed successfully";
      return true;
    }
  }

  /**
   * Unlike the other setters, this one accepts anything, including null or empty, and always
   * returns true.
   */
  public boolean setProxyPassword(String pwd)
  {
    ProxyPassword = pwd;
    StatusMsg = "Operation completed successfully";
    return true;
  }

  public boolean setRequestContentType(String ctype)
  {
    if ((ctype == null) || (ctype.length() <= 0))
    {
      StatusMsg = "Invalid content type.";
      return false;
    }
    else
    {
      RequestContentType = ctype;

      StatusMsg = "Operation completed successfully";

      return true;
    }
  }

  public boolean setResponseContentType(String ctype)
  {
    if ((ctype == null) || (ctype.length() <= 0))
    {
      StatusMsg = "Invalid content type.";
      return false;
    }
    else
    {
      ResponseContentType = ctype;
      StatusMsg = "Operation completed successfully";
      return true;
    }
  }

  /**
   * The array is copied, so later changes the caller makes to req do not alter what is sent.
   */
  public boolean setRequestData(byte[] req)
  {
    if ((req == null) || (req.length <= 0))
    {
      StatusMsg = "Invalid Request.";
      return false;
    }
    else
    {
      Request = new byte[req.length];
      for (int i = 0; i < req.length; i++)
        Request[i] = req[i];
      StatusMsg = "Operation completed successfully";
      return true;
    }
  }

  /**
   * Returns a fresh copy on each call, or null when no non-empty response has been stored yet.
   */
  public byte[] getResponseData()
  {
    byte[] retval;
    if ((Response == null) || (Response.length <= 0))
    {
      StatusMsg = "Failure in getting the response.";
      return null;
    }
    else
    {
      retval = new byte[Response.length];
      for (int i = 0; i < retval.length; i++)
        retval[i] = Response[i];
      StatusMsg = "Operation completed successfully";
      return retval;
    }
  }

  /**
   * Unlike the boolean setters, bad input here throws and leaves both the earlier value and
   * StatusMsg unchanged.
   */
  public void setUserID(String userid) throws SaakshiClientException
  {
    if (userid == null)
    {
      throw new SaakshiClientException("User ID is null");
    }
    if (userid.length() == 0)
    {
      throw new SaakshiClientException("Length of User ID is zero");
    }
    this.userID = userid;
    this.StatusMsg = "User ID is set";
  }

  public void setPassword(String password) throws SaakshiClientException
  {
    if (password == null)
    {
      throw new SaakshiClientException("password is null");
    }
    if (password.length() == 0)
    {
      throw new SaakshiClientException("Length of password is zero");
    }
    this.password = password;
    this.StatusMsg = "password is set";
  }

  public boolean connect() throws HttpException
  {
    try
    {
      if (url == null)
      {
        throw new HttpException("URL is not set");
      }
      if (RequestContentType == null)
      {
        throw new HttpException("Request content-type is not set");
      }
      if (ResponseContentType == null)
      {
        throw new HttpException("Response content-type is not set");
      }
      if (Request == null)
      {
        throw new HttpException("Request is null");
      }

      // A new HttpConnection is built on each call, so proxy and credential settings are read at
      // send time.
      HttpConnection hconn = new HttpConnection(url);

      // A proxy host needs a port. With a username, HttpConnection also adds a Basic
      // Proxy-Authorization header.
      if (this.ProxyHost != null)
      {
        if (ProxyPort == null)
        {
          throw new HttpException("Invalid proxy settings");
        }
        if (ProxyUserName == null)
        {
          hconn.setHttpProxy(ProxyHost, ProxyPort);
        }
        else
        {
          hconn.setHttpProxy(ProxyHost, ProxyPort, ProxyUserName, ProxyPassword);
        }
      }

      // getConnection opens the connection and adds the proxy and local-address headers. The
      // content type, method and body are added after it.
      HttpURLConnection urlc = hconn.getConnection();
      urlc.setRequestProperty("Content-Type", RequestContentType);
      urlc.setRequestMethod("GET");
      urlc.setDoOutput(true);
      urlc.setDoInput(true);

      // The declared length is the size of Request. The whole array is written and the stream
      // closed before getResponseCode, because that call completes the exchange and no body can be
      // written after it.
      urlc.setRequestProperty("Content-Length", String.valueOf(Request.length));
      OutputStream out = urlc.getOutputStream();
      out.write(Request);
      out.close();

      if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK)
      {
        DataInputStream is = new DataInputStream(urlc.getInputStream());
        int contentLength = urlc.getContentLength();

        byte[] respByteArray = readResponse(is, contentLength);
        is.close();

        if ((respByteArray != null) && (respByteArray.length > 0))
        {
          // The match is exact String equality against the server header, so "text/xml" does not
          // match "text/xml; charset=UTF-8". A missing (null) header also fails the match.
          if (ResponseContentType.equals(urlc.getContentType()))
          {
            Response = new byte[respByteArray.length];
            for (int i = 0; i < respByteArray.length; i++)
              Response[i] = respByteArray[i];
            StatusMsg = "Operation Completed Successfully";
          }
          else
          {
            throw new HttpException("Invalid Response Content-type - "
                + urlc.getContentType());
          }
        }
        else
        {
          // An empty body returns false with a message instead of throwing. It is the only failure
          // in connect that does not raise an exception.
          StatusMsg = "Response is null";
          return false;
        }
      }
      else
      {
        String resp = urlc.getResponseCode() + " - "
            + urlc.getResponseMessage();
        throw new HttpException(resp);
      }
      urlc.disconnect();
    }
    catch (MalformedURLException mue)
    {
      throw new HttpException("Invalid URL - " + mue.getMessage(), mue);
    }
    catch (UnknownHostException uhe)
    {
      throw new HttpException("Unknown Host - " + uhe.getMessage(), uhe);
    }
    catch (IOException ioe)
    {
      // Catches the EOFException from readResponse and other I/O errors, and passes on the cause's
      // message.
      throw new HttpException(ioe.getMessage(), ioe);
    }
    return true;
  }

  /**
   * Same sequence as connect, but it sends with POST, forwards userID and password, and turns
   * every failure into a StatusMsg and a false result.
   */
  public boolean HTTPConnect()
  {
    try
    {
      if (url == null)
      {
        StatusMsg = "URL is not set";
        return false;
      }

      if (RequestContentType == null)
      {
        StatusMsg = "Request Content Type not set";
        return false;
      }

      if (ResponseContentType == null)
      {
        StatusMsg = "Response content type not set";
        return false;
      }

      if (Request == null)
      {
        StatusMsg = "Request is not set";
        return false;
      }

      HttpConnection hconn = new HttpConnection(url);
      if (this.ProxyHost != null)
      {
        if (ProxyPort == null)
        {
          StatusMsg = "Invalid proxy settings.";
          return false;
        }
        if (ProxyUserName == null)
        {
          hconn.setHttpProxy(ProxyHost, ProxyPort);
        }
        else
        {
          hconn.setHttpProxy(ProxyHost, ProxyPort, ProxyUserName, ProxyPassword);
        }
      }

      // Both values must be set. HttpConnection also skips the credential header if either is
      // empty, which setUserID and setPassword already prevent.
      if (userID != null && password != null)
      {
        hconn.setUserID(userID);
        hconn.setPassword(password);
      }
      HttpURLConnection urlc = hconn.getConnection();
      urlc.setRequestProperty("Content-Type", RequestContentType);
      urlc.setRequestMethod("POST");
      urlc.setDoOutput(true);
      urlc.setDoInput(true);

      urlc.setRequestProperty("Content-Length", String.valueOf(Request.length));
      OutputStream out = urlc.getOutputStream();
      out.write(Request);
      out.close();

      if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK)
      {
        DataInputStream is = new DataInputStream(urlc.getInputStream());
        int contentLength = urlc.getContentLength();

        byte[] respByteArray = readResponse(is, contentLength);
        is.close();

        if ((respByteArray != null) && (respByteArray.length > 0))
        {
          if (ResponseContentType.equals(urlc.getContentType()))
          {
            Response = new byte[respByteArray.length];
            for (int i = 0; i < respByteArray.length; i++)
              Response[i] = respByteArray[i];
            StatusMsg = "Operation Completed Successfully";
          }
          else
          {
            // Unlike connect, a content-type mismatch here is reported through StatusMsg and the
            // body is discarded.
            StatusMsg = "Invalid Response Content-type - "
                + urlc.getContentType();
            return false;
          }
        }
        else
        {
          StatusMsg = "Failure in getting the response";
          return false;
        }
      }
      else
      {
        StatusMsg = urlc.getResponseCode() + " - " + urlc.getResponseMessage();
        return false;
      }
      urlc.disconnect();
    }
    catch (MalformedURLException mue)
    {
      StatusMsg = "Invalid URL - " + mue.getMessage();

      return false;

    }
    catch (UnknownHostException uhe)
    {
      StatusMsg = "Unknow Host - " + uhe.getMessage();

      return false;

    }
    catch (IOException ioe)
    {
      StatusMsg = ioe.getMessage();
      return false;

    }
    return true;
  }
}
