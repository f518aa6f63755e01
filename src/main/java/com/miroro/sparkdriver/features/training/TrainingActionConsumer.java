/*
 * An RxJava Consumer that hands each emitted value, plus a stored Kotlin callback, to one of three
 * static action-callback helpers. The helper is selected by the type fixed at construction.
 */
package com.miroro.sparkdriver.features.training;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TrainingActionConsumer implements Consumer {
    public final int type;
    public final Function1 callback;

    public TrainingActionConsumer(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        // The type chosen at construction selects which callback target handles the value
        switch (this.type) {
            case 0:
                TrainingCertificationInteractor$getCredentials$1.invokeActionCallback(o, this.callback);
                return;
            case 1:
                TrainingCertificationInteractor.invokeActionCallback(o, this.callback);
                return;
            // Types other than 0 and 1 all reach the presenter helper, so an unexpected type is
            // routed there rather than failing.
            default:
                TrainingCertificationPresenter.invokeActionCallback(o, this.callback);
                return;
        }
    }
}
