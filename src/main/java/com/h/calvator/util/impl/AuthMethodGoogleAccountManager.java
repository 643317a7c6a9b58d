/*
 * Supplies authentication for a sync connection from a Google account on the device. The account
 * listing and the token calls go through a pluggable IAccountManager, and the state lives in
 * preferences opened with this class's TAG: the chosen account name ("accountPref"), a cached
 * token ("lsidAuth"), its login time ("lastLogin") and a hash of the account name ("userIdHash").
 * isAvailable checks permissions, and isEnabled and getAuthOptions use it before they touch
 * accounts. getAuthorizationToken then returns the cached token or fetches a new one and checks it
 * against sync. Failures are reported through the inherited listener, and the method returns null.
 */
package com.h.calvator.util.impl;

import android.accounts.Account;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.calvator.AbstractChromeSyncHelper.Message;
import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;
import com.h.calvator.util.AuthenticateException;
import com.h.calvator.util.CalvaTorSharedPreferences;
import com.h.calvator.util.IAccountManager;
import com.h.calvator.util.IAuthMethod;
import com.h.calvator.util.IAuthMethod.MessageHandler;
import com.h.calvator.util.Utilities;

import java.io.IOException;

import org.acra.ErrorReporter;

/**
 * This class relies on the Google Account Manager to expose a security token to the application.
 */
public class AuthMethodGoogleAccountManager extends MessageHandler implements IAuthMethod {

	/**
	 * Used as the log tag and also passed to every getPreferences call here, so each method reads
	 * and writes preferences under the same name.
	 */
	private static final String TAG = AuthMethodGoogleAccountManager.class.getSimpleName();

	/**
	 * Created lazily by getAccountManager on first use and then reused for the life of this
	 * object.
	 */
	private IAccountManager accountManager;

	@Override
	public final String getAccountType() {
		// The same "gam" string that isEnabled stores under "authMethod".
		return "gam";
	}

	/**
	 * Lazily builds the account manager: a class named in the account_manager_class string
	 * resource if it is non-empty, otherwise AccountManagerDelegate, and in both cases calls
	 * init(context) before returning it.
	 */
	private IAccountManager getAccountManager(Context context) {
		if (accountManager == null) {
			try {
				/*
				 * If an implementation class is specified lets use that.
				 */
				String accountManagerImplementationName = context
						.getString(R.string.account_manager_class);
				// An empty resource value counts the same as no value, so the default delegate is
				// used.
				if (accountManagerImplementationName != null
						&& accountManagerImplementationName.length() > 0) {
					if (DefaultCalvaTorApplication.loggingEnabled) {
						DefaultCalvaTorApplication.Log(
								Log.DEBUG,
								TAG,
								accountManagerImplementationName);
					}
					// The named class must have a public no-argument constructor and implement
					// IAccountManager, or the cast or newInstance throws.
					Class<?> implementation = Class
							.forName(accountManagerImplementationName);
					accountManager = (IAccountManager) implementation
							.newInstance();
				} else {
					/*
					 * By default we use the delegate that wraps google account
					 * manager.
					 */

					accountManager = new AccountManagerDelegate();
				}
				// The instance is assigned to the field before init runs, so later calls return
				// the same object without calling init again.
				accountManager.init(context);
			} catch (Exception x) {
				// Every failure here (class not found, instantiation, cast or init) reaches
				// callers as an unchecked UnsupportedOperationException.
				throw new UnsupportedOperationException(x);
			}
		}
		return accountManager;
	}

	@Override
	public final boolean isAvailable(Context context) {
		// enforceCallingOrSelfPermission throws SecurityException when a permission is missing, so
		// the first missing permission skips the later checks and leads to the false return.
		try {
			// Check if the current application has these necessary permissions:
			context.enforceCallingOrSelfPermission("android.permission.GET_ACCOUNTS", "");
			context.enforceCallingOrSelfPermission("android.permission.USE_CREDENTIALS", "");
			context.enforceCallingOrSelfPermission("android.permission.MANAGE_ACCOUNTS", "");
			if (DefaultCalvaTorApplication.loggingEnabled) {
				DefaultCalvaTorApplication
						.Log(
								Log.DEBUG,
								TAG,
								"all permissions available for this auth method");
			}
			return true;
		} catch (SecurityException x) {
			if (DefaultCalvaTorApplication.loggingEnabled) {
				DefaultCalvaTorApplication.Log(
						Log.DEBUG,
						TAG,
						"unable to use permission",
						x);
			}
		}
		// Reached only from the SecurityException path.
		return false;
	}

