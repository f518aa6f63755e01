package com.miroro.sparkdriver.common

import com.miroro.sparkdriver.util.Schedulers
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers as RxSchedulers

/**
 * Each scheduler is resolved once at construction, so every getter returns the same instance on
 * each call.
 */
@Suppress("MemberVisibilityCanBePrivate")
class SparkSchedulers : Schedulers() {
    override val main: Scheduler = AndroidSchedulers.mainThread()
    override val io: Scheduler = RxSchedulers.io()
    override val computation: Scheduler = RxSchedulers.computation()
    override val new: Scheduler

    init {
        // The library call already runs the new-thread scheduler through the installed plugin
        // hook, if any.
        new = RxSchedulers.newThread()
    }
}
