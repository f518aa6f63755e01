package com.jalrador.sdk2.inquiry.shared.external_inquiry_controller

import com.jalrador.sdk2.inquiry.inline_inquiry.ScreenState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The host's hold on an inquiry shown inside its own screen (external): the navigation state the
 * inquiry publishes, and the host's requests to cancel it.
 */
class ExternalInquiryController(private val external: Boolean = false) {
    private val screenState = MutableStateFlow(ScreenState(true, true, true))

    val cancelRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun isExternal(): Boolean = external

    fun screenStateFlow(): MutableStateFlow<ScreenState> = screenState
}
