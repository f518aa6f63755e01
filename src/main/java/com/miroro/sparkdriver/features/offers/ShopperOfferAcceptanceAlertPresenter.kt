package com.miroro.sparkdriver.features.offers

import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.features.offers.available.AvailableOffersInteractor

/**
 * Counts each display of the shopping alert; from the second display on the driver may choose not
 * to see it again.
 */
class ShopperOfferAcceptanceAlertPresenter(private val interactor: AvailableOffersInteractor) :
    LifecyclePresenter<IShopperOfferAcceptAlertView>() {

    override fun attachView(view: IShopperOfferAcceptAlertView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        view.setDoNotShowCheckBoxVisibility(interactor.getShopperOfferAcceptanceAlertCount() > 0)
        interactor.incrementShopperAlertDisplayCount()
    }

    fun onCheckBoxClicked(checked: Boolean) = interactor.doNotShowCheckedForShopper(checked)

    fun onWatchQuickVideoLinkPressed() = view?.launchVideoTutorial()
}
