package com.calvator.pres;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.h.calvator.lib.R;
import com.h.calvator.util.Utilities;
import com.h.calvator.util.ViewUtils;

/**
 * Builder that keeps message, sub-message, footer and custom view in its own fields. The dialog
 * content is built from them only in show() or showSafely(), so values set after the last show are
 * not seen until the next one.
 */
public class CustomDialog$Builder extends AlertDialog.Builder {


	private Context context;

	/**
	 * Together with hasAdapter, this decides whether showing adds a default OK button, so every
	 * button setter must set it to true.
	 */
	private boolean hasButton = false;

	private boolean hasAdapter = false;

	/**
	 * This listener is not handed to the platform builder. After the dialog is shown it is
	 * installed directly on the positive button view.
	 */
	DialogInterface.OnClickListener positiveListener;

	/** text of the title */
	private CharSequence title = null;

	/** text of the main message */
	private CharSequence message = null;

	/** text of the sub message */
	private CharSequence subMessage = null;

	/** view at the bottom of dialog after the message */
	private View footerView = null;

	/** view used as the dialog content instead of the message and subMessage text */
	private View customView = null;

	/** gravity for the center message text, defaults to align horizontal left */
	private int gravity = Gravity.LEFT;

	/** listener called when the dialog is shown */
	private DialogInterface.OnShowListener showListener;

	/** @inheritDoc */
	@Override
	public AlertDialog.Builder setAdapter( ListAdapter adapter, DialogInterface.OnClickListener listener ) {
		super.setAdapter( adapter, listener );
		hasAdapter = true;
		return this;
	}

	/** @inheritDoc */
	@Override
	public AlertDialog.Builder setCancelable( boolean cancelable ) {
		return setCancelableFlag( cancelable );
	}

	/** @inheritDoc */
	@Override
	public AlertDialog.Builder setInverseBackgroundForced( boolean useInverseBackground ) {
		return setInverseBackground( useInverseBackground );
	}

	/** @inheritDoc */
	@Override
	public AlertDialog.Builder setMessage( int messageId ) {
		return setMessageFromString( messageId );
	}

	/** @inheritDoc */
	@Override
	public AlertDialog.Builder setMessage( CharSequence message ) {
		// Stored instead of passed to super, so the platform message area stays empty and the text
		// appears only in the view built by applyContentView.
		this.message = message;
		return this;
	}

	/** @inheritDoc */
	@Override
	public AlertDialog.Builder setNegativeButton( int textId, android.content.DialogInterface.OnClickListener listener ) {
		return setNegativeButtonResource( textId, listener );
	}

	/** @inheritDoc */
	@Override
	public AlertDialog.Builder setNegativeButton( CharSequence text, android.content.DialogInterface.OnClickListener listener ) {
		hasButton = true;
		return (CustomDialog$Builder)super.setNegativeButton( text, listener );
	}

	/** @inheritDoc */
	@Override
	public AlertDialog.Builder setNeutralButton( int textId, android.content.DialogInterface.OnClickListener listener ) {
		return setNeutralButtonResource( textId, listener );
	}

	/** @inheritDoc */
	@Override
	public AlertDialog.Builder setNeutralButton( CharSequence text, android.content.DialogInterface.OnClickListener listener ) {
		hasButton = true;
		return (CustomDialog$Builder)super.setNeutralButton( text, listener );
	}

	/** @inheritDoc */
	@Override
	public AlertDialog.Builder setPositiveButton( int textId, android.content.DialogInterface.OnClickListener listener ) {
		return setPositiveButtonResource( textId, listener );
	}

	/** @inheritDoc */
	@Override
	public AlertDialog.Builder setPositiveButton( CharSequence text, android.content.DialogInterface.OnClickListener listener ) {
		hasButton = true;
		return (CustomDialog$Builder)super.setPositiveButton( text, listener );
	}

	/** @inheritDoc */
	@Override
	public AlertDialog.Builder setTitle( int titleId ) {
		return setTitleResource( titleId );
	}

	/** @inheritDoc */
	@Override
	public AlertDialog.Builder setView( View view ) {
		// Same as setCustomView: the view is stored and applied only when the dialog is shown.
		this.customView = view;
		return this;
	}

	/**
	 * The platform builder gets the themed wrapper, but the field keeps the caller's context.
	 * Views built in createMessageView therefore use the unwrapped context.
	 */
	public CustomDialog$Builder( Context context ) {
		super( new ContextThemeWrapper( context, R.style.c ) );
		this.context = context;
		// match the inverse background to the theme flag
		setInverseBackground( Utilities.readThemeFlag( this.context ) );
	}

