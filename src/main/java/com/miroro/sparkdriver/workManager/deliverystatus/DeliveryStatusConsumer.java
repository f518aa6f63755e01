/*
 * Holds a Kotlin one-argument callback. On each accept call it passes the received object and that
 * callback to DeliveryStatusInteractor$postDeliveryStatus$2.consumeResult.
 */
package com.miroro.sparkdriver.workManager.deliverystatus;

import io.reactivex.functions.d;

import kotlin.jvm.functions.Function1;

public final class DeliveryStatusConsumer implements d {
    public final Function1 callback;

    public DeliveryStatusConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        DeliveryStatusInteractor$postDeliveryStatus$2.consumeResult(obj, callback);
    }
}
