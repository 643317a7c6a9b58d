package com.h.calvator.util;

import android.content.Context;

public interface IAccountManager {

  public java.lang.String getAuthToken(android.accounts.Account account,
                                       java.lang.String authTokenType) 
      throws android.accounts.AuthenticatorException, android.accounts.OperationCanceledException, 
      java.io.IOException;

  public android.accounts.Account[] getAccountsByType(java.lang.String type);

  public android.accounts.AccountManagerFuture getAuthTokenAsync(android.accounts.Account account,
                                         java.lang.String authTokenType);

  public void init(Context context);

  public void setUserData(String key, String value);
}
