/*
 * Callable that, depending on id, returns either
 * ScanPickupDeleteTotePresenter.fetchTripIdForChaining or DeliveryStatusWorker.successResult for
 * the stored target.
 */
package com.miroro.sparkdriver.features.trips.scanLoad;

import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorker;

import java.util.concurrent.Callable;

/** Callable whose target and work are chosen by id. */
public final class ScanActionCallable implements Callable {
    public final int id;
    /**
     * Typed as Object and cast inside call(), so id 0 needs a ScanPickupDeleteTotePresenter and
     * any other id needs a DeliveryStatusWorker, or the cast throws ClassCastException.
     */
    public final Object target;

    public ScanActionCallable(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object call() {
        switch (this.id) {
            case 0:
                return ScanPickupDeleteTotePresenter.fetchTripIdForChaining((ScanPickupDeleteTotePresenter) this.target);
            default:
                return DeliveryStatusWorker.successResult((DeliveryStatusWorker) this.target);
        }
    }
}
