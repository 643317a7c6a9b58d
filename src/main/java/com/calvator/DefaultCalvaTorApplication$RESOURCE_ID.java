package com.calvator;

/**
 * Lowercased constant names must match Android resource type names, e.g. DRAWABLE gives
 * "drawable".
 */
public enum DefaultCalvaTorApplication$RESOURCE_ID {
    DRAWABLE,
    MENU,
    STRING,
    STYLE,
    XML;
}
