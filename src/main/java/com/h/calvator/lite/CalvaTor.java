/*
 * Activity of the lite package built on AbstractCalvaTor. On resume it wires the list's item-click
 * and context-menu listeners, reloads the folder and account, and posts to its handler. It builds
 * the options menu from XML plus eight added items, handles two item ids itself and passes the
 * rest to the superclass. startSync picks an auth method and, when the user is signed in and no
 * sync is active, shows a progress dialog and starts a CalvaTorSyncThread. createLoader hides the
 * list, replaces the progress dialog and returns a CalvaTorLoadView that shares the one handler,
 * whose codes 1, 5, 6 and 8 are posted or withdrawn across the lifecycle.
 */
package com.h.calvator.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvator.AbstractCalvaTor;
import com.calvator.ChromeSyncHelperEndSyncTidyUp;
import com.calvator.DefaultCalvaTorApplication;
import com.calvator.DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY;
import com.calvator.SyncProgressDialog;
import com.h.calvator.lite.settings.SettingsSync;
import com.calvator.pres.CustomDialog$Builder;
import com.h.calvator.util.IAuthMethod;
import com.h.calvator.util.Utilities;

public class CalvaTor extends AbstractCalvaTor implements com.google.ads.b {

  /**
   * Log tag used by every debug log call in this class, openHelpLink included.
   */
  protected static String TAG2 = CalvaTor.class.getSimpleName();

  /**
   * Final and created in the constructor; this same instance is passed to every CalvaTorLoadView
   * from createLoader.
   */
  final Handler handler;

  @Override
  public final Context getCurrentContext() {
    return this;
  }

  @Override
  public final Activity getHostActivity() {
    return this;
  }

  @Override
  public final AdapterView.OnItemClickListener createItemClickListener(
      Context context) {
    return new ListViewOnItemClick(this, context);
  }

  /**
   * Creating the handler here rather than in onCreate makes it ready before any lifecycle callback
   * posts to it.
   */
  public CalvaTor() {
    handler = new AdRefreshHandler(this);
  }

  static final String[] AD_HOSTS = { "mobileads.google.com", "a.admob.com",
    "mm.admob.com", "p.admob.com", "r.admob.com", "googleads.g.doubleclick.net" };

