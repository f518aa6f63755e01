/*
 * Adapts a Kotlin callback to both RxJava Consumer and RxJava Function. accept dispatches on type
 * to a switch-callback helper: 0 goes to TrainingCertificationInteractor$getCredentials$1 and
 * every other value to the presenter. apply ignores type and returns whatever
 * TrainingCertificationInteractor.adaptCustomerDetailsSingle produces for the value and callback.
 */
package com.miroro.sparkdriver.features.training;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class TrainingSwitchConsumerMapper implements Consumer, Function {
    public final int type;
    public final Function1 callback;

    public TrainingSwitchConsumerMapper(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        // The type chosen at construction selects which callback target handles the value
        switch (this.type) {
            case 0:
                TrainingCertificationInteractor$getCredentials$1.invokeSwitchCallback(o, this.callback);
                return;
            default:
                TrainingCertificationPresenter.invokeSwitchCallback(o, this.callback);
                return;
        }
    }

    @Override
    public Object apply(Object o) {
        return TrainingCertificationInteractor.adaptCustomerDetailsSingle(o, this.callback);
    }
}
