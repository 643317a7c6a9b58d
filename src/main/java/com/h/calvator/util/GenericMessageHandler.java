package com.h.calvator.util;

import com.calvator.AbstractChromeSyncHelper;

public class GenericMessageHandler {
  protected GenericMessageHandler.OnPostMessageRequiredListener listener;

  public final void setOnPostMessageRequiredListener(
      GenericMessageHandler.OnPostMessageRequiredListener listener) {
    this.listener = listener;
  }

  public interface OnPostMessageRequiredListener {
    public void onPostMessageRequired(AbstractChromeSyncHelper.Message msg);
    public void onPostMessageRequired(AbstractChromeSyncHelper.Message msg, Object[] args);
  }
}