	@Override
	public final String getSessionToken(String auth) {
		// Prefixes the raw token with the header scheme, e.g. "abc" becomes "GoogleLogin
		// auth=abc".
		return "GoogleLogin auth=" + auth;
	}

	@Override
	public final boolean isEnabled(Context context) {
		/*
		 * returns true if the permissions are available and there is at least
		 * one Google account on the device
		 */
		if (isAvailable(context)) {
			// isEnabled has side effects: it writes preferences as well as answering the question.
			final CalvaTorSharedPreferences prefs = getPreferences(context, TAG);
			IAccountManager accountManager = getAccountManager(context);
			Account[] accounts = accountManager
					.getAccountsByType("com.google");
			// With no "com.google" accounts nothing is stored and the method returns false.
			if (accounts.length != 0) {
				prefs.put("authMethod", "gam");
				// Only a single account is chosen automatically. With two or more, "authMethod" is
				// still set but "accountPref" keeps its earlier value, possibly empty.
				if (accounts.length == 1) {
					Account account = accounts[0];
					if (DefaultCalvaTorApplication.loggingEnabled) {
						DefaultCalvaTorApplication
								.Log(
										Log.DEBUG,
										TAG,
										context.getString(
												R.string.log_single_account,
												account.name));
					}
					prefs.put(
							"accountPref",
							account.name);
				}
				// True whenever at least one account exists, whether or not one was selected.
				return true;
			}
		}
		return false;
	}

