package com.h.calvator.util;

public interface GenericMessageHandler$OnPostStringListener {
  }
