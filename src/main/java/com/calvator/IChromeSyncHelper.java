package com.calvator;

import com.google.protobuf.ExtensionRegistryLite;
import com.h.calvator.provider.SQLiteDatabaseWithLogging;
import com.h.calvator.util.Cryptographer;

import java.util.Collection;

/**
 * Sync control (the cryptographer, loaded from a database or cleared), message posting, and the
 * progress counters that the handlers raise for each entity they write.
 */
public interface IChromeSyncHelper {
	Cryptographer getCryptographer();
	void sendMessage(AbstractChromeSyncHelper.Message message, Object... arguments);
	void clearCryptographer();
	void countWrittenEntry();
	boolean loadCryptographer(final ExtensionRegistryLite extensionRegistry, final SQLiteDatabaseWithLogging db);
	void countEntryInBatch();
	int getWrittenCount();
	int getBatchProgress();
	int getBatchSize();
	String[] getRootTags();
	Collection getLocalFolderIds();

	void postMessageToHandler(AbstractChromeSyncHelper.Message message);
}
