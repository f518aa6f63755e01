/*
 * A function value that hands each error it receives to the presenter's onStateFetchError.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity

class StateFetchErrorHandler(private val receiver: SingleActivityDropOffChecklistPresenter) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        receiver.onStateFetchError(error)
    }
}
