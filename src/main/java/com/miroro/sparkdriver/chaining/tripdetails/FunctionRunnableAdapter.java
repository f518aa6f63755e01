/*
 * One object that can serve as an Rx Function, Consumer or Action; each method casts the shared
 * target to the type it needs and delegates to a static helper.
 */
package com.miroro.sparkdriver.chaining.tripdetails;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/** {@code target} is a {@link Function1} for accept/apply and a {@link TripDetailsPresenter} for run. */
public final class FunctionRunnableAdapter implements Function, Consumer, Action {
    /**
     * Read only by apply, where 0 picks the $setCurrentChainingTripDetails$2 mapper and any other
     * value picks StartTripInteractor; accept and run ignore it.
     */
    public final int operation;
    public final Object target;

    public FunctionRunnableAdapter(Object target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        TripDetailsPresenter.passToCallback(obj, (Function1) this.target);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Function1 callback = (Function1) this.target;
        switch (this.operation) {
            case 0:
                return StartTripInteractor$setCurrentChainingTripDetails$2.mapWithCallback(obj, callback);
            default:
                return StartTripInteractor.transformWithCallback(obj, callback);
        }
    }

    @Override // io.reactivex.functions.Action
    public void run() {
        // Passes the target itself rather than a callback, so an instance used as an Action must
        // have been built around a TripDetailsPresenter.
        TripDetailsPresenter.runAction((TripDetailsPresenter) this.target);
    }
}
