/*
 * Holds a get-updates request: scalar flags and values, caller info, requested types and a list of
 * progress markers, with a presence bit for each optional field. The builder fills the
 * package-private fields, and callers read them through has/get pairs. a writes the set fields in
 * field-number order after sizing the message through getSerializedSize. Both that size and
 * isValid cache their results after the first call. A shared default instance, set up in the
 * static block, supplies the default values.
 */
package com.calvator.protobuf;

import com.google.protobuf.e;
import com.google.protobuf.g;
import com.google.protobuf.n;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Sync$GetUpdatesMessage extends g implements Sync$GetUpdatesMessageOrBuilder {
    /**
     * Bits 0x1 to 0x10 match the builder's layout; 0x20 is streaming, 0x40 needEncryptionKey and
     * 0x80 createMobileBookmarksFolder.
     */
    int bitField;
    long fromTimestamp;
    GetUpdatesCallerInfo$GetUpdatesCallerInfo callerInfo;
    boolean fetchFolders;
    Sync$EntitySpecifics requestedTypes;
    int batchSize;
    List progressMarkers;
    boolean streaming;
    boolean needEncryptionKey;
    boolean createMobileBookmarksFolder;
    /**
     * -1 means not yet checked, 0 invalid, 1 valid.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs. The cached value assumes no field changes afterwards.
     */
    private int memoizedSerializedSize = -1;

	public n getDefaultInstanceForType()
    {
        return getDefaultInstanceForType_2();
    }

    private Sync$GetUpdatesMessage()
    {
        super((byte) 0);
    }

    /**
     * Package-private entry used by the builder; the char argument only selects this overload.
     */
    Sync$GetUpdatesMessage(char param) {
    	this();
    }

    // Used only for the default instance.
    private Sync$GetUpdatesMessage(byte param) {
    }

    private static final Sync$GetUpdatesMessage defaultInstance;

    public static Sync$GetUpdatesMessage getDefaultInstance()
    {
      return defaultInstance;
    }

    public Sync$GetUpdatesMessage getDefaultInstanceForType_2()
    {
        return defaultInstance;
    }

    public boolean hasFromTimestamp()
    {
        return (bitField & 0x1) == 1;
    }

    public long getFromTimestamp()
    {
        return fromTimestamp;
    }

    public boolean hasCallerInfo()
    {
        return (bitField & 0x2) == 2;
    }

    public GetUpdatesCallerInfo$GetUpdatesCallerInfo getCallerInfo()
    {
        return callerInfo;
    }

    public boolean hasFetchFolders()
    {
        return (bitField & 0x4) == 4;
    }

    public boolean getFetchFolders()
    {
        return fetchFolders;
    }

    public boolean hasRequestedTypes()
    {
        return (bitField & 0x8) == 8;
    }

    public Sync$EntitySpecifics getRequestedTypes()
    {
        return requestedTypes;
    }

    public boolean hasBatchSize()
    {
        return (bitField & 0x10) == 16;
    }

    public int getBatchSize()
    {
        return batchSize;
    }

    /**
     * Returns the list the builder handed over, with no copy made here.
     */
    public List getFromProgressMarkerList()
    {
        return progressMarkers;
    }

	/**
	 * Returns the same list object as getFromProgressMarkerList.
	 */
	public List getFromProgressMarkerOrBuilderList()
    {
        return progressMarkers;
    }

    public int getFromProgressMarkerCount()
    {
        return progressMarkers.size();
    }

    public boolean hasStreaming()
    {
        return (bitField & 0x20) == 32;
    }

    public boolean getStreaming()
    {
        return streaming;
    }

    public boolean hasNeedEncryptionKey()
    {
        return (bitField & 0x40) == 64;
    }

    public boolean getNeedEncryptionKey()
    {
        return needEncryptionKey;
    }

    public boolean hasCreateMobileBookmarksFolder()
    {
        return (bitField & 0x80) == 128;
    }

    public boolean getCreateMobileBookmarksFolder()
    {
        return createMobileBookmarksFolder;
    }

    /**
     * After the first call the cached answer is returned. Only caller info is checked, so a
     * message without caller info counts as valid.
     */
    public final boolean isValid()
    {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
          isInitialized = isInitialized == 1 ? (byte)1 : 0;
          return isInitialized > 0;
        }
        if ((hasCallerInfo()) && (!getCallerInfo().isInitialized()))
        {
          memoizedIsInitialized = 0;
          return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(e output)
            throws IOException
    {
        // Fills the size cache before any field is written.
        getSerializedSize();
        if ((bitField & 0x1) == 1) {
          output.a(1, fromTimestamp);
        }
        if ((bitField & 0x2) == 2) {
          output.b(2, callerInfo);
        }
        if ((bitField & 0x4) == 4) {
          output.a(3, fetchFolders);
        }
        if ((bitField & 0x8) == 8) {
          output.b(4, requestedTypes);
        }
        if ((bitField & 0x10) == 16) {
          output.a(5, batchSize);
        }
        for (int i = 0; i < progressMarkers.size(); i++) {
          output.b(6, (n)progressMarkers.get(i));
        }
        if ((bitField & 0x20) == 32) {
          output.a(7, streaming);
        }
        if ((bitField & 0x40) == 64) {
          output.a(8, needEncryptionKey);
        }
        if ((bitField & 0x80) == 128) {
          // Field 1000 is written last, which keeps the output in ascending field-number order.
          output.a(1000, createMobileBookmarksFolder);
        }
    }

    /**
     * Adds the encoded size, tag included, of each set field and of each list element. Example:
     * field 1000's tag 8000 needs two varint bytes, while fields 1 to 15 need one.
     */
    @Override
	public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }
        size = 0;
        if ((bitField & 0x1) == 1) {
          size += e.b(1, fromTimestamp);
        }
        if ((bitField & 0x2) == 2) {
          size += e.d(2, callerInfo);
        }
        // Boolean fields have a fixed size, so only the field number is needed.
        if ((bitField & 0x4) == 4) {
          size += e.c(3);
        }
        if ((bitField & 0x8) == 8) {
          size += e.d(4, requestedTypes);
        }
        if ((bitField & 0x10) == 16) {
          size += e.c(5, batchSize);
        }
        for (int i = 0; i < progressMarkers.size(); i++) {
          size += e.d(6, (n)progressMarkers.get(i));
        }
        if ((bitField & 0x20) == 32) {
          size += e.c(7);
        }
        if ((bitField & 0x40) == 64) {
          size += e.c(8);
        }
        if ((bitField & 0x80) == 128) {
          size += e.c(1000);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static Sync$GetUpdatesMessage$Builder newBuilder()
    {
        return new Sync$GetUpdatesMessage$Builder();
    }

    /**
     * Copies the prototype's set fields into a fresh builder; a default-instance prototype leaves
     * that builder unchanged.
     */
    public static Sync$GetUpdatesMessage$Builder newBuilder(Sync$GetUpdatesMessage prototype)
    {
        return new Sync$GetUpdatesMessage$Builder().mergeFrom(prototype);
    }

    /**
     * fetchFolders true is the only non-zero default, and the builder constructor matches it.
     */
    static
    {
        defaultInstance = new Sync$GetUpdatesMessage((byte) 0);
        defaultInstance.fromTimestamp = 0L;
        defaultInstance.callerInfo = GetUpdatesCallerInfo$GetUpdatesCallerInfo.getDefaultInstance();
        defaultInstance.fetchFolders = true;
        defaultInstance.requestedTypes = Sync$EntitySpecifics.getDefaultInstance();
        defaultInstance.batchSize = 0;
        defaultInstance.progressMarkers = Collections.emptyList();
        defaultInstance.streaming = false;
        defaultInstance.needEncryptionKey = false;
        defaultInstance.createMobileBookmarksFolder = false;
    }
}
