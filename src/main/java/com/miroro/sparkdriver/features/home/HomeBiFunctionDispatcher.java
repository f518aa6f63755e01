/*
 * Adapts a Kotlin two-argument function into an RxJava BiFunction. The two emitted values and the
 * function go to a static combiner chosen by kind, and whatever that combiner returns becomes the
 * combined value.
 */
package com.miroro.sparkdriver.features.home;

import com.miroro.sparkdriver.features.trips.newTrip.TripFlowRouter;

import kotlin.jvm.functions.Function2;

// Forwards the two-argument Rx callback to the static handler picked by kind.
public final class HomeBiFunctionDispatcher implements io.reactivex.functions.BiFunction {
    /**
     * Set once in the constructor. A value of 0 selects the trips-and-availability combiner; every
     * other value, including negative ones, selects the freelancer-pair combiner.
     */
    public final int kind;
    public final Function2 function;

    /**
     * The function comes first and kind second, the reverse of the one-argument dispatchers in
     * this package.
     */
    public HomeBiFunctionDispatcher(Function2 function2, int i) {
        this.kind = i;
        this.function = function2;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int i = this.kind;
        Function2 function2 = this.function;
        switch (i) {
            case 0:
                // The function is passed first, then the two values in the order RxJava supplies
                // them, and the result is returned unchanged.
                Object objCombineChainingTripsAndAvailability = HomeTripsInteractor.combineChainingTripsAndAvailability(function2, obj, obj2);
                return objCombineChainingTripsAndAvailability;
            default:
                Object objCombineFreelancerPair = TripFlowRouter.combineFreelancerPair(function2, obj, obj2);
                return objCombineFreelancerPair;
        }
    }
}
