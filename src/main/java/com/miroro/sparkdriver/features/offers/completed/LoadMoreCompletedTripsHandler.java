/*
 * Wraps one target object either as an RxJava Function that invokes it as a Function1, or as an
 * Action that hides the progress bar of a CompletedTripsPresenter's view.
 */
package com.miroro.sparkdriver.features.offers.completed;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class LoadMoreCompletedTripsHandler implements Function, Action {
    // Either a Function1 (used by apply) or a CompletedTripsPresenter (used by run).
    public final Object target;

    public LoadMoreCompletedTripsHandler(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        return ((Function1) this.target).invoke(obj);
    }

    @Override
    public final void run() {
        ICompletedTripsView view = ((CompletedTripsPresenter) this.target).getView();
        // If the presenter has no view, nothing is hidden and run() simply returns.
        if (view != null) {
            view.hideProgressBar();
        }
    }
}
