package com.calvator.protobuf;

public interface DdeviceInfoSpecifics$DeviceInfoSpecificsOrBuilder
  {
  }
