// Stands in for the ads SDK's AdView (com.google.ads.AdView): a plain view that shows a
// placeholder of the ad's size; it loads nothing, ads are not rebuilt.
package com.google.ads;

import android.app.Activity;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdView extends RelativeLayout {

  public AdView(Activity activity, f size, String publisherId) {
    super(activity);
    final float density = activity.getResources().getDisplayMetrics().density;
    final TextView placeholder = new TextView(activity);
    placeholder.setGravity(Gravity.CENTER);
    placeholder.setText("ad " + size.width + "x" + size.height);
    addView(placeholder, new RelativeLayout.LayoutParams((int) (size.width * density),
        (int) (size.height * density)));
  }

  // setAdListener
  public void setAdListener(b listener) {
  }

  // destroy
  public void a() {
    removeAllViews();
  }

  // isRefreshing
  public boolean b() {
    return false;
  }

  // stopLoading
  public void c() {
  }

  // loadAd
  public void a(c request) {
  }
}
