/*
 * Creates a new RxJava subject of the requested kind on each call, so callers never share an
 * instance.
 */
package com.miroro.sparkdriver.util

import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.UnicastSubject

class SubjectProvider {

    fun <T> provideAsyncSubject(): AsyncSubject<T> = AsyncSubject.create()

    fun <T> provideBehaviorSubject(): BehaviorSubject<T> = BehaviorSubject.create()

    fun <T> providePublishSubject(): PublishSubject<T> = PublishSubject.create()

    /**
     * The replay subject is unbounded, so it keeps every emitted item for late subscribers.
     */
    fun <T> provideReplaySubject(): ReplaySubject<T> = ReplaySubject.create()

    fun <T> provideUnicastSubject(): UnicastSubject<T> = UnicastSubject.create()
}
