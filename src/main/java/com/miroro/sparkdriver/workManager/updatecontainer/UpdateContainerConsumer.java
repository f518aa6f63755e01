/*
 * RxJava Consumer that forwards each value, with the stored Kotlin function, to
 * UpdateContainerInteractor$updateContainer$2.applyFunction; it returns nothing and holds no other
 * state.
 */
package com.miroro.sparkdriver.workManager.updatecontainer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class UpdateContainerConsumer implements Consumer {
    public final Function1 function;

    public UpdateContainerConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        UpdateContainerInteractor$updateContainer$2.applyFunction(obj, this.function);
    }
}
