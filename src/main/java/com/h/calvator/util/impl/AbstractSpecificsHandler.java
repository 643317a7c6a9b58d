/*
 * Writes one synced folder entity into the local folder and fldr2fldr tables. It looks the folder
 * up by its id, and also by its originator client item id when there is one. It then updates or
 * inserts the folder row, records the id under the calvator_sync_folder meta or a matching root
 * tag, and rewrites the folder's parent link. Progress, counters and errors all go through the
 * IChromeSyncHelper passed in. The caller's row ContentValues is changed in place: it gains id,
 * and is then cleared and reused for the link row.
 */
package com.h.calvator.util.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.calvator.AbstractChromeSyncHelper;
import com.calvator.DefaultCalvaTorApplication;
import com.calvator.IChromeSyncHelper;
import com.calvator.protobuf.Sync;
import com.calvator.protobuf.Sync$SyncEntity;
import com.h.calvator.provider.SQLiteDatabaseWithLogging;

/**
 * Being abstract, this class is not created directly; its one member is a static helper for
 * subclasses.
 */
public abstract class AbstractSpecificsHandler {

    private static final String logTag = AbstractSpecificsHandler.class.getSimpleName();
    
    /**
     * Returns true once the folder and its link are written, and false after a failed insert or a
     * caught SQLiteException, each reported through syncHelper. row must hold the folder columns,
     * including name; tmpTotalInserted is used only in progress messages.
     */
    protected static boolean processFolderEntity(Sync$SyncEntity entity, 
                                               SQLiteDatabaseWithLogging db, 
                                               String id, String parentId,
                                               int tmpTotalInserted,
                                               IChromeSyncHelper syncHelper,
                                               Context context,
                                               ContentValues row) {

        // Declared outside the try so the finally block can close it on every exit, including the
        // early returns and exceptions that are not caught here.
        Cursor c =  null;
        try {
            String name = row.getAsString("name");

            if (entity.hasOriginatorClientItemId()) {
                if (DefaultCalvaTorApplication.loggingEnabled) {
                    DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, entity.getVersion() + " "
                            + "checking for existing folder id:" + id + ", or id:"
                            + entity.getOriginatorClientItemId());
                }
                // Either id can match, so with id A and originator id B a row already stored as B
                // counts as existing even if no row has id A.
                c = db.query("folder", new String[] {"server_id"}, "id in ( ?, ?)", new String[] {
                        id, entity.getOriginatorClientItemId()
                }, null);
            } else {
                if (DefaultCalvaTorApplication.loggingEnabled) {
                    DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, entity.getVersion() + " "
                            + "checking for existing folder id:" + id);
                }
                c = db.query("folder", new String[] {"server_id"}, "id=?",
                        new String[] {
                            id
                        }, null);
            }
            // An empty result makes moveToFirst false, which leads to the insert path.
            if (c != null && c.moveToFirst()) 
            {
                // folder exists: update it and relink it to its parent
                String serverId = c.getString(0);
                // Every progress message gets the same four strings: tmpTotalInserted, batch
                // progress, batch size and written count, read at send time.
                syncHelper.sendMessage(AbstractChromeSyncHelper.Message.INFO_PROCESSING_BOOKMARKS_READING_A_BATCH_UPDATING_A_FOLDER, new Object[] {String.valueOf(tmpTotalInserted), String.valueOf(syncHelper.getBatchProgress()), String.valueOf(syncHelper.getBatchSize()), String.valueOf(syncHelper.getWrittenCount())});
                // The update matches on id first. A folder found only through the originator id
                // is then updated under that id and takes the given id, as a bookmark row does.
                int deleted = db.update("folder", row, "id=?", new String[] {
                    id
                });
                // deleted holds the number of updated rows here; zero means no row had the given
                // id.
                if (deleted == 0 && entity.hasOriginatorClientItemId()) {
                    row.put("id", id);
                    deleted = db.update("folder", row, "id=?", new String[] {
                        entity.getOriginatorClientItemId()
                    });
                }
                // When neither update matched, only a warning is logged; the method still counts
                // the entry and goes on to the meta and link steps.
                if (deleted == 0) {
                    DefaultCalvaTorApplication.Log(Log.WARN, logTag, "unable to update existing folder with id " + id);
                }
                else if (DefaultCalvaTorApplication.loggingEnabled)
                {
                    DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, entity.getVersion() + " "
                            + "updated " + deleted + " folders with id " + id + " parentid:"
                            + parentId);
                }
                // Both progress counters are raised after every successful folder write, before the
                // meta and link work.
                syncHelper.countEntryInBatch();
                syncHelper.countWrittenEntry();
                
