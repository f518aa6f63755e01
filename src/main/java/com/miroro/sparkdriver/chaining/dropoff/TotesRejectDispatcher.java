/*
 * Combines the second tote-fetch step and stop-activity rejection mapping with task confirmation,
 * skipped return pin, issue resolution, signature and geofence events in one Function and
 * Consumer. The mode chosen at construction decides which static handler gets the incoming value
 * and the stored Function1.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Routes Rx callbacks to the lambda body selected by {@code mode}.
 */
public final class TotesRejectDispatcher implements Function, Consumer {

    public final int mode;

    public final Function1 function;

    public TotesRejectDispatcher(int i, Function1 function1) {
        this.mode = i;
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        // Modes 0 and 1 have no accept case, so they and any unknown value call
        // invokeGeofenceHandler.
        switch (mode) {
            case 2:
                ActivityChecklistInteractor.dispatchSingleActivityTaskConfirm(obj, function);
                break;
            case 3:
                ActivityChecklistPresenter.acceptSkipReturnDriverPin(obj, function);
                break;
            case 4:
                ActivityChecklistPresenter.acceptIssueResolved2(obj, function);
                break;
            case 5:
                ActivityChecklistPresenter.acceptSignatureReceived(obj, function);
                break;
            default:
                ActivityChecklistPresenter.invokeGeofenceHandler(obj, function);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Mode 0 goes to dispatchRejectStopActivities. Every other mode returns the result of the
        // second tote-fetch step.
        switch (mode) {
            case 0:
                return ActivityChecklistInteractor$rejectStop$1.dispatchRejectStopActivities(obj, function);
            default:
                return ActivityChecklistPresenter$fetchTotes$1.applySecondStep(obj, function);
        }
    }
}
