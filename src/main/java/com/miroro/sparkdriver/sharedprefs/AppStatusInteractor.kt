/*
 * Passes app foreground and background changes to the repository as fire-and-forget work on the
 * RxJava IO scheduler, logging any error instead of returning it.
 */
package com.miroro.sparkdriver.sharedprefs

import android.annotation.SuppressLint
import com.miroro.sparkdriver.util.log.LoggerContract
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

class AppStatusInteractor (private val repository: AppStatusRepository, private val logger: LoggerContract) {

    @SuppressLint("CheckResult")
    private fun onEvent(request: Callable<*>) {
        Completable.fromCallable(request)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { e -> logger.printErrorLog("AppStatusInteractor", e) })
    }

    fun onForeground() {
        onEvent { repository.goForeground() }
    }

    fun onBackground() {
        onEvent { repository.goBackground() }
    }

}
