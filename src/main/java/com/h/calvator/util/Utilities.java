/*
 * Static helpers grouped in one class that cannot be instantiated: toasts, themes, menus and table
 * views, byte and string encoding, URL checks, diagnostic output, and loading a Cryptographer from
 * stored key data. The menu, dialog and preference-commit helpers hand off to the PlatformUtils
 * singleton. Diagnostic helpers route text through appendOrLog, either into a caller's
 * StringBuilder or, when none is given, to the debug log line by line. The Cryptographer loader
 * reads a blob from the meta table, through either a logging database wrapper or a
 * ContentResolver, and combines it with a bootstrap kept in preferences. The two reflective view
 * helpers share one cached class lookup.
 */
package com.h.calvator.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.protobuf.ExtensionRegistryLite;
import com.calvator.DefaultCalvaTorApplication;
import com.calvator.DefaultCalvaTorApplication.RESOURCE_ID;
import com.h.calvator.lib.R;
import com.calvator.protobuf.EncryptedData$EncryptedData;
import com.h.calvator.provider.AbstractSchema;
import com.h.calvator.provider.AbstractSchema.Meta;
import com.h.calvator.provider.SQLiteDatabaseWithLogging;
import com.h.calvator.util.impl.AuthMethodGoogleAccountManager;
import com.h.calvator.util.impl.AuthMethodOAuth2;

import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.zip.Adler32;
import java.util.zip.CRC32;

import org.acra.o;
import org.acra.p;
import org.acra.q;

public class Utilities {

  /**
   * Lazily loaded com.android.internal.R$id class, shared by limitSummaryLines and
   * limitTitleLines. Once a lookup succeeds, later calls reuse it instead of loading the class by
   * name again.
   */
  private static Class internalIdClass = null;

  static private String logTag = Utilities.class.getSimpleName();
  
  /**
   * String resource passed to L.logResource when generateNonce logs the nonce.
   */
  private static int logMessageId = R.string.dY;
  
  private Utilities() {};

  public static void init() {
  }
  
  /**
   * Adler-32 over the account preference bytes, followed by the bytes of the string returned by
   * org.acra.c.e.a. The account part is skipped when that preference is missing or empty, since
   * the default is "". getBytes uses the platform default charset, and the same inputs always give
   * the same value.
   */
  public static long computeChecksum(Context context) {
    Adler32 checksum = new Adler32();
    CalvaTorSharedPreferences prefs = new CalvaTorSharedPreferences(context, logTag);
    String account = prefs.getString("accountPref", "");
    if(account.length()>0) {
      checksum.update(account.getBytes());
    }
    checksum.update(
        org.acra.c.e.a(context).getBytes() );
    return checksum.getValue();
  }

  public static boolean isLargeScreen(Context context) {
    boolean isLargeScreen = false;
    // Only the size bits of screenLayout are kept. LARGE and XLARGE both pass the >= test, while
    // NORMAL (2) is below LARGE (3) and gives false.
    int screenLayout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    if(screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
      isLargeScreen = true;
    }
    return isLargeScreen;
  }

  /**
   * This helper and the menu, dialog and editor helpers after it all pass straight through to the
   * PlatformUtils singleton.
   */
  public static IPlatformUtils getPlatformUtils(){
    return PlatformUtils.getInstance();
  }

  public static void applyEditor(SharedPreferences.Editor editor) {
    PlatformUtils.getInstance().applyEdits(editor);
  }

  public static ProgressDialog createProgressDialog(Activity activity,
      boolean fullScreen, boolean syncOperation) {
    return PlatformUtils.getInstance().createProgressDialog(
        activity, fullScreen, syncOperation);
  }

  public static View getMenuItemView(MenuItem item) {
    return PlatformUtils.getInstance().getMenuItemView(item);
  }

  public static void configureMenuItem(Context context, MenuItem item) {
    PlatformUtils.getInstance().showAsActionIfRoom(context, item);
  }
  
