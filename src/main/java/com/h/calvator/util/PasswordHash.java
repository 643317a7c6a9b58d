/*
 * Runs key setup from a password as a CancellableAsyncTask. On the worker thread, bootstrap has a
 * Cryptographer create its Nigori, set the passphrase, derive the encryption and MAC keys and
 * commit. It then loads the stored cryptographer, encrypts its key bag and saves it base64-encoded
 * under "bootstrap" in the task's preferences. The failed flag carries the outcome to
 * onPostExecute. When an activity is given, onPreExecute shows a horizontal progress dialog that
 * each publishProgress call advances by one.
 */
package com.h.calvator.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.protobuf.ExtensionRegistryLite;
import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;
import com.calvator.pres.CustomDialog$Builder;

public class PasswordHash extends CancellableAsyncTask {
	private static final String TAG = PasswordHash.class.getSimpleName();

	private Cryptographer cryptographer;
	private ProgressDialog progressDialog;

	/**
	 * Set by bootstrap: false only after the key bag is saved, and true on any exception or when
	 * loading returns no cryptographer.
	 */
	public boolean failed;

	private CharSequence password;
	private Context context;
	private Activity activity;
	private boolean isNew;

	private CalvaTorSharedPreferences preferences;

	@Override
	protected final Object doInBackground() {
		return bootstrap();
	}

	@Override
	protected final void onProgressUpdate(Object... values) {
		// progressDialog exists only when an activity was passed, and publishProgress is called
		// only in that case.
		this.progressDialog.incrementProgressBy(1);
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (DefaultCalvaTorApplication.loggingEnabled) {
			DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, failed + "");
		}
		// With an activity, the dialog is closed and the user then sees either a warning or the
		// activity finishing with RESULT_OK.
		if (this.activity != null) {
			if (this.progressDialog != null) {
				try {
					this.progressDialog.dismiss();
				} catch (Exception e) {
				}
			}
			if (failed) {
				// The message text depends on whether a new password was being set.
				new CustomDialog$Builder(activity).setWarningTitleAndIcon()
						.setMessageFromString(isNew ? R.string.bf : R.string.cb)
						.setPositiveButtonResource(R.string.cy, new DialogDismissListener(this)).showSafely();
			} else {
				this.activity.setResult(Activity.RESULT_OK);
				this.activity.finish();
			}
		} else {
			// Without an activity there is no UI to report a failure, so it is thrown instead.
			if (failed) {
				throw new RuntimeException("unable to decrypt");
			}
		}
	}

	@Override
	protected final void onPreExecute() {
		if (this.activity != null) {
			this.progressDialog = new ProgressDialog(activity);
			this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			this.progressDialog.setMessage(activity.getString(isNew ? R.string.dJ : R.string.bk));
			this.progressDialog.setCancelable(false);
			this.progressDialog.setInverseBackgroundForced(Utilities.readThemeFlag(activity));
			this.progressDialog.setIcon(R.drawable.b);
			// Seven steps are allowed for; bootstrap advances the bar by one per publishProgress
			// call.
			this.progressDialog.setMax(7);

			// Errors from showing the dialog are ignored so the task still runs.
			try {
				this.progressDialog.show();
			} catch (Exception e) {
			}
		}
	}

	public PasswordHash(Activity activity, Context context, Bundle bundle) {
		// Bundle key a holds the password and key b whether it is new; a missing password makes
		// bootstrap fail at its first use, which is caught and treated as a failure.
		this.password = bundle.getCharSequence("a");
		this.isNew = bundle.getBoolean("b");
		this.activity = activity;
		this.context = context;
	}

	private Void bootstrap() {
		this.cryptographer = new Cryptographer();
		try {
			if (DefaultCalvaTorApplication.loggingEnabled) {
				DefaultCalvaTorApplication.Log(Log.DEBUG, PasswordHash.TAG, R.string.dx);
			}
			if (this.activity != null) {
				// Progress and a 50 ms pause follow each step only when an activity shows the
				// dialog.
				publishProgress();
				Thread.sleep(50);
			}
			// Order matters: the Nigori is created before the passphrase and keys are set, and it
			// is committed only after both keys are derived.
			cryptographer.createNigori();
			// Each step takes the password's bytes in the platform default charset.
			cryptographer.setPassphrase(password.toString().getBytes());
			if (this.activity != null) {
				publishProgress();
				Thread.sleep(50);
			}
			cryptographer.deriveEncryptionKey(password.toString().getBytes());
			if (this.activity != null) {
				publishProgress();
				Thread.sleep(50);
			}
			cryptographer.deriveMacKey(password.toString().getBytes());
			if (this.activity != null) {
				publishProgress();
				Thread.sleep(50);
			}
			cryptographer.commitNigori();
			if (this.activity != null) {
				publishProgress();
				Thread.sleep(50);
			}
			ExtensionRegistryLite registry = ExtensionRegistryLite.newInstance();
			com.calvator.protobuf.Nigori.initialize();

			this.preferences = new CalvaTorSharedPreferences(this.context, TAG);

			// Replaces the local cryptographer with the one returned from loading; a null result
			// is treated as failure below.
			this.cryptographer = Utilities.loadCryptographer(registry, context.getContentResolver(), context,
					cryptographer);
			if (DefaultCalvaTorApplication.loggingEnabled) {
				DefaultCalvaTorApplication.Log(Log.DEBUG, PasswordHash.TAG, R.string.dy);
			}
			if (this.activity != null) {
				publishProgress();
			}
			if (cryptographer != null) {
				try {
					if (DefaultCalvaTorApplication.loggingEnabled) {
						DefaultCalvaTorApplication.Log(Log.DEBUG, PasswordHash.TAG, R.string.dv);
					}
					// Only this path sets failed to false, after the encoded key bag is written
					// and applied.
					byte[] encKeyBag = cryptographer.encryptKeyBag();
					if (DefaultCalvaTorApplication.loggingEnabled) {
						DefaultCalvaTorApplication.Log(Log.DEBUG, PasswordHash.TAG, Utilities.bytesToHex(encKeyBag));
					}
					String encodedString = Base64.encode(encKeyBag);
					if (DefaultCalvaTorApplication.loggingEnabled) {
						DefaultCalvaTorApplication.Log(Log.DEBUG, PasswordHash.TAG, encodedString);
					}
					SharedPreferences.Editor editPrefs = this.preferences.edit();
					editPrefs.putString("bootstrap", encodedString);
					Utilities.applyEditor(editPrefs);

					this.failed = false;
				} catch (Exception e) {
					if (DefaultCalvaTorApplication.loggingEnabled) {
						DefaultCalvaTorApplication.Log(Log.DEBUG, PasswordHash.TAG, e.getMessage(), e);
					}
					this.failed = true;
				}
			} else {
				if (DefaultCalvaTorApplication.loggingEnabled) {
					DefaultCalvaTorApplication.Log(Log.DEBUG, PasswordHash.TAG, R.string.dw);
				}
				this.failed = true;
			}
		} catch (Exception e) {
			if (DefaultCalvaTorApplication.loggingEnabled) {
				DefaultCalvaTorApplication.Log(Log.DEBUG, PasswordHash.TAG, e.getMessage(), e);
			}
			this.failed = true;
		}
		// The result is unused; the outcome is carried by failed, which any exception above sets
		// to true.
		return null;
	}
}
