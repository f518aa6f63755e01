/*
 * Replaces YuvImage.compressToJpeg in tests. It reads the real image's size and NV21 bytes,
 * converts each pixel to RGB, and lets Bitmap.compress write the JPEG, returning that call's
 * result.
 */
package com.jalrador.sdk2.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.YuvImage;
import java.io.OutputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Test stand-in for the device's native NV21 to JPEG encoder, which Robolectric lacks: it turns the
 * NV21 bytes into pixels and writes them with Bitmap's JPEG encoder.
 */
@Implements(YuvImage.class)
public class ShadowYuvJpeg {
    @RealObject private YuvImage real;

    @Implementation
    protected boolean compressToJpeg(Rect rectangle, int quality, OutputStream stream) {
        int width = real.getWidth();
        int height = real.getHeight();
        byte[] nv21 = real.getYuvData();
        int[] pixels = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                int y = nv21[row * width + column] & 0xff;
                // NV21 puts the full Y plane first, then V and U bytes interleaved at half
                // resolution. A chroma row is width bytes long, so pixel (7, 5) in a 64-wide image
                // reads offset 64 * height + 128 + 6.
                int uv = width * height + (row / 2) * width + (column / 2) * 2;
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                // Full-range BT.601 conversion, as JPEG's YCbCr uses, with U and V already centred
                // on 128.
                int r = clamp(y + 1.402 * v);
                int g = clamp(y - 0.344 * u - 0.714 * v);
                int b = clamp(y + 1.772 * u);
                pixels[row * width + column] = Color.rgb(r, g, b);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }

    /**
     * Rounds, then limits to 0..255, so 300.4 becomes 255 and -3.2 becomes 0.
     */
    private static int clamp(double value) {
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }
}