  public static void showProgressMessage(Activity activity, String message, Object menu) {
    PlatformUtils.getInstance().showMessage(
        activity, message, menu);
  }

  
  public static void configureMenu(Activity activity, Menu menu, int menuItemId, boolean enabled) {
    PlatformUtils.getInstance().setMenuItemEnabled(
        activity, menu, menuItemId, enabled);
  }

  /**
   * True only when board, device and brand all match the listed values; a device matching just one
   * or two of them returns false.
   */
  public static boolean isEmulator() {
    return "unknown".equals(android.os.Build.BOARD)
      && "generic".equals(android.os.Build.DEVICE)
      && "generic".equals(android.os.Build.BRAND);
  }
  
  /**
   * Shows a short toast immediately on the calling thread and returns it. showShortToast instead
   * posts to the UI thread.
   */
  public static Toast showToast(Context context, int stringResourceId) {
    Toast t = Toast.makeText(context, stringResourceId, Toast.LENGTH_SHORT);
    t.show();
    return t;
  }

  public static Toast showLongToast(Context context, int stringResourceId) {
    return makeToast(context, context.getString(stringResourceId), true);
  }

  /**
   * Posts the toast through runOnUiThread, so this can be called from a background thread.
   */
  public static void showShortToast(final Activity activity, int stringResourceId) {
    showToastOnUiThread(activity, activity.getString(stringResourceId), false);
  }

  public static void showToastOnUiThread(final Activity activity, final CharSequence message, boolean longDuration) {
    activity.runOnUiThread(
        new ShowMessageRunnable(activity, message, longDuration));
  }
  
  /**
   * Both theme helpers build a style name from the "theme" preference; applyTheme describes the
   * naming rule.
   */
  public static void applyDialogTheme(Context context) {
    applyTheme(context, "CalvaTorTheme.", "Dialog");
  }

  public static void applyDefaultTheme(Context context) {
    applyTheme(context, "CalvaTorTheme.", "");
  }

  /**
   * context must be an Activity, or the cast throws. The style name is prefix + theme + "." +
   * postfix, with the dot left out for an empty postfix. Theme "X" with "Dialog" gives
   * "CalvaTorTheme.X.Dialog". A missing or empty theme preference, or an unknown style, leaves
   * the theme unchanged.
   */
  private static void applyTheme(Context context, String prefix, String postfix) {

    Activity activity = (Activity)context;

    activity.getApplication();
    String theme = DefaultCalvaTorApplication.getStringPref("theme");

    if(theme != null && theme.length() > 0 ) {
      int resourceId = DefaultCalvaTorApplication.getResourceId(
            context, DefaultCalvaTorApplication.RESOURCE_ID.STYLE, prefix + theme + (postfix.length()>0 ? "." + postfix : "")); 
      if(resourceId > 0) {
        if(DefaultCalvaTorApplication.loggingEnabled)
          DefaultCalvaTorApplication.Log(Log.DEBUG,  logTag, "setting theme:" + 
              prefix + theme + (postfix.length()>0 ? "." + postfix : ""));

        context.setTheme(resourceId);
        // The attributes of styleable a are read after setTheme, so they reflect the new theme.
        // When index 2 names a resource, that resource becomes the window background. The array is
        // recycled once it has been read.
        TypedArray array = context.obtainStyledAttributes(R.styleable.a);
        int backgroundDrawField = array.getResourceId(2, 0);
        if(DefaultCalvaTorApplication.loggingEnabled)
          DefaultCalvaTorApplication.Log(Log.DEBUG,  logTag, "found backgroundDrawable:" + backgroundDrawField);
          if(backgroundDrawField > 0) {
            Drawable backgroundDrawable = null;
            backgroundDrawable = context.getResources().getDrawable(backgroundDrawField);

            activity.getWindow().setBackgroundDrawable(backgroundDrawable);
          }
        array.recycle();
      }
        
    }
  }
  
