/*
 * Declares the single suspend call that fetches the CCM response as either a value or a Failure.
 */
package com.miroro.voice.usecase

import com.miroro.voice.model.CCMResponse
import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result

interface CCMUseCase {
    suspend fun getCCM(): Result<CCMResponse, Failure>
}
