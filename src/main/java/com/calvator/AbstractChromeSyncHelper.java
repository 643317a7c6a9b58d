/*
 * Runs one bookmark sync from start to finish. startSync2 checks the native library and claims the
 * static active flag, then reads the arguments and preferences, checks the network and gets an
 * authorization token. It then posts one message to the Handler from createHandler and blocks in
 * Looper.loop until that looper is quit, after which finishSync saves usage totals and releases
 * the flag. During the sync, fetchUpdates builds GetUpdates requests through requestUpdates and
 * sendHttpRequest and writes each returned batch in its own transaction through processBatch,
 * processEntity and applyResponseMetadata. commitLocalChanges and checkDataIntegrity also hand
 * work to the registered ISpecificsHandler objects or check the local tables. Every status reaches
 * the UI as a Bundle keyed m, eN and iN on the handler given to the constructor, and the shared
 * active flag makes a second startSync2 stop early while one is running.
 */
package com.calvator;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.h.calvator.dto.MetaDTO;
import com.h.calvator.lib.R;
import com.calvator.pres.SafeCursor;
import com.calvator.protobuf.BookmarkSpecifics;
import com.calvator.protobuf.ClientCommand;
import com.calvator.protobuf.ClientCommand$ClientCommand;
import com.calvator.protobuf.GetUpdatesCallerInfo;
import com.calvator.protobuf.GetUpdatesCallerInfo$GetUpdatesCallerInfo;
import com.calvator.protobuf.GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource;
import com.calvator.protobuf.Nigori;
import com.calvator.protobuf.Sync;
import com.calvator.protobuf.Sync$ChipBag;
import com.calvator.protobuf.Sync$ClientStatus;
import com.calvator.protobuf.Sync$ClientToServerMessage;
import com.calvator.protobuf.Sync$ClientToServerMessage$Contents;
import com.calvator.protobuf.Sync$ClientToServerResponse;
import com.calvator.protobuf.Sync$DataTypeProgressMarker;
import com.calvator.protobuf.Sync$GetUpdatesMessage;
import com.calvator.protobuf.Sync$GetUpdatesResponse;
import com.calvator.protobuf.Sync$ProfilingData;
import com.calvator.protobuf.Sync$SyncEntity;
import com.h.calvator.provider.AbstractSchema;
import com.h.calvator.provider.SQLiteDatabaseWithLogging;
import com.h.calvator.util.AuthenticateException;
import com.h.calvator.util.CalvaTorSharedPreferences;
import com.h.calvator.util.Constants;
import com.h.calvator.util.Cryptographer;
import com.h.calvator.util.GenericHttpClient;
import com.h.calvator.util.IAuthMethod;
import com.h.calvator.util.IMyHttpClient;
import com.h.calvator.util.ISpecificsHandler;
import com.h.calvator.util.Utilities;
import com.h.calvator.util.impl.AuthMethodGoogleAccountManager;
import com.h.calvator.util.impl.AuthMethodOAuth2;
import com.h.calvator.util.impl.BookmarkSpecificsHandler;
import com.h.calvator.util.impl.ChromeSyncUtils;
import com.h.calvator.util.impl.DatabaseModelUtils;
import com.h.calvator.util.impl.NigoriSpecificsHandler;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.acra.ErrorReporter;

public abstract class AbstractChromeSyncHelper implements IChromeSyncHelper {
    /**
     * Used as the log tag for every message here, and also handed to CalvaTorSharedPreferences
     * when startSync2 builds prefs, so changing it also changes the name passed for the preference
     * store.
     */
    protected static String TAG = AbstractChromeSyncHelper.class.getSimpleName();

    /**
     * Set once by the static initializer. When it is false, startSync2 only posts START, an info
     * message and REQUEST_NO_LAST_UPDATE_TOAST, then calls finishSync before it touches the active
     * flag, the preferences or the network.
     */
    private static boolean libraryLoaded;

    // native part
    public native int syncPart2(String authToken, Bundle bundle, String accountName, int result);

    /**
     * Shared by every instance. startSync2 claims it with compareAndSet, and finishSync clears it
     * only in the instance that claimed it. fetchUpdates, processBatch, requestUpdates and
     * checkDataIntegrity read it before or during their work and return early once it is false, so
     * setting it to false from outside stops a running sync at the next check.
     */
    public static AtomicBoolean active;

    private static boolean initialized;

    /**
     * True only after this instance's compareAndSet succeeded. finishSync checks it so that an
     * instance refused with INFO_SYNC_ALREADY_IN_PROGRESS does not clear the flag that the running
     * sync still holds.
     */
    private boolean ownsActive = false;

    /**
     * Set from the wall clock right after the flag is claimed. It is saved as lastSyncAttempt, but
     * only once a connected network has been found.
     */
    public long syncStartTime;
    /**
     * Null until the first processBatch call. processBatch then replaces it with a new list for
     * every batch, and handlers read it through getLocalFolderIds.
     */
    public Collection localFolderIds;
    protected boolean cancelled = false;
    private boolean resetRequested = false;
    /**
     * Cleared when the n argument is true, and the d argument forces n to true. When it is false,
     * no server settings, auth method or token are set up, and the network check runs only if
     * checkNetwork is still true.
     */
    protected boolean needsAuth = true;
    /**
     * Cleared by a true t argument. The connectivity block runs when either this or needsAuth is
     * true, so the network is skipped only when both are false.
     */
    protected boolean checkNetwork = true;
    /**
     * True only when the source argument is exactly user. A sync started by the user skips the
     * check for an empty local database and accepts any connected network of the listed types,
     * whatever the wifi-only preference says.
     */
    protected boolean userInitiated;
    protected String userAgent = "";
    /**
     * Loaded from the clientId preference, or created from the installation id and saved on first
     * use. sendHttpRequest appends it, URL-encoded, to serverUrl for every request.
     */
    protected String clientId = "";

    /**
     * Set to the empty string by startSync2. requestUpdates then fills it from accountPref on
     * first use and sends it as the share field of each message.
     */
    protected String accountName = null;

    /**
     * Handlers raise it through countWrittenEntry. It is zeroed at the start of a sync and again
     * whenever fetchUpdates starts writing a non-empty response, and processBatch reports it in
     * INFO_PROCESSING_BOOKMARKS_READING_A_BATCH.
     */
    protected int writtenCount;
    protected String statusMessage = "";

    /**
     * Chosen during authentication in startSync2. sendHttpRequest calls getSessionToken on it to
     * build the Authorization header of every request.
     */
    public IAuthMethod authMethod = null;


    public Context context;
    /**
     * Assigned in startSync2 before any content-provider call. fetchUpdates and checkDataIntegrity
     * run all their queries through it.
     */
    protected ContentResolver resolver;


    /**
     * Taken from the server settings together with serverUrl and sent as the protocol version of
     * each ClientToServerMessage.
     */
    protected int protocol;

    /**
     * Becomes true only when the scan in startSync2 finds a connected network. While it is false,
     * sendHttpRequest sends nothing, posts INFO_LOST_NETWORK_CONNECTION and returns null.
     */
    protected boolean connected;

    /**
     * Starts at 20 and is replaced whenever a successful response carries a client command that
     * sets a max commit batch size.
     */
    public int maxCommitBatchSize = 20;

    /**
     * Created in startSync2. commitLocalChanges, fetchUpdates, processBatch and finishSync all
     * read or write it, so they depend on startSync2 having run first.
     */
    public CalvaTorSharedPreferences prefs;

    /**
     * batchProgress counts the entries of the current batch handled so far, deletions no handler
     * could apply included. batchSize is the entry count of that batch.
     */
    protected int batchProgress = 0;
    protected int batchSize = 0;

    /**
     * Read from the server settings only when needsAuth is true. sendHttpRequest uses it as the
     * URL prefix, followed by the client id.
     */
    protected String serverUrl;

    /**
     * Registered once a connected network is found. finishSync unregisters it and sets it back to
     * null, so unregistering happens at most once per sync.
     */
    protected BroadcastReceiver networkReceiver;
    protected IntentFilter connectivityFilter;

    /**
     * all specific handlers
     */
    public Collection specificsHandlers = new ArrayList();

    /**
     * Server-defined unique tags of the fixed top-level folders. processBatch does not let entries
     * with these tags move lastSyncObjectDate forward. getRootTags returns this same array, not a
     * copy.
     */
    private final String[] rootTags = {"bookmark_bar", "google_chrome_bookmarks", "other_bookmarks", "synced_bookmarks"};

    /**
     * The looper of the Handler from createHandler, captured after the first message is posted. It
     * stays null on every exit taken before that point, so finishSync quits it only after the
     * handover.
     */
    public Looper looper;

    /**
     * Receives every UI bundle as a message with the what code set in sendBundle. finishSync polls
     * it for that code before it ends.
     */
    public Handler messageHandler;

    /**
     * The arguments of this sync. source must be present; d, n and t are optional flags. A copy
     * becomes mergedBundle in fetchUpdates, and the original is nested under bundle in the message
     * handed to the sync handler.
     */
    protected Bundle syncArguments;

    /**
     * Run at most once, from finishSync, after the UI messages have drained. Any exception it
     * throws is logged and reported silently, and finishSync carries on.
     */
    protected Runnable finishCallback;

    /**
     * bytesIn, bytesOut and cpuTimeUsed grow during the HTTP exchanges of one sync, and finishSync
     * adds them to the totals kept in the preferences.
     */
    protected long bytesIn;
    protected long bytesOut;
    protected long cpuTimeUsed;

    /**
     * Built lazily, by fetchUpdates or by loadCryptographer. Null means no key is loaded, and
     * clearCryptographer sets it back to null.
     */
    private Cryptographer cryptographer;

