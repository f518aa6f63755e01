/*
 * Serves the tote-fetch, issue, orderline and geofence callbacks of the checklist presenter as one
 * Rx Function, Consumer and Action. Only accept consults mode. apply always feeds the value to the
 * first tote-fetch step, and run always calls handleSkipReturnDriverPin, reading the target as a
 * Function1 or as the presenter respectively.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Routes Rx callbacks to the lambda body selected by {@code mode}.
 */
public final class ActivityChecklistTotesDispatcher implements Function, Consumer, Action {

    public final int mode;

    public final Object target;

    public ActivityChecklistTotesDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        // Modes 1 and 2 are the dedicated cases; 0 and anything else run acceptDynamicGeofence.
        switch (mode) {
            case 1:
                ActivityChecklistPresenter.acceptIssueResolved(obj, (Function1) target);
                break;
            case 2:
                ActivityChecklistPresenter.acceptOrderlineSelection(obj, (Function1) target);
                break;
            default:
                ActivityChecklistPresenter.acceptDynamicGeofence(obj, (Function1) target);
        }
    }

    @Override
    public Object apply(Object obj) {
        // There is no mode check, so every instance used as a Function runs applyFirstStep.
        return ActivityChecklistPresenter$fetchTotes$1.applyFirstStep(obj, (Function1) target);
    }

    @Override
    public void run() {
        ActivityChecklistPresenter.handleSkipReturnDriverPin((ActivityChecklistPresenter) target);
    }
}
