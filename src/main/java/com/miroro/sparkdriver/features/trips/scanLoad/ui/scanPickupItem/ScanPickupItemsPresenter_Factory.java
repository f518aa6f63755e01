/*
 * Creates a new ScanPickupItemsPresenter per call from thirteen dependencies. These are the
 * pickup, start delivery, communication and chain trip interactors, four analytics managers, a
 * resource wrapper, the location manager, a date utils wrapper, the feature flag provider and a
 * list item mapper.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem;

import com.miroro.sparkdriver.analytics.CameraAnalyticsManager;
import com.miroro.sparkdriver.analytics.ScreenLoadTimeAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ScanItemsAnalyticsManager;
import com.miroro.sparkdriver.chaining.pickup.mappers.ScanOrderListItemMapper;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupItemsInteractor;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.wrapper.ScanPickupItemsResourceWrapper;
import com.miroro.sparkdriver.features.trips.startDelivery.StartDeliveryInteractor;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;

/**
 * Builds a ScanPickupItemsPresenter from the dependencies the application component hands it.
 */
public final class ScanPickupItemsPresenter_Factory {

    /**
     * Private, so only the static method is used.
     */
    private ScanPickupItemsPresenter_Factory() {
    }

    /**
     * The mapper type comes from the chaining pickup package, not the base scan package whose
     * class shares the ScanOrderListItemMapper name.
     */
    public static ScanPickupItemsPresenter newInstance(ScanPickupItemsInteractor interactor, StartDeliveryInteractor startDeliveryInteractor, TripAnalyticsManager tripAnalyticsManager, CameraAnalyticsManager cameraAnalyticsManager, FeatureFlagProvider featureFlagProvider, DriverCommunicationInteractor commsInteractor, ScanOrderListItemMapper scanOrderListItemMapper, ScanItemsAnalyticsManager scanItemsAnalyticsManager, CurrentChainTripInteractor currentChainTripInteractor, ScanPickupItemsResourceWrapper resourceWrapper, AppLocationManager appLocationManager, DateUtilsWrapper dateUtilsWrapper, ScreenLoadTimeAnalyticsManager screenLoadTimeAnalyticsManager) {
        // The arguments follow the parameter order, and every type differs, so a misordering fails
        // to compile instead of swapping dependencies.
        return new ScanPickupItemsPresenter(interactor, startDeliveryInteractor, tripAnalyticsManager, cameraAnalyticsManager, featureFlagProvider, commsInteractor, scanOrderListItemMapper, scanItemsAnalyticsManager, currentChainTripInteractor, resourceWrapper, appLocationManager, dateUtilsWrapper, screenLoadTimeAnalyticsManager);
    }
}
