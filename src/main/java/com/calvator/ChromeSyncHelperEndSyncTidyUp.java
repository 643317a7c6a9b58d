/*
 * Decides what to show the user after a sync finishes, based on result flags in the extras bundle.
 * Branches are tried in a fixed order: error dialog, account-grant confirmation, in-progress
 * toast, password request, encrypted-items dialog, enable-retry dialog, then the success path with
 * toasts, last-sync dialog and duplicate warning. Dialog work is posted to the UI thread through
 * helper runnables that receive this instance. The done callback runs at most once; branches that
 * post a dialog don't run it here.
 */
package com.calvator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication.RESOURCE_ID;
import com.h.calvator.lib.R;
import com.h.calvator.util.CalvaTorSharedPreferences;
import com.h.calvator.util.Utilities;

import java.util.IllegalFormatConversionException;
import java.util.UnknownFormatConversionException;

public class ChromeSyncHelperEndSyncTidyUp extends Object implements Runnable
{

	/**
	 * Read throughout run and also written, such as refresh flags and folder count, so later
	 * readers of the same bundle see them.
	 */
	Bundle extras;

	Activity activity;

	CalvaTorSharedPreferences prefs;
	
	private final static String logTag = ChromeSyncHelperEndSyncTidyUp.class.getSimpleName();
	
	/**
	 * Nulled after its first run, so it fires at most once however many paths call
	 * runDoneCallback.
	 */
	private Runnable doneCallback;

	public ChromeSyncHelperEndSyncTidyUp(Bundle b, Activity a, Runnable doneCallback)
	{
		extras = b;
		activity = a;
		prefs = new CalvaTorSharedPreferences(a, logTag);
		this.doneCallback = doneCallback;
	}
	
	/**
	 * Clearing the field after running makes repeated calls no-ops.
	 */
	final void runDoneCallback() {
		if (doneCallback != null) {
			doneCallback.run();
			doneCallback = null;
		}
	}

	/**
	 * The retry dialog's sync: the done callback first, then a new sync from the activity.
	 */
	final void startSync() {
		// The callback runs before the new sync starts; the cast throws ClassCastException unless
		// the activity is an AbstractCalvaTor.
		runDoneCallback();
		((AbstractCalvaTor) activity).runSync();
	}

	@Override
	public void run()
	{

		if(DefaultCalvaTorApplication.loggingEnabled){DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, R.string.er);}

		// Branch order sets priority: an error flag wins over every other flag, and the success
		// path runs only when none match.
		if(extras.getBoolean("acsh_error"))
		{
			Bundle b = extras.getBundle("acsh_error bun");
			String errorName = extras.getString("acsh_error name");
			
			String message = null;
			{
				// A non-positive id means no string resource carries this error name, so the raw
				// name becomes the message.
				int id = DefaultCalvaTorApplication.getResourceId(activity, RESOURCE_ID.STRING, errorName);
				if(id > 0)
					message = activity.getString(id);
				else
				{
					if(DefaultCalvaTorApplication.loggingEnabled){

						DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, activity.getString(R.string.en, errorName));

					}
					message = errorName;
				}
			}
			
			String extraText = null;
			// A non-empty "e1" string in the error bundle is appended to the message and
			// suppresses extra text; otherwise extraText comes from a resource named errorName
			// plus "_extra".
			if(b != null && b.getString("e1") != null && b.getString("e1").length() > 0)
				message += "\n\n" + b.getString("e1");
			else
			{
				int id = DefaultCalvaTorApplication.getResourceId(activity, RESOURCE_ID.STRING, errorName + "_extra");
				if(id > 0)
					extraText = activity.getString(id);
			}

