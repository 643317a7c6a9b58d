/*
 * Change hook for the HTTP client list. It makes GenericHttpClient reset its client type and
 * always returns true.
 */
package com.app.calvator.settings;

import com.h.calvator.util.GenericHttpClient;

final class HttpClientChangeListener implements AbstractSetting.OnPreferenceChangedListener {

    final AbstractSettingsAdvanced advanced;

    HttpClientChangeListener(AbstractSettingsAdvanced advanced) {
        this.advanced = advanced;
    }

    @Override
    public boolean onPreferenceChanged() {
        GenericHttpClient.resetClientType();
		return true;
    }

}
