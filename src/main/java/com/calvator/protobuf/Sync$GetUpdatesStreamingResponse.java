/*
 * Carries the entries of a streaming GetUpdates response, a single repeated SyncEntity field. The
 * builder fills the package-private entries list. isInitialized and getSerializedSize each cache
 * their result on first use, and a(e) sizes the message before writing every entry as field 1.
 */
package com.calvator.protobuf;

import com.google.protobuf.e;
import com.google.protobuf.g;
import com.google.protobuf.n;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Sync$GetUpdatesStreamingResponse extends g
  implements Sync$GetUpdatesStreamingResponseOrBuilder
{
  private static final Sync$GetUpdatesStreamingResponse DEFAULT_INSTANCE;
  List entries;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  /**
   * The default instance holds an empty list; builders compare against it by identity, so merging
   * it changes nothing.
   */
  static
  {
    DEFAULT_INSTANCE = new Sync$GetUpdatesStreamingResponse((byte)0);
    DEFAULT_INSTANCE.entries = Collections.emptyList();
  }

  // used by the builder
  Sync$GetUpdatesStreamingResponse(char ignored)
  {
    this();
  }

  private Sync$GetUpdatesStreamingResponse()
  {
    super((byte)0);
  }

  // used for the default instance
  private Sync$GetUpdatesStreamingResponse(byte ignored)
  {
  }

  public static Sync$GetUpdatesStreamingResponse getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public final n getDefaultInstanceForType()
  {
    return getTypedDefaultInstanceForType();
  }

  public final Sync$GetUpdatesStreamingResponse getTypedDefaultInstanceForType()
  {
    return DEFAULT_INSTANCE;
  }

  public final List getEntriesList()
  {
    return this.entries;
  }

  public final List getEntriesOrBuilderList()
  {
    return this.entries;
  }

  public final int getEntriesCount()
  {
    return this.entries.size();
  }

  /**
   * The cached byte is -1 until the first call. An empty entries list gives true, and the first
   * entry whose b() is false stores 0 and returns false.
   */
  public final boolean isInitialized()
  {
    byte state = memoizedIsInitialized;
    if (state == -1)
    {
      for (int j = 0; j < getEntriesCount(); j++)
      {
        Sync$SyncEntity syncentity = (Sync$SyncEntity)this.entries.get(j);
        if (!syncentity.b())
        {
          this.memoizedIsInitialized = 0;
          return false;
        }
      }
      this.memoizedIsInitialized = 1;
      return true;
    }
    return state == 1;
  }

  @Override
  public final void a(e output)
    throws IOException
  {
    // makes sure the serialized sizes are memoized before writing
    getSerializedSize();
    for (int j = 0; ; j++)
    {
      int k = this.entries.size();
      if (j >= k)
        break;
      output.b(1, (n)this.entries.get(j));
    }
  }

  @Override
  public final int getSerializedSize()
  {
    int i = memoizedSerializedSize;
    if (i == -1)
    {
      i = 0;
      // For two entries for which e.d(1, entry) returns 9 and 12, the cached size is 21. With no
      // entries the size is 0, which is also cached because only -1 means unknown.
      for (int j = 0; ; j++)
      {
        int k = entries.size();
        if (j >= k)
          break;
        n entry = (n)entries.get(j);
        int total = i + e.d(1, entry);
        i = total;
      }
      memoizedSerializedSize = i;
    }
    return i;
  }

  public static Sync$GetUpdatesStreamingResponse$Builder newBuilder()
  {
    return new Sync$GetUpdatesStreamingResponse$Builder();
  }

  public static Sync$GetUpdatesStreamingResponse$Builder newBuilder(Sync$GetUpdatesStreamingResponse response)
  {
    return new Sync$GetUpdatesStreamingResponse$Builder().mergeResponse(response);
  }
}
