/*
 * Forwards an assistant request to its repository and lets the shared result handler turn the
 * response into a Result. Any throwable raised by the call is also turned into a Result by that
 * handler. The repository is required, while the handler defaults to the one from InternalApiImpl.
 */
package com.miroro.voice.usecase

import com.miroro.voice.api.InternalApiImpl
import com.miroro.voice.model.sparkyassistant.SparkyAssistantRequest
import com.miroro.voice.model.sparkyassistant.SparkyAssistantResponse
import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result
import com.miroro.voice.network.ServiceFailure
import com.miroro.voice.repository.SparkyAssistantRepository
import com.miroro.voice.utils.ConverseResultHandler

import java.util.concurrent.CancellationException

internal class SparkyAssistantUseCaseImpl(
  private val sparkyAssistantRepository: SparkyAssistantRepository,
  private val converseResultHandler: ConverseResultHandler = InternalApiImpl().converseResultHandler
) : SparkyAssistantUseCase {

  override suspend fun callSparkyAssistant(
    request: SparkyAssistantRequest
  ): Result<SparkyAssistantResponse?, Failure> {
    return try {
      val response = sparkyAssistantRepository.callSparkyAssistant(request)
      converseResultHandler.handleResponse(response, "SparkyAssistant response is null")
    } catch (throwable: Throwable) {
      converseResultHandler.handleThrowable(throwable)
    }
  }

  /**
   * Cancellation is rethrown so that coroutine cancellation propagates. Any other throwable is
   * converted by the shared handler, and the handler's result is wrapped in a ServiceFailure.
   */
  fun <T> handleThrowable(throwable: Throwable): Result<T, Failure> {
    if (throwable is CancellationException) throw throwable
    return Result.failure(ServiceFailure(converseResultHandler.handleThrowable<Any>(throwable)))
  }
}
