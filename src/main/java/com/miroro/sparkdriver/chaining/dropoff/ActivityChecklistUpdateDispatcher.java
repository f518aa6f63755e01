/*
 * Joins delivery, return, trip-id and passcode callbacks into one Consumer and Action. accept
 * selects one of six static handlers by mode and passes the value with the target cast to
 * Function1. run disregards mode and treats the target as an ActivityChecklistPresenter for
 * invokeCallButtonClicked.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Routes Rx callbacks to the lambda body selected by {@code mode}.
 */
public final class ActivityChecklistUpdateDispatcher implements Consumer, Action {

    public final int mode;

    public final Object target;

    public ActivityChecklistUpdateDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        // Modes 0 and 1 go to interactor handlers and modes 2 to 4 go to presenter handlers. Mode
        // 5 and any other value reach acceptValidatePasscode2.
        switch (mode) {
            case 0:
                ActivityChecklistInteractor$confirmDelivery$1.dispatchConfirmDeliverySuccess(obj, (Function1) target);
                break;
            case 1:
                ActivityChecklistInteractor.dispatchConfirmReturn2(obj, (Function1) target);
                break;
            case 2:
                ActivityChecklistPresenter.invokeTripIdVerificationStatusUpdate(obj, (Function1) target);
                break;
            case 3:
                ActivityChecklistPresenter.applyFunction(obj, (Function1) target);
                break;
            case 4:
                ActivityChecklistPresenter.invokeValidatePasscodeObserver(obj, (Function1) target);
                break;
            default:
                ActivityChecklistPresenter.acceptValidatePasscode2(obj, (Function1) target);
        }
    }

    @Override
    public void run() {
        // Every mode takes the default branch, so run has one fixed behaviour.
        switch (mode) {
            default:
                ActivityChecklistPresenter.invokeCallButtonClicked((ActivityChecklistPresenter) target);
        }
    }
}
