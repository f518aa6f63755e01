/*
 * Ignores its Unit input and builds the customer configuration from the stored PO number and order
 * id. It then launches chat with that configuration.
 */
package com.miroro.sparkdriver.features.chat

import io.reactivex.SingleSource

private class ChatInteractorLaunchCustomerChat1(
    private val interactor: ChatInteractor,
    private val poNumber: String?,
    private val orderId: String?
) : (Unit) -> SingleSource<out Unit> {
    override fun invoke(unit: Unit): SingleSource<out Unit> = interactor.getCustomerConfiguration(poNumber, orderId)
        .flatMap(interactor::launchChatWithConfig)
}
