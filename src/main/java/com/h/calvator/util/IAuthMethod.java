package com.h.calvator.util;

import android.content.Context;
import android.os.Bundle;

public interface IAuthMethod {

  public Bundle getAuthOptions(Context context);

  public boolean isEnabled (Context context);

  public void clearStoredToken(Context context);

  public boolean isAuthenticated();

  public String getAuthorizationToken(Context context);

  public String getSessionToken(String serverUrl);

  public boolean isAvailable(Context context);

  public String getAccountType();

  public void setOnPostMessageRequiredListener(
      GenericMessageHandler.OnPostMessageRequiredListener listener);

  public void logout(Context context);

  public abstract class MessageHandler extends GenericMessageHandler {
    // Creates the preferences on first use and reuses them afterwards.
    protected final CalvaTorSharedPreferences getPreferences(Context context, String tag) {
      if (prefs == null)
        prefs = new CalvaTorSharedPreferences(context, tag);
      return prefs;
    }

    CalvaTorSharedPreferences prefs;

  }
}
