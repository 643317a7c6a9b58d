package com.calvator.protobuf;

public interface GetUpdatesCallerInfo$GetUpdatesCallerInfoOrBuilder {
}
