package com.jalrador.sdk2.inquiry.webrtc.optional.module.loading

/** The loading overlay a step shows while it waits on the camera or the network. */
class LoadingIndicator {
    var isShowing: Boolean = false
        private set

    fun show() {
        isShowing = true
    }

    fun hide() {
        isShowing = false
    }

    fun dismiss() = hide()

    // No WebRTC session runs in this build (its module isn't in it): never connected, nothing
    // pending, so a video step falls back to an upload.
    fun isConnected(): Boolean = false

    fun hasPendingConnection(): Boolean = false

    fun shouldRetryWebRtc(): Boolean = true
}
