package com.h.calvator.util.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.calvator.AbstractChromeSyncHelper.Message;
import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;
import com.h.calvator.util.CalvaTorSharedPreferences;
import com.h.calvator.util.GenericHttpClient;
import com.h.calvator.util.IAuthMethod;
import com.h.calvator.util.IAuthMethod.MessageHandler;
import com.h.calvator.util.IMyHttpClient;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * OAuth2 sign-in. The sign-in page (getAuthUrl, shown by OAuth2Dialog) redirects to
 * http://localhost/?code=..., and OAuth2WebViewClient stores that code as oauth2authcode.
 * getAuthorizationToken trades the code at the token endpoint for an access token, stored as
 * oauth2authtoken, and the account's email, stored as accountPref.
 */
public class AuthMethodOAuth2 extends MessageHandler implements IAuthMethod {

	private static final String TAG = AuthMethodOAuth2.class.getSimpleName();

	private static final String REDIRECT_URI = "http://localhost/";

	@Override
	public final String getAccountType() {
		return "oauth2";
	}

	/**
	 * The sign-in page for this app's client id, asking for a code sent to the localhost redirect.
	 */
	public static String getAuthUrl(Context context) {
		return Uri.parse(context.getString(R.string.oauth2_auth_url)).buildUpon()
				.appendQueryParameter("response_type", "code")
				.appendQueryParameter("client_id", context.getString(R.string.oauth2_client_id))
				.appendQueryParameter("redirect_uri", REDIRECT_URI)
				.appendQueryParameter("scope", context.getString(R.string.oauth2_scope))
				.build().toString();
	}

	/**
	 * The method needs only the web view and the network, which every device has.
	 */
	@Override
	public final boolean isAvailable(Context context) {
		return true;
	}

	@Override
	public final boolean isEnabled(Context context) {
		return getAuthOptions(context).getBoolean("a");
	}

	/**
	 * "a" is true once a token and the account's email are stored.
	 */
	@Override
	public final Bundle getAuthOptions(Context context) {
		final CalvaTorSharedPreferences prefs = getPreferences(context, TAG);
		Bundle result = new Bundle();
		result.putBoolean("a", prefs.getString("oauth2authtoken", "").length() > 0
				&& prefs.getString("accountPref", "").length() > 0);
		return result;
	}

	@Override
	public final boolean isAuthenticated() {
		return DefaultCalvaTorApplication.getStringPref("oauth2authtoken").length() > 0;
	}

	/**
	 * Returns the stored token, or trades the stored code for one. Failures are told to the
	 * listener and give null.
	 */
	@Override
	public final String getAuthorizationToken(Context context) {
		final CalvaTorSharedPreferences prefs = getPreferences(context, TAG);
		String token = prefs.getString("oauth2authtoken", "");
		if (token.length() > 0) {
			return token;
		}
		final IMyHttpClient client = GenericHttpClient.createClient(context);
		try {
			client.setUrl(context.getString(R.string.oauth2_token_url));
			client.addHeader("Content-Type", "application/x-www-form-urlencoded");
			client.setBody(("grant_type=authorization_code"
					+ "&code=" + URLEncoder.encode(prefs.getString("oauth2authcode", ""), "UTF-8")
					+ "&client_id=" + URLEncoder.encode(context.getString(R.string.oauth2_client_id), "UTF-8")
					+ "&redirect_uri=" + URLEncoder.encode(REDIRECT_URI, "UTF-8")).getBytes("UTF-8"));
			final int status = client.sendRequest();
			if (status != 200) {
				listener.onPostMessageRequired(Message.INFO_ERROR_MESSAGE_AUTHENTICATE_BAD_STATUS_CODE,
						new Object[] { "HTTP " + status, String.valueOf(status) });
				return null;
			}
			final JSONObject reply = new JSONObject(new Scanner(client.getInputStream(), "UTF-8").useDelimiter("\\A").next());
			token = reply.getString("access_token");
			prefs.put("oauth2authtoken", token);
			prefs.put("accountPref", reply.getString("email"));
			return token;
		} catch (IOException e) {
			if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, e.getMessage(), e);
			listener.onPostMessageRequired(Message.INFO_ERROR_MESSAGE_AUTHENTICATE_IO_EXCEPTION,
					new Object[] { e.getMessage(), e.getClass().getSimpleName() });
			return null;
		} catch (Exception e) {
			if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, e.getMessage(), e);
			listener.onPostMessageRequired(Message.INFO_ERROR_MESSAGE_AUTHENTICATE_EXCEPTION,
					new Object[] { e.getMessage(), e.getClass().getSimpleName() });
			return null;
		} finally {
			client.disconnect();
		}
	}

	@Override
	public final String getSessionToken(String authToken) {
		return "Bearer " + authToken;
	}

	/**
	 * Clearing the token makes the next getAuthorizationToken go to the token endpoint.
	 */
	@Override
	public final void clearStoredToken(Context context) {
		getPreferences(context, TAG).remove("oauth2authtoken");
	}

	/**
	 * Forgets the token, the code and the signed-in account, so that a fresh sign-in starts.
	 */
	@Override
	public final void logout(Context context) {
		clearStoredToken(context);
		getPreferences(context, TAG).remove("oauth2authcode");
		getPreferences(context, TAG).remove("accountPref");
	}
}
