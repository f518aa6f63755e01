/*
 * Callback taking a list of any element type plus camera properties; it discards both.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.jalrador.sdk2.camera.CameraProperties

object NoOpListCallback : (List<*>, CameraProperties) -> Unit {
    override fun invoke(images: List<*>, cameraProperties: CameraProperties) {}
}
