/*
 * Mutable holder for one row of the upgrade list: key, title, summary, state and flags, plus the
 * SettingsUpgrade it belongs to.
 */
package com.h.calvator.lite.settings;

final class SettingItem
{
    public int flags;
    public CharSequence key;
    public int state;
    public CharSequence summary;
    public CharSequence title;
    
    final SettingsUpgrade owner;
    
    public SettingItem(SettingsUpgrade upgrade, CharSequence key)
    {
        owner = upgrade;
        this.key = key;
    }
}
