/*
 * Runs the ad area of the CalvaTor activity as a message-driven state machine, where each case
 * reacts to one code and posts follow-up codes to marks.handler. Message 1 binds the views and
 * starts a HostCheckTask, which answers with 2 (house text) or 3 (network ad), while a delayed 7
 * picks the house text if no answer has come. Message 3 clears WebView data and sends 4, which
 * builds an AdView sized for the screen or falls back to 2. Message 4 then marks the first refresh
 * done and starts a self-rescheduling 5 loop that rotates house texts or requests a new network ad
 * at most once every 15 seconds.
 */
package com.h.calvator.lite;

import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdView;
import com.h.calvator.util.ListOrderedSet;
import com.h.calvator.util.Utilities;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

// handles ad scheduling and display

final class AdRefreshHandler extends Handler {

  /**
   * Reset by case 1 and set by case 4; while false, cases 2 and 3 may still switch between house
   * and network display, and case 5 only re-arms itself instead of refreshing.
   */
  private boolean firstRefreshDone = false;

  /**
   * Activity that supplies views, resources, the handler and the ad listener;
   * FadeAnimationListener and HostCheckTask reach it through this field.
   */
  final CalvaTor marks;
  /**
   * Assigned only by case 1, so case 7 dereferences it and must never arrive before a message 1
   * has run.
   */
  private AsyncTask refreshTask;

  private AdView adView;
  private View fallbackView;
  private LinearLayout adLayout;
  /**
   * Three states: null while the host check is pending, true for house text, false for the network
   * ad. Cases 4 and 5 unbox it after first refresh, so one of 2, 3, 7 or 8 must have set it first.
   */
  private Boolean useHouseAd = null;

  /**
   * Wall-clock millis of the last refresh, compared by case 5 against now minus 15000 to throttle
   * refreshes.
   */
  private long lastRefreshTime = 0;

  AdRefreshHandler(final CalvaTor marks) {
    this.marks = marks;
  }

  @Override public final void handleMessage(final Message msg) {
    if (CalvaTorApplication.loggingEnabled) {
      CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, "received:" + msg.what);
    }

    switch (msg.what) {

      // Can arrive at any time, even after the first refresh; it tears down any network ad and
      // re-sends 4, which sends 5 again so the loop continues with house text.
      case 8:
        useHouseAd = true;
        // destroy existing ad. we'll show ours instead.
        if (adView != null) {
          // Exceptions while tearing the ad view down are swallowed so the switch to house text
          // still happens.
          try {
            adView.c();
            adView.a();
          } catch (final Exception e) {}
        }

        //display house (h-) ad.
        adLayout.setVisibility(View.GONE);
        fallbackView.setVisibility(View.VISIBLE);
        marks.handler.sendEmptyMessage(4);
        break;

      // Timeout armed by HostCheckTask two seconds after it starts and removed when it finishes.
      // cancel(false) does not interrupt a running lookup; the task sees isCancelled and posts
      // nothing, so this case makes the choice itself, but only if 2 or 3 has not already set
      // useHouseAd.
      case 7:
        // we need to bail if the hosts check task doesn't finish within 2 secs.
        if (refreshTask.getStatus() != AsyncTask.Status.FINISHED) {
          refreshTask.cancel(false);
          if (CalvaTorApplication.loggingEnabled) {
            CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, "cancelling task..");
          }
        }
        if (useHouseAd == null) {
          useHouseAd = true;
          marks.handler.sendEmptyMessage(2);
        }
        break;

      // Codes 1 through 7 are removed, but not 8, so a pending 8 still runs afterwards.
      case 6:
        // drop all pending ad messages and release the ad view
        marks.handler.removeMessages(7);
        marks.handler.removeMessages(6);
        marks.handler.removeMessages(5);
        marks.handler.removeMessages(4);
        marks.handler.removeMessages(3);
        marks.handler.removeMessages(2);
        marks.handler.removeMessages(1);
        if(adView != null) {
          try {
            if (adView.b()) {
              adView.c();
            }
            adView.a();

          } catch (final Exception e) {}
        }

        break;

