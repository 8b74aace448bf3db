/*
 * Checks the headers HttpConnection puts on its connection and how it fails on an unknown hash
 * algorithm. Expected values are rebuilt with the JDK's java.util.Base64 and MessageDigest, which
 * checks the project's own Base64 independently.
 */
package com.tcs.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Base64;

import org.junit.Test;

public class HttpConnectionTest
{
  @Test
  public void connectionCarriesSiteAndUserAuthorization() throws Exception
  {
    RecordingServer server = RecordingServer.start();
    try
    {
      HttpConnection hconn = new HttpConnection(server.url("/page"));
      hconn.setSiteAuthentication("site", "sitepw");
      hconn.setUserID("user1");
      hconn.setPassword("secret");
      hconn.setHashAlgforPwd("SHA-256");
      assertEquals(200, hconn.getConnection().getResponseCode());

      Base64.Encoder b64 = Base64.getEncoder();
      // Site credentials go as standard Basic auth: the base64 of name, a colon, then the
      // password.
      assertEquals("Basic " + b64.encodeToString("site:sitepw".getBytes()),
          server.headers.getFirst("Authorization"));
      // UserAuthorization is the base64 of the user ID, "##", and the base64 SHA-256 digest of the
      // password, matching the algorithm set above.
      String hash = b64.encodeToString(
          MessageDigest.getInstance("SHA-256").digest("secret".getBytes()));
      assertEquals(b64.encodeToString(("user1##" + hash).getBytes()),
          server.headers.getFirst("UserAuthorization"));
      assertNotNull(server.headers.getFirst("UserIP"));
    }
    finally
    {
      server.server.stop(0);
    }
  }

  @Test
  public void unknownHashAlgorithmFailsTheConnection() throws Exception
  {
    // Port 9 on loopback; the expected IOException is the hashing error, not a network one.
    HttpConnection hconn = new HttpConnection("http://127.0.0.1:9/");
    hconn.setUserID("user1");
    hconn.setPassword("secret");
    hconn.setHashAlgforPwd("NO-SUCH");
    try
    {
      hconn.getConnection();
      fail("no IOException");
    }
    catch (IOException e)
    {
      // This message is the one SaakshiHelper.getHashedPassword builds when MessageDigest has no
      // such algorithm.
      assertEquals("Unknown hash algorithm NO-SUCH", e.getMessage());
    }
  }
}
