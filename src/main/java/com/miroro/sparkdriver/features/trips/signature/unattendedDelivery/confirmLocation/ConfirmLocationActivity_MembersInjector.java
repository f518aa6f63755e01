package com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation;

/**
 * Sets the injected fields of a ConfirmLocationActivity; the application component calls these.
 */
public final class ConfirmLocationActivity_MembersInjector {

    private ConfirmLocationActivity_MembersInjector() {
    }

    public static void injectPresenter(ConfirmLocationActivity instance, ConfirmLocationPresenter value) {
        instance.setPresenter(value);
    }
}
