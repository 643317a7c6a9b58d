package com.calvator;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.LoaderManager;
import android.util.Log;
import android.widget.Toast;

import com.h.calvator.provider.SQLiteDatabaseWithLogging;
import com.h.calvator.util.AESObfuscator;
import com.h.calvator.util.CalvaTorSharedPreferences;
import com.h.calvator.util.Constants;
import com.h.calvator.util.Obfuscator;
import com.h.calvator.util.Utilities;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.Locale;

import org.acra.ACRA;
import org.acra.ErrorReporter;

public abstract class DefaultCalvaTorApplication extends Application {
    public static final String[] statKeys = {
        "bytesInValue",
        "bytesOutValue",
        "syncOperations",
        "lastSyncAttempt",
    };

    /* loading the native library */
    public static boolean nativeLoaded;
    static {
        // Runs once when the class loads. Both catch branches leave nativeLoaded false instead of
        // propagating, so the class still loads without the library, and onCreate then skips every
        // native call.
        try {
            System.loadLibrary("h");
            nativeLoaded = true;
        } catch (UnsatisfiedLinkError ule) {
            ule.printStackTrace();
            nativeLoaded = false;
        } catch (Exception ex) {
            ex.printStackTrace();
            nativeLoaded = false;
        }
    }

    /**
     * Declared native, so calling it without the library loaded throws UnsatisfiedLinkError;
     * onCreate only calls it inside its nativeLoaded branch.
     */
    public native String ii(String configKey);

    private native long i(String logTag);

    /**
     * Created lazily by initAnalytics, and cleared in onTerminate so that a later tracking call
     * would create it again.
     */
    static com.google.android.apps.analytics.h tracker;

    private static boolean isDebugLogging() {
        return loggingEnabled;
    }

    public static void setDialogThemeOnThisContextIfNeedBe(final Context themedContext) {
        Utilities.applyDialogTheme(themedContext);
    }

    public static void applyTheme(final Context context) {
        Utilities.applyDefaultTheme(context);
    }

    private static void setSpecificThemeOnThisContextIfNeedBe(final Context themedContext, final String basePackageValue, final String configKey) {
    }

    private static void doNothing() {
    }
    private static void noOp() {
    }
    private static void idle() {
    }
    private static void skip() {
    }
    private static void pass() {
    }

    /**
     * reads the analytics uid string resource of the given context's package
     */
    static String getAnalyticsUid(final Context context) {
        // Passes a fully qualified "package:string/analyticsUid" name with null type and package.
        // If the resource does not exist, getIdentifier yields 0 and getString then throws
        // Resources.NotFoundException.
        return context.getString(context.getResources()
            .getIdentifier(context.getPackageName() + ":string/analyticsUid", null, null));
    }

    /**
     * Each concrete subclass must supply a layout resource id.
     */
    public abstract int getLayoutResId();

