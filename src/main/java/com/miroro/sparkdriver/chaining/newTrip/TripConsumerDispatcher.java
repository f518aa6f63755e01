/*
 * Lets one object serve as an RxJava Function, Consumer or Action around an untyped target. apply
 * and accept hand each value to a static helper with the target cast to Function1, while run casts
 * it to NewChainingTripPresenter for a screen-load tracking helper.
 */
package com.miroro.sparkdriver.chaining.newTrip;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class TripConsumerDispatcher implements Consumer<Object>, Function, Action {
    public final int caseIndex;
    public final Object target;

    public TripConsumerDispatcher(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        return NewChainingTripPresenter$checkIfDriverPinEnteredOrDropValidationEnabled$1.applyFunction(obj, (Function1) this.target);
    }

    @Override
    public void accept(Object obj) {
        // Only accept reads caseIndex: 1 selects forwardCancelledTripLocationSecond, every other
        // value forwardChatMenuVisibilityAlt.
        switch (this.caseIndex) {
            case 1:
                NewChainingTripPresenter.forwardCancelledTripLocationSecond(obj, (Function1) this.target);
                return;
            default:
                NewChainingTripPresenter.forwardChatMenuVisibilityAlt(obj, (Function1) this.target);
                return;
        }
    }

    @Override
    public void run() {
        NewChainingTripPresenter.trackScreenLoadTimeFromLoad((NewChainingTripPresenter) this.target);
    }
}
