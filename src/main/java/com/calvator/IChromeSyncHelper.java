package com.calvator;

import com.google.protobuf.ExtensionRegistryLite;
import com.h.calvator.provider.SQLiteDatabaseWithLogging;
import com.h.calvator.util.Cryptographer;

import java.util.Collection;

/**
 * Sync control (start, stop, merge into a database), message posting, and counters that
 * resetCounters clears.
 */
public interface IChromeSyncHelper {
	Cryptographer getCryptographer();
	void sendMessage(AbstractChromeSyncHelper.Message message, Object... arguments);
	void startSync();
	void stopSync();
	boolean mergeDatabase(final ExtensionRegistryLite mMessage, final SQLiteDatabaseWithLogging db);
	void resetCounters();
	int getErrorCount();
	int getRetryCount();
	int getPendingCount();
	String[] getAccountNames();
	Collection getRowTypes();

	void postMessageToHandler(AbstractChromeSyncHelper.Message logSyncStatistics);
}
