/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: each value passed to accept goes, together with
 * the stored callback, to ProofOfDeliveryInteractor$isCustomerPasscodeValid$2.onResult.
 */
package com.miroro.sparkdriver.chaining.dropoff.proofofdelivery;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PasscodeCheckConsumer implements Consumer {

    public final Function1 callback;

    public PasscodeCheckConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        ProofOfDeliveryInteractor$isCustomerPasscodeValid$2.onResult(value, callback);
    }
}