	/**
	 * The byte argument is not read and only selects this overload. The theme resource is given as
	 * a literal id.
	 */
	public CustomDialog$Builder( Context context, byte dark ) {
		super( new ContextThemeWrapper( context, R.style.DarkDialog ) );
		this.context = context;
		// match the inverse background to the theme flag
		setInverseBackground( Utilities.readThemeFlag( this.context ) );
	}

	/**
	 * Used by newBuilder with an already themed context. Unlike the public constructors, it does
	 * not set the inverse background; the char argument only tells the overloads apart.
	 */
	private CustomDialog$Builder( Context context, char lighten ) {
		super( context );
		this.context = context;
	}

	/**
	 * The theme and the inverse background are both taken from the same flag, read once, so they
	 * cannot disagree.
	 */
	public static CustomDialog$Builder newBuilder( Context c ) {
		final boolean inverse = Utilities.readThemeFlag( c );
		final Context wrapper;
		if( inverse ) {
			wrapper = new ContextThemeWrapper( c, R.style.d );
		} else {
			wrapper = new ContextThemeWrapper( c, R.style.c );
		}
		final CustomDialog$Builder dialogBuilder = new CustomDialog$Builder( wrapper, (char)0 );
		// apply the theme flag to the inverse background
		dialogBuilder.setInverseBackground( inverse );
		return dialogBuilder;
	}

	/**
	 * sets the title and icon with the generic default alert values
	 */
	public final CustomDialog$Builder setDefaultTitleAndIcon() {
		title = context.getString( R.string.dC );
		super.setTitle( title );
		super.setIcon( android.R.drawable.ic_dialog_alert );
		return this;
	}

	/**
	 * sets the gravity for the center message text view
	 */
	public final CustomDialog$Builder setGravityCenter() {
		// Only the main message text uses this gravity; the sub-message keeps the TextView
		// default.
		gravity = Gravity.CENTER_HORIZONTAL;
		return this;
	}

	/**
	 * sets the icon with the warning icon
	 */
	public final CustomDialog$Builder setWarningIcon() {
		super.setIcon( R.drawable.b );
		return this;
	}

	/**
	 * sets the title and icon with the generic default warning values
	 */
	public final CustomDialog$Builder setWarningTitleAndIcon() {
		title = context.getString( R.string.cc );
		super.setTitle( title );
		return setWarningIcon();
	}

	/**
	 * sets the generic default alert title and the warning icon
	 */
	public final CustomDialog$Builder setAlertTitleAndIcon() {
		title = context.getString( R.string.dC );
		super.setTitle( title );
		return setWarningIcon();
	}

	/**
	 * set dialog title from a resource id
	 */
	public final CustomDialog$Builder setTitleResource( int titleId ) {
		return (CustomDialog$Builder)super.setTitle( titleId );
	}

	/**
	 * view used as the whole dialog content instead of the message
	 */
	public final CustomDialog$Builder setCustomView( View customView ) {
		this.customView = customView;
		return this;
	}

	/**
	 * sets the inverse background forced flag
	 */
	private CustomDialog$Builder setInverseBackground( boolean useInverseBackground ) {
		// Every inverse-background change, including the public override, ends up here.
		return (CustomDialog$Builder)super.setInverseBackgroundForced( useInverseBackground );
	}

	/**
	 * sets the cancelable flag
	 */
	public final CustomDialog$Builder setCancelableFlag( boolean cancelable ) {
		return (CustomDialog$Builder)super.setCancelable( cancelable );
	}

	/**
	 * set the text of the main message to a string resource
	 */
	public final CustomDialog$Builder setMessageResource( int stringResourceId ) {
		message = context.getResources().getText( stringResourceId );
		return this;
	}

	/**
	 * set the text of the main message
	 */
	public final CustomDialog$Builder setMessageText( CharSequence message ) {
		this.message = message;
		return this;
	}

	/**
	 * format string for the message text of the main message
	 */
	public final CustomDialog$Builder setMessageFormat( CharSequence message, Object... formatArgValues ) {
		// String.format uses the default locale. A null message throws NullPointerException, and a
		// pattern that does not match the arguments throws IllegalFormatException.
		this.message = String.format( message.toString(), formatArgValues );
		return this;
	}

