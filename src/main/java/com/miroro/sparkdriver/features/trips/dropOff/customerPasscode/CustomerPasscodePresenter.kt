/*
 * The passcode dialog's presenter, which on Got it asks the attached view, if there is one, to
 * close.
 */
package com.miroro.sparkdriver.features.trips.dropOff.customerPasscode

import com.miroro.sparkdriver.common.LifecyclePresenter

class CustomerPasscodePresenter : LifecyclePresenter<ICustomerPasscodeView>() {

    fun onGotItPressed() {
        view?.navigateBack()
    }
}
