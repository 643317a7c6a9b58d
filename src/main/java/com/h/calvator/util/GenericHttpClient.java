package com.h.calvator.util;

import static com.calvator.DefaultCalvaTorApplication.Log;
import static com.calvator.DefaultCalvaTorApplication.loggingEnabled;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.h.calvator.util.impl.EclairHttpClient;
import com.h.calvator.util.impl.FroyoHttpClient;
import com.h.calvator.util.impl.GingerbreadHttpClient;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class GenericHttpClient implements IMyHttpClient {
  protected static String TAG = GenericHttpClient.class.getSimpleName();
  private static int clientType = -1; // -1: not yet read from preferences

  protected byte[] body;
  protected String url;
  protected Map<String, String> headers = new HashMap<String, String>();
  protected int connectTimeout = 3000;
  protected int readTimeout = 20000;
  protected boolean followRedirects = true;

  public static IMyHttpClient createClient(Context context) {

    if (clientType == -1) {
      CalvaTorSharedPreferences prefs = new CalvaTorSharedPreferences(context, TAG);
      clientType = Integer.valueOf(prefs.getString("httpClient", "0"));
    }

    IMyHttpClient client = null;

    if (clientType == 0) {   //Auto-Detect Best
      if (Integer.parseInt(Build.VERSION.SDK) >= 9) {
        client = new GingerbreadHttpClient();
      } else if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
        client = new FroyoHttpClient();
      } else {
        client = new EclairHttpClient();
      }
    } else if (clientType == 1) {  //Pre-Gingerbread Default
      if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
        client = new FroyoHttpClient();
      } else {
        client = new EclairHttpClient();
      }
    } else if (clientType == 2) {
      client = new GingerbreadHttpClient();
    } else if (clientType == 3) {
      try {
        client = (IMyHttpClient) Class.forName("com.h.calvator.test.util.MockHttpClient")
                                             .newInstance();
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    } else {
      throw new RuntimeException(String.valueOf(clientType));
    }

    return client;
  }

  @Override
  public final void setUrl(String url) {
    this.url = url;
    if (loggingEnabled) Log(Log.DEBUG, this.TAG, "set url:" + this.url);
  }

  @Override
  public final void addHeader(String header, String value) {
    this.headers.put(header, value);
  }

  @Override
  public final void setBody(byte[] body) {
    this.body = body;
  }

  @Override
  public int sendRequest() {
    throw new UnsupportedOperationException();
  }

  @Override
  public InputStream getInputStream() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void close() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void disconnect() {
    throw new UnsupportedOperationException();
  }

  @Override
  public long getResponseSize() {
    throw new UnsupportedOperationException();
  }

  @Override
  public long getRequestSize() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void logResponse() {
    // do nothing
  }

  public static void resetClientType() {
    clientType = -1;
  }
}
