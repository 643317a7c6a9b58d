package com.h.calvator.util;

import com.calvator.AbstractChromeSyncHelper;
public class GenericMessageHandler {
  protected GenericMessageHandler.OnPostMessageRequiredListener listener;

  public final void setOnPostMessageRequiredListener(
      GenericMessageHandler.OnPostMessageRequiredListener listener) {
    this.listener = listener;
  }

public interface OnPostMessageRequiredListener {
    public void onPostMessage(AbstractChromeSyncHelper.Message msg);
    public void onPostMessageWithArgs(AbstractChromeSyncHelper.Message msg, Object[] args);
  }
}
