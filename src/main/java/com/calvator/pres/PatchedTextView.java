/*
 * TextView that catches IndexOutOfBoundsException from measuring, setting gravity or setting text,
 * and recovers by replacing the text with its plain String form before retrying the call once.
 */
package com.calvator.pres;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PatchedTextView extends TextView {

	public PatchedTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PatchedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PatchedTextView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		try {
			super.onMeasure(widthMeasureSpec,heightMeasureSpec);
		} catch(IndexOutOfBoundsException ex) {
			//very bad workaround...
			this.setText(this.getText().toString());
			super.onMeasure(widthMeasureSpec,heightMeasureSpec);
		}
	}

	@Override
	public void setGravity(int gravity) {
		try {
			super.setGravity(gravity);
		} catch(IndexOutOfBoundsException ex) {
			//very bad workaround...
			this.setText(this.getText().toString());
			super.setGravity(gravity);
		}

	}



	@Override
	public void setText(CharSequence text, BufferType type) {
		try {
			super.setText(text,type);
		} catch(IndexOutOfBoundsException ex) {
			//very bad workaround...
			this.setText(text.toString());
		}
	}
}
