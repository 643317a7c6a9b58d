/*
 * Stands in for the sync server that the app fetches bookmarks from (R.array.sync_server_urls
 * entry 2, chosen by the preference syncServer = "2", points here). A small HTTP server on
 * loopback that keeps the bookmark folders and bookmarks of one account, read from plain data
 * files, and answers the app's POSTs to /command/: AUTHENTICATE with the account's email, and
 * GET_UPDATES with what each requested data type's progress marker has not seen yet, in batches,
 * with fresh markers, changes_remaining, the store birthday and tombstones for deleted items. A
 * request that names another store birthday gets NOT_MY_BIRTHDAY; a refused token gets HTTP 401.
 * Started with a passphrase, it also serves the nigori entity (the passphrase-derived key in a
 * keybag) and sends folders and bookmarks encrypted in the format the app's Nigori decrypts.
 *
 * Data file, one item a line in file order ("#" starts a comment), the name last:
 *   account <email>
 *   permanent <id> <parent id> <server tag> <name>
 *   folder <id> <parent id> <name>
 *   bookmark <id> <parent id> <url> <name>
 *   delete <id>
 * Run: java com.calvator.server.SyncServerStandIn <data file> [passphrase]
 */
package com.calvator.server;

import com.calvator.protobuf.Sync$ClientToServerMessage;
import com.calvator.protobuf.Sync$ClientToServerMessage$Builder;
import com.calvator.protobuf.Sync$ClientToServerMessage$Contents;
import com.calvator.protobuf.Sync$DataTypeProgressMarker;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class SyncServerStandIn {
  public static final int PORT = 8787;
  static final int BOOKMARKS = 32904;
  static final int NIGORI = 47745;

  /** One server item: a folder, a bookmark or the nigori node, at the version of its last change. */
  static final class Item {
    String id, parent, tag, name, url;
    boolean folder, deleted;
    int type = BOOKMARKS;
    long version, ctime, mtime, position;
  }

  private final Map<String, Item> items = new LinkedHashMap<String, Item>();
  private final String birthday = "standin-" + Long.toHexString(System.nanoTime());
  private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
  private long version;
  private String email = "user@example.com";
  private String acceptedToken;
  private int batchSize = 3;
  private byte[] encryptionKey, userKey, macKey;
  private String keyName;
  private HttpServer server;

  /** A server for the account's plain bookmarks, or encrypted under the passphrase when one is given. */
  public SyncServerStandIn(String passphrase) throws GeneralSecurityException {
    if (passphrase != null) {
      byte[] password = passphrase.getBytes(StandardCharsets.UTF_8);
      byte[] salt = pbkdf2(stream("dummy".getBytes(StandardCharsets.UTF_8), "localhost".getBytes(StandardCharsets.UTF_8)),
          "saltsalt".getBytes(StandardCharsets.UTF_8), 1001);
      userKey = pbkdf2(password, salt, 1002);
      encryptionKey = pbkdf2(password, salt, 1003);
      macKey = pbkdf2(password, salt, 1004);
      keyName = permute("nigori-key");
      Item nigori = new Item();
      nigori.id = "nigori";
      nigori.parent = "0";
      nigori.tag = "google_chrome_nigori";
      nigori.name = "Nigori";
      nigori.type = NIGORI;
      change(nigori);
    }
  }

  /** Only requests authorized with this token are served; others get 401 (default: any token). */
  public void acceptOnly(String token) {
    acceptedToken = token;
  }

  public void setBatchSize(int batchSize) {
    this.batchSize = batchSize;
  }

  /** The requests seen so far, e.g. "GET_UPDATES 32904:7 47745:1" (type:token) or "AUTHENTICATE". */
  public List<String> requests() {
    return requests;
  }

  public String keyName() {
    return keyName;
  }

  /** The account the data file named. */
  public String account() {
    return email;
  }

  /** Applies the data file's lines, each as a change with its own version. */
  public synchronized void load(File file) throws IOException {
    InputStream in = new FileInputStream(file);
    try {
      BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
      for (String line; (line = reader.readLine()) != null; ) {
        apply(line.trim());
      }
    } finally {
      in.close();
    }
  }

  private void apply(String line) throws IOException {
    if (line.length() == 0 || line.startsWith("#")) {
      return;
    }
    String[] f = line.split("\\s+", 6);
    Item item = new Item();
    if (f[0].equals("account") && f.length == 2) {
      email = f[1];
      return;
    } else if (f[0].equals("delete") && f.length == 2 && items.containsKey(f[1])) {
      item = items.get(f[1]);
      item.deleted = true;
    } else if (f[0].equals("permanent") && f.length >= 5) {
      item.folder = true;
      item.tag = f[3];
      item.name = line.split("\\s+", 5)[4];
    } else if (f[0].equals("folder") && f.length >= 4) {
      item.folder = true;
      item.name = line.split("\\s+", 4)[3];
    } else if (f[0].equals("bookmark") && f.length >= 5) {
      item.url = f[3];
      item.name = line.split("\\s+", 5)[4];
    } else {
      throw new IOException("bad data line: " + line);
    }
    if (!item.deleted) {
      item.id = f[1];
      item.parent = f[2];
      for (Item sibling : items.values()) {
        if (item.parent.equals(sibling.parent) && !sibling.deleted) {
          item.position++;
        }
      }
    }
    change(item);
  }

  private void change(Item item) {
    item.version = ++version;
    item.mtime = System.currentTimeMillis();
    if (item.ctime == 0) {
      item.ctime = item.mtime;
    }
    items.remove(item.id);
    items.put(item.id, item);
  }

  public synchronized void start() throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
    server.createContext("/command/", exchange -> {
      try {
        handle(exchange);
      } catch (Exception e) {
        e.printStackTrace();
        reply(exchange, 500, new byte[0]);
      }
    });
    server.start();
  }

  public synchronized void stop() {
    if (server != null) {
      server.stop(0);
      server = null;
    }
  }

  private void handle(HttpExchange exchange) throws IOException {
    String auth = exchange.getRequestHeaders().getFirst("Authorization");
    if (!"POST".equals(exchange.getRequestMethod()) || auth == null
        || (acceptedToken != null && !auth.endsWith("=" + acceptedToken) && !auth.endsWith(" " + acceptedToken))) {
      reply(exchange, 401, new byte[0]);
      return;
    }
    Sync$ClientToServerMessage$Builder builder = Sync$ClientToServerMessage.newBuilder();
    builder.a(readAll(exchange.getRequestBody()), ExtensionRegistryLite.newInstance());
    Sync$ClientToServerMessage message = builder.build();
    byte[] response;
    if (message.getMessageContents() == Sync$ClientToServerMessage$Contents.AUTHENTICATE) {
      requests.add("AUTHENTICATE");
      response = authenticate();
    } else if (message.getMessageContents() == Sync$ClientToServerMessage$Contents.GET_UPDATES) {
      response = getUpdates(message);
    } else {
      reply(exchange, 400, new byte[0]);
      return;
    }
    reply(exchange, 200, response);
  }

  private byte[] authenticate() throws IOException {
    byte[] user = encode(u -> u.writeString(1, email));
    return encode(out -> {
      out.writeByteArray(3, message(1, user));
      out.writeEnum(4, 0);
      out.writeString(6, birthday);
    });
  }

  /** Everything newer than each requested type's marker, oldest first, at most batchSize of it. */
  private synchronized byte[] getUpdates(Sync$ClientToServerMessage message) throws IOException {
    StringBuilder log = new StringBuilder("GET_UPDATES");
    Map<Integer, Long> since = new LinkedHashMap<Integer, Long>();
    for (Object o : message.getGetUpdates().getFromProgressMarkerList()) {
      Sync$DataTypeProgressMarker marker = (Sync$DataTypeProgressMarker) o;
      String token = new String(marker.getToken().toByteArray(), StandardCharsets.UTF_8);
      since.put(marker.getDataTypeId(), token.length() == 0 ? 0L : Long.parseLong(token));
      log.append(' ').append(marker.getDataTypeId()).append(':').append(token);
    }
    requests.add(log.toString());
    if (message.hasStoreBirthday() && !birthday.equals(message.getStoreBirthday())) {
      byte[] error = encode(e -> {
        e.writeEnum(1, 2);
        e.writeString(2, "NOT_MY_BIRTHDAY");
      });
      return encode(out -> {
        out.writeEnum(4, 2);
        out.writeByteArray(13, error);
      });
    }
    List<Item> pending = new ArrayList<Item>();
    for (Item item : items.values()) {
      if (since.containsKey(item.type) && item.version > since.get(item.type)) {
        pending.add(item);
      }
    }
    List<Item> batch = pending.subList(0, Math.min(batchSize, pending.size()));
    byte[] updates = encode(g -> {
      for (Item item : batch) {
        g.writeByteArray(1, entity(item));
      }
      g.writeInt64(4, pending.size() - batch.size());
      for (Map.Entry<Integer, Long> type : since.entrySet()) {
        long token = type.getValue();
        boolean more = false;
        for (Item item : pending) {
          if (item.type == type.getKey()) {
            if (batch.contains(item)) {
              token = Math.max(token, item.version);
            } else {
              more = true;
            }
          }
        }
        if (!more) {
          token = Math.max(token, version);
        }
        byte[] marker = String.valueOf(token).getBytes(StandardCharsets.UTF_8);
        g.writeByteArray(5, encode(m -> {
          m.writeInt32(1, type.getKey());
          m.writeByteArray(2, marker);
        }));
      }
    });
    return encode(out -> {
      out.writeByteArray(2, updates);
      out.writeEnum(4, 0);
      out.writeString(6, birthday);
    });
  }

  private byte[] entity(Item item) throws IOException {
    boolean encrypted = keyName != null && item.type == BOOKMARKS && item.tag == null && !item.deleted;
    byte[] specifics;
    if (item.type == NIGORI) {
      specifics = message(NIGORI, nigoriSpecifics());
    } else if (item.deleted) {
      specifics = message(BOOKMARKS, new byte[0]);
    } else if (encrypted) {
      byte[] plain = message(BOOKMARKS, bookmark(item));
      specifics = concat(message(1, encryptedData(plain)), message(BOOKMARKS, new byte[0]));
    } else {
      specifics = message(BOOKMARKS, bookmark(item));
    }
    return encode(out -> {
      out.writeString(1, item.id);
      out.writeString(2, item.parent);
      out.writeInt64(4, item.version);
      out.writeInt64(5, item.mtime);
      out.writeInt64(6, item.ctime);
      out.writeString(7, encrypted ? "encrypted" : item.name);
      if (item.tag != null) {
        out.writeString(10, item.tag);
      }
      out.writeInt64(15, item.position);
      out.writeBool(18, item.deleted);
      out.writeByteArray(21, specifics);
      out.writeBool(22, item.folder);
    });
  }

  private static byte[] bookmark(Item item) throws IOException {
    return encode(out -> {
      if (item.url != null) {
        out.writeString(1, item.url);
      }
      out.writeString(3, item.name);
    });
  }

  /** The keybag holds the passphrase's key under its name; bookmarks are flagged encrypted. */
  private byte[] nigoriSpecifics() throws IOException {
    byte[] key = encode(k -> {
      k.writeString(1, keyName);
      k.writeByteArray(2, userKey);
      k.writeByteArray(3, encryptionKey);
      k.writeByteArray(4, macKey);
    });
    byte[] keyBag = encryptedData(message(2, key));
    return encode(out -> {
      out.writeByteArray(1, keyBag);
      out.writeBool(2, true);
      out.writeBool(3, true);
    });
  }

  /** EncryptedData{key_name, blob}: blob is base64(iv | AES-128-CBC | HMAC-SHA256 of the ciphertext). */
  public byte[] encryptedData(byte[] plain) throws IOException {
    try {
      byte[] iv = new byte[16];
      new SecureRandom().nextBytes(iv);
      byte[] ciphertext = aes(iv, plain);
      String blob = Base64.getEncoder().encodeToString(concat(iv, ciphertext, hmac(ciphertext)));
      return encode(out -> {
        out.writeString(1, keyName);
        out.writeString(2, blob);
      });
    } catch (GeneralSecurityException e) {
      throw new IOException(e);
    }
  }

  /** The key's name: the name under a zero IV with its HMAC, base64, without the IV. */
  private String permute(String name) throws GeneralSecurityException {
    byte[] plain = concat(stream(new byte[] {0, 0, 0, 1}), stream(name.getBytes(StandardCharsets.UTF_8)));
    byte[] ciphertext = aes(new byte[16], plain);
    return Base64.getEncoder().encodeToString(concat(ciphertext, hmac(ciphertext)));
  }

  private byte[] aes(byte[] iv, byte[] plain) throws GeneralSecurityException {
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryptionKey, "AES"), new IvParameterSpec(iv));
    return cipher.doFinal(plain);
  }

  private byte[] hmac(byte[] data) throws GeneralSecurityException {
    Mac mac = Mac.getInstance("HmacSHA256");
    mac.init(new SecretKeySpec(macKey, "HmacSHA256"));
    return mac.doFinal(data);
  }

  /** PBKDF2-HMAC-SHA1, 128 bits; the password's bytes taken one char each. */
  static byte[] pbkdf2(byte[] password, byte[] salt, int iterations) throws GeneralSecurityException {
    char[] chars = new char[password.length];
    for (int i = 0; i < chars.length; i++) {
      chars[i] = (char) (password[i] & 0xff);
    }
    return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        .generateSecret(new PBEKeySpec(chars, salt, iterations, 128)).getEncoded();
  }

  /** Each part after its length as a 4-byte big-endian number. */
  static byte[] stream(byte[]... parts) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    for (byte[] part : parts) {
      int n = part.length;
      bytes.write(n >>> 24);
      bytes.write(n >>> 16);
      bytes.write(n >>> 8);
      bytes.write(n);
      bytes.write(part, 0, n);
    }
    return bytes.toByteArray();
  }

  private static byte[] message(int field, byte[] body) throws IOException {
    return encode(out -> out.writeByteArray(field, body));
  }

  private interface Fields {
    void write(CodedOutputStream out) throws IOException;
  }

  /** The fields written by fields, as one message's bytes. */
  private static byte[] encode(Fields fields) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    fields.write(out);
    out.flush();
    return bytes.toByteArray();
  }

  private static byte[] concat(byte[]... parts) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    for (byte[] part : parts) {
      bytes.write(part, 0, part.length);
    }
    return bytes.toByteArray();
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    for (int n; (n = in.read(buffer)) > 0; ) {
      bytes.write(buffer, 0, n);
    }
    return bytes.toByteArray();
  }

  private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    OutputStream out = exchange.getResponseBody();
    out.write(body);
    out.close();
  }

  public static void main(String[] args) throws Exception {
    if (args.length < 1) {
      System.err.println("usage: SyncServerStandIn <data file> [passphrase]");
      System.exit(2);
    }
    SyncServerStandIn standIn = new SyncServerStandIn(args.length > 1 ? args[1] : null);
    standIn.load(new File(args[0]));
    standIn.start();
    System.out.println("sync server stand-in on http://127.0.0.1:" + PORT + "/command/");
  }
}
