package com.calvator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.h.calvator.lib.R;
import com.calvator.pres.DialogUtils;

/**
 * The main screen: the bookmark list of one folder, loaded by the subclass's loader, with its
 * options menu, row context menu and dialogs. The first run starts the tutorial; a new version
 * shows the version dialog, which leads to what's new.
 */
public abstract class AbstractCalvaTor extends HPCalvaTor implements
    LoaderManager.LoaderCallbacks<Cursor>, ICalvaTorOpenFolder {

  public static String TAG = AbstractCalvaTor.class.getSimpleName();

  /** Loads since the last sync; the sync's done callback resets it. */
  public int loadCount;
  /** Set while the sync's passphrase prompt is open; onResume then leaves the list alone. */
  public boolean passwordPrompted;
  /** When the last load started and finished, in ms. */
  protected long loadStartTime;
  protected long loadEndTime;
  /** A load without a folder opens the home folder (home__id) rather than the top folders. */
  protected boolean homeClickPending = true;
  protected ProgressDialog progressDialog;
  protected SyncProgressDialog syncDialog;
  protected Thread workerThread;
  protected Menu optionsMenu;
  protected DefaultListViewContextMenu contextMenu;
  protected DefaultCalvaTorApplication app;

  /** The shown folder's extras ("id"), null for the home folder; and its parent's id. */
  private Bundle folder;
  private String parentId;
  private Dialog versionDialog;

  public abstract Context getCurrentContext();

  public abstract Activity getHostActivity();

  public abstract AdapterView.OnItemClickListener createItemClickListener(Context context);

  public abstract void refreshView();

  /** Starts a sync with the given extras. */
  public abstract void startSync(Bundle extras);

  public abstract Loader createLoader(Bundle extras);

  public abstract void clickWindowTitleAccountName(View v);

  public abstract void mainWindowSettingsClick(View v);

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    // The theme goes first, before any view is made.
    DefaultCalvaTorApplication.applyTheme(this);
    super.onCreate(savedInstanceState);
    app = (DefaultCalvaTorApplication) getApplication();
    setContentView(app.getLayoutResId());
    ((ListView) findViewById(R.id.list)).setOnItemClickListener(createItemClickListener(this));
    // ACTION_VIEW on folder/<_id> (a search result, a picked suggestion, the folder menu's open)
    // shows that folder rather than the home folder
    if (getIntent().getData() != null) {
      folder = new Bundle();
      folder.putString("id", getIntent().getData().getLastPathSegment());
    } else if (DefaultCalvaTorApplication.getBooleanPref("gotoLastFolderViewedPref")
        && DefaultCalvaTorApplication.getStringPref("lastFolderViewed").length() > 0) {
      // "go to last folder": the folder shown last, rather than the home folder
      folder = new Bundle();
      folder.putString("id", DefaultCalvaTorApplication.getStringPref("lastFolderViewed"));
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    upgradeData();
  }

  /**
   * Compares the stored "version" with this version: the first run starts the tutorial and stores
   * the version; a different version shows the version dialog, whose buttons store it.
   */
  protected void upgradeData() {
    final int savedVersion = DefaultCalvaTorApplication.getIntPref("version");
    final int versionCode = DefaultCalvaTorApplication.getVersionCode();
    if (savedVersion == versionCode) {
      return;
    }
    if (savedVersion == -1) {
      ((SharedPreferences) DefaultCalvaTorApplication.getService(SharedPreferences.class)).edit()
          .putInt("version", versionCode).commit();
      startActivity(new Intent(this, TutorialActivity.class));
    } else if (versionDialog == null || !versionDialog.isShowing()) {
      versionDialog = new AlertDialog.Builder(this)
          .setTitle(R.string.version_title)
          .setMessage(getString(R.string.version_message,
              DefaultCalvaTorApplication.getVersionInfo(true)))
          .setPositiveButton(R.string.whats_new_title, new ConfirmDialogListener(this))
          .setNegativeButton(R.string.ok, new VersionSaveDialogListener(this))
          .show();
    }
  }

  void showWhatsNewDialog() {
    new AlertDialog.Builder(this)
        .setTitle(R.string.whats_new_title)
        .setMessage(R.string.whats_new_message)
        .setPositiveButton(R.string.ok, new VersionSaveDialogListener(this))
        .show();
  }

  private void showAboutDialog() {
    final View view = getLayoutInflater().inflate(R.layout.about, null);
    final WebView webView = (WebView) view.findViewById(R.id.WebView01);
    webView.setWebViewClient(new UrlOverrideWebViewClient(this));
    webView.loadData(getString(R.string.about_text,
        DefaultCalvaTorApplication.getVersionInfo(true)), "text/html", "utf-8");
    new AlertDialog.Builder(this)
        .setTitle(R.string.about_title)
        .setView(view)
        .setPositiveButton(R.string.ok, null)
        .setNeutralButton(R.string.about_link, new OpenLinkDialogListener(this))
        .setNegativeButton(R.string.about_site, new OpenUrlDialogListener(this))
        .show();
  }

  /** The page, backup and help entries; MarksItemClickListener runs the chosen one. */
  private void showItemDialog() {
    final AdapterView items = DialogUtils.createItemListView(this,
        getResources().getTextArray(R.array.main_menu_items), null);
    final Dialog dialog = new AlertDialog.Builder(this).setView(items).create();
    items.setOnItemClickListener(new MarksItemClickListener(this, dialog));
    dialog.show();
  }

  /** The database can't be read: says so, and the button ends the activity. */
  private void showFinishOnErrorDialog(final Throwable t) {
    new AlertDialog.Builder(this)
        .setTitle(R.string.error_title)
        .setMessage(getString(R.string.database_error_message, t.getMessage()))
        .setCancelable(false)
        .setPositiveButton(R.string.ok, new FinishOnClickListener(this))
        .show();
  }

  @Override
  public void showFolder(final Bundle bundle) {
    folder = bundle;
    DefaultCalvaTorApplication.setStringPref("lastFolderViewed", bundle == null ? "" : bundle.getString("id"));
    getSupportLoaderManager().restartLoader(0, bundle, this);
  }

  public void reloadFolder() {
    getSupportLoaderManager().restartLoader(0, folder, this);
  }

  public void runSync() {
    startSync(null);
  }

  /**
   * The backup entry: a sync round with the server. The refresh item is off until the sync's
   * thread ends; the sync shows its own result.
   */
  void backupMarksToServerInThread() {
    runOnUiThread(new MarksRefreshRunnable(this));
    final Thread previous = workerThread;
    runSync();
    final Thread sync = (workerThread != previous) ? workerThread : null;
    new Thread() {
      @Override
      public void run() {
        try {
          if (sync != null) {
            sync.join();
          }
        } catch (InterruptedException e) {
          // the refresh item comes back at once
        }
        runOnUiThread(new MarksDisplayRunnable(AbstractCalvaTor.this, ""));
      }
    }.start();
  }

  /** Shows the account name, or the "not signed in" text, where the layout or menu has it. */
  protected void refreshAccount() {
    final String account = DefaultCalvaTorApplication.getStringPref("accountPref");
    final TextView accountView = (TextView) findViewById(R.id.TextView_AccountName);
    if (accountView != null) {
      if (account.length() > 0) {
        accountView.setText(account);
      } else {
        accountView.setText(R.string.Mn);
      }
    }
    supportInvalidateOptionsMenu();
  }

  protected void dismissProgressDialog() {
    final ProgressDialog dialog = progressDialog;
    if (dialog != null) {
      try {
        dialog.dismiss();
      } catch (Exception e) {
        // the window is gone already
      }
    }
  }

  @Override
  public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
    return createLoader(args);
  }

  @Override
  public void onLoadFinished(final Loader<Cursor> loader, final Cursor cursor) {
    dismissProgressDialog();
    loadEndTime = System.currentTimeMillis();
    final AbstractCalvaTorLoadView view = (AbstractCalvaTorLoadView) loader;
    if (view.corruptionError != null) {
      showFinishOnErrorDialog(view.corruptionError);
      return;
    }
    if (view.sqlError != null) {
      view.showError(view.sqlError);
      return;
    }
    parentId = view.parentId;
    setTitle(view.title);
    final TextView titleView = (TextView) findViewById(R.id.BookmarkText);
    titleView.setText(view.title);
    titleView.setVisibility(View.VISIBLE);

    final ListView list = (ListView) findViewById(R.id.list);
    closeCursor(list);
    if (cursor == null || cursor.getCount() == 0) {
      if (cursor != null) {
        cursor.close();
      }
      list.setVisibility(View.GONE);
      findViewById(R.id.stubview).setVisibility(View.VISIBLE);
    } else {
      list.setAdapter(new CalvaTorListAdapter(this, cursor));
      findViewById(R.id.stubview).setVisibility(View.GONE);
      list.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onLoaderReset(final Loader<Cursor> loader) {
    final ListView list = (ListView) findViewById(R.id.list);
    if (list != null) {
      closeCursor(list);
    }
  }

  /** Drops the list's adapter and closes its cursor; the loader keeps none. */
  private static void closeCursor(final ListView list) {
    final CursorAdapter adapter = (CursorAdapter) list.getAdapter();
    list.setAdapter(null);
    if (adapter != null && adapter.getCursor() != null) {
      adapter.getCursor().close();
    }
  }

  /** Back opens the parent folder, unless at the top or the user chose that back exits. */
  @Override
  public void onBackPressed() {
    if (parentId != null && !DefaultCalvaTorApplication.getBooleanPref("backExitsAppPref")) {
      final Bundle parent = new Bundle();
      parent.putString("id", parentId);
      showFolder(parent);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    final int id = item.getItemId();
    if (id == R.id.settingsSyncOptionsMenuItemId) {
      DefaultCalvaTorApplication.trackClick(String.valueOf(item.getTitle()));
      runSync();
    } else if (id == R.id.settingsOptionsMenuItemId) {
      mainWindowSettingsClick(null);
    } else if (id == R.id.authOptionsMenuItemId) {
      clickWindowTitleAccountName(null);
    } else if (id == R.id.exitOptionsMenuItemId) {
      DefaultCalvaTorApplication.trackClick(String.valueOf(item.getTitle()));
      finish();
    } else if (id == R.id.aboutMenuItemId) {
      DefaultCalvaTorApplication.trackClick(String.valueOf(item.getTitle()));
      showAboutDialog();
    } else if (id == R.id.sendSyncDataMenuItemId) {
      DefaultCalvaTorApplication.trackClick(String.valueOf(item.getTitle()));
      sendSyncData();
    } else if (id == R.id.menu_refresh) {
      reloadFolder();
    } else if (id == R.id.menu_info_progress) {
      new InfoDialog(this).start();
    } else if (id == R.id.mainWindowMenuMenuItemId) {
      showItemDialog();
    } else {
      return super.onOptionsItemSelected(item);
    }
    return true;
  }

  /** Mails the version, device and settings (without account data) to the developer. */
  private void sendSyncData() {
    final StringBuilder text = new StringBuilder(DefaultCalvaTorApplication.getVersionInfo(false))
        .append('\n');
    com.h.calvator.util.Utilities.appendDeviceInfo(this, text);
    com.h.calvator.util.Utilities.appendPreferences(text, true);
    final Intent send = new Intent(Intent.ACTION_SEND);
    send.setType("text/plain");
    send.putExtra(Intent.EXTRA_SUBJECT, DefaultCalvaTorApplication.getVersionInfo(true));
    send.putExtra(Intent.EXTRA_TEXT, text.toString());
    startActivity(Intent.createChooser(send, getText(R.string.send_data_title)));
  }

  @Override
  public boolean onContextItemSelected(final MenuItem item) {
    if (contextMenu != null && contextMenu.handleMenuItem(this, this, item)) {
      return true;
    }
    return super.onContextItemSelected(item);
  }

  /** 2: back from settings; 21: back from the sync's passphrase prompt. */
  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 2) {
      refreshView();
    } else if (requestCode == 21) {
      passwordPrompted = false;
      if (resultCode == RESULT_OK) {
        // "d": the sync's local pass, which decrypts the stored bookmarks with the new passphrase
        final Bundle decrypt = new Bundle();
        decrypt.putBoolean("d", true);
        startSync(decrypt);
      }
    }
  }
}
