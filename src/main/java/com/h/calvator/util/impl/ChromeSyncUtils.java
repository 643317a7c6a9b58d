/*
 * Sends an authenticate request to the configured sync server and interprets the reply, with
 * handleResponseError turning any server-side error type into a status message for the caller's
 * listener. authenticate reads the server URL and protocol from getServerSettings and builds a
 * protobuf AUTHENTICATE message, adding the stored chip blob from the meta table when one exists.
 * It posts the message with up to two attempts. As the request runs, traffic counters, CPU time,
 * the last-login time and the client id are saved in shared preferences, and a new chip blob from
 * the server is written back to the meta table. Results come back as a Bundle whose keys tell the
 * caller whether authentication failed.
 */
package com.h.calvator.util.impl;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.calvator.AbstractChromeSyncHelper.Message;
import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.dto.MetaDTO;
import com.h.calvator.lib.R;
import com.calvator.protobuf.SyncEnums;
import com.calvator.protobuf.SyncEnums$SyncEnums$ErrorType;
import com.calvator.protobuf.Sync;
import com.calvator.protobuf.Sync$ChipBag;
import com.calvator.protobuf.Sync$ClientStatus;
import com.calvator.protobuf.Sync$ClientToServerMessage;
import com.calvator.protobuf.Sync$ClientToServerMessage$Contents;
import com.calvator.protobuf.Sync$ClientToServerResponse;
import com.calvator.protobuf.Sync$ClientToServerResponse$Error;
import com.calvator.protobuf.Sync$ProfilingData;
import com.h.calvator.util.AuthenticateException;
import com.h.calvator.util.CalvaTorSharedPreferences;
import com.h.calvator.util.GenericHttpClient;
import com.h.calvator.util.GenericMessageHandler.OnPostMessageRequiredListener;
import com.h.calvator.util.IAuthMethod;
import com.h.calvator.util.IMyHttpClient;
import com.h.calvator.util.Utilities;

import java.io.IOException;
import java.net.URLEncoder;

import org.acra.ErrorReporter;
import org.apache.http.HttpStatus;

/**
 * Class to hold utility methods
 *
 */
public class ChromeSyncUtils {

    /**
     * Log tag used by the debug logging in this class.
     */
    private static final String tag = ChromeSyncUtils.class.getSimpleName();

	/**
	 * Get the URL of the sync server we should talk to
	 * @return a Bundle with keys:
	 * 		url, a String containing the URL,
	 * 		protocol, an int indicating the protocol to use
	 */
	public static Bundle getServerSettings(Context context, CalvaTorSharedPreferences preferences) {
		// The preference holds the server choice as a string index, so it is parsed to an int; a
		// non-numeric value makes Integer.valueOf throw NumberFormatException.
		int selectedSyncServer = Integer.valueOf(preferences.getString("syncServer", "0")); 
		Bundle result = new Bundle();
		// Any index above 2 is clamped to entry 2 of both resource arrays, e.g. a stored "5" reads
		// sync_server_urls[2] and sync_server_protocols[2]; indices 0 to 2 select their own
		// entries.
		if (selectedSyncServer > 2) {
			result.putString("url",
					context.getResources().getTextArray(R.array.sync_server_urls)[2].toString()); 
			result.putInt("protocol",
					context.getResources().getIntArray(R.array.sync_server_protocols)[2]); 
		} else {
			result.putString("url",
					context.getResources().getTextArray(R.array.sync_server_urls)[selectedSyncServer].toString());
			result.putInt("protocol",
					context.getResources().getIntArray(R.array.sync_server_protocols)[selectedSyncServer]); 
		}
		return result;
	}
	
