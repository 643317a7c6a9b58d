/*
 * Shows a dialog of sync statistics and database counts, filled in by an async task. onPreExecute
 * inflates the content, sets each value view to the same placeholder and shows the dialog.
 * doInBackground reads stored preference values into fields, then queries the bookmark count, the
 * folder count and one meta value, and publishes each as a tag-value pair. onProgressUpdate writes
 * those pairs into the dialog as they arrive, and onPostExecute formats the preference fields into
 * the remaining views. The fields are written on the background thread and read afterwards in
 * onPostExecute.
 */
package com.calvator;

import static com.calvator.DefaultCalvaTorApplication.Log;
import static com.calvator.DefaultCalvaTorApplication.loggingEnabled;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.h.calvator.lib.R;
import com.calvator.pres.CustomDialog$Builder;
import com.h.calvator.provider.AbstractSchema;
import com.h.calvator.provider.AbstractSchema.Bookmark;
import com.h.calvator.provider.AbstractSchema.Folder;
import com.h.calvator.provider.AbstractSchema.Meta;
import com.h.calvator.util.CancellableAsyncTask;
import com.h.calvator.util.CalvaTorSharedPreferences;

import java.text.NumberFormat;
import java.util.Date;

/**
 * This class queries the preferences and the DB for sync statistics and an accurate count of
 * placed bookmarks and folders.
 */
public class InfoDialog extends CancellableAsyncTask {

  public static final String TAG = InfoDialog.class.getSimpleName();
  private final Context context;
  /**
   * Set in onPreExecute; onProgressUpdate finds its views through the dialog rather than through
   * contentView.
   */
  private AlertDialog dialog;
  /**
   * A value of -1 read from preferences means "never". onPostExecute shows R.string.aR for any
   * negative time.
   */
  long lastSyncAttempt = 0;
  /**
   * As with lastSyncAttempt, a stored -1 means never and shows as R.string.aR.
   */
  long lastSuccessfulSyncAttempt = 0;
  long lastSyncObjectDate = 0;
  /**
   * Byte counters, default 0, shown through formatSize in onPostExecute.
   */
  long bytesIn = 0;
  long bytesOut = 0;
  long syncOperations = 0;
  /**
   * Milliseconds; shown as seconds in the locale's number format.
   */
  long cpuTimeUsed = 0;
  /**
   * True when the "bootstrap" key exists or the stored "lastEncryptedCount" is above 0.
   */
  boolean encrypted = false;
  /**
   * Its display row is hidden unless this value is positive.
   */
  long custPhraseTime = 0;
  /**
   * Inflated in onPreExecute and kept so onPostExecute can fill it.
   */
  private View contentView;

  public InfoDialog(final Context c) {
    context = c;
  }

  /**
   * Only reads preferences and counts in the background. Counts go out through publishProgress; the
   * other fields are shown later in onPostExecute.
   */
  @Override
  protected final Object doInBackground() {
    if (loggingEnabled) {
      Log(Log.DEBUG, TAG, R.string.er);
    }
    final CalvaTorSharedPreferences sharedPrefs = new CalvaTorSharedPreferences(context, TAG);
    lastSyncAttempt = sharedPrefs.getLong("lastSyncAttempt", -1);
    lastSuccessfulSyncAttempt = sharedPrefs.getLong(
        "lastSuccessfulSyncAttempt", -1);
    lastSyncObjectDate = sharedPrefs.getLong(
        "lastSyncObjectDate", -1);
    bytesIn = sharedPrefs.getLong("bytesInValue", 0);
    bytesOut = sharedPrefs.getLong("bytesOutValue", 0);
    syncOperations = sharedPrefs.getLong(
        "syncOperations", 0);
    cpuTimeUsed = sharedPrefs.getLong("cpuTimeUsed",
        0);
    encrypted = sharedPrefs.contains("bootstrap");
    if ( !encrypted) {
      encrypted = sharedPrefs.getInt(
          "lastEncryptedCount", 0) > 0;
    }
    custPhraseTime = sharedPrefs.getLong("custPhraseTime", 0);
    /*
     * Get count of bookmarks from db
     */
    long count = 0;
    // The count URI must return a row whose first column is the count; with no row the published
    // count stays 0.
    Cursor c = context.getContentResolver().query(Bookmark.getCountUri(context), null, null, null, null);
    if (c.moveToFirst()) {
      count = c.getLong(0);
      if (loggingEnabled) {
        Log(Log.DEBUG, TAG, context.getString(R.string.cP, count));
      }
    }
    c.close();
    // The tags "b", "f" and "t" must match those checked in onProgressUpdate.
    publishProgress(new String[] { "b", String.valueOf(count) });
    // Reset so an empty folder cursor publishes 0 rather than the bookmark count.
    count = 0;
    c = context.getContentResolver().query(Folder.getCountUri(context), null, null, null, null);
    if (c.moveToFirst()) {
      count = c.getLong(0);
      // One is subtracted only above one: a count of 5 shows 4, while 1 or 0 stays as it is.
      if (count > 1) {
        count -= 1;
      }
      if (loggingEnabled) {
        Log(Log.DEBUG, TAG, context.getString(R.string.cT, count));
      }
    }
    c.close();
    publishProgress(new String[] { "f", String.valueOf(count) });
    // Reads the value column of the meta row with this fixed name; if there is no such row the
    // empty string is published.
    c = context.getContentResolver().query(Meta.getContentUri(context), new String[] { "value" },
        "name=?", new String[] { "google_chrome_bookmarks" }, null);
    String url = "";
    if (c.moveToFirst()) {
      url = c.getString(0);
    }
    c.close();
    publishProgress(new String[] { "t", url });
    // onPostExecute ignores the result and reads the fields instead.
    return null;
  }