	@Override
	public final Bundle getAuthOptions(Context context) {
		Bundle result = new Bundle();

		// Key "a" tells the caller whether the auth options are usable; it is false on each early
		// exit below.
		if (!isAvailable(context)) {
			result.putBoolean("a", false);
			return result;
		}

		final CalvaTorSharedPreferences prefs = getPreferences(context, TAG);
		final String selectedAccount = prefs.getString(
				"accountPref",
				"");
		// No selected account yet, e.g. after logout removed "accountPref" or isEnabled found
		// several accounts.
		if (selectedAccount.length() == 0) {
			result.putBoolean("a", false);
			return result;
		}
		final IAccountManager accountManager = getAccountManager(context);
		Account[] accounts = accountManager
				.getAccountsByType("com.google");
		boolean matchedAccount = false;
		// The stored name must still match an account on the device by exact string equality; a
		// removed or renamed account gives no match.
		for (Account a : accounts) {
			if (a.name.equals(selectedAccount)) {
				matchedAccount = true;
				break;
			}
		}

		if (!matchedAccount) {
			if (DefaultCalvaTorApplication.loggingEnabled) {
				DefaultCalvaTorApplication.Log(
						Log.DEBUG,
						TAG,
						"no match for " + selectedAccount);
			}
			result.putBoolean("a", false);
			return result;
		}

		/*
		 * detect if the user has changed accounts. We do this by comparing
		 * previous saved userIdHash against one generated from the user
		 * selected account name. If they don't match we clear the stored lsid
		 * token.
		 */
		final String userIdHash = prefs.getString(
				"userIdHash",
				"");
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(
					Log.DEBUG,
					TAG,
					context.getString(R.string.log_stored_value, userIdHash));
		}
		// The CRC-32 of the selected name is compared with "userIdHash" to detect a switch to a
		// different account.
		final String thisSelectedAccountNameHash = Utilities.crc32Hex(selectedAccount);
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(
					Log.DEBUG,
					TAG,
					context.getString(
							R.string.log_account_hash,
							thisSelectedAccountNameHash));
		}

		// From here the account is usable; "a" stays true on both remaining paths.
		result.putBoolean("a", true);

		// An empty stored hash never matches, so the first run after install also takes the reset
		// path below.
		if (userIdHash.length() > 0
				&& userIdHash.equals(thisSelectedAccountNameHash)) {
			if (DefaultCalvaTorApplication.loggingEnabled) {
				DefaultCalvaTorApplication.Log(
						Log.DEBUG,
						TAG,
						R.string.log_account_hash_match);
			}
			return result;
		}
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(
					Log.DEBUG,
					TAG,
					context.getString(
							R.string.log_account_hash_changed,
							thisSelectedAccountNameHash,
							userIdHash));
		}

		// Clearing the cached token makes the next getAuthorizationToken skip the cache and fetch
		// a token for the new account.
		prefs.put(
				"lsidAuth",
				"");

		/*
		 * signals that the account has changed and the stored token was reset.
		 */
		result.putBoolean("b", true);
		// "b" is set only on this path; the method itself does not write "userIdHash".
		return result;
	}

	@Override
	public final String getAuthorizationToken(Context context) {
		// Token type requested on both the asynchronous and blocking account manager calls below.
		final String TOKEN_TYPE_CHROMIUMSYNC = "chromiumsync";
		// Stays null when the selected account is missing, so that early return yields null.
		String result = null;
		final CalvaTorSharedPreferences prefs = getPreferences(context, TAG);
		String selectedAccount = prefs
				.getString(
						"accountPref",
						"");

		IAccountManager accountManager = getAccountManager(context);
		Account[] accounts = accountManager
				.getAccountsByType("com.google");

		Account foundAccount = null;
		for (Account a : accounts) {
			if (a.name.equals(selectedAccount)) {
				foundAccount = a;
				break;
			}
		}

		// An empty "accountPref" matches no account and also ends here.
		if (foundAccount == null) {
			if (DefaultCalvaTorApplication.loggingEnabled) {
				DefaultCalvaTorApplication.Log(
						Log.DEBUG,
						TAG,
						"no match for " + selectedAccount);
			}
			// The account name goes into both slots of the message arguments, as with the other
			// messages in this method.
			this.listener
					.onPostMessageRequired(
							Message.EXIT_SPECIFIED_ACCOUNT_NOT_FOUND_ON_DEVICE,
							new Object[] { selectedAccount, selectedAccount });
			return result;
		}

		/*
		 * A stored lsid token older than seven days is discarded; setting the
		 * lastLogin value to zero invalidates the lsid.
		 */
		result = prefs.getString(
				"lsidAuth",
				"");

		// Only a non-empty cached token is checked for age; otherwise result is "" and the fetch
		// path runs.
		if (result.length() > 0) {
			if (DefaultCalvaTorApplication.loggingEnabled) {
				DefaultCalvaTorApplication.Log(
						Log.DEBUG,
						TAG,
						R.string.log_lsid_found);
			}
			long lastLogin = prefs
					.getLong(
							"lastLogin",
							0);
			// With "lastLogin" absent or 0 this difference is the whole epoch time, so the token
			// always counts as expired.
			long sinceLastLogin = (System.currentTimeMillis() - lastLogin);
			// 604800000 ms is seven days; e.g. a token saved eight days ago gives about 691200000
			// and is discarded along with its timestamp.
			if (sinceLastLogin > 604800000L) {
				result = "";
				prefs.put(
						"lastLogin",
						0L);
				prefs.put(
						"lsidAuth",
						"");
				if (DefaultCalvaTorApplication.loggingEnabled) {
					DefaultCalvaTorApplication
							.Log(
									Log.DEBUG,
									TAG,
									context.getString(
											R.string.log_lsid_expired,
											sinceLastLogin / 1000));
				}
			} else {
				if (DefaultCalvaTorApplication.loggingEnabled) {
					DefaultCalvaTorApplication.Log(
							Log.DEBUG,
							TAG,
							R.string.log_lsid_valid);
				}
			}
		}

		try {
			// A cached token that survived the age check is used here; an empty one falls through
			// to the fetch after this block.
			if (result.length() > 0) {
				/*
				 * The stored token is returned directly unless optimal auth is
				 * disabled; in that case it is first checked against sync.
				 */
				boolean auth_err = prefs
						.getBoolean(
								"noOptimalAuth",
								false);
				// With "noOptimalAuth" false (the default) the cached token is returned without
				// contacting sync.
				if (!auth_err) {
					return result;
				}
				if (DefaultCalvaTorApplication.loggingEnabled) {
					DefaultCalvaTorApplication.Log(
							Log.DEBUG,
							TAG,
							"authenticating user");
				}
				Bundle authResult = null;
				// Checks the cached token against sync. An AuthenticateException is taken to mean
				// the token is no longer accepted, so the cache is cleared and the code falls
				// through to fetch a new one.
				try {
					authResult = ChromeSyncUtils.authenticate(
							context,
							result,
							this,
							listener);
				} catch (AuthenticateException x) {
					if (DefaultCalvaTorApplication.loggingEnabled) {
						DefaultCalvaTorApplication
								.Log(
										Log.DEBUG,
										TAG,
										"assuming password has expired");
					}
					result = "";
					prefs.put(
							"lastLogin",
							0L);
					prefs.put(
							"lsidAuth",
							"");
				}
				// An "e" key in the sync result makes the method return null without trying a new
				// token.
				if (authResult != null
						&& authResult.containsKey("e")) {
					return null;
				}

				// The cached token passed the sync check; if it was cleared above, result is ""
				// and execution continues to the fetch below.
				if (result.length() > 0) {
					return result;
				}
			}
		} catch (Exception e) {
			DefaultCalvaTorApplication.Log(
					Log.ERROR,
					TAG,
					context.getString(
							R.string.error_exception,
							e.getMessage()),
					e);
			listener
					.onPostMessageRequired(
							Message.INFO_ERROR_MESSAGE_UNKNOWN_EXCEPTION_DURING_AUTH_TOKEN_PROCESSING,
							new Object[] { e.getMessage(), e.getMessage() });
			ErrorReporter.b()
					.handleSilentException(e, "opt check:");
			return null;
		}

		/*
		 * at this point old auth token retrieval is attempted.
		 */
		try {
			// Filled by the asynchronous token request; each failure inside returns null before it
			// is read.
			Bundle oauthResult;
			try {
				if (DefaultCalvaTorApplication.loggingEnabled) {
					DefaultCalvaTorApplication
							.Log(
									Log.DEBUG,
									TAG,
									context.getString(
											R.string.log_get_token_for_account,
											foundAccount.toString()));
				}

				try {
					// getResult blocks until the account manager finishes, so this method must not
					// run on a thread that cannot block.
					AccountManagerFuture<Bundle> future = accountManager
							.getAuthTokenAsync(
									foundAccount,
									TOKEN_TYPE_CHROMIUMSYNC);
					// The Bundle carries either an "intent" for user confirmation or an
					// "authtoken", both handled below.
					oauthResult = future.getResult();
					if (DefaultCalvaTorApplication.loggingEnabled) {
						DefaultCalvaTorApplication.Log(
								Log.DEBUG,
								TAG,
								context.getString(
										R.string.log_get_token_result,
										oauthResult.keySet().toString()));
					}
				} catch (AuthenticatorException x) {
					final String msg = "AuthenticatorException getting account token:"
							+ x.getMessage();
					DefaultCalvaTorApplication.Log(
							Log.ERROR,
							TAG,
							msg,
							x);
					// Each exception type maps to its own listener message, and each path returns
					// null.
					listener.onPostMessageRequired(
							Message.EXIT_AUTHENTICATOR_EXCEPTION_GETTING_OLD_AUTH_TOKEN,
							new Object[] { x.getMessage(), x.getMessage() });
					return null;
				} catch (IOException x) {
					DefaultCalvaTorApplication.Log(
							Log.ERROR,
							TAG,
							context.getString(R.string.error_network, x.getMessage()),
							x);
					listener.onPostMessageRequired(
							Message.EXIT_NETWORK_ERROR_GETTING_OLD_AUTH_TOKEN,
							new Object[] { "Is there an internet connection? " + x.getMessage(),
									x.getMessage() });
					return null;
				} catch (OperationCanceledException x) {
					DefaultCalvaTorApplication.Log(
							Log.ERROR,
							TAG,
							"OperationCanceledException getting account token:"
									+ x.getMessage(),
							x);
					listener
							.onPostMessageRequired(
									Message.EXIT_AUTHENTICATOR_CANCELLED_DURING_GET_OLD_AUTH_TOKEN,
									new Object[] { x.getMessage(), x.getMessage() });
					return null;
				} catch (IllegalArgumentException x) {
					DefaultCalvaTorApplication.Log(
							Log.ERROR,
							TAG,
							context.getString(R.string.error_exception, x.getMessage()),
							x);
					listener
							.onPostMessageRequired(
									Message.INFO_ERROR_MESSAGE_BAD_RESPONSE_FROM_AUTHENTICATOR,
									new Object[] { x.getMessage(), x.getMessage() });
					return null;
				} catch (NullPointerException x) {
					DefaultCalvaTorApplication.Log(
							Log.ERROR,
							TAG,
							context.getString(R.string.error_exception, x.getMessage()),
							x);
					listener
							.onPostMessageRequired(
									Message.INFO_ERROR_MESSAGE_BAD_RESPONSE_FROM_AUTHENTICATOR,
									new Object[] { x.getMessage(), x.getMessage() });
					return null;
				} catch (SecurityException x) {
					DefaultCalvaTorApplication.Log(
							Log.ERROR,
							TAG,
							context.getString(R.string.error_exception, x.getMessage()),
							x);
					listener
							.onPostMessageRequired(
									Message.EXIT_AUTHENTICATOR_EXCEPTION_GETTING_OLD_AUTH_TOKEN,
									new Object[] {
											"Application has not been granted the correct Android permissions. Reinstall. Error:"
													+ x.getMessage(),
											"Application has not been granted the correct Android permissions. Reinstall. Error:"
													+ x.getMessage() });
					return null;
				}
			} catch (Exception x) {
				// Catches anything the specific handlers above miss, reports it silently through
				// the error reporter and returns null.
				DefaultCalvaTorApplication.Log(
						Log.ERROR,
						TAG,
						context.getString(R.string.error_exception, x.getMessage()),
						x);
				listener
						.onPostMessageRequired(
								Message.INFO_ERROR_MESSAGE_UNKNOWN_EXCEPTION_DURING_AUTH_TOKEN_PROCESSING,
								new Object[] { x.getMessage(), x.getMessage() });
				ErrorReporter.b()
						.handleSilentException(x, "getAuthToken:");
				return null;
			}

			try {
				// A null oauthResult throws NullPointerException here, which the catch below
				// reports as a bad authenticator response.
				final Intent oAuthIntent = (Intent) oauthResult
						.get("intent");
				// An intent means the user must first grant this app access to the account; the
				// caller receives it in the message and no token is returned.
				if (oAuthIntent != null) {
					if (DefaultCalvaTorApplication.loggingEnabled) {
						DefaultCalvaTorApplication.Log(
								Log.DEBUG,
								TAG,
								"account manager returned intent:"
										+ oAuthIntent.toString());
					}
					listener
							.onPostMessageRequired(
									Message.EXIT_USER_NEEDS_TO_CONFIRM_ACCOUNT_ACCESS,
									new Object[] { oAuthIntent });
					return null;
				}
			} catch (NullPointerException x) {
				DefaultCalvaTorApplication.Log(
						Log.ERROR,
						TAG,
						context.getString(R.string.error_exception, x.getMessage()),
						x);
				listener
						.onPostMessageRequired(
								Message.INFO_ERROR_MESSAGE_BAD_RESPONSE_FROM_AUTHENTICATOR,
								new Object[] { x.getMessage(), x.getMessage() });
				return null;
			}
			// May be null if the Bundle lacks "authtoken"; the sync call below receives it as is.
			result = oauthResult.getString("authtoken");

			if (DefaultCalvaTorApplication.loggingEnabled) {
				DefaultCalvaTorApplication.Log(
						Log.DEBUG,
						TAG,
						context.getString(
								R.string.log_stored_value,
								result == null ? "null" : "(hidden)"));
			}
			// Age of the last login in milliseconds; after the seven-day reset above "lastLogin"
			// is 0, so this is large and the refresh branch runs.
			long lastLogin = System.currentTimeMillis()
					- prefs
							.getLong(
									"lastLogin",
									0);
			if (DefaultCalvaTorApplication.loggingEnabled) {
				DefaultCalvaTorApplication.Log(
						Log.DEBUG,
						TAG,
						"last login is this old:"
								+ lastLogin);
			}
			// 1036800000 ms is twelve days. Past that, setUserData is called and a token is
			// fetched again with the blocking call.
			if (lastLogin > 1036800000L) {
				if (DefaultCalvaTorApplication.loggingEnabled) {
					DefaultCalvaTorApplication
							.Log(
									Log.DEBUG,
									TAG,
									"account manager last login is too old");
				}
				try {
					// Any failure here stops the refresh and returns null, so no new token is
					// requested.
					accountManager.setUserData(
							"com.google",
							result);
					if (DefaultCalvaTorApplication.loggingEnabled) {
						DefaultCalvaTorApplication
								.Log(
										Log.DEBUG,
										TAG,
										"invalidated previous token.");
					}
				} catch (Exception e) {
					DefaultCalvaTorApplication
							.Log(
									Log.ERROR,
									TAG,
									"error attempting to invalidate old auth token:"
											+ e.getMessage(),
									e);
					listener
							.onPostMessageRequired(
									Message.EXIT_ERROR_WHILE_INVALIDATING_OLD_AUTH_TOKEN,
									new Object[] { e.getMessage(), e.getMessage() });
					ErrorReporter
							.b()
							.handleSilentException(
									e,
									"invalidateAuthToken");
					return null;
				}
				if (DefaultCalvaTorApplication.loggingEnabled) {
					DefaultCalvaTorApplication.Log(
							Log.DEBUG,
							TAG,
							"attempting to get new token");
				}
				try {
					// Blocking request for the same account and token type as the asynchronous
					// call.
					result = accountManager
							.getAuthToken(
									foundAccount,
									TOKEN_TYPE_CHROMIUMSYNC);
					if (DefaultCalvaTorApplication.loggingEnabled) {
						DefaultCalvaTorApplication.Log(
								Log.DEBUG,
								TAG,
								"got new temp token:"
										+ (result != null));
					}
					// A null token is turned into OperationCanceledException so that it is handled
					// by the same catch as a real cancellation.
					if (result == null) {
						throw new OperationCanceledException(
								"received null during blocking auth token");
					}
					// Only the refreshed token is cached; "lastLogin" is not written in this
					// method.
					prefs.put(
							"lsidAuth",
							result);
				} catch (OperationCanceledException x) {
					DefaultCalvaTorApplication
							.Log(
									Log.ERROR,
									TAG,
									"OperationCanceledException attempting to retrieve new auth token(2):"
											+ x.getMessage(),
									x);
					listener
							.onPostMessageRequired(
									Message.EXIT_AUTHENTICATOR_CANCELLED_DURING_GET_NEW_AUTH_TOKEN,
									new Object[] { x.getMessage(), x.getMessage() });
					return null;
				} catch (AuthenticatorException x) {
					DefaultCalvaTorApplication
							.Log(
									Log.ERROR,
									TAG,
									"AuthenticatorException attempting to retrieve new auth token(2):"
											+ x.getMessage(),
									x);
					listener
							.onPostMessageRequired(
									Message.EXIT_AUTHENTICATOR_EXCEPTION_GETTING_NEW_AUTH_TOKEN,
									new Object[] { x.getMessage(), x.getMessage() });
					return null;
				} catch (IOException x) {
					DefaultCalvaTorApplication
							.Log(
									Log.ERROR,
									TAG,
									"IOException attempting to retrieve new auth token(2):"
											+ x.getMessage()
											+ ". Is there an internet connection?",
									x);
					listener
							.onPostMessageRequired(
									Message.EXIT_NETWORK_ERROR_GETTING_NEW_AUTH_TOKEN,
									new Object[] { "Is there an internet connection? "
											+ x.getMessage(),
											x.getMessage() });
					return null;
				} catch (IllegalStateException x) {
					DefaultCalvaTorApplication
							.Log(
									Log.ERROR,
									TAG,
									"IllegalStateException attempting to retrieve new auth token(2):"
											+ x.getMessage(),
									x);
					listener
							.onPostMessageRequired(
									Message.EXIT_AUTHENTICATOR_EXCEPTION_GETTING_NEW_AUTH_TOKEN,
									new Object[] { x.getMessage(), x.getMessage() });
					return null;
				} catch (Exception x) {
					DefaultCalvaTorApplication
							.Log(
									Log.ERROR,
									TAG,
									context.getString(
											R.string.error_exception,
											x.getMessage()),
									x);
					listener
							.onPostMessageRequired(
									Message.INFO_ERROR_MESSAGE_UNKNOWN_EXCEPTION_DURING_AUTH_TOKEN_PROCESSING,
									new Object[] { x.getMessage(), x.getMessage() });
					ErrorReporter
							.b()
							.handleSilentException(x, "blockingGetAuthToken");
					return null;
				}
			} else {
				// In this branch the token from the asynchronous call is used as is and is not
				// written to "lsidAuth".
				if (DefaultCalvaTorApplication.loggingEnabled) {
					DefaultCalvaTorApplication.Log(
							Log.DEBUG,
							TAG,
							"reusing existing lsid");
				}
			}
			if (DefaultCalvaTorApplication.loggingEnabled) {
				DefaultCalvaTorApplication.Log(
						Log.DEBUG,
						TAG,
						"authenticating user");
			}
			Bundle authResult = null;
			try {
				// The new token is checked against sync before it is returned; an
				// AuthenticateException here ends with null, unlike the cached-token path, which
				// retries.
				authResult = ChromeSyncUtils.authenticate(
						context,
						result,
						this,
						listener);
			} catch (AuthenticateException e) {
				DefaultCalvaTorApplication
						.Log(
								Log.ERROR,
								TAG,
								"error during authenticate to sync");
				listener
						.onPostMessageRequired(
								Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_AUTHENTICATING_WITH_SYNC);
				return null;
			}
			// An "e" key marks a failed sync login, so null is returned instead of the token.
			if (authResult.containsKey("e")) {
				result = null;
			}
			return result;
		} catch (Exception e) {
			// Outer catch for anything not handled above in the fetch path, reported with the
			// sync-engine message.
			DefaultCalvaTorApplication.Log(
					Log.ERROR,
					TAG,
					context.getString(R.string.error_exception, e.getMessage()),
					e);
			listener
					.onPostMessageRequired(
							Message.INFO_ERROR_MESSAGE_UNKNOWN_EXCEPTION_DURING_CONNECT_SYNC_ENGINE,
							new Object[] { e.getMessage(), e.getMessage() });
			ErrorReporter.b()
					.handleSilentException(e, "main");
			return null;
		}
	}

	@Override
	public final void clearStoredToken(Context context) {
		// Stores an empty string rather than removing the key; every reader here treats "" as no
		// token.
		getPreferences(context, TAG)
				.put(
						"lsidAuth",
						"");
	}

	@Override
	public final void logout(Context context) {
		// Removing "accountPref" afterwards makes getAuthOptions report "a" false until an account
		// is selected again.
		clearStoredToken(context);
		getPreferences(context, TAG)
				.remove("accountPref");
	}

	@Override
	public final boolean isAuthenticated() {
		// Returns true regardless of any stored token or account.
		return true;
	}
}
