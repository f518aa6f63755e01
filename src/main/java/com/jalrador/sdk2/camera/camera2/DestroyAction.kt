/*
 * Tears down a Camera2Manager once. It first publishes Destroyed, so repeat calls return early and
 * StateCollector can replace the manager. It then detaches the surface callback and waits up to
 * two seconds on closedCondition. Finally it releases the recorder surface and MediaRecorder,
 * deletes the output file, and closes the image reader, session scope, device and manager scope.
 */
package com.jalrador.sdk2.camera.camera2

import kotlinx.coroutines.cancel

class DestroyAction(
    private val manager: Camera2Manager,
) {
    fun run() {
        if (manager.mutableState.value == Camera2Manager.State.Destroyed) return
        manager.mutableState.value = Camera2Manager.State.Destroyed
        manager.previewView.holder.removeCallback(manager.surfaceCallback)
        // The wait is capped, so teardown goes on even if the condition is never opened.
        manager.closedCondition.block(2_000L)
        val recorder = manager.videoRecorder
        try {
            val surface = recorder.inputSurface ?: recorder.mediaRecorder.surface
            surface.release()
        } catch (_: RuntimeException) {
        }
        try {
            recorder.mediaRecorder.stop()
        } catch (_: RuntimeException) {
        } finally {
            // Release and file deletion run even if stop throws.
            recorder.mediaRecorder.release()
            recorder.outputFile.delete()
        }
        manager.imageReader.close()
        manager.session?.scope?.cancel()
        manager.session = null
        manager.cameraDevice?.close()
        manager.cameraDevice = null
        manager.statsCollector.pause()
        manager.scope.cancel()
    }
}
