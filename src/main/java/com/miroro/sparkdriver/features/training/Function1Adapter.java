/*
 * Adapts one Kotlin Function1 to both the RxJava Function and Consumer interfaces. accept passes
 * each value with the function to TrainingCertificationPresenter.notifyCredentialClickError, and
 * apply returns whatever
 * TrainingCertificationInteractor$submitAgreementDetails$1.adaptAgreementCompletable yields for
 * that value and function.
 */
package com.miroro.sparkdriver.features.training;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class Function1Adapter implements Function, Consumer {
    public final Function1 function;

    public Function1Adapter(Function1 function) {
        this.function = function;
    }

    @Override
    public void accept(Object value) {
        TrainingCertificationPresenter.notifyCredentialClickError(value, function);
    }

    @Override
    public Object apply(Object value) {
        return TrainingCertificationInteractor$submitAgreementDetails$1.adaptAgreementCompletable(value, function);
    }
}
