package com.jalrador.sdk2.inquiry.webrtc.optional.module.loading

/** Whether the optional WebRTC streaming module is in the app; it isn't part of this build. */
object WebRtcModuleLoader {
    @JvmField
    val isModuleAvailable: Lazy<Boolean> = lazy { false }
}
