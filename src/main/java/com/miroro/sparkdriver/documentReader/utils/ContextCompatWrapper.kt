/*
 * Looks up the CameraManager system service from the application context, returning null when it
 * is unavailable.
 */
package com.miroro.sparkdriver.documentReader.utils

import android.content.Context
import android.hardware.camera2.CameraManager

import androidx.core.content.ContextCompat.getSystemService

class ContextCompatWrapper(private val context: Context) {
    fun getCameraManager(): CameraManager? =
        getSystemService(context.applicationContext, CameraManager::class.java)
}
