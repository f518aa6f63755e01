/*
 * Rx mapping step that passes each value and the stored function to
 * RemoteReturnReasonsData$getReturnReasonCodes$1.mapWith and returns its result.
 */
package com.miroro.sparkdriver.data.reasons.remote;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ReturnReasonCodesMapper implements Function {
    public final Function1 function;

    public ReturnReasonCodesMapper(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object o) {
        return RemoteReturnReasonsData$getReturnReasonCodes$1.mapWith(o, this.function);
    }
}
