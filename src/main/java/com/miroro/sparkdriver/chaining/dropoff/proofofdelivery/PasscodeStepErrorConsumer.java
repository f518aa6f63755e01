/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: each value passed to accept goes, with the
 * stored callback, to ProofOfDeliveryInteractor$isCustomerPasscodeValid$2$3.onStepError.
 */
package com.miroro.sparkdriver.chaining.dropoff.proofofdelivery;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PasscodeStepErrorConsumer implements Consumer {

    public final Function1 callback;

    public PasscodeStepErrorConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        ProofOfDeliveryInteractor$isCustomerPasscodeValid$2$3.onStepError(value, callback);
    }
}
