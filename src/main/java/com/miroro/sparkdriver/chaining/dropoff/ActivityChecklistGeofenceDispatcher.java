/*
 * Supplies one Rx callback object that can act as a Function, Consumer or Action for checklist
 * geofence, photo and scan-cache steps. apply and accept pass the incoming value, plus the target
 * cast to Function1, to a handler chosen by mode, and apply returns that handler's result
 * downstream. run ignores mode and treats the target as the presenter.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Routes Rx callbacks to the lambda body selected by {@code mode}.
 */
public final class ActivityChecklistGeofenceDispatcher implements Function, Consumer, Action {

    public final int mode;

    public final Object target;

    public ActivityChecklistGeofenceDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        // Mode 0 has no accept case, so it lands in acceptCollapseButton along with any unlisted
        // value.
        switch (mode) {
            case 1:
                ActivityChecklistInteractor.dispatchRejectSingleActivitySuccess(obj, (Function1) target);
                break;
            case 2:
                ActivityChecklistPresenter.invokePhotoUriReceived(obj, (Function1) target);
                break;
            default:
                ActivityChecklistPresenter.acceptCollapseButton(obj, (Function1) target);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Only mode 0 maps to the geofence result. Modes 1, 2 and all others return the value of
        // invokeRefreshScanItemsCache.
        switch (mode) {
            case 0:
                return ActivityChecklistPresenter$handleDynamicGeofence$1.applyGeofenceResult(obj, (Function1) target);
            default:
                return ActivityChecklistPresenter.invokeRefreshScanItemsCache(obj, (Function1) target);
        }
    }

    @Override
    public void run() {
        // Unlike accept and apply, run reads no mode and always casts the target to
        // ActivityChecklistPresenter.
        ActivityChecklistPresenter.runWaitDurationTimerForReturn((ActivityChecklistPresenter) target);
    }
}
