/*
 * Same shape as the list callback, with the list named videos; invoking it does nothing.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.jalrador.sdk2.camera.CameraProperties

object NoOpSessionCallback : (List<*>, CameraProperties) -> Unit {
    override fun invoke(videos: List<*>, cameraProperties: CameraProperties) {}
}
