/*
 * Adapts NewTripPresenter callbacks to RxJava. accept sends type 1 to the status adapter and every
 * other code to the update adapter, while apply ignores type and always uses the analyseTripStatus
 * adapter, passing the stored function along.
 */
package com.miroro.sparkdriver.features.trips.newTrip;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class TripFunctionDispatcher implements Function, Consumer {
    public final int type;
    public final Function1 function;

    public TripFunctionDispatcher(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public void accept(Object o) {
        switch (type) {
            case 1:
                NewTripPresenter.acceptStatusLambda(o, function);
                return;
            default:
                NewTripPresenter.acceptUpdateLambda(o, function);
                return;
        }
    }

    @Override
    public Object apply(Object o) {
        return NewTripPresenter$analyseTripStatus$1.applyLambda(o, function);
    }
}
