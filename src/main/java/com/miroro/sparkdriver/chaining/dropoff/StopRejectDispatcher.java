/*
 * Covers stop and single-activity rejection plus photo, signature, scan-cache and driver-pin steps
 * as one Function and Consumer. apply returns the selected handler's result, while accept only
 * forwards. Both pass the value and the stored Function1 unchanged.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Routes Rx callbacks to the lambda body selected by {@code mode}.
 */
public final class StopRejectDispatcher implements Function, Consumer {

    public final int mode;

    public final Function1 function;

    public StopRejectDispatcher(int i, Function1 function1) {
        this.mode = i;
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        // Modes 0 and 3, which apply uses, fall to invokeSignatureReceived here along with any
        // unknown value.
        switch (mode) {
            case 1:
                ActivityChecklistInteractor.dispatchRejectSingleActivityFirst(obj, function);
                break;
            case 2:
                ActivityChecklistPresenter.acceptPhotoUri(obj, function);
                break;
            default:
                ActivityChecklistPresenter.invokeSignatureReceived(obj, function);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Mode 0 maps the stop-rejection result and mode 3 the scan-cache refresh. Modes 1, 2 and
        // any other value return the result of loadDriverPin.
        switch (mode) {
            case 0:
                return ActivityChecklistInteractor$rejectStop$1.dispatchRejectStopResult(obj, function);
            case 3:
                return ActivityChecklistPresenter.refreshScanItemsCacheResult(obj, function);
            default:
                return ActivityChecklistPresenter.loadDriverPin(obj, function);
        }
    }
}
