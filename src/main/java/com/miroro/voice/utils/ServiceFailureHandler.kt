package com.miroro.voice.utils

import com.miroro.voice.network.Failure
import com.miroro.voice.service.ConverseError

/**
 * Turns a failure into the ConverseError reported to the host app.
 */
internal interface ServiceFailureHandler {
    fun getConverseErrorFromFailure(failure: Failure): ConverseError
}
