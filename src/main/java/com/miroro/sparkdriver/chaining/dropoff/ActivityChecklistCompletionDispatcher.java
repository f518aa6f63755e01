/*
 * Makes one object serve as both a Consumer and an Action for drop-off checklist callbacks, with
 * the static handler picked by a mode fixed at construction. accept forwards the emitted value and
 * the target, cast to Function1, to an interactor or presenter handler. run casts the same target
 * to ActivityChecklistPresenter, so an instance works only with the callback type its target
 * suits.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Routes Rx callbacks to the lambda body selected by {@code mode}.
 */
public final class ActivityChecklistCompletionDispatcher implements Consumer, Action {

    public final int mode;

    /**
     * This is a Function1 when accept is used and an ActivityChecklistPresenter when run is used.
     * A target of any other type makes the cast throw ClassCastException.
     */
    public final Object target;

    public ActivityChecklistCompletionDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        // Modes 0 and 1 go to interactor handlers and modes 2 to 4 go to presenter handlers. Every
        // other value, such as 5 or -1, runs acceptClearChecklistState.
        switch (mode) {
            case 0:
                ActivityChecklistInteractor$confirmDelivery$1.dispatchConfirmDeliveryError(obj, (Function1) target);
                break;
            case 1:
                ActivityChecklistInteractor.dispatchConfirmReturn(obj, (Function1) target);
                break;
            case 2:
                ActivityChecklistPresenter.acceptResizedPhoto(obj, (Function1) target);
                break;
            case 3:
                ActivityChecklistPresenter.acceptReturnSigned(obj, (Function1) target);
                break;
            case 4:
                ActivityChecklistPresenter.acceptReturnSigned2(obj, (Function1) target);
                break;
            default:
                ActivityChecklistPresenter.acceptClearChecklistState(obj, (Function1) target);
        }
    }

    @Override
    public void run() {
        // Mode is not consulted here, so every instance used as an Action calls
        // runTripIdVerificationStatusUpdate.
        switch (mode) {
            default:
                ActivityChecklistPresenter.runTripIdVerificationStatusUpdate((ActivityChecklistPresenter) target);
        }
    }
}
