package com.h.calvator.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.calvator.IGenericListAdapter;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does, on Robolectric: the application class from the manifest, then
 * the launcher activity through create, start and resume; then prints the main screen. A starter,
 * not a test (the test run leaves it out). See the README for the command.
 */
public class StartApp {

  public static void main(String[] args) {
    final Result result = JUnitCore.runClasses(Run.class);
    for (Failure failure : result.getFailures()) {
      System.out.println(failure.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @RunWith(RobolectricTestRunner.class)
  public static class Run {
    @Test
    public void start() throws Exception {
      final Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
          .setPackage(RuntimeEnvironment.getApplication().getPackageName());
      final ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
          .queryIntentActivities(launch, 0).get(0);
      System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
      System.out.println("launcher:    " + launcher.activityInfo.name);

      final ActivityController<? extends Activity> controller = Robolectric.buildActivity(
          Class.forName(launcher.activityInfo.name).asSubclass(Activity.class),
          launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
      final Activity activity = controller.setup().get();
      // the list loads on a background thread and comes back through the main looper
      // as does the ads' host check
      final View title = activity.findViewById(R.id.BookmarkText);
      final View houseAd = activity.findViewById(R.id.fallback);
      final View adLayout = activity.findViewById(R.id.adLayout);
      for (int i = 0; i < 500 && (title.getVisibility() != View.VISIBLE
          || houseAd.getVisibility() != View.VISIBLE && adLayout.getVisibility() != View.VISIBLE);
          i++) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
      }
      SyncStart.run(activity);

      System.out.println("title:       " + activity.getTitle() + " / "
          + ((TextView) title).getText());
      System.out.println("account:     "
          + ((TextView) activity.findViewById(R.id.TextView_AccountName)).getText());
      final ListView list = (ListView) activity.findViewById(R.id.list);
      if (list.getVisibility() == View.VISIBLE && list.getAdapter() != null) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
          System.out.println("row:         "
              + ((IGenericListAdapter) list.getAdapter()).getRow(i).getString("keyName"));
        }
      } else {
        System.out.println("empty view:  "
            + ((TextView) activity.findViewById(R.id.stubview)).getText());
      }

      // the options menu, made as the window's panel makes it
      final Menu menu = new MenuBuilder(activity);
      activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
      activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
      for (int i = 0; i < menu.size(); i++) {
        System.out.println("menu:        " + menu.getItem(i).getTitle()
            + (menu.getItem(i).isEnabled() ? "" : " (disabled)"));
      }
      System.out.println("ad area:     " + (houseAd.getVisibility() == View.VISIBLE
          ? "house ad: " + ((TextView) activity.findViewById(R.id.textView_ad2)).getText()
          : "ad view"));
      controller.pause().stop().destroy();
    }
  }
}
