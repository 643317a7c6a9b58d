/*
 * Forwards message requests to AbstractChromeSyncHelper exactly as SyncHelperMessageListener does:
 * postMessageToHandler for a bare message, sendMessage when an argument array comes with it.
 */
package com.calvator;

import com.h.calvator.util.GenericMessageHandler;
import com.calvator.AbstractChromeSyncHelper.Message;
import com.h.calvator.util.GenericMessageHandler.OnPostMessageRequiredListener;

final class SyncHelperPostListener implements OnPostMessageRequiredListener {
  final AbstractChromeSyncHelper helper;

  SyncHelperPostListener(AbstractChromeSyncHelper paramHelper) {
    super();
    helper = paramHelper;
  }

  @Override
  public final void onPostMessageRequired(Message message) {
    helper.postMessageToHandler(message);
  }

  @Override
  public final void onPostMessageRequired(Message message, Object[] messageArgs) {
    helper.sendMessage(message, messageArgs);
  }
}
