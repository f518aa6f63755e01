/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: each accepted value is passed, along with the
 * stored function, to CaptureAssociateInteractor$doTaskReturnUpdate$1.applySuccessConsumer.
 */
package com.miroro.sparkdriver.features.trips.returnItems.associate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DoTaskReturnUpdateConsumer implements Consumer {
    public final Function1 $function;

    public DoTaskReturnUpdateConsumer(Function1 function1) {
        this.$function = function1;
    }

    @Override
    public final void accept(Object it) {
        CaptureAssociateInteractor$doTaskReturnUpdate$1.applySuccessConsumer(it, this.$function);
    }
}
