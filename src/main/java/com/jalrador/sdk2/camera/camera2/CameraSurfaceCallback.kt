/*
 * Sets the preview view's aspect and buffer size from the chosen camera size when the surface is
 * created, then starts camera initialization. When the surface is destroyed, it tears the camera
 * down. The manager's surfaceReady flag follows the surface's lifetime.
 */
package com.jalrador.sdk2.camera.camera2

import android.view.SurfaceHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CameraSurfaceCallback(private val manager: Camera2Manager) : SurfaceHolder.Callback {
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

    override fun surfaceCreated(holder: SurfaceHolder) {
        manager.surfaceReady = true
        with(manager.previewView) {
            val w: Int
            val h: Int
            with(manager.cameraChoice.size) {
                w = width
                h = height
            }

            when (manager.sensorOrientation) {
                90, 270 -> {
                    // When the sensor is rotated 90 or 270 degrees, width and height are swapped
                    // so the aspect fits the upright view, so 1920x1080 gives a 1080:1920 aspect.
                    aspectWidth = h
                    aspectHeight = w
                }
                else -> {
                    aspectWidth = w
                    aspectHeight = h
                }
            }
            this.holder.setFixedSize(w, h)
            requestLayout()
            // Initialization is posted to the view's queue after the layout request and then
            // launched in the manager's scope.
            post { manager.scope.launch { manager.initializeCameraAndSetState() } }
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        manager.apply {
            surfaceReady = false
            scope.launch { withContext(Dispatchers.Default) { destroy() } }
        }
    }
}
