/*
 * Forwards each value emitted to this RxJava Consumer, together with the stored callback, to one
 * of four static handlers on different presenters. branch is fixed at construction and picks the
 * handler: 0 to 2 map to specific ones, and all other values go to TripProgressPresenter.
 */
package com.miroro.swift.sortation.trips.scanDeliver;

import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadPresenter;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressPresenter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/** Shared consumer that forwards the emitted value and callback to the handler chosen by branch. */
public final class ScanDeliverTripConsumer implements Consumer {
    public final int branch;
    public final Function1 callback;

    public ScanDeliverTripConsumer(int branch, Function1 callback) {
        this.branch = branch;
        this.callback = callback;
    }

    @Override
    public final void accept(final Object obj) {
        switch (branch) {
            case 0:
                ScanDeliverPresenter.invokeReloadTripCallback(obj, callback);
                break;
            case 1:
                ManifestReviewPresenter.invokeCheckoutCallbackA(obj, callback);
                break;
            case 2:
                ScanLoadPresenter.acceptStatusFailedError(obj, callback);
                break;
            // Branch 3 and any out-of-range value, negative ones included, end up here.
            default:
                TripProgressPresenter.invokeEnRouteRequestCallback(obj, callback);
                break;
        }
    }
}
