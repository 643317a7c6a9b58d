/*
 * Handles sync entities that carry nigori specifics: it recognises them and their progress
 * markers, carries the marker token between the meta table and the content-provider extras bundle,
 * and updates stored key state when a nigori entity arrives. The token makes a round trip.
 * getMetaValues seeds the "nigoriDataMarker" meta row, getMeta loads the row into a bundle, and
 * getProgressMarker builds the outgoing marker from that bundle. storeProgressMarker puts the
 * server's new token back into the bundle, and saveProgressMarker writes it to the row.
 * handleEntity records the key type and passphrase time in prefs, stores the encryption keybag and
 * tries to install keys into the helper's cryptographer. This handler never reports local changes,
 * commits or deletions.
 */
package com.h.calvator.util.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.calvator.AbstractChromeSyncHelper;
import com.calvator.AbstractChromeSyncHelper.Message;
import com.calvator.DefaultCalvaTorApplication;
import com.calvator.IChromeSyncHelper;
import com.h.calvator.lib.R;
import com.calvator.protobuf.GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource;
import com.calvator.protobuf.Nigori$NigoriSpecifics;
import com.calvator.protobuf.Sync$DataTypeProgressMarker;
import com.calvator.protobuf.Sync$EntitySpecifics;
import com.calvator.protobuf.Sync$SyncEntity;
import com.h.calvator.provider.AbstractSchema;
import com.h.calvator.provider.AbstractSchema.Meta;
import com.h.calvator.provider.SQLiteDatabaseWithLogging;
import com.h.calvator.util.CalvaTorSharedPreferences;
import com.h.calvator.util.ISpecificsHandler;
import com.h.calvator.util.Utilities;

public class NigoriSpecificsHandler implements ISpecificsHandler {
	/**
	 * Also returned by getName, so the handler's name is the simple class name.
	 */
	private final static String logTag = NigoriSpecificsHandler.class
		.getSimpleName();

	@Override
	public String getName() {
		return logTag;
	}

	@Override
	public boolean isSyncEnabled() {
		// Always enabled; there is no setting that turns this type off.
		return true;
	}

	@Override
	public void prepare() {

	}

	@Override
	public boolean canHandleEntity(Sync$SyncEntity entity) {
		// Any entity whose specifics hold a nigori field matches, whatever its tag; handleEntity
		// then filters on the server tag.
		return entity.getSpecifics().hasNigori();
	}

	@Override
	public GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource getUpdatesSource() {
		return null;
	}

	@Override
	public boolean canHandleMarker(Sync$DataTypeProgressMarker marker) {
		// The id 47745 must match the id set in getProgressMarker, or markers built there
		// will not be recognised here.
		return (marker.getDataTypeId() == 47745);
	}

