/*
 * Value type for camera2 extras: a dynamic range profile constant and a preview stabilization
 * flag, with field-based equality, hashing and string form.
 */
package com.jalrador.sdk2.camera.camera2;

public final class ExtraCameraOptions {
    public final long dynamicRange;
    public final boolean previewStabilization;

    public ExtraCameraOptions() {
        this(0);
    }

    /**
     * Both constructors produce STANDARD dynamic range with stabilization off, so every instance
     * equals every other.
     */
    public ExtraCameraOptions(int flags) {
        dynamicRange = android.hardware.camera2.params.DynamicRangeProfiles.STANDARD;
        previewStabilization = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExtraCameraOptions)) {
            return false;
        }
        ExtraCameraOptions other = (ExtraCameraOptions) o;
        if (dynamicRange != other.dynamicRange) {
            return false;
        }
        return previewStabilization == other.previewStabilization;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination of the two fields, matching the fields compared in
        // equals.
        int result = Long.hashCode(dynamicRange) * 31;
        return result + (previewStabilization ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ExtraCameraOptions(dynamicRange=" + dynamicRange + ", previewStabilization=" + previewStabilization + ")";
    }
}
