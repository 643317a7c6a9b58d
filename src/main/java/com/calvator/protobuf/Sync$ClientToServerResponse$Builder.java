/*
 * Collects the fields of a client-to-server response and turns them into an immutable
 * Sync$ClientToServerResponse. Field values live in private fields, and bitField0 records which
 * ones were explicitly set. mergeFromStream fills them from encoded input, and both overridden
 * stream entry points route there. buildPartial copies the values into a message and remaps the
 * presence bits to the message's layout. b() copies the builder by building it and merging the
 * result into a fresh one. The repeated migratedDataTypeIds list is shared with built messages
 * until ensureMigratedDataTypeIdsIsMutable copies it, so every addition must go through that
 * method first.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Sync$ClientToServerResponse$Builder
        extends com.google.protobuf.h
        implements Sync$ClientToServerResponseOrBuilder {
    /**
     * Presence bits: 0x1 (commit) through 0x200 (streamData) follow field order, 0x800 is error
     * and 0x1000 is newBagOfChips. Bit 0x400 has a different meaning: it is set only while
     * migratedDataTypeIds is a private ArrayList owned by this builder, rather than a list shared
     * with a built message. buildPartial maps these bits onto the message's own layout, which has
     * no list bit.
     */
    private int bitField0;
    private Sync$CommitResponse commit = Sync$CommitResponse.getDefaultInstance();
    private Sync$GetUpdatesResponse getUpdates = Sync$GetUpdatesResponse.getDefaultInstance();
    private Sync$AuthenticateResponse authenticate = Sync$AuthenticateResponse.getDefaultInstance();
    private SyncEnums$SyncEnums$ErrorType errorCode = SyncEnums$SyncEnums$ErrorType.UNKNOWN;
    /**
     * Declared as Object so it can hold both the value returned by the stream read for tag 42 and
     * a String copied in by b(); storeBirthday works the same way for tag 50.
     */
    private Object errorMessage = "";
    private Object storeBirthday = "";
    private ClientCommand$ClientCommand clientCommand = ClientCommand$ClientCommand.getDefaultInstance();
    private Sync$ProfilingData profilingData = Sync$ProfilingData.getDefaultInstance();
    private Sync$GetUpdatesMetadataResponse streamMetadata = Sync$GetUpdatesMetadataResponse.getDefaultInstance();
    private Sync$GetUpdatesStreamingResponse streamData = Sync$GetUpdatesStreamingResponse.getDefaultInstance();
    /**
     * Starts as the shared immutable empty list with bit 0x400 clear, so the first add copies it
     * into an ArrayList instead of modifying it.
     */
    private List migratedDataTypeIds = Collections.emptyList();
    private Sync$ClientToServerResponse$Error error = Sync$ClientToServerResponse$Error.getDefaultInstance();
    private Sync$ChipBag newBagOfChips = Sync$ChipBag.getDefaultInstance();

    Sync$ClientToServerResponse$Builder() {}

    /**
     * Static factory for the package-private constructor; the new builder has no presence bits set
     * and every field at its default.
     */
    static Sync$ClientToServerResponse$Builder paramClientToServerResponse() {
        return new Sync$ClientToServerResponse$Builder();
    }

    // Builds the message and throws if it is not fully initialized.
    static Sync$ClientToServerResponse buildParsed(Sync$ClientToServerResponse$Builder builder) {
        // The catch rethrows any Throwable unchanged through sneakyThrow, including the exception
        // raised for an uninitialized result, so callers see the original type without this method
        // declaring it.
        try {
            // buildPartial also freezes migratedDataTypeIds in the builder, so any later add on
            // this builder first makes a fresh copy.
            Sync$ClientToServerResponse response = builder.buildPartial();
            if (!response.isInitialized()) {
                throw a(response).b();
            }
            return response;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Produces an independent copy by building the current state and merging it into a fresh
     * builder. The fresh builder has no presence bits, so every nested-message check below is
     * false, and each set field is assigned by reference rather than merged. After this, both
     * builders hold the same unmodifiable list, and either one copies it before adding.
     */
    @Override
    public final com.google.protobuf.h b() {
        Sync$ClientToServerResponse$Builder builder = new Sync$ClientToServerResponse$Builder();
        Sync$ClientToServerResponse response = buildPartial();
        // The default instance has nothing set, so the fresh empty builder is returned as it is.
        if (response != Sync$ClientToServerResponse.getDefaultInstance()) {
            if (response.hasCommit()) {
                Sync$CommitResponse commit = response.getCommit();
                // A nested message is merged field by field only when the target already holds a
                // non-default value for it; otherwise the incoming message replaces it. The other
                // message-typed fields below use the same pattern, some finishing with build() and
                // some with buildPartial().
                if (((builder.bitField0 & 0x1) == 1) && (builder.commit != Sync$CommitResponse.getDefaultInstance())) {
                    builder.commit =
                            Sync$CommitResponse.newBuilder(builder.commit).mergeFrom(commit).build();
                } else {
                    builder.commit = commit;
                }
                builder.bitField0 |= 0x1;
            }
            if (response.hasGetUpdates()) {
                Sync$GetUpdatesResponse getUpdates = response.getGetUpdates();
                if (((builder.bitField0 & 0x2) == 2) && (builder.getUpdates != Sync$GetUpdatesResponse.getDefaultInstance())) {
                    builder.getUpdates =
                            Sync$GetUpdatesResponse.newBuilder(builder.getUpdates).mergeResponse(getUpdates).buildPartial();
                } else {
                    builder.getUpdates = getUpdates;
                }
                builder.bitField0 |= 0x2;
            }
            if (response.hasAuthenticate()) {
                Sync$AuthenticateResponse authenticate = response.getAuthenticate();
                if (((builder.bitField0 & 0x4) == 4) && (builder.authenticate != Sync$AuthenticateResponse.getDefaultInstance())) {
                    builder.authenticate =
                            Sync$AuthenticateResponse.newBuilder(builder.authenticate).mergeFrom(authenticate).build();
                } else {
                    builder.authenticate = authenticate;
                }
                builder.bitField0 |= 0x4;
            }


            // Enum and string fields have no merge step: the incoming value overwrites. A null
            // from a getter raises NullPointerException before the presence bit is set.
            if (response.hasErrorCode()) {
                SyncEnums$SyncEnums$ErrorType errorCode = response.getErrorCode();
                if (errorCode == null) {
                    throw new NullPointerException();
                }
                builder.bitField0 |= 0x8;
                builder.errorCode = errorCode;
            }
            if (response.hasErrorMessage()) {
                String errorMessage = response.getErrorMessage();
                if (errorMessage == null) {
                    throw new NullPointerException();
                }
                builder.bitField0 |= 0x10;
                builder.errorMessage = errorMessage;
            }
            if (response.hasStoreBirthday()) {
                String storeBirthday = response.getStoreBirthday();
                if (storeBirthday == null) {
                    throw new NullPointerException();
                }
                builder.bitField0 |= 0x20;
                builder.storeBirthday = storeBirthday;
            }
            if (response.hasClientCommand()) {
                ClientCommand$ClientCommand clientCommand = response.getClientCommand();
                if (((builder.bitField0 & 0x40) == 64) && (builder.clientCommand != ClientCommand$ClientCommand.getDefaultInstance())) {
                    builder.clientCommand =
                            ClientCommand$ClientCommand.newBuilder(builder.clientCommand).mergeFrom(clientCommand).buildPartial();
                } else {
                    builder.clientCommand = clientCommand;
                }
                builder.bitField0 |= 0x40;
            }

            if (response.hasProfilingData()) {
                Sync$ProfilingData profilingData = response.getProfilingData();
                if (((builder.bitField0 & 0x80) == 128) && (builder.profilingData != Sync$ProfilingData.getDefaultInstance())) {
                    builder.profilingData =
                            Sync$ProfilingData.newBuilder(builder.profilingData).mergeData(profilingData).buildPartial();
                } else {
                    builder.profilingData = profilingData;
                }
                builder.bitField0 |= 0x80;
            }

            if (response.hasStreamMetadata()) {
                Sync$GetUpdatesMetadataResponse streamMetadata = response.getStreamMetadata();
                if (((builder.bitField0 & 0x100) == 256) && (builder.streamMetadata != Sync$GetUpdatesMetadataResponse.getDefaultInstance())) {
                    builder.streamMetadata =
                            Sync$GetUpdatesMetadataResponse.newBuilder(builder.streamMetadata).mergeFrom(streamMetadata).build();
                } else {
                    builder.streamMetadata = streamMetadata;
                }
                builder.bitField0 |= 0x100;
            }

            if (response.hasStreamData()) {
                Sync$GetUpdatesStreamingResponse streamData = response.getStreamData();
                if (((builder.bitField0 & 0x200) == 512) && (builder.streamData != Sync$GetUpdatesStreamingResponse.getDefaultInstance())) {
                    builder.streamData =
                            Sync$GetUpdatesStreamingResponse.newBuilder(builder.streamData).mergeResponse(streamData).buildPartial();
                } else {
                    builder.streamData = streamData;
                }
                builder.bitField0 |= 0x200;
            }
            // An empty incoming list changes nothing. If the target list is empty, it adopts the
            // incoming list by reference and clears the mutable bit, so a later add copies it.
            // Otherwise the target list is first made private and the values are appended, keeping
            // duplicates and order.
            if (!response.migratedDataTypeIds.isEmpty()) {
                if (builder.migratedDataTypeIds.isEmpty()) {
                    builder.migratedDataTypeIds = response.migratedDataTypeIds;
                    builder.bitField0 &= 0xFFFFFBFF;
                } else {
                    builder.ensureMigratedDataTypeIdsIsMutable();
                    builder.migratedDataTypeIds.addAll(response.migratedDataTypeIds);
                }
            }
            if (response.hasError()) {
                Sync$ClientToServerResponse$Error error = response.getError();
                if (((builder.bitField0 & 0x800) == 2048) && (builder.error != Sync$ClientToServerResponse$Error.getDefaultInstance())) {
                    builder.error =
                            Sync$ClientToServerResponse$Error.newBuilder(builder.error).mergeFrom(error).build();
                } else {
                    builder.error = error;
                }
                builder.bitField0 |= 0x800;
            }
            if (response.hasNewBagOfChips()) {
                Sync$ChipBag newBagOfChips = response.getNewBagOfChips();
                if (((builder.bitField0 & 0x1000) == 4096) && (builder.newBagOfChips != Sync$ChipBag.getDefaultInstance())) {
                    builder.newBagOfChips =
                            Sync$ChipBag.newBuilder(builder.newBagOfChips).mergeFrom(newBagOfChips).buildPartial();
                } else {
                    builder.newBagOfChips = newBagOfChips;
                }
                builder.bitField0 |= 0x1000;
            }
        }
        return builder;
    }

    /**
     * Copies every field into a new message whether or not its bit is set, and builds the
     * message's bitField0 separately. Builder bits 0x1 to 0x200 keep their positions. Bits 0x800
     * and 0x1000 move down one place, to 0x400 and 0x800, because the message has no list bit.
     * Example: builder bits 0x1005 (commit, authenticate, newBagOfChips) give 0x1 | 0x4 | 0x800 =
     * 0x805. No initialization check happens here; buildParsed adds one.
     */
    final Sync$ClientToServerResponse buildPartial() {
        // Starting at 1 and dropping to 0 when commit is unset has the same effect as copying bit
        // 0x1 into an empty mask.
        int bitField0I = 1;
        Sync$ClientToServerResponse response = new Sync$ClientToServerResponse('\000');
        int fromBitField = this.bitField0;
        if ((fromBitField & 0x1) != 1) {
            bitField0I = 0;
        }
        response.commit = this.commit;
        if ((fromBitField & 0x2) == 2) {
            bitField0I |= 0x2;
        }
        response.getUpdates = this.getUpdates;
        if ((fromBitField & 0x4) == 4) {
            bitField0I |= 0x4;
        }
        response.authenticate = this.authenticate;
        if ((fromBitField & 0x8) == 8) {
            bitField0I |= 0x8;
        }
        response.errorCode = this.errorCode;
        if ((fromBitField & 0x10) == 16) {
            bitField0I |= 0x10;
        }
        response.errorMessage = this.errorMessage;
        if ((fromBitField & 0x20) == 32) {
            bitField0I |= 0x20;
        }
        response.storeBirthday = this.storeBirthday;
        if ((fromBitField & 0x40) == 64) {
            bitField0I |= 0x40;
        }
        response.clientCommand = this.clientCommand;
        if ((fromBitField & 0x80) == 128) {
            bitField0I |= 0x80;
        }
        response.profilingData = this.profilingData;
        if ((fromBitField & 0x100) == 256) {
            bitField0I |= 0x100;
        }
        response.streamMetadata = this.streamMetadata;
        if ((fromBitField & 0x200) == 512) {
            bitField0I |= 0x200;
        }
        response.streamData = this.streamData;
        // Unlike the other steps, this one changes the builder itself. The list is wrapped as
        // unmodifiable and bit 0x400 is cleared before the message receives it, so the message and
        // the builder share one list that neither can change. The builder's next add then makes
        // its own copy.
        if ((this.bitField0 & 0x400) == 1024) {
            this.migratedDataTypeIds = Collections.unmodifiableList(this.migratedDataTypeIds);
            this.bitField0 &= 0xFFFFFBFF;
        }
        response.migratedDataTypeIds = this.migratedDataTypeIds;
        if ((fromBitField & 0x800) == 2048) {
            bitField0I |= 0x400;
        }
        response.error = this.error;
        if ((fromBitField & 0x1000) == 4096) {
            bitField0I |= 0x800;
        }
        response.newBagOfChips = this.newBagOfChips;
        response.bitField0 = bitField0I;
        return response;
    }

    /**
     * Both stream entry points delegate to mergeFromStream and return this builder.
     */
    @Override
    public final com.google.protobuf.b a(com.google.protobuf.d input, ExtensionRegistryLite registry) {
        return mergeFromStream(input, registry);
    }

    @Override
    public final o b(com.google.protobuf.d input, ExtensionRegistryLite registry) {
        return mergeFromStream(input, registry);
    }

    // Reads fields by tag until the end of the input or an unskippable tag.
    private Sync$ClientToServerResponse$Builder mergeFromStream(com.google.protobuf.d input, ExtensionRegistryLite registry) {
        // Each case label is a protobuf tag, (field number << 3) | wire type. Tags 10, 18, 26, 42,
        // 50, 58, 66, 82, 90, 106 and 114 are the length-delimited fields 1–3, 5–8, 10, 11, 13 and
        // 14. Tag 32 is varint field 4. Tags 96 and 98 are the unpacked and packed forms of
        // repeated field 12.
        while (true) {
            int tag = input.a();
            switch (tag) {
                // If the call on an unlisted tag returns true, the loop goes on to the next tag.
                // Otherwise control falls through into case 0 and the builder is returned holding
                // whatever was read so far.
                default:
                    if (input.b(tag)) {
                        break;
                    }
                case 0:
                    return this;
                case 10:
                    // If the field is already set, the nested builder starts from the existing
                    // value, so repeated occurrences of the same tag merge rather than replace,
                    // which is protobuf's rule for singular message fields.
                    Sync$CommitResponse$Builder commitBuilder = Sync$CommitResponse.newBuilder();
                    if ((this.bitField0 & 0x1) == 1) {
                        commitBuilder.mergeFrom(this.commit);
                    }
                    input.a(commitBuilder, registry);
                    Sync$CommitResponse readCommit = commitBuilder.build();
                    if (readCommit == null) {
                        throw new NullPointerException();
                    }
                    this.commit = readCommit;
                    this.bitField0 |= 0x1;
                    break;
                case 18:
                    Sync$GetUpdatesResponse$Builder getUpdatesBuilder = Sync$GetUpdatesResponse.newBuilder();
                    if ((this.bitField0 & 0x2) == 2) {
                        getUpdatesBuilder.mergeResponse(this.getUpdates);
                    }
                    input.a(getUpdatesBuilder, registry);
                    Sync$GetUpdatesResponse readGetUpdates = getUpdatesBuilder.buildPartial();
                    if (readGetUpdates == null) {
                        throw new NullPointerException();
                    }
                    this.getUpdates = readGetUpdates;
                    this.bitField0 |= 0x2;
                    break;
                case 26:
                    Sync$AuthenticateResponse$Builder authenticateBuilder = Sync$AuthenticateResponse.newBuilder();
                    if ((this.bitField0 & 0x4) == 4) {
                        authenticateBuilder.mergeFrom(this.authenticate);
                    }
                    input.a(authenticateBuilder, registry);
                    Sync$AuthenticateResponse readAuthenticate = authenticateBuilder.build();
                    if (readAuthenticate == null) {
                        throw new NullPointerException();
                    }
                    this.authenticate = readAuthenticate;
                    this.bitField0 |= 0x4;
                    break;
                case 32:
                    // A number that forNumber cannot map yields null; the value is then dropped,
                    // and errorCode and its bit keep their previous state.
                    int errorCodeNumber = input.h();
                    SyncEnums$SyncEnums$ErrorType readErrorCode = SyncEnums$SyncEnums$ErrorType.forNumber(errorCodeNumber);
                    if (readErrorCode != null) {
                        this.bitField0 |= 0x8;
                        this.errorCode = readErrorCode;
                    }
                    break;
                case 42:
                    // String fields simply overwrite, so the last occurrence in the input wins.
                    this.bitField0 |= 0x10;
                    this.errorMessage = input.f();
                    break;
                case 50:
                    this.bitField0 |= 0x20;
                    this.storeBirthday = input.f();
                    break;
                case 58:
                    ClientCommand$ClientCommand$Builder clientCommandBuilder = ClientCommand$ClientCommand.newBuilder();
                    if ((this.bitField0 & 0x40) == 64) {
                        clientCommandBuilder.mergeFrom(this.clientCommand);
                    }
                    input.a(clientCommandBuilder, registry);
                    ClientCommand$ClientCommand readClientCommand =
                            clientCommandBuilder.buildPartial();
                    if (readClientCommand == null) {
                        throw new NullPointerException();
                    }
                    this.clientCommand = readClientCommand;
                    this.bitField0 |= 0x40;
                    break;
                case 66:
                    Sync$ProfilingData$Builder profilingDataBuilder = Sync$ProfilingData.newBuilder();
                    if ((this.bitField0 & 0x80) == 128) {
                        profilingDataBuilder.mergeData(this.profilingData);
                    }
                    input.a(profilingDataBuilder, registry);
                    Sync$ProfilingData readProfilingData = profilingDataBuilder.buildPartial();
                    if (readProfilingData == null) {
                        throw new NullPointerException();
                    }
                    this.profilingData = readProfilingData;
                    this.bitField0 |= 0x80;
                    break;

                case 82:
                    Sync$GetUpdatesMetadataResponse$Builder streamMetadataBuilder = Sync$GetUpdatesMetadataResponse.newBuilder();
                    if ((this.bitField0 & 0x100) == 256) {
                        streamMetadataBuilder.mergeFrom(this.streamMetadata);
                    }
                    input.a(streamMetadataBuilder, registry);
                    Sync$GetUpdatesMetadataResponse readStreamMetadata =
                            streamMetadataBuilder.build();
                    if (readStreamMetadata == null) {
                        throw new NullPointerException();
                    }
                    this.streamMetadata = readStreamMetadata;
                    this.bitField0 |= 0x100;
                    break;

                case 90:
                    Sync$GetUpdatesStreamingResponse$Builder streamDataBuilder =
                            Sync$GetUpdatesStreamingResponse.newBuilder();
                    if ((this.bitField0 & 0x200) == 512) {
                        streamDataBuilder.mergeResponse(this.streamData);
                    }
                    input.a(streamDataBuilder, registry);
                    Sync$GetUpdatesStreamingResponse readStreamData =
                            streamDataBuilder.buildPartial();
                    if (readStreamData == null) {
                        throw new NullPointerException();
                    }
                    this.streamData = readStreamData;
                    this.bitField0 |= 0x200;
                    break;
                case 96:
                    // Both encodings of field 12 append, so values from unpacked and packed
                    // entries build up together in input order.
                    ensureMigratedDataTypeIdsIsMutable();
                    this.migratedDataTypeIds.add(Integer.valueOf(input.d()));
                    break;
                case 98:
                    // Packed encoding: read values until the pushed limit is reached.
                    int oldLimit = input.c(input.i());
                    while (input.j() > 0) {
                        int dataTypeId = input.d();
                        ensureMigratedDataTypeIdsIsMutable();
                        this.migratedDataTypeIds.add(Integer.valueOf(dataTypeId));
                    }
                    input.d(oldLimit);
                    break;
                case 106:
                    Sync$ClientToServerResponse$Error$Builder errorBuilder =
                            Sync$ClientToServerResponse$Error.newBuilder();
                    if ((this.bitField0 & 0x800) == 2048) {
                        errorBuilder.mergeFrom(this.error);
                    }
                    input.a(errorBuilder, registry);
                    Sync$ClientToServerResponse$Error readError =
                            errorBuilder.build();
                    if (readError == null) {
                        throw new NullPointerException();
                    }
                    this.error = readError;
                    this.bitField0 |= 0x800;
                    break;
                case 114:
                    Sync$ChipBag$Builder chipBagBuilder = Sync$ChipBag.newBuilder();
                    if ((this.bitField0 & 0x1000) == 4096) {
                        chipBagBuilder.mergeFrom(this.newBagOfChips);
                    }
                    input.a(chipBagBuilder, registry);
                    Sync$ChipBag readChipBag = chipBagBuilder.buildPartial();
                    if (readChipBag == null) {
                        throw new NullPointerException();
                    }
                    this.newBagOfChips = readChipBag;
                    // This last case has no break; control leaves the switch and the loop reads
                    // the next tag.
                    this.bitField0 |= 0x1000;
            }
        }
    }

    /**
     * While bit 0x400 is clear, the list may be the shared empty list, a list adopted from a
     * merged message, or a list frozen by buildPartial, and it must not be modified in place. This
     * method copies it into a new ArrayList once and sets the bit, so later calls reuse that copy.
     */
    private void ensureMigratedDataTypeIdsIsMutable() {
        if ((this.bitField0 & 0x400) != 1024) {
            this.migratedDataTypeIds = new ArrayList(this.migratedDataTypeIds);
            this.bitField0 |= 0x400;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the original throwable propagates
        // unchanged. At the call site in buildParsed, T is inferred as RuntimeException, which is
        // why no throws clause is needed there. The method never returns normally.
        throw (T) thrown;
    }
}
