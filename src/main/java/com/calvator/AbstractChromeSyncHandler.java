/*
 * Turns progress messages from a background sync into UI updates, flags and analytics on the
 * Android main looper. Each incoming Message carries its data in a Bundle: the enum constant name
 * under "m", plus optional string extras "e1" to "e4" and an Intent under "i1". Progress cases
 * update a SyncProgressDialog. Outcome cases write boolean or other flags into the caller-supplied
 * state Bundle, show toasts, or send analytics events. Terminal cases (errors, account
 * confirmation, finish) dismiss the dialog and null the field, so every later message skips dialog
 * work. Only cases that break out of the switch reach the final postUpdate call.
 */
package com.calvator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.h.calvator.lib.R;
import com.h.calvator.util.Utilities;

public class AbstractChromeSyncHandler extends Handler {

	/**
	 * Log tag taken from the class's simple name and used for both debug and warning log lines.
	 */
	private static final String tag = AbstractChromeSyncHandler.class
	.getSimpleName();

	/**
	 * Dialog being driven by messages; may be null from the start. handleMessage sets it to null
	 * after dismissing it, and every dialog call is guarded by a null check.
	 */
	protected SyncProgressDialog progressDialog;

	protected boolean cancelled = false;

	/**
	 * Bundle owned by the caller that this handler fills with "acsh_…" flags and error details; it
	 * must be non-null for any case that writes to it, or those cases throw NullPointerException.
	 */
	protected Bundle state = null;

	protected Activity activity;

	/**
	 * Same object as activity, held as a Context for resolving string resources.
	 */
	protected Context context;

	/**
	 * String resource whose text prefixes every analytics error event name; it is protected and
	 * non-final, so a subclass may replace it after construction.
	 */
	protected int errorEventPrefixResId;

	/**
	 * No Looper is passed to super(), so the handler binds to the looper of the constructing
	 * thread; the activity supplies both the toast target and the Context.
	 */
	public AbstractChromeSyncHandler(SyncProgressDialog progressDialog,
			Activity activity, Bundle state) {
		super();
		this.progressDialog = progressDialog;
		this.state = state;
		this.activity = activity;
		this.context = activity;
		errorEventPrefixResId = R.string.analytics_sync_error_prefix;
	}

	@Override
	public void handleMessage(final Message message) {
		// Extras Bundle of the message; every branch below reads its keys by these fixed names.
		Bundle data = message.getData();

		// Resets the dialog to determinate with an empty message before dispatch. Cases that want
		// a spinner set indeterminate again, and cases that set only a title keep this blank
		// message.
		if (progressDialog != null) {
			progressDialog.setIndeterminate(false);
			progressDialog.setMessage("");
		}

		// Enum.valueOf throws IllegalArgumentException for an unknown name and
		// NullPointerException if "m" is absent, so a sender must always include a valid constant
		// name.
		AbstractChromeSyncHelper.Message m = AbstractChromeSyncHelper.Message
				.valueOf(data.getString("m"));
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(
					Log.DEBUG,
					tag,
					context.getString(R.string.dI,
							m.name()));
		}

