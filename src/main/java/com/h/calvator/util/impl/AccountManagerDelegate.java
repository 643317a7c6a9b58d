/*
 * Wraps the platform AccountManager behind IAccountManager. init must run first, because every
 * other method calls the manager stored there and the field is null until then.
 */
package com.h.calvator.util.impl;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;

import com.h.calvator.util.IAccountManager;

import java.io.IOException;

public class AccountManagerDelegate implements IAccountManager {

    private AccountManager accountManager;
    
    @Override
    public final void init(Context context) {
        this.accountManager = AccountManager.get(context);        
    }
    
    @Override
    public final Account[] getAccountsByType(String accountType) {
        return accountManager.getAccountsByType(accountType);
    }

    @Override
    public final void setUserData(String authToken, String accountType) {
        // Despite its name, this passes its arguments to invalidateAuthToken, dropping the cached
        // token so that a later request fetches a new one.
        accountManager.invalidateAuthToken(authToken, accountType);
    }

    @Override
    public final String getAuthToken(Account account, String accountType) throws AuthenticatorException, OperationCanceledException, IOException {
        // Blocks the calling thread until the token arrives; passing true asks the manager to
        // notify the user if authentication fails.
        return accountManager.blockingGetAuthToken(account, accountType, true);
    }

    @Override
    public final AccountManagerFuture getAuthTokenAsync(Account account, String accountType) {
        // Starts the request without notifying on failure and with no callback or handler, so the
        // result is read only from the returned future.
        return accountManager.getAuthToken(account, accountType, false, null, null);
    }


}
