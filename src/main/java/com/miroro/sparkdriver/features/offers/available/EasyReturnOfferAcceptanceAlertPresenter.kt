/*
 * Saves the easy-return alert's checkbox state through the interactor and closes the alert on OK.
 */
package com.miroro.sparkdriver.features.offers.available

import com.miroro.sparkdriver.common.LifecyclePresenter

class EasyReturnOfferAcceptanceAlertPresenter( val interactor: AvailableOffersInteractor) :LifecyclePresenter<IEasyReturnOfferAcceptanceAlertView>(){

    fun onCheckBoxClicked(checked: Boolean){
        interactor.doNotShowCheckedForEasyReturnsAcceptance(checked)
    }

    /**
     * Does nothing if no view is attached.
     */
    fun onOkBtnClicked() = view?.dismissAlert()
}