	/**
	 * Reads the token saved in the meta row "nigoriDataMarker". If the row is absent, the bundle
	 * comes back empty and getProgressMarker starts from an empty token.
	 */
	@Override
	public Bundle getMeta(Context parentContext) {
		Bundle nigoriDataMarkerBundle = new Bundle();
		Cursor c = null;
		try {
			c = parentContext.getContentResolver().query(
				AbstractSchema.Meta.getContentUri(parentContext),
				new String[] { "name", "blob" },
				"name=?", new String[] { "nigoriDataMarker" },
				null);
			// An empty cursor makes moveToFirst false and leads to the not-found branch; if
			// several rows share the name, only the first is read.
			if (c != null && c.moveToFirst()) {
				int blobColumn = c.getColumnIndexOrThrow("blob");
				byte[] blob = c.getBlob(blobColumn);
				nigoriDataMarkerBundle.putByteArray("nigoriDataMarker", blob);

				if (DefaultCalvaTorApplication.loggingEnabled)
					DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
						parentContext.getString(R.string.log_nigori_marker_found,
							Utilities.bytesToHex(blob)));
			} else {
				if (DefaultCalvaTorApplication.loggingEnabled)
					DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
						parentContext.getString(R.string.log_nigori_marker_not_found));
			}
		} finally {
			// Runs on both branches and also when reading the blob throws, so the cursor is never
			// left open.
			if (c != null) {
				c.close();
			}
		}
		return nigoriDataMarkerBundle;
	}

	/**
	 * Seeds the meta row with an empty blob. saveProgressMarker only updates, so without this
	 * row it has nothing to write to.
	 */
	@Override
	public ContentValues getMetaValues() {
		byte[] blob = new byte[] {};
		ContentValues meta = new ContentValues(2);
		meta.put("name", "nigoriDataMarker");
		meta.put("blob", blob);
		return meta;
	}

	@Override
	public void storeProgressMarker(Sync$DataTypeProgressMarker nigoriDataMarker,
		Bundle contentProviderExtras) {
		// Stored under the same key that getMeta fills, so the next getProgressMarker call starts
		// from the server's latest token.
		byte[] token = nigoriDataMarker.getToken().toByteArray();
		contentProviderExtras.putByteArray("nigoriDataMarker", token);
		if (DefaultCalvaTorApplication.loggingEnabled)
			DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
				Utilities.bytesToHex(token));
	}

	@Override
	public Sync$DataTypeProgressMarker getProgressMarker(
		Bundle contentProviderExtras, Sync$DataTypeProgressMarker lastDataMarker) {

		Sync$DataTypeProgressMarker nigoriDataMarker;
		// A missing key and a zero-length array are treated alike; for example, a row freshly
		// seeded by getMetaValues yields a 0-byte blob and takes this first branch.
		if (!contentProviderExtras.containsKey("nigoriDataMarker")
			|| contentProviderExtras.getByteArray("nigoriDataMarker").length == 0) {
			nigoriDataMarker = Sync$DataTypeProgressMarker.newBuilder()
				.setDataTypeId(47745)
				.setToken(com.google.protobuf.c.a).build();
		} else {
			byte[] token = contentProviderExtras.getByteArray("nigoriDataMarker");
			nigoriDataMarker = Sync$DataTypeProgressMarker.newBuilder()
				.setDataTypeId(47745)
				.setToken(com.google.protobuf.c.a(token)).build();
		}
		return nigoriDataMarker;
	}

	@Override
	public void saveProgressMarker(Sync$DataTypeProgressMarker newMarker,
		SQLiteDatabaseWithLogging db) {
		// This update changes no row unless getMetaValues' row was inserted first.
		byte[] newMarkerBlob = newMarker.getToken().toByteArray();

		ContentValues values = new ContentValues(1);
		values.put("blob", newMarkerBlob);
		// Matches rows by name alone; the token replaces whatever blob was there before.
		db.update("meta", values, "name=?",
			new String[] { "nigoriDataMarker" });

		if (DefaultCalvaTorApplication.loggingEnabled)
			DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
				Utilities.bytesToHex(newMarkerBlob));
	}

	@Override
	public boolean handleEntity(Sync$SyncEntity entity,
		SQLiteDatabaseWithLogging db, String id,
		String parentId, int position,
		Bundle contentProviderExtras,
		ExtensionRegistryLite defaultExtensionRegistryLite,
		CalvaTorSharedPreferences prefs,
		IChromeSyncHelper chromeSyncHelper, Context parentContext) {

		if (DefaultCalvaTorApplication.loggingEnabled)
			DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
				R.string.log_entering_method);

		Sync$EntitySpecifics specs = entity.getSpecifics();

		// Entities without the "google_chrome_nigori" server tag are skipped and the method still
		// returns true.
		if (entity.hasServerDefinedUniqueTag()
			&& "google_chrome_nigori".equals(entity
				.getServerDefinedUniqueTag())) {

			Nigori$NigoriSpecifics nigori = specs.getNigori();

			// At least one flag must be both present and true; for example, encryptBookmarks
			// present but false with the other two absent falls to the "no encryption types" log
			// and changes nothing.
			if ((nigori.hasEncryptBookmarks() && nigori.getEncryptBookmarks())
				|| (nigori.hasEncryptSearchEngines() && nigori
					.getEncryptSearchEngines())
				|| (nigori.hasEncryptEverything() && nigori
					.getEncryptEverything())) {

				if (entity.getDeleted()) {
					// A deleted nigori entity with an encryption flag set throws, so the exception
					// leaves this method unhandled.
					throw new RuntimeException(
						"can you ever delete a nigori key..?");
				} else {
					// A frozen keybag is stored as key type "A", any other as "B". When the type
					// changes, the following steps run: the cryptographer is cleared, "bootstrap" is
					// removed and a warning is posted. A first sight also counts as a change, because
					// the stored default is "". Seeing the same type again only rewrites it.
					boolean keybagFrozen = (nigori.hasKeybagIsFrozen() && nigori
						.getKeybagIsFrozen());

					String keyType = prefs.getString(
						"nigoriKeyType", "");
					if (keybagFrozen) {
						if (!"A".equals(keyType)) {
							chromeSyncHelper.clearCryptographer();
							prefs.remove("bootstrap");

							chromeSyncHelper
								.postMessageToHandler(
									AbstractChromeSyncHelper.Message.WARNING_BOOKMARKS_ENCRYPTED_WITH_PASSPHRASE);
						}
						prefs.put("nigoriKeyType", "A");
					} else {
						if (!"B".equals(keyType)) {
							chromeSyncHelper.clearCryptographer();
							prefs.remove("bootstrap");
							chromeSyncHelper
								.postMessageToHandler(
									AbstractChromeSyncHelper.Message.WARNING_BOOKMARKS_ENCRYPTED_WITH_PASSWORD);
						}
						prefs.put("nigoriKeyType", "B");
					}

					// If neither time is present, "custPhraseTime" keeps its previous value.
					if (nigori.hasCustomPassphraseTime()
						|| nigori.hasKeystoreMigrationTime()) {

						// Stores the larger of the two times; custom 100 and migration 250 give
						// 250, custom 300 and migration 250 give 300, and migration 50 alone gives
						// 50, because passPhraseTime starts at 0.
						long passPhraseTime = 0;
						if (nigori.hasCustomPassphraseTime())
							passPhraseTime = nigori
								.getCustomPassphraseTime();

						long migrationTime = 0;
						if (nigori.hasKeystoreMigrationTime()
							&& nigori.getKeystoreMigrationTime() > passPhraseTime) {
							migrationTime = nigori
								.getKeystoreMigrationTime();
						} else {
							migrationTime = passPhraseTime;
						}

						prefs.put(
							"custPhraseTime", migrationTime);
					}

					// The keybag is written before the install attempt, so it is saved even if
					// installing keys fails or no cryptographer exists.
					DatabaseModelUtils.putMetaWithDb(parentContext, db,
						"encryptedData",
						nigori
							.getEncryptionKeybag().a());

					// With no cryptographer, only the stored keybag and prefs are updated.
					if (chromeSyncHelper.getCryptographer() != null) {
						try {
							if (DefaultCalvaTorApplication.loggingEnabled)
								DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
									"attempting to update crypto");
							// A false result still lets the method return true; only the warning
							// differs, chosen by the frozen flag, just as the key type was.
							if (!chromeSyncHelper.getCryptographer()
								.installKeysFromSpecifics(nigori)) {
								if (DefaultCalvaTorApplication.loggingEnabled)
									DefaultCalvaTorApplication.Log(Log.DEBUG, logTag,
										"unable to update crypto");
								if (keybagFrozen) {
									chromeSyncHelper
										.postMessageToHandler(
											AbstractChromeSyncHelper.Message.WARNING_BOOKMARKS_WRONG_PASSPHRASE);
								} else {
									chromeSyncHelper
										.postMessageToHandler(
											AbstractChromeSyncHelper.Message.WARNING_BOOKMARKS_WRONG_PASSWORD);
								}
							}
						} catch (Exception e) {
							// An exception during install is the only path that makes this method
							// return false.
							chromeSyncHelper
								.sendMessage(
									AbstractChromeSyncHelper.Message.ERROR_BOOKMARKS_ERROR_DECRYPTING_KEY,
									new String[] { e.getMessage(),
										e.getMessage() });
							return false;
						}
					}
				}
			} else {
				if (DefaultCalvaTorApplication.loggingEnabled)
					DefaultCalvaTorApplication.Log(Log.DEBUG,
						logTag, "nigori has no encryption types set");
			}
		}
		return true;
	}

	@Override
	public boolean handleDeletion(Sync$SyncEntity entity, SQLiteDatabaseWithLogging db,
		String id, IChromeSyncHelper chromeSyncHelper,
		Context parentContext,
		CalvaTorSharedPreferences prefs,
		int position) {
		// Nigori data is never deleted locally, so no deletion is reported as handled.
		return false;
	}

	@Override
	public int commitChanges(SQLiteDatabaseWithLogging db,
		IChromeSyncHelper chromeSyncHelper,
		CalvaTorSharedPreferences prefs,
		ExtensionRegistryLite defaultExtensionRegistryLite,
		Bundle commitKeyValues) {
		// Nothing of this type is ever committed upstream, so the count is always 0.
		return 0;
	}

	@Override
	public boolean hasPendingChanges() {
		return false;
	}

}
