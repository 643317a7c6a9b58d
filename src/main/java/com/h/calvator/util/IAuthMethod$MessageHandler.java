package com.h.calvator.util;

import android.content.Context;

public abstract class IAuthMethod$MessageHandler extends GenericMessageHandler {
    // Creates the preferences on first use and reuses them afterwards.
    protected final CalvaTorSharedPreferences getPreferences(Context context, String tag) {
      if (prefs == null)
        prefs = new CalvaTorSharedPreferences(context, tag);
      return prefs;
    }

    CalvaTorSharedPreferences prefs;

  }