	/**
	 * set the text of the main message to a loaded string resource
	 */
	public final CustomDialog$Builder setMessageFromString( int res ) {
		message = context.getString( res );
		return this;
	}

	/**
	 * set the text of the main message to a formatted loaded string resource
	 */
	public final CustomDialog$Builder setMessageFormatResource( int formatRes, Object... formatArgValues ) {
		// An unknown resource id throws Resources.NotFoundException here, at set time rather than
		// when showing.
		this.message = context.getString( formatRes, formatArgValues );
		return this;
	}

	public final CustomDialog$Builder setSubMessageResource( int resId ) {
		subMessage = context.getResources().getText( resId );
		return this;
	}

	public final CustomDialog$Builder setSubMessageText( CharSequence text ) {
		this.subMessage = text;
		return this;
	}

	public final CustomDialog$Builder setSubMessageFormat( CharSequence text, Object... formatArgValues ) {
		// Same rules as setMessageFormat: a null text or a mismatched pattern throws at once.
		subMessage = String.format( text.toString(), formatArgValues );
		return this;
	}

	public final CustomDialog$Builder setSubMessageCancel() {
		subMessage = context.getString( android.R.string.cancel );
		return this;
	}

	public final CustomDialog$Builder setSubMessageFormatResource( int resId, Object... formatArgValues ) {
		subMessage = context.getString( resId, formatArgValues );
		return this;
	}

	/**
	 * call the listener when the positive button is pressed
	 */
	public final CustomDialog$Builder setDefaultPositiveButton( DialogInterface.OnClickListener listener ) {
		hasButton = true;
		positiveListener = listener;
		// Super gets a null listener, so the stored listener only takes effect through the
		// view-level handler installed after showing. That handler replaces the platform click
		// handling for this button.
		return (CustomDialog$Builder)super.setPositiveButton( R.string.default_positive_button, null );
	}

	/**
	 * set dialog positive button from a resource id
	 */
	public final CustomDialog$Builder setPositiveButtonResource( int buttonId, android.content.DialogInterface.OnClickListener listener ) {
		hasButton = true;
		return (CustomDialog$Builder)super.setPositiveButton( buttonId, listener );
	}

	/**
	 * set dialog negative button from a resource id
	 */
	public final CustomDialog$Builder setNegativeButtonResource( int buttonId, android.content.DialogInterface.OnClickListener listener ) {
		hasButton = true;
		return (CustomDialog$Builder)super.setNegativeButton( buttonId, listener );
	}

	/**
	 * set dialog neutral button from a resource id
	 */
	public final CustomDialog$Builder setNeutralButtonResource( int buttonId, android.content.DialogInterface.OnClickListener listener ) {
		hasButton = true;
		return (CustomDialog$Builder)super.setNeutralButton( buttonId, listener );
	}

	/**
	 * view at the bottom of dialog after the message
	 */
	public final CustomDialog$Builder setFooterView( View footerView ) {
		this.footerView = footerView;
		return this;
	}

