package com.miroro.sparkdriver.features.trips.proofofdelivery;

/**
 * Builds a ChooseTakePicturePresenter from the dependencies the application component hands it.
 */
public final class ChooseTakePicturePresenter_Factory {

    private ChooseTakePicturePresenter_Factory() {
    }

    public static ChooseTakePicturePresenter newInstance(ChooseTakePictureInteractor chooseTakePictureInteractor) {
        return new ChooseTakePicturePresenter(chooseTakePictureInteractor);
    }
}
