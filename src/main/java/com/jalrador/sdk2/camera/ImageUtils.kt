/*
 * Converts camera frames for analysis. toImageFrame wraps a CameraX proxy's media image with its
 * rotation, or returns null when that fails. toRotatedBitmap repacks a three-plane YUV image into
 * NV21 bytes, compresses them to JPEG at quality 80, decodes a Bitmap and rotates it, giving null
 * if any step fails.
 */
package com.jalrador.sdk2.camera

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import androidx.camera.core.ImageProxy
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

internal object ImageUtils {

    @SuppressLint("UnsafeOptInUsageError")
    fun toImageFrame(imageProxy: ImageProxy): MediaImageFrame? {
        return try {
            // No media image, or a NullPointerException or IllegalStateException while reading it,
            // gives null instead of a frame.
            val mediaImage = imageProxy.image ?: return null
            val rotationDegrees = imageProxy.imageInfo.rotationDegrees
            MediaImageFrame(
                mediaImage,
                rotationDegrees
            )
        } catch (e: NullPointerException) {
            null
        } catch (e: IllegalStateException) {
            null
        }
    }

    fun toRotatedBitmap(image: Image, rotation: Int): Bitmap? {
        var bitmap: Bitmap? = null
        val width = image.width
        val height = image.height

        val planes = image.planes
            ?: return null

        // For 640x480, pixelCount is 307200 and the array holds 307200 + 153600 = 460800 bytes.
        val pixelCount = image.width * image.height
        // Full-size Y plane followed by the interleaved V/U samples
        val bytes =
            ByteArray(pixelCount / 4 * 2 + pixelCount)

        val uBuffer = planes[1].buffer
        val vBuffer = planes[2].buffer
        val vPos = vBuffer.position()
        val uLim = uBuffer.limit()

        // Shifts V forward a byte and trims U's last byte; if the rest match and V has
        // pixelCount/2 - 2 bytes left, both chroma planes are one interleaved buffer offset by a
        // byte.
        vBuffer.position(vPos + 1)
        uBuffer.limit(uLim - 1)
        val hasSameVU = vBuffer.remaining() == (pixelCount * 2 / 4 - 2) && vBuffer.compareTo(
            uBuffer
        ) == 0

        vBuffer.position(vPos)
        uBuffer.limit(uLim)

        // Copies Y, the first V byte, then all pixelCount/2 - 1 bytes of U, whose interleaving
        // supplies the remaining V,U pairs in NV21 order.
        if (hasSameVU) {
            planes[0].buffer.rewind()
            planes[0].buffer.get(bytes, 0, pixelCount)
            val bb = planes[1].buffer
            planes[2].buffer.get(bytes, pixelCount, 1)
            bb.get(bytes, pixelCount + 1, pixelCount * 2 / 4 - 1)
        } else {
            // Otherwise each plane is copied separately, V from pixelCount and U from pixelCount +
            // 1, both stepping by 2 so V precedes U in each pair.
            ImagePlaneCopier.copyPlane(planes[0], image.width, image.height, bytes, 0, 1)
            ImagePlaneCopier.copyPlane(
                planes[1],
                image.width,
                image.height,
                bytes,
                pixelCount + 1,
                2
            )
            ImagePlaneCopier.copyPlane(
                planes[2],
                image.width,
                image.height,
                bytes,
                pixelCount,
                2
            )
        }

        val byteBuffer = ByteBuffer.wrap(bytes)
        byteBuffer.rewind()
        val b = ByteArray(byteBuffer.limit())
        byteBuffer.get(b, 0, b.size)

        // Any failure here is swallowed and leaves bitmap null.
        try {
            val yuvImage = YuvImage(
                b,
                ImageFormat.NV21,
                width, height, null
            )
            ByteArrayOutputStream().use { outputStream ->
                yuvImage.compressToJpeg(
                    Rect(0, 0, width, height),
                    80,
                    outputStream
                )

                bitmap = BitmapFactory.decodeByteArray(
                    outputStream.toByteArray(),
                    0,
                    outputStream.size()
                )
            }
        } catch (_: Exception) {
        }

        // A null bitmap throws at !! and yields null; createBitmap can return the source itself,
        // as with zero rotation, so the source is recycled only when a new bitmap was made.
        return try {
            val matrix = Matrix()
            matrix.postRotate(rotation.toFloat())
            val rotated =
                Bitmap.createBitmap(bitmap!!, 0, 0, bitmap!!.width, bitmap!!.height, matrix, true)
            if (rotated != bitmap) {
                bitmap!!.recycle()
            }
            rotated
        } catch (e: Exception) {
            null
        }
    }
}
