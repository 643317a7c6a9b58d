package com.calvator.pres;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.h.calvator.lib.R;

/**
 * A panel whose content view opens and closes, animated, when its handle view is tapped. In XML,
 * handle and content name the two child views, collapsedHeight is the closed content height and
 * animationDuration the animation's length in ms.
 */
public class ExpandablePanel extends LinearLayout {

	private final int handleId;
	private final int contentId;

	View handle;
	View content;
	boolean expanded = false;
	int collapsedHeight;
	int expandedHeight;
	int animationDuration;
	ExpandablePanel$OnExpandListener listener;

	public ExpandablePanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		listener = new NoOpExpandListener(this, (byte) 0);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandablePanel, 0, 0);
		collapsedHeight = (int) a.getDimension(R.styleable.ExpandablePanel_collapsedHeight, 0.0f);
		animationDuration = a.getInteger(R.styleable.ExpandablePanel_animationDuration, 500);
		handleId = a.getResourceId(R.styleable.ExpandablePanel_handle, 0);
		contentId = a.getResourceId(R.styleable.ExpandablePanel_content, 0);
		a.recycle();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		handle = findViewById(handleId);
		content = findViewById(contentId);
		handle.setOnClickListener(new ExpandToggleListener(this, (byte) 0));

		// The content starts closed.
		content.getLayoutParams().height = collapsedHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The open height is the content's own height, measured without a height limit.
		content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		expandedHeight = content.getMeasuredHeight();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
