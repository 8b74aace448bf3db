package com.tcs.common.http;

import com.tcs.common.crypto.Base64;
import com.tcs.common.crypto.SaakshiHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.Enumeration;

/**
 * This class provisions to setup the HTTP Connection.
 */

public class HttpConnection
{
  private String url;

  private String httpProxyHost;

  private String httpProxyPort;

  private String httpProxyUserName;

  private String httpProxyPassword;

  private String siteUserName;

  private String sitePassword;

  /**
   * Replaced on every getConnection call, so it holds only the most recently opened connection.
   */
  private HttpURLConnection urlConnection;

  private String userID;

  private String password;

  private String strHashAlg = null;

  /**
   * Constructor for the HTTPConnection Class
   * 
   * @param String given URL
   */

  public HttpConnection(String url)
  {

    this.url = url;

  }

  /**
   * Method for setting the HTTPProxyHost and HTTPProxyPort
   * 
   * @param String HTTP Proxy Host
   * @param String port number of HTTP Proxy
   */

  public void setHttpProxy(String httpProxyHost, String httpProxyPort)
  {
    // The host is stored before the port. A null host makes System.setProperty throw
    // NullPointerException, so the port is then never set.
    setHttpProxyHost(httpProxyHost);
    setHttpProxyPort(httpProxyPort);
  }

  /**
   * Method for setting the HTTPProxyHost , HTTPProxyPort, HTTPProxyUserName and
   * HTTPProxyPassword
   * 
   * @param String HTTP Proxy Host
   * @param String port number of HTTP Proxy
   * @param String User Name of HTTP Proxy
   * @param String Password of HTTP Proxy
   */

  public void setHttpProxy(String httpProxyHost, String httpProxyPort,
      String httpProxyUserName, String httpProxyPassword)
  {
    setHttpProxyHost(httpProxyHost);
    setHttpProxyPort(httpProxyPort);
    setHttpProxyUserName(httpProxyUserName);
    setHttpProxyPassword(httpProxyPassword);
  }

  /**
   * Method for setting the SiteUserName and SitePassword
   * 
   * @param String Site User Name
   * @param String Site Password
   */

  public void setSiteAuthentication(String siteUserName, String sitePassword)
  {
    setSiteUserName(siteUserName);

    setSitePassword(sitePassword);
  }

  /**
   * Method for setting the SiteUserName
   * 
   * @param String Site User Name
   */

  private void setSiteUserName(String siteUserName)
  {
    this.siteUserName = siteUserName;
  }

  /**
   * Method for setting the SitePassword
   * 
   * @param String Site Password
   */

  private void setSitePassword(String sitePassword)
  {
    this.sitePassword = sitePassword;
  }

  /**
   * Method for retrieval of Site UserName
   * 
   * @return String Site User Name
   */

  public String getSiteUserName()
  {
    return siteUserName;
  }

  /**
   * Method for retrieval of Site Password
   * 
   * @return String Site Password
   */

  public String getSitePassword()
  {
    return sitePassword;
  }

  /**
   * Method for setting the HTTP Proxy Host
   * 
   * @param String HTTP Proxy Host
   */

  private void setHttpProxyHost(String httpProxyHost)
  {
    this.httpProxyHost = httpProxyHost;
    // System.setProperty is JVM-wide: the value outlives this object and is seen by every other
    // connection in the process. A null host throws NullPointerException here.
    System.setProperty("proxyHost", httpProxyHost);
  }

  /**
   * Method for retrieval of HTTP Proxy Host
   * 
   * @return String HTTP Proxy Host
   */

  public String getHttpProxyHost()
  {
    return httpProxyHost;
  }

  /**
   * Method for setting the HTTP Proxy Port
   * 
   * @param String HTTP Proxy Port
   */

  private void setHttpProxyPort(String httpProxyPort)
  {
    this.httpProxyPort = httpProxyPort;
    // Also a JVM-wide property. A null port throws NullPointerException.
    System.setProperty("proxyPort", httpProxyPort);
  }

  /**
   * Method for retrieval of HTTP Proxy Port
   * 
   * @return String HTTP Proxy Port
   */

  public String getHttpProxyPort()
  {
    return httpProxyPort;
  }

  /**
   * Method for setting the HTTP Proxy User Name
   * 
   * @param String HTTP Proxy User Name
   */

  private void setHttpProxyUserName(String httpProxyUserName)
  {
    this.httpProxyUserName = httpProxyUserName;
  }

  /**
   * Method for retrieval of HTTP Proxy User Name
   * 
   * @return String HTTP Proxy User Name
   */

