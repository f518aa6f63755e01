package com.jalrador.sdk2.camera.analyzers;

import android.graphics.Rect;
import android.media.Image;
import android.util.Size;

import com.jalrador.sdk2.camera.Frame;
import com.jalrador.sdk2.camera.ImageLightCondition;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.Result;
import kotlin.coroutines.Continuation;

/**
 * Reads plane 0 as 8-bit luma inside the preview rectangle and reports mean, spread and contrast.
 */
public final class BrightnessAnalyzer implements FrameAnalyzer {
    /**
     * Scratch buffer reused for each row. A rectangle wider than 32768 pixels cannot be measured
     * and yields Empty.
     */
    public final byte[] buffer = new byte[32 * 1024];

    public BrightnessAnalyzer() {
        new Size(0, 0);
    }

    @Override
    public final Object analyze(Frame frame, Rect previewBounds,
            Continuation<? super Result<? extends AnalysisResult>> continuation) {
        int width = frame.getImage().getWidth();
        int height = frame.getImage().getHeight();
        Image.Plane[] planes = frame.getImage().getPlanes();
        Image.Plane layer;
        if (planes != null) {
            layer = planes[0];
        } else {
            layer = null;
        }
        if (layer == null) {
            return AnalysisResult.Empty.INSTANCE;
        }
        // With no preview bounds, the whole image is measured.
        Rect previewRect = previewBounds != null ? previewBounds : new Rect(0, 0, width, height);

        ByteBuffer data = layer.getBuffer();
        ImageLightCondition luma = measureLumaIn(width, height, data, previewRect);
        if (luma == null) {
            return AnalysisResult.Empty.INSTANCE;
        }
        return new AnalysisResult.Exposure(luma);
    }

    private ImageLightCondition measureLumaIn(int width, int height, ByteBuffer luma, Rect rect) {
        // A zero-sized image gives no measurement, so analyze returns Empty.
        if (width == 0 || height == 0) {
            return null;
        }
        long[] histogram = new long[256];
        long sum = 0L;
        ((Buffer) luma).rewind();

        // count is the number of pixels measured. For example, a 640x480 rect gives 307200.
        int count = rect.width() * rect.height();
        int rowWidth = rect.width();

        if (rowWidth <= buffer.length) {
            // Count up the distribution
            for (int y = rect.top; y < rect.bottom; y++) {
                ((Buffer) luma).position(y * width + rect.left);
                // Rows are located assuming the plane's row stride equals the image width. Only
                // the columns from rect.left to rect.right are copied.
                luma.get(buffer, 0, rowWidth);
                for (int i = 0; i < rowWidth; i++) {
                    int value = buffer[i] & 0xFF;
                    sum += value;
                    histogram[value] += 1;
                }
            }

            double total = count;
            double mean = sum / total;

            // Count up the standard deviation
            int intMean = (int) mean;
            long squares = 0L;
            for (int y = rect.top; y < rect.bottom; y++) {
                ((Buffer) luma).position(y * width + rect.left);
                luma.get(buffer, 0, rowWidth);
                for (int i = 0; i < rowWidth; i++) {
                    // Deviations are taken from the truncated mean. For example, a mean of 127.6
                    // uses 127.
                    int delta = (buffer[i] & 0xFF) - intMean;
                    squares += (long) (delta * delta);
                }
            }
            // The standard deviation is divided by 128. A spread of 64 levels therefore gives 0.5.
            double std = Math.sqrt((double) squares / (rect.width() * rect.height())) / 128.0;

            // Bound the contrast to 1 to 99 percentile
            double lo = Math.floor(1.0 / 100.0 * total);
            // For example, with 10000 pixels lo is 100 and hi is 9900.
            double hi = Math.floor(99.0 / 100.0 * total);
            long accum = 0L;

            // start becomes the first level where the running count exceeds the lowest 1%. If that
            // never happens, it falls back to 0.
            int start = 0;
            while (true) {
                if (start >= histogram.length) {
                    start = 0;
                    break;
                }
                accum += histogram[start];
                if (accum > lo) {
                    break;
                }
                start += 1;
            }
            // Mirror scan downward from 255. end becomes the first level where the count from the
            // top exceeds the brightest 1% (100 of 10000).
            double upper = total - hi;
            accum = 0L;
            int end = histogram.length - 1;
            while (true) {
                int next = end - 1;
                accum += histogram[end];
                if (accum > upper) {
                    break;
                }
                if (next < 0) {
                    end = 0;
                    break;
                }
                end = next;
            }

            // Mean and contrast are scaled to 0..1 by 255. For example, start 10 and end 240 give
            // contrast 230/255 ≈ 0.90.
            return new ImageLightCondition(
                    mean / 255.0,
                    std,
                    (end - start) / 255.0,
                    count);
        } else {
            // The rect is wider than the scratch buffer, so there is no measurement.
            return null;
        }
    }
}
