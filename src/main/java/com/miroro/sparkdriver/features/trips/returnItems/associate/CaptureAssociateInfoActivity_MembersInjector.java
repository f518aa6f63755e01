package com.miroro.sparkdriver.features.trips.returnItems.associate;

/**
 * Sets the injected fields of a CaptureAssociateInfoActivity; the application component calls these.
 */
public final class CaptureAssociateInfoActivity_MembersInjector {
    private CaptureAssociateInfoActivity_MembersInjector() {
    }

    public static void injectPresenter(CaptureAssociateInfoActivity instance, CaptureAssociateInfoPresenter presenter) {
        instance.presenter = presenter;
    }
}
