package com.h.calvator.util;

public class GraphicsUtils {
}
