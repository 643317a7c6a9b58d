package com.h.calvator.util;

import java.io.IOException;
import java.io.InputStream;

public interface IMyHttpClient {

  public abstract void setUrl(String url);

  public abstract void addHeader(String header, String value);

  public abstract void setBody(byte[] body);

  public int sendRequest() throws IOException;

  public InputStream getInputStream() throws IOException;	

  public void close();

  public void disconnect();

  public long getResponseSize();

  public long getRequestSize();

  public void logResponse();
}