		switch (m) {
		// Start and sync-from-app notices return at once: the dialog keeps the reset from above
		// and postUpdate is not called.
		case START:
		case INFO_SYNC_FROM_THE_APP:
			return;
		// Every constant listed from here down to the batch-fetch errors falls through to one
		// shared terminal-error path.
		case EXIT_NO_ACCOUNT_CHOSEN_IN_APP:
		case EXIT_SPECIFIED_ACCOUNT_NOT_FOUND_ON_DEVICE:
		case EXIT_NO_NETWORK_CONNECTION_FOUND:
		case EXIT_NETWORK_ERROR_GETTING_OLD_AUTH_TOKEN:
		case EXIT_AUTHENTICATOR_EXCEPTION_GETTING_OLD_AUTH_TOKEN:
		case EXIT_AUTHENTICATOR_CANCELLED_DURING_GET_OLD_AUTH_TOKEN:
		case EXIT_AUTHENTICATOR_CANCELLED_DURING_GET_NEW_AUTH_TOKEN:
		case EXIT_AUTHENTICATOR_EXCEPTION_GETTING_NEW_AUTH_TOKEN:
		case EXIT_NETWORK_ERROR_GETTING_NEW_AUTH_TOKEN:
		case EXIT_ERROR_WHILE_INVALIDATING_OLD_AUTH_TOKEN:
		case EXIT_LOST_NETWORK_CONNECTION:
		case INFO_LOST_NETWORK_CONNECTION:

		case ERROR_BOOKMARKS_ERROR_DECRYPTING_KEY:

		case ERROR_ACCOUNT_REVOKED:

		case INFO_ERROR_MESSAGE_BAD_RESPONSE_FROM_AUTHENTICATOR:
		case INFO_ERROR_MESSAGE_UNKNOWN_EXCEPTION:
		case INFO_ERROR_MESSAGE_UNKNOWN_EXCEPTION_DURING_AUTH_TOKEN_PROCESSING:
		case INFO_ERROR_MESSAGE_UNKNOWN_EXCEPTION_DURING_SYNC_PART_2:
		case INFO_ERROR_MESSAGE_AUTHENTICATE_BAD_STATUS_CODE:
		case INFO_ERROR_MESSAGE_AUTHENTICATE_IO_EXCEPTION:
		case INFO_ERROR_MESSAGE_AUTHENTICATE_EXCEPTION:
		case INFO_ERROR_MESSAGE_PROCESSING_A_BATCH:
		case INFO_ERROR_UNABLE_TO_CONTACT_SYNC_ENGINE:
		case INFO_ERROR_MESSAGE_UNKNOWN_EXCEPTION_DURING_CONNECT_SYNC_ENGINE:
		case INFO_ERROR_DATABASE_ERROR:
		case INFO_ERROR_BROWSER_DATABASE_ERROR:
		case INFO_ERROR_BROWSER_DATABASE_CORRUPT:
		case INFO_ERROR_MESSAGE_HTTP_CLIENT_ERROR:
		case INFO_ERROR_PIT_SYNC_ENGINE_FAILED:

		case INFO_ERROR_MESSAGE_AMEND_IO_EXCEPTION:
		case INFO_ERROR_MESSAGE_AMEND_EXCEPTION:
		case INFO_ERROR_MESSAGE_AMEND_UNEXPECTED_RESPONSE_TYPE:
		case INFO_ERROR_MESSAGE_AMEND_MISSING_RESPONSE_TYPE:
		case INFO_ERROR_MESSAGE_AMEND_NO_ENTRY_RESPONSE:
		case INFO_ERROR_MESSAGE_AMEND_NO_COMMIT_REPLY_FOUND:
		case INFO_ERROR_MESSAGE_AMEND_BAD_STATUS_CODE:
		case INFO_ERROR_LOCAL_BOOKMARK_DATABASE_NOT_SUITABLE:

		case INFO_AMEND_UNABLE_TO_FIND_ORIGINAL_FOLDER:
		case INFO_AMEND_UNABLE_TO_FIND_ORIGINAL_BOOKMARK:
		case INFO_AMEND_ORIGINAL_FOLDER_IS_NEWER:
		case INFO_AMEND_ORIGINAL_BOOKMARK_IS_NEWER:
		case INFO_AMEND_NAME_TOO_LONG:
		case INFO_AMEND_UNABLE_TO_FIND_PARENT_FOLDER:
		case INFO_AMEND_LOST_NETWORK_CONNECTION:

		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_IO_EXCEPTION:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_EXCEPTION:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_BAD_STATUS_CODE:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_ACCESS_DENIED:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_AUTH_EXPIRED:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_AUTH_INVALID:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_CLEAR_PENDING:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_NOT_MY_BIRTHDAY:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_THROTTLED:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_USER_NOT_ACTIVATED:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_TRANSIENT_ERROR:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_MIGRATION_DONE:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_UNKNOWN:
			data = message.getData();
			AbstractChromeSyncHelper.Message message2 = AbstractChromeSyncHelper.Message
					.valueOf(data.getString("m"));
			// Dismiss failures, for example when the window has already gone, are swallowed so the
			// error can still be recorded in state.
			if (progressDialog != null) {
				try {
					progressDialog.dismiss();
				} catch (Exception e) {
					// NOP
				}
			}
			progressDialog = null;
			// Stores the error flag, the full extras Bundle and the constant name, so a reader of
			// state gets the raw "e1"/"e2" values as well as the error kind.
			state.putBoolean("acsh_error", true);
			state.putBundle("acsh_error bun", data);
			state.putString("acsh_error name", message2.name());

			// Optional detail suffix from "e2". For INFO_ERROR_DATABASE_ERROR with e2 "insert",
			// the event is the prefix text followed by "INFO_ERROR_DATABASE_ERROR/insert"; with no
			// e2 it is the prefix plus the name alone.
			final String detail = data.getString("e2") != null ? "/"
					+ data.getString("e2") : "";
			DefaultCalvaTorApplication.trackEvent(
					DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY.Error,
					new StringBuilder(context.getString(errorEventPrefixResId))
					.append(message2.name())
					.append(detail).toString());

			// "e1" carries extra error text and is logged only when logging is on and it is
			// non-empty.
			if (DefaultCalvaTorApplication.loggingEnabled
					&& data.getString("e1") != null
					&& data.getString("e1").length() > 0) {
				DefaultCalvaTorApplication.Log(Log.DEBUG, tag, data
						.getString("e1"));
			}

			return;
		// Account access needs the user's confirmation. The dialog is closed and the Intent from
		// "i1" is stored for the caller to launch; no analytics event is sent.
		case EXIT_USER_NEEDS_TO_CONFIRM_ACCOUNT_ACCESS:
			if (progressDialog != null) {
				try {
					progressDialog.dismiss();
				} catch (Exception e) {
					// NOP
				}
			}
			progressDialog = null;
			state.putBoolean("acsh_grant acc", true);
			state.putParcelable("acsh_grant acc int",
					(Intent) data.getParcelable("i1"));
			return;
		// Title-only update; the message stays blank from the reset above.
		case GENERIC_SINGLE_MESSAGE:
			if (progressDialog != null)
				progressDialog.setTitle(data.getString("e1"));
			break;
		case GENERIC_SINGLE_MESSAGE_ONGOING:
			if (progressDialog != null) {
				progressDialog.setIndeterminate(true);
				progressDialog.setTitle(data.getString("e1"));
			}
			break;
		// Only records that another sync is running; the dialog is left untouched.
		case INFO_SYNC_ALREADY_IN_PROGRESS:
			state.putBoolean("acsh_in prog", true);
			return;
		case GENERIC_DOUBLE_MESSAGE:
			if (progressDialog != null) {
				progressDialog.setTitle(data.getString("e1"));
				progressDialog.setMessage(data.getString("e2"));
				progressDialog.setIndeterminate(true);
			}
			break;
		// "e3" must be a numeric string or Integer.valueOf throws NumberFormatException. "e4" is
		// optional and is skipped when null, empty or the literal text "null". With e3 "5" and e4
		// "20" the bar shows 5 of 20; with e4 "null" the previous max stays. A secondary progress
		// of -1 clears the secondary bar.
		case GENERIC_DOUBLE_MESSAGE_WITH_NUMBERS:
			if (progressDialog != null) {
				progressDialog.setTitle(data.getString("e1"));
				progressDialog.setMessage(data.getString("e2"));
				progressDialog.setProgress(Integer.valueOf(data
						.getString("e3")));
				String max = data.getString("e4");
				if (max != null && max.length() > 0 && !max.equals("null"))
					progressDialog.setMax(Integer.valueOf(max));
				progressDialog.setSecondaryProgress(-1);
			}
			break;
		// Sets a flag under the short key "x" and returns without touching the dialog.
		case REQUEST_NO_LAST_UPDATE_TOAST:
			state.putBoolean("x", true);
			return;
		// The boolean passed to showToastOnUiThread is the only difference between this short
		// notice and the longer one below.
		case INFO_MESSAGE_SHORT_TO_USER:
			Utilities.showToastOnUiThread(activity, data
					.getString("e1"), false);
			return;
		case INFO_MESSAGE_TO_USER:
			Utilities.showToastOnUiThread(activity, data.getString(
					"e1"), true);
			return;
		// Message is the resource text, a space, then the value from "e1".
		case INFO_RETRIEVING_BATCHES_CHECKING_FOR_BATCH:
			if (progressDialog != null) {
				progressDialog.setIndeterminate(true);
				progressDialog
				.setTitle(context
						.getString(R.string.cJ));
				progressDialog.setMessage(context
						.getString(R.string.bJ)
						+ " "
						+ data.getString("e1"));
			}
			break;
		case INFO_PROCESSING_BOOKMARKS_AUTHENTICATING_WITH_SYNC:
			if (progressDialog != null) {
				progressDialog.setIndeterminate(true);
				progressDialog
				.setTitle(context
						.getString(R.string.by));
				progressDialog
				.setMessage(context
						.getString(R.string.cu));
			}
			break;
		// Retry notice changes only the message line; because of the reset above, the dialog
		// switches back to determinate mode.
		case INFO_PROCESSING_BOOKMARKS_AUTHENTICATING_WITH_SYNC_TRY_AGAIN:
			if (progressDialog != null) {
				progressDialog.setMessage(context
						.getString(R.string.eG));
			}
			break;
		case INFO_PROCESSING_BOOKMARKS_RETRIEVING_A_BATCH:
			if (progressDialog != null) {
				progressDialog.setIndeterminate(true);
				progressDialog
				.setTitle(context
						.getString(R.string.by));
				progressDialog
				.setMessage(context
						.getString(R.string.eE));
			}
			break;
		// The "found some" flag is written outside the dialog check, so it is recorded even with
		// no dialog. Here "e1" goes into the message and "e2", "e3" and "e4" become progress, max
		// and secondary progress.
		case INFO_PROCESSING_BOOKMARKS_READING_A_BATCH:
			state.putBoolean("acsh_found some", true);
			if (progressDialog != null) {
				progressDialog
				.setTitle(context
						.getString(R.string.by));
				progressDialog
				.setMessage(context
						.getString(R.string.ce)
						+ " "
						+ data.getString("e1"));
				progressDialog.setProgress(Integer.valueOf(data
						.getString("e2")));
				progressDialog.setMax(Integer.valueOf(data
						.getString("e3")));
				progressDialog.setSecondaryProgress(Integer.valueOf(data
						.getString("e4")));
			}
			break;
		// Removal, update and insert steps share one layout: title is resource text, a space and
		// "e1"; "e2", "e3" and "e4" are progress, max and secondary progress; only the message
		// resource differs.
		case INFO_PROCESSING_BOOKMARKS_READING_A_BATCH_REMOVING_A_FOLDER:
			if (progressDialog != null) {
				progressDialog
				.setTitle(context
						.getString(R.string.bQ)
						+ " "
						+ data.getString("e1"));
				progressDialog
				.setMessage(context
						.getString(R.string.cl));
				progressDialog.setProgress(Integer.valueOf(data
						.getString("e2")));
				progressDialog.setMax(Integer.valueOf(data
						.getString("e3")));
				progressDialog.setSecondaryProgress(Integer.valueOf(data
						.getString("e4")));
			}
			break;
		case INFO_PROCESSING_BOOKMARKS_READING_A_BATCH_REMOVING_A_BOOKMARK:
			if (progressDialog != null) {
				progressDialog
				.setTitle(context
						.getString(R.string.bQ)
						+ " "
						+ data.getString("e1"));
				progressDialog
				.setMessage(context
						.getString(R.string.cg));
				progressDialog.setProgress(Integer.valueOf(data
						.getString("e2")));
				progressDialog.setMax(Integer.valueOf(data
						.getString("e3")));
				progressDialog.setSecondaryProgress(Integer.valueOf(data
						.getString("e4")));
			}
			break;
		case INFO_PROCESSING_BOOKMARKS_READING_A_BATCH_UPDATING_A_FOLDER:
			if (progressDialog != null) {
				progressDialog
				.setTitle(context
						.getString(R.string.bQ)
						+ " "
						+ data.getString("e1"));
				progressDialog
				.setMessage(context
						.getString(R.string.dk));
				progressDialog.setProgress(Integer.valueOf(data
						.getString("e2")));
				progressDialog.setMax(Integer.valueOf(data
						.getString("e3")));
				progressDialog.setSecondaryProgress(Integer.valueOf(data
						.getString("e4")));
			}
			break;
		case INFO_PROCESSING_BOOKMARKS_READING_A_BATCH_UPDATING_A_BOOKMARK:
			if (progressDialog != null) {
				progressDialog
				.setTitle(context
						.getString(R.string.bQ)
						+ " "
						+ data.getString("e1"));
				progressDialog
				.setMessage(context
						.getString(R.string.eS));
				progressDialog.setProgress(Integer.valueOf(data
						.getString("e2")));
				progressDialog.setMax(Integer.valueOf(data
						.getString("e3")));
				progressDialog.setSecondaryProgress(Integer.valueOf(data
						.getString("e4")));
			}
			break;
		case INFO_PROCESSING_BOOKMARKS_PROCESSING_A_BATCH_INSERTING_FOLDERS:
			if (progressDialog != null) {
				progressDialog
				.setTitle(context
						.getString(R.string.bQ)
						+ " "
						+ data.getString("e1"));
				progressDialog
				.setMessage(context
						.getString(R.string.db));
				progressDialog.setProgress(Integer.valueOf(data
						.getString("e2")));
				progressDialog.setMax(Integer.valueOf(data
						.getString("e3")));
				progressDialog.setSecondaryProgress(Integer.valueOf(data
						.getString("e4")));
			}
			break;
		case INFO_PROCESSING_BOOKMARKS_PROCESSING_A_BATCH_LINKING_FOLDERS:
			if (progressDialog != null) {
				progressDialog
				.setTitle(context
						.getString(R.string.bQ)
						+ " "
						+ data.getString("e1"));
				progressDialog.setMessage(context
						.getString(R.string.fp));
				progressDialog.setProgress(Integer.valueOf(data
						.getString("e2")));
				progressDialog.setMax(Integer.valueOf(data
						.getString("e3")));
				progressDialog.setSecondaryProgress(Integer.valueOf(data
						.getString("e4")));
			}
			break;
		// Only this step wraps its dialog updates in try/catch, so a non-numeric extra here is
		// ignored. In the sibling cases the NumberFormatException escapes handleMessage.
		case INFO_PROCESSING_BOOKMARKS_PROCESSING_A_BATCH_INSERTING_BOOKMARKS:
			if (progressDialog != null) {
				try {
					progressDialog
					.setTitle(context
							.getString(R.string.bQ)
							+ " "
							+ data.getString("e1"));
					progressDialog.setMessage(context
							.getString(R.string.d));
					progressDialog.setProgress(Integer.valueOf(data
							.getString("e2")));
					progressDialog.setMax(Integer.valueOf(data
							.getString("e3")));
					progressDialog.setSecondaryProgress(Integer.valueOf(data
							.getString("e4")));
				} catch (Exception e) {
					// NOP
				}
			}
			break;
		// Tidying and done steps have no counts, so they switch the bar to indeterminate and set
		// only the title and message.
		case INFO_PROCESSING_BOOKMARKS_PROCESSING_A_BATCH_TIDYING_UP:
			if (progressDialog != null) {
				progressDialog.setIndeterminate(true);
				progressDialog
				.setTitle(context
						.getString(R.string.bQ)
						+ " "
						+ data.getString("e1"));
				progressDialog
				.setMessage(context
						.getString(R.string.fE));
			}
			break;
		case INFO_PROCESSING_BOOKMARKS_PROCESSING_A_BATCH_DONE:
			if (progressDialog != null) {
				progressDialog.setIndeterminate(true);
				progressDialog
				.setTitle(context
						.getString(R.string.bQ)
						+ " "
						+ data.getString("e1"));
				progressDialog
				.setMessage(context
						.getString(R.string.bv));
			}
			break;
		// Two distinct constants share this root-check display.
		case INFO_PROCESSING_BOOKMARKS_CHECKING_FOR_ROOT:
		case INFO_PROCESSING_BOOKMARKS_CHECKING_FOR_ROOT_:
			if (progressDialog != null) {
				progressDialog.setIndeterminate(true);
				progressDialog
				.setTitle(context
						.getString(R.string.by));
				progressDialog
				.setMessage(context
						.getString(R.string.aM));
			}
			break;
		// Unlike the error path, the field is nulled only inside the check, which gives the same
		// result since it is already null otherwise.
		case EXIT_FINISHED:
			if (progressDialog != null) {
				try {
					progressDialog.dismiss();
				} catch (Exception e) {
					// NOP
				}
				progressDialog = null;
			}
			return;
		// Logged at WARN even when logging is off. The name and "e1" are joined with no separator,
		// so e1 "abc" gives "INFO_LOG_MESSAGEabc", unlike the "/" used in other events.
		case INFO_LOG_MESSAGE:
			DefaultCalvaTorApplication.Log(Log.WARN, tag,
					m.name() + data.getString("e1"));
			DefaultCalvaTorApplication.trackEvent(
					DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY.Error,
					new StringBuilder(context.getString(errorEventPrefixResId))
					.append(m.name())
					.append(data.getString("e1")).toString());
			return;
		// Non-fatal errors: only an analytics event is sent, with "e1" appended after a "/" when
		// present. The dialog and state are left as they are.
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_AUTHENTICATING_WITH_SYNC:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_RETRIEVING_A_BATCH:
		case IGNORE_ERROR_MESSAGE:
		case INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_CHECKING_FOR_ROOT:
			final String operation = data.getString("e1") != null ? "/"
					+ data.getString("e1") : "";
			DefaultCalvaTorApplication.trackEvent(
					DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY.Error,
					new StringBuilder(context.getString(errorEventPrefixResId))
					.append(m.name())
					.append(operation).toString());
			return;
		// Sends the bare constant name as an event, then flags that sync may need enabling.
		case INFO_NO_BOOKMARKS_FOUND_HAVE_YOU_ENABLED_SYNC:
			DefaultCalvaTorApplication.trackEvent(
					DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY.Error,
					new StringBuilder(context.getString(errorEventPrefixResId))
					.append(m.name()).toString());
			state.putBoolean("acsh_need to enable", true);
			return;
		// Nothing-to-sync outcome is recorded only as a state flag.
		case INFO_NOTHING_TO_SYNC:
			state.putBoolean("acsh_nuffin", true);
			return;
		case INFO_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_IO_EXCEPTION_TRY_AGAIN:
			if (progressDialog != null) {
				progressDialog.setIndeterminate(true);
				progressDialog
				.setMessage(context
						.getString(R.string.bG));
			}
			break;
		// Each of the four encryption warnings sets its own flag plus the shared "acsh_decrypt
		// prompt" key, so that single key is true whenever any of them occurred.
		case WARNING_BOOKMARKS_ENCRYPTED_WITH_PASSPHRASE:
			state.putBoolean("acsh_passp need", true);
			state.putBoolean("acsh_decrypt prompt", true);
			return;
		case WARNING_BOOKMARKS_ENCRYPTED_WITH_PASSWORD:
			state.putBoolean("acsh_passw need", true);
			state.putBoolean("acsh_decrypt prompt", true);
			return;
		case WARNING_BOOKMARKS_WRONG_PASSPHRASE:
			state.putBoolean("acsh_wrong passp", true);
			state.putBoolean("acsh_decrypt prompt", true);
			return;
		case WARNING_BOOKMARKS_WRONG_PASSWORD:
			state.putBoolean("acsh_wrong passw", true);
			state.putBoolean("acsh_decrypt prompt", true);
			return;
		// Network check shows only a title and clears the message again.
		case INFO_CHECKING_NETWORK_CONNECTION:
			if (progressDialog != null) {
				progressDialog.setIndeterminate(true);
				progressDialog.setTitle(context
						.getString(R.string.aY));
				progressDialog.setMessage("");
			}
			break;
		// Decrypt counts sit one key earlier than in the batch cases: "e1" is progress and "e2" is
		// max, with no secondary value.
		case INFO_DECRYPTING_A_BOOKMARK:
			if (progressDialog != null) {
				progressDialog.setTitle(context
						.getString(R.string.el));
				progressDialog
				.setMessage(context
						.getString(R.string.fT));
				progressDialog
				.setProgress(Integer.valueOf(data
						.getString("e1")));
				progressDialog
				.setMax(Integer.valueOf(data
						.getString("e2")));
				progressDialog.setSecondaryProgress(-1);
			}
			break;
		case INFO_DECRYPTING_A_FOLDER:
			if (progressDialog != null) {
				progressDialog.setTitle(context
						.getString(R.string.el));
				progressDialog
				.setMessage(context
						.getString(R.string.dU));
				progressDialog
				.setProgress(Integer.valueOf(data
						.getString("e1")));
				progressDialog
				.setMax(Integer.valueOf(data
						.getString("e2")));
				progressDialog.setSecondaryProgress(-1);
			}
			break;
		// "e1" is parsed as a double and stored. A missing or non-numeric value throws from
		// Double.valueOf before anything is written.
		case INFO_WARNING_DUPLICATES_DETECTED:
			state.putDouble("acsh_dd", Double.valueOf(data
					.getString("e1")));
			return;
		// Constants not listed here fall through to the postUpdate below.
		default:
			break;
		}
		// Reached only by cases that break. Returning cases either have nulled the dialog or did
		// not change it.
		if (progressDialog != null)
			progressDialog.postUpdate();
	}

}
