/*
 * Holds an NSFW check outcome: a flag on success or an error code.
 */
package com.miroro.voice.utils

import com.miroro.voice.service.ConverseErrorCode

sealed class NsfwResult {

    data class Success(val isNsfw: Boolean) : NsfwResult()

    data class Error(val converseErrorCode: ConverseErrorCode) : NsfwResult()
}
