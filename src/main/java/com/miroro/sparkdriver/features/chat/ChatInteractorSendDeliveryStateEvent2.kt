/*
 * Merges the configuration Singles and sends the milestone state events for each configuration as
 * it succeeds. The Completable finishes after every send completes, and an error in any of them
 * fails it.
 */
package com.miroro.sparkdriver.features.chat

import com.miroro.sparkdriver.common.chat.CustomerChatConfiguration
import com.miroro.sparkdriver.features.chat.sendEvents.MilestoneEvent
import io.reactivex.CompletableSource
import io.reactivex.Single

private class ChatInteractorSendDeliveryStateEvent2(
    private val interactor: ChatInteractor,
    private val milestoneEvent: MilestoneEvent
) : (List<Single<CustomerChatConfiguration>>) -> CompletableSource {
    override fun invoke(configs: List<Single<CustomerChatConfiguration>>): CompletableSource =
        Single.merge(configs)
            .flatMapCompletable { config -> interactor.sendStateEvents(config, milestoneEvent) }
}
