package com.calvator;

import com.google.protobuf.ExtensionRegistryLite;
import com.h.calvator.provider.SQLiteDatabaseWithLogging;
import com.h.calvator.util.Cryptographer;

import java.util.Collection;

/**
 * Sync control (cryptographer, merge into a database), message posting, and the progress counters
 * that the handlers raise for each entity they write.
 */
public interface IChromeSyncHelper {
	Cryptographer getCryptographer();
	void sendMessage(AbstractChromeSyncHelper.Message message, Object... arguments);
	void clearCryptographer();
	void countWrittenEntry();
	boolean mergeDatabase(final ExtensionRegistryLite mMessage, final SQLiteDatabaseWithLogging db);
	void countEntryInBatch();
	int getWrittenCount();
	int getBatchProgress();
	int getBatchSize();
	String[] getAccountNames();
	Collection getRowTypes();

	void postMessageToHandler(AbstractChromeSyncHelper.Message logSyncStatistics);
}
