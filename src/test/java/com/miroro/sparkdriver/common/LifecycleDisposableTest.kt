/*
 * Drives a LifecyclePresenter through a hand-made lifecycle owner to check the scheduling and
 * disposal helpers together. The owner reaches RESUMED before attachView, and three streams are
 * subscribed through both call forms. The main looper is then pumped until results arrive.
 * Finally, moving the registry to DESTROYED must drop the subscriber of the still-open subject.
 */
package com.miroro.sparkdriver.common

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A presenter's subscriptions in both forms its callers write (applySchedulers(x) and
 * x.applySchedulers(), autoDispose(d) and d.autoDispose()) run on the app's schedulers, deliver on
 * the main thread, and end when the view's lifecycle is destroyed.
 */
@RunWith(RobolectricTestRunner::class)
class LifecycleDisposableTest {

    private class Presenter : LifecyclePresenter<Any>()

    @Test
    fun bothFormsDeliverOnMainAndAreDisposedWithTheView() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val presenter = Presenter().apply { schedulers = SparkSchedulers() }
        presenter.attachView(Any(), owner.lifecycle)
        val threads = mutableListOf<Thread>()
        val open = PublishSubject.create<Int>()

        with(presenter) {
            // The Single and the Completable each deliver once, so threads should end with exactly
            // two entries. The open subject never emits and is checked only through hasObservers.
            autoDispose(applySchedulers(Single.fromCallable { 1 }).subscribe { _ -> threads += Thread.currentThread() })
            Completable.complete().applySchedulers().subscribe { threads += Thread.currentThread() }.autoDispose()
            autoDispose(applySchedulers(open).subscribe())
        }
        /**
         * Results and the subscription may arrive from other threads, so each round sleeps while
         * either is missing and then idles the main looper to run what was posted. The loop is
         * capped at 100 rounds.
         */
        repeat(100) {
            if (threads.size < 2 || !open.hasObservers()) Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(Looper.getMainLooper().thread, Looper.getMainLooper().thread), threads)
        assertTrue(open.hasObservers())

        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertTrue(!open.hasObservers())
    }
}
