/*
 * Gathers in-progress, loaded-location, trip-id and checklist-clearing callbacks into one Rx
 * Function, Consumer and Action. Each method checks mode and forwards its input, with the target
 * cast to Function1 for apply and accept or to ActivityChecklistPresenter for run. apply returns
 * the selected handler's value.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Routes Rx callbacks to the lambda body selected by {@code mode}.
 */
public final class ActivityChecklistTaskDispatcher implements Function, Consumer, Action {

    public final int mode;

    public final Object target;

    public ActivityChecklistTaskDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        // Mode 2 goes to invokeTripIdSuccessHandler. Every other mode, 0 and 1 included, routes to
        // acceptLoadCheckListResult.
        switch (mode) {
            case 2:
                ActivityChecklistPresenter.invokeTripIdSuccessHandler(obj, (Function1) target);
                break;
            default:
                ActivityChecklistPresenter.acceptLoadCheckListResult(obj, (Function1) target);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Mode 0 goes to dispatchCheckAndSetActivityToInProgress and mode 1 to
        // dispatchFetchLoadedLocationResult. Any other value falls to the presenter's
        // invokeFetchLoadedLocation.
        switch (mode) {
            case 0:
                return ActivityChecklistInteractor$checkAndSetActivityToInProgress$1.dispatchCheckAndSetActivityToInProgress(obj, (Function1) target);
            case 1:
                return ActivityChecklistInteractor.dispatchFetchLoadedLocationResult(obj, (Function1) target);
            default:
                return ActivityChecklistPresenter.invokeFetchLoadedLocation(obj, (Function1) target);
        }
    }

    @Override
    public void run() {
        // Mode is ignored here, so run always calls runClearChecklistState on the presenter held
        // in the target.
        switch (mode) {
            default:
                ActivityChecklistPresenter.runClearChecklistState((ActivityChecklistPresenter) target);
        }
    }
}
