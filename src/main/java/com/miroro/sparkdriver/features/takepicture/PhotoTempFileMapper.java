/*
 * Adapts a Kotlin one-argument function into an RxJava Function by passing each mapped value,
 * together with that function, to a static helper on TakePicturePresenter$createPhotoTempFile$2.
 */
package com.miroro.sparkdriver.features.takepicture;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class PhotoTempFileMapper implements Function {
    public final Function1 function;

    public PhotoTempFileMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object o) {
        return TakePicturePresenter$createPhotoTempFile$2.applyMapper(o, function);
    }
}
