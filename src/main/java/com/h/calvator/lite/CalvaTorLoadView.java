package com.h.calvator.lite;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.calvator.AbstractCalvaTor;
import com.calvator.AbstractCalvaTorLoadView;

/**
 * Loads the lite main list. The handler passed in is the activity's ad handler; loading does not
 * use it.
 */
final class CalvaTorLoadView extends AbstractCalvaTorLoadView {

  /** Loads the folder whose id the extras hold under "id". */
  CalvaTorLoadView(final Activity activity, final AbstractCalvaTor bookmarks, final Bundle extras,
      final Handler handler) {
    super(activity, bookmarks, extras);
  }

  /** Loads the home folder, or the top folders when none is set. */
  CalvaTorLoadView(final Activity activity, final AbstractCalvaTor bookmarks,
      final Handler handler) {
    super(activity, bookmarks);
  }
}