	/**
	 * Builds a ScrollView around a vertical LinearLayout. The scroll view has 5 dip of side
	 * padding, and the message has 5 dip below it. With a sub-message, that adds 5 dip above it,
	 * giving 10 dip between the two texts.
	 */
	private View createMessageView( boolean addSubMessage ) {
		final int padding = ViewUtils.dpToPx( context, 5.0F );
		final ScrollView scrollView = new ScrollView( context );
		scrollView.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
		scrollView.setPadding( padding, 0, padding, 0 );
		// if the text is wider than the screen give it a horizontal scrollbar
		scrollView.setHorizontalScrollBarEnabled( true );
		// keep the scrollbars visible
		scrollView.setScrollbarFadingEnabled( false );
		final LinearLayout linearLayout = new LinearLayout( context );
		linearLayout.setOrientation( LinearLayout.VERTICAL );
		linearLayout.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
		scrollView.addView( linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
		// add the message view
		final TextView messageText = new TextView( context );
		messageText.setPadding( 0, 0, 0, padding );
		messageText.setTextAppearance( context, android.R.style.TextAppearance_Medium );
		// A null message leaves the text view empty; the view is still added.
		messageText.setText( message );
		messageText.setGravity( gravity );
		linearLayout.addView( messageText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
		// add the submessage view
		if( addSubMessage ) {
			final TextView submessageText = new TextView( context );
			submessageText.setPadding( 0, padding, 0, 0 );
			submessageText.setTextAppearance( context, android.R.style.TextAppearance_Small );
			submessageText.setText( subMessage );
			linearLayout.addView( submessageText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
		}
		// return the message view
		return scrollView;
	}

	/**
	 * Precedence: a custom view replaces everything, and the footer and sub-message are then
	 * ignored. Otherwise the sub-message row is added only when subMessage is non-null, and the
	 * footer goes below the scrolled text.
	 */
	private void applyContentView() {

		// if a custom view was specified use it and ignore other settings
		if( customView != null ) {
			super.setView( customView );
		} else if( subMessage != null ) {
			// if there is a sub-message
			if( footerView == null ) {
				// if there is a sub-message and no footer view
				super.setView( createMessageView( true ) );
			} else {
				// if there is a sub-message and a footer view
				final LinearLayout linearLayout = new LinearLayout( context );
				linearLayout.setOrientation( LinearLayout.VERTICAL );
				linearLayout.setLayoutParams( new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
				// add the message view
				final View messageView = createMessageView( true );
				// TableLayout.LayoutParams is a LinearLayout.LayoutParams, so the weight works in
				// this vertical layout. The message (weight 1) takes any extra height, while the
				// footer (weight 0) keeps its wrapped size.
				messageView.setLayoutParams( new TableLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f ) );
				linearLayout.addView( messageView );
				// add the footer view
				footerView.setLayoutParams( new TableLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.0f ) );
				// A view can have only one parent. Showing twice from the same builder with a
				// footer makes addView throw IllegalStateException, because the footer is still
				// attached to the first layout.
				linearLayout.addView( footerView );
				// associate the content view with the dialog
				super.setView( linearLayout );
			}
		} else {
			// if there is not a sub-message
			if( footerView == null ) {
				// if there is no sub-message and no footer view
				super.setView( createMessageView( false ) );
			} else {
				// if there is no sub-message but a footer view
				final LinearLayout linearLayout = new LinearLayout( context );
				linearLayout.setOrientation( LinearLayout.VERTICAL );
				linearLayout.setLayoutParams( new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
				// add the message view
				final View messageView = createMessageView( false );
				messageView.setLayoutParams( new TableLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f ) );
				linearLayout.addView( messageView );
				// add the footer view
				footerView.setLayoutParams( new TableLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.0f ) );
				linearLayout.addView( footerView );
				// associate the content view with the dialog
				super.setView( linearLayout );
			}
		}
	}

	/**
	 * like show(), but ignores exceptions thrown while showing the dialog
	 */
	public final AlertDialog showSafely() {
		// Must run before create(), because create() copies the view set on the builder into the
		// dialog.
		applyContentView();
		// A builder with neither buttons nor a list would give a dialog with no way to close it
		// except back or cancel. The added button sets hasButton, so later shows do not add it
		// again.
		if( !hasButton && !hasAdapter ) {
			// adds a simple ok button if there aren't any buttons
			setNeutralButtonResource( android.R.string.ok, null );
		}
		// The show listener is set on the created dialog before show() so it fires for this
		// showing.
		final AlertDialog dialog = create();
		if( showListener != null ) {
			dialog.setOnShowListener( showListener );
		}
		// Exceptions from show() are dropped and the dialog is still returned, so callers must not
		// assume it is visible.
		try {
			dialog.show();
		} catch( Exception e ) {
			// failures while showing are ignored
		}
		// if there is a positive listener set it on the positive button
		if( positiveListener != null ) {
			// Must come after show(): the button views are only found once the dialog has been
			// shown. This path uses CustomDialogPositiveRelay, while show() uses
			// CustomDialogPositiveListener.
			dialog.findViewById(android.R.id.button1).setOnClickListener( new CustomDialogPositiveRelay( this, dialog ) );
		}
		return dialog;
	}

	/** @inheritDoc */
	@Override
	public AlertDialog show() {
		// Same steps as showSafely(), but exceptions from dialog.show() reach the caller.
		applyContentView();
		if( !hasButton && !hasAdapter ) {
			// adds a simple ok button if there aren't any buttons
			setNeutralButtonResource( android.R.string.ok, null );
		}
		final AlertDialog dialog = create();
		if( showListener != null ) {
			dialog.setOnShowListener( showListener );
		}
		dialog.show();
		// if there is a positive listener set it on the positive button
		if( positiveListener != null ) {
			dialog.findViewById(android.R.id.button1).setOnClickListener( new CustomDialogPositiveListener( this, dialog ) );
		}
		return dialog;
	}



	
}
