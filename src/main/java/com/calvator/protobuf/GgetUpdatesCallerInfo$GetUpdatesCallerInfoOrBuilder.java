package com.calvator.protobuf;

public interface GgetUpdatesCallerInfo$GetUpdatesCallerInfoOrBuilder {
}
