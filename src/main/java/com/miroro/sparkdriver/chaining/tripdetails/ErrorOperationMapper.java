/*
 * Turns an Rx error into a replacement value; the operation code given at construction picks which
 * of two static mapError methods handles the Throwable.
 */
package com.miroro.sparkdriver.chaining.tripdetails;

import io.reactivex.functions.Function;

public final class ErrorOperationMapper implements Function {
    public final int operation;

    public ErrorOperationMapper(int operation) {
        this.operation = operation;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        // Only 0 picks the checkEta$3 handler; every other code goes to StartTripInteractor.
        switch (this.operation) {
            case 0:
                return StartTripInteractor$checkEta$3.mapError(error);
            default:
                return StartTripInteractor.mapError(error);
        }
    }
}
