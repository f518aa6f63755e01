/*
 * Adapts a Kotlin Function1 to an RxJava Function by passing each value and the held function to
 * SingleKt$captcha$1.invokeCaptchaPublisher$lambda$2 and returning its result.
 */
package com.miroro.sparkdriver.extensions;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class SingleCaptchaMapper implements Function {
    public final Function1 function;

    public SingleCaptchaMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        return SingleKt$captcha$1.invokeCaptchaPublisher$lambda$2(value, this.function);
    }
}
