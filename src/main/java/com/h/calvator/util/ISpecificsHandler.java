package com.h.calvator.util;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;

import com.google.protobuf.ExtensionRegistryLite;
import com.calvator.IChromeSyncHelper;
import com.calvator.protobuf.GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource;
import com.calvator.protobuf.Sync$DataTypeProgressMarker;
import com.calvator.protobuf.Sync$SyncEntity;
import com.h.calvator.provider.SQLiteDatabaseWithLogging;

public interface ISpecificsHandler {

    public int commitChanges(SQLiteDatabaseWithLogging db, IChromeSyncHelper syncHelper,
                              CalvaTorSharedPreferences prefs, ExtensionRegistryLite r,
                              Bundle extras);

    public Bundle getMeta(Context context);
    
    public Sync$DataTypeProgressMarker getProgressMarker(Bundle extras,
                                               Sync$DataTypeProgressMarker progressMarker);

    public String getName();

    public void storeProgressMarker(Sync$DataTypeProgressMarker progressMarker, Bundle extras);

    public void saveProgressMarker(Sync$DataTypeProgressMarker progressMarker,
                                       SQLiteDatabaseWithLogging db);

    public boolean canHandleMarker(Sync$DataTypeProgressMarker progressMarker);

    public boolean canHandleEntity(Sync$SyncEntity entity);

    public boolean handleDeletion(Sync$SyncEntity entity, SQLiteDatabaseWithLogging db,
                               String id, IChromeSyncHelper syncHelper, Context context,
                               CalvaTorSharedPreferences prefs, int position);

    public boolean handleEntity(Sync$SyncEntity entity, SQLiteDatabaseWithLogging db,
                                 String id, String parentId, int position, 
                                 Bundle extras, ExtensionRegistryLite r,
                                 CalvaTorSharedPreferences prefs,
                                 IChromeSyncHelper syncHelper,
                                 Context context);

    public void prepare();

    public ContentValues getMetaValues();

    public boolean hasPendingChanges();
    
    public GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource getUpdatesSource();

    public boolean isSyncEnabled();

    // hooks the helper calls around each request; no handler needs them yet
    public default void activate() {}

    public default void onResponseReceived() {}

    public default void onRequestBuilt() {}
}
