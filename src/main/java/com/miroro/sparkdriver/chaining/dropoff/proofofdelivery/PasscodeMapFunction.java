/*
 * Adapts a Kotlin Function1 to an RxJava Function: apply returns what
 * ProofOfDeliveryInteractor$isCustomerPasscodeValid$2.mapResult produces from the value and the
 * stored callback.
 */
package com.miroro.sparkdriver.chaining.dropoff.proofofdelivery;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class PasscodeMapFunction implements Function {

    public final Function1 callback;

    public PasscodeMapFunction(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object apply(Object value) {
        return ProofOfDeliveryInteractor$isCustomerPasscodeValid$2.mapResult(value, callback);
    }
}
