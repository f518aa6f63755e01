/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: each value passed to accept goes, with the
 * stored callback, to ProofOfDeliveryInteractor$isCustomerPasscodeValid$2$3.onStepResult.
 */
package com.miroro.sparkdriver.chaining.dropoff.proofofdelivery;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PasscodeStepConsumer implements Consumer {

    public final Function1 callback;

    public PasscodeStepConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        ProofOfDeliveryInteractor$isCustomerPasscodeValid$2$3.onStepResult(value, callback);
    }
}
