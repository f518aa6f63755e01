/*
 * Sends the stored milestone event's state events for one configuration. It is for places where a
 * single configuration maps to a Completable.
 */
package com.miroro.sparkdriver.features.chat

import com.miroro.sparkdriver.common.chat.CustomerChatConfiguration
import com.miroro.sparkdriver.features.chat.sendEvents.MilestoneEvent
import io.reactivex.CompletableSource

private class ChatInteractorSendDeliveryStateEvent21(
    private val interactor: ChatInteractor,
    private val milestoneEvent: MilestoneEvent
) : (CustomerChatConfiguration) -> CompletableSource {
    override fun invoke(configuration: CustomerChatConfiguration) =
        interactor.sendStateEvents(configuration, milestoneEvent)
}
