/*
 * Rx Function that casts its input to Throwable and returns whatever
 * StartTripInteractor$checkEta$2.mapError makes of it.
 */
package com.miroro.sparkdriver.chaining.tripdetails;

import io.reactivex.functions.Function;

public final class EtaErrorMapper implements Function {
    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return StartTripInteractor$checkEta$2.mapError((Throwable) obj);
    }
}
