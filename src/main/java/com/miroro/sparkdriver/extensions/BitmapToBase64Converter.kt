/*
 * Turns an image into a Base64 string. It loads the bitmap through BitmapUtils, compresses it to
 * bytes, and encodes those bytes without line breaks.
 */
package com.miroro.sparkdriver.extensions

import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64

import com.miroro.sparkdriver.util.BitmapUtils
import com.miroro.sparkdriver.util.Schedulers
import com.miroro.sparkdriver.wrapper.UriWrapper

import io.reactivex.Single

class BitmapToBase64Converter(
    private val bitmapUtils: BitmapUtils,
    private val uriWrapper: UriWrapper,
    private val schedulers: Schedulers
) {

    fun getBitmapFromUri(photoUri: Uri) =
        bitmapUtils.getBitmap(photoUri)

    /**
     * The first observeOn moves bitmap loading onto the io scheduler. The second moves compression
     * and encoding onto computation.
     */
    fun getBase64EncodedBitmap(uri: String): Single<String> {
        return Single.just(uri)
        .observeOn(schedulers.io)
        .flatMap { bitmapUtils.getBitmap(uriWrapper.getUri(uri)) }
        .observeOn(schedulers.computation)
        .flatMap { toBase64(it) }
    }

    /**
     * By default it compresses to JPEG at quality 100 with percentageImageSize 0.8. NO_WRAP keeps
     * the output on one line with no newlines.
     */
    fun toBase64(
        bitmap: Bitmap,
        quality: Int = 100,
        percentageImageSize: Double = 0.8,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    ): Single<String> {
        return bitmapUtils.compressToByteArray(bitmap, quality, percentageImageSize, format)
            .map { Base64.encodeToString(it, Base64.NO_WRAP) }
    }
}
