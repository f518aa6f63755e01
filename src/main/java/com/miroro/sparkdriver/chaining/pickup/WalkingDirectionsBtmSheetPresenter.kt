/*
 * Keeps the ReturnReason passed to initialize and forwards each button press to the attached view.
 * onReturnOrderClicked needs initialize to have run first, or reading the lateinit field throws.
 */
package com.miroro.sparkdriver.chaining.pickup

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.reason.ReturnReason

class WalkingDirectionsBtmSheetPresenter : LifecyclePresenter<IWalkingDirectionsBtmSheetView>() {
    lateinit var returnReason: ReturnReason

    fun initialize(returnReason: ReturnReason) {
        this.returnReason = returnReason
    }

    fun onCloseClicked() {
        view?.dismissBottomSheet()
    }

    fun onReturnOrderClicked() {
        view?.continueReturn(returnReason)
    }

    fun onWalkingDirectionButtonClicked() {
        view?.openMaps()
    }
}
