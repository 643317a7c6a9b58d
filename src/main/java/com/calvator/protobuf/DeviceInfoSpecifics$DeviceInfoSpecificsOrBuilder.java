package com.calvator.protobuf;

public interface DeviceInfoSpecifics$DeviceInfoSpecificsOrBuilder
  {
  }