  public String getHttpProxyUserName()
  {
    return httpProxyUserName;
  }

  /**
   * Method for setting the HTTP Proxy Password
   * 
   * @param String HTTP Proxy Password
   */

  private void setHttpProxyPassword(String httpProxyPassword)
  {
    this.httpProxyPassword = httpProxyPassword;
  }

  /**
   * Method for retrieval of HTTP Proxy Password
   * 
   * @return String HTTP Proxy Password
   */

  public String getHttpProxyPassword()
  {
    return httpProxyPassword;
  }

  /**
   * Method for setting the User ID Name
   * 
   * @param String User ID
   */

  public void setUserID(String userid)
  {
    this.userID = userid;
  }

  /**
   * Method for setting the password corresponding to the User ID
   * 
   * @param String Password
   */

  public void setPassword(String password)
  {
    this.password = password;
  }

  /**
   * Method for setting the hashing algorithm for the given password
   * 
   * @param String hash algorithm
   */
  public void setHashAlgforPwd(String strHashAlg){
	  this.strHashAlg = strHashAlg;
  }
  
  /**
   * Method for retrieval of open URL Connection
   * 
   * @return HttpURLConnection Open URL Connection
   * @throws MalformedURLException
   * @throws IOException
   */

  public HttpURLConnection getConnection() throws MalformedURLException,
      IOException
  {
    try
    {
      URL oURL = new URL(url);
      // openConnection does not contact the server yet, so headers can still be added below and by
      // the caller until the request is sent.
      urlConnection = (HttpURLConnection) oURL.openConnection();
      /**
       * Proxy User ID Password is set up
       */
      if ((httpProxyHost != null) && (httpProxyUserName != null))
      {
        // Proxy credentials are sent only when both a proxy host and a proxy user name are set. A
        // null password is concatenated as the text null. getBytes uses the platform default
        // charset.
        String str = httpProxyUserName + ":" + httpProxyPassword;
        String base64encode = Base64.encode(str.getBytes());
        urlConnection.setRequestProperty("Proxy-Authorization", "Basic "
            + base64encode);
      }
      // Site Basic authentication does not depend on the proxy settings and needs only a non-null
      // user name.
      if (siteUserName != null)
      {
        String str = siteUserName + ":" + sitePassword;
        String base64encode = Base64.encode(str.getBytes());
        urlConnection.setRequestProperty("Authorization", "Basic "
            + base64encode);
      }
      /**
       * The password is hashed and sent together with the User ID
       */

      if ((userID != null) && (userID.length() != 0) && (password != null)
          && (password.length() != 0))
      {
        // Reached only when user ID and password are both non-empty; otherwise no
        // UserAuthorization header is sent. For user u1 and hash h1 the encoded text is u1##h1.
        String hashPwd = SaakshiHelper.getHashedPassword(password, strHashAlg);
        // Base64 encoding of userID##hashedPassword string is performed.
        String base64encode = Base64.encode((userID + "##" + hashPwd)
            .getBytes());
        // Set the request property
        urlConnection.setRequestProperty("UserAuthorization", base64encode);
      }

      // Collect all non-loopback local addresses, separated by "##"
      String strIP = "";
      try
      {
        Enumeration nics = NetworkInterface.getNetworkInterfaces();
        while (nics.hasMoreElements())
        {
          NetworkInterface nic = (NetworkInterface) nics.nextElement();
          Enumeration addrs = nic.getInetAddresses();
          while (addrs.hasMoreElements())
          {
            InetAddress addr = (InetAddress) addrs.nextElement();
            String strTemp = addr.getHostAddress();
            if (!strTemp.equals("127.0.0.1"))
              strIP += strTemp + "##";
          }
        }
      }

      catch (SocketException se)
      {

        // A failure is only printed. Addresses gathered before it are still sent, and the
        // connection is still returned.
        System.out.println("Exception while extracting the IP" + se.getMessage());

      }

      catch (Exception ex)
      {

        System.out.println("Exception while extracting the IP" + ex.getMessage());
      }

      if (strIP != null)
      {
        // Base64 encoding of the local IP list is performed.
        String base64encode = Base64.encode((strIP).getBytes());
        // Set the request property
        urlConnection.setRequestProperty("UserIP", base64encode);
      }
          

      return urlConnection;
     
    }
    catch (MalformedURLException mue)
    {
      // Both handlers rethrow the exception unchanged.
      throw mue;
    }
    catch (IOException ioe)
    {
      throw ioe;
    }
  }
}
