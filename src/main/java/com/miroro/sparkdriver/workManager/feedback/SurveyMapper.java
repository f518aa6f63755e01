/*
 * RxJava Function that hands each incoming value, together with the stored Kotlin function, to
 * CRFeedbackRepository$getSurvey$1.applyFallbackFunction and returns whatever that yields.
 */
package com.miroro.sparkdriver.workManager.feedback;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class SurveyMapper implements Function {
    public final Function1 function;

    public SurveyMapper(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return CRFeedbackRepository$getSurvey$1.applyFallbackFunction(obj, this.function);
    }
}
