package com.miroro.sparkdriver.features.trips.proofofdelivery.takepicture;

/**
 * Sets the injected fields of a ProofOfDeliveryTakePictureActivity; the application component calls these.
 */
public final class ProofOfDeliveryTakePictureActivity_MembersInjector {

    private ProofOfDeliveryTakePictureActivity_MembersInjector() {
    }

    public static void injectPresenter(ProofOfDeliveryTakePictureActivity instance, ProofOfDeliveryTakePicturePresenter<IProofOfDeliveryTakePictureView> value) {
        instance.setPresenter(value);
    }
}
