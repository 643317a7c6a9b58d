/*
 * Empty interface implemented by both the message class and its builder.
 */
package com.calvator.protobuf;

public interface SearchEngine$SearchEngineSpecificsOrBuilder {}
