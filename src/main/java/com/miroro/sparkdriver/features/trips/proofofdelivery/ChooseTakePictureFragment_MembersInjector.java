package com.miroro.sparkdriver.features.trips.proofofdelivery;

/**
 * Sets the injected fields of a ChooseTakePictureFragment; the application component calls these.
 */
public final class ChooseTakePictureFragment_MembersInjector {

    private ChooseTakePictureFragment_MembersInjector() {
    }

    public static void injectPresenter(ChooseTakePictureFragment instance, ChooseTakePicturePresenter value) {
        instance.setPresenter(value);
    }
}
