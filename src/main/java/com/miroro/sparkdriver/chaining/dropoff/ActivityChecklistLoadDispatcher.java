/*
 * Packs checklist loading callbacks into one object usable as an Rx Function, Consumer or Action.
 * apply returns the delivery-confirmation or stop-completion result for its input, and accept
 * hands values to presenter handlers; both cast the target to Function1. run casts the target to
 * ActivityChecklistPresenter and calls resizePhotoForDisplay2.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Routes Rx callbacks to the lambda body selected by {@code mode}.
 */
public final class ActivityChecklistLoadDispatcher implements Function, Consumer, Action {

    public final int mode;

    public final Object target;

    public ActivityChecklistLoadDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        // Only mode 2 has its own branch. Modes 0, 1 and any other value run
        // invokeOnCallButtonClicked.
        switch (mode) {
            case 2:
                ActivityChecklistPresenter.invokeHandleOnTripIdVerificationStatusUpdate(obj, (Function1) target);
                break;
            default:
                ActivityChecklistPresenter.invokeOnCallButtonClicked(obj, (Function1) target);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Mode 0 yields the confirm-delivery result, and every other mode returns what
        // dispatchMarkStopAsCompleted produces.
        switch (mode) {
            case 0:
                return ActivityChecklistInteractor$confirmDelivery$1.dispatchConfirmDelivery(obj, (Function1) target);
            default:
                return ActivityChecklistInteractor.dispatchMarkStopAsCompleted(obj, (Function1) target);
        }
    }

    @Override
    public void run() {
        // run has only a default branch, so mode never changes what it does.
        switch (mode) {
            default:
                ActivityChecklistPresenter.resizePhotoForDisplay2((ActivityChecklistPresenter) target);
        }
    }
}
