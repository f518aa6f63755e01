package com.miroro.sparkdriver.features.trips.orderToPickup;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Lets one Kotlin lambda act as an RxJava Consumer or Function. accept and apply both call it with
 * the item; apply also returns its result.
 */
public final class OrdersFunctionAdapter implements Consumer, Function {
    public final Function1 function;

    public OrdersFunctionAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