    // placeholder salt for the log obfuscator
    public static final byte[] salt = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0 };
    /**
     * Assigned as the first step of onCreate. Static helpers that dereference it, such as
     * getService, getVersionCode and setFileLogging, throw NullPointerException if called before
     * then.
     */
    public static Context appContext;
    /**
     * Filled on first request by getService and reused afterwards.
     */
    static SharedPreferences preferences;
    private static NotificationManager notificationManager;
    /**
     * Non-null only between a successful enable and a later disable in setFileLogging. While set,
     * Log passes every file line through it.
     */
    private static Obfuscator obfuscator;
    /**
     * When true, Log falls back to logcat whenever no log file is open. Together with
     * loggingEnabled it also suppresses analytics and disables the crash reporter. Disabling file
     * logging copies this value into loggingEnabled.
     */
    public static boolean disabled = false;
    static final String logTag = DefaultCalvaTorApplication.class.getSimpleName();
    /**
     * When Log searches the stack for its caller, frames from these classes are skipped. The
     * method and line reported are then the ones that called into these helpers.
     */
    private static final String[] excludedLogClasses = {
        SQLiteDatabaseWithLogging.class.getName(),
        CalvaTorSharedPreferences.class.getName(),
    };
    /**
     * Non-null exactly while file logging is open; isFileLogging reports this.
     */
    private static BufferedWriter logWriter;
    /**
     * Loaded in onCreate. formatSize indexes it from 0 to 4, so the array needs at least five
     * entries.
     */
    public static CharSequence[] sizeUnits;
    public static boolean loggingEnabled = false;

    @Override
    public void onCreate() {
        // Set before anything else, because every later step and every static helper relies on it.
        appContext = getApplicationContext();
        try {
            // A failure in the superclass startup is only logged, and initialisation continues.
            super.onCreate();
        } catch (Exception ex) {
            Log(Log.ERROR, logTag, ex.getMessage());
        }
        sizeUnits = getResources().getTextArray(com.h.calvator.lib.R.array.sizeUnits);
        if(nativeLoaded) {
            try {
                // The key is configPrefix + "." + fileLoggingKey + fileLoggingKeySuffix.
                // Boolean.parseBoolean gives true only for "true" in any case; null or any other
                // text counts as false.
                if(Boolean.parseBoolean(ii(
                    new StringBuilder(getString(com.h.calvator.lib.R.string.configPrefix)).append(".")
                    .append(getString(com.h.calvator.lib.R.string.fileLoggingKey))
                    .append(getString(com.h.calvator.lib.R.string.fileLoggingKeySuffix))
                    .toString()))) {
                    setFileLogging(true);
                }

                if(Boolean.parseBoolean(ii(
                    new StringBuilder(getString(com.h.calvator.lib.R.string.configPrefix)).append(".strict")
                    .toString()))) {
                    // StrictMode needs API 9. The runnable goes at the front of the queue of a
                    // Handler bound to the current thread, so it runs before anything already
                    // queued there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
                        Utilities.enableStrictMode();
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        (new Handler()).postAtFrontOfQueue(new InitUtilitiesRunnable(this));
                }
            } catch (Exception ex) {
                // One catch covers the whole block. If setFileLogging throws, for example because
                // external storage is not mounted, the strict-mode key is never read.
                Log(Log.ERROR, logTag, ex.getMessage());
            }
            try {
                // Every branch calls ACRA.init. Only the branch for loggingEnabled together with
                // disabled then turns the ErrorReporter off and enables LoaderManager debug
                // output.
                if(Boolean.parseBoolean(ii(
                    new StringBuilder(getString(com.h.calvator.lib.R.string.configPrefix)).append(".")
                    .append(getString(com.h.calvator.lib.R.string.crashReportsKey))
                    .toString())))
                    ACRA.init(this);
                else if (loggingEnabled && disabled) {
                    if (loggingEnabled)
                        Log(Log.DEBUG, logTag, "disabling ACRA");
                    ACRA.init(this);
                    ErrorReporter.getInstance().disable();
                    LoaderManager.enableDebugLogging(true);
                } else {
                    ACRA.init(this);
                }
            } catch (Exception ex) {
                Log(Log.ERROR, logTag, ex.getMessage());
            }
            // Called last in the native branch, after crash reporting is set up; its return value
            // is discarded.
            i(logTag);
        } else {
            // Without the native library no configuration key can be read. So file logging and
            // strict mode stay off, and only the crash-reporting choice based on the two flags is
            // made.
            try {
                if (loggingEnabled && disabled) {
                    if (loggingEnabled)
                        Log(Log.DEBUG, logTag, "disabling ACRA");
                    ACRA.init(this);
                    ErrorReporter.getInstance().disable();
                    LoaderManager.enableDebugLogging(true);
                } else {
                    ACRA.init(this);
                }
            } catch (Exception ex) {
                Log(Log.ERROR, logTag, ex.getMessage());
            }
        }

        // Runs on both paths, so analytics starts whether or not the native library loaded.
        initAnalytics();
    }

    public static int getResourceId(final Context context, final DefaultCalvaTorApplication.RESOURCE_ID resourceType, final String resourceName) {
        // The resource type is the enum name in lower case. For example, DRAWABLE and "icon"
        // search drawable/icon in the app's own package. The result is 0 when nothing matches.
        final int resourceId = context.getResources().getIdentifier(resourceName, resourceType.name().toLowerCase(), context.getPackageName());
        if (loggingEnabled)
            Log(Log.DEBUG, logTag, "search for " + resourceType.name() + "/" + resourceName + ":" + resourceId);
        return resourceId;
    }

    /**
     * Does nothing but log when a tracker already exists. The tracker field is assigned before the
     * setup calls, so if a later step throws, the partly set-up tracker is kept and not retried.
     */
    private static void initAnalytics() {
        if (tracker == null) {
            try {
                tracker = com.google.android.apps.analytics.h.a();
                // Passes the package name joined with the version code by a space, plus the
                // version code alone.
                tracker.a(appContext.getPackageName() + " " + getVersionCode(), String.valueOf(getVersionCode()));

                new BackgroundStatsTask().execute();

                if (loggingEnabled)
                    Log(Log.DEBUG, logTag, com.h.calvator.lib.R.string.analyticsStarted);
            } catch (Exception e) {
                if (loggingEnabled)
                    Log(Log.DEBUG, logTag, appContext.getString(com.h.calvator.lib.R.string.analyticsStartFailed, e.getMessage()));
            }
        } else if (loggingEnabled)
            Log(Log.DEBUG, logTag, com.h.calvator.lib.R.string.analyticsAlreadyStarted);
    }

    /**
     * Makes sure a tracker exists, then sends the page asynchronously. When both loggingEnabled
     * and disabled are set, the page is only written to the log.
     */
    public static void trackPageView(final String pageView) {
        if (tracker == null)
            initAnalytics();

        if (loggingEnabled && disabled) {
            if (loggingEnabled)
                Log(Log.DEBUG, logTag, "omitted analytics page:" + pageView);
        } else {
            // Any exception from starting the task is swallowed, so tracking never disturbs the
            // caller.
            try {
                (new AnalyticsPageTask(pageView)).execute();
            } catch (Exception e) {
                //
                // omit this exception.
                //
            }
        }
    }

    public static void trackClick(final String option) {
        // Uses -1 as the value, the same default that the two-argument trackEvent passes.
        trackEvent(DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY.Clicks, option, -1);
    }

    public static void trackEvent(final DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY eventCategory, final String event) {
        trackEvent(eventCategory, event, -1);
    }

    public static void trackEvent(final DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY eventCategory, final String event, final int eventValue) {

        // In suppressed mode the tracker is not even created; the event only appears in the debug
        // log.
        if (loggingEnabled && disabled) {
            if (loggingEnabled)
                Log(Log.DEBUG, logTag, "omitted analytics event:" + eventCategory.name() + ", " + event + ", value:" + eventValue);
        } else {

            if (loggingEnabled)
                Log(Log.DEBUG, logTag, "analytics event:" + eventCategory.name() + ", " + event + ", value:" + eventValue);

            if (tracker == null)
                initAnalytics();

            try {
                (new AnalyticsEventTask(eventCategory, event, eventValue)).execute();
            } catch (Exception e) {
                //
                // omit this exception.
                //
            }
        }
    }

    /**
     * May still return null if initAnalytics failed before assigning the tracker.
     */
    static com.google.android.apps.analytics.h getTracker() {
        if (tracker == null)
            initAnalytics();
        return tracker;
    }

    @Override
    public void onTerminate() {
        // Closes the log file first, so the stopping messages are written while the writer is
        // still open. Close errors are ignored so that shutdown continues.
        if (logWriter != null)
            try {
                setFileLogging(false);
            } catch (IOException ioe) {
                // ignored
            }
        if (tracker != null) {
            try {
                tracker.d();
            } catch (Exception e) {
                // ignored
            }
            tracker = null;
        }
        super.onTerminate();
    }

    public static int getVersionCode() {
        // Stays 0 when the package manager cannot find the app's own package.
        int retVal = 0;
        try {
            retVal = appContext.getPackageManager().getPackageInfo(
                appContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ne_) {
        }
        return retVal;
    }

    public static String getStringPref(final String key) {
        // Returns "" for a missing key, so callers cannot tell absent apart from empty.
        final String val =((SharedPreferences)getService(SharedPreferences.class)).getString(key, "");
        if(loggingEnabled)
            Log(Log.DEBUG, logTag, new StringBuilder(String.valueOf(key)).append("=").append(val).toString());
        return val;
    }
    public static void setStringPref(final String key, final String val) {
        if(loggingEnabled)
            Log(Log.DEBUG, logTag, new StringBuilder(String.valueOf(key)).append("=").append(val).toString());
        Utilities.applyEditor(((SharedPreferences)getService(SharedPreferences.class)).edit().putString(key, val));
    }

    public static int getIntPref(final String key) {
        // Returns -1 for a missing key.
        final int val = ((SharedPreferences)getService(SharedPreferences.class)).getInt(key, -1);
        if(loggingEnabled)
            Log(Log.DEBUG, logTag, new StringBuilder(String.valueOf(key)).append("=").append(val).toString());
        return ((SharedPreferences)getService(SharedPreferences.class)).getInt(key, -1);
    }

    public static long getLongPref(final String key) {
        // Returns -1 for a missing key, which cannot be told apart from a stored -1.
        final long val = ((SharedPreferences)getService(SharedPreferences.class)).getLong(key, -1);
        if(loggingEnabled)
            Log(Log.DEBUG, logTag, new StringBuilder(String.valueOf(key)).append("=").append(val).toString());
        return val;
    }

    public static void setLongPref(final String key, final long value) {
        if(loggingEnabled)
            Log(Log.DEBUG, logTag, new StringBuilder(String.valueOf(key)).append("=").append(value).toString());
        Utilities.applyEditor(((SharedPreferences)getService(SharedPreferences.class)).edit().putLong(key, value));
    }

    public static boolean getBooleanPref(final String key) {
        // A missing key reads as false, so removePref resets a flag that setBooleanTrue stored.
        final boolean result = ((SharedPreferences)getService(SharedPreferences.class)).getBoolean(key, false);
        if(loggingEnabled)
            Log(Log.DEBUG, logTag, new StringBuilder(String.valueOf(key)).append("=").append(result).toString());

        return result;
    }


    /**
     * Stores only true; removing the key is how the flag returns to false.
     */
    public static void setBooleanTrue(final String key) {
        if(loggingEnabled)
            Log(Log.DEBUG, logTag, new StringBuilder(String.valueOf(key)).append("=true").toString());
        Utilities.applyEditor(((SharedPreferences)getService(SharedPreferences.class)).edit().putBoolean(key, true));
    }

    public static void removePref(final String key) {
        if(loggingEnabled)
            Log(Log.DEBUG, logTag, key);
        Utilities.applyEditor(((SharedPreferences)getService(SharedPreferences.class)).edit().remove(key));
    }

    /**
     * Synchronized, so the two lazily cached services are created at most once under concurrent
     * calls. SharedPreferences and NotificationManager are cached. ConnectivityManager and
     * AssetManager are fetched anew on each call. Any other class gives null.
     */
    public static synchronized Object getService(final Class service) {
        if (SharedPreferences.class == service) {
            if (preferences == null)
                preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
            return service.cast(preferences);

        } else if (NotificationManager.class == service) {
            if (notificationManager == null)
                notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            return service.cast(notificationManager);
        } else if (ConnectivityManager.class == service)
            return service.cast((ConnectivityManager)appContext.getSystemService(Context.CONNECTIVITY_SERVICE));
        else if (AssetManager.class == service)
            return service.cast(appContext.getAssets());

        return null;
    }

    public final Toast showToast(int resId) {
        return Utilities.showToast(this, resId);
    }

    public final Toast showLongMessage() {
        return toastLong(getString(com.h.calvator.lib.R.string.long_message), false);
    }

    public Toast toastLong(final CharSequence messageSequence, final boolean translucent) {
        return Utilities.makeToast(this, messageSequence, true);
    }

    public static String getInstallationId() {
        return org.acra.c.e.a(appContext);
    }

    /**
     * With short_version the fixed shortVersion string is returned. Otherwise seven fields are
     * collected one by one, and a field whose lookup throws becomes "". A single bad value
     * therefore does not lose the whole string.
     */
    public static String getVersionInfo(boolean short_version) {
        String retVal;
        if(short_version)
            return appContext.getString(com.h.calvator.lib.R.string.shortVersion);
        try {
            final PackageInfo pi = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            final Locale l = Locale.getDefault();
            // Tells tablets from phones by Utilities.isLargeScreen and inserts the result as the
            // second format argument.
            final String deviceDetails = Utilities.isLargeScreen(appContext)?"-TABLET":"-PHONE";
            final String[] versionInfoStrings = new String[7];
            for (int i = 0; i < versionInfoStrings.length; i++)
                try {
                    switch (i) {
                    case 0:
                        versionInfoStrings[i] = pi.packageName;
                        break;
                    case 1:
                        versionInfoStrings[i] = String.valueOf(pi.versionCode);
                        break;
                    case 2:
                        versionInfoStrings[i] = Build.VERSION.RELEASE;
                        break;
                    case 3:
                        // Falls back to "en" for the language and "" for the country when they are
                        // null; both are lowercased.
                        versionInfoStrings[i] = (l.getLanguage() == null) ? "en" : l.getLanguage().toLowerCase();
                        break;
                    case 4:
                        versionInfoStrings[i] = (l.getCountry() == null) ? "" : l.getCountry().toLowerCase();
                        break;
                    case 5:
                        versionInfoStrings[i] = Build.MODEL;
                        break;
                    case 6:
                        versionInfoStrings[i] = Build.ID;
                        break;
                    }
                } catch (Exception ignore) {
                    versionInfoStrings[i] = "";
                }

            // The argument order differs from the array order: package, device kind, version code,
            // OS release, language, country, model, build id.
            return retVal = appContext.getString(com.h.calvator.lib.R.string.versionInfo, versionInfoStrings[0],
                deviceDetails, versionInfoStrings[1],
                versionInfoStrings[2],
                versionInfoStrings[3], versionInfoStrings[4],
                versionInfoStrings[5], versionInfoStrings[6]
           );
        } catch (PackageManager.NameNotFoundException nnfe) {
            Log(Log.ERROR, logTag, appContext.getString(com.h.calvator.lib.R.string.versionInfoFailed, nnfe.getMessage()));
        } catch (ClassCastException cce) {
            Log(Log.ERROR, logTag, appContext.getString(com.h.calvator.lib.R.string.versionInfoFailed, cce.getMessage()));
        }
        // Reached only after a caught error. It returns the versionInfo resource without
        // arguments, so its placeholders remain unformatted.
        return appContext.getString(com.h.calvator.lib.R.string.versionInfo);
    }

    public static void setFileLogging(final boolean enable) throws IOException {

        if (enable) {

            // Logged before any writer exists, so this line reaches logcat only when disabled is
            // set.
            Log(Log.INFO, logTag, appContext.getString(com.h.calvator.lib.R.string.fileLoggingStarting));

            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                Log(Log.WARN, logTag, appContext.getString(com.h.calvator.lib.R.string.externalStorageUnavailable));
                throw new IOException(appContext.getString(com.h.calvator.lib.R.string.externalStorageUnavailable));
            }

            // The directory comes from the logDirectory format, filled with the external storage
            // root, separators and the package name. The result of mkdirs is not checked; a
            // failure shows up when the FileWriter opens.
            final String path = appContext.getString(com.h.calvator.lib.R.string.logDirectory,
                    Environment.getExternalStorageDirectory().getPath(), File.separator, File.separator, File.separator,
                    appContext.getPackageName(), File.separator);

            try {
                (new File(path)).mkdirs();
                final String filename = appContext.getString(com.h.calvator.lib.R.string.logFile, path, File.separator);
                File f = new File(filename);
                if (f.exists()) {
                    Log(Log.INFO, logTag, appContext.getString(com.h.calvator.lib.R.string.logDirectoryExists, path));
                    // 1000 × 60 × 60 × 24 = 86,400,000 ms. A file last changed more than one day
                    // ago is deleted, so a new file starts. A newer file is appended to, because
                    // the FileWriter opens in append mode.
                    if (f.lastModified() < (System.currentTimeMillis() - 1000L * 60 * 60 * 24)) {
                        Log(Log.INFO, logTag, appContext.getString(com.h.calvator.lib.R.string.logDirectoryExpired, f.lastModified()));
                        f.delete();
                    }
                }
                logWriter = new BufferedWriter(new FileWriter(filename, true));
            } catch (IOException ioe) {
                // Leaves logWriter null on failure, so Log keeps writing nowhere or to logcat, and
                // the error reaches the caller.
                logWriter = null;
                Log(Log.WARN, logTag, appContext.getString(com.h.calvator.lib.R.string.logFileOpenFailed, ioe.getMessage()));
                throw ioe;
            }


            Date now = new Date();
            Log(Log.INFO, logTag, appContext.getString(com.h.calvator.lib.R.string.logFileHeader, getVersionCode(), now.toString()));

            try {
                obfuscator = new AESObfuscator(salt, appContext.getPackageName(), now.toString());
            } catch (ArrayIndexOutOfBoundsException aioobe) {
                throw new IOException(aioobe.getMessage());
            } catch (RuntimeException re) {
                throw new IOException(re.getMessage());
            }
            // Set before the diagnostic dumps, so the guarded installation-id line below is
            // written too.
            loggingEnabled = true;
            Utilities.appendClassInfo(android.os.Build.class, null);
            Utilities.appendClassInfo(android.os.Build.VERSION.class, null);
            Utilities.appendPreferences(null, false);
            Utilities.logDeviceInfo(appContext);
            Utilities.appendConfigurationInfo(appContext, null);

            if (loggingEnabled)
                Log(Log.DEBUG, logTag, org.acra.c.e.a(appContext));

            LoaderManager.enableDebugLogging(true);

        } else {
            Log(Log.INFO, logTag, appContext.getString(com.h.calvator.lib.R.string.fileLoggingStopping));
            if (obfuscator != null)
                obfuscator = null;
            if (logWriter != null) {
                Log(Log.INFO, logTag, appContext.getString(com.h.calvator.lib.R.string.logFileClosing));
                logWriter.close();
                logWriter = null;
            }
            // Falls back to the value of disabled instead of false. Debug output therefore stays
            // on in that mode.
            loggingEnabled = disabled;
            LoaderManager.enableDebugLogging(false);
        }
    }

    public static boolean isFileLogging() {
        return logWriter!=null;
    }

    // //
    // utility functions
    // //



    /**
     * logs the string resource with the given id
     * @see com.h.calvator.lib.R.string
     */
    public static void Log(int priority, String tag, int msgId) {
        // Resolves the message through appContext, so it needs onCreate to have run.
        Log(priority, tag, appContext.getString(msgId));
    }

    public static void Log(int priority, String tag, String msg, Throwable t) {
        // String.valueOf turns a null message into "null". The stack trace follows after a
        // newline.
        Log(priority, tag, new StringBuilder(String.valueOf(msg)).append('\n').append(Log.getStackTraceString(t)).toString());
    }

    /**
     * build message, addressing the caller's line
     */
    public static void Log(int priority, String tag, String msg) {

StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String methodName = "unknown " + msg;
        boolean next = false;
        for (int i=-1; ++i < stackTraceElements.length; ) {
            final StackTraceElement stackTraceElement = stackTraceElements[i];
            if (!next  && "Log".equals(stackTraceElement.getMethodName()) &&
                (stackTraceElement.getClassName().equals(DefaultCalvaTorApplication.class.getName()) ||
                stackTraceElement.getClassName().endsWith("CalvaTorApplication"))) {
                next = true;
                continue;
            }
            if (next) {
                boolean isHelper = false;
                for (String excludedLogClass : excludedLogClasses)
                    if (isHelper = excludedLogClass.equals(stackTraceElement.getClassName()) ||
                        "Log".equals(stackTraceElement.getMethodName()))
                        break;

                if (!isHelper) {
                    methodName = new StringBuilder(stackTraceElement.getMethodName()).append("/").append(stackTraceElement.getLineNumber()).append(" ").append(msg).toString();
                    break;
                }
            }
        }

        if(logWriter!=null) {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

                final StringBuilder sb_ = new StringBuilder()
                .append((new Date()).toString())
                .append(" ")
                .append(priority)
                .append(" ")
                .append(tag)
                .append(" ")
                .append(methodName);

                final String logMessage = (obfuscator != null) ? obfuscator.obfuscate(sb_.toString())
                        : sb_.toString();

                try {
                    logWriter.write(logMessage.toCharArray());
                    logWriter.write(Constants.NEWLINE);
                    logWriter.flush();
                } catch (IOException ioe) {
                    // Write errors are only printed, so logging never throws to the caller.
                    ioe.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (disabled)
            Log.println(priority, tag, methodName);
    }

    /**
     * Uses binary steps and adds one decimal place per unit. For example, 1536 / 1024 = 1.5 gives
     * "1.5" with unit 1. 5,000,000 / 1,048,576 ≈ 4.768 gives "4.77" with unit 2. Sizes under 1024,
     * negatives included, print as whole numbers with unit 0. String.format uses the default
     * locale, so the decimal separator can be a comma.
     */
    public static String formatSize(long size) {
        int sizeUnitIndex = 0;

        final StringBuilder sb = new StringBuilder();
        if (size < 1024L)
            sb.append(String.valueOf(size));
        else if (size < 1048576L) {
            sb.append(String.format("%.1f", (double) size / 1024.0));
            sizeUnitIndex = 1;
        } else
            if (size < 1073741824L) {
            sb.append(String.format("%.2f", (double) size / 1048576.0));
            sizeUnitIndex = 2;
        } else
            if (size < 1099511627776L) {
            // 1.073741824E9 is 1024³; the next divisor, 1.099511627776E12, is 1024⁴.
            sb.append(String.format("%.3f", (double) size / 1.073741824E9));
            sizeUnitIndex = 3;
        } else {
            sb.append(String.format("%.4f", (double) size / 1.099511627776E12));
            sizeUnitIndex = 4;
        }

        return sb.append(' ').append(sizeUnits[sizeUnitIndex]).toString();
    }

    /**
     * The constant's name() appears in the analytics debug log lines.
     */
    public enum ANALYTICS_EVENT_CATEGORY {
        Clicks, Error, Information, Model, Release, Theme, Version;
    }

    /**
     * getResourceId lowercases the constant's name to form the resource type, for example STRING
     * becoming the type used for string/ lookups.
     */
    public enum RESOURCE_ID {
        DRAWABLE,
        MENU,
        STRING,
        STYLE,
        XML;
    }
}
