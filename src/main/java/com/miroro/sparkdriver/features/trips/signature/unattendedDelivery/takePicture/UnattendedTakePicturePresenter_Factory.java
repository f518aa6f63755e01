/*
 * One static method passes the five dependencies, in constructor order, to a new
 * UnattendedTakePicturePresenter on every call. The private constructor allows no instances from
 * outside.
 */
package com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture;

import com.miroro.sparkdriver.analytics.CameraAnalyticsManager;
import com.miroro.sparkdriver.common.PermissionManager;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.util.FileUtils;

/**
 * Builds a UnattendedTakePicturePresenter from the dependencies the application component hands it.
 */
public final class UnattendedTakePicturePresenter_Factory {

    private UnattendedTakePicturePresenter_Factory() {
    }

    /**
     * The caller chooses the view type T, bounded only by IUnattendedTakePictureView. The
     * activity's members injector takes the presenter typed with IUnattendedTakePictureView
     * itself.
     */
    public static <T extends IUnattendedTakePictureView> UnattendedTakePicturePresenter<T> newInstance(DriverInteractor driverInteractor, CameraAnalyticsManager cameraAnalyticsManager, PermissionManager permissionManager, FileUtils fileUtils, FeatureFlagProvider featureFlagProvider) {
        return new UnattendedTakePicturePresenter<>(driverInteractor, cameraAnalyticsManager, permissionManager, fileUtils, featureFlagProvider);
    }
}
