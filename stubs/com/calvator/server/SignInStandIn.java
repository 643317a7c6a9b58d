/*
 * Stands in for the OAuth2 sign-in service that AuthMethodOAuth2 uses: its sign-in page and its
 * token endpoint (the app's resources oauth2_auth_url and oauth2_token_url point here). A plain
 * HTTP server on loopback. The sign-in page signs in the one account it was given, or denies when
 * it was given none, and redirects to the app's redirect URI with a fresh code and the granted
 * scope, or an error; the token endpoint trades each code once, for the client it was issued to,
 * for a fresh access token and the account's email.
 */
package com.calvator.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SignInStandIn {

  private final HttpServer server;
  private final String clientId;
  private final String account;
  /** code -> client id it was issued to */
  private final Map<String, String> codes = new ConcurrentHashMap<String, String>();

  /**
   * @param account the account that signs in at the sign-in page; null makes it deny
   */
  public SignInStandIn(int port, String clientId, String account) throws IOException {
    this.clientId = clientId;
    this.account = account;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/auth", this::signIn);
    server.createContext("/token", this::token);
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  /** Run: java com.calvator.server.SignInStandIn <port> <client id> [account] */
  public static void main(String[] args) throws IOException {
    new SignInStandIn(Integer.parseInt(args[0]), args[1], args.length > 2 ? args[2] : null);
  }

  private void signIn(HttpExchange exchange) throws IOException {
    final Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
    final String redirect = query.get("redirect_uri");
    if (!"code".equals(query.get("response_type")) || redirect == null) {
      reply(exchange, 400, "text/plain", "response_type=code and redirect_uri required");
      return;
    }
    String result;
    if (!clientId.equals(query.get("client_id"))) {
      result = "error=unauthorized_client";
    } else if (account == null) {
      result = "error=access_denied";
    } else {
      final String code = UUID.randomUUID().toString();
      codes.put(code, clientId);
      result = "code=" + code + "&scope=" + query.get("scope");
    }
    exchange.getResponseHeaders().set("Location", redirect + "?" + result);
    reply(exchange, 302, "text/plain", "");
  }

  private void token(HttpExchange exchange) throws IOException {
    final Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
    final Map<String, String> form = parse(body.hasNext() ? body.next() : null);
    final String code = form.get("code");
    final String issuedTo = code == null ? null : codes.remove(code);
    if (!"POST".equals(exchange.getRequestMethod()) || !"authorization_code".equals(form.get("grant_type"))
        || issuedTo == null || !issuedTo.equals(form.get("client_id"))) {
      reply(exchange, 400, "application/json", "{\"error\":\"invalid_grant\"}");
      return;
    }
    reply(exchange, 200, "application/json", "{\"access_token\":\"" + UUID.randomUUID() + "\",\"token_type\":\"Bearer\","
        + "\"expires_in\":3600,\"email\":\"" + account + "\"}");
  }

  private static Map<String, String> parse(String encoded) throws IOException {
    final Map<String, String> values = new HashMap<String, String>();
    if (encoded != null) {
      for (String pair : encoded.split("&")) {
        final int eq = pair.indexOf('=');
        if (eq > 0) {
          values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
      }
    }
    return values;
  }

  private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
    final byte[] bytes = body.getBytes("UTF-8");
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    final OutputStream out = exchange.getResponseBody();
    out.write(bytes);
    out.close();
  }
}
