package com.jalrador.sdk2.inquiry.internal.ui;

import com.squareup.workflow1.ui.Compatible;

public final class UiEvent implements Compatible {
    public final Object payload;
    public final boolean isEnabled;
    public final String key;

    /**
     * Parameters come key first, unlike the field order; getCompatibilityKey() exposes only the key.
     */
    public UiEvent(String key, Object payload, boolean isEnabled) {
        this.payload = payload;
        this.isEnabled = isEnabled;
        this.key = key;
    }

    @Override
    public final String getCompatibilityKey() {
        return this.key;
    }
}
