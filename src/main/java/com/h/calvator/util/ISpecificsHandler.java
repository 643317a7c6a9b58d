package com.h.calvator.util;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;

import com.google.protobuf.ExtensionRegistryLite;
import com.calvator.IChromeSyncHelper;
import com.calvator.protobuf.GgetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource;
import com.calvator.protobuf.Sync$DataTypeProgressMarker;
import com.calvator.protobuf.Sync$SyncEntity;
import com.h.calvator.provider.SQLiteDatabaseWithLogging;

public interface ISpecificsHandler {

    public int processUpdates(SQLiteDatabaseWithLogging db, IChromeSyncHelper syncHelper,
                              CalvaTorSharedPreferences prefs, ExtensionRegistryLite r,
                              Bundle extras);

    public Bundle getConfigBundle(Context context);
    
    public Sync$DataTypeProgressMarker updateProgressMarker(Bundle extras,
                                               Sync$DataTypeProgressMarker progressMarker);

    public String getDataTypeName();

    public void storeProgressMarker(Sync$DataTypeProgressMarker progressMarker, Bundle extras);

    public void saveProgressMarkerToDb(Sync$DataTypeProgressMarker progressMarker,
                                       SQLiteDatabaseWithLogging db);

    public boolean isValidMarker(Sync$DataTypeProgressMarker progressMarker);

    public boolean isSupportedEntity(Sync$SyncEntity entity);

    public boolean applyEntity(Sync$SyncEntity entity, SQLiteDatabaseWithLogging db,
                               String type, IChromeSyncHelper syncHelper, Context context,
                               CalvaTorSharedPreferences prefs, int serverVersion);

    public boolean processEntity(Sync$SyncEntity entity, SQLiteDatabaseWithLogging db,
                                 String type, String accountType, int serverVersion, 
                                 Bundle extras, ExtensionRegistryLite r,
                                 CalvaTorSharedPreferences prefs,
                                 IChromeSyncHelper syncHelper,
                                 Context context);

    public void reset();

    public ContentValues toContentValues();

    public boolean hasPendingChanges();
    
    public GgetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource getUpdatesSource();

    public boolean isSyncEnabled();
}
