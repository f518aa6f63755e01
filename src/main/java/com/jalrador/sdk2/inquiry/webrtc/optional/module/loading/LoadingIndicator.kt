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
}
