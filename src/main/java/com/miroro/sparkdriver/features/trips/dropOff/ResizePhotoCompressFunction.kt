/*
 * Wraps BitmapUtils.compress as a function from Bitmap to Single of Bitmap.
 */
package com.miroro.sparkdriver.features.trips.dropOff

import android.graphics.Bitmap
import com.miroro.sparkdriver.util.BitmapUtils
import io.reactivex.Single

private class ResizePhotoCompressFunction(private val bitmapUtils: BitmapUtils) : (Bitmap) -> Single<Bitmap> {
    override fun invoke(bitmap: Bitmap): Single<Bitmap> = bitmapUtils.compress(bitmap)
}
