/*
 * Empty interface implemented by both PasswordSpecifics and its builder.
 */
package com.calvator.protobuf;

public interface Passwords$PasswordSpecificsOrBuilder {
}
