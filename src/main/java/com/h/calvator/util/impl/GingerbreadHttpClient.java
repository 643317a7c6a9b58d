/*
 * Sends a request through HttpURLConnection using the URL, headers, timeouts, redirect flag and
 * optional body held in the GenericHttpClient base. The body is written in fixed-length streaming
 * mode. The connection and buffered input stream are kept in fields, so getInputStream,
 * logResponse and the size methods read from the connection that sendRequest opened, and close or
 * disconnect end it. The request size is computed during sendRequest, before the connection is
 * made, and cached for later getRequestSize calls. Checked exceptions are rethrown unchecked
 * through sneakyThrow.
 */
package com.h.calvator.util.impl;

import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.util.GenericHttpClient;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * HTTP client using HttpURLConnection.
 */
public class GingerbreadHttpClient extends GenericHttpClient {

	protected static String TAG = GingerbreadHttpClient.class.getSimpleName();
	protected HttpURLConnection connection;
	protected BufferedInputStream inputStream;
	/**
	 * Zero means not yet computed. Once filled, getRequestSize returns it without touching the
	 * connection.
	 */
	protected long cachedRequestSize = 0;
	
	@Override
	public final int sendRequest() {
		try {
			// openConnection does not connect yet, so the headers and settings below still take
			// effect.
			connection = (HttpURLConnection) new URL(url).openConnection();
			for (Map.Entry<String, String> entry : headers.entrySet()) {
				connection.setRequestProperty(entry.getKey(), entry.getValue());
			}
			// Responses are neither served from nor stored in the URL cache.
			connection.setUseCaches(false);

			// Set the timeout in milliseconds until a connection is established.
			connection.setConnectTimeout(connectTimeout);
			// Set the default socket timeout (SO_TIMEOUT) in milliseconds which is
			// the timeout for waiting for data.
			connection.setReadTimeout(readTimeout);
			connection.setDoInput(true);
			connection.setInstanceFollowRedirects(followRedirects);
			if (body != null) {
				connection.setDoOutput(true);
				// Content-Length is set explicitly so it appears in the logged headers and in the
				// size estimate. Fixed-length streaming then requires exactly body.length bytes to
				// be written.
				connection.setRequestProperty("Content-Length", "" + Integer.toString(body.length));

				connection.setFixedLengthStreamingMode(body.length);
				if (DefaultCalvaTorApplication.loggingEnabled) logRequest("POST");
				// Computed now because URLConnection request properties can no longer be read once
				// connected, and opening the output stream connects.
				getRequestSize();
				DataOutputStream wr;
				// A NullPointerException from opening the output stream is reported as a
				// ProtocolException with a fixed message.
				try {
					wr = new DataOutputStream(connection.getOutputStream());
				} catch (NullPointerException e) {
					throw new ProtocolException("Your device is unable to make an SSL connection");
				}
				wr.write(body);
				wr.flush();
				wr.close();
			} else {
				// Without a body the header still declares a zero length, and getResponseCode
				// below connects and sends the request.
				connection.setRequestProperty("Content-Length", "0");
				if (DefaultCalvaTorApplication.loggingEnabled) logRequest("POST");
				getRequestSize();
			}

			try {
				// Reading the status code completes the exchange; a NullPointerException here
				// becomes a ProtocolException.
				return connection.getResponseCode();
			} catch (NullPointerException e) {
				throw new ProtocolException(e.getMessage());
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public final InputStream getInputStream() {
		try {
			// Requires sendRequest first. HttpURLConnection throws here for error status codes,
			// and that exception is rethrown unchecked.
			inputStream = new BufferedInputStream(connection.getInputStream(), 8192);
			return inputStream;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public final void close() {
		try {
			if (inputStream != null) {
				inputStream.close();
			}
			// Any failure is swallowed, including a null connection when sendRequest was never
			// called.
			connection.disconnect();
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public final void disconnect() {
		// There is no separate abort step here; disconnecting is the same as closing.
		close();
	}

	private void logRequest(String requestMethod) {
		DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, requestMethod + " request url=" + connection.getURL().toString());
		for (Map.Entry<String, List<String>> entry : connection.getRequestProperties().entrySet()) {
			for (String val : entry.getValue()) {
				DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, requestMethod + " request header name=" + entry.getKey() + ", value=" + val);
			}
		}
		if (body != null) {
			String contentType = connection.getRequestProperty("Content-Type");
			if (contentType == null) {
				DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, requestMethod + " request data type: unknown, length:" + body.length);
			} else {
				if (contentType.equals("application/x-www-form-urlencoded")) {
					DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, requestMethod + " request data:" + new String(body));
				} else {
					DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, requestMethod + " request data type:" + contentType + ", length:"
							+ body.length);
				}
			}
		}
	}

	@Override
	public final void logResponse() {
		try {
			for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
				for (String val : entry.getValue()) {
					// The null key holds the status line, so the whole entry is logged instead of
					// a name and value. Apart from errors, these lines are logged without checking
					// loggingEnabled.
					if (entry.getKey() == null) {
						DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, connection.getRequestMethod() + " response header name=" + entry);
					} else {
						DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, connection.getRequestMethod() + " response header name="
								+ entry.getKey() + ", value=" + val);
					}
				}
			}
		} catch (Exception e) {
			if(DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, e.getMessage(), e);
		}
	}

	@Override
	public final long getResponseSize() {
		// Counts only named headers, at name + 2 + value + 2 each; the status line, the final
		// blank line and the body are left out. Example: Content-Type: text/html adds 12 + 2 + 9 +
		// 2 = 25.
		long responseSize = 0;
		try {
			for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
				for (String val : entry.getValue()) {
					if (entry.getKey() != null) {
						responseSize += entry.getKey().length();
						responseSize += 2;
						responseSize += val.length();
						responseSize += 2;
					}
				}
			}
		} catch (Exception e) {
			if(DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, e.getMessage(), e);
		}
		return responseSize;
	}

	@Override
	public final long getRequestSize() {
		// Example: a 4-character method, file /a, a host of 8 characters and no explicit port give
		// 5 + 2 + 11 + 5 + 8 + 2 = 33, before headers, the closing 2 and the body.
		if (cachedRequestSize == 0) {
			try {
				URL u = connection.getURL();
				// request method
				cachedRequestSize += connection.getRequestMethod().length() + 1;
				// request URL
				cachedRequestSize += u.getFile().length();
				// HTTP version
				cachedRequestSize += 11;
				// separator between HTTP version and Host
				cachedRequestSize += 5;
				// host
				cachedRequestSize += u.getHost().length();
				// getPort returns -1 when the URL names no port, so only an explicit port adds its
				// digit count plus one.
				if (u.getPort() > 0) {
					cachedRequestSize += String.valueOf(u.getPort()).length() + 1;
				}
				// 2 for \n\r
				cachedRequestSize += 2;
				for (Map.Entry<String, List<String>> entry : connection.getRequestProperties().entrySet()) {
					for (String val : entry.getValue()) {
						cachedRequestSize += entry.getKey().length();
						cachedRequestSize += 2;
						cachedRequestSize += val.length();
						cachedRequestSize += 2;
					}
				}
				cachedRequestSize += 2;
				if (body != null) {
					cachedRequestSize += body.length;
				}
			} catch (Exception e) {
				if(DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, e.getMessage(), e);
			}

		}
		return cachedRequestSize;
	}

	// rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast lets the original exception pass through unwrapped; the
		// RuntimeException return value is never produced.
		throw (T) thrown;
	}
}
