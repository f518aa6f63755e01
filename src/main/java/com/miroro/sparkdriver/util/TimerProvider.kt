package com.miroro.sparkdriver.util

import com.miroro.sparkdriver.common.SparkSchedulers
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class TimerProvider {
    /**
     * This method creates a countdown timer observable for the given time in the given time unit
     */
    fun createTimer(remainingTime: Long, timeUnit: TimeUnit = TimeUnit.SECONDS): Observable<Long> {
        // Emits remainingTime + 1 values starting immediately. For 3 this gives 3, 2, 1, 0, one
        // per time unit.
        return Observable
                .intervalRange(0, (remainingTime + 1), 0, 1, timeUnit, io.reactivex.schedulers.Schedulers.computation())
                .map { remainingTime - it }
                .subscribeOn(SparkSchedulers().computation)
                .observeOn(SparkSchedulers().main)
    }
}
