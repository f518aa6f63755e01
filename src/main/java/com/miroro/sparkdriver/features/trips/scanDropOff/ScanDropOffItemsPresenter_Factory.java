/*
 * Creates a new ScanDropOffItemsPresenter per call from nine dependencies. These are three
 * interactors (drop-off, item scan and shared scan), two list item mappers, three analytics
 * managers and the feature flag provider.
 */
package com.miroro.sparkdriver.features.trips.scanDropOff;

import com.miroro.sparkdriver.analytics.CameraAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ScanItemsAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.mapper.ScanDropOffOrderListItemMapper;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.trips.baseScan.BaseScanItemsInteractor;
import com.miroro.sparkdriver.features.trips.baseScan.mapper.ScanOrderListItemMapper;
import com.miroro.sparkdriver.features.trips.itemscan.ItemScanInteractor;

/**
 * Builds a ScanDropOffItemsPresenter from the dependencies the application component hands it.
 */
public final class ScanDropOffItemsPresenter_Factory {

    private ScanDropOffItemsPresenter_Factory() {
    }

    public static ScanDropOffItemsPresenter newInstance(ScanDropOffItemsInteractor interactor, TripAnalyticsManager tripAnalyticsManager, CameraAnalyticsManager cameraAnalyticsManager, ScanDropOffOrderListItemMapper scanDropOffOrderListItemMapper, FeatureFlagProvider featureFlagProvider, ScanItemsAnalyticsManager scanItemsAnalyticsManager, ItemScanInteractor itemScanInteractor, BaseScanItemsInteractor scanItemsInteractor, ScanOrderListItemMapper scanOrderListItemMapper) {
        // The ScanOrderListItemMapper here is the base scan one; a class with the same name lives
        // in the chaining pickup package, so check the import when editing.
        return new ScanDropOffItemsPresenter(interactor, tripAnalyticsManager, cameraAnalyticsManager, scanDropOffOrderListItemMapper, featureFlagProvider, scanItemsAnalyticsManager, itemScanInteractor, scanItemsInteractor, scanOrderListItemMapper);
    }
}
