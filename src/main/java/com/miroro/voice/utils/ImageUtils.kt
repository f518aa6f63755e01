/*
 * Stand-alone image helpers with no shared state: they correct EXIF rotation, move between Uri,
 * Bitmap, file and byte forms, pull JPEG bytes out of a CameraX frame, and pack pixels into a
 * float buffer. Only uriToBitmap reaches outside the object, reporting IO failures through
 * Converse.crashReportUseCase on a background coroutine.
 */
package com.miroro.voice.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import androidx.camera.core.ImageProxy
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.miroro.voice.Converse

object ImageUtils {
    @Suppress("MagicNumber")
    fun fixRotation(bitmap: Bitmap, uri: Uri): Bitmap {
        // A missing orientation tag reads as ORIENTATION_UNDEFINED. That case, like the flipped or
        // transposed orientations, returns the bitmap unchanged.
        val ei = ExifInterface(uri.path.toString())
        val orientation = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED
        )

        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> bitmap.rotateImage(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> bitmap.rotateImage(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> bitmap.rotateImage(270f)
            else -> bitmap
        }
    }

    fun Bitmap.rotateImage(angle: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(angle) }
        // Returns a new filtered bitmap. For 90 or 270 degrees its width and height come out
        // swapped, e.g. 400x300 becomes 300x400.
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }

    /**
     * Null when the context is null or no stream opens. use closes the stream after reading.
     */
    fun getByteArrayFromUri(uri: Uri, context: Context?) = context?.contentResolver
        ?.openInputStream(uri)?.use { it.readBytes() }

    fun getByteArrayFromBitmap(bitmap: Bitmap?): ByteArray {
        val bos = ByteArrayOutputStream()
        // A null bitmap writes nothing, so an empty array comes back.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        return bos.toByteArray()
    }

    fun createUriFromFile(context: Context?, fileName: String, directoryName: String): Uri? {
        var uri: Uri? = null

        context?.let {
            // Looks only at filesDir/directoryName/fileName, and leaves uri null if that file does
            // not exist.
            val subDirectory = File(context.filesDir, directoryName)
            val myFile = File(subDirectory, fileName)
            if (myFile.exists()) {
                uri = Uri.fromFile(myFile)
            }
        }

        return uri
    }

    fun uriToBitmap(
        uri: Uri,
        context: Context,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = try {
        val inputStream = context.contentResolver.openInputStream(uri)
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream?.close()
        bitmap
    } catch (e: IOException) {
        CoroutineScope(dispatcher).launch {
            Converse.crashReportUseCase.sendCrashReport(context, e)
        }
        null
    }

    /**
     * Everything after the last slash is kept. For example "images/a.jpg" gives "a.jpg", "a/b/c"
     * gives "c", and "a/" or "abc" give "".
     */
    fun getFileNameFromUriPath(uriPath: String): String {
        val index = uriPath.lastIndexOf('/')
        return if (index != -1 && index < uriPath.length - 1) {
            uriPath.substring(index + 1)
        } else {
            ""
        }
    }

    fun jpegImageProxyToByteArray(image: ImageProxy): ByteArray {
        if (image.format != ImageFormat.JPEG) {
            throw IllegalArgumentException("Incorrect image format of the input image proxy: ${image.format}")
        }

        // Only plane 0 is read. rewind resets the position so the full capacity is copied even if
        // the buffer was read before.
        val buffer = image.planes[0].buffer
        val bytes = ByteArray(buffer.capacity())
        buffer.rewind()
        buffer[bytes]
        return bytes
    }

    fun convertNsfwBitmapToByteBuffer(bitmapIn: Bitmap, width: Int, height: Int): ByteBuffer {
        val bytesPerChannel = 4
        val inputChannels = 3
        val batchSize = 1
        // Three float channels per pixel at four bytes each, so a 2x2 bitmap needs 1*2*2*4*3 = 48
        // bytes.
        val inputBuffer: ByteBuffer =
            ByteBuffer.allocateDirect(batchSize * width * height * bytesPerChannel * inputChannels)
        inputBuffer.order(ByteOrder.nativeOrder())
        inputBuffer.rewind()

        val mean = 0.0f
        val std = 255.0f
        // Pixels are written row by row, left to right, as R, G, B, with alpha dropped. With mean
        // 0 and std 255, a channel of 255 gives 1.0 and 51 gives 0.2. The buffer is returned with
        // its position at the end.
        for (i in 0 until height) {
            for (j in 0 until width) {
                val pixelValue = bitmapIn.getPixel(j, i)
                inputBuffer.putFloat((Color.red(pixelValue) - mean) / std)
                inputBuffer.putFloat((Color.green(pixelValue) - mean) / std)
                inputBuffer.putFloat((Color.blue(pixelValue) - mean) / std)
            }
        }
        return inputBuffer
    }
}