    /**
     * On success the returned Bundle holds only key "u" (the account email, when it is longer than
     * one character); on failure "e" is set to true, and for an unexpected HTTP status "r" holds
     * that status. An HTTP 401 is thrown as AuthenticateException instead of being returned.
     * authInfo turns the access code into the Authorization header, and the error paths post
     * status messages to handler.
     */
    public static Bundle authenticate(Context context, String accessCode, IAuthMethod authInfo, OnPostMessageRequiredListener handler)
    	throws AuthenticateException {
		if (DefaultCalvaTorApplication.loggingEnabled)
			DefaultCalvaTorApplication.Log(Log.DEBUG, tag, R.string.log_method_entered);
    	CalvaTorSharedPreferences preferences = new CalvaTorSharedPreferences(context, tag);
    	Bundle extras = new Bundle();
    	Bundle serverSettings = getServerSettings(context, preferences);
    	String url = serverSettings.getString("url");
    	int protocolVersion = serverSettings.getInt("protocol");

    	// Built once outside the retry loop, so both attempts send the same bytes.
    	Sync$ClientToServerMessage m;
    	// Chip blob saved from an earlier response; when present it is attached as the bag of
    	// chips, otherwise the message is the same but has no chip bag.
    	MetaDTO meta = DatabaseModelUtils.getMeta(context, "bagOfChips");
    	if (meta != null) {
	    	Sync$ChipBag chipBag = Sync$ChipBag.newBuilder().setServerChips(com.google.protobuf.c.a(meta.blob)).build();
	    	m = Sync$ClientToServerMessage.newBuilder()
	    		 .setShare("")
	    		 .setProtocolVersion(protocolVersion)
	    		 .setMessageContents(Sync$ClientToServerMessage$Contents.AUTHENTICATE)
	    		 .setClientStatus(Sync$ClientStatus.newBuilder().build())
	    		 .setBagOfChips(chipBag)
	    		 .build();
    	} else {
        	m = Sync$ClientToServerMessage.newBuilder()
       		 .setShare("")
       		 .setProtocolVersion(protocolVersion)
       		 .setMessageContents(Sync$ClientToServerMessage$Contents.AUTHENTICATE)
       		 .setClientStatus(Sync$ClientStatus.newBuilder().build())
       		 .build();
    	}
   	 
   	// Running totals read here, increased after each request and written back at once, so the
   	// counts are kept even when a later step throws.
   	long bytesIn = preferences.getLong("bytesInValue", 0L);
   	long bytesOut = preferences.getLong("bytesOutValue", 0L);
   	long cpu = preferences.getLong("cpuTimeUsed", 0L);

   	// The client id is appended to the URL; on first use the installation id is taken and stored
   	// so later calls reuse it.
   	String clientId = preferences.getString("clientId", "");
   	IMyHttpClient httpClient = null;
   	if (clientId.length() == 0) {
   		clientId = DefaultCalvaTorApplication.getInstallationId();
   		preferences.put("clientId", clientId);
   	}
   	// Only an IOException lets the loop run again, because every other outcome returns or throws,
   	// so at most two requests are sent.
   	int retries = 0;
    while (retries < 2) {
		try {
		    // A new client is created for each attempt because the finally block disconnects the
		    // previous one.
		    httpClient = GenericHttpClient.createClient(context);
	    	// URLEncoder.encode escapes the client id before it is appended to the server URL,
	    	// e.g. a space becomes '+'.
	    	httpClient.setUrl(url + URLEncoder.encode(clientId));
	    	
	    	httpClient.addHeader("Content-Type", "application/octet-stream");
	    	httpClient.addHeader("Authorization", authInfo.getSessionToken(accessCode));
		    httpClient.addHeader("User-Agent", DefaultCalvaTorApplication.getVersionInfo(true));
	
	    	httpClient.setBody(m.toByteArray());
	   	 
		    if (DefaultCalvaTorApplication.loggingEnabled)
	    		 Utilities.logProtoMessage(m);
	    	 
		    if (DefaultCalvaTorApplication.loggingEnabled)
	    		DefaultCalvaTorApplication.Log(Log.DEBUG, tag, R.string.log_authenticate_request_sent);
			// Counted before sending, so a first IOException leaves retries at 1 (try again) and a
			// second leaves it at 2, which ends with an error.
			retries++; // only retry on exception cases
	
			int response = httpClient.sendRequest();
			// Sizes reported by the client are added to the totals for every status code, before
			// the status is examined.
			bytesOut += httpClient.getRequestSize();
			preferences.put("bytesOutValue", bytesOut);
			bytesIn += httpClient.getResponseSize();
			preferences.put("bytesInValue", bytesIn);
		    if (DefaultCalvaTorApplication.loggingEnabled)
				httpClient.logResponse();

	    	// Status 200 parses and checks the body, 401 becomes AuthenticateException, and any
	    	// other status posts a bad-status message and returns the status under "r".
	    	switch (response) {
				case HttpStatus.SC_OK:
					// The body stream is parsed directly as a ClientToServerResponse; protobuf
					// reports a malformed body as an IOException, so it counts as a failed
					// attempt.
					Sync$ClientToServerResponse resp = Sync$ClientToServerResponse.parseFrom(httpClient.getInputStream());
				    if (DefaultCalvaTorApplication.loggingEnabled)
						Utilities.logProtoMessage(resp);
					// Adds the length of the parsed message, serialized again, on top of the size
					// the client reported above.
					bytesIn += resp.toByteArray().length;
					preferences.put("bytesInValue", bytesIn);
	    			// Handle any errors in the response
				    if (handleResponseError(resp, handler)) {
				    	// handleResponseError has already posted the server-side error to the
				    	// handler, so the caller only sees "e".
				    	extras.putBoolean("e", true);
				    	return extras;
				    }
				    // Protobuf getters return defaults instead of null for unset fields, so a
				    // missing email gives an empty string; only names of two or more characters
				    // are returned under "u".
				    String username = resp.getAuthenticate().getUser().getEmail();
				    if (username != null && username.length() > 1) {
				    	if (DefaultCalvaTorApplication.loggingEnabled)
				    		DefaultCalvaTorApplication.Log(Log.DEBUG, tag, context.getString(R.string.log_authenticated_user, username));
				    	extras.putString("u", username);
				    }
	    			// Server request time, when reported, is added to the stored CPU total.
	    			if (resp.hasProfilingData()) {
	    				Sync$ProfilingData profilingData = resp.getProfilingData();
	    				if (profilingData.hasTotalRequestTime()) {
	    					cpu += profilingData.getTotalRequestTime();
	    					preferences.put("cpuTimeUsed", cpu);
	    				}
	    			}
	    			// Written only for a successful, error-free response, as milliseconds since
	    			// the epoch.
	    			preferences.put("lastLogin", System.currentTimeMillis());
	    			// A replacement chip blob is stored under the same meta name that is read at
	    			// the start, so the next authenticate sends it back.
	    			if (resp.hasNewBagOfChips()) {
	    				DatabaseModelUtils.putMeta(context, "bagOfChips", resp.getNewBagOfChips().getServerChips().toByteArray());
	    			}
	    			return extras;
				case HttpStatus.SC_UNAUTHORIZED:
					// The first catch below rethrows this, so the generic handler never sees it
					// and a 401 never triggers a retry.
					throw new AuthenticateException(String.valueOf(response));
				default:
					// Posts a formatted message, with the raw status code string as the second
					// argument.
					handler.onPostMessageRequired(Message.INFO_ERROR_MESSAGE_AUTHENTICATE_BAD_STATUS_CODE, new Object[]{
							context.getString(R.string.error_authenticate_bad_status_code, response),
							String.valueOf(response)});
			    	extras.putBoolean("e", true);
			    	extras.putInt("r", response);
			    	return extras;
			}
		} catch (AuthenticateException e) {
			throw e;	// rethrow it up to the caller
		} catch (IOException e) {
			if (DefaultCalvaTorApplication.loggingEnabled)
				DefaultCalvaTorApplication.Log(Log.DEBUG, tag, context.getString(R.string.log_authenticate_io_exception, e.getMessage()), e);
			bytesOut += httpClient.getRequestSize();
			preferences.put("bytesOutValue", bytesOut);
		    if (httpClient != null)
		    	httpClient.disconnect();
		    // retries is 2 after the second failed attempt, so the error is posted with the
		    // exception message as both arguments and the method returns; after the first failure
		    // a try-again message is posted and the loop repeats.
		    if (retries > 1) {
		    	handler.onPostMessageRequired(Message.INFO_ERROR_MESSAGE_AUTHENTICATE_IO_EXCEPTION, new Object[]{
						e.getMessage(),
						e.getMessage()});
		    	extras.putBoolean("e", true);
		    	return extras;
		    } else {
		    	handler.onPostMessageRequired(Message.INFO_PROCESSING_BOOKMARKS_AUTHENTICATING_WITH_SYNC_TRY_AGAIN);
		    }
		} catch (Exception e) {
			if (DefaultCalvaTorApplication.loggingEnabled)
				DefaultCalvaTorApplication.Log(Log.DEBUG, tag, context.getString(R.string.log_authenticate_exception, e.getMessage()), e);
		    if (httpClient != null)
		    	httpClient.disconnect();
			handler.onPostMessageRequired(Message.INFO_ERROR_MESSAGE_AUTHENTICATE_EXCEPTION, new Object[]{
					context.getString(R.string.error_authenticate_exception, e.getMessage()),
					e.getMessage()});
			// Unexpected exceptions are also sent to ACRA as a silent report under the label
			// "auth".
			ErrorReporter.getInstance().handleSilentException(e, "auth");
	    	extras.putBoolean("e", true);
	    	return extras;
		} finally {
		    // Runs after every attempt, including those that return or throw, so each client
		    // created is disconnected before the method leaves or retries.
		    if (httpClient != null)
		    	httpClient.disconnect();
		}
    }
    // shouldn't get here without returning...
    extras.putBoolean("e", true);
    // Reached only if the loop ends without returning; the result is flagged as an error.
    return extras;
    }

