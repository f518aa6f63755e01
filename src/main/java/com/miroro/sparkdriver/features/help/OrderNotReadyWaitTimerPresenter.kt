/*
 * Counts down from a given number of seconds and reports each second and the end of the countdown
 * to the attached ITimerView. Ticks stop once the lifecycle that autoDispose ties them to ends.
 * Calls made while no view is attached have no effect, because every call goes through view?.
 */
package com.miroro.sparkdriver.features.help

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.features.trips.ITimerView
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class OrderNotReadyWaitTimerPresenter : LifecyclePresenter<ITimerView>(){

    fun startTimer(remainingTime: Long) {

        // intervalRange emits remainingTime values, the first one at once and then one per second.
        // The map step decrements this counter before each value is emitted, so an input of 3
        // shows 2, 1 and 0 and then completes. An input of 0 completes at once, and a negative
        // value makes intervalRange throw.
        var localRemainingTime = remainingTime

        // Emits once per second, counting the remaining time down
        val timer =
            applySchedulers(
                Observable.intervalRange(1, remainingTime, 0, 1, TimeUnit.SECONDS, Schedulers.computation())
                    .map {
                        localRemainingTime--
                        localRemainingTime
                    }
            ).subscribe({
                view?.showTimerText(it)
            }, {
                // An error ends the countdown in the same way as normal completion.
                view?.timerCompleted()
            }) {
                view?.timerCompleted()
            }

        autoDispose(timer)
    }
}
