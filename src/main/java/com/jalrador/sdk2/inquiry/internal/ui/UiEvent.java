package com.jalrador.sdk2.inquiry.internal.ui;

import com.squareup.workflow1.ui.j;

public final class UiEvent implements j {
    public final Object payload;
    public final boolean isEnabled;
    public final String key;

    /**
     * Parameters come key first, unlike the field order; c() exposes only the key.
     */
    public UiEvent(String key, Object payload, boolean isEnabled) {
        this.payload = payload;
        this.isEnabled = isEnabled;
        this.key = key;
    }

    @Override // com.squareup.workflow1.ui.j
    public final String c() {
        return this.key;
    }
}
