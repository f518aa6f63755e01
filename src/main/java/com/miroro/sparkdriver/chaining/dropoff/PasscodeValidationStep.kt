/*
 * handleValidatePasscodeObserver runs this step through withSingleActivity. It checks the entered
 * passcode against the given activity and the state's trip and stop, using the activity's task
 * details, and emits the interactor's validity result.
 */
package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import io.reactivex.Single

class PasscodeValidationStep(
        private val presenter: ActivityChecklistPresenter,
        private val state: ActivityChecklistPresenter.State,
        private val insertedPasscode: String
) : (Activity) -> Single<Boolean> {

    override fun invoke(activity: Activity): Single<Boolean> {
        return presenter.podInteractor.isCustomerPasscodeValid(
                state.currentTripId,
                state.stop.stopId,
                activity.activityId,
                insertedPasscode,
                activity.taskDetailsList
        )
    }
}
