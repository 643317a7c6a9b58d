/*
 * Builds the upgrade checklist one step per message on the handler's thread. Step 0 shows a
 * progress dialog and loads three browser package arrays; steps 1 to 5 and 7 to 13 each add
 * SettingItem rows to the adapter and then send the next step number to the handler itself. Step 6
 * hands off to BrowserQueryTask, which fills the found and missing lists in the background and
 * resumes the chain by sending 7. Steps 7 and 8 turn those lists into per-browser localsync and
 * integrate rows, and they share the syncEnabled value from step 7 with step 12. The chain ends
 * with 14, which no case handles, so the default branch dismisses the dialog.
 */
package com.h.calvator.lite.settings;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lite.R;
import com.h.calvator.util.Utilities;

import java.util.ArrayList;
import java.util.List;

final class UpgradeHandler extends Handler
{
    /**
     * Supplies the strings, resources, list adapter and browser checks that every step uses.
     */
    final SettingsUpgrade settingsUpgrade;
    /**
     * Shown in step 0 and dismissed by the default case. If showing throws, it keeps its old value
     * (null on a fresh handler), which the default case checks before dismissing.
     */
    ProgressDialog progressDialog;
    
    /**
     * A missing package listed here gets the excluded summary, or the Dolphin one for the two
     * Dolphin names, in steps 7 and 8.
     */
    CharSequence[] excludedPackages;
    /**
     * Known browsers: BrowserQueryTask puts a resolved package in the found lists only if it
     * equals one of these.
     */
    CharSequence[] packageNames;
    
    /**
     * Filled by BrowserQueryTask alongside foundPackages, so foundLabels.get(i) is the label of
     * foundPackages.get(i); steps 7 and 8 loop on its size and index both lists.
     */
    final List foundLabels = new ArrayList();
    final List foundPackages = new ArrayList();
    /**
     * Paired the same way with missingPackages: entry i of each describes one resolved package
     * that is not in packageNames.
     */
    final List missingLabels = new ArrayList();
    final List missingPackages = new ArrayList();
    
    /**
     * Consulted only for missing packages that matched no entry of excludedPackages, since its
     * loop runs only while the summary is still null.
     */
    CharSequence[] fallbackPackages;
    
    /**
     * Computed in step 7 and read again in steps 8 and 12, so those steps rely on step 7 having
     * run first in the chain.
     */
    boolean syncEnabled = false;
    
    UpgradeHandler(SettingsUpgrade upgrade)
    {
        settingsUpgrade = upgrade;
    }
    
    /**
     * Each case does one step and then sends the next number, so rows are added in a fixed order:
     * gestures, ads, amends, share, autosync, localsync, integrate, sort, icons, shortcuts,
     * widgets, backups.
     */
    @Override
    public final void handleMessage(Message message)
    {
        SettingItem settingItem;
        
        if (DefaultCalvaTorApplication.loggingEnabled)
            DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "received:" + message.what);
        