  @Override
  protected final void onPreExecute() {
    if (loggingEnabled) {
      Log(Log.DEBUG, TAG, R.string.er);
    }
    // Every value view starts with the same placeholder, so the dialog can be shown before the
    // background work finishes.
    contentView = LayoutInflater.from(context)
        .inflate(R.layout.c, null);
    ((TextView) contentView.findViewById(R.id.W))
        .setText(R.string.dc);
    ((TextView) contentView.findViewById(R.id.R))
        .setText(R.string.dc);
    ((TextView) contentView.findViewById(R.id.A))
        .setText(R.string.dc);
    ((TextView) contentView.findViewById(R.id.aD))
        .setText(R.string.dc);
    ((TextView) contentView.findViewById(R.id.x))
        .setText(R.string.dc);
    ((TextView) contentView.findViewById(R.id.aJ))
        .setText(R.string.dc);
    ((TextView) contentView.findViewById(R.id.D))
        .setText(R.string.dc);
    ((TextView) contentView.findViewById(R.id.j))
        .setText(R.string.dc);
    ((TextView) contentView.findViewById(R.id.f))
        .setText(R.string.dc);
    ((TextView) contentView.findViewById(R.id.ao))
        .setText(R.string.dc);
    ((TextView) contentView.findViewById(R.id.ay))
        .setText(R.string.dc);
    // The shown dialog is kept because onProgressUpdate looks its views up through it.
    dialog = new CustomDialog$Builder(context)
        .setWarningIcon()
        .setTitleResource(R.string.dZ)
        .setCustomView(contentView)
        .showSafely();
  }

  @Override
  protected final void onPostExecute(final Object result) {
    ((TextView) contentView.findViewById(R.id.W))
        .setText(String.valueOf(syncOperations));
    ((TextView) contentView.findViewById(R.id.R))
        .setText(DefaultCalvaTorApplication.formatSize(bytesOut));
    ((TextView) contentView.findViewById(R.id.A))
        .setText(DefaultCalvaTorApplication.formatSize(bytesIn));
    final TextView cpuView = (TextView) contentView.findViewById(R.id.aJ);
    final NumberFormat numberFormat = NumberFormat.getInstance(
        context.getResources().getConfiguration().locale);
    // cpu time is stored in milliseconds
    final double seconds = cpuTimeUsed / 1000.0;
    // Example: 2500 ms becomes 2.5 seconds, formatted for the device locale, so 2,5 where a comma
    // is the decimal separator, and placed into R.string.n.
    cpuView.setText(context.getString(R.string.n, numberFormat.format(seconds)));
    final TextView lastAttemptView = (TextView) contentView.findViewById(R.id.D);
    if (lastSyncAttempt < 0) {
      lastAttemptView.setText(R.string.aR);
    } else {
      final Date date = new Date();
      date.setTime(lastSyncAttempt);
      // Date.toString uses the default time zone and a fixed pattern, not the locale formatter
      // used for CPU time.
      lastAttemptView.setText(date.toString());
    }
    final TextView lastSuccessView = (TextView) contentView.findViewById(R.id.j);
    if (lastSuccessfulSyncAttempt < 0) {
      lastSuccessView.setText(R.string.aR);
    } else {
      final Date date = new Date();
      date.setTime(lastSuccessfulSyncAttempt);
      lastSuccessView.setText(date.toString());
    }
    final TextView lastObjectView = (TextView) contentView.findViewById(R.id.f);
    if (lastSyncObjectDate < 0) {
      lastObjectView.setText(R.string.aR);
    } else {
      final Date date = new Date();
      date.setTime(lastSyncObjectDate);
      lastObjectView.setText(date.toString());
    }
    final TextView encryptedView = (TextView) contentView.findViewById(R.id.ao);
    if (encrypted) {
      encryptedView.setText(R.string.D);
    } else {
      encryptedView.setText(R.string.aP);
    }
    // A zero or negative value hides the whole parent container of the value view, not only its
    // text.
    if (custPhraseTime > 0) {
      final TextView custPhraseView = (TextView) contentView.findViewById(R.id.ay);
      final Date date = new Date();
      date.setTime(custPhraseTime);
      custPhraseView.setText(date.toString());
    } else {
      ((View) contentView.findViewById(R.id.ay).getParent()).setVisibility(View.GONE);
    }
  }

  /**
   * Views are found through the dialog, so onPreExecute must have shown it first. Unknown tags are
   * ignored.
   */
  @Override
  protected final void onProgressUpdate(final Object... strings) {
    // The cast expects the values to be the two-element tag-value String[] that doInBackground
    // publishes.
    final String[] typeAndValue = (String[]) strings;
    final String type = typeAndValue[0];
    final String value = typeAndValue[1];
    TextView v;
    if ("b".equals(type)) {
      v = ((TextView) dialog.findViewById(R.id.aD));
    } else if ("f".equals(type)) {
      v = ((TextView) dialog.findViewById(R.id.x));
    } else {
      if ("t".equals(type)) {
        v = ((TextView) dialog.findViewById(R.id.a));
        // Long values are cut to 10 characters plus the total length: a 42-character value shows
        // its first ten characters followed by "... (42 total chars)".
        if (value.length() > 10) {
          v.setText(value.substring(0, 10) + "... (" + String.valueOf(value.length())
                  + " total chars)");
          return;
        }
      } else {
        return;
      }
    }
    v.setText(value);
  }
}
