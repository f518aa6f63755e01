/*
 * Handles proof-of-delivery success, return pin confirmation and passcode errors, plus two mapping
 * steps, through one Consumer and Function that hold a typed Function1. Mode decides which static
 * handler receives the value, and apply returns that handler's result.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Routes Rx callbacks to the lambda body selected by {@code mode}.
 */
public final class DropOffSubscriptionDispatcher implements Consumer, Function {

    public final int mode;

    public final Function1 function;

    public DropOffSubscriptionDispatcher(int i, Function1 function1) {
        this.mode = i;
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        // Mode 1 has no accept case, so like any unmatched value it reaches
        // acceptValidatePasscodeError.
        switch (mode) {
            case 0:
                ActivityChecklistInteractor$confirmDeliveryWithPod$1.dispatchInvokeConfirmDeliveryWithPodSuccess(obj, function);
                break;
            case 2:
                ActivityChecklistInteractor.dispatchConfirmReturnPinThird(obj, function);
                break;
            case 3:
                ActivityChecklistPresenter.acceptConfirmReturnDriverPinResult(obj, function);
                break;
            default:
                ActivityChecklistPresenter.acceptValidatePasscodeError(obj, function);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Only mode 1 maps through the first item-fetch step. Modes 0, 2, 3 and the rest return
        // the value of runUnattendedAlertBottomSheetDismissed.
        switch (mode) {
            case 1:
                return ActivityChecklistPresenter$fetchItems$1.applyFirstStep(obj, function);
            default:
                return ActivityChecklistPresenter.runUnattendedAlertBottomSheetDismissed(obj, function);
        }
    }
}
