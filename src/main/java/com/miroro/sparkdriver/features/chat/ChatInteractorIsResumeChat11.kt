/*
 * Completes a Single<Boolean> from a conversation-status reply. An error fails the emitter with
 * the error's message. Otherwise the status is logged to analytics, and true is emitted only for
 * CHAT_ACTIVE, so a null status gives false.
 */
package com.miroro.sparkdriver.features.chat

import com.miroro.voice.model.ConversationStatus
import com.miroro.voice.service.ConverseError
import io.reactivex.SingleEmitter

private class ChatInteractorIsResumeChat11(
    private val interactor: ChatInteractor,
    private val emitter: SingleEmitter<Boolean>
) : (ConversationStatus?, ConverseError?) -> Unit {
    override fun invoke(status: ConversationStatus?, error: ConverseError?) {
        if(error != null) {
            emitter.onError(Throwable(error.message()))
        } else {
            interactor.chatAnalytics.getChatSessionSuccess(status?.value)
            emitter.onSuccess(status == ConversationStatus.CHAT_ACTIVE)
        }
    }
}
