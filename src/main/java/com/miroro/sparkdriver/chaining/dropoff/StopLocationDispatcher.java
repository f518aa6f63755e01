/*
 * Pairs the second loaded-location step and dynamic geofence mapping with stop-success, local
 * rejection, proceed, navigation and alert-dismissal events in one Consumer and Function. A mode
 * fixed at construction picks the handler. Every handler receives the incoming value with the same
 * Function1.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Routes Rx callbacks to the lambda body selected by {@code mode}.
 */
public final class StopLocationDispatcher implements Consumer, Function {

    public final int mode;

    public final Function1 function;

    public StopLocationDispatcher(int i, Function1 function1) {
        this.mode = i;
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        // Mode 1 belongs to apply; through accept, it and any unmatched value reach
        // acceptUnattendedAlertDismissed2.
        switch (mode) {
            case 0:
                ActivityChecklistInteractor$markStopAsCompleted$1.dispatchInvokeMarkStopSuccess(obj, function);
                break;
            case 2:
                ActivityChecklistInteractor.dispatchMarkStopRejectedLocal(obj, function);
                break;
            case 3:
                ActivityChecklistPresenter.invokeProceedNextObserver(obj, function);
                break;
            case 4:
                ActivityChecklistPresenter.acceptNavigation(obj, function);
                break;
            default:
                ActivityChecklistPresenter.acceptUnattendedAlertDismissed2(obj, function);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Mode 1 runs applySecondStep of the loaded-location chain, and all other modes return the
        // result of handleDynamicGeofenceEvent.
        switch (mode) {
            case 1:
                return ActivityChecklistPresenter$fetchLoadedLocation$1.applySecondStep(obj, function);
            default:
                return ActivityChecklistPresenter.handleDynamicGeofenceEvent(obj, function);
        }
    }
}
