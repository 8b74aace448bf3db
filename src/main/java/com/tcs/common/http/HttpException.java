package com.tcs.common.http;

/**
 * Thrown by the connect methods when the request cannot be made or the reply is not accepted.
 */
public class HttpException extends Exception
{
  public HttpException(String message)
  {
    super(message);
  }

  public HttpException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