      case 5:
        // display a new ad if conditions are right.
        if (!firstRefreshDone) {
          if (CalvaTorApplication.loggingEnabled) {
            CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, "not hasPerformedFirstRefresh");
          }
          if (!marks.handler.hasMessages(5)) {
            if (useHouseAd == null) {
              marks.handler.sendEmptyMessageDelayed(5, 1000);
            } else if (useHouseAd.booleanValue()) {
              marks.handler.sendEmptyMessageDelayed(5, 15000);
            } else {
              marks.handler.sendEmptyMessageDelayed(5, 15000);
            }
          }

        } else if (useHouseAd.booleanValue()) {
          final long now = System.currentTimeMillis();
          // make sure we don't being refreshing too often
          if (now - 15000 >= lastRefreshTime) {
            final TextView textView = (TextView) fallbackView.findViewById(R.id.textView_ad2);
            final double d = Math.random();
            final CharSequence[] messages = marks.getResources().getTextArray(R.array.ad2_texts);
            // Math.random is below 1, so the index stays in [0, length); with 4 texts and d 0.6 it
            // is 2. An empty array would make the lookup below throw.
            final int id = (int) (d * messages.length);
            if (CalvaTorApplication.loggingEnabled) {
              CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, "selecting ad2 message:" + id);
            }
            final CharSequence message = messages[id];
            if ((fallbackView != null) && (message != null)) {
              final Animation animation;
              // An empty view gets the fadeout animation, and its listener sets the new text and
              // fades in afterwards; a view that already has text gets the text now and fades in
              // directly.
              if (textView.getText().toString().length() == 0) {
                if (CalvaTorApplication.loggingEnabled) {
                  CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, "fadeout:" + message);
                }
                animation = AnimationUtils.loadAnimation(marks, R.anim.fadeout);
                animation.setAnimationListener(new FadeAnimationListener(this, textView, message));
              } else {
                if (CalvaTorApplication.loggingEnabled) {
                  CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, "fadein:" + message);
                }
                textView.setText(message);
                animation = AnimationUtils.loadAnimation(marks, R.anim.fadein);
              }

              animation.reset();
              animation.setInterpolator(new LinearInterpolator());
              textView.clearAnimation();
              // The animation starts through runOnUiThread, and StartAnimationRunnable also makes
              // the text view visible.
              marks.runOnUiThread(new StartAnimationRunnable(this, textView, animation));
              // The next rotation is armed only when a text was shown, but lastRefreshTime below
              // is updated either way.
              marks.handler.sendEmptyMessageDelayed(5, 15000);
            }
            lastRefreshTime = System.currentTimeMillis();
          } else {
            if (CalvaTorApplication.loggingEnabled) {
              CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, "repeat ad ignored - too fast");
            }
            if (!marks.handler.hasMessages(5)) {
              marks.handler.sendEmptyMessageDelayed(5, 15000);
            }
          }
        } else if (!adView.b()) {
          final long now = System.currentTimeMillis();
          if (now - 15000 >= lastRefreshTime) {
            if (CalvaTorApplication.loggingEnabled) {
              CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, "showing ad");
            }
            // The request carries background and text colours as hex strings in a map, plus
            // keywords from R.array.ad_keywords gathered into a set.
            final com.google.ads.c adRequest = new com.google.ads.c();
            final Map adSenseExtras = new HashMap<String, String>();
            adSenseExtras.put("color_bg", "000000");
            adSenseExtras.put("color_text", "808080");
            adRequest.a(adSenseExtras);

            final Set<String> keywords = new ListOrderedSet();
            final CharSequence[] keywordTexts = marks.getResources().getTextArray(
                R.array.ad_keywords);
            for (final CharSequence keywordText : keywordTexts) {
              keywords.add(keywordText.toString());
            }
            adRequest.a(keywords);

            // Emulator runs add one more setting to the request before it is sent.
            if (Utilities.isEmulator()) {
              if (CalvaTorApplication.loggingEnabled) {
                CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2,
                    "running on an emulator - setting admob override");
              }
              adRequest.b(com.google.ads.c.a);
            }
            adView.a(adRequest);

            //wait 15 secs before checking ad status
            marks.handler.sendEmptyMessageDelayed(5, 15000);
            lastRefreshTime = System.currentTimeMillis();
          } else if (CalvaTorApplication.loggingEnabled) {
            CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, "repeat ad ignored - too fast");
          }
        } else {
          if (CalvaTorApplication.loggingEnabled) {
            CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, "ad is still refreshing");
          }
          if (!marks.handler.hasMessages(5)) {
            marks.handler.sendEmptyMessageDelayed(5, 15000);
          }
        }
        break;

      case 4:
        if (CalvaTorApplication.loggingEnabled) {
          CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, marks.getString(R.string.ALERT_MESSAGE33));
        }

        // Needs useHouseAd non-null; the house branch only logs, since cases 2 and 8 already made
        // the fallback view visible.
        if (useHouseAd.booleanValue()) {
          if (CalvaTorApplication.loggingEnabled) {
            CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, "showing h-ad");
          }
        } else {
          if (CalvaTorApplication.loggingEnabled) {
            CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, "showing admob");
          }

          final DisplayMetrics metrics = new DisplayMetrics();
          marks.getWindowManager().getDefaultDisplay().getMetrics(metrics);

          try {
            // Width in pixels is compared with 468 scaled by scaledDensity: 800 px at 1.5 gives
            // 702, so 468 by 60; 480 px at 1.5 falls to 320 by 50.
            final com.google.ads.f adFormat =
                ((metrics.widthPixels) >= (468 * metrics.scaledDensity)) ? new com.google.ads.f(468, 60)
                    : new com.google.ads.f(320, 50);

            // A new AdView is created and added to adLayout each time this branch runs, using the
            // publisher id string and the activity as listener.
            adView = new com.google.ads.AdView(marks, adFormat, marks.getString(R.string.admob_pubid));
            adView.setAdListener(marks);
            adView.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
            adView.setId(R.id.adView);
            adLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
            adLayout.addView(adView);

          } catch (final Exception e) {
            if (CalvaTorApplication.loggingEnabled) {
              CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2,
                  "showing ad2:" + e.getMessage(), e);
            }

            useHouseAd = true;
            marks.handler.sendEmptyMessage(2);
            break;
          }
        }
        // Set before sending 5, so that message takes the refresh path instead of only re-arming.
        firstRefreshDone = true;
        marks.handler.sendEmptyMessage(5);
        break;

      // useHouseAd becomes false even when the first refresh is already done; only before it are
      // views switched, WebView data cleared and 4 sent.
      case 3:
        // show admob.
        useHouseAd = false;
        if (!firstRefreshDone) {
          fallbackView.setVisibility(View.GONE);
          adLayout.setVisibility(View.VISIBLE);

          try {
            // Each file is deleted by name, and a failure is only logged, so the steps below still
            // run.
            for (final String element : new String[] { "webview.db", "webviewCache.db" }) {
              marks.deleteDatabase(element);
            }
          } catch (final Exception e) {
            if (CalvaTorApplication.loggingEnabled) {
              CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, "error deleting webview", e);
            }
          }

          try {
            if (WebViewDatabase.getInstance(marks) != null) {
              if (CalvaTorApplication.loggingEnabled) {
                CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, "spinning ad1");
              }

              try {
                // A throwaway WebView is created only to clear the cache; message 4 is sent only
                // if that succeeds.
                final WebView webView = new WebView(marks);
                webView.clearCache(true);

                marks.handler.sendEmptyMessage(4);

              } catch (final Exception e) {
                if (CalvaTorApplication.loggingEnabled) {
                  e.printStackTrace();
                }

                // Logged whether or not logging is enabled.
                CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, marks.getString(R.string.ALERT_MESSAGE157, e.getMessage()));

                // show ad2 instead
                if (CalvaTorApplication.loggingEnabled) {
                  CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, "showing ad2");
                }
                useHouseAd = true;
                marks.handler.sendEmptyMessage(2);
              }
            } else {

              // show ad2 instead
              if (CalvaTorApplication.loggingEnabled) {
                CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, "showing ad2");
              }
              useHouseAd = true;
              marks.handler.sendEmptyMessage(2);
            }
          } catch (final android.database.sqlite.SQLiteException e) {
            // show ad2 instead
            if (CalvaTorApplication.loggingEnabled) {
              CalvaTorApplication.Log(Log.DEBUG, CalvaTor.TAG2, "showing ad2");
            }
            useHouseAd = true;
            marks.handler.sendEmptyMessage(2);
          }
        }
        break;

      // After the first refresh only the flag changes, so the house branch of 5 takes over while
      // the views stay as they are.
      case 2:
        useHouseAd = true;
        if (!firstRefreshDone) {
          // show house ad
          if (adView != null) {
            try {
              adView.c();
              adView.a();
            } catch (final Exception e) {}
          }
          adLayout.setVisibility(View.GONE);
          fallbackView.setVisibility(View.VISIBLE);
          marks.handler.sendEmptyMessage(4);
        }
        break;

      // Entry point: resets the first-refresh flag, rebinds the three views (findViewById returns
      // null if absent) and starts the host check, whose answer arrives as 2 or 3.
      case 1:
        firstRefreshDone = false;
        adView = (com.google.ads.AdView) marks.findViewById(R.id.adView);
        fallbackView = marks.findViewById(R.id.fallback);
        adLayout = (LinearLayout) marks.findViewById(R.id.adLayout);
        refreshTask = new HostCheckTask(this).execute();
        break;
    }
  }

}
