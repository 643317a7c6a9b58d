/*
 * Runs the second phase of a sync on the helper's looper thread, driven by message codes. 56
 * registers the default specifics handlers and commits local changes; 99 carries an lsid and
 * bundle and calls syncPart2; any other code is reported as a failure. Every path except 98 ends
 * by posting 98, which waits for helper.messageHandler to drain its 9878 messages, quits
 * helper.looper and calls helper.onSyncFinished.
 */
package com.h.calvator.lite;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.calvator.AbstractChromeSyncHelper;
import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.util.ISpecificsHandler;

import java.util.Collection;

final class SyncMessageHandler extends Handler {

  /**
   * Both come from the last 99 message; lsid is replaced by a fresh token after a 401.
   */
  private Bundle syncBundle;
  private String lsid;
  final ChromeSyncHelper helper;

  SyncMessageHandler(final ChromeSyncHelper helper) {
    this.helper = helper;
  }

  @Override
  public final void handleMessage(final Message msg) {
    if (DefaultCalvaTorApplication.loggingEnabled) {
      DefaultCalvaTorApplication.Log(Log.DEBUG, helper.TAG4,
          helper.context.getString(R.string.ALERT_MESSAGE33) + " thread:"
              + getLooper().getThread().getId()
              + ", what:" + msg.what + ", arg1:" + msg.arg1 + ", arg2:" + msg.arg2);
    }
    // Status from syncPart2: 0 means success, 401 is treated as expired credentials, and anything
    // else is a general failure.
    int result;

    // peekData returns null when the message has no data, so a 99 without a bundle falls to the
    // final branch and is reported as a failure.
    final Bundle bundle = msg.peekData();
    if (msg.what == 56) {
      helper.registerDefaultHandlers();

      for (final ISpecificsHandler handler : (Collection<ISpecificsHandler>) helper.specificsHandlers) {
        if (DefaultCalvaTorApplication.loggingEnabled) {
          DefaultCalvaTorApplication.Log(Log.DEBUG, helper.TAG4, handler.getName() + " registered");
        }
      }

      helper.commitLocalChanges();

      helper.postMessageToHandler(AbstractChromeSyncHelper.Message.EXIT_FINISHED);
      sendEmptyMessage(98);

    } else if ((msg.what == 99) && (bundle != null)) {
      lsid = bundle.getString("lsid");
      syncBundle = bundle.getBundle("bundle");

      if (DefaultCalvaTorApplication.loggingEnabled) {
        DefaultCalvaTorApplication.Log(Log.DEBUG, helper.TAG4, helper.context.getString(R.string.status_bar_network_info, lsid));
      }

      // If sync is no longer active, the work is skipped and the thread shuts down.
      if (!AbstractChromeSyncHelper.active.get()) {
        if (DefaultCalvaTorApplication.loggingEnabled) {
          DefaultCalvaTorApplication.Log(Log.DEBUG, helper.TAG4, R.string.JSON_ERROR);
        }
        sendEmptyMessage(98);

      } else {
        if (DefaultCalvaTorApplication.loggingEnabled) {
          DefaultCalvaTorApplication.Log(Log.DEBUG, helper.TAG4, "c");
        }

        result = helper.syncPart2(lsid, syncBundle, "syncPart2", helper.maxCommitBatchSize);

        if (result == 0) {
          if (DefaultCalvaTorApplication.loggingEnabled) {
            DefaultCalvaTorApplication.Log(Log.DEBUG, helper.TAG4, R.string.bookmark_upload_status_uploaded);
          }
          final long now = System.currentTimeMillis();
          // lastLogin is the finish time, and lastSuccessfulSyncAttempt is helper.syncStartTime,
          // when the attempt began.
          helper.prefs.put("lastLogin", now);
          helper.prefs.put("lastSuccessfulSyncAttempt", helper.syncStartTime);

        } else if (result == 401) {
          // password has expired?
          if (DefaultCalvaTorApplication.loggingEnabled) {
            DefaultCalvaTorApplication.Log(Log.DEBUG, helper.TAG4,
                "assuming password has expired");
          }

          // Exactly one retry: the old token and lastLogin are cleared, a new token is fetched,
          // and a second 401 logs out and reports the account as revoked.
          lsid = "";

          helper.prefs.put("lastLogin", 0L);

          helper.authMethod.clearStoredToken(helper.context);

          // get a new lsid
          lsid = helper.authMethod.getAuthorizationToken(helper.context);

          if ((lsid == null) || (lsid.length() == 0)) {
            if (DefaultCalvaTorApplication.loggingEnabled) {
              DefaultCalvaTorApplication.Log(Log.DEBUG, helper.TAG4, "empty lsid returned");
            }
            helper.postMessageToHandler(AbstractChromeSyncHelper.Message.IGNORE_ERROR_MESSAGE);
            helper.postMessageToHandler(AbstractChromeSyncHelper.Message.EXIT_FINISHED);
            sendEmptyMessage(98);
            // Returning here keeps the shared 98 below from being posted a second time.
            return;
          }

          result = helper.syncPart2(lsid, syncBundle, "syncPart2",
              helper.maxCommitBatchSize);

          if (result == 0) {
            if (DefaultCalvaTorApplication.loggingEnabled) {
              DefaultCalvaTorApplication.Log(Log.DEBUG, helper.TAG4, R.string.bookmark_upload_status_uploaded);
            }
            final long now = System.currentTimeMillis();
            helper.prefs.put("lastLogin", now);
            helper.prefs.put("lastSuccessfulSyncAttempt", helper.syncStartTime);

          } else {
            if (result == 401) {

              helper.authMethod.logout(helper.context);

              helper.postMessageToHandler(AbstractChromeSyncHelper.Message.ERROR_ACCOUNT_REVOKED);
              helper.postMessageToHandler(AbstractChromeSyncHelper.Message.IGNORE_ERROR_MESSAGE);
              helper.postMessageToHandler(AbstractChromeSyncHelper.Message.EXIT_FINISHED);

            }else {
              helper.postMessageToHandler(AbstractChromeSyncHelper.Message.IGNORE_ERROR_MESSAGE);

              helper.postMessageToHandler(AbstractChromeSyncHelper.Message.EXIT_FINISHED);
            }
          }

        } else {
          helper.postMessageToHandler(AbstractChromeSyncHelper.Message.IGNORE_ERROR_MESSAGE);
          helper.postMessageToHandler(AbstractChromeSyncHelper.Message.EXIT_FINISHED);
        }

        sendEmptyMessage(98);
      }
    } else if (msg.what == 98) {
      if (DefaultCalvaTorApplication.loggingEnabled) {
        DefaultCalvaTorApplication.Log(Log.DEBUG, helper.TAG4,
            "quitting looper on thread " + helper.looper.getThread().getId());
      }

      // kill the thread once all pending messages have been processed
      while (helper.messageHandler.hasMessages(9878)) {
        if (DefaultCalvaTorApplication.loggingEnabled) {
          DefaultCalvaTorApplication.Log(Log.WARN, helper.TAG4, "pending messages - waiting...");
        }

        try {
          Thread.sleep(250);
        } catch (final InterruptedException e) {
          //safe to ignore
        }
      }
      // The looper is quit before onSyncFinished runs, so no later message to this handler is
      // processed.
      helper.looper.quit();
      helper.onSyncFinished();

    } else {
      if (DefaultCalvaTorApplication.loggingEnabled) {
        DefaultCalvaTorApplication.Log(Log.DEBUG, helper.TAG4,
            helper.context.getString(R.string.bookmark_upload_status_failed, 2, msg.arg2));
      }

      if (!AbstractChromeSyncHelper.active.get()) {
        if (DefaultCalvaTorApplication.loggingEnabled) {
          DefaultCalvaTorApplication.Log(Log.DEBUG, helper.TAG4, R.string.JSON_ERROR);
        }
        sendEmptyMessage(98);

      } else {
        // The error text joins the codes as arg1_arg2_what; arg1 3, arg2 500 and what 7 give
        // "3_500_7".
        helper.sendMessage(AbstractChromeSyncHelper.Message.INFO_ERROR_UNABLE_TO_CONTACT_SYNC_ENGINE,
            new Object[] { "", msg.arg1 + "_" + msg.arg2 + "_" + msg.what });

        if (DefaultCalvaTorApplication.loggingEnabled) {
          DefaultCalvaTorApplication.Log(Log.DEBUG, helper.TAG4, "sending request to quit looper");
        }
        sendEmptyMessage(98);
      }
    }
  }
}
