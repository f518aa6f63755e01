/*
 * Copies one plane of an Image into a byte array. It walks each row of the plane's buffer by pixel
 * stride and writes bytes into the output at a fixed step. The pixels per row come from the ratio
 * of image height to plane rows, so subsampled planes copy fewer bytes per row.
 */
package com.jalrador.sdk2.camera;

import android.media.Image;

import java.nio.ByteBuffer;

public final class ImagePlaneCopier {
    public static void copyPlane(Image.Plane plane, int width, int height, byte[] output, int outputOffset, int outputStep) {
        ByteBuffer buffer = plane.getBuffer();
        buffer.rewind();
        int limit = buffer.limit();
        // Adding rowStride - 1 before the division rounds up. A last row shorter than the full
        // stride still counts, since the final row's buffer can end before its padding.
        int paddedLimit = (plane.getRowStride() + limit) - 1;
        int rowStride = plane.getRowStride();
        // number of rows in the plane, counting a partial last row
        int rowCount = paddedLimit / rowStride;
        // An empty buffer gives zero rows, and the method returns without writing anything.
        if (rowCount == 0) {
            return;
        }
        int pixelStride = plane.getPixelStride();
        // With width 640 and height 480, a plane of 480 rows gives 640 / (480 / 480) = 640 bytes
        // per row, and a plane of 240 rows gives 640 / 2 = 320. rowCount must not exceed height,
        // or height / rowCount is 0 and this division throws ArithmeticException.
        int pixelsPerRow = width / (height / rowCount);
        int rowStart = 0;
        for (int row = 0; row < rowCount; row++) {
            int position = rowStart;
            for (int column = 0; column < pixelsPerRow; column++) {
                // The absolute get does not move the buffer's position. Output is written every
                // outputStep bytes from outputOffset, so a step above 1 leaves gaps between bytes,
                // and the array must reach index outputOffset + (rowCount * pixelsPerRow - 1) *
                // outputStep.
                output[outputOffset] = buffer.get(position);
                outputOffset += outputStep;
                position += pixelStride;
            }
            rowStart += rowStride;
        }
    }
}
