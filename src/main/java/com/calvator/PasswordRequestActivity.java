/*
 * Activity that asks for one of two kinds of text entry, chosen by the intent's boolean "password"
 * extra, and wires the screen's widgets to separate listener classes. The layout choice sets
 * isPassword, which picks the retry message and the tracked page name and is passed on to the
 * hash, cancel and expand listeners. A nested animation grows or shrinks a view's height and can
 * signal when it ends.
 */
package com.calvator;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.h.calvator.lib.R;

public class PasswordRequestActivity extends Activity  {

	static final String TAG = PasswordRequestActivity.class.getSimpleName();
	
	/*
	 * (non-Javadoc) @see
	 * android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (DefaultCalvaTorApplication.loggingEnabled) {
			 DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.er);
		}
		DefaultCalvaTorApplication.setDialogThemeOnThisContextIfNeedBe(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// getExtras returns null when there are no extras, so the intent must carry a bundle; a
		// missing "password" key reads as false and picks the second layout.
		final Bundle params = getIntent().getExtras();
		boolean isPassword;
		if (params.getBoolean("password")) {
			setContentView(R.layout.e);
			isPassword = true;
		} else {
			setContentView(R.layout.i);
			isPassword = false;
		}
		// Both layouts must contain these ids, because findViewById returns null otherwise and the
		// listener setup below would fail.
		final Button hashButton = (Button) findViewById(R.id.p);
		final EditText passwordEntryComponent = (EditText) findViewById(R.id.F);
		final CheckedTextView toggleVisibilityButton = (CheckedTextView) findViewById(R.id.ax);
		final Button cancelButton = (Button) findViewById(R.id.aL);
		final View layout = findViewById(R.id.H);
		// Only the presence of "incorrect" matters, not its value; it switches to the retry
		// message and the retry page name.
		if (params.containsKey("incorrect")) {
			((TextView)findViewById(isPassword? R.id.k: R.id.an)).setText(isPassword? R.string.bH: R.string.bK);
      DefaultCalvaTorApplication.trackPageView(
        getString(isPassword ? R.string.bX : R.string.aO));
		} else {
      DefaultCalvaTorApplication.trackPageView(
        getString(isPassword ? R.string.bR : R.string.dR));
		}

		toggleVisibilityButton
				.setOnClickListener(new PasswordVisibilityToggleListener(
						this, toggleVisibilityButton, passwordEntryComponent));
		passwordEntryComponent
				.addTextChangedListener(new PasswordTextWatcher(this,
						hashButton, passwordEntryComponent));
		
		hashButton.setOnClickListener(new PasswordHashClickListener(this,
				passwordEntryComponent, isPassword));
		
		cancelButton.setOnClickListener(new CancelClickListener(this, isPassword));
		layout.setOnClickListener(new ExpandClickListener(this, isPassword));
		
	}

	/**
	 * Animates a view's layout height linearly from startHeight to endHeight, and acts as its own
	 * listener so it can call the optional end listener when it finishes.
	 */
	final static class ExpandAnimation extends Animation implements
		Animation.AnimationListener {

		private final int heightDelta;
		private final int startHeight;
		private IAnimationEndListener endListener;
		private View animatedView;

		public ExpandAnimation(final View view, final int startHeight,
				final int endHeight) {
			animatedView = view;
			this.startHeight = startHeight;
			// Kept as a delta so each frame computes start plus delta times time: 100 to 300 at
			// time 0.25 gives 150.
			heightDelta = endHeight - startHeight;
			setAnimationListener(this);
		}

		@Override
		protected final void applyTransformation(final float interpolatedTime,
				final Transformation t) {
			final ViewGroup.LayoutParams lp = animatedView.getLayoutParams();
			lp.height = (int) ((heightDelta * interpolatedTime) + startHeight);
			// Setting the params again is what makes the view lay out at the new height.
			animatedView.setLayoutParams(lp);
		}

		@Override
		public final boolean willChangeBounds() {
			// Tells the framework that the animation changes the view's bounds, since the height
			// changes on every frame.
			return true;
		}

		public final void setEndListener(final IAnimationEndListener l) {
			endListener = l;
		}

		@Override
		public final void onAnimationStart(final Animation animation) {
			if (DefaultCalvaTorApplication.loggingEnabled) {
				DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.dt);
			}
		}

		@Override
		public final void onAnimationEnd(final Animation animation) {
			// With no end listener set, the end of the animation passes without a callback.
			if (endListener != null) {
				if (DefaultCalvaTorApplication.loggingEnabled) {
					DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.du);
				}
				endListener.onEnd();
			}
		}

		@Override
		public final void onAnimationRepeat(final Animation animation) {
		}

		/**
		 * OnEndListener
		 */
		public interface IAnimationEndListener {
			void onEnd();
		}
	}
}
