/*
 * Presenter that runs the interactor's Completables through applySchedulers and autoDispose,
 * logging any failure under its own tag. isChecked holds the checkbox state until
 * markDoNotShowMeTimeSlot saves it and asks the view to dismiss.
 */
package com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask

import com.miroro.sparkdriver.common.LifecyclePresenter

class RejectTaskPresenter(private val interactor: RejectTaskInteractor) :
    LifecyclePresenter<RejectTaskView>() {

    var isChecked: Boolean = false

    /**
     * Saves the do-not-show-again choice and dismisses the sheet once it is stored.
     */
    fun markDoNotShowMeTimeSlot() {
        autoDispose(
            applySchedulers(interactor.markDoNotShowMeRejectTask(isChecked))
                .subscribe(
                    { view?.dismissBottomSheet() },
                    { logger.printErrorLog("RejectTaskPresenter", it) }
                )
        )
    }

    fun setBottomSheetDisplayCount() {
        autoDispose(
            applySchedulers(interactor.setBottomSheetDisplayCount())
                .subscribe({ }, { logger.printErrorLog("RejectTaskPresenter", it) })
        )
    }
}
