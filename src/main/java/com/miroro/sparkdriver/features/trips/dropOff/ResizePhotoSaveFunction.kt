/*
 * Wraps FileUtils.saveBitmapToFile as a function from Bitmap to Single of File.
 */
package com.miroro.sparkdriver.features.trips.dropOff

import android.graphics.Bitmap
import com.miroro.sparkdriver.util.FileUtils
import io.reactivex.Single
import java.io.File

private class ResizePhotoSaveFunction(private val fileUtils: FileUtils) : (Bitmap) -> Single<File> {
    override fun invoke(bitmap: Bitmap): Single<File> = fileUtils.saveBitmapToFile(bitmap)
}