        switch (message.what)
        {
            case 0:
                // A failure to show the dialog is swallowed, so loading the arrays and the rest of
                // the chain still go ahead.
                try
                {
                    // Step 0 needs getActivity() to return an activity, because the resource reads
                    // below are outside this try.
                    progressDialog = ProgressDialog.show(settingsUpgrade.getActivity(), "", settingsUpgrade.getActivity().getString(R.string.upgrade_progress_message), true);
                    
                }
                catch (Exception e)
                {}
                // All three arrays must be loaded before step 6 starts the query and before steps
                // 7 and 8 loop over them.
                packageNames = settingsUpgrade.getActivity().getResources().getTextArray(R.array.upgrade_browser_packages);
                
                excludedPackages = settingsUpgrade.getActivity().getResources().getTextArray(R.array.upgrade_excluded_browser_packages);
                
                fallbackPackages = settingsUpgrade.getActivity().getResources().getTextArray(R.array.upgrade_fallback_browser_packages);
                
                // Starts the chain of row-building steps.
                sendEmptyMessage(1);
            break;
            
            case 1:
                // Fixed rows like this one always get state 1 and a constant summary; only
                // autosync, localsync, integrate and widgets choose their state from checks.
                settingItem = new SettingItem(settingsUpgrade, "gestures");
                settingItem.title = settingsUpgrade.getString(R.string.upgrade_gestures_title);
                settingItem.state = 1;
                settingItem.summary = settingsUpgrade.getString(R.string.upgrade_gestures_summary);
                settingsUpgrade.adapter.addGroup(settingItem);
                sendEmptyMessage(2);
            break;
            
            case 2:
                settingItem = new SettingItem(settingsUpgrade, "ads");
                settingItem.title = settingsUpgrade.getString(R.string.upgrade_ads_title);
                settingItem.state = 1;
                settingItem.summary = settingsUpgrade.getString(R.string.upgrade_ads_summary);
                settingsUpgrade.adapter.addGroup(settingItem);
                sendEmptyMessage(3);
            break;
            
            case 3:
                settingItem = new SettingItem(settingsUpgrade, "amends");
                settingItem.title = settingsUpgrade.getString(R.string.upgrade_amends_title);
                settingItem.state = 1;
                settingItem.summary = settingsUpgrade.getString(R.string.upgrade_amends_summary);
                settingsUpgrade.adapter.addGroup(settingItem);
                sendEmptyMessage(4);
            break;
            
            case 4:
                settingItem = new SettingItem(settingsUpgrade, "share");
                settingItem.title = settingsUpgrade.getString(R.string.upgrade_share_title);
                settingItem.state = 1;
                settingItem.summary = settingsUpgrade.getString(R.string.upgrade_share_summary);
                settingsUpgrade.adapter.addGroup(settingItem);
                sendEmptyMessage(5);
            break;
            
            case 5:
                // Unlike the fixed rows, state and summary stay unset until the check below.
                settingItem = new SettingItem(settingsUpgrade, "austosync");
                settingItem.title = settingsUpgrade.getString(R.string.upgrade_autosync_title);
                
                // There are three outcomes. If an activity handles the autosync settings action,
                // the row gets state 1 and the available summary; if none does, state 2 and the
                // unavailable summary; if the check throws, state 0 and the error summary.
                try
                {
                    if (Utilities.hasActivityForIntent(settingsUpgrade, settingsUpgrade.getString(R.string.autosync_settings_action)))
                    {
                        if (DefaultCalvaTorApplication.loggingEnabled)
                            DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "a1");
                        
                        settingItem.state = 1;
                        settingItem.summary = settingsUpgrade.getString(R.string.upgrade_autosync_summary_available);
                    }
                    else
                    {
                        if (DefaultCalvaTorApplication.loggingEnabled)
                            DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "a2");
                        
                        settingItem.state = 2;
                        settingItem.summary = settingsUpgrade.getString(R.string.upgrade_autosync_summary_unavailable);
                    }
                }
                catch (Exception e)
                {
                    if (DefaultCalvaTorApplication.loggingEnabled)
                        DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, settingsUpgrade.getString(R.string.log_upgrade_exception, e.getMessage()));
                    
                    settingItem.state = 0;
                    settingItem.summary = settingsUpgrade.getString(R.string.upgrade_autosync_summary_error);
                }
                
                // Every outcome above sets both state and summary, so the row is always added.
                settingsUpgrade.adapter.addGroup(settingItem);
                sendEmptyMessage(6);
            break;
            
            case 6:
                // The chain pauses here. The task sends 7 when it finishes, so later steps only
                // read the lists once the query is done.
                new BrowserQueryTask(this).execute(new Void[0]);
            break;
            
            case 7:
                // The bookmark column check runs only when at least one known browser was found.
                // Otherwise syncEnabled keeps its current value, false on a fresh handler, so the
                // widgets row in step 12 gets state 0.
                if (foundLabels.size() > 0)
                    syncEnabled = settingsUpgrade.checkBookmarkColumns(settingsUpgrade);
                
                if (DefaultCalvaTorApplication.loggingEnabled)
                    DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "l:" + syncEnabled);
                try
                {
                    // Keys are localsync/ plus the package, so each browser gets its own row. The
                    // stock browser package gets a dedicated title; any other package gets a title
                    // formatted with its label.
                    for (int i = 0; i < foundLabels.size(); i++)
                    {
                        settingItem = new SettingItem(settingsUpgrade, "localsync/" + foundPackages.get(i));
                        
                        if (((CharSequence)foundPackages.get(i)).equals("com.android.browser"))
                        {
                            if (DefaultCalvaTorApplication.loggingEnabled)
                                DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "l1");
                            
                            settingItem.title = settingsUpgrade.getString(R.string.upgrade_localsync_title_browser);
                        }
                        else
                        {
                            if (DefaultCalvaTorApplication.loggingEnabled)
                                DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "l2");
                            
                            settingItem.title = settingsUpgrade.getString(R.string.upgrade_localsync_title_format, foundLabels.get(i));
                        }
                        
                        // With sync, the row gets state 2 if hasSilkBrowser is true and state 1 if
                        // not; without sync it gets state 0. Example: found package
                        // com.android.browser with syncEnabled true and hasSilkBrowser false
                        // yields key localsync/com.android.browser, the browser title, state 1 and
                        // the sync summary.
                        if (syncEnabled)
                        {
                            if (settingsUpgrade.hasSilkBrowser(settingsUpgrade))
                            {
                                if (DefaultCalvaTorApplication.loggingEnabled)
                                    DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "l3");
                                
                                settingItem.state = 2;
                                settingItem.summary = settingsUpgrade.getString(R.string.upgrade_localsync_summary_sync_silk);
                            }
                            else
                            {
                                if (DefaultCalvaTorApplication.loggingEnabled)
                                    DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "l4");
                                
                                settingItem.state = 1;
                                settingItem.summary = settingsUpgrade.getString(R.string.upgrade_localsync_summary_sync);
                            }
                        }
                        else
                        {
                            settingItem.state = 0;
                            
                            // This branch reads the foundSilk field instead of calling
                            // hasSilkBrowser; only the summary depends on it, and state stays 0.
                            if (settingsUpgrade.foundSilk)
                            {
                                if (DefaultCalvaTorApplication.loggingEnabled)
                                    DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "l5a");
                                
                                settingItem.summary = settingsUpgrade.getString(R.string.upgrade_localsync_summary_nosync_silk);
                            }
                            else
                            {
                                if (DefaultCalvaTorApplication.loggingEnabled)
                                    DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "l6");
                                
                                settingItem.summary = settingsUpgrade.getString(R.string.upgrade_localsync_summary_nosync);
                            }
                        }
                        
                        // One row per found browser, added in the order BrowserQueryTask found
                        // them.
                        settingsUpgrade.adapter.addGroup(settingItem);
                    }
                    
                    // Missing browsers always get state 0. Their summary comes from the first
                    // match among the excluded list, then the fallback list, then the generic
                    // text. Example: a package in both excludedPackages and fallbackPackages gets
                    // the excluded summary, because the fallback loop runs only while summary is
                    // null.
                    for (int i = 0; i < missingLabels.size(); i++)
                    {
                        settingItem = new SettingItem(settingsUpgrade, "localsync/" + missingPackages.get(i));
                        
                        settingItem.title = settingsUpgrade.getString(R.string.upgrade_localsync_title_format, missingLabels.get(i));
                        
                        settingItem.state = 0;
                        
                        int k;
                        // Holds the matched entry only for the debug log lines.
                        CharSequence throwAway;
                        
                        for (CharSequence excludedPackage : excludedPackages)
                        {
                            if (((CharSequence)missingPackages.get(i)).equals(excludedPackage))
                            {
                                throwAway = excludedPackage;
                                
                                if (DefaultCalvaTorApplication.loggingEnabled)
                                    DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "l7:" + throwAway);
                                
                                // The two Dolphin package names get a summary of their own; any
                                // other excluded package gets the general excluded text.
                                if ((((CharSequence)missingPackages.get(i)).equals("mobi.mgeek.TunnyBrowser")) || (((CharSequence)missingPackages.get(i)).equals("com.dolphin.browser.lab.en")))
                                {
                                    settingItem.summary = settingsUpgrade.getString(R.string.upgrade_localsync_summary_dolphin);
                                }
                                else
                                {
                                    settingItem.summary = settingsUpgrade.getString(R.string.upgrade_localsync_summary_excluded);
                                }
                                
                                break;
                            }
                        }
                        
                        // A summary that is still null means no excluded entry matched this
                        // package.
                        if (settingItem.summary == null)
                            for (k = 0; k < fallbackPackages.length; k++)
                            {
                                throwAway = fallbackPackages[k];
                                
                                if (((CharSequence)missingPackages.get(i)).equals(throwAway))
                                {
                                    if (DefaultCalvaTorApplication.loggingEnabled)
                                        DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "l8:" + throwAway);
                                    
                                    settingItem.summary = settingsUpgrade.getString(R.string.upgrade_localsync_summary_fallback);
                                    
                                    break;
                                }
                            }
                        
                        // Neither list matched, so the generic summary is used; every missing row
                        // therefore ends up with a non-null summary.
                        if (settingItem.summary == null)
                        {
                            if (DefaultCalvaTorApplication.loggingEnabled)
                                DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "l9:" + missingPackages.get(i));
                            
                            settingItem.summary = settingsUpgrade.getString(R.string.upgrade_localsync_summary_other);
                        }
                        
                        // Rows for missing browsers follow all found ones, in query order.
                        settingsUpgrade.adapter.addGroup(settingItem);
                    }
                }
                catch (Exception e)
                {
                    if (DefaultCalvaTorApplication.loggingEnabled)
                        DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, settingsUpgrade.getString(R.string.log_upgrade_exception, e.getMessage()));
                }
                
                // Sent outside the try, so the chain continues even if building rows threw.
                sendEmptyMessage(8);
            break;
            
            case 8:
                try
                {
                    // Same found/missing split as step 7, with keys prefixed integrate/ so they do
                    // not clash with the localsync rows.
                    for (int i = 0; i < foundLabels.size(); i++)
                    {
                        settingItem = new SettingItem(settingsUpgrade, "integrate/" + foundPackages.get(i));
                        
                        if (((CharSequence)foundPackages.get(i)).equals("com.android.browser"))
                        {
                            if (DefaultCalvaTorApplication.loggingEnabled)
                                DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "i1");
                            
                            settingItem.title = settingsUpgrade.getString(R.string.upgrade_integrate_title_browser);
                        }
                        else
                        {
                            if (DefaultCalvaTorApplication.loggingEnabled)
                                DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "i2");
                            
                            settingItem.title = settingsUpgrade.getString(R.string.upgrade_integrate_title_format, foundLabels.get(i));
                        }
                        
                        // State and summary follow step 7 except in the sync, non-Silk case, where
                        // state is still 1 but the summary depends on the platform version.
                        if (syncEnabled)
                        {
                            // hasSilkBrowser is called again for each found row rather than
                            // reusing a stored result.
                            if (settingsUpgrade.hasSilkBrowser(settingsUpgrade))
                            {
                                if (DefaultCalvaTorApplication.loggingEnabled)
                                    DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "i3");
                                
                                settingItem.state = 2;
                                settingItem.summary = settingsUpgrade.getString(R.string.upgrade_integrate_summary_sync_silk);
                            }
                            else
                            {
                                settingItem.state = 1;
                                
                                // Picks the supported summary on Honeycomb or newer and the
                                // unsupported one on older platforms, without changing state 1.
                                if (Utilities.getPlatformUtils().isHoneycombOrNewer())
                                {
                                    if (DefaultCalvaTorApplication.loggingEnabled)
                                        DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "i4a");
                                    
                                    settingItem.summary = settingsUpgrade.getString(R.string.upgrade_integrate_summary_supported);
                                }
                                else
                                {
                                    if (DefaultCalvaTorApplication.loggingEnabled)
                                        DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "i4b");
                                    
                                    settingItem.summary = settingsUpgrade.getString(R.string.upgrade_integrate_summary_unsupported);
                                }
                            }
                        }
                        else
                        {
                            settingItem.state = 0;
                            
                            // As in step 7, the no-sync branch reads the foundSilk field and sets
                            // state 0 in both cases.
                            if (settingsUpgrade.foundSilk)
                            {
                                if (DefaultCalvaTorApplication.loggingEnabled)
                                    DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "i6a");
                                
                                settingItem.summary = settingsUpgrade.getString(R.string.upgrade_integrate_summary_nosync_silk);
                            }
                            else
                            {
                                if (DefaultCalvaTorApplication.loggingEnabled)
                                    DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "i6b");
                                
                                settingItem.summary = settingsUpgrade.getString(R.string.upgrade_integrate_summary_nosync);
                            }
                        }
                        
                        settingsUpgrade.adapter.addGroup(settingItem);
                    }
                    
                    // Missing rows start at state 0, with a title made from the literal prefix and
                    // the label. Their summary follows the same excluded, fallback, generic order
                    // as step 7.
                    for (int i = 0; i < missingLabels.size(); i++)
                    {
                        settingItem = new SettingItem(settingsUpgrade, "integrate/" + missingPackages.get(i));
                        
                        settingItem.title = "Integrate " + missingLabels.get(i);
                        
                        settingItem.state = 0;
                        
                        for (CharSequence packageName : excludedPackages)
                        {
                            if (((CharSequence)missingPackages.get(i)).equals(packageName))
                            {
                                if (DefaultCalvaTorApplication.loggingEnabled)
                                    DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "i7:" + packageName);
                                
                                if ((((CharSequence)missingPackages.get(i)).equals("mobi.mgeek.TunnyBrowser")) || (((CharSequence)missingPackages.get(i)).equals("com.dolphin.browser.lab.en")))
                                {
                                    settingItem.summary = settingsUpgrade.getString(R.string.upgrade_integrate_summary_dolphin);
                                    
                                    // Unlike step 7, where a Dolphin package stays at 0, here it
                                    // is raised to state 2.
                                    settingItem.state = 2;
                                }
                                else
                                {
                                    settingItem.summary = settingsUpgrade.getString(R.string.upgrade_integrate_summary_excluded);
                                }
                                
                                break;
                            }
                        }
                        
                        if (settingItem.summary == null)
                        {
                            // Only reached when neither excluded branch set a summary; a fallback
                            // match gives the fallback summary and state stays 0.
                            for (CharSequence packageName : fallbackPackages)
                            {
                                if (((CharSequence)missingPackages.get(i)).equals(packageName))
                                {
                                    if (DefaultCalvaTorApplication.loggingEnabled)
                                        DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "i8:" + packageName);
                                    
                                    settingItem.summary = settingsUpgrade.getString(R.string.upgrade_integrate_summary_fallback);
                                    
                                    break;
                                }
                            }
                        }
                        
                        // Default summary for a missing package matched by neither list.
                        if (settingItem.summary == null)
                        {
                            if (DefaultCalvaTorApplication.loggingEnabled)
                                DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "i9:" + missingPackages.get(i));
                            
                            settingItem.summary = settingsUpgrade.getString(R.string.upgrade_integrate_summary_other);
                        }
                        
                        settingsUpgrade.adapter.addGroup(settingItem);
                    }
                }
                catch (Exception e)
                {
                    if (DefaultCalvaTorApplication.loggingEnabled)
                        DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, settingsUpgrade.getString(R.string.log_upgrade_exception, e.getMessage()));
                }
                
                sendEmptyMessage(9);
            break;
            
            case 9:
                // The remaining rows follow the browser rows; sort, icons, shortcuts and backups
                // always get state 1.
                settingItem = new SettingItem(settingsUpgrade, "sort");
                settingItem.title = settingsUpgrade.getString(R.string.upgrade_sort_title);
                settingItem.state = 1;
                settingItem.summary = settingsUpgrade.getString(R.string.upgrade_sort_summary);
                settingsUpgrade.adapter.addGroup(settingItem);
                sendEmptyMessage(10);
            break;
            
            case 10:
                settingItem = new SettingItem(settingsUpgrade, "icons");
                settingItem.title = settingsUpgrade.getString(R.string.upgrade_icons_title);
                settingItem.state = 1;
                settingItem.summary = settingsUpgrade.getString(R.string.upgrade_icons_summary);
                settingsUpgrade.adapter.addGroup(settingItem);
                sendEmptyMessage(11);
            break;
            
            case 11:
                settingItem = new SettingItem(settingsUpgrade, "shortcuts");
                settingItem.title = settingsUpgrade.getString(R.string.upgrade_shortcuts_title);
                settingItem.state = 1;
                settingItem.summary = settingsUpgrade.getString(R.string.upgrade_shortcuts_summary);
                settingsUpgrade.adapter.addGroup(settingItem);
                sendEmptyMessage(12);
            break;
            
            case 12:
                settingItem = new SettingItem(settingsUpgrade, "widgets");
                settingItem.title = settingsUpgrade.getString(R.string.upgrade_widgets_title);
                
                // Uses the syncEnabled value left by step 7: state 2 with the sync summary when
                // true, state 0 with the no-sync summary when false.
                if (syncEnabled)
                {
                    if (DefaultCalvaTorApplication.loggingEnabled)
                        DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "w1");
                    
                    settingItem.state = 2;
                    settingItem.summary = settingsUpgrade.getString(R.string.upgrade_widgets_summary_sync);
                }
                else
                {
                    if (DefaultCalvaTorApplication.loggingEnabled)
                        DefaultCalvaTorApplication.Log(Log.DEBUG, SettingsUpgrade.logTag, "w2");
                    
                    settingItem.state = 0;
                    settingItem.summary = settingsUpgrade.getString(R.string.upgrade_widgets_summary_nosync);
                }
                
                settingsUpgrade.adapter.addGroup(settingItem);
                // Continues to backups, the last row step.
                sendEmptyMessage(13);
            break;
            
            case 13:
                settingItem = new SettingItem(settingsUpgrade, "backups");
                settingItem.title = settingsUpgrade.getString(R.string.upgrade_backups_title);
                settingItem.state = 1;
                settingItem.summary = settingsUpgrade.getString(R.string.upgrade_backups_summary);
                settingsUpgrade.adapter.addGroup(settingItem);
                // No case handles 14, so the default branch runs and ends the chain.
                sendEmptyMessage(14);
            break;
            
            // Reached by 14 or any other unlisted number. Dismisses the dialog only if step 0
            // managed to show one, and ignores errors from dismissing.
            default:
                try
                {
                     if (progressDialog != null)
                        progressDialog.dismiss();
                }
                catch (Exception e)
                {}
        }
    }
}
