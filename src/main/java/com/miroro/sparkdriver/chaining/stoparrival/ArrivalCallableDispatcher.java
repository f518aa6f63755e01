/*
 * Routes one Callable type to one of seven static methods. The int fixed at construction picks
 * which method runs, and call() casts target to the type that method expects.
 */
package com.miroro.sparkdriver.chaining.stoparrival;

import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersPresenter;
import com.miroro.sparkdriver.workManager.appRating.AppRatingWorker;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateWorker;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteWorker;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Shared callable that runs the static body picked by {@code selector} against {@code target}.
 */
public final class ArrivalCallableDispatcher implements Callable {
    /**
     * Read only in call(). Values 0 to 5 each have a case, and every other value, negative ones
     * included, falls to the default.
     */
    public final int selector;
    public final Object target;

    public ArrivalCallableDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object call() {
        return switch (selector) {
            // The casts happen inside call(), so a target of the wrong type for its selector
            // throws ClassCastException when call() runs, not at construction.
            case 0 -> StopArrivalPresenter.isUnsafeDeviceBlocked((StopArrivalPresenter) target);
            case 1 -> StopListPresenter.fetchRefreshTripStops((StopListPresenter) target);
            case 2 -> ColdChainInteractor.asListOfTasks((List) target);
            case 3 ->
                    AvailableOffersPresenter.evaluateUnsafeDeviceCheck((AvailableOffersPresenter) target);
            case 4 -> AppRatingWorker.runWork((AppRatingWorker) target);
            case 5 -> PODUpdateWorker.buildSuccessResult((PODUpdateWorker) target);
            // Handles selector 6 and any other value that has no case above.
            default -> TripCompleteWorker.successResult((TripCompleteWorker) target);
        };
    }
}
