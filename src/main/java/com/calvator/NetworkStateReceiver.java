package com.calvator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.util.Log;

import com.h.calvator.lib.R;

final class NetworkStateReceiver extends BroadcastReceiver {
  /** The surrounding parent sync helper instance. */
  final AbstractChromeSyncHelper helper;
  private static int[] stateOrdinalMap = null;
  private final boolean wifiOnly;

  /**
   * Constructor taking in the parent AbstractChromeSyncHelper reference.
   * <p>
   * This is basically a state listener for determining whether we're on a network connection to the
   * Internet.
   * </p>
   * 
   * @param paramHelper
   *          The outer-class AbstractChromeSyncHelper instance
   * @param paramWifiOnly
   *          Whether only Wi-Fi, WiMAX or Ethernet connections (or an unknown type) count as connected
   */
  NetworkStateReceiver(AbstractChromeSyncHelper paramHelper, boolean paramWifiOnly) {
    super();
    helper = paramHelper;
    wifiOnly = paramWifiOnly;
  }

  /**
   * Maps each State ordinal to a fixed case number, so the switch does not depend on enum order. A
   * constant missing at runtime throws NoSuchFieldError and keeps 0, which falls to default.
   */
  private static int[] getStateOrdinalMap() {
    if (stateOrdinalMap == null) {
      stateOrdinalMap = new int[State.values().length];
      try {
        stateOrdinalMap[State.CONNECTED.ordinal()] = 1;
      } catch (NoSuchFieldError ignore) {
      }
      try {
        stateOrdinalMap[State.CONNECTING.ordinal()] = 2;
      } catch (NoSuchFieldError ignore) {
      }
      try {
        stateOrdinalMap[State.DISCONNECTED.ordinal()] = 3;
      } catch (NoSuchFieldError ignore) {
      }
      try {
        stateOrdinalMap[State.DISCONNECTING.ordinal()] = 4;
      } catch (NoSuchFieldError ignore) {
      }
      try {
        stateOrdinalMap[State.SUSPENDED.ordinal()] = 5;
      } catch (NoSuchFieldError ignore) {
      }
      try {
        stateOrdinalMap[State.UNKNOWN.ordinal()] = 6;
      } catch (NoSuchFieldError ignore) {
      }
    }
    return stateOrdinalMap;
  }

  /**
   * Method is invoked whenever a network state change occurs, and updates whether we're connected.
   * 
   * @param context
   *          The parent context
   * @param intent
   *          The Intent that the network change event came in on
   */
  @Override
  public final void onReceive(Context context, Intent intent) {
    // With no networkInfo extra, the state is UNKNOWN with type -1, which changes nothing.
    final NetworkInfo info = (NetworkInfo) intent.getParcelableExtra("networkInfo");
    final State state = info == null ? State.UNKNOWN : info.getState();
    final int type = info == null ? -1 : info.getType();
    if (DefaultCalvaTorApplication.loggingEnabled)
      DefaultCalvaTorApplication.Log(Log.DEBUG, AbstractChromeSyncHelper.TAG,
          helper.context.getString(R.string.log_connectivity_before, helper.connected));
    switch (getStateOrdinalMap()[state.ordinal()]) {
    case 1: // Connected state
      // A user-initiated sync, or wifiOnly false, accepts any connected network.
      if (helper.userInitiated)
        helper.connected = true;
      else if (!wifiOnly)
        helper.connected = true;
      else {
        // info is dereferenced only when type is not -1, which means it is non-null. Other network
        // types leave connected unchanged.
        if ((type == -1) || (type == ConnectivityManager.TYPE_WIFI)
            || (info.getType() == ConnectivityManager.TYPE_WIMAX)
            || ("ETH".equals(info.getTypeName()))) {
          // either no type, Wi-Fi, WiMAX or Ethernet connection
          // specified, so we should be connected
          helper.connected = true;
        }
      }
      break;
    case 3: // Disconnected state
      // A disconnect clears connected only when no connectivity remains at all. Otherwise another
      // network is still up.
      if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false))
        helper.connected = false;
      else
        helper.connected = true;
      break;
    // CONNECTING, DISCONNECTING, SUSPENDED and UNKNOWN keep the previous value.
    default:
      break;
    }
    if (DefaultCalvaTorApplication.loggingEnabled)
      DefaultCalvaTorApplication.Log(Log.DEBUG, AbstractChromeSyncHelper.TAG,
          helper.context.getString(R.string.log_connectivity_after, helper.connected));
  }
}