                // Both originator fields are required, although only the client item id is read
                // below.
                if (entity.hasOriginatorClientItemId() && entity.hasOriginatorCacheGuid()) {
                    String originalClientItemId = entity.getOriginatorClientItemId();
                    if (DefaultCalvaTorApplication.loggingEnabled) {
                        DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, entity.getVersion() + " "
                                + "originalClientItemId is:" + originalClientItemId);
                    }
                    // This is a prefix match, so any originator id that starts with
                    // calvator_sync_folder, such as calvator_sync_folder_2, is treated as the sync
                    // folder.
                    if (originalClientItemId.startsWith("calvator_sync_folder")) {

                        // The first element of getLocalFolderIds is kept as the sync folder id. The
                        // meta is rewritten only when the set is empty or its first element
                        // differs. After that the set holds exactly this id.
                        if (syncHelper.getLocalFolderIds().size() == 0
                                || !syncHelper.getLocalFolderIds().iterator().next().equals(id)) {
                            if (DefaultCalvaTorApplication.loggingEnabled) {
                                DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, entity.getVersion() + " "
                                        + "meta with name calvator_sync_folder has changed id to id:" + id);
                            }
                            DatabaseModelUtils.putMetaWithDb(context, db, "calvator_sync_folder",
                                    id);
                            syncHelper.getLocalFolderIds().clear();
                            syncHelper.getLocalFolderIds().add(id);
                        }
                    }
                }

                // now update folder2folder mappings
                syncHelper.sendMessage(AbstractChromeSyncHelper.Message.INFO_PROCESSING_BOOKMARKS_PROCESSING_A_BATCH_LINKING_FOLDERS, new Object[] {String.valueOf(tmpTotalInserted), String.valueOf(syncHelper.getBatchProgress()), String.valueOf(syncHelper.getBatchSize()), String.valueOf(syncHelper.getWrittenCount())});
                // Every existing parent link for this child is removed before one new link is
                // inserted. For example, a folder moved from P1 to P2 loses its (P1, id) row and
                // gains (P2, id).
                deleted = db.delete("fldr2fldr", "(chd_id=?)", new String[] {
                    id
                });
                // Finding no old link only logs a warning; the insert below still runs.
                if (deleted == 0) {
                    DefaultCalvaTorApplication.Log(Log.WARN, logTag,"unable to delete existing folder2folder with server_id "
                            + serverId + ", id:" + id);
                }
                else if (DefaultCalvaTorApplication.loggingEnabled)
                {
                    DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, entity.getVersion() + " "
                            + "deleted " + deleted + " folder2folders with chd_server_id "
                            + serverId + ", id:" + id);
                }
                // Clearing the folder columns keeps them out of the link insert, which should
                // carry only par_id and chd_id.
                row.clear();

                row.put("par_id", parentId);
                row.put("chd_id", id);
                long ret = db.insert("fldr2fldr", "chd_id", row);
                // The code treats -1 from insert as failure. The folder row written above is not
                // undone here before false is returned.
                if (ret == -1) {
                    if (DefaultCalvaTorApplication.loggingEnabled) {
                        DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "unable to insert row:" + row);
                    }
                    syncHelper.postMessageToHandler(AbstractChromeSyncHelper.Message.INFO_ERROR_DATABASE_ERROR);
                    return false;
                }
                else if (DefaultCalvaTorApplication.loggingEnabled)
                {
                    DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, entity.getVersion() + " "
                            + "inserted _id:" + deleted + " folder2folder with id " + id + " parentid:"
                            + parentId);
                }
            } 
            else 
            {
                // do insert
                row.put("id", id);
                syncHelper.sendMessage(AbstractChromeSyncHelper.Message.INFO_PROCESSING_BOOKMARKS_PROCESSING_A_BATCH_INSERTING_FOLDERS, new Object[] {String.valueOf(tmpTotalInserted), String.valueOf(syncHelper.getBatchProgress()), String.valueOf(syncHelper.getBatchSize()), String.valueOf(syncHelper.getWrittenCount())});

                // row now carries the id added just above, along with the caller's folder columns.
                long ret = db.insert("folder", "name", row);
                if (ret == -1) {
                    if (DefaultCalvaTorApplication.loggingEnabled) {
                        DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, "unable to insert row:" + row);
                    }
                    syncHelper.postMessageToHandler(AbstractChromeSyncHelper.Message.INFO_ERROR_DATABASE_ERROR);
                    return false;
                }
                else if (DefaultCalvaTorApplication.loggingEnabled)
                {
                    DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, entity.getVersion() + " "
                            + "created folder id:" + id);
                }
                // On this path the counters rise only after a successful insert, while the update
                // path counts even when no row matched.
                syncHelper.countEntryInBatch();
                syncHelper.countWrittenEntry();
                // add, check if we have a meta that needs to be updated
                if (entity.getOriginatorClientItemId().startsWith("calvator_sync_folder")) {
                    if (DefaultCalvaTorApplication.loggingEnabled) {
                        DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, entity.getVersion() + " "
                                + "found " + name + " as:" + entity.getOriginatorClientItemId());
                    }
                    DatabaseModelUtils.putMetaWithDb(context, db, "calvator_sync_folder", id);
                    if (DefaultCalvaTorApplication.loggingEnabled) {
                        DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, entity.getVersion() + " "
                                + "set calvator_sync_folder with id " + id);
                    }
                    syncHelper.getLocalFolderIds().clear();
                    syncHelper.getLocalFolderIds().add(id);
                }
                // and map
                row.clear();
                // No earlier links for this id are deleted on this path before the new one is
                // inserted.
                row.put("par_id", parentId);
                row.put("chd_id", id);
                syncHelper.sendMessage(AbstractChromeSyncHelper.Message.INFO_PROCESSING_BOOKMARKS_PROCESSING_A_BATCH_LINKING_FOLDERS, new Object[] {String.valueOf(tmpTotalInserted), String.valueOf(syncHelper.getBatchProgress()), String.valueOf(syncHelper.getBatchSize()), String.valueOf(syncHelper.getWrittenCount())});
                ret = db.insert("fldr2fldr", "chd_id", row);
                if (ret == -1) {
                    if (DefaultCalvaTorApplication.loggingEnabled) {
                        DefaultCalvaTorApplication.Log(Log.WARN, logTag, entity.getVersion() + " "
                                + "unable to create fldr2fldr:" + row);
                    }
                    syncHelper.postMessageToHandler(AbstractChromeSyncHelper.Message.INFO_ERROR_DATABASE_ERROR);
                    return false;
                }
                else if (DefaultCalvaTorApplication.loggingEnabled)
                {
                    DefaultCalvaTorApplication.Log(Log.DEBUG, logTag, entity.getVersion() + " "
                            + "created fldr2fldr parentid:" + parentId);
                }
            }
            // Runs on both paths. When the server-defined unique tag equals a root tag, the folder id
            // is stored as meta under that tag.
            for (String value : syncHelper.getRootTags()) {
                // The loop does not stop at the first match, so every root tag equal to the server
                // tag has its meta set to this id.
                if (entity.getServerDefinedUniqueTag().equals(value)) {
                    DatabaseModelUtils.putMetaWithDb(context, db, value, id);
                }
            }            
            return true;
        } catch (SQLiteException sqe) {
            // The exception text is passed as both message arguments; control then falls through
            // to return false.
            syncHelper.sendMessage(AbstractChromeSyncHelper.Message.INFO_ERROR_DATABASE_ERROR, new Object[] {sqe.getMessage(), sqe.getMessage()});
        } finally {
            if (c != null) {
                c.close();
            }
        }
        // Reached only after a caught SQLiteException.
        return false;
    }
    
}
