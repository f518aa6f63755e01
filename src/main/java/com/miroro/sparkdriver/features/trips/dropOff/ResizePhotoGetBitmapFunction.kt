/*
 * Wraps BitmapUtils.getBitmap as a function from Uri to Single of Bitmap.
 */
package com.miroro.sparkdriver.features.trips.dropOff

import android.graphics.Bitmap
import android.net.Uri
import com.miroro.sparkdriver.util.BitmapUtils
import io.reactivex.Single

private class ResizePhotoGetBitmapFunction(private val bitmapUtils: BitmapUtils) : (Uri) -> Single<Bitmap> {
        override fun invoke(uri: Uri): Single<Bitmap> = bitmapUtils.getBitmap(uri)
    }
