/*
 * Invoked as a plain function, launches the shared defaultLauncher with a photo-picker request
 * limited to images.
 */
package com.jalrador.sdk2.inquiry.launchers

import androidx.activity.result.PickVisualMediaRequest

internal class LaunchDefaultContract(private val launchers: Launchers) : (() -> Unit) {
    override fun invoke() {
        launchers.defaultLauncher.launch(
            PickVisualMediaRequest(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }
}
