package com.calvator;

/**
 * name() of the category appears in event debug log lines.
 */
public enum DefaultCalvaTorApplication$ANALYTICS_EVENT_CATEGORY {
    Clicks, Error, Information, Model, Release, Theme, Version;
}
