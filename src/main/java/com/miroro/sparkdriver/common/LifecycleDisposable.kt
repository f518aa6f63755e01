/*
 * Adds RxJava scheduler helpers and lifecycle-bound disposal to any lifecycle observer that
 * supplies a Schedulers and a CompositeDisposable. The applySchedulers overloads pass each stream
 * type through the matching transformer from schedulers. autoDispose collects subscriptions into
 * compositeDisposable. Once attachLifecycle has registered the implementer, that container is
 * disposed and set to null when the lifecycle hits ON_DESTROY.
 */
package com.miroro.sparkdriver.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.miroro.sparkdriver.util.Schedulers
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.reactivestreams.Publisher

interface LifecycleDisposable : LifecycleObserver {

    var schedulers: Schedulers
    var compositeDisposable: CompositeDisposable?

    fun <T> Single<T>.applySchedulers(): Single<T> = compose(schedulers.singleSchedulerTransformer())

    /**
     * Each overload uses the transformer for its own stream type, so none of them depends on
     * another.
     */
    fun <T> Observable<T>.applySchedulers(): Observable<T> =
        compose(schedulers.observableSchedulersTransformer())

    fun <T> Flowable<T>.applySchedulers(): Flowable<T> =
        compose(schedulers.flowableSchedulersTransformer())

    fun Completable.applySchedulers(): Completable =
        compose(schedulers.completableSchedulerTransformer())

    // The same, called as applySchedulers(source); the parameters take the source types so these
    // don't share the extensions' JVM signatures.
    fun <T> applySchedulers(single: SingleSource<T>): Single<T> = Single.wrap(single).applySchedulers()

    fun <T> applySchedulers(observable: ObservableSource<T>): Observable<T> =
        Observable.wrap(observable).applySchedulers()

    fun <T> applySchedulers(flowable: Publisher<T>): Flowable<T> = Flowable.fromPublisher(flowable).applySchedulers()

    fun applySchedulers(completable: CompletableSource): Completable = Completable.wrap(completable).applySchedulers()

    /**
     * Once onViewDestroyed has nulled compositeDisposable, this adds nothing, and the subscription
     * is left as it is.
     */
    fun Disposable.autoDispose() {
        compositeDisposable?.let {
            it.add(this)
        }
    }

    /**
     * Each argument goes through the extension above, so nulling after destroy applies to all of
     * them.
     */
    fun autoDispose(vararg disposables: Disposable) = disposables.forEach { it.autoDispose() }

    fun attachLifecycle(viewLifecycle: Lifecycle) {
        viewLifecycle.addObserver(this)
    }

    /**
     * dispose() ends every collected subscription, and nulling the field turns later autoDispose
     * and clear calls into no-ops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onViewDestroyed() {
        compositeDisposable?.dispose()
        compositeDisposable = null
    }

    /**
     * Unlike onViewDestroyed, clear() disposes the current subscriptions but keeps the container
     * usable for new ones.
     */
    fun clear() = compositeDisposable?.clear()
}
