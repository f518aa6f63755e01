/*
 * Fetches details for a list of conversations through the chat REST repository and turns the
 * outcome into a Result. The repository's response goes to the shared result handler, with a fixed
 * message for a null body. Any throwable raised by the call goes to that handler's
 * handleThrowable, so every outcome is produced by the same handler.
 */
package com.miroro.voice.usecase

import com.miroro.voice.api.InternalApiImpl
import com.miroro.voice.model.ConversationsInfoResponse
import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result
import com.miroro.voice.repository.ChatRestRepository
import com.miroro.voice.service.ConversationAttributes
import com.miroro.voice.utils.ConverseResultHandler

internal class ConversationsInfoUseCaseImpl(
  private val chatRestRepository: ChatRestRepository,
  private val converseResultHandler: ConverseResultHandler = InternalApiImpl().converseResultHandler
) : ConversationsInfoUseCase {

  override suspend fun getConversationsInfo(
    conversationAttributes: List<ConversationAttributes>
  ): Result<ConversationsInfoResponse, Failure> {
    return try {
      val response = chatRestRepository.getConversationsInfo(conversationAttributes)
      converseResultHandler.handleResponse(response, "getConversationsInfo response is null")
    } catch (throwable: Throwable) {
      converseResultHandler.handleThrowable(throwable)
    }
  }
}
