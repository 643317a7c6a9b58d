package com.h.calvator.util;

public enum Encryptor$Mode {
    CBC
}
