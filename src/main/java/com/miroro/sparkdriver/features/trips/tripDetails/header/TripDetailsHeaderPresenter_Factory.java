/*
 * One static method builds a TripDetailsHeaderPresenter from the feature flags, the maps
 * interactor, four header and earning mappers and the driver interactor, passed in constructor
 * order. The types are written fully qualified, so the file needs no imports. Each call returns a
 * new presenter, and the private constructor allows no instances.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.header;

/**
 * Builds TripDetailsHeaderPresenter for the component, which sets its injected members afterwards.
 */
public final class TripDetailsHeaderPresenter_Factory {
    private TripDetailsHeaderPresenter_Factory() {
    }

    /**
     * The chaining mappers sit beside their plain counterparts, and all seven arguments must be
     * given.
     */
    public static TripDetailsHeaderPresenter newInstance(com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider featureFlagProvider, com.miroro.sparkdriver.common.MapsSdkInteractor mapsSdkInteractor, com.miroro.sparkdriver.chaining.tripdetails.header.TripDetailsHeaderMapper tripDetailsHeaderMapper, com.miroro.sparkdriver.chaining.tripdetails.header.EarningBreakdownMapper earningBreakdownMapper, com.miroro.sparkdriver.chaining.tripdetails.header.TripDetailsHeaderChainingMapper tripDetailsHeaderChainingMapper, com.miroro.sparkdriver.chaining.tripdetails.header.EarningBreakdownChainingMapper earningBreakdownChainingMapper, com.miroro.sparkdriver.features.driver.DriverInteractor driverInteractor) {
        return new TripDetailsHeaderPresenter(featureFlagProvider, mapsSdkInteractor, tripDetailsHeaderMapper, earningBreakdownMapper, tripDetailsHeaderChainingMapper, earningBreakdownChainingMapper, driverInteractor);
    }
}
