/*
 * One static method passes the five dependencies to the UserSignaturePresenter constructor in the
 * same order, so any change to that constructor's parameters must be matched here. The private
 * constructor allows no instances from outside.
 */
package com.miroro.sparkdriver.features.trips.signature;

import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.UserSignatureSetupLayoutMapper;
import com.miroro.sparkdriver.extensions.BitmapToBase64Converter;
import com.miroro.sparkdriver.util.DeviceUtil;

/**
 * Builds a UserSignaturePresenter from the dependencies the application component hands it.
 */
public final class UserSignaturePresenter_Factory {

    private UserSignaturePresenter_Factory() {
    }

    /**
     * Each call returns a new presenter, and nothing is cached between calls.
     */
    public static UserSignaturePresenter newInstance(UserSignatureInteractor interactor, TripAnalyticsManager tripAnalyticsManager, BitmapToBase64Converter bitmapToBase64Converter, UserSignatureSetupLayoutMapper userSignatureSetupLayoutMapper, DeviceUtil deviceUtil) {
        return new UserSignaturePresenter(interactor, tripAnalyticsManager, bitmapToBase64Converter, userSignatureSetupLayoutMapper, deviceUtil);
    }
}
