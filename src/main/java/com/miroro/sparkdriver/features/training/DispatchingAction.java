/*
 * Wraps a target object and an integer kind so one instance can act as an RxJava Consumer or
 * Action that forwards to static helpers. accept casts the target to a Function1 and picks the
 * helper by kind. run casts the same target to TrainingCertificationInteractor, so the target's
 * real type must match the entry point that is used.
 */
package com.miroro.sparkdriver.features.training;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DispatchingAction implements Consumer, Action {
    public final int kind;
    public final Object target;

    public DispatchingAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        // kind selects which callback receives the value
        switch (this.kind) {
            case 0:
                TrainingCertificationInteractor$submitAgreementDetails$1.invokeAgreementDetailsNext(value, (Function1) this.target);
                break;
            // Every kind other than 0, negatives included, reaches this branch.
            default:
                TrainingCertificationPresenter.notifyCertificateSubmitResult(value, (Function1) this.target);
                break;
        }
    }

    @Override
    public void run() {
        TrainingCertificationInteractor.logCustomerDetailsSubmitted((TrainingCertificationInteractor) this.target);
    }
}
