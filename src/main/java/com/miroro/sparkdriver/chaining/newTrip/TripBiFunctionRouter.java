/*
 * Turns a Kotlin Function2 into an RxJava BiFunction that forwards the function and both values to
 * one of three static combiners, chosen by caseIndex, and returns the combiner's result as is.
 */
package com.miroro.sparkdriver.chaining.newTrip;

import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.home.HomeTripsInteractor;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

public final class TripBiFunctionRouter implements BiFunction {
    public final int caseIndex;
    public final Function2 function;

    public TripBiFunctionRouter(Function2 function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // 0 and 1 are explicit; any other index, negative included, combines trips with
        // availability.
        switch (this.caseIndex) {
            case 0:
                return NewChainingTripPresenter.combineActivityProgressHelp(this.function, obj, obj2);
            case 1:
                return ChatInteractor.applyChatRequestDetails(this.function, obj, obj2);
            default:
                return HomeTripsInteractor.combineTripsAndAvailability(this.function, obj, obj2);
        }
    }
}
