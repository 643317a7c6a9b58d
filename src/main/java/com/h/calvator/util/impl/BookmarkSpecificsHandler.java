package com.h.calvator.util.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.calvator.AbstractChromeSyncHelper.Message;
import com.calvator.DefaultCalvaTorApplication;
import com.calvator.IChromeSyncHelper;
import com.h.calvator.lib.R;
import com.calvator.protobuf.BookmarkSpecifics$BookmarkSpecifics;
import com.calvator.protobuf.EncryptedData$EncryptedData;
import com.calvator.protobuf.GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource;
import com.calvator.protobuf.Sync$DataTypeProgressMarker;
import com.calvator.protobuf.Sync$EntitySpecifics;
import com.calvator.protobuf.Sync$SyncEntity;
import com.h.calvator.provider.AbstractSchema;
import com.h.calvator.provider.SQLiteDatabaseWithLogging;
import com.h.calvator.util.CalvaTorSharedPreferences;
import com.h.calvator.util.ISpecificsHandler;
import com.h.calvator.util.LargeCursorSortedById;
import com.h.calvator.util.Utilities;
import com.h.calvator.util.Utilities$AnalyticsUtilities;

/**
 * Bookmark data type handler. It keeps the progress marker token in the meta row named
 * "dataMarker", writes incoming entities into the bookmark and folder tables, deletes them, and
 * decrypts rows stored while encrypted.
 */
public class BookmarkSpecificsHandler extends AbstractSpecificsHandler implements ISpecificsHandler {
	
	private static final String logTag = BookmarkSpecificsHandler.class.getSimpleName();

	@Override
	public final void prepare() {
	}

	@Override
	public final String getName() {
		return logTag;
	}

	@Override
	public final boolean canHandleEntity(Sync$SyncEntity entity) {
		return (entity.getSpecifics().hasBookmark());
	}

	@Override
	public final GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource getUpdatesSource() {
		return null;
	}

	@Override
	public final boolean isSyncEnabled() {
		return true;
	}

