package com.h.calvator.lite;

import android.app.Activity;
import android.os.Bundle;

import com.calvator.AbstractChromeSyncHandler;
import com.calvator.SyncProgressDialog;

/**
 * The app's UI handler for sync messages; AbstractChromeSyncHandler does all the work.
 */
public class ChromeSyncHandler extends AbstractChromeSyncHandler {

  public ChromeSyncHandler(SyncProgressDialog progressDialog, Activity activity, Bundle state) {
    super(progressDialog, activity, state);
  }
}
