/*
 * A function value that passes each fetched State to onStateFetched on the presenter it was built
 * with.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity

class StateFetchedHandler(private val receiver: SingleActivityDropOffChecklistPresenter) : Function1<SingleActivityDropOffChecklistPresenter.State, Unit> {
    override fun invoke(state: SingleActivityDropOffChecklistPresenter.State) {
        receiver.onStateFetched(state)
    }
}
