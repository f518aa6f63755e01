package com.jalrador.sdk2.camera.camera2

import android.media.Image

/** Takes the camera's frames; each one comes with its rotation in degrees. */
interface ImageSink {
    fun analyzeImage(image: Image, rotation: Int)
}
