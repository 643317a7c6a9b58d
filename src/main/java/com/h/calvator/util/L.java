package com.h.calvator.util;

import static com.calvator.DefaultCalvaTorApplication.Log;

import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;

public class L {
  // Logs with the resource string as the tag.
  public static void logResource(int resourceId, String suffix) {
    String resourceString = 
        DefaultCalvaTorApplication.appContext.getString(resourceId);
    Log(Log.DEBUG, resourceString, suffix);
  }
}
