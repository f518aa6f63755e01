package com.miroro.sparkdriver.util

import io.reactivex.CompletableTransformer
import io.reactivex.FlowableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.SingleTransformer

/**
 * @property computation Computation scheduler, used for heavy computations such as computing
 * changes in a diff util thread.
 * @property io IO scheduler, used for io such as requests.
 * @property main Main scheduler, used for posting changes from a background thread to UI.
 * @property new New thread scheduler.
 */
abstract class Schedulers {
    /**
     * Each transformer reads io and main when it is applied. So implementations, such as test
     * mocks, decide which threads are used.
     */
    abstract val computation: Scheduler
    /**
     * Every transformer subscribes on io, so upstream subscription work runs there wherever
     * compose is called.
     */
    abstract val io: Scheduler
    /**
     * Every transformer delivers emissions on main. Operators chained after compose run there too.
     */
    abstract val main: Scheduler
    /**
     * Not used by any transformer in this class.
     */
    abstract val new: Scheduler

    /**
     * Observable scheduler transformer used to subscribe and observe a rx flow on the default
     * spark schedulers.
     */
    fun <T> observableSchedulersTransformer(): ObservableTransformer<T, T> =
        ObservableTransformer { upstream ->
            upstream.subscribeOn(io).observeOn(main)
        }

    /**
     * Flowable scheduler transformer used to subscribe and observe a rx flow on the default
     * spark schedulers.
     */
    fun <T> flowableSchedulersTransformer(): FlowableTransformer<T, T> =
        FlowableTransformer { upstream ->
            upstream.subscribeOn(io).observeOn(main)
        }

    /**
     * Completable scheduler transformer used to subscribe and observe a rx flow on the default
     * spark schedulers.
     */
    fun completableSchedulerTransformer(): CompletableTransformer =
        CompletableTransformer { upstream ->
            upstream.subscribeOn(io).observeOn(main)
        }

    /**
     * Single scheduler transformer used to subscribe and observe a rx flow on the default
     * spark schedulers.
     */
    fun <T> singleSchedulerTransformer(): SingleTransformer<T, T> =
        SingleTransformer<T, T> { upstream ->
            upstream.subscribeOn(io).observeOn(main)
        }
}
