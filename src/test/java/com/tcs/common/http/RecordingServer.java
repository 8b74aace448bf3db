/*
 * Acts as the single fake endpoint for the HTTP tests. A test builds it, runs client code against
 * url(path), and then reads the fields the handler filled in. The handler writes those fields on
 * the server's own thread, and the test reads them after the client call returns. contentType and
 * body can be changed between requests.
 */
package com.tcs.common.http;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;

/**
 * A server on 127.0.0.1 that keeps the last request and answers every path but /missing with
 * the body and Content-Type (none when null) set here.
 */
class RecordingServer implements HttpHandler
{
  final HttpServer server;

  String method;

  URI uri;

  Headers headers;

  byte[] requestBody;

  String contentType = "text/plain";

  byte[] body = "served bytes".getBytes();

  /**
   * Takes an HttpServer or HttpsServer that is already bound, handles every path with this object,
   * and starts it, so callers must not start it again.
   */
  RecordingServer(HttpServer server)
  {
    this.server = server;
    server.createContext("/", this);
    server.start();
  }

  static RecordingServer start() throws IOException
  {
    return new RecordingServer(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
  }

  String url(String path)
  {
    // The scheme follows the server type, so the HTTPS tests can use the same helper.
    String scheme = (server instanceof HttpsServer) ? "https" : "http";
    return scheme + "://127.0.0.1:" + server.getAddress().getPort() + path;
  }

  public void handle(HttpExchange exchange) throws IOException
  {
    method = exchange.getRequestMethod();
    uri = exchange.getRequestURI();
    headers = exchange.getRequestHeaders();
    // The request body is read in full before any reply is sent, so POST data is captured even on
    // the 404 path.
    requestBody = exchange.getRequestBody().readAllBytes();
    if (uri.getPath().equals("/missing"))
    {
      // A length of -1 tells HttpServer that the reply has no body.
      exchange.sendResponseHeaders(404, -1);
    }
    else
    {
      if (contentType != null)
      {
        exchange.getResponseHeaders().set("Content-Type", contentType);
      }
      // A fixed length equal to body.length is declared before the body is written.
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
    }
    exchange.close();
  }
}
