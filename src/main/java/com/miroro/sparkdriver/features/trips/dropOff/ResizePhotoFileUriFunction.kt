/*
 * Wraps FileUtils.getUri as a function from File to Single of Uri.
 */
package com.miroro.sparkdriver.features.trips.dropOff

import android.net.Uri
import com.miroro.sparkdriver.util.FileUtils
import io.reactivex.Single
import java.io.File

private class ResizePhotoFileUriFunction(private val fileUtils: FileUtils) : (File) -> Single<Uri> {
    override fun invoke(file: File): Single<Uri> = fileUtils.getUri(file)
}
