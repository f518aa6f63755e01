/*
 * RxJava Consumer that sends each received value, together with its stored Function1, to one of
 * four static helpers chosen by the kind fixed at construction.
 */
package com.miroro.sparkdriver.features.training;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchingConsumer implements Consumer {
    public final Function1 function;
    public final int kind;

    /**
     * Takes kind first, the reverse of the target-then-kind order in DispatchingAction's
     * constructor.
     */
    public SwitchingConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // kind selects which callback receives the value
        switch (this.kind) {
            case 0:
                TrainingCertificationInteractor$submitAgreementDetails$1.invokeAgreementDetailsError(value, this.function);
                break;
            case 1:
                CredentialsSignaturePresenter.dispatchConvertValue(value, this.function);
                break;
            case 2:
                TrainingCertificationInteractor.invokeCertificateRequested(value, this.function);
                break;
            // Kind 3 and every value outside 0 to 2, negatives included, land here, so an
            // unexpected kind still calls a helper instead of failing.
            default:
                TrainingCertificationPresenter.notifyCertificateSubmitProgress(value, this.function);
                break;
        }
    }
}
