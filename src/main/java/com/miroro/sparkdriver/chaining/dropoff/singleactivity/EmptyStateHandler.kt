package com.miroro.sparkdriver.chaining.dropoff.singleactivity

/**
 * A function value that accepts a presenter State and does nothing with it.
 */
object EmptyStateHandler : Function1<SingleActivityDropOffChecklistPresenter.State, Unit> {
    override fun invoke(state: SingleActivityDropOffChecklistPresenter.State) { }
}
