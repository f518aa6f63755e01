package com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture;

/**
 * Sets the injected fields of a UnattendedTakePictureActivity; the application component calls these.
 */
public final class UnattendedTakePictureActivity_MembersInjector {

    private UnattendedTakePictureActivity_MembersInjector() {
    }

    public static void injectPresenter(UnattendedTakePictureActivity instance, UnattendedTakePicturePresenter<IUnattendedTakePictureView> value) {
        instance.setPresenter(value);
    }
}
