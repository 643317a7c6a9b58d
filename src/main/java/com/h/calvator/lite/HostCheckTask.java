package com.h.calvator.lite;

import android.os.AsyncTask;
import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;

final class HostCheckTask extends AsyncTask {

  final AdRefreshHandler owner;

  HostCheckTask(final AdRefreshHandler owner) {
    this.owner = owner;
  }

  @Override
  protected final Object doInBackground(final Object[] args) {
    return checkHosts();
  };

  private Void checkHosts() {

    boolean showh_ad = false;

    // fallback to h-ad if something's being blocked
    try {
      owner.marks.handler.sendEmptyMessageDelayed(7, 2000);
      final String[] hosts = CalvaTor.AD_HOSTS;
      for (final String host : hosts) {
        final InetAddress address = InetAddress.getByName(host);
        // The first loopback answer is enough, so the loop stops there.
        if ("127.0.0.1".equals(address.getHostAddress())) {
          showh_ad = true;
          if (CalvaTorApplication.loggingEnabled) {
            CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, "set showH_ad to true (a):" + host);
          }
          break;
        }
      }
    } catch (final UnknownHostException e) {
      // A failed lookup counts as blocked only when the task was not cancelled.
      if (!isCancelled()) {
        showh_ad = true;
        if (CalvaTorApplication.loggingEnabled) {
          CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, "set showH_ad to true (b)");
        }
      } else {
        showh_ad = false;
      }
    }
    owner.marks.handler.removeMessages(7);
    // Cancellation by case 7 means the handler has already chosen, so nothing is posted.
    if (!isCancelled()) {
      if (showh_ad) {
        owner.marks.handler.sendEmptyMessage(2);
      } else {
        owner.marks.handler.sendEmptyMessage(3);
      }
    } else if (CalvaTorApplication.loggingEnabled) {
      CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, "aborting");
    }
    return null;
  }
}
