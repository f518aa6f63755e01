/*
 * Adapts a Kotlin Function1 to an RxJava Function by handing each value and the held function to
 * SingleKt$retryWithDelay$1.invokeDelayPublisher$lambda$0 and returning its result.
 */
package com.miroro.sparkdriver.extensions;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class SingleRetryWithDelayMapper implements Function {
    public final Function1 function;

    public SingleRetryWithDelayMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        return SingleKt$retryWithDelay$1.invokeDelayPublisher$lambda$0(value, this.function);
    }
}
