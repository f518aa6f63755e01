/*
 * Acts as a no-argument callback that starts TakePhotoCoroutine for the given TakePhoto event on
 * the given lifecycle scope.
 */
package com.jalrador.sdk2.inquiry.selfie

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LaunchTakePhotoAction(
    private val scope: LifecycleCoroutineScope,
    private val runner: CameraScreenRunner,
    private val event: SelfieRecordScreen.TakePhoto
) : () -> Unit {
    override fun invoke() {
        // Dispatchers.Main keeps the recording work on the main thread. The job belongs to the
        // lifecycle scope, so it is cancelled when that lifecycle is destroyed.
        scope.launch(Dispatchers.Main) {
            TakePhotoCoroutine(runner, event).run()
        }
    }
}
