/*
 * Wraps a HomeTripsPresenter as an RxJava Action whose run calls one of two static presenter
 * methods, chosen by an index fixed at construction: 0 picks dismissChainingTripProgress and any
 * other value picks dispatchFetchChainingLiteListRetry.
 */
package com.miroro.sparkdriver.features.home;

import io.reactivex.functions.Action;

public final class HomeTripsRunnable implements Action {
    public final int dispatchIndex;
    public final HomeTripsPresenter presenter;

    /**
     * The arguments come presenter first and index second, the reverse of the field order.
     */
    public HomeTripsRunnable(HomeTripsPresenter homeTripsPresenter, int i) {
        this.dispatchIndex = i;
        this.presenter = homeTripsPresenter;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        int i = this.dispatchIndex;
        HomeTripsPresenter homeTripsPresenter = this.presenter;
        switch (i) {
            case 0:
                HomeTripsPresenter.dismissChainingTripProgress(homeTripsPresenter);
                return;
            // Every non-zero index reaches the retry handler, not just 1; for example, 5 or -1
            // behave the same as 1.
            default:
                HomeTripsPresenter.dispatchFetchChainingLiteListRetry(homeTripsPresenter);
                return;
        }
    }
}
