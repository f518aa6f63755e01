/*
 * Wraps a HomeTripsPresenter as an RxJava Action. Kind 0 runs dispatchCancelledTripLocationRetry,
 * and any other value runs onHomeTripLiteFetchFinished.
 */
package com.miroro.sparkdriver.features.home;

// Runs the HomeTripsPresenter action picked by kind.
public final class HomeTripsPresenterAction implements io.reactivex.functions.Action {
    public final int kind;
    /**
     * Held for as long as the action is referenced and passed unchanged to the chosen static
     * handler.
     */
    public final HomeTripsPresenter presenter;

    /**
     * The presenter comes first and kind second.
     */
    public HomeTripsPresenterAction(HomeTripsPresenter homeTripsPresenter, int i) {
        this.kind = i;
        this.presenter = homeTripsPresenter;
    }

    @Override
    public final void run() {
        int i = this.kind;
        HomeTripsPresenter homeTripsPresenter = this.presenter;
        switch (i) {
            case 0:
                HomeTripsPresenter.dispatchCancelledTripLocationRetry(homeTripsPresenter);
                break;
            default:
                HomeTripsPresenter.onHomeTripLiteFetchFinished(homeTripsPresenter);
                break;
        }
    }
}
