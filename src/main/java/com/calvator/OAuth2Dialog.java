/*
 * Dialog that loads the URL given to its constructor in a WebView under a custom title bar, sized
 * to a fixed portrait or landscape box in density-independent units. onCreate builds the whole
 * view tree. Page events go to an OAuth2WebViewClient that receives this dialog and can reach its
 * package-visible fields, such as the listener, the web view and the progress dialog. The progress
 * dialog is created and given its message in onCreate but is not shown there.
 */
package com.calvator;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h.calvator.lib.R;

/**
 * Dialog that shows the given OAuth2 URL in a WebView below a title bar.
 */
public class OAuth2Dialog extends Dialog {

	static final String TAG = OAuth2Dialog.class.getSimpleName();
	
	/**
	 * Width and height in dp; onCreate multiplies them by the display density.
	 */
	static final float[] landscapeSize = new float[] { 460, 260 };
	static final float[] portraitSize = new float[] { 280, 420 };
	
	/**
	 * One shared static params object makes the WebView fill its parent in both directions.
	 */
	static final FrameLayout.LayoutParams fillParams = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
	
    TextView titleView;
	private LinearLayout layout;
	WebView webView;
	ProgressDialog progressDialog;
    Context context;
    GenericDialogListener listener;
    private String url;
	
	public OAuth2Dialog(Context context, String url, final GenericDialogListener listener) {
        super(context);
        this.context = context;
        this.url = url;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	progressDialog = new ProgressDialog(getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage(context.getString(R.string.cH));

        layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        
        // Android requires window features to be requested before content is added, so this comes
        // before addContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // setup title
        
		Drawable icon = getContext().getResources().getDrawable(
                R.drawable.b);

        titleView = new TextView(getContext());
        titleView.setText("Chromesync OAuth2");
        titleView.setTextColor(Color.WHITE);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setBackgroundColor(Color.LTGRAY);
        titleView.setPadding(6, 4, 4, 4);
        titleView.setCompoundDrawablePadding(6);
        titleView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        layout.addView(titleView);

        // start WebView
        webView = new WebView(getContext());
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new OAuth2WebViewClient(this));
        // JavaScript is enabled for the loaded page, and password saving is turned off.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSavePassword(false);
        webView.loadUrl(url);
        webView.setLayoutParams(fillParams);
        layout.addView(webView);
        final Display display = ((WindowManager) getWindow().getWindowManager())
          .getDefaultDisplay();
        final Context c = getContext();
        final float scale = c.getResources().getDisplayMetrics().density;
        // The portrait box is used only when the display is taller than it is wide; a square
        // display gets the landscape box.
        float[] dimensions = display.getWidth() < display.getHeight() ?
            portraitSize : landscapeSize;

        // Adding 0.5 before the int cast rounds to the nearest pixel: 280 dp at density 1.5 gives
        // 420.5, which becomes 420 px.
        addContentView(layout, new FrameLayout.LayoutParams((int) (dimensions[0] * scale + 0.5f),
            (int) (dimensions[1] * scale + 0.5f)));
    }
}
