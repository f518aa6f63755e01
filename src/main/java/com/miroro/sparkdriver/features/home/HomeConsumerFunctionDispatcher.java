/*
 * Adapts a Kotlin one-argument function into both an RxJava Consumer and an RxJava Function, so
 * one class can wrap both side-effect callbacks and mappers. Each method reads kind on its own and
 * has its own table. The same number therefore reaches different static handlers depending on
 * which interface the stream calls.
 */
package com.miroro.sparkdriver.features.home;

import kotlin.jvm.functions.Function1;

// Forwards Rx consumer and mapper callbacks to the static handler picked by kind.
public final class HomeConsumerFunctionDispatcher implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {
    /**
     * Fixed at construction. For example, kind 3 runs dispatchNavigateToTripDetails2 when the
     * instance is used as a Consumer, but dispatchChainingEta when it is used as a Function.
     */
    public final int kind;
    public final Function1 function;

    /**
     * Takes kind first and the function second, the reverse of HomeBiFunctionDispatcher.
     */
    public HomeConsumerFunctionDispatcher(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        // Kinds 0, 3 and 4, and any value outside 1–7, land on dispatchNavigateToTripDetails2.
        // Every case returns, so exactly one handler runs per value.
        switch (i) {
            case 1:
                HomePresenter.boosterTimerCallback(obj, function1);
                return;
            case 2:
                HomePresenter.driverTrackingCheckCallback(obj, function1);
                return;
            case 3:
            case 4:
            default:
                HomeTripsPresenter.dispatchNavigateToTripDetails2(obj, function1);
                return;
            case 5:
                HomeTripsPresenter.dispatchCancelledChainTaskLocation3(obj, function1);
                return;
            case 6:
                HomeTripsPresenter.dispatchDriverBoosterOffersStatusAlt(obj, function1);
                return;
            case 7:
                HomeTripsPresenter.dispatchStartOrResumeNormalTrip2(obj, function1);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        // Kind 0 goes to dispatchChainTripLiteInvoke and kind 3 to dispatchChainingEta. Every
        // other value, listed or not, reaches dispatchChainingTripLiteResponse.
        switch (i) {
            case 0:
                Object objDispatchChainTripLiteInvoke = HomeTripsInteractor$checkForTripOrTaskCancellation$1.dispatchChainTripLiteInvoke(obj, function1);
                return objDispatchChainTripLiteInvoke;
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            default:
                // The emitted value comes first and the wrapped function second, and whatever the
                // handler returns is passed downstream as the mapped item.
                Object objDispatchChainingTripLiteResponse = HomeTripsInteractor.dispatchChainingTripLiteResponse(obj, function1);
                return objDispatchChainingTripLiteResponse;
            case 3:
                Object objDispatchChainingEta = HomeTripsInteractor.dispatchChainingEta(obj, function1);
                return objDispatchChainingEta;
        }
    }
}
