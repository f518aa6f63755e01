/*
 * Runs MediaImageFrame over YUV_420_888 images under Robolectric's native graphics, with
 * YuvImage.compressToJpeg served by ShadowYuvJpeg. A rotation of 90 swaps width and height, and
 * the colour the Y, U and V bytes encode survives within JPEG's loss. getBitmap hands back one
 * cached bitmap.
 */
package com.jalrador.sdk2.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.Image;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A camera frame (a YUV image from a stand-in for the camera) turned into the upright bitmap the
 * capture screens save and upload. Only the native JPEG encoder is stood in (ShadowYuvJpeg).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowYuvJpeg.class)
public class MediaImageFrameTest {

    /** Stand-in for the camera's YUV_420_888 image: separate Y, U and V planes. */
    private static final class YuvFrame extends Image {
        private final int width;
        private final int height;
        private final Plane[] planes;

        YuvFrame(int width, int height, byte y, byte u, byte v) {
            this.width = width;
            this.height = height;
            // Chroma planes are a quarter of the luma size, with half-width rows and a pixel
            // stride of 1, so U and V sit in separate planes rather than interleaved.
            this.planes = new Plane[] {
                plane(width * height, width, 1, y),
                plane(width * height / 4, width / 2, 1, u),
                plane(width * height / 4, width / 2, 1, v),
            };
        }

        private static Plane plane(int size, int rowStride, int pixelStride, byte value) {
            ByteBuffer buffer = ByteBuffer.allocate(size);
            // Every byte of a plane gets the same value, so the whole frame is one flat colour and
            // any pixel can be checked.
            for (int i = 0; i < size; i++) buffer.put(i, value);
            return new Plane() {
                @Override public int getRowStride() { return rowStride; }
                @Override public int getPixelStride() { return pixelStride; }
                @Override public ByteBuffer getBuffer() { return buffer; }
            };
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return planes; }
        @Override public void close() { }
    }

    @Test
    public void aCameraFrameBecomesARotatedBitmapOfItsPixels() {
        // With the coefficients in ShadowYuvJpeg, Y 120, U 100 and V 200 give about red 221, green
        // 78 and blue 70, which the bounds below allow for.
        Image image = new YuvFrame(64, 48, (byte) 120, (byte) 100, (byte) 200);
        MediaImageFrame frame = new MediaImageFrame(image, 90);

        Bitmap bitmap = frame.getBitmap();

        assertNotNull(bitmap);
        assertEquals(48, bitmap.getWidth());
        assertEquals(64, bitmap.getHeight());
        // The centre of the rotated 48 by 64 bitmap.
        int pixel = bitmap.getPixel(24, 32);
        assertTrue("red frame stays red: " + Integer.toHexString(pixel), Color.red(pixel) > 180
                && Color.green(pixel) < 120 && Color.blue(pixel) < 120);
        // A second call returns the same object, so the bitmap is built once per frame.
        assertSame(bitmap, frame.getBitmap());
    }

    @Test
    public void uprightFrameKeepsItsSizeAndColour() {
        // U and V of 128 carry no colour, so every channel should come out near the luma value of
        // 16.
        Bitmap bitmap = new MediaImageFrame(new YuvFrame(32, 16, (byte) 16, (byte) 128, (byte) 128), 0)
                .getBitmap();

        assertEquals(32, bitmap.getWidth());
        assertEquals(16, bitmap.getHeight());
        int pixel = bitmap.getPixel(16, 8);
        assertTrue("black frame stays dark: " + Integer.toHexString(pixel), Color.red(pixel) < 40);
    }
}
