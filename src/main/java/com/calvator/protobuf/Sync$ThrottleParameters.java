/*
 * Holds five optional throttling values, an int and four doubles, each tied to a bit of bitField
 * that its has method tests. a() writes the present values as fields 1 to 5 after calling
 * getSerializedSize(), which sums their encoded size and caches the total. The static block builds
 * a shared default instance with zero values and no bits set.
 */
package com.calvator.protobuf;

import com.google.protobuf.e;
import com.google.protobuf.g;

import java.io.IOException;

public final class Sync$ThrottleParameters extends g
    implements Sync$ThrottleParametersOrBuilder
{

  // Used by the builder to create a fresh message.
  Sync$ThrottleParameters(char unused) {
    this();
  }
  private Sync$ThrottleParameters() {
    super((byte) 0);
  }
  private Sync$ThrottleParameters(byte unused) {}
  
  private static final Sync$ThrottleParameters defaultInstance;
  public static Sync$ThrottleParameters getDefaultInstance() {
    return defaultInstance;
  }
  
  public final Sync$ThrottleParameters getDefaultInstanceForType() {
    return defaultInstance;
  }

  /**
   * Not private, like the value fields, so the builder's b() assigns them directly.
   */
  int bitField;
  int minMeasurePayloadSize_;
  double targetUtilization_;
  double measureIntervalMax_;
  double measureIntervalMin_;
  double observationWindow_;
  private byte memoizedIsInitialized = -1;
  /**
   * -1 until getSerializedSize() first runs; afterwards the cached total.
   */
  private int memoizedSerializedSize = -1;
  
  public final boolean hasMinMeasurePayloadSize() { return (bitField & 1) == 1; }
  public final int getMinMeasurePayloadSize() { return minMeasurePayloadSize_; }
  
  public final boolean hasTargetUtilization() { return (bitField & 2) == 2; }
  public final double getTargetUtilization() { return targetUtilization_; }
  
  public final boolean hasMeasureIntervalMax() { return (bitField & 4) == 4; }
  public final double getMeasureIntervalMax() { return measureIntervalMax_; }
  
  public final boolean hasMeasureIntervalMin() { return (bitField & 8) == 8; }
  public final double getMeasureIntervalMin() { return measureIntervalMin_; }
  
  public final boolean hasObservationWindow() { return (bitField & 0x10) == 16; }
  public final double getObservationWindow() { return observationWindow_; }

  @Override
  public final void a(e output) throws IOException {
    // The returned size is discarded; the call fills memoizedSerializedSize before the writes.
    getSerializedSize();
    if ((bitField & 1) == 1) {
      output.a(1, minMeasurePayloadSize_);
    }
    if ((bitField & 2) == 2) {
      output.a(2, targetUtilization_);
    }
    if ((bitField & 4) == 4) {
      output.a(3, measureIntervalMax_);
    }
    if ((bitField & 8) == 8) {
      output.a(4, measureIntervalMin_);
    }
    if ((bitField & 0x10) == 16) {
      output.a(5, observationWindow_);
    }
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size == -1) {
      size = 0;
      if ((bitField & 1) == 1) {
        // Only the int field's size depends on its value. Each double adds an amount computed from
        // its field number alone, for example e.b(2) for targetUtilization_.
        size += e.c(1, minMeasurePayloadSize_);
      }
      if ((bitField & 2) == 2) {
        size += e.b(2);
      }
      if ((bitField & 4) == 4) {
        size += e.b(3);
      }
      if ((bitField & 8) == 8) {
        size += e.b(4);
      }
      if ((bitField & 0x10) == 16) {
        size += e.b(5);
      }
      memoizedSerializedSize = size;
    }
    return size;
  }
  
  static {
    // The byte constructor uses the implicit superclass constructor rather than super((byte) 0).
    // bitField stays 0, so every has method returns false on the default instance.
    defaultInstance = new Sync$ThrottleParameters((byte) 0);
    defaultInstance.minMeasurePayloadSize_ = 0;
    defaultInstance.targetUtilization_ = 0.0;
    defaultInstance.measureIntervalMax_ = 0.0;
    defaultInstance.measureIntervalMin_ = 0.0;
    defaultInstance.observationWindow_ = 0.0;
  }
}
