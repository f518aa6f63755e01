/*
 * Records through the runner's camera controller and reports the result to the TakePhoto event's
 * callbacks.
 */
package com.jalrador.sdk2.inquiry.selfie

internal class TakePhotoCoroutine(
    private val runner: CameraScreenRunner,
    private val event: SelfieRecordScreen.TakePhoto,
) {
    suspend fun run() {
        val result = runner.cameraController.recordVideo()
        (event as SelfieRecordScreen.TakePhoto.Capture).run {
            result.onSuccess { file ->
                onSuccess(file.absolutePath)
            }
            result.onFailure { e ->
                onError(e)
            }
        }
    }
}
