package com.h.calvator.util;

public class GenericMessageHandler {
  protected GenericMessageHandler$OnPostMessageRequiredListener listener;

  public final void setOnPostMessageRequiredListener(
      GenericMessageHandler$OnPostMessageRequiredListener listener) {
    this.listener = listener;
  }
}
