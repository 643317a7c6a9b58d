/*
 * Collects ThrottleParameters values, each with a presence bit, by reading tagged values from an
 * input stream. Both stream-reading overrides discard the extension registry and run mergeFrom.
 * mergeFrom loops until the stream yields tag 0 or b(tag) returns false. b() returns a new builder
 * holding only the fields whose bits are set here, passing them through a freshly built
 * Sync$ThrottleParameters.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.d;
import com.google.protobuf.h;
import com.google.protobuf.o;

public final class Sync$ThrottleParameters$Builder extends h
    implements Sync$ThrottleParametersOrBuilder
{

    /**
     * The extension registry is never consulted; parsing goes straight to mergeFrom.
     */
    @Override
    public final com.google.protobuf.b a(d codedinputstream, ExtensionRegistryLite extensionRegistry)
    {
        return mergeFrom(codedinputstream);
    }

    @Override
    public final o b(d codedinputstream, ExtensionRegistryLite extensionRegistry)
    {
        return mergeFrom(codedinputstream);
    }

    private Sync$ThrottleParameters$Builder()
    {
    }

    private Sync$ThrottleParameters$Builder mergeFrom(d codedinputstream)
    {
        while (true)
        {
            // Each tag packs a field number and a wire type as (field << 3) | type. For example, 8
            // is field 1 with type 0, and 17 is field 2 with type 1. These field numbers match the
            // ones Sync$ThrottleParameters.a writes.
            int tag = codedinputstream.a();
            switch (tag)
            {
            // Tag 0 leaves the switch and reaches the return below, which ends the merge.
            case 0: // '\0'
                break;

            case 8: // '\b'
                // Sets the field's bit before storing its value. If the same tag appears again,
                // the later value overwrites the earlier one.
                bitField |= 1;
                minMeasurePayloadSize_ = codedinputstream.d();
                continue;

            case 17: // '\021'
                bitField |= 2;
                targetUtilization_ = codedinputstream.b();
                continue;

            case 25: // '\031'
                bitField |= 4;
                measureIntervalMax_ = codedinputstream.b();
                continue;

            case 33: // '!'
                bitField |= 8;
                measureIntervalMin_ = codedinputstream.b();
                continue;

            case 41: // ')'
                bitField |= 16;
                observationWindow_ = codedinputstream.b();
                continue;

            default:
                // Any other tag is passed to b(tag). A false result ends the merge, and a true one
                // moves on to the next tag.
                if (!codedinputstream.b(tag))
                    break;
                continue;
            }
            return this;
        }
    }

    // Copies this builder's state into a new builder.
    @Override
    public final com.google.protobuf.h b()
    {
        Sync$ThrottleParameters$Builder builder = new Sync$ThrottleParameters$Builder();
        // Only the bits set here are copied to the new message, but all five values are copied
        // whatever their bits. For example, bitField 0b101 gives the message bits 1 and 4.
        Sync$ThrottleParameters parameters = new Sync$ThrottleParameters('\0');
        int fromBits = bitField;
        int toBits = 0;
        if ((fromBits & 1) == 1)
            toBits = 1;
        parameters.minMeasurePayloadSize_ = minMeasurePayloadSize_;
        if ((fromBits & 2) == 2)
            toBits |= 2;
        parameters.targetUtilization_ = targetUtilization_;
        if ((fromBits & 4) == 4)
            toBits |= 4;
        parameters.measureIntervalMax_ = measureIntervalMax_;
        if ((fromBits & 8) == 8)
            toBits |= 8;
        parameters.measureIntervalMin_ = measureIntervalMin_;
        if ((fromBits & 0x10) == 16)
            toBits |= 0x10;
        parameters.observationWindow_ = observationWindow_;
        parameters.bitField = toBits;
        // A newly constructed message is never the shared default instance, so this branch runs.
        // It copies each present field into the new builder and sets its bit, leaving absent
        // fields at zero.
        if (parameters != Sync$ThrottleParameters.getDefaultInstance())
        {
            if (parameters.hasMinMeasurePayloadSize())
            {
                int minMeasurePayloadSize = parameters.getMinMeasurePayloadSize();
                builder.bitField = builder.bitField | 1;
                builder.minMeasurePayloadSize_ = minMeasurePayloadSize;
            }
            if (parameters.hasTargetUtilization())
            {
                double targetUtilization = parameters.getTargetUtilization();
                builder.bitField = builder.bitField | 2;
                builder.targetUtilization_ = targetUtilization;
            }
            if (parameters.hasMeasureIntervalMax())
            {
                double measureIntervalMax = parameters.getMeasureIntervalMax();
                builder.bitField = builder.bitField | 4;
                builder.measureIntervalMax_ = measureIntervalMax;
            }
            if (parameters.hasMeasureIntervalMin())
            {
                double measureIntervalMin = parameters.getMeasureIntervalMin();
                builder.bitField = builder.bitField | 8;
                builder.measureIntervalMin_ = measureIntervalMin;
            }
            if (parameters.hasObservationWindow())
            {
                double observationWindow = parameters.getObservationWindow();
                builder.bitField = builder.bitField | 0x10;
                builder.observationWindow_ = observationWindow;
            }
        }
        return builder;
    }

    /**
     * Presence bits in the same layout as Sync$ThrottleParameters.bitField: 1 for
     * minMeasurePayloadSize_ up to 0x10 for observationWindow_.
     */
    private int bitField;
    private int minMeasurePayloadSize_;
    private double observationWindow_;
    private double measureIntervalMin_;
    private double measureIntervalMax_;
    private double targetUtilization_;

}
