/*
 * Turns one image Uri into the file Uri of a stored, compressed JPEG. BitmapUtils first loads the
 * Uri into a Bitmap and compresses it, then FileUtils saves the bitmap and converts the file back
 * to a Uri. Each step is a Single chained by flatMapSingle, so any failing step ends the
 * Observable with an error.
 */
package com.miroro.sparkdriver.util

import android.graphics.Bitmap
import android.net.Uri
import io.reactivex.Observable

class ImageStoringMediator(
    private val bitmapUtils: BitmapUtils,
    private val fileUtils: FileUtils,
    private val schedulers: Schedulers
) {

    fun compressAndStore(uri: Uri): Observable<Uri> =
        Observable
            .just(uri)
            .let { getCompressedBitmap(it) }
            .let { store(it) }

    private fun getCompressedBitmap(source: Observable<Uri>): Observable<Bitmap> =
        source
            .subscribeOn(schedulers.io)
            .flatMapSingle { bitmapUtils.getBitmap(it) }
            .subscribeOn(schedulers.computation)
            .flatMapSingle { bitmapUtils.compress(it) }

    private fun store(source: Observable<Bitmap>): Observable<Uri> =
        source
            .subscribeOn(schedulers.io)
            .flatMapSingle { fileUtils.saveBitmapToFile(it) }
            .flatMapSingle { fileUtils.getUri(it) }
}
