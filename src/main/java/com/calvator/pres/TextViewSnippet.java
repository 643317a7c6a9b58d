package com.calvator.pres;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a window of fullText around the first case-insensitive match of query, with ellipses on
 * cut sides and every match in bold.
 */
public class TextViewSnippet extends TextView {
	private static String ELLIPSIS = "\u2026";
	private String fullText;

	private static int matchStyle = Typeface.BOLD;

	private String query;

	public TextViewSnippet(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
	}

	public TextViewSnippet(Context context, AttributeSet attrs) {
		super(context,attrs);
	}

	public TextViewSnippet(Context context) {
		super(context);
	}

	@Override
	protected void onLayout(boolean changed,int left,int top,int right,int bottom) {

		// Nothing is rebuilt until setText(String, String) supplies both text and query.
		if(fullText != null) {
			final String lowercaseTarget = fullText.toLowerCase();
			final String lowercaseQuery = query.toLowerCase();
			int queryStartPosition = lowercaseTarget.indexOf(lowercaseQuery);
			final int queryWidth = lowercaseQuery.length();
			final int maxTextWidth = lowercaseTarget.length();
			final TextPaint textPaint = this.getPaint();
			// Measured with the query's original case, not the lowercased form.
			float requiredWidth = textPaint.measureText(query);
			final float availableWidth = this.getWidth();
			String finalText = null;

			// first check whether the query alone is wider than the view
			if (requiredWidth > availableWidth && queryStartPosition != -1) {

				// it does not fit, so show just the matched part
				finalText = fullText.substring(queryStartPosition,queryStartPosition + queryWidth);

			} else {

				// this is the width of the ... characters at the current text view size
				// multiply by 2 because we will have ... on both sides of the snippet
				final float additionalChars = textPaint.measureText(ELLIPSIS) * 2;

				// shrink the available width to account for the additional characters
				final float snippetWidth = (availableWidth - additionalChars);
				// Starts at -1 so the first pass uses offset 0, the match alone.
				int curOffset = -1;

				int oldLeftPosition = -1;
				int oldRightPosition = -1;

				// keep expanding until the text runs out or the snippet no longer fits
				while (true) {

					// Each pass widens the window by one character per side, clamped to the text.
					// Example: a match at 10 of length 3 in 20 chars, at offset 2, gives [8,15).
					curOffset += 1;

					// determine where we are in relation to the search-term anchor
					final int relativeLeftPosition = Math.max(0,
							queryStartPosition - curOffset);
					final int relativeRightPosition = Math.min(maxTextWidth,
							queryStartPosition + queryWidth + curOffset);

					// stop once the snippet can not grow any further
					if (relativeLeftPosition == oldLeftPosition
							&& relativeRightPosition == oldRightPosition)
						break;

					// If neither edge moved since the last pass, the whole text is already in the
					// window.
					oldLeftPosition = relativeLeftPosition;
					oldRightPosition = relativeRightPosition;

					final String proposedText = fullText.substring(
							relativeLeftPosition,relativeRightPosition);
					requiredWidth = textPaint.measureText(proposedText);

					// finalText keeps the widest window that fit, else the first window. Width for
					// both ellipses is reserved even when a side ends up with none.
					if (requiredWidth <= snippetWidth || finalText == null) {

						// each circuit around the loop we wrap the string inside more
						// characters, because curOffset increases
						finalText = String.format("%s%s%s",
								(relativeLeftPosition == 0) ? "" : ELLIPSIS,proposedText,
								(relativeRightPosition == maxTextWidth) ? "" : ELLIPSIS);
					} else {
						break;
					}

				}

			}

			// now go through the string highlighting the search matches
			final String lowercaseSnippet = finalText.toLowerCase();
			final SpannableString spannable = new SpannableString(finalText);
			int position = 0;
			while (true) {
				int textPosition = lowercaseSnippet.indexOf(lowercaseQuery,position);
				if (textPosition != -1) {

					spannable.setSpan(new StyleSpan(matchStyle),textPosition,
							textPosition + queryWidth,0);
					// Searching resumes after the match, so overlapping matches are bolded once:
					// "aa" in "aaa" marks only the first two.
					position = textPosition + queryWidth;
				} else {
					break;
				}
			}

			this.setText(spannable);

		}

		super.onLayout(changed,left,top,right,bottom);
	}

	/**
	 * The snippet is built in onLayout, where the view width is known; this only stores the inputs
	 * and asks for layout.
	 */
	public void setText(String fullText, String query) {
		this.fullText = fullText;
		this.query = query;
		this.requestLayout();
		return;
	}

}
