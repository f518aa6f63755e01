/*
 * Ignores its Unit input and builds the configuration from the stored CustomerChatDetails instead
 * of a task. It then launches chat with it, and a failure in either step fails the result.
 */
package com.miroro.sparkdriver.features.chat

import com.miroro.sparkdriver.data.model.chat.CustomerChatDetails
import io.reactivex.SingleSource

private class ChatInteractorLaunchCustomerChatForChaining1(
    private val interactor: ChatInteractor,
    private val customerChatDetails: CustomerChatDetails
) : (Unit) -> SingleSource<out Unit> {
    override fun invoke(unit: Unit): SingleSource<out Unit> =
         interactor.getCustomerConfigurationForChaining(customerChatDetails)
                .flatMap(interactor::launchChatWithConfig)
}
