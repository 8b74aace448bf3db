/*
 * Drives HttpTransfer and HttpFileDownload against a RecordingServer that is started before each
 * test and stopped after it. The tests cover the POST body and its content type, and failures
 * thrown by connect versus failures reported by HTTPConnect through getStatusMessage. They also
 * cover the UserAuthorization header with a SHA-1 password hash, and routing through an HTTP proxy
 * with and without Proxy-Authorization.
 */
package com.tcs.common.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tcs.saakshi.client.SaakshiClientException;

import java.security.MessageDigest;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpTransferTest
{
  private RecordingServer server;

  @Before
  public void startServer() throws Exception
  {
    server = RecordingServer.start();
  }

  @After
  public void stopServer()
  {
    server.server.stop(0);
    // Clears the proxy system properties so that no proxy setting carries over into the next test.
    System.clearProperty("proxyHost");
    System.clearProperty("proxyPort");
  }

  /**
   * Sets the response type to text/plain, matching RecordingServer's default Content-Type, so a
   * normal reply is accepted.
   */
  private HttpTransfer transfer(String path)
  {
    HttpTransfer transfer = new HttpTransfer();
    transfer.setURL(server.url(path));
    transfer.setRequestContentType("application/octet-stream");
    transfer.setResponseContentType("text/plain");
    transfer.setRequestData("request bytes".getBytes());
    return transfer;
  }

  /**
   * Returns the message of the HttpException that connect throws. fail throws an AssertionError,
   * so the return of null only satisfies the compiler.
   */
  private static String connectError(HttpTransfer transfer)
  {
    try
    {
      transfer.connect();
      fail("no HttpException");
      return null;
    }
    catch (HttpException e)
    {
      return e.getMessage();
    }
  }

  @Test
  public void connectSendsTheRequestAndKeepsTheReply() throws Exception
  {
    HttpTransfer transfer = transfer("/service");
    assertTrue(transfer.connect());
    assertArrayEquals("request bytes".getBytes(), server.requestBody);
    assertEquals("application/octet-stream", server.headers.getFirst("Content-Type"));
    assertArrayEquals(server.body, transfer.getResponseData());
  }

  @Test
  public void connectThrowsOnFailures()
  {
    assertEquals("404 - Not Found", connectError(transfer("/missing")));
    // The handler reads contentType on each request, so this change applies to the next reply,
    // which no longer matches the expected text/plain.
    server.contentType = "text/html";
    assertEquals("Invalid Response Content-type - text/html", connectError(transfer("/service")));
    // A transfer with no URL fails before any connection is made.
    assertEquals("URL is not set", connectError(new HttpTransfer()));
  }

  @Test
  public void httpConnectSendsUserAuthorization() throws Exception
  {
    HttpTransfer transfer = transfer("/service");
    transfer.setUserID("user1");
    transfer.setPassword("secret");
    assertTrue(transfer.HTTPConnect());
    assertEquals("POST", server.method);
    // No hash algorithm is set here, and the header is expected to carry the SHA-1 digest, the
    // same default SaakshiHelper applies to a null algorithm.
    String hash = Base64.getEncoder().encodeToString(
        MessageDigest.getInstance("SHA-1").digest("secret".getBytes()));
    assertEquals(Base64.getEncoder().encodeToString(("user1##" + hash).getBytes()),
        server.headers.getFirst("UserAuthorization"));
    assertArrayEquals(server.body, transfer.getResponseData());
  }

  @Test
  public void httpConnectReportsFailuresAsStatus()
  {
    HttpTransfer transfer = new HttpTransfer();
    assertFalse(transfer.HTTPConnect());
    assertEquals("URL is not set", transfer.getStatusMessage());
    server.contentType = "text/html";
    transfer = transfer("/service");
    assertFalse(transfer.HTTPConnect());
    assertEquals("Invalid Response Content-type - text/html", transfer.getStatusMessage());
    // With no Content-Type header in the reply, the message shows the literal text null.
    server.contentType = null;
    assertFalse(transfer.HTTPConnect());
    assertEquals("Invalid Response Content-type - null", transfer.getStatusMessage());
    try
    {
      // The setter itself rejects an empty password with a SaakshiClientException, before any
      // request is made.
      transfer.setPassword("");
      fail("empty password accepted");
    }
    catch (SaakshiClientException e)
    {
      assertEquals("Length of password is zero", e.getMessage());
    }
  }

  @Test
  public void proxyCarriesTheRequestAndItsCredentials()
  {
    HttpFileDownload download = new HttpFileDownload();
    // The .invalid top-level domain is reserved and never resolves, so a success can only come
    // through the proxy.
    download.setURL("http://files.invalid/report.txt");
    download.setProxyHost("127.0.0.1");
    // A proxy host with no port is reported through the status, not thrown.
    assertFalse(download.HTTPConnect());
    assertEquals("Invalid proxy settings.", download.getStatusMessage());

    // The RecordingServer acts as the proxy. A proxied request names the full absolute URL, and
    // the server records that as its URI.
    download.setProxyPort(String.valueOf(server.server.getAddress().getPort()));
    assertTrue(download.HTTPConnect());
    assertEquals("http://files.invalid/report.txt", server.uri.toString());
    // No proxy credentials have been set yet, so the header is absent.
    assertEquals(null, server.headers.getFirst("Proxy-Authorization"));

    download.setProxyUserName("puser");
    download.setProxyPassword("ppass");
    assertTrue(download.HTTPConnect());
    // Once a user name and password are set, they travel as Basic auth of "puser:ppass".
    assertEquals("Basic " + Base64.getEncoder().encodeToString("puser:ppass".getBytes()),
        server.headers.getFirst("Proxy-Authorization"));
    assertArrayEquals(server.body, download.getResponseData());
  }
}
