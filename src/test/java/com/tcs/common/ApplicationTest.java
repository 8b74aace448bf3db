/*
 * Checks that Application.log is named com.tcs and that, at the warn level the build sets, warn
 * lines reach log/TSPClient.log while info lines are dropped.
 */
package com.tcs.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/** The pom runs the tests with FSDEBUG=warn. */
public class ApplicationTest
{
  @Test
  public void logWritesAtTheLevelFsdebugNames() throws Exception
  {
    assertEquals("com.tcs", Application.log.getName());
    Application.log.warn("warn line from the test");
    Application.log.info("info line from the test");
    // The path is relative, so the test must run from the directory the logger writes under.
    String file = new String(Files.readAllBytes(Paths.get("log/TSPClient.log")));
    assertTrue(file.contains("[WARN] - warn line from the test"));
    assertFalse(file.contains("info line from the test"));
  }
}
