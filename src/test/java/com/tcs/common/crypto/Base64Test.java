/*
 * Checks the project's Base64 codec: padding for 3-, 2- and 1-byte inputs, a lossless round trip
 * of all 256 byte values, and the handling of line breaks and invalid characters by decode.
 */
package com.tcs.common.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class Base64Test
{
  @Test
  public void encodesPaddedGroups()
  {
    assertEquals("TWFu", Base64.encode("Man".getBytes()));
    // Two bytes are 16 bits, which fill three characters, and one '=' pads the group to four.
    assertEquals("TWE=", Base64.encode("Ma".getBytes()));
    assertEquals("TQ==", Base64.encode("M".getBytes()));
  }

  @Test
  public void everyByteSurvivesEncodeAndDecode()
  {
    byte[] all = new byte[256];
    for (int i = 0; i < all.length; i++)
      all[i] = (byte) i;
    assertArrayEquals(all, Base64.decode(Base64.encode(all)));
  }

  @Test
  public void decodeSkipsLineBreaksAndRejectsOtherCharacters()
  {
    assertArrayEquals("Man".getBytes(), Base64.decode("TW\r\nFu"));
    assertNull(Base64.decode("TW*u"));
  }
}
