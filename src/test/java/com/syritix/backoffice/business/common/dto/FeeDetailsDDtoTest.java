/*
 * Checks that FeeDetailsDDto's toString reports the values set on it, and that a copy made by Java
 * serialization prints exactly the same text.
 */
package com.syritix.backoffice.business.common.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Date;

import org.junit.Test;

public class FeeDetailsDDtoTest
{
  @Test
  public void toStringShowsTheFeesAndSurvivesSerialization() throws Exception
  {
    FeeDetailsDDto fee = new FeeDetailsDDto();
    fee.setFFilingFee(150);
    fee.setFNormalFee(75.5);
    fee.setStrCSAUserID("csa7");
    fee.setDEventDate(Date.valueOf("2026-03-01"));
    String text = fee.toString();
    // The filing fee is set as the integer 150 but printed as 150.0, so the text shows it as a
    // floating value.
    assertTrue(text.contains("fFilingFee =150.0"));
    assertTrue(text.contains("strCSAUserID =csa7"));
    assertTrue(text.contains("dEventDate =2026-03-01"));

    // The object is written to memory with ObjectOutputStream and read back, so an equal toString
    // proves every printed field survived serialization.
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    new ObjectOutputStream(bytes).writeObject(fee);
    Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    assertEquals(text, copy.toString());
  }
}
