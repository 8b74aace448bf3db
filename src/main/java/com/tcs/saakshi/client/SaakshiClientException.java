package com.tcs.saakshi.client;

/**
 * Thrown when the user credentials given to the client are not usable.
 */
public class SaakshiClientException extends Exception
{
  public SaakshiClientException(String message)
  {
    super(message);
  }
}
