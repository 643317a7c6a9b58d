/*
 * Empty interface implemented by both PasswordSpecificsData and its builder.
 */
package com.calvator.protobuf;

public interface Passwords$PasswordSpecificsDataOrBuilder {
  }
