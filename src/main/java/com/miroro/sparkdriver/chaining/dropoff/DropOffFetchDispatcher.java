/*
 * Routes the proof-of-delivery error, trip-id, milestone and return-label events, plus the item
 * and stop fetch steps, through one Consumer and Function. The Function1 is stored already typed,
 * so neither method casts it. The mode picks which static handler receives the value together with
 * that function.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Routes Rx callbacks to the lambda body selected by {@code mode}.
 */
public final class DropOffFetchDispatcher implements Consumer, Function {

    public final int mode;

    public final Function1 function;

    public DropOffFetchDispatcher(int i, Function1 function1) {
        this.mode = i;
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        // Mode 0 is the proof-of-delivery error path. Modes 1 and 2 have no case here, so they go
        // to acceptReturnLabelClick along with any other value.
        switch (mode) {
            case 0:
                ActivityChecklistInteractor$confirmDeliveryWithPod$1.dispatchInvokeConfirmDeliveryWithPodError(obj, function);
                break;
            case 3:
                ActivityChecklistPresenter.acceptTripIdVerificationStatus(obj, function);
                break;
            case 4:
                ActivityChecklistPresenter.acceptMilestoneEvent(obj, function);
                break;
            default:
                ActivityChecklistPresenter.acceptReturnLabelClick(obj, function);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Modes 1 and 2 return the item-fetch and stop-fetch results. Mode 0, mode 3 and any other
        // value return the value of handleUnattendedAlertDismissed.
        switch (mode) {
            case 1:
                return ActivityChecklistPresenter$fetchItems$1.applySecondStep(obj, function);
            case 2:
                return ActivityChecklistInteractor.dispatchFetchStopAndActivity(obj, function);
            default:
                return ActivityChecklistPresenter.handleUnattendedAlertDismissed(obj, function);
        }
    }
}
