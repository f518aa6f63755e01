/*
 * Declares one suspend call that sends a possibly null query to the converse service and yields a
 * Result.
 */
package com.miroro.voice.usecase

import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result
import com.miroro.voice.service.ConverseResponse

internal interface ConverseUseCase {
  suspend fun execute(query: String?): Result<ConverseResponse?, Failure>
}
