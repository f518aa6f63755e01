package com.miroro.sparkdriver.extensions;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * RxJava Function that forwards each value, with the held Function1, to mapToPublisher$lambda$0.
 */
public final class CompletableCaptchaFirstMapper implements Function {
    public final Function1 function;

    public CompletableCaptchaFirstMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        return CompletableKt$captcha$1.mapToPublisher$lambda$0(value, this.function);
    }
}
