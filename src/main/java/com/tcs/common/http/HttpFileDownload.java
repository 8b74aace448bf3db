/*
 * Downloads the body of a URL with a plain GET and stores it as the response bytes in the
 * inherited HttpTransfer state. Both HTTPConnect and connect override the parent methods. They
 * need only the URL and optional proxy settings, skip the request-body and content-type checks,
 * build the connection through HttpConnection and read the body with readResponse. HTTPConnect
 * reports failure through StatusMsg and a false result. connect throws HttpException instead,
 * except for an empty body, where it also sets StatusMsg and returns false. The caller then reads
 * the bytes through getResponseData.
 */
package com.tcs.common.http;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public class HttpFileDownload extends HttpTransfer {

  /**
   * Reads the whole body in chunks of 4096 bytes. A negative contentLength, which getContentLength
   * gives when the length is unknown, means read until the stream ends. Otherwise exactly that
   * many bytes are read, and an early end of stream throws EOFException. For a length of 10000 the
   * reads ask for 4096, 4096, then 1808. For 0 the loop never runs and an empty array comes back.
   */
  private static byte[] readResponse(DataInputStream is, int contentLength) throws IOException {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] chunk = new byte[4096];
    int remaining = contentLength;
    while (contentLength < 0 || remaining > 0) {
      int len = (contentLength < 0) ? chunk.length : Math.min(chunk.length, remaining);
      int n = is.read(chunk, 0, len);
      if (n == -1) {
        if (contentLength < 0)
          break;
        throw new EOFException();
      }
      buf.write(chunk, 0, n);
      remaining -= n;
    }
    return buf.toByteArray();
  }

  @Override
  public boolean HTTPConnect() {
    try {
      if (url == null) {
        StatusMsg = "URL is not set";
        return false;
      }

      HttpConnection hconn = new HttpConnection(url);
      // A proxy host without a port is rejected before any connection is made. Whether a username
      // is set decides if HttpConnection also gets Basic proxy credentials.
      if (this.ProxyHost != null) {
        if (ProxyPort == null) {
          StatusMsg = "Invalid proxy settings.";
          return false;
        }
        if (ProxyUserName == null) {
          hconn.setHttpProxy(ProxyHost, ProxyPort);
        } else {
          hconn.setHttpProxy(ProxyHost, ProxyPort, ProxyUserName, ProxyPassword);
        }
      }

      HttpURLConnection urlc = hconn.getConnection();
      urlc.setRequestMethod("GET");
      urlc.setDoOutput(true);
      urlc.setDoInput(true);

      if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK) {
        DataInputStream is = new DataInputStream(urlc.getInputStream());
        int contentLength = urlc.getContentLength();

        byte[] respByteArray = readResponse(is, contentLength);
        is.close();

        // An empty body counts as failure even though the server answered 200, and that includes a
        // declared length of zero.
        if ((respByteArray != null) && (respByteArray.length > 0)) {
          Response = new byte[respByteArray.length];
          for (int i = 0; i < respByteArray.length; i++)
            Response[i] = respByteArray[i];
          StatusMsg = "Operation Completed Successfully";
        } else {
          StatusMsg = "Response is null";
          return false;
        }
      } else {
        StatusMsg = urlc.getResponseCode() + " - " + urlc.getResponseMessage();
        return false;
      }
      // Disconnect is reached only on the success path, because every failure branch returns or
      // throws first.
      urlc.disconnect();
    } catch (MalformedURLException mue) {
      StatusMsg = "Invalid URL - " + mue.getMessage();
      return false;
    } catch (UnknownHostException uhe) {
      StatusMsg = "Unknow Host - " + uhe.getMessage();
      return false;
    } catch (IOException ioe) {
      StatusMsg = ioe.getMessage();
      return false;
    }
    return true;
  }

  @Override
  public boolean connect() throws HttpException {
    try {
      if (url == null) {
        throw new HttpException("URL is not set");
      }

      HttpConnection hconn = new HttpConnection(url);
      if (this.ProxyHost != null) {
        if (ProxyPort == null) {
          throw new HttpException("Invalid proxy settings");
        }
        if (ProxyUserName == null) {
          hconn.setHttpProxy(ProxyHost, ProxyPort);
        } else {
          hconn.setHttpProxy(ProxyHost, ProxyPort, ProxyUserName, ProxyPassword);
        }
      }

      HttpURLConnection urlc = hconn.getConnection();
      urlc.setRequestMethod("GET");
      urlc.setDoOutput(true);
      urlc.setDoInput(true);

      if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK) {
        DataInputStream is = new DataInputStream(urlc.getInputStream());
        int contentLength = urlc.getContentLength();

        byte[] respByteArray = readResponse(is, contentLength);
        is.close();

        if ((respByteArray != null) && (respByteArray.length > 0)) {
          Response = new byte[respByteArray.length];
          for (int i = 0; i < respByteArray.length; i++)
            Response[i] = respByteArray[i];
          StatusMsg = "Operation Completed Successfully";
        } else {
          StatusMsg = "Response is null";
          return false;
        }
      } else {
        String resp = urlc.getResponseCode() + " - "
            + urlc.getResponseMessage();
        throw new HttpException(resp);
      }
      urlc.disconnect();
    } catch (MalformedURLException mue) {
      throw new HttpException("Invalid URL - " + mue.getMessage(), mue);
    } catch (UnknownHostException uhe) {
      throw new HttpException("Unknown Host - " + uhe.getMessage(), uhe);
    } catch (IOException ioe) {
      throw new HttpException(ioe.getMessage(), ioe);
    }
    return true;
  }
}