			try
			{
				// Exceptions while posting are swallowed, and the done callback is not run in this
				// branch.
				activity.runOnUiThread(new ShowLayoutDialogRunnable(this, b, message, extraText));
			}catch (Exception e) {}

		}
		else if(extras.getBoolean("acsh_grant acc"))
		{

			// The value stored under this key must be an Intent, or the cast fails.
			final Intent intent = (Intent) extras.getParcelable("acsh_grant acc int");

			activity.runOnUiThread(new ConfirmIntentRunnable(this, intent));

			// Runs right after posting, not after the user answers the confirmation.
			runDoneCallback();
		}
		else if(extras.getBoolean("acsh_in prog"))
		{
			Utilities.showShortToast(activity, R.string.aT);
			runDoneCallback();
		}
		else if(extras.getBoolean("acsh_passw need") || extras.getBoolean("acsh_passp need") || extras.getBoolean("acsh_wrong passw") || extras.getBoolean("acsh_wrong passp"))
		{

			// With "z" set, an info dialog replaces launching the password activity.
			if(extras.getBoolean("z"))
			{

				activity.runOnUiThread(new InfoDialogRunnable(this));

			}
			else
			{

				Intent pi = new Intent(activity.getBaseContext(), PasswordRequestActivity.class);
				// True only for the password-needed flag, so passphrase and wrong-password cases
				// send false; "incorrect" is added for either wrong flag.
				pi.putExtra("password", extras.getBoolean("acsh_passw need"));
				if(extras.getBoolean("acsh_wrong passw") || extras.getBoolean("acsh_wrong passp"))
					pi.putExtra("incorrect", true);

				// The result returns to the activity with request code 21.
				activity.startActivityForResult(pi, 21);
				runDoneCallback();
			}

		}
		else if(prefs.getInt("lastEncryptedCount", 0) > 0)
		{
            // A screen refresh is requested only if the service hasn't already requested one; the
            // same check recurs below.
            if(!extras.getBoolean("acsh_serv req refr"))
			    extras.putBoolean("acsh_req scr ref", true);

			activity.runOnUiThread(new ErrorDialogRunnable(this));

		}
		else if(extras.getBoolean("acsh_need to enable"))	{
			activity.runOnUiThread(new RetryDialogRunnable(this));
		}
		else
		{

			extras.putInt("acsh_req fldr cnt", 0);

			extras.putBoolean("needToPromptForDecryptionKeys", false);

			// Setting "x" skips all last-sync messages and only requests a refresh.
			boolean bUpdateLastSyncDate = extras == null || !extras.getBoolean("x");
			// With "noDuplicateWarning" the ratio is forced to 0.0; otherwise 1.5 shows the
			// warning, while exactly 1.0 does not.
			double duplicateRatio = prefs.getBoolean("noDuplicateWarning", false) ? 0.0 : extras.getDouble("acsh_dd");
			boolean bShowDuplicateWarning = duplicateRatio > 1.0;

			if(bUpdateLastSyncDate)
			{

				if(prefs.getBoolean("firstTimeResults", false))
				{
					// Toasts are skipped when the duplicate warning will show.
					if(duplicateRatio <= 1.0)
					{

						long now = System.currentTimeMillis();
						long lastSyncObjectDate = prefs.getLong("lastSyncObjectDate", 0);

						if(DefaultCalvaTorApplication.loggingEnabled){DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "lastSyncObjectDate:" + lastSyncObjectDate);}
						
						CharSequence relativeTime = null;

						if(lastSyncObjectDate > 0)
						{
							// Integer division floors, so 36 hours gives 1; the value is only
							// logged.
							long numberOfDaysSinceLastSyncObject = (now - lastSyncObjectDate) / DateUtils.DAY_IN_MILLIS;
							if(DefaultCalvaTorApplication.loggingEnabled){DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "numberOfDaysSinceLastSyncObject:" + numberOfDaysSinceLastSyncObject);}
							try	{
								// Format exceptions below leave relativeTime null.
								relativeTime = DateUtils.getRelativeDateTimeString(activity, 
										lastSyncObjectDate, DateUtils.SECOND_IN_MILLIS*10, 
										DateUtils.DAY_IN_MILLIS, 
										6);
							}
							catch (java.util.UnknownFormatConversionException e){
								// relativeTime stays null when the date can't be formatted
							}
							catch (java.util.IllegalFormatConversionException e){
								// relativeTime stays null when the date can't be formatted
							}
						}

						if(DefaultCalvaTorApplication.loggingEnabled){DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "a:" + extras.getBoolean("acsh_error") + ", b:" + extras.getBoolean("acsh_found some") + ", c:" + extras.getBoolean("acsh_nuffin"));}
						
						if(!extras.getBoolean("acsh_error"))
						{
							// The message is built even when relativeTime is null.
							if(extras.getBoolean("acsh_found some") || !extras.getBoolean("acsh_nuffin"))
							{
								Utilities.showToastOnUiThread(activity, activity.getString(R.string.eH,
										relativeTime), true);
                                if(!extras.getBoolean("acsh_serv req refr"))
                                    extras.putBoolean("acsh_req scr ref", true);
							}
							else if(extras.getBoolean("acsh_nuffin"))
							{
								// Without a formatted time, a fixed short toast replaces the
								// formatted one.
								if(relativeTime == null)
									Utilities.showShortToast(activity, R.string.bi);
								else
									Utilities.showToastOnUiThread(activity, activity.getString(R.string.cE,
										relativeTime), true);
							}
						}

					}
				}
				else
				{



					// When "firstTimeResults" is not set, the dialog shows only if a last-sync
					// date is stored.
					long lastSyncObjectDate = prefs.getLong("lastSyncObjectDate", 0); 
					if(DefaultCalvaTorApplication.loggingEnabled){DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "lastSyncObjectDate:" + lastSyncObjectDate);}
					if(lastSyncObjectDate > 0){
						activity.runOnUiThread(new ShowLastSyncDialog(this, lastSyncObjectDate, prefs));
					}
					
					if(!extras.getBoolean("acsh_serv req refr"))
					    extras.putBoolean("acsh_req scr ref", true);

				}

			}
			else
			{

                if(!extras.getBoolean("acsh_serv req refr"))
                    extras.putBoolean("acsh_req scr ref", true);

			}

			// When the warning dialog is posted, the done callback is not run here.
			if (bShowDuplicateWarning) {
				ShowDuplicateWarning dialogRun = new ShowDuplicateWarning(this, duplicateRatio);
				activity.runOnUiThread(dialogRun); 
			} else {
				runDoneCallback();
			}
		}

	}

}
