/*
 * Rx Function that wraps a Kotlin Function1, with the id choosing which static helper maps each
 * value. Id 0 goes to ScanPickupItemsInteractor$updateTripStatus$1.applyTripResult, and id 1 goes
 * to the presenter's applyActivityMapper.
 */
package com.miroro.sparkdriver.features.trips.scanLoad;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/** Adapts a Kotlin lambda to an Rx function; the mapping is chosen by id. */
public final class ScanFunctionMapper implements Function {
    public final int id;
    public final Function1 function;

    public ScanFunctionMapper(int i, Function1 function1) {
        this.id = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                return ScanPickupItemsInteractor$updateTripStatus$1.applyTripResult(obj, this.function);
            case 1:
                return ScanPickupDeleteTotePresenter.applyActivityMapper(obj, this.function);
            // Every other id, whether 2, negative or larger, uses applyChainingDeleteMapper.
            default:
                return ScanPickupDeleteTotePresenter.applyChainingDeleteMapper(obj, this.function);
        }
    }
}
