/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so that each emitted item is passed
 * with the stored function to SortationTripRepository$sendPickupTripStatus$1.consumeFunction.
 */
package com.miroro.swift.sortation.data.trip;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PickupStatusConsumer implements Consumer {
    public final Function1 action;

    public PickupStatusConsumer(Function1 action) {
        this.action = action;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object t) {
        SortationTripRepository$sendPickupTripStatus$1.consumeFunction(t, this.action);
    }
}