  /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    handler.sendEmptyMessage(1);

  }

  @Override
  protected void onPause() {
    if (DefaultCalvaTorApplication.loggingEnabled) {
      DefaultCalvaTorApplication.Log(Log.DEBUG, TAG2, getString(R.string.t));
    }

    // Withdraws any pending code 5 posted by onResume so it is not handled while paused; the next
    // onResume posts it again, but only if passwordPrompted is false.
    handler.removeMessages(5);

    super.onPause();
  }

  public void viewClickAd2(View view) {
    if (DefaultCalvaTorApplication.loggingEnabled) {
      DefaultCalvaTorApplication.Log(Log.DEBUG, TAG2, getString(R.string.t));
    }

    openHelpLink(this);
  }

  @Override
  public final void refreshView() {
    if (DefaultCalvaTorApplication.loggingEnabled) {
      DefaultCalvaTorApplication.Log(Log.DEBUG, TAG2, getString(R.string.t));
    }
    // Does no work itself; the refresh happens when the handler processes code 8.
    handler.sendEmptyMessage(8);
  }

  @Override
  protected void onResume() {
    super.onResume();

    if (DefaultCalvaTorApplication.loggingEnabled) {
      DefaultCalvaTorApplication.Log(Log.DEBUG, TAG2, getString(R.string.t));
    }

    // While a password prompt is pending, nothing is wired, reloaded or posted, so code 5 stays
    // withdrawn after onPause.
    if (!passwordPrompted) {
      ListView marksView = (ListView)findViewById(R.id.list);
      // If the layout has no list view, listener wiring is skipped but the folder and account are
      // still reloaded.
      if (marksView != null) {

        final AdapterView.OnItemClickListener onItemClickListener =
            new ListViewOnItemClick(this, this);

        marksView.setOnItemClickListener(onItemClickListener);

        // A new context menu is built on every resume, kept in the contextMenu field and
        // registered on the list.
        contextMenu =
            new CalvaTorListViewContextMenu(this, this,
                CalvaTor.class);

        marksView.setOnCreateContextMenuListener(contextMenu);

        marksView.setItemsCanFocus(true);
      }

      reloadFolder();

      refreshAccount();

      handler.sendEmptyMessage(5);
    } else {
      if (DefaultCalvaTorApplication.loggingEnabled) {
        DefaultCalvaTorApplication.Log(Log.DEBUG, TAG2,
            "aborting refresh of view");
      }
    }

  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return super.onTouchEvent(event);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu commandMenu) {
    if (DefaultCalvaTorApplication.loggingEnabled) {
      DefaultCalvaTorApplication.Log(Log.DEBUG, TAG2,
          R.string.t);
    }

    // The XML items come first; the items added below take orders starting at the menu's size
    // after inflation.
    this.getMenuInflater().inflate(R.menu.optionsmenu, commandMenu);

    // position at which the upgrade item is inserted
    int random = ((int)(5 * Math.random()));

    // For example, with 3 inflated items the eight added ones take orders 3 to 10.
    int order = commandMenu.size();
    for (int i = 0; i < 7; i++) {
      MenuItem menuItem = null;
      if (i == random) {
        // Masking keeps only the low 16 bits, the part of an order below Menu's category bits, and
        // OR with Menu.NONE, which is 0, changes nothing.
        menuItem =
            commandMenu.add(Menu.NONE, R.id.upgradetofullversionmenuitemid,
                (order & 0xffff) | Menu.NONE, R.string.Cf);
        // This item is fully set up here because the switch below reassigns menuItem, and the
        // shared setup after the switch applies only to the switch's item.
        menuItem.setVisible(true).setEnabled(true).
            setIcon(R.drawable.pro).setChecked(false).
            setCheckable(false).setTitleCondensed(null).
            setAlphabeticShortcut('\0').
            setNumericShortcut('\0');
        order++;
      }

      switch (i) {
      case 0:
        menuItem =
            commandMenu.add(Menu.NONE, R.id.settingsSyncOptionsMenuItemId,
                (order & 0xffff) | Menu.NONE, R.string.ML);
        menuItem.setIcon(R.drawable.menu_google_sync);

        // Only the sync item goes through Utilities.configureMenuItem.
        Utilities.configureMenuItem(this, menuItem);

        break;
      case 1:
        menuItem = commandMenu.add(Menu.NONE, R.id.settingsOptionsMenuItemId,
            (order & 0xffff) | Menu.NONE, R.string.MK);
        menuItem.setIcon(R.drawable.menu_settings);
        break;

      case 2:
        menuItem =
            commandMenu.add(Menu.NONE, R.id.authOptionsMenuItemId,
                (order & 0xffff) | Menu.NONE, R.string.Mj);
        menuItem.setIcon(R.drawable.menu_google_account);
        break;
      case 3:
        menuItem =
            commandMenu.add(Menu.NONE, R.id.settingsHubMenuItemId, (order & 0xffff)
                | Menu.NONE, R.string.MF);
        menuItem.setIcon(R.drawable.menu_help_islands);
        break;

      case 4:
        menuItem =
            commandMenu.add(Menu.NONE, R.id.exitOptionsMenuItemId, (order & 0xffff)
                | Menu.NONE, R.string.MB);
        menuItem.setIcon(R.drawable.menu_cancel);
        break;

      case 5:
        menuItem =
            commandMenu.add(Menu.NONE, R.id.aboutMenuItemId, (order & 0xffff) | Menu.NONE,
                R.string.LfX);
        menuItem.setIcon(R.drawable.menu_about);
        break;

      case 6:
        menuItem =
            commandMenu.add(Menu.NONE, R.id.sendSyncDataMenuItemId, (order & 0xffff)
                | Menu.NONE, R.string.LfY);
        menuItem.setIcon(android.R.drawable.ic_dialog_email);
        break;

      // Never reached: i runs from 0 to 6 and each value has a case, so menuItem is non-null in
      // the chain below.
      default:
        break;
      }

      menuItem.setVisible(true).setEnabled(true).
          setChecked(false).setCheckable(false).
          setTitleCondensed(null).setAlphabeticShortcut('\0').
          setNumericShortcut('\0');
      order++;
    }

    // Keeps a reference to the built menu in the inherited optionsMenu field.
    this.optionsMenu = commandMenu;
    return true;
  }

  @Override
  public final void startSync(Bundle extras) {

    // Stays false unless the chosen auth method's options bundle has "a" set to true.
    boolean signedIn = false;

    final String preferredAuthMethod =
        this.app.getStringPref("authMethod");
    for (IAuthMethod authMethodInterface : Utilities.getAuthMethods()) {

      boolean match = false;

      // With no preferred method, the first one that is both authenticated and available wins;
      // with a preference, the first whose account type matches it wins, whatever its state.
      if ((preferredAuthMethod.length() == 0)
          && authMethodInterface.isAuthenticated()
          && authMethodInterface.isAvailable(this)) {
        match = true;
      } else if ((preferredAuthMethod.length() > 0)
          && authMethodInterface.getAccountType().equals(
              preferredAuthMethod)) {
        match = true;
      }

      if (match) {
        final Bundle authOptions =
            authMethodInterface.getAuthOptions(this);

        final boolean selected = authOptions.getBoolean("a");

        if (selected) {
          signedIn = true;
        }
        // only the first matching auth method is considered
        break;
      }
    }

    // Three outcomes: a user who is not signed in gets a one-message dialog; a signed-in user
    // while ChromeSyncHelper.active is set gets a different dialog; otherwise a sync starts.
    if (signedIn) {
      if (ChromeSyncHelper.active.get()) {
        if (DefaultCalvaTorApplication.loggingEnabled) {
          DefaultCalvaTorApplication.Log(Log.DEBUG, TAG2,
              R.string.zX);
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.Hl)
          .setInverseBackgroundForced(Utilities.readThemeFlag(this))
          .setIcon(R.drawable.icon_hidden_small)
          .setMessage(R.string.Tf)
          .setNegativeButton(R.string.cG, null).show();

      } else {

        if (DefaultCalvaTorApplication.loggingEnabled) {
          DefaultCalvaTorApplication.Log(Log.DEBUG, TAG2,

          this.getString(R.string.zD, "s"));
        }

        if (DefaultCalvaTorApplication.loggingEnabled) {
          DefaultCalvaTorApplication.Log(Log.DEBUG, TAG2,
              R.string.log_sync_dialog_showing);
        }

        // The progress dialog is created and shown before the worker thread exists, and it is then
        // passed to that thread's ChromeSyncHandler.
        syncDialog = new SyncProgressDialog(this);

        syncDialog.setTitle(this.getString(R.string.N_)).setMessage("")
            .setIndeterminate(true);

        try {
          syncDialog.show();
        } catch (Exception e) {
        }

        // Copies the caller's extras into a new bundle, so the source entry added next never lands
        // in the caller's bundle; null extras give a bundle holding only that entry.
        final Bundle extras2 = new Bundle();
        if (extras != null) {
          extras2.putAll(extras);
        }

        // Written after putAll, so it replaces any source value from the caller.
        extras2.putString("source", "user");

        if (DefaultCalvaTorApplication.loggingEnabled) {
          DefaultCalvaTorApplication.Log(Log.DEBUG, TAG2,
              R.string.log_sync_thread_starting);
        }

        // The same extras2 instance goes to the sync handler, the end-of-sync tidy-up, its
        // RestoreStateRunnable and the thread itself.
        workerThread =
            new CalvaTorSyncThread(new ChromeSyncHandler(syncDialog, this,
                extras2), new ChromeSyncHelperEndSyncTidyUp(extras2, this,
                new RestoreStateRunnable(this, extras2)), extras2,
                this);

        if (DefaultCalvaTorApplication.loggingEnabled) {
          DefaultCalvaTorApplication.Log(Log.DEBUG, TAG2,
              R.string.tt);
        }
        workerThread.start();
      }
    } else {
      final AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(R.string.Hl)
        .setInverseBackgroundForced(Utilities.readThemeFlag(this))
        .setIcon(R.drawable.icon_hidden_small).
        setMessage(R.string.zo)
        .setNegativeButton(R.string.cG, null).show();

    }
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu commandMenu) {
    if (DefaultCalvaTorApplication.loggingEnabled) {
      DefaultCalvaTorApplication.Log(Log.DEBUG, TAG2,
          this.getString(R.string.t));
    }

    final String accountPref = this.app.getStringPref("accountPref");

    // A null or empty accountPref disables the sync item and shows a placeholder name instead.
    if ((accountPref != null) && (accountPref.length() > 0)) {
      commandMenu.findItem(R.id.settingsSyncOptionsMenuItemId).setEnabled(true);

      // On API 11 and later the name is also shown in the view of the mainWindowMenuMenuItemId
      // item, which is not among the items added in onCreateOptionsMenu.
      if (Build.VERSION.SDK_INT >= 11) {
        final LinearLayout header =
            (LinearLayout)Utilities.getMenuItemView(commandMenu
                .findItem(R.id.mainWindowMenuMenuItemId));
        final TextView tv =
            (TextView)header.findViewById(R.id.TextView_AccountName);
        tv.setText(accountPref);

        if (DefaultCalvaTorApplication.loggingEnabled) {
          DefaultCalvaTorApplication.Log(Log.DEBUG, TAG2,
              this.getString(R.string.log_account_name, accountPref));
        }
      }

    } else {
      commandMenu.findItem(R.id.settingsSyncOptionsMenuItemId)
        .setEnabled(false);

      if (Build.VERSION.SDK_INT >= 11) {
        final LinearLayout header =
            (LinearLayout)Utilities.getMenuItemView(commandMenu
                .findItem(R.id.mainWindowMenuMenuItemId));
        final TextView tv =
            (TextView)header.findViewById(R.id.TextView_AccountName);
        tv.setText(R.string.Mn);

        if (DefaultCalvaTorApplication.loggingEnabled) {
          DefaultCalvaTorApplication.Log(Log.DEBUG, TAG2,
              this.getString(R.string.log_account_name, this.getString(R.string.Mn)));
        }
      }
    }
    return super.onPrepareOptionsMenu(commandMenu);
  }

  @Override
  public void clickWindowTitleAccountName(View v) {
    if (DefaultCalvaTorApplication.loggingEnabled) {
      DefaultCalvaTorApplication.Log(Log.DEBUG, TAG2,
          this.getString(R.string.t));
    }
    // Records the click before opening sync settings; Settings is opened with the same request
    // code 2, so a result handler cannot tell them apart by code.
    CalvaTorApplication.trackClick(getString(R.string.V_));
    startActivityForResult(new Intent(this.getBaseContext(),
        SettingsSync.class), 2);
  }

  @Override
  public void mainWindowSettingsClick(View v) {
    if (DefaultCalvaTorApplication.loggingEnabled) {
      DefaultCalvaTorApplication.Log(Log.DEBUG, TAG2,
          R.string.log_settings_click);
    }
    CalvaTorApplication.trackClick(getString(R.string.V0));
    startActivityForResult(new Intent(this.getBaseContext(),
        Settings.class), 2);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (DefaultCalvaTorApplication.loggingEnabled) {
      DefaultCalvaTorApplication.Log(Log.DEBUG, TAG2,
          this.getString(R.string.t));
    }

    boolean result = false;
    switch (item.getItemId()) {

    case R.id.settingsHubMenuItemId:
      CalvaTorApplication.trackClick(getString(R.string.V1));
      startActivityForResult(new Intent(this.getBaseContext(),
          Settings.class), 2);
      result = true;
      break;

    case R.id.upgradetofullversionmenuitemid:
      CalvaTorApplication.trackClick(getString(R.string.Xf));
      if (DefaultCalvaTorApplication.loggingEnabled) {
        DefaultCalvaTorApplication.Log(Log.DEBUG, TAG2,
            this.getString(R.string.t));
      }

      // Reuses the about layout: the first web view is hidden, the second is shown, and the page
      // named by a string resource is loaded into WebView002.
      LayoutInflater mInflater = LayoutInflater.from(this);
      View nestedview = mInflater.inflate(R.layout.about, null);

      View webview1 = nestedview.findViewById(R.id.WebView01);
      webview1.setVisibility(View.GONE);

      View webview2 = nestedview.findViewById(R.id.WebView02);
      webview2.setVisibility(View.VISIBLE);
      final WebView webview =
          (WebView)nestedview.findViewById(R.id.WebView002);

      webview.loadUrl(getString(R.string.Xg));

      // The dialog's positive button goes to UpgradeClickListener and its neutral button to
      // ConfirmClickListener; both listeners receive this activity.
      new CustomDialog$Builder(this, (byte) 0).setTitleResource(R.string.aA)
        .setCustomView(nestedview)
        .setDefaultPositiveButton(new UpgradeClickListener(this))
        .setNeutralButtonResource(R.string.Ye,
            new ConfirmClickListener(this))
        .showSafely();

      result = true;
      break;

    default:
      // Every other id, including the other items added in onCreateOptionsMenu, goes to the
      // superclass.
      result = super.onOptionsItemSelected(item);
    }

    return result;
  }

  @Override
  public final Loader createLoader(Bundle extras) {
    // Starts true, so before any counted load the progress dialog is built with it turned on.
    boolean flickerBookmark = true;

    if (DefaultCalvaTorApplication.loggingEnabled) {
      DefaultCalvaTorApplication.Log(Log.DEBUG, TAG2,
          R.string.t);
    }

    ListView marksView = (ListView)findViewById(R.id.list);
    if (marksView != null) {
      // Detaches the adapter and hides the stub, list, text and progress views before the new load
      // begins.
      marksView.setAdapter(null);

      findViewById(R.id.stubview).setVisibility(View.GONE);
      findViewById(R.id.list).setVisibility(View.GONE);

      findViewById(R.id.BookmarkText).setVisibility(View.GONE);

      findViewById(R.id.progressView).setVisibility(View.GONE);
    }
    // Runs before the progressDialog field is replaced below.
    dismissProgressDialog();

    long loadDuration = 0;
    // This applies only after a counted load, with both times positive. loadDuration =
    // loadEndTime - loadStartTime, e.g. 5400 - 5000 = 400, which is 1000 or less and turns
    // flickerBookmark off.
    if ((this.loadCount > 0) && (this.loadEndTime > 0)
        && (this.loadStartTime > 0)) {
      loadDuration = this.loadEndTime - this.loadStartTime;

      if (loadDuration <= 1000) {
        flickerBookmark = false;
      }
    }

    if (DefaultCalvaTorApplication.loggingEnabled) {
      DefaultCalvaTorApplication.Log(Log.DEBUG, TAG2, "showProgressDialog:"
          + flickerBookmark + " " + this.loadCount + " " + loadDuration
          + " " + this.loadStartTime + " " + this.loadEndTime);
    }

    if (DefaultCalvaTorApplication.loggingEnabled) {
      DefaultCalvaTorApplication.Log(Log.DEBUG, TAG2,
          R.string.log_create_loader);
    }

    // Non-empty extras, or no pending home click, give a loader that carries the extras and a
    // dialog created with false; only null or empty extras with a home click pending take the
    // other branch, for example extras null and homeClickPending true.
    if (((extras != null) && !extras.isEmpty()) || !this.homeClickPending) {

      this.progressDialog =
          Utilities.createProgressDialog(this, false, flickerBookmark);
      return new CalvaTorLoadView(this, this, extras, this.handler);
    } else {
      this.progressDialog =
          Utilities.createProgressDialog(this, true, flickerBookmark);

      return new CalvaTorLoadView(this, this, this.handler);
    }

  }

  private static void openHelpLink(Context context) {
    // First tries the link from one string resource; on ActivityNotFoundException it tries a
    // second resource, and an empty second resource is thrown as the same exception, so both
    // failures reach one handler.
    Intent intent =
        new Intent(Intent.ACTION_VIEW, Uri.parse(context
            .getString(R.string.Xh)));

    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e1) {

      try {
        CharSequence website = context.getString(R.string.Xi);

        if ((website == null) || (website.length() <= 0)) {
          throw new ActivityNotFoundException();
        }
        intent =
            new Intent(Intent.ACTION_VIEW, Uri.parse(website.toString()));
        context.startActivity(intent);
      } catch (ActivityNotFoundException e) {

        // If the second resource was empty, intent still holds the first link, so that is the link
        // the log shows.
        if (CalvaTorApplication.loggingEnabled) {
          CalvaTorApplication.Log(Log.DEBUG, TAG2, context
              .getString(R.string.z, intent));
        }

        CalvaTorApplication.
          trackEvent
            (DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY.Error,
            context.getString(R.string.XS));
        // Last resort: the failure is tracked as an error event and reported in an alert dialog
        // whose single button has no listener.
        new CustomDialog$Builder(context)
            .setAlertTitleAndIcon()
            .setTitleResource(R.string.fY)
            .setMessageFromString(R.string.cM).setPositiveButtonResource(
                R.string.cG, (DialogInterface.OnClickListener)null)
            .showSafely();
      }
    }
  }

  @Override
  protected final void upgradeData() {
    // Only delegates to the superclass; being final, it cannot be changed by subclasses.
    super.upgradeData();

  }

  @Override
  protected void onDestroy() {
    // Withdraws any pending code 6 before the superclass's onDestroy runs.
    handler.removeMessages(6);

    super.onDestroy();
  }

}
