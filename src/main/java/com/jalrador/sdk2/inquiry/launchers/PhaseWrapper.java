/*
 * Holds a value tagged with an int kind; toString renders it according to that kind.
 */
package com.jalrador.sdk2.inquiry.launchers;

import androidx.camera.camera2.internal.W;

public final class PhaseWrapper {
    public final int kind;
    public final Object value;

    public PhaseWrapper(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    // Only kind 1 wraps a phase name.
    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                // Kind 1 casts the value to String, so any other value type under kind 1 throws
                // ClassCastException.
                return W.a(new StringBuilder("Phase('"), (String) this.value, "')");
            default:
                return super.toString();
        }
    }
}
