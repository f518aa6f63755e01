package com.miroro.sparkdriver.features.offers

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.features.offers.available.AvailableOffersInteractor

/**
 * Shows a new client's instructions and counts each display per tenant; from the second display on
 * the driver may choose not to see the alert again for that tenant.
 */
class NewClientOfferAcceptanceAlertPresenter(private val interactor: AvailableOffersInteractor) :
    LifecyclePresenter<INewClientOfferAcceptAlertView>() {

    private var tenantId: String? = null

    fun initialize(newClientInstructions: String, tenantId: String) {
        this.tenantId = tenantId
        view?.showNewClientInstructions(newClientInstructions)
        view?.setDoNotShowCheckBoxVisibility(interactor.getNewClientOfferAcceptanceAlertCount(tenantId) > 0)
        interactor.incrementNewClientAlertDisplayCount(tenantId)
    }

    fun onCheckBoxClicked(checked: Boolean) {
        tenantId?.let { interactor.doNotShowCheckedForNewClient(checked, it) }
    }
}
