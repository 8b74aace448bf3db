/*
 * Exercises CrlData on the ca.pem and ca.crl resources beside this class. verify must accept the
 * pair and leave no handle open on the CRL file, and must throw CertificateException when the CRL
 * is given as the certificate. print must list each distribution point it was given.
 */
package com.tcs.common;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.security.cert.CertificateException;
import java.util.Arrays;

import org.junit.Assume;
import org.junit.Test;

public class CrlDataTest
{
  private final String cert = getClass().getResource("ca.pem").getPath();

  private final String crl = getClass().getResource("ca.crl").getPath();

  @Test
  public void verifyParsesCertificateAndCrl() throws Exception
  {
    new CrlData("TestCA", cert, crl, null).verify();
    // On Linux, /proc/self/fd lists this process's open descriptors; if none resolves to the CRL
    // path, verify closed the file. Elsewhere, Assume skips the rest of the test.
    File fds = new File("/proc/self/fd");
    Assume.assumeTrue(fds.isDirectory());
    String crlPath = new File(crl).getCanonicalPath();
    for (File fd : fds.listFiles())
    {
      assertNotEquals(crlPath, fd.getCanonicalPath());
    }
  }

  @Test(expected = CertificateException.class)
  public void verifyRejectsAFileWithNoCertificate() throws Exception
  {
    // The CRL is passed in the certificate's place, and it holds no certificate to parse.
    new CrlData("TestCA", crl, crl, null).verify();
  }

  @Test
  public void printListsEachDistributionPoint()
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream console = System.out;
    // System.out is swapped to capture print's output and restored in finally, so later tests
    // still write to the console.
    System.setOut(new PrintStream(out));
    try
    {
      new CrlData("TestCA", cert, crl, Arrays.asList("http://a/ca.crl", "ldap://b")).print();
    }
    finally
    {
      System.setOut(console);
    }
    assertTrue(out.toString().contains("NickName :TestCA"));
    assertTrue(out.toString().contains("DP :http://a/ca.crl"));
    assertTrue(out.toString().contains("DP :ldap://b"));
  }
}