  /**
   * Shows the toast before returning. For a long duration it also starts a ToastShowThread holding
   * the same toast.
   */
  public static Toast makeToast(Context c, CharSequence message, boolean longDuration) {
    Toast t = Toast.
        makeText(c, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    t.show();

    if(longDuration)
      (new ToastShowThread(t)).start();

    return t;
  }
  

  /**
   * Builds a fresh list on every call, with the account-manager method ahead of the OAuth2 one, so
   * callers may modify it.
   */
  public static List<IAuthMethod> getAuthMethods() {
    List authMethods = new ArrayList();
    authMethods.add(new AuthMethodGoogleAccountManager());
    authMethods.add(new AuthMethodOAuth2());
    return authMethods;
  }

  /**
   * Encodes 16 bytes from SecureRandom with the package's Base64 helper. The value is logged only
   * when logging is enabled.
   */
  public static String generateNonce() {
    Random random = new SecureRandom();
    byte[] nonceBuffer = new byte[16];
    random.nextBytes(nonceBuffer);
    String value = Base64.encode(nonceBuffer);
    if(DefaultCalvaTorApplication.loggingEnabled)
      L.logResource(logMessageId, value);
    return value;
  }
  
  /**
   * The string's bytes use the platform default charset. Long.toHexString drops leading zeros, so
   * a CRC of 0x00abcdef gives "abcdef", which is 6 characters rather than 8.
   */
  public static String crc32Hex(String string) {
    byte[] buf = string.getBytes();
    CRC32 crc32 = new CRC32();
    crc32.update(buf);
    String value = Long.toHexString(crc32.getValue());
    return value;
  }

  
  /**
   * Reads the preferences from the application's service registry and hands the flag on to q.a,
   * which produces the text that is appended.
   */
  public static void appendPreferences(StringBuilder outputBuffer, boolean excludeSensitiveDataForShare) {
    SharedPreferences prefs = (SharedPreferences)DefaultCalvaTorApplication.getService(
        SharedPreferences.class);
    appendOrLog(q.a(prefs, excludeSensitiveDataForShare), outputBuffer);
  }

  /**
   * Writes only the preference dump, using the same flag.
   */
  public static void showDebugInfo(StringBuilder outputBuffer, boolean excludeSensitiveDataForShare) {
    appendPreferences(outputBuffer, excludeSensitiveDataForShare);
  }

  
  public static void appendDeviceInfo(Context context, StringBuilder outputBuffer) {
    appendOrLog(  
        org.acra.h.a(context), outputBuffer);
  }

  public static void appendConfigurationInfo(Context context, StringBuilder outputBuffer) {
    Configuration conf = context.getResources().getConfiguration(); 
    appendOrLog(org.acra.d.a(conf), outputBuffer);
  }
  
  public static void appendClassInfo(Class class1, StringBuilder outputBuffer) {
    appendOrLog(
        o.a(class1), 
        outputBuffer);
  }
  
  /**
   * A null buffer makes appendOrLog write to the debug log instead of appending; logPackageInfo
   * works the same way.
   */
  public static void logDeviceInfo(Context context) {
    appendOrLog(p.a(context), null);
  }

  public static void logPackageInfo(Context context) {
    appendOrLog(p.b(context), null);
  }

  /**
   * With a buffer, the whole value is appended unchanged. With null, the value is split on
   * newlines and each non-empty line is logged at debug level, but only when logging is enabled;
   * nothing is kept. Example: "a", a blank line, then "b" logs two entries, "a" and "b".
   */
  private static void appendOrLog(String value, StringBuilder outputBuffer) {
    if(outputBuffer != null) {
      outputBuffer.append(value);
    }
    else {
      StringTokenizer tokenizer = new StringTokenizer(value, "\n");
      while(tokenizer.hasMoreTokens()) {
        String token = tokenizer.nextToken();
        if(DefaultCalvaTorApplication.loggingEnabled)
          DefaultCalvaTorApplication.Log(Log.DEBUG, 
              logTag, token);
      }
    }
  }

  /**
   * The string is used as an intent action. MATCH_DEFAULT_ONLY counts only activities that accept
   * CATEGORY_DEFAULT, so true means an implicit startActivity would find a target.
   */
  public static boolean hasActivityForIntent(Context context, String intentString) {
    Intent intent = new Intent(intentString);
    PackageManager packageManager = context.getPackageManager();
    return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size()>0;
  }
  
  /**
   * wrapper must be a SQLiteDatabaseWithLogging or a ContentResolver; anything else fails the
   * ContentResolver cast. Returns null when no encryptedData row exists, when no cryptographer is
   * passed and no bootstrap preference is stored, or when installKeyBag fails. Otherwise it
   * returns the passed or newly bootstrapped cryptographer with the key bag installed. Parse and
   * decode failures propagate as the declared exceptions.
   */
  public static Cryptographer loadCryptographer(
      ExtensionRegistryLite registry, Object wrapper, Context context, Cryptographer cryptographer) 
          throws 
              com.google.protobuf.k, 
              Base64DecoderException, 
              KeyManagerCryptographyException, IllegalAccessException, NoSuchMethodException, 
              InvocationTargetException {
    Cursor cursor = null;

    if(DefaultCalvaTorApplication.loggingEnabled)
      DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, R.string.er);
    
    // Both paths ask for the single column blob of the meta row named encryptedData, so column
    // index 0 below is that blob.
    if(wrapper instanceof SQLiteDatabaseWithLogging) {
      cursor = ((SQLiteDatabaseWithLogging)wrapper).query(
          "meta", new String[] { "blob" }, 
          "name=?", new String[] { "encryptedData" }, null);
    }
    else {
        cursor = ((ContentResolver)wrapper).query(
            AbstractSchema.Meta.getContentUri(context), 
            new String[] { "blob" }, 
            "name=?", 
            new String[] { "encryptedData" }, null);
      }

    if(cursor != null) {
      // Only the first matching row is used.
      if(cursor.moveToFirst()) {
        if(DefaultCalvaTorApplication.loggingEnabled)
          DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "found a nigorikeybag");
        
        byte[] blob = cursor.getBlob(0);
        
        // The cursor is closed as soon as the blob is copied out, before any later step that can
        // return or throw.
        cursor.close();

        // A cryptographer passed in is reused and only receives the new key bag. Otherwise one is
        // built from the Base64-decoded "bootstrap" preference.
        if(cryptographer == null) {

          CalvaTorSharedPreferences prefs = new CalvaTorSharedPreferences(context, logTag);
          String bootstrapString = prefs.getString("bootstrap", null);
          
          if(bootstrapString == null) {
            if(DefaultCalvaTorApplication.loggingEnabled)
              DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "no bootstrap found");
            return null;
          }
          else {
            if(DefaultCalvaTorApplication.loggingEnabled)
              DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "found a bootstrap, trying to init");
          }
          
          byte[] bootstrap = Base64.decode(bootstrapString);
          
          cryptographer = new Cryptographer();
          cryptographer.bootstrap(bootstrap); 
        }

