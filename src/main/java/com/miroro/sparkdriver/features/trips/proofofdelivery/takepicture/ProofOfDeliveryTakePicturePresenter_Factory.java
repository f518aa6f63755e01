/*
 * Returns a new ProofOfDeliveryTakePicturePresenter on each call, with the view type chosen by the
 * caller.
 */
package com.miroro.sparkdriver.features.trips.proofofdelivery.takepicture;

import com.miroro.sparkdriver.common.PermissionManager;
import com.miroro.sparkdriver.util.FileUtils;

/**
 * Builds a ProofOfDeliveryTakePicturePresenter from the dependencies the application component hands it.
 */
public final class ProofOfDeliveryTakePicturePresenter_Factory {

    private ProofOfDeliveryTakePicturePresenter_Factory() {
    }

    public static <T extends IProofOfDeliveryTakePictureView> ProofOfDeliveryTakePicturePresenter<T> newInstance(PermissionManager permissionManager, FileUtils fileUtils) {
        // Passes the permission manager before the file utils, matching this presenter's
        // constructor rather than its superclass's order.
        return new ProofOfDeliveryTakePicturePresenter<>(permissionManager, fileUtils);
    }
}
