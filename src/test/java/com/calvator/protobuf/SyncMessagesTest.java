package com.calvator.protobuf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;

import org.junit.Test;

/**
 * The sync messages against the served protobuf-java encoding: a request as requestUpdates builds
 * it, and a response as a server sends it (written here with the real CodedOutputStream).
 */
public class SyncMessagesTest {

  private interface Fields {
    void write(CodedOutputStream out) throws IOException;
  }

  private static byte[] encode(Fields fields) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    fields.write(out);
    out.flush();
    return bytes.toByteArray();
  }

  @Test
  public void getUpdatesRequestRoundTrips() throws Exception {
    byte[] token = {1, 2, 3, 0, -1};
    Sync$DataTypeProgressMarker marker = Sync$DataTypeProgressMarker.newBuilder()
        .setDataTypeId(32904).setToken(com.google.protobuf.c.a(token)).build();
    GetUpdatesCallerInfo$GetUpdatesCallerInfo callerInfo = GetUpdatesCallerInfo$GetUpdatesCallerInfo.newBuilder()
        .setSource(GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource.PERIODIC)
        .setNotificationsEnabled(false).build();
    Sync$GetUpdatesMessage getUpdates = Sync$GetUpdatesMessage.newBuilder().setCallerInfo(callerInfo)
        .setFetchFolders(true).addAllFromProgressMarker(Collections.singletonList(marker)).build();
    Sync$ClientToServerMessage message = Sync$ClientToServerMessage.newBuilder().setShare("user@example.com")
        .setProtocolVersion(31).setMessageContents(Sync$ClientToServerMessage$Contents.GET_UPDATES)
        .setGetUpdates(getUpdates).setStoreBirthday("birthday-1")
        .setClientStatus(Sync$ClientStatus.newBuilder().build()).buildPartial();
    message = Sync$ClientToServerMessage.newBuilder(message)
        .setBagOfChips(Sync$ChipBag.newBuilder().setServerChips(com.google.protobuf.c.a(new byte[] {9, 8})).build())
        .build();
    byte[] bytes = message.toByteArray();

    Sync$ClientToServerMessage$Builder builder = Sync$ClientToServerMessage.newBuilder();
    builder.a(bytes, ExtensionRegistryLite.newInstance());
    Sync$ClientToServerMessage parsed = builder.build();

    assertEquals("user@example.com", parsed.getShare());
    assertEquals(31, parsed.getProtocolVersion());
    assertEquals(Sync$ClientToServerMessage$Contents.GET_UPDATES, parsed.getMessageContents());
    assertEquals("birthday-1", parsed.getStoreBirthday());
    assertTrue(parsed.hasClientStatus());
    assertArrayEquals(new byte[] {9, 8}, parsed.getBagOfChips().getServerChips().toByteArray());
    Sync$GetUpdatesMessage parsedGetUpdates = parsed.getGetUpdates();
    assertEquals(GetUpdatesCallerInfo$GetUpdatesCallerInfo$GetUpdatesSource.PERIODIC,
        parsedGetUpdates.getCallerInfo().getSource());
    assertTrue(parsedGetUpdates.getFetchFolders());
    Sync$DataTypeProgressMarker parsedMarker =
        (Sync$DataTypeProgressMarker) parsedGetUpdates.getFromProgressMarkerList().get(0);
    assertEquals(32904, parsedMarker.getDataTypeId());
    assertArrayEquals(token, parsedMarker.getToken().toByteArray());
    assertArrayEquals(bytes, parsed.toByteArray());
  }

  @Test
  public void getUpdatesResponseParsesFromStream() throws Exception {
    final byte[] folder = encode(out -> {
      out.writeString(1, "folder-1");
      out.writeString(2, "0");
      out.writeInt64(4, 7);
      out.writeString(7, "Folder");
      out.writeBool(22, true);
    });
    final byte[] bookmarkSpecifics = encode(out -> {
      out.writeString(1, "http://example.com/");
      out.writeString(3, "Example");
    });
    final byte[] bookmark = encode(out -> {
      out.writeString(1, "bookmark-1");
      out.writeString(2, "folder-1");
      out.writeInt64(4, 8);
      out.writeString(7, "Example");
      out.writeTag(11, WireFormat.WIRETYPE_START_GROUP);
      out.writeBool(12, false);
      out.writeString(13, "http://example.com/");
      out.writeTag(11, WireFormat.WIRETYPE_END_GROUP);
      out.writeByteArray(21, encode(o -> o.writeByteArray(32904, bookmarkSpecifics)));
    });
    final byte[] tombstone = encode(out -> {
      out.writeString(1, "bookmark-2");
      out.writeInt64(4, 9);
      out.writeString(7, "");
      out.writeBool(18, true);
    });
    final byte[] marker = encode(out -> {
      out.writeInt32(1, 32904);
      out.writeByteArray(2, new byte[] {4, 5, 6});
    });
    final byte[] getUpdates = encode(out -> {
      out.writeByteArray(1, folder);
      out.writeByteArray(1, bookmark);
      out.writeByteArray(1, tombstone);
      out.writeInt64(4, 12);
      out.writeByteArray(5, marker);
    });
    byte[] response = encode(out -> {
      out.writeByteArray(2, getUpdates);
      out.writeEnum(4, 0);
      out.writeString(6, "birthday-1");
    });

    Sync$ClientToServerResponse parsed = Sync$ClientToServerResponse.parseFrom(
        new ByteArrayInputStream(response), ExtensionRegistryLite.newInstance());

    assertEquals(SyncEnums$SyncEnums$ErrorType.SUCCESS, parsed.getErrorCode());
    assertEquals("birthday-1", parsed.getStoreBirthday());
    Sync$GetUpdatesResponse updates = parsed.getGetUpdates();
    assertEquals(12, updates.getChangesRemaining());
    assertEquals(3, updates.getEntriesCount());
    Sync$SyncEntity parsedFolder = (Sync$SyncEntity) updates.getEntriesList().get(0);
    assertTrue(parsedFolder.getFolder());
    assertEquals("Folder", parsedFolder.getName());
    Sync$SyncEntity parsedBookmark = (Sync$SyncEntity) updates.getEntriesList().get(1);
    assertEquals("folder-1", parsedBookmark.getParentIdString());
    assertEquals(8, parsedBookmark.getVersion());
    assertEquals("http://example.com/", parsedBookmark.getBookmarkData().getBookmarkUrl());
    assertEquals("http://example.com/", parsedBookmark.getSpecifics().getBookmark().getUrl());
    assertEquals("Example", parsedBookmark.getSpecifics().getBookmark().getTitle());
    Sync$SyncEntity parsedTombstone = (Sync$SyncEntity) updates.getEntriesList().get(2);
    assertTrue(parsedTombstone.getDeleted());
    assertFalse(parsedTombstone.getFolder());
    Sync$DataTypeProgressMarker parsedMarker = updates.getNewProgressMarkerList().get(0);
    assertEquals(32904, parsedMarker.getDataTypeId());
    assertArrayEquals(new byte[] {4, 5, 6}, parsedMarker.getToken().toByteArray());
    assertArrayEquals(response, parsed.toByteArray());
  }
}
