package com.miroro.sparkdriver.common

import com.miroro.sparkdriver.util.Schedulers
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import com.miroro.sparkdriver.util.Schedulers as RxSchedulers

/**
 * Each scheduler is resolved once at construction, so every getter returns the same instance on
 * each call.
 */
@Suppress("MemberVisibilityCanBePrivate")
class SparkSchedulers : Schedulers() {
    private val main: Scheduler = AndroidSchedulers.mainThread()
    private val io: Scheduler = RxSchedulers.b()
    private val computation: Scheduler = RxSchedulers.a()
    private val new: Scheduler

    init {
        // Runs the new-thread scheduler through the installed plugin hook, if any
        val newThread = RxSchedulers.e_3
        val handler = RxJavaPlugins.j
        // With no handler installed, the scheduler is used unwrapped.
        new = if (handler != null) RxJavaPlugins.a(handler, newThread) as Scheduler else newThread
    }

    override fun getComputation(): Scheduler = computation

    override fun getIo(): Scheduler = io

    override fun getMain(): Scheduler = main

    override fun getNew(): Scheduler = new
}
