/*
 * Adapts a presenter into a function value: each call hands the given cold chain expiry details to
 * the presenter's cancellation handler.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress

import com.miroro.sparkdriver.data.model.ColdChainExpiryDetail

private class ColdChainCancellationCallback(private val receiver: DeliveryProgressPresenter) :
    (List<ColdChainExpiryDetail>) -> Unit {
    override fun invoke(coldChainExpiryDetails: List<ColdChainExpiryDetail>) {
        receiver.handleColdChainCancellation(coldChainExpiryDetails)
    }
}
