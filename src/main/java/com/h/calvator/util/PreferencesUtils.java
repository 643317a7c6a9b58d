/*
 * Sets a ListPreferenceWithSummary's summary to a label string followed by the display entry that
 * matches a value. The value is either the preference's current value or one the caller supplies.
 */
package com.h.calvator.util;

import android.content.Context;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;
import com.calvator.pres.ListPreferenceWithSummary;

public class PreferencesUtils {

  public static void updateListSummary(Context context,
      int resourceId, ListPreferenceWithSummary listPredfernce) {
    setListSummary(context,
        context.getString(resourceId), listPredfernce, listPredfernce.getValue());
  }

  public static void updateListSummaryWithValue(Context context,
      int resourceId, ListPreferenceWithSummary listPredfernce, CharSequence value) {
    setListSummary(context,
      context.getString(resourceId),listPredfernce, value);
  }

  private static void setListSummary(Context context,
      CharSequence kind, ListPreferenceWithSummary listPPredfernce, CharSequence value) {
  
    if(DefaultCalvaTorApplication.loggingEnabled)
      DefaultCalvaTorApplication.Log(Log.DEBUG,  
          PreferencesUtils.class.getSimpleName(), context.getString(R.string.er));

    // Entries are scanned in order and the first match wins. A non-empty value must equal an entry
    // value exactly, while a null or empty value matches only an empty entry value. With no match
    // the summary is left unchanged. Example: value "2" with entry values {"1","2"} uses the
    // second entry.
    for (int valueIdx = 0; valueIdx < listPPredfernce.getEntryValues().length; valueIdx++ ) {
      String entryValue = listPPredfernce.getEntryValues()[valueIdx].toString();

      //isEqual 
      if ((value != null && value.length()>0 && entryValue.length()>0 && entryValue.equals(value.toString()))
         ||
         ( (value == null || value.length() == 0) && entryValue.length() == 0)) {
        CharSequence entry = listPPredfernce.getEntries()[valueIdx];
        listPPredfernce.setSummary(kind + context.getString(R.string.L, entry));
        break;
      }
    }
  }
}
