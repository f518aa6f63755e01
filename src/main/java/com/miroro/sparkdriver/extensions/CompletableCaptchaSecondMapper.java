package com.miroro.sparkdriver.extensions;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * RxJava Function that passes each value to the held Function1 and returns its result.
 */
public final class CompletableCaptchaSecondMapper implements Function {
    public final Function1 function;

    public CompletableCaptchaSecondMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        return this.function.invoke(value);
    }
}
