/*
 * Adapts a Kotlin Function1 to an RxJava Consumer for errors: each accepted error is passed, along
 * with the stored function, to CaptureAssociateInteractor$doTaskReturnUpdate$1.applyErrorConsumer.
 */
package com.miroro.sparkdriver.features.trips.returnItems.associate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DoTaskReturnUpdateErrorConsumer implements Consumer {
    public final Function1 $function;

    public DoTaskReturnUpdateErrorConsumer(Function1 function1) {
        this.$function = function1;
    }

    @Override
    public final void accept(Object error) {
        CaptureAssociateInteractor$doTaskReturnUpdate$1.applyErrorConsumer(error, this.$function);
    }
}
