/*
 * Wraps a Kotlin callback as an RxJava Consumer. Each accepted value is passed with that callback
 * to the invokeCallback helper of TrainingCertificationInteractor$getCredentials$1,
 * TrainingCertificationInteractor or TrainingCertificationPresenter, according to type.
 */
package com.miroro.sparkdriver.features.training;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TrainingCallbackConsumer implements Consumer {
    public final int type;
    public final Function1 callback;

    public TrainingCallbackConsumer(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        // The type chosen at construction selects which callback target handles the value
        switch (this.type) {
            case 0:
                TrainingCertificationInteractor$getCredentials$1.invokeCallback(o, this.callback);
                return;
            case 1:
                TrainingCertificationInteractor.invokeCallback(o, this.callback);
                return;
            // Any type besides 0 and 1, including negative values, defaults to the presenter
            // helper.
            default:
                TrainingCertificationPresenter.invokeCallback(o, this.callback);
                return;
        }
    }
}
