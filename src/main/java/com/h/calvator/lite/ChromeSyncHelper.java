package com.h.calvator.lite;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Handler;

import com.calvator.AbstractChromeSyncHelper;
import com.h.calvator.lite.provider.DatabaseHelper;

/**
 * The app's sync helper: the app's database and the sync-thread handler for
 * AbstractChromeSyncHelper.
 */
public class ChromeSyncHelper extends AbstractChromeSyncHelper {
  final String TAG4 = ChromeSyncHelper.class.getSimpleName();

  public ChromeSyncHelper(Handler handler, Runnable finishCallback, Bundle bundle, Context context) {
    super(handler, finishCallback, bundle, context);
  }

  @Override
  protected SQLiteOpenHelper getDatabaseHelper(Context context) {
    return new DatabaseHelper(context);
  }

  @Override
  protected Handler createHandler() {
    return new SyncMessageHandler(this);
  }

  /** Called on the sync thread once its looper was told to quit. */
  void onSyncFinished() {
  }
}
