/*
 * Gathers stop-completion errors, proceed and contact clicks, unattended-alert dismissal and
 * return-label setup, plus two mapping steps, into one Consumer and Function. Each method switches
 * on mode and passes the value and the stored Function1 to a static handler. apply returns that
 * handler's value as the mapped output.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Routes Rx callbacks to the lambda body selected by {@code mode}.
 */
public final class StopCompletionDispatcher implements Consumer, Function {

    public final int mode;

    public final Function1 function;

    public StopCompletionDispatcher(int i, Function1 function1) {
        this.mode = i;
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        // Modes 1 and 2 have no accept branch, so like any other unmatched number they run
        // runReturnLabelClickSetup.
        switch (mode) {
            case 0:
                ActivityChecklistInteractor$markStopAsCompleted$1.dispatchInvokeMarkStopError(obj, function);
                break;
            case 3:
                ActivityChecklistPresenter.acceptProceedNext(obj, function);
                break;
            case 4:
                ActivityChecklistPresenter.invokeContactCustomerClick(obj, function);
                break;
            case 5:
                ActivityChecklistPresenter.acceptUnattendedAlertDismissed(obj, function);
                break;
            default:
                ActivityChecklistPresenter.runReturnLabelClickSetup(obj, function);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Mode 1 is the first loaded-location step. Mode 0 and every other mode return the result
        // of dispatchValidateProofOfDeliveryExpired.
        switch (mode) {
            case 1:
                return ActivityChecklistPresenter$fetchLoadedLocation$1.applyFirstStep(obj, function);
            default:
                return ActivityChecklistInteractor.dispatchValidateProofOfDeliveryExpired(obj, function);
        }
    }
}
