/*
 * Declares one suspend call that sends an assistant request and yields the assistant's response,
 * possibly null, or a failure.
 */
package com.miroro.voice.usecase

import com.miroro.voice.model.sparkyassistant.SparkyAssistantRequest
import com.miroro.voice.model.sparkyassistant.SparkyAssistantResponse
import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result

internal interface SparkyAssistantUseCase {
  suspend fun callSparkyAssistant(
    sparkyAssistantRequest: SparkyAssistantRequest
  ): Result<SparkyAssistantResponse?, Failure>
}