    /**
     * 
     * @param resp the Sync response form the server
     * @param handler Handler to accept status messages
     * @return true if the response carried a known error
     */
    public static boolean handleResponseError(Sync$ClientToServerResponse resp, OnPostMessageRequiredListener handler) {
    	if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, tag, R.string.log_method_entered);
    	// Starts true so each recognized failure branch only has to post its message; SUCCESS,
    	// unlisted types and a response with neither field set it to false.
    	boolean errorDetected = true;
    	String actionString = null;
    	// Filled from the top-level error code, then replaced by the error object's type when one
    	// is present.
    	SyncEnums$SyncEnums$ErrorType errorCode = null;
		// the error field, when present, takes precedence over the error code
		if (resp.hasErrorCode())
			errorCode = resp.getErrorCode();
		if (resp.hasError()) {
			Sync$ClientToServerResponse$Error error = resp.getError();
			errorCode = error.getErrorType();
			// The action is kept as its enum constant name and passed as both message arguments
			// below.
			actionString = error.getAction().name();
		if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, tag, error.getErrorType().getNumber());
		if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, tag, error.getErrorDescription());
		if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, tag, error.getUrl());
		if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, tag, actionString);
		}
		// Each recognized failure posts its own message, with the action name as both arguments
		// when an error object supplied one and with no arguments otherwise.
		if (errorCode != null) {
			if (errorCode.equals(SyncEnums$SyncEnums$ErrorType.SUCCESS)) {
				errorDetected = false;
			} else if (errorCode.equals(SyncEnums$SyncEnums$ErrorType.ACCESS_DENIED)) {
				if (actionString != null)
					handler.onPostMessageRequired(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_ACCESS_DENIED, new Object[]{
						actionString,
						actionString});
				else
					handler.onPostMessageRequired(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_ACCESS_DENIED);
			} else if (errorCode.equals(SyncEnums$SyncEnums$ErrorType.NOT_MY_BIRTHDAY)) {
				if (actionString != null)
					handler.onPostMessageRequired(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_NOT_MY_BIRTHDAY, new Object[]{
						actionString,
						actionString});
				else
					handler.onPostMessageRequired(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_NOT_MY_BIRTHDAY);
			} else if (errorCode.equals(SyncEnums$SyncEnums$ErrorType.THROTTLED)) {
				if (actionString != null)
					handler.onPostMessageRequired(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_THROTTLED, new Object[]{
						actionString,
						actionString});
				else
					handler.onPostMessageRequired(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_THROTTLED);
			} else if (errorCode.equals(SyncEnums$SyncEnums$ErrorType.AUTH_EXPIRED)) {
				if (actionString != null)
					handler.onPostMessageRequired(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_AUTH_EXPIRED, new Object[]{
						actionString,
						actionString});
				else
					handler.onPostMessageRequired(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_AUTH_EXPIRED);
			} else if (errorCode.equals(SyncEnums$SyncEnums$ErrorType.USER_NOT_ACTIVATED)) {
				if (actionString != null)
					handler.onPostMessageRequired(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_USER_NOT_ACTIVATED, new Object[]{
						actionString,
						actionString});
				else
					handler.onPostMessageRequired(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_USER_NOT_ACTIVATED);
			} else if (errorCode.equals(SyncEnums$SyncEnums$ErrorType.AUTH_INVALID)) {
				if (actionString != null)
					handler.onPostMessageRequired(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_AUTH_INVALID, new Object[]{
						actionString,
						actionString});
				else
					handler.onPostMessageRequired(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_AUTH_INVALID);
			} else if (errorCode.equals(SyncEnums$SyncEnums$ErrorType.CLEAR_PENDING)) {
				if (actionString != null)
					handler.onPostMessageRequired(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_CLEAR_PENDING, new Object[]{
						actionString,
						actionString});
				else
					handler.onPostMessageRequired(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_CLEAR_PENDING);
			} else if (errorCode.equals(SyncEnums$SyncEnums$ErrorType.TRANSIENT_ERROR)) {
				if (actionString != null)
					handler.onPostMessageRequired(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_TRANSIENT_ERROR, new Object[]{
						actionString,
						actionString});
				else
					handler.onPostMessageRequired(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_TRANSIENT_ERROR);
			} else if (errorCode.equals(SyncEnums$SyncEnums$ErrorType.MIGRATION_DONE)) {
				if (actionString != null)
					handler.onPostMessageRequired(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_MIGRATION_DONE, new Object[]{
						actionString,
						actionString});
				else
					handler.onPostMessageRequired(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_MIGRATION_DONE);
			} else if (errorCode.equals(SyncEnums$SyncEnums$ErrorType.UNKNOWN)) {
				if (actionString != null)
					handler.onPostMessageRequired(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_UNKNOWN, new Object[]{
						actionString,
						actionString});
				else
					handler.onPostMessageRequired(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_UNKNOWN);
			} else {
				// Error types not listed above are not treated as errors and post nothing.
				errorDetected = false;
			}
		} else {
			// A response carrying neither field counts as success.
			errorDetected = false;
		}
		return errorDetected;
    }

}
