/*
 * Creates a new ReturnItemsCheckListPresenter per call from six dependencies, including both the
 * current trip and current chain trip interactors and the checklist label wrapper.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist;

import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.wrapper.ReturnItemChecklistResourceWrapper;
import com.miroro.sparkdriver.features.trips.startDelivery.StartDeliveryInteractor;

/**
 * Builds a ReturnItemsCheckListPresenter from the dependencies the application component hands it.
 */
public final class ReturnItemsCheckListPresenter_Factory {
    private ReturnItemsCheckListPresenter_Factory() {
    }

    public static ReturnItemsCheckListPresenter newInstance(ReturnChecklistInteractor returnChecklistInteractor, StartDeliveryInteractor startDeliveryInteractor, CurrentTripInteractor currentTripInteractor, CurrentChainTripInteractor chainTripInteractor, FeatureFlagProvider featureFlagProvider, ReturnItemChecklistResourceWrapper resourceWrapper) {
        // The arguments follow the constructor order, and the six types all differ, so a
        // misordering fails to compile rather than mixing up the trip and chain trip interactors.
        return new ReturnItemsCheckListPresenter(returnChecklistInteractor, startDeliveryInteractor, currentTripInteractor, chainTripInteractor, featureFlagProvider, resourceWrapper);
    }
}
