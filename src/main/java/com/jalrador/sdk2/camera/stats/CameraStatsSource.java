/*
 * Declares a source of camera statistics that can be started, paused and reset, and read at any
 * time as an immutable snapshot holding one average rotation value that is compared by value.
 */
package com.jalrador.sdk2.camera.stats;

public interface CameraStatsSource {
    void start();

    CameraStats getStats();

    void pause();

    void reset();

    final class CameraStats {

        public final double averageRotation;

        public CameraStats(double averageRotation) {
            this.averageRotation = averageRotation;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof CameraStats)) {
                return false;
            } else {
                CameraStats other = (CameraStats) obj;
                // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike
                // ==, which keeps equals consistent with Double.hashCode below.
                return Double.compare(this.averageRotation, other.averageRotation) == 0;
            }
        }

        @Override
        public final int hashCode() {
            return Double.hashCode(this.averageRotation);
        }

        @Override
        public final String toString() {
            return "CameraStats(averageRotation=" + this.averageRotation + ")";
        }
    }
}
