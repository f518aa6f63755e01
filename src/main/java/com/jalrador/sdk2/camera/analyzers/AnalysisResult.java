/*
 * Closed set of result variants a frame analyzer can emit: nothing, classification feedback, a
 * detected barcode, image metadata, a light condition, or a measurement wrapped around an earlier
 * result. Only Empty defines value equality. The other variants keep reference equality from
 * Object, so two separately built results with equal fields are unequal.
 */
package com.jalrador.sdk2.camera.analyzers;

import com.jalrador.sdk2.camera.BarcodeInfo;
import com.jalrador.sdk2.camera.Classification;
import com.jalrador.sdk2.camera.FeedResult;
import com.jalrador.sdk2.camera.ImageIdMetadata;
import com.jalrador.sdk2.camera.ImageLightCondition;

/**
 * Output from a frame analyzer
 */
public abstract class AnalysisResult {
    /**
     * Stateless, with INSTANCE as the shared value; equals accepts any Empty, so extra instances
     * still compare equal.
     */
    public static final class Empty extends AnalysisResult {
        public static final AnalysisResult.Empty INSTANCE = new AnalysisResult.Empty();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AnalysisResult.Empty)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed constant is consistent with equals, since every Empty equals every other.
            return 801215118;
        }

        @Override
        public final String toString() {
            return "Empty";
        }
    }

    public static final class Feedback2 extends AnalysisResult {
        public final Classification feedback;

        public Feedback2(Classification feedback) {
            this.feedback = feedback;
        }
    }

    public static final class Detected extends AnalysisResult {
        public final BarcodeInfo detection;

        public Detected(BarcodeInfo detection) {
            this.detection = detection;
        }
    }

    public static final class Combined extends AnalysisResult {
        public final FeedResult.Detection measurement;
        /**
         * The result this measurement was attached to, which may itself be Combined, forming a
         * chain.
         */
        public final AnalysisResult previous;

        public Combined(FeedResult.Detection measurement, AnalysisResult previous) {
            this.measurement = measurement;
            this.previous = previous;
        }
    }

    public static final class Metrics extends AnalysisResult {
        public final ImageIdMetadata stats;

        public Metrics(ImageIdMetadata stats) {
            this.stats = stats;
        }
    }

    public static final class Exposure extends AnalysisResult {
        public final ImageLightCondition exposure;

        public Exposure(ImageLightCondition exposure) {
            this.exposure = exposure;
        }
    }
}
