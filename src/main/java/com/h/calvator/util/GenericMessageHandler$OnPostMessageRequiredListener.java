package com.h.calvator.util;

import com.calvator.AbstractChromeSyncHelper$Message;

public interface GenericMessageHandler$OnPostMessageRequiredListener {
    public void onPostMessage(AbstractChromeSyncHelper$Message msg);
    public void onPostMessageWithArgs(AbstractChromeSyncHelper$Message msg, Object[] args);
  }
