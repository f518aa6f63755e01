/*
 * Immutable pair of an arbitrary value and the ScreenStyle stored as listener.
 */
package com.jalrador.sdk2.inquiry.shared.ui;

public final class ValueHolder {
    public final Object value;
    public final ScreenStyle listener;

    public ValueHolder(Object value, ScreenStyle listener) {
        this.value = value;
        this.listener = listener;
    }
}
