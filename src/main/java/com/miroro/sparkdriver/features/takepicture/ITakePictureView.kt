package com.miroro.sparkdriver.features.takepicture

import java.io.File

/**
 * The screen that takes a picture with the device's camera into the given file.
 */
interface ITakePictureView {
    fun launchCamera(file: File)
}
