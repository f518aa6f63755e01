/*
 * Loads, decodes, shrinks and reshapes bitmaps for the app. Content URIs are decoded by
 * ImageDecoder, and URLs and drawable resources go through Glide into callback lambdas. The
 * compress pair first shrinks the bitmap by a fixed fraction per step until its in-memory size is
 * under IMAGE_MAXIMUM_SIZE, then encodes it. The remaining helpers turn a bitmap into a circular
 * drawable or a map marker descriptor. The context given to the constructor is used for decoding
 * URIs and for formatting log sizes, while the Glide and drawable methods use the context passed
 * to each call.
 */
package com.miroro.sparkdriver.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.format.Formatter

import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.miroro.sparkdriver.extensions.ImageSize

import io.reactivex.Single

import java.io.ByteArrayOutputStream

import kotlin.math.max

private const val TAG = "BitmapUtils"
private const val DEFAULT_SCALE = 2
/**
 * Threshold is compared with Bitmap.byteCount, the decoded in-memory size, not with the encoded
 * output length.
 */
const val IMAGE_MAXIMUM_SIZE = 4_194_304
/**
 * Applied to both width and height on each step, so the pixel count drops to 64% per step.
 */
const val IMAGE_SIZE = .8
const val QUALITY = 100

class BitmapUtils(private val context: Context) {

    /**
     * Decoding is deferred until subscription and runs on whatever scheduler the caller subscribes
     * on.
     */
    fun getBitmap(photoUri: Uri) = Single.fromCallable { generateBitmap(photoUri) }

    fun loadBitmap(
        url: String,
        context: Context,
        size: ImageSize? = null,
        onLoadStarted: (() -> Unit)? = null,
        onSuccess: ((Bitmap?) -> Unit)? = null,
        onFailure: (() -> Unit)? = null,
        onClear: (() -> Unit)? = null,
        centerCrop: Boolean = false,
    ) {
        load(centerCrop, Glide.with(context).asBitmap().load(url), size, onLoadStarted, onSuccess, onFailure, onClear)
    }

    fun getBitmap(url: String, context: Context): Bitmap {
        // submit().get() blocks the calling thread until Glide finishes the load, and rethrows a
        // load failure as an exception.
        return Glide.with(context).asBitmap().load(url).submit().get()
    }

    fun loadBitmap(
        res: Int,
        context: Context,
        size: ImageSize? = null,
        onLoadStarted: (() -> Unit)? = null,
        onSuccess: ((Bitmap?) -> Unit)? = null,
        onFailure: (() -> Unit)? = null,
        onClear: (() -> Unit)? = null,
        centerCrop: Boolean = false,
    ) {
        val requestBuilder = Glide.with(context).asBitmap().load(res)
        load(centerCrop, requestBuilder, size, onLoadStarted, onSuccess, onFailure, onClear)
    }

    /**
     * ImageDecoder.decodeBitmap needs API 28; the lambda configures the decoder before decoding
     * starts.
     */
    private fun generateBitmap(photoUri: Uri): Bitmap {
        // Software-allocated, mutable bitmap
        return ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, photoUri)) { decoder, _, _ ->
            decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
            decoder.isMutableRequired = true
        }
    }

    private fun load(
        centerCrop: Boolean,
        requestBuilder: RequestBuilder<Bitmap>,
        size: ImageSize?,
        onLoadStarted: (() -> Unit)?,
        onSuccess: ((Bitmap?) -> Unit)?,
        onFailure: (() -> Unit)?,
        onClear: (() -> Unit)?,
    ) {
        // Crop is applied before override, so with both set the image is center-cropped to exactly
        // size.width by size.height.
        val request = if (centerCrop) requestBuilder.centerCrop() else requestBuilder
        val originalSize = if (size != null) request.override(size.width, size.height) else request

        originalSize.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(additionalImageBitmap: Bitmap, transition: Transition<in Bitmap>?) {
                // The bitmap is owned by Glide, so a caller that keeps it must stop using it once
                // onClear fires.
                onSuccess?.invoke(additionalImageBitmap)
            }

            // Glide calls this when the target is cleared or the request is cancelled.
            override fun onLoadCleared(placeholder: Drawable?) {
                onClear?.invoke()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                onFailure?.invoke()
            }

            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                onLoadStarted?.invoke()
            }
        })
    }

    private fun optimizedCompress(
        bitmap: Bitmap,
        quality: Int,
        percentageImageSize: Double,
        compressFormat: Bitmap.CompressFormat,
    ): ByteArray {
        // Each element is the previous bitmap scaled down, and the sequence stops at the first one
        // under the limit, which last() returns. For example, a 2000x1500 ARGB_8888 bitmap
        // (12,000,000 bytes) becomes 1600x1200, then 1280x960, then 1024x768 (3,145,728 bytes),
        // which ends it.
        val optimizedBitmap = generateSequence(bitmap) {
            val sizeInBytes = it.byteCount
            LogMessagesUtil.printLog(TAG, "Stream length (bytes): ${Formatter.formatShortFileSize(context, sizeInBytes.toLong())}")

            return@generateSequence if (sizeInBytes >= IMAGE_MAXIMUM_SIZE) {
                val newImageSizeHeight = (it.height * percentageImageSize).toInt()
                val newImageSizeWidth = (it.width * percentageImageSize).toInt()

                val resizedBitmap: Bitmap = Bitmap.createScaledBitmap(it, newImageSizeWidth, newImageSizeHeight, true)
                LogMessagesUtil.printLog(TAG, "Resolution: ${resizedBitmap.width} x ${resizedBitmap.height}")
                resizedBitmap
            } else {
                null
            }
        }.last()

        // The output stream holds the whole encoded image in memory, and compress writes quality
        // (0 to 100) into the encoder.
        return ByteArrayOutputStream().let {
            optimizedBitmap.compress(compressFormat, quality, it)
            it.toByteArray()
        }
    }

    fun compress(
        bitmap: Bitmap,
        quality: Int = QUALITY,
        percentageImageSize: Double = IMAGE_SIZE,
        compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    ): Single<Bitmap> {
        // Round-trips through the encoder, so the returned bitmap carries any JPEG loss even at
        // quality 100.
        return compressToByteArray(bitmap, quality, percentageImageSize, compressFormat).map { BitmapFactory.decodeByteArray(it, 0, it.size) }
    }

    fun compressToByteArray(
        bitmap: Bitmap,
        quality: Int = QUALITY,
        percentageImageSize: Double = IMAGE_SIZE,
        compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    ): Single<ByteArray> {
        return Single.fromCallable { optimizedCompress(bitmap, quality, percentageImageSize, compressFormat) }
    }

    fun createRoundedImage(context: Context, storeIconView: Bitmap): RoundedBitmapDrawable {
        return RoundedBitmapDrawableFactory.create(context.resources, storeIconView).apply {
            // Make circular: radius from the smaller bitmap side, shader applied
            isCircular = true

            // For a 120x80 bitmap this sets 60f.
            cornerRadius = max(storeIconView.width, storeIconView.height) / 2f
        }
    }

    fun scaleBitmap(bitmap: Bitmap?, scaled: Boolean, scale: Int = DEFAULT_SCALE): BitmapDescriptor {
        if (bitmap == null) {
            // A null bitmap fails immediately instead of producing a descriptor.
            throw Throwable("Bitmap is null")
        }
        if (scaled) {

            // With the default scale of 2, a 48x32 bitmap becomes 96x64 with filtering.
            val newHeight = scale * bitmap.height
            val newWidth = scale * bitmap.width
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
            return BitmapDescriptorFactory.fromBitmap(scaledBitmap)
        }
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