        if(DefaultCalvaTorApplication.loggingEnabled)
          DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "getting encryptedData then updating crypto");

        // The blob is parsed with the caller's extension registry. A false result from
        // installKeyBag returns null instead of the cryptographer.
        EncryptedData$EncryptedData encryptedData = EncryptedData$EncryptedData.parseFrom(blob, registry);
        if(encryptedData == null) {
          if(DefaultCalvaTorApplication.loggingEnabled)
            DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "unable to get encryptedData");
          return null;
        }
        if(!cryptographer.installKeyBag(encryptedData)) {
          if(DefaultCalvaTorApplication.loggingEnabled)
            DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "unable to setKeys");
          return null;
        }
        
        return cryptographer;
        
      }
    }
  
    // Reached when the query gave a null cursor or no row; an open cursor is closed here.
    if(cursor != null) {
        cursor.close();
    }
    
    if(DefaultCalvaTorApplication.loggingEnabled)
      DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "no nigorikeybag found");
    return null;
  }
 
  /**
   * Writes two hex digits per byte, high nibble first and then low, each mapped to 0-9 or
   * lowercase a-f. Example: 0x3F gives "3f", and the byte -1 still gives "ff" because both nibbles
   * are masked with 0x0F. null gives an empty string.
   */
  public static String bytesToHex( byte[] bytes ) {
    if( bytes!=null ) {
      StringBuffer hex = new StringBuffer();
      for( int i=0; i<bytes.length; i++ ) {
        int halfbyte = (bytes[i] >>> 4) & 0x0F;
        int two_halfs = 0;
        do {
          hex.append( (0 <= halfbyte) && (halfbyte <= 9) ? (char) ('0' + halfbyte) : (char) ('a' + (halfbyte - 10)) );
          halfbyte = (bytes[i] & 0x0F);
        } while( two_halfs++ < 1 );
      }
      return hex.toString();
    }
    return "";
  }

  /**
   * Joins with commas and no spaces: {"a","b"} gives "a,b", an empty array gives "", null gives
   * "*", and a null element is written as "null".
   */
  public static String joinWithComma(String[] subscribeTokens) {
    if(subscribeTokens != null) {
      StringBuilder buffer = new StringBuilder();
      int counter = 0;
      for (final String token : subscribeTokens) {
        buffer.append(token);
        if(counter < subscribeTokens.length-1)
          buffer.append(",");
        counter++;
      }
      return buffer.toString();
    }
    else
      return "*";
  }
  
  /**
   * Each non-null array is written as a 4-byte big-endian length followed by its bytes; null
   * entries are skipped entirely. Example: {{1,2}, null, {3}} sizes to 6+5 = 11 bytes:
   * 0,0,0,2,1,2,0,0,0,1,3. A null outer array returns null.
   */
  public static byte[] concatWithLengths(byte[][] args) {
    if(args != null) {
      int size = 0;
      for(int idx=0; idx<args.length; idx++) {
        if(args[idx] != null)
          size += args[idx].length+4;
      }
      
      byte[] buffer = new byte[size];
      int offset = 0;
      for(int idx=0; idx<args.length; idx++) {
        if(args[idx] != null) {
          byte[] headerBuffer = intToBytes(args[idx].length);
          System.arraycopy(headerBuffer, 0, buffer, offset, headerBuffer.length);
          offset += headerBuffer.length;
          System.arraycopy(args[idx], 0, buffer, offset, args[idx].length);
          offset += args[idx].length;
        }
      }
      return buffer; 
    }
    return null;
  }
  
  /**
   * Produces a 12-byte header of three big-endian ints, 4, 1 and the content length, followed by
   * the content. Example: 3 content bytes give a 15-byte result whose third int is 0,0,0,3.
   * content must not be null.
   */
  public static byte[] wrapWithLengthHeader(byte[] content) {
    int capacity = 0;
    capacity += 4;
    capacity += 4;
    capacity += 4;
    capacity += content.length;
    byte wrappedMessage[] = new byte[capacity];
    int offset = 0;
    byte headerBuffer[] = intToBytes(4);
    System.arraycopy(headerBuffer, 0, wrappedMessage, offset, headerBuffer.length);
    offset += headerBuffer.length;
    headerBuffer = intToBytes(1);
    System.arraycopy(headerBuffer, 0, wrappedMessage, offset, headerBuffer.length);
    offset += headerBuffer.length;
    headerBuffer = intToBytes(content.length);
    System.arraycopy(headerBuffer, 0, wrappedMessage, offset, headerBuffer.length);
    offset += headerBuffer.length;
    headerBuffer = content;
    System.arraycopy(headerBuffer, 0, wrappedMessage, offset, headerBuffer.length);

    return wrappedMessage;
  }

