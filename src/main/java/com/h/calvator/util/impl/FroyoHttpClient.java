/*
 * Sends one POST request per sendRequest call through a new Apache DefaultHttpClient. The client
 * is configured from the timeouts, headers, redirect flag and optional body held in the
 * GenericHttpClient base. The request, client, response and buffered stream are kept in fields so
 * that later calls can read them: getInputStream, logResponse and both size estimates need a prior
 * sendRequest. close or disconnect then release the stream and shut down the client's connection
 * manager. Checked exceptions from any step are rethrown unchecked through sneakyThrow, so callers
 * see them without a throws clause.
 */
package com.h.calvator.util.impl;

import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.util.GenericHttpClient;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * HTTP client using Android's Apache HttpClient.
 */
public class FroyoHttpClient extends GenericHttpClient {

	protected static String TAG = FroyoHttpClient.class.getSimpleName();
	/**
	 * Created anew by every sendRequest; close() shuts down its connection manager.
	 */
	protected HttpClient client;
	protected HttpRequestBase request;
	protected HttpResponse response;
	/**
	 * Set by getInputStream and closed by close().
	 */
	protected BufferedInputStream is;

	
	@Override
	public final int sendRequest() {
		try {
			final HttpParams httpParameters = new BasicHttpParams();
			// we are talking HTTP/1.1
			HttpProtocolParams.setVersion(httpParameters, HttpVersion.HTTP_1_1);
			// don't send "Expect: 100-continue"
			HttpProtocolParams.setUseExpectContinue(httpParameters, false);
			// Both timeouts come from the base class and are given in milliseconds.
			HttpConnectionParams.setConnectionTimeout(httpParameters, connectTimeout);
			// Set the default socket timeout (SO_TIMEOUT) in milliseconds which is the timeout for waiting for data.
			HttpConnectionParams.setSoTimeout(httpParameters, readTimeout);

			// Set the buffer size
			HttpConnectionParams.setSocketBufferSize(httpParameters, 8192);

			// close() shuts down this client's connection manager, so the client is not reused
			// after that.
			client = new DefaultHttpClient(httpParameters);
			// Always a POST. A null body sends it without an entity.
			request = new HttpPost(url);

			// Headers are copied before logging so that logRequest lists them. setHeader replaces
			// any earlier header with the same name.
			for (Map.Entry<String, String> entry : headers.entrySet()) {
				request.setHeader(entry.getKey(), entry.getValue());
			}
			// Redirect handling is switched off only through this request's own parameters;
			// otherwise the client default applies.
			if (!followRedirects) {
				final HttpParams params = request.getParams();
				params.setParameter("http.protocol.handle-redirects", false);
				request.setParams(params);
			}
			if (body != null) {
				if (DefaultCalvaTorApplication.loggingEnabled) logRequest();
				((HttpPost) request).setEntity(new ByteArrayEntity(body));
			} else {
				if (DefaultCalvaTorApplication.loggingEnabled) logRequest();
			}

			// A NullPointerException thrown during execute is reported as a ProtocolException with
			// the same message.
			try {
				response = client.execute(request);
			} catch (NullPointerException e) {
				throw new ProtocolException(e.getMessage());
			}
			return response.getStatusLine().getStatusCode();
		} catch (Throwable t) {
			// Any Throwable, checked or not, leaves unchanged as an unchecked throw.
			throw sneakyThrow(t);
		}
	}

	@Override
	public final InputStream getInputStream() {
		// Requires a prior sendRequest(). It throws if there is no response or the response has
		// no entity.
		try {
			is = new BufferedInputStream(response.getEntity().getContent(), 8192);
			return is;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public final void close() {
		// Errors from closing the stream are ignored so that the connection manager is still shut
		// down.
		if (is != null) {
			try {
				is.close();
			} catch (Exception e1) {
			}
		}
		if (client != null) {
			client.getConnectionManager().shutdown();
		}
	}

	/**
	 * Called only when logging is enabled and after the headers are set. A form-encoded body is
	 * logged in full as text; any other body is logged only by type and length.
	 */
	private void logRequest() {
		DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "request url=" + request.getURI().toASCIIString());
		for (Header header : request.getAllHeaders()) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "request header name=" + header.getName() + ", value=" + header.getValue());
		}
		if (body != null) {
			if (request.containsHeader("Content-Type")) {
				Header contentType = request.getFirstHeader("Content-Type");
				if (contentType.getValue().equals("application/x-www-form-urlencoded")) {
					DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "request data:" + new String(body));
				} else {
					DefaultCalvaTorApplication.Log(Log.DEBUG, TAG,
							"request data type:" + contentType.getValue() + ", length:" + body.length);
				}
			} else {
				DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "request data type: unknown, length:" + body.length);
			}
		}
	}

	@Override
	public final long getResponseSize() {
		// Estimated size: a fixed 17, then name + 2 + value + 2 for each header, then 2, then the
		// entity length. Example: a single header Content-Type: text/html gives 17 + (12+2+9+2) +
		// 2 = 44, plus the entity length.
		long responseSize = 17;
		for (Header header : response.getAllHeaders()) {
			responseSize += header.getName().length() + 2 + header.getValue().length() + 2;
		}
		responseSize += 2;

		if (response.getEntity() != null) {
			responseSize += response.getEntity().getContentLength();
		}
		return responseSize;
	}

	@Override
	public final long getRequestSize() {
		// Uses the same scheme for the request: a fixed 11 plus the URI's ASCII length, fixed
		// extras when the protocol version parameter is set, name + 2 + value + 2 per header, then
		// 2 and the body length.
		long requestSize = 11;
		requestSize += request.getURI().toASCIIString().length();
		Object httpVersion = request.getParams().getParameter("http.protocol.version");
		if (httpVersion != null) {
			requestSize += 21;
			requestSize += 2;
			requestSize += ((String) httpVersion).length();
			requestSize += 2;
		}
		for (Header header : request.getAllHeaders()) {
			requestSize += header.getName().length() + 2 + header.getValue().length() + 2;
		}
		requestSize += 2;
		if (body != null) {
			requestSize += body.length;
		}
		return requestSize;
	}

	@Override
	public final void logResponse() {
		// Logs without checking loggingEnabled. Requires a response from sendRequest().
		for (Header header : response.getAllHeaders()) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "response header name=" + header.getName() + ", value=" + header.getValue());
		}
		// A response without an entity logs only its headers.
		if (response.getEntity() != null) {
			if (response.getEntity().getContentType() == null) {
				DefaultCalvaTorApplication.Log(Log.DEBUG, TAG,
						"response data type: unknown, length:" + response.getEntity().getContentLength());
			} else {
				DefaultCalvaTorApplication.Log(
						Log.DEBUG,
						TAG,
						"response data type:" + response.getEntity().getContentType().getValue() + ", length:"
								+ response.getEntity().getContentLength());
			}
		}
	}

	@Override
	public final void disconnect() {
		// Aborting first cancels a pending execute or read. A failed abort is ignored, and
		// close() then closes the stream and the client.
		if (request != null) {
			try {
				request.abort();
			} catch (Exception e) {
				// abort failed
			}
		}
		close();
	}

	// rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast lets the compiler infer T as an unchecked type at call sites, so the
		// original exception propagates unwrapped. The declared RuntimeException return value is
		// never produced; it only lets callers write throw.
		throw (T) thrown;
	}
}
