/*
 * Implements IAuthMethod under the account type clientlogin without granting anything. Every
 * status query returns false, every token or options query returns null, and logout and
 * clearStoredToken are empty. Its only side effect is the debug log line that isAvailable writes
 * when logging is on.
 */
package com.h.calvator.util.impl;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.util.IAuthMethod;

/**
 * A placeholder method. It always reports not authenticated, disabled and unavailable. Options and
 * tokens are always null, and logout and clearStoredToken do nothing.
 */
public class AuthMethodClientLogin extends IAuthMethod.MessageHandler implements IAuthMethod {

    private static final String logTag = AuthMethodClientLogin.class.getSimpleName();

    @Override
    public final boolean isAuthenticated() {
        return false;
    }

    @Override
    public final String getAccountType() {
        // The account type is the only non-null value this method set returns.
        return "clientlogin";
    }

    @Override
    public final Bundle getAuthOptions(Context context) {
        return null;
    }

    @Override
    public final String getAuthorizationToken(Context context) {
        return null;
    }

    @Override
    public final boolean isEnabled(Context context) {
        return false;
    }

    @Override
    public final boolean isAvailable(Context context) {
        // The message is logged only when the application's loggingEnabled flag is set; the result
        // is false either way.
        if (DefaultCalvaTorApplication.loggingEnabled) {
            DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "no permissions available for this auth method");
        }
        return false;
    }

    @Override
    public final String getSessionToken(String authToken) {
        return null;
    }

    @Override
    public final void logout(Context context) {

    }

    @Override
    public final void clearStoredToken(Context context) {
    }
}