/**
 * Big-endian encoding: 258 becomes 0,0,1,2. The top byte needs no mask because the cast keeps only
 * the low 8 bits.
 */
private static byte[] intToBytes(int length) {
  return new byte[] {
        (byte)(length >> 24),
        (byte)(length >> 16 & 0xff),
        (byte)(length >> 8 & 0xff),
        (byte)(length & 0xff)
    };
  }
  
  /**
   * The encoded String is turned into bytes with the platform default charset.
   */
  public static byte[] base64Encode(byte[] content) {
    return Base64.encode(content).getBytes();
  }

  public static byte[] base64Decode(byte[] content) throws Base64DecoderException {
    return Base64.decodeBytes(content);
  }

  /**
   * The pattern contains no regex metacharacters, so every literal &#47;, the HTML numeric entity
   * for a slash, becomes /.
   */
  public static String decodeSlashEntity(String string) {
    return string.replaceAll("&#47;", "/");
  }

  /**
   * Looks up the framework's internal summary id by reflection and lets that TextView wrap to 10
   * lines. If the class, field or view is missing, or any other exception occurs, the view is left
   * as it was.
   */
  public static void limitSummaryLines(View view) {
    try {
      if(internalIdClass == null)
        internalIdClass = Class.forName("com.android.internal.R$id");
      Integer summaryId = (Integer)internalIdClass.getField("summary").get(null);
      if(summaryId != null && summaryId.intValue()>0) {
        TextView text = (TextView)view.findViewById(summaryId);
        if(text != null) {
          text.setMaxLines(10);
        }
      }
    }
    catch(Exception e) {
      //ignore..
    }
  }

  
  /**
   * Uses the same reflective lookup for the title id, then lets the title wrap to at most 5 lines.
   * Failures are swallowed.
   */
  public static void limitTitleLines(View view) {
    try {
      if(internalIdClass == null)
        internalIdClass = Class.forName("com.android.internal.R$id");
      Integer titleId = (Integer)internalIdClass.getField("title").get(null);
      if(titleId != null && titleId.intValue()>0) {
        TextView text = (TextView)view.findViewById(titleId);
        if(text != null) {
          text.setSingleLine(false);
          text.setMaxLines(5);
        }
      }
    }
    catch(Exception e) {
      //ignore..
    }
  }
  
  /**
   * Builds a vertical layout holding the title and then a horizontally scrollable table. The table
   * is filled from the Bundle's string arrays, with one TableRow per array and one TextView per
   * element.
   */
  public static LinearLayout createTableView(Context context, Bundle values, CharSequence titleValue) {
    LinearLayout view = new LinearLayout(context);
    view.setOrientation(LinearLayout.VERTICAL);
    view.setPadding(10, 10, 10, 10);
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    
    TextView title = new TextView(context);
    title.setText(titleValue);
    view.addView(title, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    
    
    HorizontalScrollView scrollView = new HorizontalScrollView(context);
    scrollView.setHorizontalScrollBarEnabled(true);
    scrollView.setScrollbarFadingEnabled(false);

    view.addView(
        scrollView, 
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    
    
    TableLayout tableLayout = new TableLayout(context);
    tableLayout.setPadding(8, 8, 8, 8);
    scrollView.addView(tableLayout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    // rows are stored under the keys "t1", "t2", ...; the first row is the header
    int rowId = 1;
    String[] columns;
    // The loop stops at the first missing key. With t1, t2 and t4 present, only two rows appear
    // and t4 is never read.
    do {
      columns = values.getStringArray("t"+String.valueOf(rowId));
      
      if(columns != null) {
        TableRow row = new TableRow(context);
        tableLayout.addView(row, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        for(String columnValue : columns) {
          TextView tv = new TextView(context);
          tv.setText(columnValue);
          // Row t1 is the header: centred, bold, and given extra bottom padding.
          if(rowId == 1) {
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
            tv.setPadding(3, 3, 3, 8);
          }
          else {
            tv.setPadding(3, 3, 3, 3);
          }
          
          row.addView(tv, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        rowId++;
      }
    }
    while(columns != null);
    
    return view;
  }

  /**
   * Returns the boolean at index 4 of styleable a for the context's current theme, or false when
   * it is unset. The array is recycled before returning.
   */
  public static boolean readThemeFlag(Context context) {
    TypedArray array = context.obtainStyledAttributes(R.styleable.a);
    boolean themeFlag = array.getBoolean(4, false);
    array.recycle();
    return themeFlag;
  }

  
  
  private static CharSequence normalizeUrl(CharSequence c) {
    String validatedUrl = "";
    if(c != null) {
      try {
        URI uri = new URI(c.toString());
        validatedUrl = uri.toString();
        if(uri.getScheme() == null || uri.getScheme().length() == 0)
          validatedUrl = "http://" + validatedUrl;
      }
      catch(Exception e) {
        throw new RuntimeException(e.getMessage());
      }
      
      if(validatedUrl != null)
        validatedUrl = validatedUrl.replace(" ", "+");
      else
        throw new RuntimeException();
    }
    return validatedUrl;
  } 
  
  /**
   * Returns true or throws; it never returns false. The normalized form must parse as a URI, but
   * the later checks run on the raw input.
   */
  public static boolean validateUrl(CharSequence c) throws InvalidUrlException {
    
    if(c == null || c.length() == 0)
      throw new InvalidUrlException("empty url");
    
    try {
      new URI(normalizeUrl(c).toString());
    }
    catch(Exception e) {
      throw new InvalidUrlException(e.getMessage());
    }
    if(DefaultCalvaTorApplication.loggingEnabled)
      DefaultCalvaTorApplication.Log(Log.DEBUG, 
          logTag, "uri is valid:" + c.toString() + ", checking for c invalidations");

    // data: is rejected in any letter case.
    if(c.toString().toLowerCase().startsWith("data:"))
      throw new InvalidUrlException("invalid 'data' scheme for c for url[" + c + "]");
      
    if(c.toString().endsWith("://"))
      throw new InvalidUrlException("url ends with :// for url[" + c + "]");
      
    int dot = c.toString().indexOf(".");
    int slash = c.toString().indexOf("/");
    int col = c.toString().indexOf(":");
     
    // reject a '.' or '/' that comes before the first ':'
    if(col > 0) {
      if(dot >= 0 && dot < col) {
        throw new InvalidUrlException("invalid ordering of . and protocol for url[" + c + "]");
      }
      else if(slash >= 0 && slash < col) {
        throw new InvalidUrlException("invalid ordering of / and protocol for url[" + c + "]");
      }
    }

    return true;
  }

  /**
   * Returns a new ArrayList of the matching elements, in the source iterator's order; filter
   * itself does not modify c.
   */
  public static Collection filter(Collection c, Utilities$Predicate p) {
    Collection outCollection = new ArrayList();
    Iterator iterator = c.iterator();
    while(iterator.hasNext()) {
      Object object = iterator.next();
      if(p.matches(object))
        outCollection.add(object);
    }
    return outCollection;
  }

  /**
   * Logs each non-empty line of the message's toString form, prefixed with a tab, only when
   * logging is enabled.
   */
  public static void logProtoMessage(com.google.protobuf.g message) {
    String str = message.toString();
    StringTokenizer tokenizer = new StringTokenizer(str, "\n");
    while(tokenizer.hasMoreTokens()) {
      String token = tokenizer.nextToken(); 
      if(DefaultCalvaTorApplication.loggingEnabled)
        DefaultCalvaTorApplication.Log(Log.DEBUG, 
            logTag, ""+"\t" + token);
    }
  }
  
  /**
   * The thread policy applies only to the calling thread. The VM policy logs a leaked SQLite
   * object and then kills the process.
   */
  public static void enableStrictMode() {
    System.out.println("Enabled strictmode");
    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
        .detectDiskReads()
        .detectDiskWrites()
        .detectNetwork()
        .penaltyLog()
        .build());
    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
        .detectLeakedSqlLiteObjects()
        .penaltyLog()
        .penaltyDeath()
        .build());
  }

  /**
   * The separator goes only between elements: [a, b, c] with ", " gives "a, b, c", and an empty
   * collection gives "". Elements are written with toString, and null as "null".
   */
  public static String join(Collection c, String separator) {
    StringBuilder builder = new StringBuilder();
    Iterator iterator = c.iterator();
    while(iterator.hasNext()) {
      builder.append(iterator.next());
      if(!iterator.hasNext())
        break;
      builder.append(separator);
    }
    return builder.toString();
  }

}
