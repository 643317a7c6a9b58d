/*
 * Asks the package manager, off the main thread, which activities can view the URL named by a
 * string resource. Each resolving package goes into the handler's found lists when it equals a
 * name in packageNames, or into its missing lists otherwise. Each package is added together with
 * its label, so index i of a package list pairs with index i of the matching label list. Whether
 * the query finishes or throws, message 7 is sent so the handler builds rows from those lists.
 */
package com.h.calvator.lite.settings;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lite.R;

import java.util.Iterator;

final class BrowserQueryTask extends AsyncTask
{
    final UpgradeHandler handler;
    
    BrowserQueryTask(UpgradeHandler upgradeHandler)
    {
        handler = upgradeHandler;
    }
    
    @Override
    protected final Object doInBackground(Object[] params)
    {
        return queryBrowsers();
    }
    
    private Void queryBrowsers()
    {
        try
        {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(handler.settingsUpgrade.getString(R.string.browser_query_url)));
            
            Iterator iterator = handler.settingsUpgrade.getPackageManager().queryIntentActivities(intent, 0).iterator();
            
            while (iterator.hasNext())
            {
                ResolveInfo resolveInfo = (ResolveInfo)iterator.next();
                
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                
                String packageName = activityInfo.packageName;
                
                // Match flag: set to 1 when the package equals an entry of packageNames; left at
                // 0, the package is recorded as missing.
                int i = 0;
                
                CharSequence[] knownPackages;
                
                int j = (knownPackages = handler.packageNames).length;
                for (int k = 0; k < j; k++)
                {
                    CharSequence knownPackage = knownPackages[k];
                    
                    if (!knownPackage.equals(packageName)) continue;
                    
                    i = 1;
                    
                    handler.foundPackages.add(knownPackage);
                    
                    // loadLabel may give null, in which case the activity's class name is used as
                    // the label.
                    CharSequence foundLabel = resolveInfo.loadLabel(handler.settingsUpgrade.getPackageManager());
                    
                    if (foundLabel == null)
                        foundLabel = activityInfo.name;
                    
                    if (DefaultCalvaTorApplication.loggingEnabled)
                        DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "i1:" + knownPackage + ":" + foundLabel);
                    
                    handler.foundLabels.add(foundLabel);
                    
                    // Stops at the first matching entry, but a package that resolves through two
                    // activities is still added once per activity.
                    break;
                }
                
                if (i == 0)
                {
                    handler.missingPackages.add(packageName);
                    
                    CharSequence missingLabel = resolveInfo.loadLabel(handler.settingsUpgrade.getPackageManager());
                    
                    if (missingLabel == null)
                        missingLabel = activityInfo.name;
                    
                    if (DefaultCalvaTorApplication.loggingEnabled)
                        DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "i2:" + packageName + ":" + missingLabel);
                    
                    handler.missingLabels.add(missingLabel);
                }
            }
        }
        catch (Exception e)
        {
            if (DefaultCalvaTorApplication.loggingEnabled)
                DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, handler.settingsUpgrade.getString(R.string.log_upgrade_exception, e.getMessage()));
        }
        // Sent outside the try, so the handler's chain resumes even when the query fails.
        handler.sendEmptyMessage(7);
        
        return null;
    }
}