    static {
        // Loads the native library named h. The load error is caught on its own because
        // UnsatisfiedLinkError is an Error, not an Exception, and failing to load only clears
        // libraryLoaded instead of breaking class initialization.
        try {
            System.loadLibrary("h");
            libraryLoaded = true;
        }
        catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            libraryLoaded = false;
        }
        catch (Exception e) {
            e.printStackTrace();
            libraryLoaded = false;
        }
        // The shared flag starts out unclaimed when the class is first loaded.
        active = new AtomicBoolean(false);
        initialized = false;
    }


    /**
     * Only stores its arguments. prefs, resolver and the other sync state stay unset until
     * startSync2 runs.
     */
    public AbstractChromeSyncHelper(Handler handler, Runnable finishCallback, Bundle bundle, Context ctxt) {
        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.er);
        messageHandler = handler;
        this.finishCallback = finishCallback;
        context = ctxt;
        syncArguments = bundle;
    }

    /**
     * check to see if we've been granted the permission to access the users bookmarks
     */
    public boolean allowAccess() {
        // The base always answers false. startSync2 adds 10 to the handover message code when this
        // returns true, so a subclass that overrides it changes that code from 99 to 109.
        return false;
    }

    @Override
    public final Cryptographer getCryptographer() {
        // Returns whatever fetchUpdates or loadCryptographer last built, or null.
        return cryptographer;
    }

    @Override
    public final void clearCryptographer() {
        cryptographer = null;
    }

    @Override
    public final int getBatchProgress() { return batchProgress;}

    @Override
    public final int getBatchSize() { return batchSize;}

    @Override
    public final int getWrittenCount() { return writtenCount;}

    @Override
    public final void countEntryInBatch() {
        // Handlers call this for each entry they finish. processBatch resets the counter to zero
        // at the start of every batch and also raises it itself for deletions that no handler
        // applied.
        ++batchProgress;
    }

    @Override
    public final void countWrittenEntry() {
        // Handlers call this for each row they write. startSync2 and fetchUpdates reset the total.
        ++writtenCount;
    }

    @Override
    public final Collection getLocalFolderIds() {
        // Null before the first batch, then the list rebuilt by the latest processBatch call.
        return localFolderIds;
    }

    @Override
    public final String[] getRootTags() {
        // Returns the shared array itself, so any change a caller makes to it also changes which
        // tags processBatch skips when it updates the sync date.
        return rootTags;
    }

    /**
     * create a message to return to the UI
     *
     * returns a bundle that contains:
     * m :  message name
     * e1: the argument string
     */
    public void postMessageToHandler(Message message, String argument){
        // Produces the same layout that sendMessage gives a single String argument: key m holds
        // the enum name and key e1 holds the text.
        Bundle bundle = new Bundle();

        bundle.putString("m", message.name());

        bundle.putString("e"+ String.valueOf(1), argument);

        sendBundle(bundle);
    }

    /**
     * create a message to return to the UI
     *
     * returns a bundle that contains:
     * m :  message name
     * then:
     * e<number>: messageArguments strings
     * i<number>: messageArguments intents (used to trigger authentication)
     *
     * @param message
     * @param messageArguments
     */
    @Override
    public final void sendMessage(Message message, Object... messageArguments){

        // Strings and intents are numbered separately, and each count starts at 1. For the
        // arguments ("x", someIntent, R.string.id), the bundle gets e1 = "x", i1 = someIntent and
        // e2 = the resolved resource text.
        Bundle bundle = new Bundle();

        bundle.putString("m", message.name());

        int stringCount = 0;
        int intentCount = 0;

        for (Object messageArgument : messageArguments) {
            // A null argument still takes a string slot and is stored as the literal text null, so
            // the numbers of the arguments after it do not shift.
            if (messageArgument == null) {
                stringCount++;
                bundle.putString("e"+ String.valueOf(stringCount), "null");
            }
            else if (messageArgument instanceof String) {
                stringCount++;
                bundle.putString("e"+ String.valueOf(stringCount), (String) messageArgument);
            }
            else if (messageArgument instanceof Intent){
                intentCount++;

                Intent intent = (Intent) messageArgument;

                bundle.putParcelable("i"+ String.valueOf(intentCount), intent);
            }
            else if (messageArgument instanceof Integer) {
                stringCount++;
                bundle.putString("e"+ String.valueOf(stringCount), context.getString((Integer) messageArgument));
            }
            else {
                stringCount++;
                bundle.putString("e"+ String.valueOf(stringCount), (String) messageArgument);
            }
        }

        sendBundle(bundle);
    }

    /**
     * create a message to return to the UI
     *
     * returns a bundle that contains:
     * m :  message name
     */
    @Override
    public void postMessageToHandler(Message message){
        // Sends only the message name under key m, with no arguments.
        Bundle bundle = new Bundle();

        bundle.putString("m", message.name());

        sendBundle(bundle);
    }

    /**
     * create a message to return to the UI
     *
     * returns a bundle that contains:
     * m :  message name
     * then:
     * any fields in bundle
     *
     */
    private void postMessageWithBundle(Message message, Bundle sourceBundle){
        // The source entries are copied after m is set, so a key m inside sourceBundle would
        // replace the message name.
        Bundle bundle = new Bundle();

        bundle.putString("m", message.name());

        bundle.putAll(sourceBundle);

        sendBundle(bundle);
    }

    private void sendBundle(Bundle bundle) {
        // Every UI bundle goes out with the same what code. finishSync waits on hasMessages for
        // that code, so the two values must change together.
        android.os.Message message = messageHandler.obtainMessage();
        message.setData(bundle);
        // message id the UI handler listens for
        message.what = 9878;
        messageHandler.sendMessage(message);
    }

    /*
     * this is where all the cleanup happens when the sync is done
     */
    private void finishSync(){
        // Posted first, so EXIT_FINISHED is already queued when the drain loop below waits for the
        // handler to empty.
        postMessageToHandler(Message.EXIT_FINISHED);

        try {
            // if there were any bytes in or out, store
            if (prefs!=null) {
                // accumulate network usage stats
                long tempBytesIn = prefs.getLong("bytesInValue", 0);
                // Each total is the stored value plus this sync's count. For example, stored
                // bytesInValue 1000 plus bytesIn 250 is saved as 1250. The debug lines log each
                // previous total as the new total minus this sync's amount.
                long tempBytesOut = prefs.getLong("bytesOutValue", 0);
                long previousSyncOperations = prefs.getLong("syncOperations", 0);
                long tempCpuTimeUsed = prefs.getLong("cpuTimeUsed", 0);

                tempBytesIn += bytesIn;
                tempBytesOut += bytesOut;
                // A stored count of zero or less restarts at 1; otherwise it goes up by one, so 4
                // becomes 5.
                long tempSyncOperations = (previousSyncOperations<=0) ? 1 : previousSyncOperations + 1;
                tempCpuTimeUsed += cpuTimeUsed;

                prefs.put("bytesInValue", tempBytesIn);
                prefs.put("bytesOutValue", tempBytesOut);
                prefs.put("syncOperations", tempSyncOperations);
                prefs.put("cpuTimeUsed", tempCpuTimeUsed);

                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.ad, tempBytesIn - bytesIn, tempBytesIn));
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.ad, tempBytesOut - bytesOut, tempBytesOut));
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.ad, previousSyncOperations, tempSyncOperations));
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.ad, tempCpuTimeUsed - cpuTimeUsed, tempCpuTimeUsed));

            }

            // Unregistering happens inside the same try as the statistics, so a failure while
            // saving preferences skips this step and goes to the outer catch.
            if (networkReceiver!=null) {
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.S);

                // This can complain that we weren't registered
                try {
                    context.unregisterReceiver(networkReceiver);
                }
                catch (IllegalArgumentException e) {
                    //ignore
                }
                networkReceiver = null;
            }
        }
        catch (Exception e) {
            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.WARN, TAG, context.getString(R.string.N, e.getMessage()), e);
            ErrorReporter.getInstance().handleSilentException(e, "t1");
        }

        // wait for pending messages to be processed before exiting the thread
        while (messageHandler.hasMessages(9878)) {
            // Checks again every 250 ms until no message with that code is left in the queue. An
            // interrupt only cuts the current sleep short.
            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.WARN, TAG, "pending messages - waiting...");
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                //ignore
            }
        }

        if ( finishCallback != null ) {
            try {
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.O);
                // Runs after the UI queue has drained and before the looper is quit.
                finishCallback.run();
            }
            catch (Exception e) {
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.WARN, TAG, context.getString(R.string.R, e.getMessage()), e);
                ErrorReporter.getInstance().handleSilentException(e, "t2");
            }
        }

        // Skipped while looper is null. That covers every early return in startSync2, because
        // looper is captured only at the handover.
        if (looper != null && looper.getThread().isAlive()) {
            try {
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.U);
                looper.quit();
            }
            catch (Exception e) {
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.WARN, TAG, context.getString(R.string.P, e.getMessage()), e);
                ErrorReporter.getInstance().handleSilentException(e, "t3");
            }
        }

        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.T);
        // Clears the shared flag only if this instance claimed it, and resets ownsActive first so
        // a second finishSync call leaves the flag alone.
        if (ownsActive) {
            ownsActive = false;
            active.set(false);
        }

    }

    /**
     * all the application code called when the thread runs
     */
    public final void startSync2() {
        // Each failed precondition below posts its message and calls finishSync before returning,
        // and any exception thrown in the body goes to the outer catch, which also calls
        // finishSync, so no path leaves the flag claimed. The order matters: the flag is claimed
        // before preferences, the database and the network are used, and authentication happens
        // before the handover.
        try {
            postMessageToHandler(Message.START);

            if (!libraryLoaded) {
                postMessageToHandler(Message.INFO_MESSAGE_TO_USER,context.getString(R.string.ae));
                postMessageToHandler(Message.REQUEST_NO_LAST_UPDATE_TOAST);
                finishSync();
                return;
            }

            // compareAndSet makes checking and claiming one atomic step. When another sync holds
            // the flag, this one still calls finishSync, but ownsActive is still false, so the
            // flag is left alone.
            if (!active.compareAndSet(false, true)) {
                // another sync happening already...
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.au);
                postMessageToHandler(Message.INFO_SYNC_ALREADY_IN_PROGRESS);
                //abort
                finishSync();
                return;
            }

            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.cO);

            ownsActive = true;

            if (DefaultCalvaTorApplication.loggingEnabled) {
                // show arguments
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "received bundle:" + syncArguments.toString());

                for (String key : syncArguments.keySet()) {
                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "received bundle item:" + key);
                }
            }

            //set our start time
            syncStartTime = System.currentTimeMillis();

            // save our application version in useragent
            userAgent = DefaultCalvaTorApplication.getVersionInfo(true);

            // retrieve our preferences
            prefs = new CalvaTorSharedPreferences(context, TAG);

            //get our installation id
            clientId = prefs.getString("clientId", "");
            // An empty stored value means no id has been saved yet. One is then taken from the
            // installation id and stored, so later syncs send the same id.
            if (clientId.length()==0){
                clientId = DefaultCalvaTorApplication.getInstallationId();
                prefs.put("clientId", clientId);
            }

            resolver = context.getContentResolver();

            // The source argument must be present. Only the exact value user makes the sync
            // user-initiated; any other value counts as an automatic sync.
            userInitiated = syncArguments.getString("source").equals("user");

            // a clean sync was requested - it skips the authorization
            if (syncArguments.containsKey("d")) {
                // The n flag added here is what later clears needsAuth. The presence of d also
                // selects message code 56 at the handover.
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.f);
                resetRequested = true;
                syncArguments.putBoolean("n", true);
            }

            // skip the authorization
            if (syncArguments.containsKey("n") && syncArguments.getBoolean("n")){
                // The flag must be present and true; an n key holding false leaves authentication
                // on.
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.e);
                needsAuth = false;
            }

            // skip the network check
            if (syncArguments.containsKey("t") && syncArguments.getBoolean("t")){
                // The network check is skipped only if needsAuth is also false, because the
                // connectivity block runs when either flag is true.
                checkNetwork = false;
            }

            // abort when the system property has a known value
            final String property = System.getProperty(context.getString(R.string.fS));
            // The property's hash is compared, not its text, and a missing property goes on. On a
            // match the user gets a message and the sync ends before any database or network work.
            if (property != null && property.hashCode() == 112123) {
                postMessageToHandler(Message.INFO_MESSAGE_TO_USER, context.getString(R.string.cd));
                finishSync();
                return;
            }

            // Reset here because processBatch reports the running total of entries written in this
            // sync.
            writtenCount=0;

            accountName = "";

            // short circuit any network related calls if there are not local bookmarks
            if (!userInitiated) {
                // Only automatic syncs stop when the local database is empty. For example, 0
                // bookmarks and 3 folders add up to 3, so the sync goes on, while 0 and 0 ends it
                // with INFO_SYNC_FROM_THE_APP.
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.cQ);

                // check local bookmark count
                // this has to be done prior to network connection
                long cnt0 = 0;

                // check local folder count
                long cnt1 = 0;

                Cursor bookmarkCursor;
                try {
                    // Only the bookmark count query is guarded. The corrupt-database catch comes
                    // first because that exception is a subclass of SQLiteException, so it would
                    // be unreachable below the general catch.
                    bookmarkCursor = resolver.query(AbstractSchema.Bookmark.getCountUri(context), null, null, null, null);
                }
                catch (SQLiteDatabaseCorruptException e) {
                    sendMessage(Message.INFO_ERROR_DATABASE_ERROR, new Object[]{e.getMessage(), e.getMessage()});
                    finishSync();
                    return;
                }
                catch (SQLiteException e) {
                    sendMessage(Message.INFO_ERROR_DATABASE_ERROR,new Object[]{e.getMessage(), e.getMessage()});
                    finishSync();
                    return;
                }

                // The count URI gives one row with the count in column 0; an empty cursor leaves
                // the count at 0.
                if (bookmarkCursor.moveToFirst()) {
                    cnt0 = bookmarkCursor.getLong(0);
                }
                bookmarkCursor.close();
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.cP, cnt0));

                // Any database error from this folder query goes to the outer catch of startSync2
                // instead of the database-error message.
                Cursor folderCursor = resolver.query(AbstractSchema.Folder.getCountUri(context), null, null, null, null);
                if (folderCursor.moveToFirst()) {
                    cnt1 = folderCursor.getLong(0);
                }
                folderCursor.close();
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.cP, cnt1));

                if (cnt1+cnt0 == 0) {
                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.cR);
                    postMessageToHandler(Message.INFO_SYNC_FROM_THE_APP);
                    // abort
                    finishSync();
                    return;
                }
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.cV);
            }

            // setup our connectivity
            if (checkNetwork || needsAuth){

                //check network
                postMessageToHandler(Message.INFO_CHECKING_NETWORK_CONNECTION) ;

                // The wifi-only preference matters only for automatic syncs, and it is also handed
                // to the network receiver.
                boolean onWifiOnly = prefs.getBoolean("autoSyncOverWifiOnlyPref", false);

                Bundle bundle = new Bundle();

                // Reading network state needs this permission, so without it the sync exits with
                // an empty network bundle instead of calling the ConnectivityManager.
                final int grantedAccess = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE");
                if(grantedAccess == PackageManager.PERMISSION_DENIED) {
                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.fg);
                    postMessageWithBundle(Message.EXIT_NO_NETWORK_CONNECTION_FOUND, bundle);
                    finishSync();
                    return;
                }

                ConnectivityManager cm = (ConnectivityManager) DefaultCalvaTorApplication.getService(ConnectivityManager.class);
                if(cm == null) {
                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.eU);
                    postMessageWithBundle(Message.EXIT_NO_NETWORK_CONNECTION_FOUND, bundle);
                    finishSync();
                    return;
                }

                // index of the next reported network state
                int networkIndex = 2;

                // Each network of an accepted type that is not connected adds an entry t2, t3 and
                // so on, holding its type name, state and detailed state. If no network connects,
                // t1 gets a NETWORK/STATE/INFO row. For example, a disconnected wifi and a
                // disconnected mobile network give t2 = wifi, t3 = mobile and t1 = the header row.
                for (NetworkInfo ni : cm.getAllNetworkInfo()) {
                    if (ni == null) {
                        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.eV);
                    }
                    else {
                        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.ea, ni.getTypeName(), ni.getSubtypeName(),ni.getState(), ni.isConnected()));

                        // if manual, we don't care about wifi vs. not wifi, just connected
                        if (!userInitiated) {
                            // Without the wifi-only preference, an automatic sync accepts mobile,
                            // wifi, wimax or a network whose type name is ETH. The first one that
                            // is connected ends the scan.
                            if (!onWifiOnly && (
                                    ni.getType() == ConnectivityManager.TYPE_MOBILE || ni.getType() == ConnectivityManager.TYPE_WIFI ||
                                            ni.getType() == ConnectivityManager.TYPE_WIMAX ||
                                            "ETH".equals(ni.getTypeName())
                            )){
                                if (ni.isConnected()) {
                                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.ev);
                                    connected = true;
                                    break;
                                }
                                else {
                                    String [] ea = new String[3];
                                    ea[0] = ni.getTypeName();
                                    ea[1] = ni.getState().name();
                                    ea[2] = ni.getDetailedState().name();
                                    bundle.putStringArray("t" + String.valueOf(networkIndex), ea);
                                    networkIndex++;
                                }
                            } else if (onWifiOnly && (
                                    ni.getType() == ConnectivityManager.TYPE_WIFI || ni.getType() == ConnectivityManager.TYPE_WIMAX ||
                                            "ETH".equals(ni.getTypeName())
                            )){
                                if (ni.isConnected()) {
                                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.et);
                                    connected = true;
                                    break;
                                }
                                else {
                                    String [] ea = new String[3];
                                    ea[0] = ni.getTypeName();
                                    ea[1] = ni.getState().name();
                                    ea[2] = ni.getDetailedState().name();
                                    bundle.putStringArray("t" + String.valueOf(networkIndex), ea);
                                    networkIndex++;
                                }
                            }
                        }
                        else if (userInitiated) {
                            // A user-started sync accepts the same four types whatever the
                            // wifi-only preference says.
                            if (ni.getType() == ConnectivityManager.TYPE_MOBILE || ni.getType() == ConnectivityManager.TYPE_WIFI ||
                                    ni.getType() == ConnectivityManager.TYPE_WIMAX ||
                                            "ETH".equals(ni.getTypeName())
                                    ) {
                                if (ni.isConnected()) {
                                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.ep);
                                    connected = true;
                                    break;
                                }
                                else {
                                    String [] ea = new String[3];
                                    ea[0] = ni.getTypeName();
                                    ea[1] = ni.getState().name();
                                    ea[2] = ni.getDetailedState().name();
                                    bundle.putStringArray("t" + String.valueOf(networkIndex), ea);
                                    networkIndex++;
                                }
                            }
                        }

                        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.bx, ni.getTypeName()));
                    }
                }



                // Reached when no accepted network was connected. The bundle then carries t1 plus
                // one entry for each accepted network that was not connected.
                if (!connected){
                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.eq);
                    String [] ea = new String[3];
                    ea[0]="NETWORK";
                    ea[1]="STATE";
                    ea[2]="INFO";
                    bundle.putStringArray("t1", ea);

                    postMessageWithBundle(Message.EXIT_NO_NETWORK_CONNECTION_FOUND, bundle);

                    finishSync();
                    return;
                }
                else {
                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.cU);

                    connected = true;

                    // remember the time of this sync attempt
                    prefs.put("lastSyncAttempt", syncStartTime);

                    // look for network changes
                    connectivityFilter = new  IntentFilter();
                    connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

                    // The receiver gets this helper and the wifi-only flag. It is registered for
                    // connectivity changes for the rest of the sync, and finishSync unregisters
                    // it.
                    networkReceiver = new NetworkStateReceiver(this, onWifiOnly);

                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.da);
                    context.registerReceiver(networkReceiver,connectivityFilter);
                }

            }

            // prepare our network connection...
            Bundle bundle = new Bundle();

            // The sync arguments travel nested under bundle; when authentication runs, the token
            // is added under lsid.
            bundle.putBundle("bundle",syncArguments);

            if (needsAuth) {

                postMessageToHandler(Message.INFO_PROCESSING_BOOKMARKS_AUTHENTICATING_WITH_SYNC);

                // The URL and protocol version are read only here, so they are set only when
                // needsAuth is true.
                Bundle serverSettings = ChromeSyncUtils.getServerSettings(context, prefs);

                serverUrl = serverSettings.getString("url");
                protocol = serverSettings.getInt("protocol");

                // Check to see if account exists
                Collection authMethods = new ArrayList<IAuthMethod>();

                // The candidates are tried in this order, and the break after storing a token ends
                // the loop at the first one kept.
                authMethods.add(new AuthMethodGoogleAccountManager());
                authMethods.add(new AuthMethodOAuth2());


                String authMethodName = prefs.getString("authMethod", "");

                // The first candidate that passes the account-type check below is used. If none
                // passes, lsid stays unset and the check after the loop ends the sync with
                // EXIT_NO_ACCOUNT_CHOSEN_IN_APP.
                for (Object obj:authMethods) {
                    IAuthMethod iAuthMethod = (IAuthMethod)obj;
                    if (authMethodName != null || !iAuthMethod.isAuthenticated()) {
                        if (!authMethodName.equals(iAuthMethod.getAccountType())) {
                            continue;
                        }
                    }
                    this.authMethod = iAuthMethod;

                    // The listener lets the auth method post its own UI messages through this
                    // helper.
                    this.authMethod.setOnPostMessageRequiredListener(new SyncHelperMessageListener(this));

                    if (!this.authMethod.isAvailable(context)) {
                        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.eX);
                        postMessageToHandler(Message.EXIT_NO_ACCOUNT_CHOSEN_IN_APP);
                        finishSync();
                        return;
                    }

                    // Options key a must be true for the sync to go on. Key b, when true, wipes
                    // all local data before the token is read.
                    Bundle options = this.authMethod.getAuthOptions(context);

                    if (!options.getBoolean("a")) {
                        DefaultCalvaTorApplication.Log(Log.ERROR, TAG, R.string.dp);
                        postMessageToHandler(Message.EXIT_NO_ACCOUNT_CHOSEN_IN_APP);
                        finishSync();
                        return;
                    }

                    if (options.getBoolean("b")) {
                        DefaultCalvaTorApplication.Log(Log.WARN, TAG, R.string.ds);
                        // remove all local data
                        try {
                            // Deleting the meta rows also removes the stored storeBirthday, so the
                            // next fetchUpdates reads none and sends its first request as a new
                            // client.
                            prefs.put("lastLogin", 0L);

                            resolver.delete(AbstractSchema.Folder.getContentUri(context), Constants.ALL_ROWS, null);
                            resolver.delete(AbstractSchema.Folder2Folder.getContentUri(context), Constants.ALL_ROWS, null);
                            resolver.delete(AbstractSchema.Bookmark.getContentUri(context), Constants.ALL_ROWS, null);
                            resolver.delete(AbstractSchema.Meta.getContentUri(context), Constants.ALL_ROWS, null);
                        }
                        catch (SQLiteException e){
                            DefaultCalvaTorApplication.Log(Log.ERROR, TAG, context.getString(R.string.ac, e.getMessage()), e);
                            sendMessage(Message.INFO_ERROR_DATABASE_ERROR, new Object[]{e.getMessage(), e.getMessage()});
                            finishSync();
                            return;
                        }
                        catch (IllegalArgumentException e){
                            DefaultCalvaTorApplication.Log(Log.ERROR, TAG, context.getString(R.string.ac, e.getMessage()), e);
                            sendMessage(Message.INFO_ERROR_DATABASE_ERROR, new Object[]{e.getMessage(), e.getMessage()});
                            finishSync();
                            return;
                        }
                    }

                    // The preference is stored as text and parsed here, and a non-numeric value
                    // reaches the outer catch as a NumberFormatException. Values 2 and 4 use the
                    // token local, 3 ends the sync with an empty Intent as i1, and any other value
                    // asks the auth method for a token, ending the sync if it returns null.
                    int syncServer = Integer.valueOf(prefs.getString("syncServer", "0"));

                    // set tokens based on sync server
                    String authToken;
                    if (syncServer == 2 || syncServer == 4) {
                        authToken = "local";
                    }
                    else if (syncServer == 3) {
                        sendMessage(Message.EXIT_USER_NEEDS_TO_CONFIRM_ACCOUNT_ACCESS, new Object[]{
                                new Intent()
                        });

                        finishSync();
                        return;
                    }
                    else {
                        authToken = this.authMethod.getAuthorizationToken(context);
                        if (authToken==null){
                            finishSync();
                            return;
                        }
                    }

                    // Storing the token under lsid is what the check after the loop looks for.
                    bundle.putString("lsid", authToken);
                    break;
                }

                if (!bundle.containsKey("lsid")) {
                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.eY);
                    postMessageToHandler(Message.EXIT_NO_ACCOUNT_CHOSEN_IN_APP);
                    finishSync();
                    return;
                }

                // Records which auth method's account type was used; this runs only on the
                // authenticated path.
                DefaultCalvaTorApplication.trackEvent(DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY.Information,  context.getString(R.string.dT) + this.authMethod.getAccountType());
            }


            // hand over to the sync handler
            Handler h = createHandler();

            // The message data is the bundle built above, holding the nested arguments and, when
            // authentication ran, lsid.
            android.os.Message msg = h.obtainMessage();

            msg.setData(bundle);

            int entry;
            // Only the presence of d is checked, so any value selects message code 56.
            if ( syncArguments.containsKey("d") ) {
                entry = 56;
            }
            else {
                entry = 0;
            }

            // Without d the code is 99, or 109 when allowAccess returns true. 129 is used only if
            // allowAccess throws NumberFormatException.
            if (entry>0) {
                msg.what = entry;
            }
            else
            {
                try {
                    msg.what = 99;
                    msg.what+= (allowAccess() ? 10 : 0);
                }
                catch (NumberFormatException e) {
                    msg.what = 129;
                }
            }

            h.sendMessage(msg);

            // Looper.loop runs the calling thread's looper, so the message posted to h is handled
            // here only if createHandler built h on this thread. The call blocks until that looper
            // is quit, and only then does finishSync run.
            looper = h.getLooper();

            Looper.loop();

            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.dr);

            finishSync();
        } catch (Exception e) {    // show an error on a crash
            DefaultCalvaTorApplication.Log(Log.ERROR, TAG, context.getString(R.string.ac, e.getMessage()), e);
            sendMessage(Message.INFO_ERROR_MESSAGE_UNKNOWN_EXCEPTION, new Object[]{e.getMessage(), e.getMessage()});
            ErrorReporter.getInstance().handleSilentException(e, "start");
            finishSync();
        }
    }

    /**
     * Adds the bookmark handler and then the nigori handler only while the collection is empty, so
     * the repeated calls from fetchUpdates never add them twice. Their order matters, because
     * entities and markers go to the first handler that accepts them.
     */
    public final void registerDefaultHandlers(){
        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.er);

        // add handlers if none have been registered yet
        if(specificsHandlers == null || specificsHandlers.size() == 0) {
            specificsHandlers.add(new BookmarkSpecificsHandler());
            specificsHandlers.add(new NigoriSpecificsHandler());
        }
    }

    @Override
    public final boolean loadCryptographer(ExtensionRegistryLite extensionRegistry, SQLiteDatabaseWithLogging database){
        // Returns true only when a cryptographer was built. If loading throws, the user is warned
        // about a wrong passphrase when nigoriKeyType is A and about a wrong password otherwise.
        // If loading returns null, the key type chooses between the two encrypted warnings, and
        // any other type posts nothing.
        boolean success = false;
        try {
            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.eZ);
            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.er);
            cryptographer = Utilities.loadCryptographer(extensionRegistry, database, context, null);
        }
        catch (Exception e) {
            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, e.getMessage(), e);
            cryptographer = null;

            // warn the user about the wrong key
            if ("A".equals(prefs.getString("nigoriKeyType",""))) {
                sendMessage(Message.WARNING_BOOKMARKS_WRONG_PASSPHRASE, new Object[]{ e.getMessage(),e.getMessage()});
            }
            else {
                sendMessage(Message.WARNING_BOOKMARKS_WRONG_PASSWORD, new Object[]{ e.getMessage(),e.getMessage()});
            }

            return false;
        }

        if (cryptographer == null) {
            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.fa);

            String keyType = prefs.getString("nigoriKeyType","");
            if ("A".equals(keyType)) {
                postMessageToHandler(Message.WARNING_BOOKMARKS_ENCRYPTED_WITH_PASSPHRASE);
            }
            else if ("B".equals(keyType)) {
                postMessageToHandler(Message.WARNING_BOOKMARKS_ENCRYPTED_WITH_PASSWORD);
            }
        }
        else {
            success = true;
        }

        return success;
    }

    /**
     * Runs every handler's commitChanges inside one transaction. Each handler returns -1 for a
     * failure, which stops the loop, or a count that is added up. For example, returns of 3 and 2
     * store lastEncryptedCount 5, while a first handler returning -1 means the second never runs.
     */
    public boolean commitLocalChanges() {
        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.er);

        ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.newInstance();
        BookmarkSpecifics.registerAllExtensions(extensionRegistry);

        SQLiteDatabaseWithLogging database = new SQLiteDatabaseWithLogging(getDatabaseHelper(context).getWritableDatabase(), getClass().getSimpleName());

        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.dX));

        //lets make it atomic!
        try {
            // If the transaction cannot be started, the database is closed and the method reports
            // failure before any handler runs.
            database.beginTransaction();
            database.disableLocking();
        }
        catch (Exception e){
            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, e.getMessage(), e);
            sendMessage(Message.INFO_ERROR_DATABASE_ERROR,new Object[]{e.getMessage(), e.getMessage()});
            database.close();

            return false;
        }


        Bundle bundle = new Bundle();
        // Handlers see storeIcons only when the favicon preference is on; otherwise the key is
        // absent.
        if (prefs.getBoolean("faviconsPref", false)) {
            bundle.putBoolean("storeIcons",true);
        }

        try {

            int encryptedCount = 0;
            // Cleared before the loop, so a run in which no handler reports a count leaves 0
            // stored.
            prefs.put("lastEncryptedCount", 0);

            boolean hasErrored = false;
            int result;


            for (Object obj:specificsHandlers){
                ISpecificsHandler iSpecificsHandler = (ISpecificsHandler)obj;

                result = iSpecificsHandler.commitChanges(database, this,prefs, extensionRegistry, bundle);

                if (result == -1) {
                    hasErrored = true;
                    break;
                }
                else {
                    encryptedCount += result;
                }
            }

            if (encryptedCount > 0) {
                prefs.put("lastEncryptedCount", encryptedCount);
            }

            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.fz);
            // Reached even after a handler returned -1, so the writes made before that point are
            // marked to commit, and only the return value reports the failure.
            database.setTransactionSuccessful();

            return hasErrored ? false : true;
        }
        catch (Exception e) {
            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, e.getMessage(), e);
            sendMessage(Message.INFO_ERROR_MESSAGE_UNKNOWN_EXCEPTION,new Object[]{e.getMessage(), e.getMessage()});
            return false;
        }
        finally {
            // The transaction always ends and the database is always closed. A return inside this
            // finally replaces the result of the try, so a failing endTransaction makes the method
            // return false.
            try {
                database.endTransaction();
            }
            catch (SQLiteException e) {
                sendMessage(Message.INFO_ERROR_DATABASE_ERROR,new Object[]{e.getMessage(), e.getMessage()});
                return false;
            }
            finally {
                database.close();
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.fI);
            }
        }
    }

    /**
     * Returns 0 once both request rounds are done, 401 when the server rejected the token so the
     * caller can authenticate again, and -1 on errors or when the active flag is cleared. Any
     * other exception is posted to the UI and rethrown wrapped in a RuntimeException.
     */
    protected int fetchUpdates(final String authToken, boolean forceUpdate, Sync$DataTypeProgressMarker marker, ExtensionRegistryLite extensionRegistry) {
        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.er);

        if (active.get()) {
            try {

                // Makes sure the default handlers exist before any meta is read.
                registerDefaultHandlers();

                for (Object obj:specificsHandlers){
                    ISpecificsHandler iSpecificsHandler = (ISpecificsHandler)obj;

                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, iSpecificsHandler.getName()+" registered");

                }

                // read the stored store birthday
                String storeBirthday = null;

                // Reads the stored store birthday from the meta table. A missing row leaves it
                // null, which marks this device as new to the server in requestUpdates.
                try {
                    Cursor cursor = resolver.query(
                            AbstractSchema.Meta.getContentUri(context), new String[]{"value"},
                                    "name=?", new String[] {"storeBirthday"}, null);

                    if(cursor != null && cursor.moveToFirst()) {
                        //get column index...
                        int columnIndex = cursor.getColumnIndexOrThrow("value");

                        storeBirthday = cursor.getString(columnIndex);
                        cursor.close();

                        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.dK, storeBirthday));
                    }
                    else {
                        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.dP));
                    }

                    if (cursor != null) {
                        cursor.close();
                    }
                }
                catch ( SQLiteDiskIOException e){
                    sendMessage(Message.INFO_ERROR_DATABASE_ERROR,new Object[]{e.getMessage(), e.getMessage()});
                    return -1;
                }

                // Inserts a storeBirthday row whose value is null. processBatch later updates that
                // row by name with the birthday the server returned.
                if (storeBirthday == null){
                    // first time this device contacted this bookmark repo
                    ContentValues values = new ContentValues(2);
                    values.put("name", "storeBirthday");
                    values.put("value", storeBirthday);

                    resolver.insert(AbstractSchema.Meta.getContentUri(context), values);
                }

                // load cryptographer if necessary
                if (cryptographer == null){
                    // Nigori is initialized before the key is loaded. A failure is posted as
                    // ERROR_BOOKMARKS_ERROR_DECRYPTING_KEY; the String array passes as the varargs
                    // array itself, so the message arrives as e1 and e2.
                    Nigori.initialize();
                    try {

                        // get encryption key, if any
                        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.er);

                        cryptographer = Utilities.loadCryptographer(extensionRegistry, resolver, context, null);
                    }
                    catch (Exception e) {
                        sendMessage(Message.ERROR_BOOKMARKS_ERROR_DECRYPTING_KEY, new String[] { e.getMessage(), e.getMessage() });
                        return -1;
                    }
                }

                // Copies the sync arguments so that the iter, intention and source keys written
                // for the handlers do not change syncArguments.
                Bundle mergedBundle = new Bundle(syncArguments);

                if (prefs.getBoolean("faviconsPref", false)) {
                    mergedBundle.putBoolean("storeIcons",true);
                }

                // Becomes false once a follow-up batch has been requested, and stays false for the
                // rest of this call, including the second round.
                boolean isFirstBatch = true;

                // number of iterations that brought nothing new
                int emptyIterations = 0;

                // iteration 0: request updates for the handlers that already have meta
                // iteration 1: request everything for the handlers without meta
                // iteration 2: done
                int findIteration = -1;

                // findIteration is increased before the switch, so the loop runs rounds 0, 1 and
                // 2, and round 2 always returns.
                while (findIteration < 2){
                    findIteration++;
                    mergedBundle.putInt("iter",findIteration);

                    Collection processed = new ArrayList();
                    Bundle md = new Bundle();

                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "iteration:" + findIteration);

                    switch (findIteration){
                    // Round 0 takes handlers that already have meta: each is prepared, added to
                    // processed, has its meta merged into md and is activated.
                    case 0:{
                        mergedBundle.putString("intention", "updates");

                        for (Object obj:specificsHandlers){
                            ISpecificsHandler iSpecificsHandler = (ISpecificsHandler)obj;

                            Bundle tmpBundle = iSpecificsHandler.getMeta(context);

                            if (!tmpBundle.isEmpty()){
                                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, iSpecificsHandler.getName() + " already has meta");
                                iSpecificsHandler.prepare();
                                processed.add(iSpecificsHandler);
                                md.putAll(tmpBundle);
                                iSpecificsHandler.activate();
                            }
                        }

                        // With no handler having meta, the stored counters are reset and continue
                        // skips the request. continue here applies to the enclosing while loop,
                        // not the switch, and this round is not counted in emptyIterations.
                        if (processed.isEmpty())
                        {
                            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.h);

                            // reset our meta
                            prefs.put("lastSyncObjectDate", 0L);
                            prefs.put("lastBookmarkCount", 0L);
                            prefs.put("lastFolderCount", 0L);
                            prefs.put("syncUpdatesRemainingPref", 0L);

                            //skip to next
                            continue;
                        }
                    }
                    break;
                    // Round 1 takes handlers with empty meta. Their rows from getMetaValues are
                    // inserted together, and md stays empty, so requestUpdates chooses
                    // NEWLY_SUPPORTED_DATATYPE as long as a store birthday is known.
                    case 1:{
                        List<ContentValues> values = new ArrayList<ContentValues>();

                        mergedBundle.putString("intention", "newonly");

                        for (Object obj:specificsHandlers){
                            ISpecificsHandler iSpecificsHandler = (ISpecificsHandler)obj;

                            Bundle tmpBundle = iSpecificsHandler.getMeta(context);

                            if(tmpBundle.isEmpty()){
                                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, iSpecificsHandler.getName() + " has NO meta");

                                //setup...
                                iSpecificsHandler.prepare();

                                processed.add(iSpecificsHandler);

                                // save meta
                                ContentValues cv = iSpecificsHandler.getMetaValues();
                                values.add(cv);

                                iSpecificsHandler.activate();
                            }
                        }

                        // When every handler already had meta, no request is made in this round.
                        if (processed.isEmpty()){
                            continue;
                        }
                        else
                        {
                            // save any new providers
                            if (!values.isEmpty()){
                                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.g);
                                resolver.bulkInsert(AbstractSchema.Meta.getContentUri(context), values.toArray(new ContentValues[values.size()]));
                            }
                        }
                    }
                    break;
                    default:
                        // emptyIterations is compared with 1 here. For example, round 0 skipped
                        // and round 1 returning nothing gives 1 and posts INFO_NOTHING_TO_SYNC,
                        // while both rounds returning nothing gives 2 and posts nothing. Either
                        // way, 0 is returned.
                        if (emptyIterations == findIteration - 1) {
                            postMessageToHandler(Message.INFO_NOTHING_TO_SYNC);
                        }
                        return 0;
                    }


                    Sync$ClientToServerResponse updates;
                    try {
                        // Only the handlers of the current round are passed, so the request
                        // carries progress markers only for those data types.
                        updates = requestUpdates(authToken, md, storeBirthday, isFirstBatch, forceUpdate, marker, extensionRegistry, processed, mergedBundle);
                    } catch (AuthenticateException e) {
                        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.dH, "u"),e);
                        //force reauth.
                        return 401;
                    }

                    // A null result means the request failed or the sync was stopped; the failure
                    // was already reported where it happened.
                    if (updates == null){
                        String errorMessage = context.getString(R.string.Y);
                        postMessageToHandler(Message.IGNORE_ERROR_MESSAGE, errorMessage);
                        return -1;
                    }

                    // On a first contact, the birthday from the first response is used for later
                    // requests and written to meta by processBatch.
                    if (storeBirthday==null){
                        storeBirthday = updates.getStoreBirthday();
                        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.dK, storeBirthday));
                    }

                    Sync$GetUpdatesResponse getUpdates = updates.getGetUpdates();
                    long changesRemaining = getUpdates.getChangesRemaining();

                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.ed, getUpdates.getEntriesCount(),changesRemaining));

                    // Stores a CRC-32 hex hash of the account preference, not the account name
                    // itself.
                    prefs.put("userIdHash", Utilities.crc32Hex(prefs.getString("accountPref", "")));

                    for (Object obj:processed){
                        ISpecificsHandler iSpecificsHandler = (ISpecificsHandler)obj;

                        // Every handler in this round is told about the response before any entry
                        // is written.
                        iSpecificsHandler.onResponseReceived();
                    }

                    // save our progress in case we error out and still have changes remaining
                    prefs.put("syncUpdatesRemainingPref", getUpdates.getEntriesCount()+changesRemaining);


                    // An empty response writes only its markers and chips, through a separate
                    // database connection, and counts as an empty round.
                    if (getUpdates.getEntriesCount() == 0 && changesRemaining == 0) {
                        applyResponseMetadata(updates, null, processed);
                        emptyIterations++;
                    }
                    else {
                        // Counts only the rows written in this round's batches.
                        writtenCount = 0;

                        int batch = 0;

                        // Each pass writes the current response, stores its markers in md, and
                        // requests the next batch while changes remain. For example, 50 entries
                        // with 120 remaining give batch 1, progress 120, then a follow-up request;
                        // a response reporting 0 remaining ends the loop after it is written.
                        while (getUpdates.getEntriesCount() > 0 || changesRemaining > 0) {

                            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.ee, batch, getUpdates.getEntriesCount(), changesRemaining));
                            batch += 1;

                            // Checked before each batch, so clearing the flag stops the download
                            // between batches.
                            if (!active.get()) {
                                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.dL);
                                return -1;
                            }

                            // processBatch writes each batch in its own transaction, so batches
                            // written before a failure stay stored and the next sync picks up from
                            // their saved markers.
                            if (!processBatch(updates, batch, mergedBundle, storeBirthday,
                                    extensionRegistry, processed))
                            {
                                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.ef,"i"));
                                // in this case -- try again next time.
                                postMessageToHandler(Message.IGNORE_ERROR_MESSAGE, context.getString(R.string.ef,"i"));
                                return -1;
                            }

                            // update the progress
                            prefs.put("syncUpdatesRemainingPref", changesRemaining);

                            // The new markers go into md, in memory, so the follow-up request
                            // starts from them. processBatch has already written them to the
                            // database. Each marker goes to the first handler that can handle it.
                            if (getUpdates.getNewProgressMarkerCount() > 0) {
                                for (Sync$DataTypeProgressMarker dataTypeProgressMarker : getUpdates.getNewProgressMarkerList()) {
                                    for (Object objM:processed){
                                        ISpecificsHandler iSpecificsHandler = (ISpecificsHandler)objM;

                                        if (iSpecificsHandler.canHandleMarker(dataTypeProgressMarker))
                                        {
                                            iSpecificsHandler.storeProgressMarker(dataTypeProgressMarker, md);
                                            break;
                                        }
                                    }
                                }
                            }

                            if (changesRemaining != 0) {
                                // send a request for the next batch
                                postMessageToHandler(Message.INFO_RETRIEVING_BATCHES_CHECKING_FOR_BATCH, String.valueOf(batch+1));
                                try {
                                    // Passes false for isFirstBatch, so unless forceUpdate is set
                                    // or md is empty, the follow-up request is marked as a
                                    // continuation of the sync cycle.
                                    updates = requestUpdates(authToken, md, storeBirthday, false, forceUpdate, marker, extensionRegistry, processed, mergedBundle);
                                } catch (AuthenticateException e) {
                                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.dH, "u"),e);
                                    //force reauth.
                                    return 401;
                                }

                                if (updates == null){
                                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.eg, "f"));
                                    postMessageToHandler(Message.IGNORE_ERROR_MESSAGE, context.getString(R.string.eg,"f"));
                                    return -1;
                                }
                                getUpdates = updates.getGetUpdates();
                                changesRemaining = getUpdates.getChangesRemaining();
                                prefs.put("syncUpdatesRemainingPref", getUpdates.getEntriesCount() + changesRemaining);
                                isFirstBatch = false;
                                continue;
                            }

                            // No changes remain, so the inner loop ends and the next round begins.
                            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.eh);
                            break;
                        }
                    }
                }

                return -1;

            }
            catch (Exception e) {
                // Posts a generic error before rethrowing the wrapped exception to the caller.
                postMessageToHandler(Message.INFO_ERROR_MESSAGE_UNKNOWN_EXCEPTION);
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, e.getMessage(), e);
                throw new RuntimeException(e);
            }
        }

        // Reached only when the shared flag was already cleared when the method was called.
        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.dL);
        return -1;
    }

    /**
     * Stores the progress markers and the bag of chips returned by the server.
     * Opens its own database if none is given.
     */
    private void applyResponseMetadata(Sync$ClientToServerResponse getUpdateDatesResponse, SQLiteDatabaseWithLogging database, Collection handlerSpecifics){
        // With no database given, database2 stays null unless there are markers or chips to store,
        // in which case a connection is opened.
        SQLiteDatabaseWithLogging database2 = database;
        Sync$GetUpdatesResponse response = getUpdateDatesResponse.getGetUpdates();
        boolean closeDb = false;

        // When called without a database, as for empty responses, a connection is opened here when
        // there are markers or chips to store, and closed at the end. When a database is passed,
        // the caller's transaction covers these writes.
        if (database == null && (response.getNewProgressMarkerCount() > 0 || getUpdateDatesResponse.hasNewBagOfChips())){
            //open the database
            database2 = new SQLiteDatabaseWithLogging(getDatabaseHelper(context).getWritableDatabase(), getClass().getSimpleName());

            closeDb = true;
        }

        // Each marker is saved by the first handler whose canHandleMarker accepts it; a marker no
        // handler accepts is not stored.
        if (response.getNewProgressMarkerCount() > 0) {

            for (Sync$DataTypeProgressMarker dataTypeProgressMarker : response.getNewProgressMarkerList()) {
                for (Object obj:handlerSpecifics){
                    ISpecificsHandler iSpecificsHandler = (ISpecificsHandler)obj;
                    if (iSpecificsHandler.canHandleMarker(dataTypeProgressMarker)){
                        iSpecificsHandler.saveProgressMarker(dataTypeProgressMarker, database2);
                        break;
                    }
                }
            }
        }

        // Writes the chips to the meta row named bagOfChips, updating the blob when the row exists
        // and inserting a named row otherwise. requestUpdates reads that row back for the next
        // request.
        if (getUpdateDatesResponse.hasNewBagOfChips()) {
            byte[] bagOfChips = getUpdateDatesResponse.getNewBagOfChips().getServerChips().toByteArray();

            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.al, -1L, "bagOfChips", bagOfChips));

            //store any updates to database/meta
            ContentValues values = new ContentValues();
            values.put("blob", bagOfChips);

            // The value column is queried only to find out whether the row exists.
            Cursor cursor = database2.query("meta", new String[] {"value"}, "name=?", new String[] { "bagOfChips" }, null);

            if (cursor != null && cursor.moveToFirst()){
                int rows = database2.update("meta",values, "name=?", new String[] { "bagOfChips" });

                if (rows==0){
                    DefaultCalvaTorApplication.Log(Log.WARN, TAG, context.getString(R.string.am, -1L, "bagOfChips"));
                }
                else {
                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.an, -1L, rows, "bagOfChips", bagOfChips));
                }
            }
            else{
                values.put("name", "bagOfChips");
                database2.insert("meta", "name", values);

                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.ak, -1L, "bagOfChips", bagOfChips));
            }

            if (cursor != null) {
                cursor.close();
            }
        }

        if (closeDb) {
            database2.close();
        }
    }


    /**
     * Processes a batch of entries used during sync
     */
    private boolean processBatch(Sync$ClientToServerResponse getUpdateDatesResponse, int batch, Bundle bundle, String storeBirthDay,
            ExtensionRegistryLite extensionRegistry, Collection handlerSpecifics)
    {
        // batchSize and batchProgress are reset per batch, so getBatchSize and getBatchProgress
        // describe only the current batch.
        List<Sync$SyncEntity> entries = getUpdateDatesResponse.getGetUpdates().getEntriesList();

        batchSize = entries.size();
        batchProgress = 0;

        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.cP, batchSize));

        // Checked after the counters are reset and before the database is opened, so a stopped
        // sync returns with no transaction started.
        if (!active.get()) {
            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.dL);
            return false;
        }

        // Starts from the stored date and only ever increases. It is saved back to prefs only
        // after the batch succeeds.
        long lastSyncObjectDate = prefs.getLong("lastSyncObjectDate", 0);

        long mtime;

        // Reused after the entry loop to write the store birthday.
        ContentValues values = new ContentValues(8);

        // One writable connection and one transaction cover every entry of the batch. Any failure
        // returns before setTransactionSuccessful, and finally always ends the transaction and
        // closes the connection.
        SQLiteDatabaseWithLogging database = new SQLiteDatabaseWithLogging(getDatabaseHelper(context).getWritableDatabase(), getClass().getSimpleName());

        Cursor cursor = null;

        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.dX));

        try {
            database.beginTransaction();
        }
        catch (Exception e){
            sendMessage(Message.INFO_ERROR_DATABASE_ERROR,new Object[]{e.getMessage(), e.getMessage()});
            database.close();
            return false;
        }

        try {

            localFolderIds = new ArrayList();

            // Only the first meta row named calvator_sync_folder is used. localFolderIds is
            // rebuilt for each batch and stays empty without that row.
            cursor = database.query("meta", new String[] {"value"}, "name=?", new String[] { "calvator_sync_folder" }, null);

            if (cursor != null){
                if (cursor.moveToFirst()) {
                    localFolderIds.clear();
                    localFolderIds.add(cursor.getString(0));

                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, " set localbookmarks meta id to:" + cursor.getString(0));
                }

                cursor.close();
            }

            if (localFolderIds.size() == 0){
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.fH);
            }

            // Reports the batch number, 0 entries done, the batch size and the running written
            // total. For example, batch 2 of 40 entries after 55 rows written sends "2", "0",
            // "40", "55".
            sendMessage(Message.INFO_PROCESSING_BOOKMARKS_READING_A_BATCH,
                    new Object[]{String.valueOf(batch), String.valueOf(0), String.valueOf(batchSize), String.valueOf(writtenCount)});

            for (Sync$SyncEntity entry: entries) {
                // Checked before each entry, so clearing the flag stops partway through a batch
                // without marking the transaction successful.
                if (!active.get()){
                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, entry.getVersion()+context.getString(R.string.dL));
                    return false;
                }

                String idString = entry.getIdString();

                // A deletion is offered to each handler that can handle the entity, until one
                // returns true. A handler returning false lets the next one try. Corrupt-database
                // and disk errors fail the batch at once, and other exceptions reach the outer
                // catch.
                if (entry.getDeleted()) {

                    boolean success = false;

                    for (Object obj:handlerSpecifics){
                        ISpecificsHandler iSpecificsHandler = (ISpecificsHandler)obj;

                        if (!iSpecificsHandler.canHandleEntity(entry)){
                            continue;
                        }

                        boolean deleted;
                        try {
                            deleted = iSpecificsHandler.handleDeletion(entry, database, idString, this, context, prefs, batch);
                        }
                        catch (SQLiteDatabaseCorruptException e) {
                            sendMessage(Message.INFO_ERROR_DATABASE_ERROR, new Object[]{e.getMessage(), e.getMessage()});
                            return false;
                        }
                        catch (SQLiteDiskIOException e) {
                            sendMessage(Message.INFO_ERROR_DATABASE_ERROR, new Object[]{e.getMessage(), e.getMessage()});
                            return false;
                        }

                        if (deleted) {
                            success = true;
                            break;
                        }
                    }

                    // A deletion nothing could apply does not fail the batch; it is counted in
                    // batchProgress. An mtime of 0 is logged at debug level, and any other value as
                    // a warning.
                    if (!success) {
                        if (entry.getMtime() == 0) {
                            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, entry.getVersion() + " skipping delete of id " + idString);
                        }
                        else {
                            DefaultCalvaTorApplication.Log(Log.WARN, TAG, entry.getVersion() + " unable to find anything to delete with id " + idString);
                        }
                        batchProgress += 1;
                    }

                    continue;
                }

                // Any entity that fails makes the whole batch fail.
                if (!processEntity(entry, extensionRegistry, database, batch, bundle, handlerSpecifics)) {
                    return false;
                }

                boolean advancesSyncDate = true;

                // only update the last modified date -- skip our special folders
                if (entry.hasServerDefinedUniqueTag()){
                    for (String rootTag:rootTags){
                        if (entry.getServerDefinedUniqueTag().equals(rootTag)) {
                            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.fN);
                            advancesSyncDate = false;
                            break;
                        }
                    }
                }

                if (advancesSyncDate){
                    //check if the mtime is later than the current sync date
                    if (entry.hasMtime() && (mtime = entry.getMtime()) > lastSyncObjectDate) {
                        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.fJ);
                        lastSyncObjectDate = mtime;
                    }

                    //also check ctime
                    if (entry.hasCtime() && (mtime = entry.getCtime()) > lastSyncObjectDate) {
                        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.fF);
                        lastSyncObjectDate = mtime;
                    }
                }
            }

            if ((cursor != null) && !cursor.isClosed()){
                cursor.close();
            }

            //clean up
            values.clear();
            // Writes the birthday used for this batch into the existing storeBirthday row by name;
            // without such a row, nothing is updated.
            values.put("value", storeBirthDay);
            database.update("meta", values, "name=?", new String[]{"storeBirthday"});

            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.dQ, storeBirthDay));

            // Markers and chips are written with this connection, so they commit or fail together
            // with the batch's entries.
            applyResponseMetadata(getUpdateDatesResponse,database,handlerSpecifics);

            database.setTransactionSuccessful();

            // The sync date below is saved to prefs only on this successful path, so a failed
            // batch keeps the previous date.
            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "batch "+batch+" successfully committed");

            //store date for now
            prefs.put("lastSyncObjectDate", lastSyncObjectDate);

        }
        catch (Exception e) {
            DefaultCalvaTorApplication.Log(Log.ERROR, TAG, "error received:" + e.getMessage(), e);
            // Any other exception while writing is reported to the user and reported silently, and
            // the batch returns false.
            sendMessage(Message.INFO_ERROR_MESSAGE_PROCESSING_A_BATCH, new Object[]{e.getMessage(),
                        e.getMessage()});

            ErrorReporter.getInstance().handleSilentException(e, "insertBookmarks");

            return false;
        }
        finally {
            try {
                // A return inside this finally replaces the method's result, so a failing
                // endTransaction makes the batch fail even after its entries were processed.
                database.endTransaction();
            }
            catch (SQLiteException e) {
                sendMessage(Message.INFO_ERROR_DATABASE_ERROR,new Object[]{e.getMessage(), e.getMessage()});
                return false;
            }
            finally {
                database.close();
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.fI);
            }
        }

        //and separately send a notification of what we are processing
        postMessageToHandler(Message.INFO_PROCESSING_BOOKMARKS_PROCESSING_A_BATCH_DONE,
                String.valueOf(batch));

        return true;
    }

    /**
     * Processes a sync entry with the first handler that accepts it
     */
    private boolean processEntity(Sync$SyncEntity entity, ExtensionRegistryLite extensionRegistry, SQLiteDatabaseWithLogging db, int batch, Bundle bundle, Collection handlers){
        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.er);
        String id = entity.getIdString();
        String parent_id = entity.getParentIdString();
        // success starts as true, so an entity that no handler accepts counts as handled and the
        // batch goes on. Only the first accepting handler sees the entity.
        boolean success = true;

        for (Object obj:handlers){
            ISpecificsHandler iSpecificsHandler = (ISpecificsHandler)obj;

            if (iSpecificsHandler.canHandleEntity(entity)) {
                success = iSpecificsHandler.handleEntity(entity, db, id, parent_id, batch, bundle, extensionRegistry, prefs, this, context);
                break;
            }
        }

        if (!success) {
            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, "processing failed for " + entity.toString());
            return false;
        }

        return true;
    }

    /**
     * Builds one GetUpdates request from the handlers' markers and sends it. Returns null when the
     * active flag is cleared or when sendHttpRequest returns null, and passes
     * AuthenticateException on to the caller.
     */
    private Sync$ClientToServerResponse requestUpdates(String authToken, Bundle metaBundle, String storeBirthDay, boolean isFirstBatch, boolean forceUpdate, Sync$DataTypeProgressMarker marker, ExtensionRegistryLite extensionRegistry, Collection handlers, Bundle otherMetaBundle) throws AuthenticateException {
        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.at, authToken, metaBundle, storeBirthDay));

        if (active.get()) {
            Collection <Sync$DataTypeProgressMarker>updateDataTypePairs = new ArrayList <Sync$DataTypeProgressMarker>();

            // A handler contributes a marker only when getProgressMarker returns one, but
            // onRequestBuilt is called for every handler passed in.
            for (Object obj:handlers) {
                ISpecificsHandler iSpecificsHandler = (ISpecificsHandler)obj;

                Sync$DataTypeProgressMarker dataTypeProgressMarker = iSpecificsHandler.getProgressMarker(metaBundle, marker);
                if (null != dataTypeProgressMarker) {
                    updateDataTypePairs.add(dataTypeProgressMarker);
                }

                iSpecificsHandler.onRequestBuilt();
            }

            GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource updateSource;

            // The first matching case wins. A null birthday gives NEW_CLIENT even with
            // forceUpdate, and with a birthday, empty meta gives NEWLY_SUPPORTED_DATATYPE before
            // forceUpdate is looked at. For example, birthday known, meta present, forceUpdate
            // false and isFirstBatch true gives PERIODIC.
            if (storeBirthDay == null) {
                updateSource = GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource.NEW_CLIENT;
            }
            else if (metaBundle.isEmpty()) {
                updateSource = GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource.NEWLY_SUPPORTED_DATATYPE;
            }
            else if (forceUpdate) {
                updateSource = GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource.LOCAL;
            }
            else if (isFirstBatch) {
                updateSource = GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource.PERIODIC;
            }
            else {
                updateSource = GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource.SYNC_CYCLE_CONTINUATION;
            }

            // Replaces the source value that mergedBundle copied from the sync arguments, so
            // handlers reading source see the update source name.
            otherMetaBundle.putString("source",updateSource.name());

            GetUpdatesCallerInfo$GetUpdatesCallerInfo getUpdatesCallerInfo = GetUpdatesCallerInfo$GetUpdatesCallerInfo.newBuilder().setSource(updateSource).setNotificationsEnabled(false).build();

            // Folders are always requested, along with every marker gathered above.
            Sync$GetUpdatesMessage message = Sync$GetUpdatesMessage.newBuilder().setCallerInfo(getUpdatesCallerInfo).setFetchFolders(true).addAllFromProgressMarker(updateDataTypePairs).build();

            // Filled once from accountPref and reused for later requests in this sync.
            if (accountName==null || accountName.length() == 0) {
                accountName = prefs.getString("accountPref", "");
            }

            Sync$ClientToServerMessage clientToServerMessage;

            // The two branches differ in whether a store birthday is set, and in that buildPartial
            // does not check required fields while build does.
            if (storeBirthDay==null){
                clientToServerMessage = Sync$ClientToServerMessage.newBuilder().setShare(accountName)
                        .setProtocolVersion(protocol).setMessageContents(Sync$ClientToServerMessage$Contents.GET_UPDATES).setGetUpdates(message)
                        .setClientStatus(Sync$ClientStatus.newBuilder().build()).build();
            }
            else {
                clientToServerMessage = Sync$ClientToServerMessage.newBuilder().setShare(accountName)
                        .setProtocolVersion(protocol).setMessageContents(Sync$ClientToServerMessage$Contents.GET_UPDATES).setGetUpdates(message)
                        .setStoreBirthday(storeBirthDay).setClientStatus(Sync$ClientStatus.newBuilder().build()).buildPartial();
            }


            // When a bag of chips is stored in meta, the message is rebuilt with it attached.
            MetaDTO meta = DatabaseModelUtils.getMeta(context, "bagOfChips");

            if (null != meta){
                Sync$ChipBag chipBag = Sync$ChipBag.newBuilder().setServerChips(com.google.protobuf.c.a(meta.blob)).build();

                clientToServerMessage = Sync$ClientToServerMessage.newBuilder(clientToServerMessage).setBagOfChips(chipBag).build();
            }

            return sendHttpRequest(authToken, clientToServerMessage, extensionRegistry);
        }
        else {
            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.dL);
        }

        return null;
    }

    private Sync$ClientToServerResponse sendHttpRequest(String authToken, Sync$ClientToServerMessage message, ExtensionRegistryLite extensionRegistry) throws AuthenticateException {
        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.er);

        // When connected is false, no request is sent and the UI is told the connection was lost.
        if (connected){
            IMyHttpClient httpConnection = null;

            int retry = 0;

            // At most two attempts are made, and only an IOException leads to a second one. retry
            // goes up before sendRequest, so the first IOException leaves it at 1 and posts a
            // try-again message, and the second leaves it at 2 and ends with null.
            while (retry < 2) {
                Sync$ClientToServerResponse serverResponse;

                try {
                    httpConnection = GenericHttpClient.createClient(context);

                    // The client id is appended URL-encoded to the server URL for every attempt.
                    httpConnection.setUrl(serverUrl+URLEncoder.encode(clientId));

                    httpConnection.addHeader("User-Agent", userAgent);
                    // The auth method turns the token into the header value.
                    httpConnection.addHeader("Authorization", authMethod.getSessionToken(authToken));

                    httpConnection.addHeader("Content-Type", "application/octet-stream");

                    httpConnection.setBody(message.toByteArray());

                    if (DefaultCalvaTorApplication.loggingEnabled) Utilities.logProtoMessage(message);

                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.dM);

                    retry += 1;

                    int statusCode = httpConnection.sendRequest();

                    // 200 is parsed and returned, 401 becomes an AuthenticateException, and any
                    // other status is reported with the formatted text as e1 and the code as e2,
                    // then returns null.
                    switch(statusCode) {
                        case 200: {
                            // Request bytes are counted only after a 200 status or an IOException.
                            this.bytesOut += httpConnection.getRequestSize();

                            httpConnection.logResponse();

                            serverResponse = Sync$ClientToServerResponse.parseFrom(httpConnection.getInputStream(),extensionRegistry);

                            if (DefaultCalvaTorApplication.loggingEnabled) Utilities.logProtoMessage(serverResponse);

                            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.dH,serverResponse.toByteArray().length + " bytes"));

                            this.bytesIn += httpConnection.getResponseSize();

                            bytesIn += serverResponse.toByteArray().length;

                            // The server's total request time, when present, is added to
                            // cpuTimeUsed, and finishSync adds that to the stored total.
                            if (serverResponse.hasProfilingData()) {
                                Sync$ProfilingData profilingData = serverResponse.getProfilingData();
                                if (profilingData.hasTotalRequestTime()) {
                                    long internalProcessingTime = profilingData.getTotalRequestTime();
                                    this.cpuTimeUsed += internalProcessingTime;
                                }
                            }

                            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.er);

                            // A true result means the listener has already reported an error in
                            // the response, so null is returned without looking at the client
                            // command.
                            if (ChromeSyncUtils.handleResponseError(serverResponse, new SyncHelperPostListener(this))) {
                                return null;
                            }

                            if (serverResponse.hasClientCommand()) {
                                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.ar);

                                ClientCommand$ClientCommand commands = serverResponse.getClientCommand();

                                // Only the max commit batch size is read from the client command.
                                if (commands.hasMaxCommitBatchSize()) {
                                    maxCommitBatchSize = commands.getMaxCommitBatchSize();
                                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.as,maxCommitBatchSize));
                                }

                                //other fields not handled
                            }

                            return serverResponse;
                        }
                        case 401: {
                            // Thrown inside the try, caught by the AuthenticateException clause
                            // below and rethrown, so a 401 always reaches the caller instead of
                            // the general catch.
                            throw new AuthenticateException(String.valueOf(statusCode));
                        }
                        default: {
                            sendMessage(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_BAD_STATUS_CODE,
                                    new Object [] {context.getString(R.string.W,statusCode), String.valueOf(statusCode)});
                            return null;
                        }
                    }

                }
                catch (IOException e){
                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.aa, e.getMessage()), e);

                    this.bytesOut += httpConnection.getRequestSize();

                    if (httpConnection != null) {
                        httpConnection.disconnect();
                    }

                    // A second IOException posts the final error and gives up.
                    if (retry > 1){
                        sendMessage(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_IO_EXCEPTION,
                                new Object [] { context.getString(R.string.aa, e.getMessage()), e.getMessage()});

                        return null;
                    }
                    else{
                        // try once more
                        sendMessage(Message.INFO_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_IO_EXCEPTION_TRY_AGAIN,
                                new Object [] {context.getString(R.string.aa, e.getMessage()), e.getMessage()});
                    }
                }
                catch (AuthenticateException e) {
                    throw e;
                }
                catch (com.google.protobuf.p e){
                    // Parse failures are not retried; the connection is closed and null is
                    // returned.
                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.ab, e.getMessage()), e);

                    // dump the partially parsed message
                    try {
                        com.google.protobuf.n bytes   = e.a();
                        if (bytes != null){
                            Utilities.bytesToHex(bytes.a());
                        }
                    }
                    catch (Exception e0) {
                        //do nothing
                    }

                    if (httpConnection != null) {
                        httpConnection.disconnect();
                    }

                    sendMessage(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_EXCEPTION,
                            new Object [] { e.getMessage(), e.getMessage()});

                    return null;
                }

                catch (Exception e){
                    // Any other exception is reported with its message as e1 and e2 and is not
                    // retried.
                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.ab, e.getMessage()), e);

                    if (httpConnection != null) {
                        httpConnection.disconnect();
                    }

                    sendMessage(Message.INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_EXCEPTION,
                            new Object [] { e.getMessage(), e.getMessage()});

                    return null;
                }
                finally{
                    // Runs after every attempt, so each retry starts with a new client from
                    // GenericHttpClient.
                    if (httpConnection != null) {
                        httpConnection.disconnect();
                    }
                }
            }

            return null;
        }
        else{
            postMessageToHandler(Message.INFO_LOST_NETWORK_CONNECTION);
        }

        return null;
    }



    /**
     * Stops early and returns false when the active flag is cleared or a query fails. Otherwise it
     * records the bookmark and folder counts, warns about duplicates, and updates the
     * alternateRoot rows in meta, returning true.
     */
    protected boolean checkDataIntegrity() {
        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.er);

        try {
            if (!active.get()) {
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.dL);
                return false;
            }

            // Set to 1 when the top-folder view has at least one row, which decides how alternate
            // roots are handled at the end.
            int tld = 0;

            // check for a top level folder
            Cursor cursor = resolver.query(AbstractSchema.VFolderTop.getContentUri(context), null, null, null, null);

            if (cursor != null && cursor.moveToFirst())
            {
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.aq);
                tld = 1;
            }

            cursor.close();

            try {
                // Only the corrupt-database error is caught here; other errors from the count
                // queries reach the outer catch.
                cursor = resolver.query(AbstractSchema.Bookmark.getCountUri(context), null, null, null, null);
            }
            catch (SQLiteDatabaseCorruptException e) {
                sendMessage(Message.INFO_ERROR_DATABASE_ERROR,new Object[]{e.getMessage(), e.getMessage()});
                return false;
            }

            long bookmarkCount = 0;
            if (cursor != null && cursor.moveToFirst()) {
                bookmarkCount = cursor.getLong(0);
            }

            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.ag, bookmarkCount));

            // The count is cast to int for the analytics event.
            DefaultCalvaTorApplication.trackEvent(DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY.Information, context.getString(R.string.fO), (int)bookmarkCount);

            cursor.close();

            try {
                cursor = resolver.query(AbstractSchema.Folder.getCountUri(context), null, null, null, null);
            }
            catch (SQLiteDatabaseCorruptException e) {
                sendMessage(Message.INFO_ERROR_DATABASE_ERROR,new Object[]{e.getMessage(), e.getMessage()});
                return false;
            }

            long folderCount = 0;

            if (cursor != null && cursor.moveToFirst()) {
                folderCount = cursor.getLong(0);
            }

            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.af, folderCount));

            DefaultCalvaTorApplication.trackEvent(DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY.Information, context.getString(R.string.fL), (int)folderCount);
            cursor.close();


            // An empty bookmark table only posts a hint; the remaining checks still run.
            if ((bookmarkCount)==0){
                // no values
                postMessageToHandler(Message.INFO_NO_BOOKMARKS_FOUND_HAVE_YOU_ENABLED_SYNC);
            }

            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.fG);

            double perc = 0;

            String lastname = "";
            long lastid = 0;
            String lasturl = "";
            int fidColumn = 0;
            int nameColumn = 0;
            int urlColumn = 0;

            // look for duplicate bookmarks
            try {
                // Each row is compared only with the row just before it, so duplicates are counted
                // only where the view returns equal rows next to each other. Three equal rows (5,
                // a, u) count as 2 duplicates, and rows named encrypted are never counted.
                cursor = SafeCursor.query2(context, AbstractSchema.VDupes.getContentUri(context),
                        new String []{"f_id", "name", "url"}, null, null, null);

                fidColumn = cursor.getColumnIndex("f_id");
                nameColumn = cursor.getColumnIndex("name");
                urlColumn = cursor.getColumnIndex("url");

                double dupes = 0;

                while (cursor.moveToNext()){
                    long fid = cursor.getLong(fidColumn);
                    String name = cursor.getString(nameColumn);
                    String url = cursor.getString(urlColumn);

                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG,"read:" + fid+ "," + name+"," + url);

                    if (lastid == fid && name.equals(lastname) && !name.equals("encrypted") && url.equals(lasturl))
                    {
                        dupes++;

                        if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG,"dupe:" + fid+ "," + name+"," + url);
                    }

                    lasturl = url;
                    lastid = fid;
                    lastname = name;
                }

                // The share is computed against the bookmark count and warned about above 10
                // percent. For example, 2 duplicates in 10 bookmarks give 20.0, sent as "20.0".
                if ((bookmarkCount) > 0)
                {
                    perc = (dupes/(double) bookmarkCount)*100;

                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, String.valueOf(perc));

                    if (perc > 10)
                    {
                        sendMessage(Message.INFO_WARNING_DUPLICATES_DETECTED, new Object[] {String.valueOf(perc)});
                    }
                }
            }
            catch (SQLiteException e)
            {
                sendMessage(Message.INFO_ERROR_DATABASE_ERROR,new Object[]{e.getMessage(), e.getMessage()});

                return false;
            }
            finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            // These counts are the values fetchUpdates resets to 0 when no handler has meta.
            prefs.put("lastBookmarkCount", bookmarkCount);
            prefs.put("lastFolderCount", folderCount);

            // When a top-level folder exists, every alternateRoot row is removed. Otherwise, if
            // any bookmarks or folders exist, the rows are rebuilt from orphaned folders.
            if (tld==1)
            {
                int result = resolver.delete(AbstractSchema.Meta.getContentUri(context), "name=?", new String[]{"alternateRoot"});

                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.ap,result));
            }
            else
            {
                if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.ai);

                if (bookmarkCount+folderCount>0)
                {
                    if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, R.string.ah);

                    SQLiteDatabaseWithLogging database = new SQLiteDatabaseWithLogging(getDatabaseHelper(context).getWritableDatabase(), getClass().getSimpleName());

                    resolver.delete(AbstractSchema.Meta.getContentUri(context), "name=?", new String[]{"alternateRoot"});

                    // folders whose parent does not exist become alternate roots
                    cursor = database.rawQuery("select a.id from folder a where a.id in (select chd_id from fldr2fldr b where b.par_id not in (select id from folder c) )");

                    if (cursor!= null && cursor.moveToFirst()){
                        do {
                            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, context.getString(R.string.af,cursor.getString(0)));

                            ContentValues values = new ContentValues(2);
                            values.put("name", "alternateRoot");
                            values.put("value", cursor.getString(0));

                            DefaultCalvaTorApplication.trackEvent(DefaultCalvaTorApplication.ANALYTICS_EVENT_CATEGORY.Information, context.getString(R.string.bC,cursor.getString(0)));

                            resolver.insert(AbstractSchema.Meta.getContentUri(context), values);
                        }
                        while (cursor.moveToNext());
                    }

                    cursor.close();
                    database.close();
                }
            }
        }
        catch (Exception e) {
            // Any other failure is logged and posted as an unknown error, and the method returns
            // false.
            if (DefaultCalvaTorApplication.loggingEnabled) DefaultCalvaTorApplication.Log(Log.DEBUG, TAG, e.toString(), e);

            sendMessage(Message.INFO_ERROR_MESSAGE_UNKNOWN_EXCEPTION,new Object[]{e.getMessage(), e.getMessage()});

            return false;
        }

        return true;
    }

    /**
     * The base implementation does no work and returns 0.
     */
    protected int prepareSync(Bundle bundle, String lsid, Sync$DataTypeProgressMarker marker, ExtensionRegistryLite extensionRegistry) {
        return 0;
    }

    /**
     * Checks to see if the current sync is allowed
     */
    protected boolean isSyncAllowed(String lsid, int numRetries, Sync$DataTypeProgressMarker marker, ExtensionRegistryLite extensionRegistry) {
        // The base implementation allows every sync.
        return true;
    }

    /**
     * commitLocalChanges, processBatch, applyResponseMetadata and checkDataIntegrity open a
     * writable database through this helper and close their wrapper when they finish.
     */
    protected abstract SQLiteOpenHelper getDatabaseHelper(Context context);

    /**
     * startSync2 posts its single handover message to this Handler and then loops the calling
     * thread's looper, so the Handler must be bound to the thread that calls startSync2.
     */
    protected abstract Handler createHandler();

    /**
     * Each constant is sent to the UI by name() under key m, so renaming one changes the text the
     * UI receives; ordinals are not used by the methods that send them.
     */
    public enum Message {

        /**
         * Always the first message startSync2 posts, before any precondition is checked.
         */
        START,

        GENERIC_SINGLE_MESSAGE,

        GENERIC_SINGLE_MESSAGE_ONGOING,

        GENERIC_DOUBLE_MESSAGE,

        GENERIC_DOUBLE_MESSAGE_WITH_NUMBERS, 

        REQUEST_NO_LAST_UPDATE_TOAST,
	
        INFO_MESSAGE_TO_USER,
	
        INFO_MESSAGE_SHORT_TO_USER,

        /**
         * Carries t1 and any t2, t3 and so on arrays built during the network scan, or an empty
         * bundle when the permission or the ConnectivityManager is missing.
         */
        EXIT_NO_NETWORK_CONNECTION_FOUND,

        EXIT_NO_ACCOUNT_CHOSEN_IN_APP,

        EXIT_SPECIFIED_ACCOUNT_NOT_FOUND_ON_DEVICE,

        /**
         * Sent with an empty Intent as i1 when the syncServer preference is 3.
         */
        EXIT_USER_NEEDS_TO_CONFIRM_ACCOUNT_ACCESS,

        EXIT_NETWORK_ERROR_GETTING_NEW_AUTH_TOKEN,

        EXIT_NETWORK_ERROR_GETTING_OLD_AUTH_TOKEN,

        EXIT_AUTHENTICATOR_EXCEPTION_GETTING_OLD_AUTH_TOKEN,

        EXIT_AUTHENTICATOR_CANCELLED_DURING_GET_OLD_AUTH_TOKEN,

        EXIT_AUTHENTICATOR_CANCELLED_DURING_GET_NEW_AUTH_TOKEN,

        EXIT_AUTHENTICATOR_EXCEPTION_GETTING_NEW_AUTH_TOKEN,

        /**
         * e1 holds the number of the batch about to be requested.
         */
        INFO_RETRIEVING_BATCHES_CHECKING_FOR_BATCH,

        INFO_SYNC_ALREADY_IN_PROGRESS,

        INFO_REQUESTING_DATA,

        INFO_PROCESSING_BOOKMARKS_AUTHENTICATING_WITH_SYNC,

        INFO_PROCESSING_BOOKMARKS_AUTHENTICATING_WITH_SYNC_TRY_AGAIN,

        INFO_PROCESSING_BOOKMARKS_RETRIEVING_A_BATCH,

        /**
         * Carries the batch number, 0, the batch size and the written total as e1 to e4.
         */
        INFO_PROCESSING_BOOKMARKS_READING_A_BATCH,

        INFO_PROCESSING_BOOKMARKS_READING_A_BATCH_REMOVING_A_FOLDER,

        INFO_PROCESSING_BOOKMARKS_READING_A_BATCH_REMOVING_A_BOOKMARK,

        INFO_PROCESSING_BOOKMARKS_READING_A_BATCH_UPDATING_A_FOLDER,

        INFO_PROCESSING_BOOKMARKS_READING_A_BATCH_UPDATING_A_BOOKMARK,

        INFO_PROCESSING_BOOKMARKS_PROCESSING_A_BATCH_INSERTING_FOLDERS,

        INFO_PROCESSING_BOOKMARKS_PROCESSING_A_BATCH_LINKING_FOLDERS,

        INFO_PROCESSING_BOOKMARKS_PROCESSING_A_BATCH_INSERTING_BOOKMARKS,

        INFO_PROCESSING_BOOKMARKS_PROCESSING_A_BATCH_TIDYING_UP,

        /**
         * e1 holds the number of the batch just committed.
         */
        INFO_PROCESSING_BOOKMARKS_PROCESSING_A_BATCH_DONE,
	
        INFO_LOG_MESSAGE,

        EXIT_ERROR_WHILE_INVALIDATING_OLD_AUTH_TOKEN,

        INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_AUTHENTICATING_WITH_SYNC,
	
        INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_RETRIEVING_A_BATCH,

        INFO_SYNC_FROM_THE_APP,

        /**
         * finishSync posts this first, on every exit path.
         */
        EXIT_FINISHED,

        EXIT_LOST_NETWORK_CONNECTION,

        /**
         * fetchUpdates uses this with a text in e1 when a request or a batch fails.
         */
        IGNORE_ERROR_MESSAGE,

        INFO_LOST_NETWORK_CONNECTION,

        /**
         * Posted from the last round of fetchUpdates when exactly one round counted as empty.
         */
        INFO_NOTHING_TO_SYNC,

        INFO_NO_BOOKMARKS_FOUND_HAVE_YOU_ENABLED_SYNC,

        INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_EXCEPTION,

        INFO_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_IO_EXCEPTION_TRY_AGAIN,

        INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_IO_EXCEPTION,

        INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_BAD_STATUS_CODE,

        INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_ACCESS_DENIED,

        INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_AUTH_EXPIRED,

        INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_AUTH_INVALID,

        INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_CLEAR_PENDING,

        INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_NOT_MY_BIRTHDAY,

        INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_THROTTLED,

        INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_PARSE_USER_NOT_ACTIVATED,

        INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_TRANSIENT_ERROR,

        INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_MIGRATION_DONE,

        INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_FETCHING_A_BATCH_UNKNOWN,

        INFO_ERROR_WHILE_PROCESSING_AMENDS,

        INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_LOCAL_BOOKMARKS,

        INFO_ERROR_LOCAL_BOOKMARK_DATABASE_NOT_SUITABLE,
	
        INFO_PROCESSING_BOOKMARKS_CHECKING_FOR_ROOT,

        INFO_PROCESSING_BOOKMARKS_CHECKING_FOR_ROOT_,

        INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_CHECKING_FOR_ROOT,

        INFO_ERROR_MESSAGE_BAD_RESPONSE_FROM_AUTHENTICATOR,
	
        INFO_ERROR_MESSAGE_UNKNOWN_EXCEPTION,

        INFO_ERROR_MESSAGE_UNKNOWN_EXCEPTION_DURING_AUTH_TOKEN_PROCESSING,

        INFO_ERROR_MESSAGE_UNKNOWN_EXCEPTION_DURING_SYNC_PART_2,

        INFO_ERROR_MESSAGE_AUTHENTICATE_BAD_STATUS_CODE,

        INFO_ERROR_MESSAGE_AUTHENTICATE_IO_EXCEPTION,

        INFO_ERROR_MESSAGE_AUTHENTICATE_EXCEPTION,

        /**
         * Sent when writing a batch throws; e1 and e2 both hold the exception message.
         */
        INFO_ERROR_MESSAGE_PROCESSING_A_BATCH,

        INFO_ERROR_UNABLE_TO_CONTACT_SYNC_ENGINE,

        INFO_ERROR_MESSAGE_UNKNOWN_EXCEPTION_DURING_CONNECT_SYNC_ENGINE,

        /**
         * Every database failure sends the exception message as both e1 and e2.
         */
        INFO_ERROR_DATABASE_ERROR,

        INFO_ERROR_BROWSER_DATABASE_ERROR,

        INFO_ERROR_BROWSER_DATABASE_CORRUPT,

        INFO_ERROR_MESSAGE_HTTP_CLIENT_ERROR,

        WARNING_BOOKMARKS_ENCRYPTED_WITH_PASSPHRASE,

        WARNING_BOOKMARKS_ENCRYPTED_WITH_PASSWORD,

        ERROR_BOOKMARKS_ERROR_DECRYPTING_KEY,
	
        ERROR_BOOKMARKS_ERROR_ENCRYPTING,

        WARNING_BOOKMARKS_WRONG_PASSPHRASE,

        WARNING_BOOKMARKS_WRONG_PASSWORD,

        INFO_DECRYPTING_A_FOLDER,

        INFO_DECRYPTING_A_BOOKMARK,

        INFO_ERROR_WHILE_PROCESSING_BOOKMARKS_DECRYPT,

        ERROR_ACCOUNT_REVOKED,

        INFO_CHECKING_NETWORK_CONNECTION,

        /**
         * e1 holds the duplicate share as text, sent only when it is above 10 percent.
         */
        INFO_WARNING_DUPLICATES_DETECTED,
	
        ERROR_WHILE_PROCESSING_LOCAL_BOOKMARKS,
	
        INFO_ERROR_PIT_SYNC_ENGINE_FAILED,
	
        INFO_ERROR_MESSAGE_AMEND_IO_EXCEPTION,

        INFO_ERROR_MESSAGE_AMEND_IO_EXCEPTION_TRY_AGAIN,

        INFO_ERROR_MESSAGE_AMEND_EXCEPTION,
	
        INFO_ERROR_MESSAGE_AMEND_UNEXPECTED_RESPONSE_TYPE,
	
        INFO_ERROR_MESSAGE_AMEND_MISSING_RESPONSE_TYPE,
	
        INFO_ERROR_MESSAGE_AMEND_NO_ENTRY_RESPONSE,

        INFO_ERROR_MESSAGE_AMEND_NO_COMMIT_REPLY_FOUND,
	
        INFO_ERROR_MESSAGE_AMEND_BAD_STATUS_CODE,
	
        INFO_ERROR_DATABASE_EMPTY_BEFORE_CREATE_REQUEST,
	
        INFO_ERROR_WHILE_CREATING_OBJECT,
	
        INFO_AMEND_UNABLE_TO_FIND_ORIGINAL_FOLDER,
	
        INFO_AMEND_ORIGINAL_FOLDER_IS_NEWER,
	
        INFO_AMEND_UNABLE_TO_FIND_ORIGINAL_BOOKMARK,
	
        INFO_AMEND_ORIGINAL_BOOKMARK_IS_NEWER,
	
        INFO_AMEND_UNABLE_TO_FIND_PARENT_FOLDER,
	
        INFO_AMEND_NAME_TOO_LONG,
	
        INFO_AMEND_LOST_NETWORK_CONNECTION,
	
        INFO_PROCESSING_LOCAL_BOOKMARKS_GENERATING_FOLDER,
	
        INFO_PROCESSING_LOCAL_BOOKMARKS_GENERATING_BOOKMARK,
	
        INFO_PROCESSING_LOCAL_BOOKMARKS_EXPORT_ALL,
	
        INFO_AMENDING_BOOKMARKS,

        INFO_SYNCING_LOCAL_BOOKMARKS,

        INFO_BACKING_UP_BOOKMARKS,

        INFO_PROCESSING_BACKUP_GENERATING_BOOKMARK,

        INFO_PROCESSING_BACKUP_GENERATING_FOLDER,

        INFO_PROCESSING_BOOKMARKS_PROCESSING_A_BATCH_INSERTING_SEARCH_ENGINE,

        INFO_PROCESSING_BOOKMARKS_READING_A_BATCH_UPDATING_A_SEARCH_ENGINE,

        INFO_PROCESSING_BOOKMARKS_READING_A_BATCH_REMOVING_A_SEARCH_ENGINE,

        INFO_DECRYPTING_A_SEARCH_ENGINE,

        INFO_DECRYPTING_A_SESSION,

        INFO_PROCESSING_BOOKMARKS_PROCESSING_A_BATCH_INSERTING_SESSION_TAB,

        INFO_PROCESSING_BOOKMARKS_PROCESSING_A_BATCH_INSERTING_SESSION,
	
        INFO_STARTING_PLUGIN
    }
}