	@Override
	public final Bundle getMeta(Context context) {
		byte[] token;
		Bundle bundle = new Bundle();
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(AbstractSchema.Meta.getContentUri(context), new String[] {
						"name", "blob" }, 
					"name=?",
					new String[] { "dataMarker" },
					null);
			// With no stored row, the bundle stays empty, and getProgressMarker then sends an empty
			// token.
			if ((cursor != null) && cursor.moveToFirst()) {
				token = cursor.getBlob(cursor.getColumnIndexOrThrow("blob"));
				bundle.putByteArray("dataMarker", token);
				if (DefaultCalvaTorApplication.loggingEnabled)
					DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, context.getString(R.string.log_data_marker_loaded, Utilities.bytesToHex(token)));
			} else {
				if (DefaultCalvaTorApplication.loggingEnabled)
					DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, context.getString(R.string.log_data_marker_not_found));
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return bundle;
	}

	@Override
	public final ContentValues getMetaValues() {
		// These are the seed values for the meta row. saveProgressMarker only updates that row, so the
		// row has to exist before a token can be saved.
		byte[] token = new byte[0];
		ContentValues values = new ContentValues(2);
		values.put("name", "dataMarker");
		values.put("blob", token);
		return values;
	}

	@Override
	public final void storeProgressMarker(Sync$DataTypeProgressMarker marker, Bundle bundle) {
		// This only puts the token into the bundle; saveProgressMarker writes it to the database.
		byte[] token = marker.getToken().toByteArray();
		bundle.putByteArray("dataMarker", token);
		if (DefaultCalvaTorApplication.loggingEnabled)
			DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, Utilities.bytesToHex(token));
	}

	@Override
	public final Sync$DataTypeProgressMarker getProgressMarker(Bundle bundle, Sync$DataTypeProgressMarker dataTypeProgressMarker) {
		// A missing key and a zero-length array both produce an empty token. The zero-length blob
		// seeded by getMetaValues therefore acts as no marker at all.
		if (bundle.containsKey("dataMarker") && bundle.getByteArray("dataMarker").length != 0) {
			byte[] newDataMarker = bundle.getByteArray("dataMarker");
			// All other fields of the incoming marker are kept; only the token is replaced.
			return Sync$DataTypeProgressMarker.newBuilder(dataTypeProgressMarker).setToken(com.google.protobuf.c.a(newDataMarker)).build();
		}
		return Sync$DataTypeProgressMarker.newBuilder(dataTypeProgressMarker).setToken(com.google.protobuf.c.a).build();
	}

	@Override
	public final void saveProgressMarker(Sync$DataTypeProgressMarker marker, SQLiteDatabaseWithLogging database) {
		byte[] token = marker.getToken().toByteArray();
		ContentValues contentValues = new ContentValues(1);
		contentValues.put("blob", token);
		database.update(
				"meta", contentValues,
				"name=?",
				new String[] { "dataMarker" });
		if (DefaultCalvaTorApplication.loggingEnabled)
			DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, Utilities.bytesToHex(token));
	}

	@Override
	public final boolean canHandleMarker(Sync$DataTypeProgressMarker marker) {
		// data type id of the bookmark specifics
		return marker.getDataTypeId() == 32904;
	}

	@Override
	public final boolean handleEntity(Sync$SyncEntity syncEntity, SQLiteDatabaseWithLogging database,
			final String id, String folderId, int position, Bundle data,
			ExtensionRegistryLite extensionRegistryLite,
			CalvaTorSharedPreferences settings, IChromeSyncHelper syncHelper, Context context) {
		String[] folderTags;
		BookmarkSpecifics$BookmarkSpecifics bookmarkSpecifics;
		Sync$EntitySpecifics entitySpecifics;
		ContentValues contentValues = null;
		Cursor cursor = null;
		boolean success = true;
		if (DefaultCalvaTorApplication.loggingEnabled)
			DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, R.string.log_processing_bookmark_entity);
		entitySpecifics = syncEntity.getSpecifics();
		bookmarkSpecifics = entitySpecifics.getBookmark();
		contentValues = new ContentValues(8); 
		contentValues.put("name", syncEntity.getName());
		contentValues.put("mtime", syncEntity.getMtime());
		contentValues.put("ctime", syncEntity.getCtime());
		// The server_id column receives the entity's version number.
		contentValues.put("server_id", syncEntity.getVersion());
		contentValues.put("positionInParent", syncEntity.getPositionInParent());
		// Folders get no folder_id, url or favicon here. Their parent and position go to
		// processFolderEntity as separate arguments.
		if (syncEntity.getFolder()) {
			if ("google_chrome".equals(syncEntity.getServerDefinedUniqueTag())) {
				if (DefaultCalvaTorApplication.loggingEnabled)
					DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, syncEntity.getVersion() + " skipping 'google_chrome' with id " + id);
				return true;
			}
			//folders with a server defined tag get a human readable name
			folderTags = context.getResources().getStringArray(R.array.server_defined_folder_tags);
			for (int i = 0; i < folderTags.length; i++) {
				if (folderTags[i].toString().equals(syncEntity.getServerDefinedUniqueTag())){
					if (DefaultCalvaTorApplication.loggingEnabled)
						DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "changing name of " + folderTags[i]);
					contentValues.put("name", context.getResources().getStringArray(R.array.server_defined_folder_names)[i]);
					break;
				}
			}
		} else {
			contentValues.put("folder_id", folderId);
			// Only the presence of "storeIcons" is checked, not its value; the same rule applies
			// in decryptEntity.
			if (data != null && data.containsKey("storeIcons")) {
				byte favicon[] = bookmarkSpecifics.getFavicon().toByteArray();
				contentValues.put("favicon", favicon);
			}
			contentValues.put("url", bookmarkSpecifics.getUrl());
		}
		// Decryption runs after the plain fields are filled, so a decrypted title, url or favicon
		// overwrites what the unencrypted specifics supplied. A false result returns before any
		// table is written.
		if (entitySpecifics.hasEncrypted()) {
			success = decryptEntity(
					contentValues,
					syncHelper, 
					entitySpecifics.getEncrypted(), 
					syncEntity.getFolder(),
					extensionRegistryLite,
					data,
					settings);
			if (!success)
				return false;
		}
		try {
			if (syncEntity.getFolder()) {
				success = processFolderEntity(
						syncEntity,
						database,
						id,
						folderId,
						position,
						syncHelper,
						context, 
						contentValues);
				if (!success)
					return false;
			} else {
				// When both originator fields are present, a row stored under either the server id
				// or the originator's client item id counts as existing, so the entity updates
				// that row instead of inserting a second one.
				if (syncEntity.hasOriginatorClientItemId() && syncEntity.hasOriginatorCacheGuid()) {
					final String originatorClientItemId = syncEntity.getOriginatorClientItemId();
					if (DefaultCalvaTorApplication.loggingEnabled)
						DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, syncEntity.getVersion() + " checking for existing bookmark id:" + id +" or id:" + originatorClientItemId);
					try {
						cursor = database.query("bookmark", new String[] {
									"id"
								},
								"id in (?, ?)",
								new String[] { id, originatorClientItemId },
								null);
					} catch (IllegalStateException e) {
						syncHelper.sendMessage(Message.INFO_ERROR_DATABASE_ERROR, e.getMessage(), e.getMessage());
						return false;
					}
				} else {
					//this is a 'normal' bookmark (maybe), lets lookup the local ID defined in this call
					if (DefaultCalvaTorApplication.loggingEnabled)
						DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, syncEntity.getVersion() + " checking for existing bookmark id:" + id);
					try {
						cursor = database.query("bookmark", new String[] {
									"id"
							},
								"id=?",
								new String[] { id },
								null);
					} catch (IllegalStateException e) {
						syncHelper.sendMessage(Message.INFO_ERROR_DATABASE_ERROR, e.getMessage(), e.getMessage());
						return false;
					}
				}
				// The update sets id to the server id, so a row found under the originator's
				// client item id is renamed. For example, a row "c5" matched through
				// originatorClientItemId becomes row id afterwards.
				contentValues.put("id", id);
				// When the cursor has no rows, the entity is inserted under id.
				if ((cursor != null) && cursor.moveToFirst()) {
					final String bmarkId = cursor.getString(0);
					syncHelper.sendMessage(Message.INFO_PROCESSING_BOOKMARKS_READING_A_BATCH_UPDATING_A_BOOKMARK, 
							String.valueOf(position), String.valueOf(syncHelper.getBatchProgress()), 
							String.valueOf(syncHelper.getBatchSize()), String.valueOf(syncHelper.getWrittenCount()));
					int updated = database.update(
							"bookmark", contentValues,
							"id=?",
							new String[] { bmarkId });			
					if (updated == 0) {
						DefaultCalvaTorApplication.Log(Log.WARN, logTag, "unable to update existing bookmark with id " + id);
					} else {
						if (DefaultCalvaTorApplication.loggingEnabled)
							DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, syncEntity.getVersion() + " updated " + updated + " bookmarks with id " + id + " folderid:" + folderId);
					}
				} else {
					syncHelper.sendMessage(Message.INFO_PROCESSING_BOOKMARKS_PROCESSING_A_BATCH_INSERTING_BOOKMARKS, String.valueOf(position), 
							String.valueOf(syncHelper.getBatchProgress()), String.valueOf(syncHelper.getBatchSize()), String.valueOf(syncHelper.getWrittenCount()));
					// An insert result of -1 stops the entity with false after posting a database
					// error.
					if (database.insert("bookmark", "folder_id", contentValues) == -1) {
						if (DefaultCalvaTorApplication.loggingEnabled)
							DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "unable to insert row:" + contentValues);
						syncHelper.postMessageToHandler(Message.INFO_ERROR_DATABASE_ERROR);
						return false;						
					}
					if (DefaultCalvaTorApplication.loggingEnabled)
						DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, syncEntity.getVersion() + " created bookmark id:" + id + " folderid:" + folderId);
				}
				success = true;
				syncHelper.countEntryInBatch();
				syncHelper.countWrittenEntry();
			}
		} catch (SQLiteException e) {
			success = false;
			syncHelper.sendMessage(Message.INFO_ERROR_DATABASE_ERROR, e.getMessage(), e.getMessage());
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return success;
	}

	/**
	 * Fills contentValues from an encrypted entity. With no cryptographer, the raw blob is kept in
	 * "specifics". When decryption works, name (plus url and favicon for bookmarks) is set and
	 * "specifics" is nulled. When the cryptographer cannot decrypt, a warning may be posted and
	 * the raw blob is kept. It returns false only when decryption throws.
	 */
	private static boolean decryptEntity(ContentValues contentValues, IChromeSyncHelper syncHelper, 
			EncryptedData$EncryptedData encryptedData, boolean isFolder, 
			ExtensionRegistryLite extensionRegistryLite, Bundle data, CalvaTorSharedPreferences settings) {
		if (DefaultCalvaTorApplication.loggingEnabled)
			DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "processing an encrypted entry bookmark");
		if (syncHelper.getCryptographer() == null) {
			contentValues.put("specifics", encryptedData.toByteArray());
		} else {
			if (syncHelper.getCryptographer().canDecrypt(encryptedData)) {
				try {
					if (DefaultCalvaTorApplication.loggingEnabled)
						DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "decrypting an encrypted bookmark");
					Sync$EntitySpecifics nigoriEntitySpecifics = (Sync$EntitySpecifics) syncHelper.getCryptographer().decryptAndParse(
							encryptedData,
							Sync$EntitySpecifics.class,
							extensionRegistryLite);
					BookmarkSpecifics$BookmarkSpecifics bookmarkSpecifics = nigoriEntitySpecifics.getBookmark();
					if (isFolder) {
						contentValues.put("name", bookmarkSpecifics.getTitle());
					} else {
						contentValues.put("name", bookmarkSpecifics.getTitle());
						contentValues.put("url", bookmarkSpecifics.getUrl());
						if ((data != null) && data.containsKey("storeIcons")) {
							byte favicon[] = bookmarkSpecifics.getFavicon().toByteArray();
							contentValues.put("favicon", favicon);
						}
					}
					// A null "specifics" drops the row out of commitChanges' "specifics is not
					// null" selection. A kept blob leaves the row selected for a later pass.
					contentValues.putNull("specifics");
				} catch (Exception e) {
					syncHelper.sendMessage(Message.ERROR_BOOKMARKS_ERROR_DECRYPTING_KEY, e.getMessage(), e.getMessage());
					return false;
				}
			} else {
				if (DefaultCalvaTorApplication.loggingEnabled)
					DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "crypto not init and cannot decrypt");
				// A keyType other than "A" or "B", including the "" default, posts no warning. The
				// blob is stored either way.
				final String keyType = settings.getString("nigoriKeyType", "");
				if ("A".equals(keyType))
					syncHelper.postMessageToHandler(Message.WARNING_BOOKMARKS_WRONG_PASSPHRASE);
				else if ("B".equals(keyType))
					syncHelper.postMessageToHandler(Message.WARNING_BOOKMARKS_WRONG_PASSWORD);
				contentValues.put("specifics", encryptedData.toByteArray());
			}
		}
		return true;
	}

	/**
	 * The bookmark table is tried first, and the folder table only when no bookmark row was
	 * deleted. It returns true once a row in either table is gone, and false when neither table
	 * had the id.
	 */
	@Override
	public final boolean handleDeletion(Sync$SyncEntity entity, SQLiteDatabaseWithLogging database,
			final String id, IChromeSyncHelper syncHelper, Context context, CalvaTorSharedPreferences settings, int position) {
		int deleted = 0;
		boolean success = false;
		deleted = database.delete("bookmark", 
				"id=?", 
				new String[] { id });
		if (deleted > 0) {
			syncHelper.countEntryInBatch();
			syncHelper.countWrittenEntry();
			syncHelper.sendMessage(Message.INFO_PROCESSING_BOOKMARKS_READING_A_BATCH_REMOVING_A_BOOKMARK, 
					String.valueOf(position), 
					String.valueOf(syncHelper.getBatchProgress()), 
					String.valueOf(syncHelper.getBatchSize()), 
					String.valueOf(syncHelper.getWrittenCount()));
			if (DefaultCalvaTorApplication.loggingEnabled)
				DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, entity.getVersion() + " deleted " + deleted + " bookmarks with id " + id);
			return true;
		}
		//these are the core meta folders...why would we want to delete these...?
		if (entity.getServerDefinedUniqueTag().equals("bookmark_bar") || entity.getServerDefinedUniqueTag().equals("other_bookmarks")) {
			DefaultCalvaTorApplication.Log(Log.WARN, logTag, entity.getVersion() + " attempting to delete a core meta folder...wtf..? " + entity.getServerDefinedUniqueTag());
		}
		deleted = database.delete("folder", 
				"id=?", 
				new String[] { id });
		if (deleted > 0) {
			success = true;
			syncHelper.countEntryInBatch();
			syncHelper.countWrittenEntry();
			if (DefaultCalvaTorApplication.loggingEnabled)
				DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, entity.getVersion() + " deleted " + deleted + " folders with id " + id);
			syncHelper.sendMessage(Message.INFO_PROCESSING_BOOKMARKS_READING_A_BATCH_REMOVING_A_FOLDER,
					String.valueOf(position), String.valueOf(syncHelper.getBatchProgress()), 
					String.valueOf(syncHelper.getBatchSize()), String.valueOf(syncHelper.getWrittenCount()));
			// Removes fldr2fldr rows whose chd_id is the deleted id. Finding none only logs a
			// warning, and success stays true.
			deleted = database.delete("fldr2fldr", 
					"chd_id=?", 
					new String[] { id });
			if (deleted > 0) {
				if (DefaultCalvaTorApplication.loggingEnabled)
					DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, entity.getVersion() + " deleted " + deleted + " f2f with id " + id);
			} else {
				DefaultCalvaTorApplication.Log(Log.WARN, logTag, entity.getVersion() + " unable to delete any f2f:" + id);
			}
			/**
			 * the deleted folder is the only one left, so remove its meta entry and disable local bookmark sync
			 */
			if ((syncHelper.getLocalFolderIds().size() == 1) && id.equals(syncHelper.getLocalFolderIds().iterator().next())) {
				if (DefaultCalvaTorApplication.loggingEnabled)
					DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, entity.getVersion() + " removing meta with name calvator_sync_folder");
				deleted = database.delete("meta", 
						"name=?", 
						new String[] { "calvator_sync_folder" });
				if (deleted == 0) {
					DefaultCalvaTorApplication.Log(Log.WARN, logTag, entity.getVersion() + " unable to delete existing meta with name calvator_sync_folder");
				} else {
					if (DefaultCalvaTorApplication.loggingEnabled)
						DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, entity.getVersion() + " deleted meta with name calvator_sync_folder");
				}
				if (DefaultCalvaTorApplication.loggingEnabled)
					DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, entity.getVersion() + " disabling local bookmark sync");
				settings.remove("syncLocalBookmarksPref");
				syncHelper.getLocalFolderIds().clear();
				Utilities$AnalyticsUtilities.reportAnalytics(context, R.string.analytics_local_sync_disabled);
			}
		}
		return success;
	}

	/**
	 * Decrypts folder rows, then bookmark rows, that still hold an encrypted "specifics" blob. It
	 * returns 0 when done and -1 at the first failure. The caller must already have a transaction
	 * open and must end the last one, because every 200 rows this method commits that transaction
	 * and begins a new one.
	 */
	@Override
	public final int commitChanges(SQLiteDatabaseWithLogging database,
			IChromeSyncHelper syncHelper, CalvaTorSharedPreferences settings, 
			ExtensionRegistryLite extensionRegistryLite, Bundle data) {
		LargeCursorSortedById cursor = new LargeCursorSortedById(500, database, "folder", 
				new String[] { "id", "specifics" }, 
				"specifics is not null");
		if (cursor.getCount() > 0) {
			// Without a cryptographer, loadCryptographer runs first, and its failure ends the pass
			// with -1.
			if (syncHelper.getCryptographer() == null) {
				if (!syncHelper.loadCryptographer(extensionRegistryLite, database)) {
					cursor.close();
					return -1;
				}
			}
			ContentValues values = new ContentValues();
			final int idIdx = cursor.getColumnIndex("id");
			final int specificsIdx = cursor.getColumnIndex("specifics");
			int position = 0;
			while (cursor.moveToNext()) {
				position++;
				EncryptedData$EncryptedData encData;
				try {
					// A blob that does not parse stops the whole pass. Rows in batches already
					// committed keep their decrypted values.
					encData = EncryptedData$EncryptedData.parseFrom(cursor.getBlob(specificsIdx), extensionRegistryLite);
				} catch (InvalidProtocolBufferException e) {
					cursor.close();
					syncHelper.sendMessage(Message.ERROR_BOOKMARKS_ERROR_DECRYPTING_KEY, e.getMessage(), e.getMessage());
					return -1;				
				}
				boolean success = true;
				// values is reused for every row, so it is cleared to keep one row's name or url
				// from carrying into the next.
				values.clear();
				// Passing true as isFolder means only name is set from the decrypted data; url and
				// favicon are not.
				success = decryptEntity(values, syncHelper, encData, 
						true, 
						extensionRegistryLite, 
						data, 
						settings);
				if (!success) {
					cursor.close();
					return -1;
				}
				syncHelper.sendMessage(Message.INFO_DECRYPTING_A_FOLDER, 
						String.valueOf(position), String.valueOf(cursor.getCount()));
				final String folderId = cursor.getString(idIdx);
				// If the row could not be decrypted, values holds the same blob again. The row is
				// rewritten unchanged and is picked up again by the next pass.
				int updated = database.update(
						"folder", values,
						"id=?",
						new String[] { folderId });
				if (updated == 0) {
					DefaultCalvaTorApplication.Log(Log.WARN, logTag, "unable to update existing folder with id " + folderId);
				} else {
					if (DefaultCalvaTorApplication.loggingEnabled)
						DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "updated " + updated + " folders with id " + folderId);
				}
				// commit every 200 rows and start a new transaction
				if (position % 200 == 0) {
					try {
						if (DefaultCalvaTorApplication.loggingEnabled)
							DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, R.string.log_committing_batch);
						database.setTransactionSuccessful();
						database.endTransaction();
						// Memory is released between the commit and the next transaction so a long
						// pass does not hold it across batches.
						SQLiteDatabaseWithLogging.releaseMemory();
						database.beginTransaction();
					} catch (SQLiteException e) {
						cursor.close();
						syncHelper.sendMessage(Message.INFO_ERROR_DATABASE_ERROR, e.getMessage(), e.getMessage());
						return -1;
					} finally {
						if (DefaultCalvaTorApplication.loggingEnabled)
							DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, R.string.log_batch_committed);
					}
				}
			}
		}
		cursor.close();
		cursor = new LargeCursorSortedById(300, database, "bookmark", 
				new String[] { "id", "specifics" }, 
				"specifics is not null");
		if (cursor.getCount() > 0) {
			if (syncHelper.getCryptographer() == null) {
				if (!syncHelper.loadCryptographer(extensionRegistryLite, database)) {
					cursor.close();
					return -1;
				}
			}
			
			boolean fetchFavicons = settings.getBoolean("faviconsPref", false);
			Bundle faviconArgs = new Bundle();
			if (fetchFavicons) {
				faviconArgs.putBoolean("storeIcons", true);
			}
			ContentValues values = new ContentValues();
			final int idIdx = cursor.getColumnIndex("id");
			final int specificsIdx = cursor.getColumnIndex("specifics");
			int position = 0;
			while (cursor.moveToNext()) {
				position++;
				EncryptedData$EncryptedData encData;
				try {
					encData = EncryptedData$EncryptedData.parseFrom(cursor.getBlob(specificsIdx), extensionRegistryLite);
				} catch (InvalidProtocolBufferException e) {
					cursor.close();
					syncHelper.sendMessage(Message.ERROR_BOOKMARKS_ERROR_DECRYPTING_KEY, e.getMessage(), e.getMessage());
					return -1;				
				}
				boolean success = true;
				values.clear();
				// Bookmarks get name and url. They get a favicon only when data carries
				// "storeIcons".
				success = decryptEntity(values, syncHelper, encData, 
						false, 
						extensionRegistryLite, 
						data, 
						settings);
				if (!success) {
					cursor.close();
					return -1;
				}
				syncHelper.sendMessage(Message.INFO_DECRYPTING_A_BOOKMARK, 
						String.valueOf(position), String.valueOf(cursor.getCount()));
				final String entryId = cursor.getString(idIdx);
				int updated = database.update(
						"bookmark", values,
						"id=?",
						new String[] { entryId });
				if (updated == 0) {
					DefaultCalvaTorApplication.Log(Log.WARN, logTag, "unable to update existing Bookmark with id " + entryId);
				} else {
					if (DefaultCalvaTorApplication.loggingEnabled)
						DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "updated " + updated + " Bookmarks with id " + entryId);
				}
				// commit every 200 rows and start a new transaction
				if (position % 200 == 0) {
					try {
						if (DefaultCalvaTorApplication.loggingEnabled)
							DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, R.string.log_committing_batch);
						database.setTransactionSuccessful();
						database.endTransaction();
						SQLiteDatabaseWithLogging.releaseMemory();
						database.beginTransaction();
					} catch (SQLiteException e) {
						cursor.close();
						syncHelper.sendMessage(Message.INFO_ERROR_DATABASE_ERROR, e.getMessage(), e.getMessage());
						return -1;
					} finally {
						if (DefaultCalvaTorApplication.loggingEnabled)
							DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, R.string.log_batch_committed);
					}									
				}
			}
		}
		cursor.close();
		return 0;
	}

	@Override
	public final boolean hasPendingChanges() {
		return true;
	}

}
