package com.miroro.sparkdriver.extensions;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * RxJava Function that forwards each value, with the held Function1, to mapToCompletable$lambda$1.
 */
public final class CompletableCaptchaSecondMapper implements Function {
    public final Function1 function;

    public CompletableCaptchaSecondMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        return CompletableKt$captcha$1.mapToCompletable$lambda$1(value, this.function);
    }
}
