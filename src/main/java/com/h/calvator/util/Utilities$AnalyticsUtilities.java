/*
 * Resolves a string resource and reports its text through the application's click tracking;
 * getString throws if the resource id does not exist.
 */
package com.h.calvator.util;

import android.content.Context;

import com.calvator.DefaultCalvaTorApplication;

/**
 * To clearly mark the usages of analytics
 */ 
public final class Utilities$AnalyticsUtilities {
  public static void reportAnalytics(Context context, int reportStringResourceId){
    String report = context.getString(reportStringResourceId);
    DefaultCalvaTorApplication.trackClick(report);
  }

}
