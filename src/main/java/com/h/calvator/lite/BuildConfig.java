package com.h.calvator.lite;

public final class BuildConfig {
}
