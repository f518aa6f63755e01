/*
 * Base presenter that holds a nullable view between attachView and the view lifecycle's
 * ON_DESTROY. It reuses LifecycleDisposable so subscriptions are disposed at that same event.
 */
package com.miroro.sparkdriver.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.miroro.sparkdriver.util.Schedulers
import com.miroro.sparkdriver.util.log.LoggerContract
import io.reactivex.disposables.CompositeDisposable

abstract class LifecyclePresenter<View : Any> : LifecycleDisposable {

    override lateinit var schedulers: Schedulers

    /**
     * The JvmName annotations let Java callers see view() and logger(), so the explicit getView()
     * and getLogger() keep distinct JVM signatures.
     */
    @get:JvmName("view")
    var view: View? = null
        private set

    fun getView(): View? = view

    @get:JvmName("logger")
    lateinit var logger: LoggerContract

    fun getLogger(): LoggerContract = logger

    override var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    open fun attachView(view: View, viewLifecycle: Lifecycle) {
        this.view = view
        attachLifecycle(viewLifecycle)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onViewDestroyed() {
        // The view is released first, then super disposes and nulls compositeDisposable.
        view = null
        super.onViewDestroyed()
    }
}
