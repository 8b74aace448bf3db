/*
 * Downloads from a local RecordingServer over plain HTTP, and over HTTPS with a freshly generated
 * self-signed key. The HTTP test covers both HTTPConnect and connect, and it covers a 404 that is
 * reported through the status message. The HTTPS test points the download's trust store at the
 * same keystore the server uses, so the client accepts the self-signed certificate.
 */
package com.tcs.common.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.Test;

public class HttpFileDownloadTest
{
  @Test
  public void downloadsOverHttp() throws Exception
  {
    RecordingServer server = RecordingServer.start();
    try
    {
      HttpFileDownload download = new HttpFileDownload();
      download.setURL(server.url("/file.bin"));
      assertTrue(download.HTTPConnect());
      assertEquals("GET", server.method);
      assertArrayEquals(server.body, download.getResponseData());

      download = new HttpFileDownload();
      download.setURL(server.url("/file.bin"));
      assertTrue(download.connect());
      assertArrayEquals(server.body, download.getResponseData());

      // The same object is reused for the 404. HTTPConnect returns false, and the status reads the
      // code, " - ", then the reason phrase.
      download.setURL(server.url("/missing"));
      assertFalse(download.HTTPConnect());
      assertEquals("404 - Not Found", download.getStatusMessage());
    }
    finally
    {
      server.server.stop(0);
    }
  }

  @Test
  public void downloadsOverHttps() throws Exception
  {
    File store = new File("target/test-https.p12");
    // The old store is removed first, because keytool -genkeypair fails when the alias already
    // exists in the keystore.
    store.delete();
    Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
        "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-dname", "CN=127.0.0.1",
        "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
        "-keystore", store.getPath(), "-storepass", "changeit").inheritIO().start();
    assertEquals(0, keytool.waitFor());

    KeyStore keys = KeyStore.getInstance("PKCS12");
    try (FileInputStream in = new FileInputStream(store))
    {
      keys.load(in, "changeit".toCharArray());
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(keys, "changeit".toCharArray());
    SSLContext context = SSLContext.getInstance("TLS");
    // Null trust managers and a null random source take the JSSE defaults; the server only needs
    // its own key.
    context.init(kmf.getKeyManagers(), null, null);
    // Port 0 picks a free port. The RecordingServer constructor registers its handler and starts
    // the server.
    HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    https.setHttpsConfigurator(new HttpsConfigurator(context));
    RecordingServer server = new RecordingServer(https);
    try
    {
      HttpsFileDownload download = new HttpsFileDownload();
      // The server's own keystore serves as the trust store, since the certificate is self-signed
      // and no CA vouches for it.
      download.setTrustStore(store.getPath());
      download.setTrustStorePassword("changeit");
      download.setURL(server.url("/secure.bin"));
      assertTrue(download.connect());
      assertArrayEquals(server.body, download.getResponseData());
    }
    finally
    {
      server.server.stop(0);
    }
  }
}
