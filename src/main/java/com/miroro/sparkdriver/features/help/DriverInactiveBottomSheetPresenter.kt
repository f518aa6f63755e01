package com.miroro.sparkdriver.features.help

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterOfferSource
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class DriverInactiveBottomSheetPresenter(
    private val boosterOfferInteractor: BoosterOfferInteractor,
    private val dateUtilsWrapper: DateUtilsWrapper
) : LifecyclePresenter<IDriverInactiveView>() {

    companion object {
        private const val TAG = "DriverInactiveBottomSheetPresenter"
    }

    private fun setupTimer(
        remainingProgressInSeconds: Long,
        totalProgressInSeconds: Long
    ) {
        // Emits 1 through remainingProgressInSeconds, the first at once and then one per second,
        // and maps each to the seconds left. With 5 remaining the view sees 4, 3, 2, 1, 0 over
        // about four seconds, then completion dismisses the sheet.
        val disposable = Observable.intervalRange(
            1,
            remainingProgressInSeconds,
            0,
            1,
            TimeUnit.SECONDS,
            Schedulers.computation()
        )
            .map { seconds ->
                remainingProgressInSeconds.minus(seconds)
            }
            .observeOn(schedulers.main)
            .doOnSubscribe {
                // the full alert duration is the maximum of the progress bar
                view?.setMaxProgress(totalProgressInSeconds)
            }
            .subscribe({
                // based on emission from intervalRange()
                view?.updateExpiryTime(it)
            }, {
                // An error ends the countdown without clearing the notification or dismissing the
                // sheet.
                LogMessagesUtil.printErrorLog(TAG, it, "Error while countdown timer")
            }, {
                // will be invoked when alert time ended
                // good place to clear inactive notification and dismiss bottom sheet
                boosterOfferInteractor.clearInactiveNotification()
                view?.dismissBottomSheet()
            })
        autoDispose(disposable)
    }

    fun initialize(
        alertTriggerTimeEpoch: Long,
        alertExpiryTimeEpoch: Long
    ) {
        // we have to set the timer
        val epochDifference =
            dateUtilsWrapper.getEpochDifference(alertTriggerTimeEpoch, alertExpiryTimeEpoch) / 1000
        // Both values are divided by 1000 with integer truncation, so less than one second left
        // becomes 0 and takes the dismiss branch.
        val remainingTimeEpoch = dateUtilsWrapper.getRemainingTimeEpoch(alertExpiryTimeEpoch) / 1000
        // A timer starts only when the alert window and the time left are both at least one
        // second. Otherwise the notification is cleared and the sheet closed at once.
        if (epochDifference > 0 && remainingTimeEpoch > 0) {
            setupTimer(remainingTimeEpoch, epochDifference)
        } else {
            boosterOfferInteractor.clearInactiveNotification()
            // invalid epoch times
            // lets dismiss the bottom sheet
            view?.dismissBottomSheet()
        }
    }

    fun onSparkNowKeepOnClicked() {
        // The notification is cleared only after the nudge post completes. If the post fails,
        // clearing is skipped, the sheet stays open and an error is shown.
        val disposable =
            boosterOfferInteractor.postDriverBoosterStatusNudge()
                // if the call succeeds
                // lets clear the notification
                // and dismiss the bottom sheet
                .andThen(Completable.fromAction { boosterOfferInteractor.clearInactiveNotification() })
                .applySchedulers()
                .doOnSubscribe { view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .subscribe({
                    view?.dismissBottomSheet()
                }, {
                    // we need to show an error
                    // as soon as we get error
                    view?.showError()
                })
        autoDispose(disposable)
    }

    fun onSparkNowTurnOffClicked() {
        // Clearing runs inside map, so it happens only once the schedule call emits. A failure
        // skips it and shows an error instead.
        val disposable =
            boosterOfferInteractor.setBoosterOffersSchedule(
                null,
                BoosterOfferSource.NUDGE.toLowercaseString()
            )
                // if the call succeeds
                // lets clear the notification
                // and dismiss the bottom sheet
                .map { boosterOfferInteractor.clearInactiveNotification() }
                .applySchedulers()
                .doOnSubscribe { view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .subscribe({
                    view?.dismissBottomSheet()
                }, {
                    // we need to show an error
                    // as soon as we get error
                    view?.showError()
                })
        autoDispose(disposable)
    }
}
