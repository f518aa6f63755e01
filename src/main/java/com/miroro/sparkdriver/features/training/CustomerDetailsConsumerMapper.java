/*
 * Serves as both an RxJava Consumer and an RxJava Function around one Kotlin callback. accept
 * routes the value to the interactor's or the presenter's customer-details callback helper
 * depending on type. apply ignores type and always maps through
 * TrainingCertificationInteractor$processCustomerDetails$1.
 */
package com.miroro.sparkdriver.features.training;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class CustomerDetailsConsumerMapper implements Function, Consumer {
    public final int type;
    public final Function1 callback;

    public CustomerDetailsConsumerMapper(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        // The type chosen at construction selects which callback target handles the value
        switch (this.type) {
            case 1:
                TrainingCertificationInteractor.invokeCustomerDetailsCallback(o, this.callback);
                return;
            // Any type other than 1, including 0 or negative values, falls through to the
            // presenter helper.
            default:
                TrainingCertificationPresenter.invokeCustomerDetailsCallback(o, this.callback);
                return;
        }
    }

    @Override
    public Object apply(Object o) {
        return TrainingCertificationInteractor$processCustomerDetails$1.applyCustomerDetailsMapper(o, this.callback);
    }
}
