/*
 * Collects the twelve PasswordSpecificsData fields, each with a presence bit in bitField running
 * from 0x1 for field 1 to 0x800 for field 12. parseFields fills the fields from encoded input, and
 * for a repeated tag the last value read wins. b copies the builder by building a partial message
 * and merging its set fields into a new builder. String fields are held as Object, so they keep
 * whatever parseFields stored until the copy in b passes them through the message getters.
 */
package com.calvator.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.o;

public final class Passwords$PasswordSpecificsData$Builder extends
      com.google.protobuf.h
      implements Passwords$PasswordSpecificsDataOrBuilder {
    /**
     * Private, so new builders are created only by code inside this class, such as b.
     */
    private Passwords$PasswordSpecificsData$Builder() {}

    @Override
    public final com.google.protobuf.h b() {
      final Passwords$PasswordSpecificsData$Builder builder = new Passwords$PasswordSpecificsData$Builder();
      // Build a partial copy of this builder's state...
      final Passwords$PasswordSpecificsData result = new Passwords$PasswordSpecificsData('\0');
      int from_bitField = bitField;
      int to_bitField = 0;
      // Only the twelve known bits carry over, but every value is copied whether or not its bit is
      // set. For example, a builder with only bitField 0x2 set yields a partial message with
      // bitField 0x2, and the other eleven values are copied as they stand, defaults for untouched
      // ones.
      if ((from_bitField & 0x00000001) == 0x00000001) {
        to_bitField |= 0x00000001;
      }
      result.scheme = scheme;
      if ((from_bitField & 0x00000002) == 0x00000002) {
        to_bitField |= 0x00000002;
      }
      result.signonRealm = signonRealm;
      if ((from_bitField & 0x00000004) == 0x00000004) {
        to_bitField |= 0x00000004;
      }
      result.origin = origin;
      if ((from_bitField & 0x00000008) == 0x00000008) {
        to_bitField |= 0x00000008;
      }
      result.action = action;
      if ((from_bitField & 0x00000010) == 0x00000010) {
        to_bitField |= 0x00000010;
      }
      result.usernameElement = usernameElement;
      if ((from_bitField & 0x00000020) == 0x00000020) {
        to_bitField |= 0x00000020;
      }
      result.usernameValue = usernameValue;
      if ((from_bitField & 0x00000040) == 0x00000040) {
        to_bitField |= 0x00000040;
      }
      result.passwordElement = passwordElement;
      if ((from_bitField & 0x00000080) == 0x00000080) {
        to_bitField |= 0x00000080;
      }
      result.passwordValue = passwordValue;
      if ((from_bitField & 0x00000100) == 0x00000100) {
        to_bitField |= 0x00000100;
      }
      result.sslValid = sslValid;
      if ((from_bitField & 0x00000200) == 0x00000200) {
        to_bitField |= 0x00000200;
      }
      result.preferred = preferred;
      if ((from_bitField & 0x00000400) == 0x00000400) {
        to_bitField |= 0x00000400;
      }
      result.dateCreated = dateCreated;
      if ((from_bitField & 0x00000800) == 0x00000800) {
        to_bitField |= 0x00000800;
      }
      result.blacklisted = blacklisted;
      result.bitField = to_bitField;

      // ...and merge it into the new builder.
      if (result != Passwords$PasswordSpecificsData.getDefaultInstance()) {
        // Only fields whose bit is set in result are copied. An unset field keeps the new
        // builder's initial value: 0, an empty string or false.
        if (result.hasScheme()) {
          int otherScheme = result.getScheme();
          builder.bitField |= 0x00000001;
          builder.scheme = otherScheme;
        }
        if (result.hasSignonRealm()) {
          // getSignonRealm returns a String whichever form result stored, so the new builder's
          // field ends up holding text.
          String otherSignonRealm = result.getSignonRealm();
          // A null throws before this field's bit is set, but the fields already copied above stay
          // in the new builder.
          if (otherSignonRealm == null) {
            throw new NullPointerException();
          }
          builder.bitField |= 0x00000002;
          builder.signonRealm = otherSignonRealm;
        }
        if (result.hasOrigin()) {
          String otherOrigin = result.getOrigin();
          if (otherOrigin == null) {
            throw new NullPointerException();
          }
          builder.bitField |= 0x00000004;
          builder.origin = otherOrigin;
        }
        if (result.hasAction()) {
          String otherAction = result.getAction();
          if (otherAction == null) {
            throw new NullPointerException();
          }
          builder.bitField |= 0x00000008;
          builder.action = otherAction;
        }
        if (result.hasUsernameElement()) {
          String otherUsernameElement = result.getUsernameElement();
          if (otherUsernameElement == null) {
            throw new NullPointerException();
          }
          builder.bitField |= 0x00000010;
          builder.usernameElement = otherUsernameElement;
        }
        if (result.hasUsernameValue()) {
          String otherUsernameValue = result.getUsernameValue();
          if (otherUsernameValue == null) {
            throw new NullPointerException();
          }
          builder.bitField |= 0x00000020;
          builder.usernameValue = otherUsernameValue;
        }
        if (result.hasPasswordElement()) {
          String otherPasswordElement = result.getPasswordElement();
          if (otherPasswordElement == null) {
            throw new NullPointerException();
          }
          builder.bitField |= 0x00000040;
          builder.passwordElement = otherPasswordElement;
        }
        if (result.hasPasswordValue()) {
          String otherPasswordValue = result.getPasswordValue();
          if (otherPasswordValue == null) {
            throw new NullPointerException();
          }
          builder.bitField |= 0x00000080;
          builder.passwordValue = otherPasswordValue;
        }
        // Scalar fields need no null check and are copied together with their bit.
        if (result.hasSslValid()) {
          boolean otherSslValid = result.getSslValid();
          builder.bitField |= 0x00000100;
          builder.sslValid = otherSslValid;
        }
        if (result.hasPreferred()) {
          boolean otherPreferred = result.getPreferred();
          builder.bitField |= 0x00000200;
          builder.preferred = otherPreferred;
        }
        if (result.hasDateCreated()) {
          long otherDateCreated = result.getDateCreated();
          builder.bitField |= 0x00000400;
          builder.dateCreated = otherDateCreated;
        }
        if (result.hasBlacklisted()) {
          boolean otherBlacklisted = result.getBlacklisted();
          builder.bitField |= 0x00000800;
          builder.blacklisted = otherBlacklisted;
        }
      }
      return builder;
    }

    @Override
    public final com.google.protobuf.b a(
        final com.google.protobuf.d input,
        final ExtensionRegistryLite extensionRegistry) {
      // Both overrides share parseFields and return this builder; the registry argument plays no
      // part in this parse.
      return parseFields(input);
    }

    @Override
    public final o b(final com.google.protobuf.d input,final ExtensionRegistryLite extensionRegistry) {
    	return parseFields(input);
    }

    private Passwords$PasswordSpecificsData$Builder parseFields(final com.google.protobuf.d input) {
      // The loop has no exit condition of its own. It returns on tag 0, or when input.b(tag) gives
      // false for an unlisted tag.
      for (int tag = input.a(); true; tag = input.a()) {
        switch (tag) {
          case 0:
            return this;
          default: {
            // On true, the loop reads the next tag.
            if (!input.b(tag)) {
              return this;
            }
            break;
          }
          // A tag is (field << 3) | wire type. Tag 8 is field 1 as type 0, and each later case
          // adds 8 per field. The eight string fields use type 2 (for example 18 = 2 << 3 | 2),
          // and the rest use type 0, up to 96 for field 12.
          case 8: {
            // A repeated tag overwrites the earlier value, so the last one read wins, and the bit
            // simply stays set.
            bitField |= 0x00000001;
            scheme = input.d();
            break;
          }
          case 18: {
            bitField |= 0x00000002;
            // Stored as Object without conversion; getSignonRealm on the built message later turns
            // it into a String.
            signonRealm = input.f();
            break;
          }
          case 26: {
            bitField |= 0x00000004;
            origin = input.f();
            break;
          }
          case 34: {
            bitField |= 0x00000008;
            action = input.f();
            break;
          }
          case 42: {
            bitField |= 0x00000010;
            usernameElement = input.f();
            break;
          }
          case 50: {
            bitField |= 0x00000020;
            usernameValue = input.f();
            break;
          }
          case 58: {
            bitField |= 0x00000040;
            passwordElement = input.f();
            break;
          }
          case 66: {
            bitField |= 0x00000080;
            passwordValue = input.f();
            break;
          }
          case 72: {
            bitField |= 0x00000100;
            sslValid = input.e();
            break;
          }
          case 80: {
            bitField |= 0x00000200;
            preferred = input.e();
            break;
          }
          case 88: {
            bitField |= 0x00000400;
            dateCreated = input.c();
            break;
          }
          case 96: {
            bitField |= 0x00000800;
            blacklisted = input.e();
            break;
          }
        }
      }
    }

    /**
     * Bit n-1 marks field n as set, from 0x1 for scheme to 0x800 for blacklisted.
     */
    private int bitField;

    private int scheme ;

    /**
     * Starts as an empty String, the same value the default instance holds.
     */
    private Object signonRealm = "";

    private Object origin = "";

    private Object action = "";

    private Object usernameElement = "";

    private Object usernameValue = "";

    private Object passwordElement = "";

    private Object passwordValue = "";

    private boolean sslValid ;

    private boolean preferred ;

    private long dateCreated ;

    private boolean blacklisted ;
  }
