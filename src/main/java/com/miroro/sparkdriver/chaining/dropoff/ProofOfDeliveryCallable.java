/*
 * Defers one of two checks until call() runs. Mode 0 asks the interactor whether the driver's last
 * proof-of-delivery timestamp has expired, and any other mode filters a reason list through the
 * presenter. Both branches cast first and second to the types their helper takes.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import com.miroro.sparkdriver.data.model.Driver;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the deferred computation selected by {@code mode}.
 */
public final class ProofOfDeliveryCallable implements Callable {

    public final int mode;

    public final Object first;

    public final Object second;

    public ProofOfDeliveryCallable(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object call() {
        // Mode 0 expects an interactor and a Driver, while 1 or any other value expects a
        // presenter and a List.
        switch (mode) {
            case 0:
                return ActivityChecklistInteractor$validateIsLastProofOfDeliveryTimeStampExpiredForDriver$1.isLastProofOfDeliveryExpiredForDriver((ActivityChecklistInteractor) first, (Driver) second);
            default:
                return ActivityChecklistPresenter.filterCustomerPasscodeReturnReasons((ActivityChecklistPresenter) first, (List) second);
        }
    }
}
