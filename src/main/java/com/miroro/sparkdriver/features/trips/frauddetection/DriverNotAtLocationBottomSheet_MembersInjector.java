package com.miroro.sparkdriver.features.trips.frauddetection;

/**
 * Sets the injected fields of a DriverNotAtLocationBottomSheet; the application component calls these.
 */
public final class DriverNotAtLocationBottomSheet_MembersInjector {
    private DriverNotAtLocationBottomSheet_MembersInjector() {
    }

    public static void injectPresenter(DriverNotAtLocationBottomSheet instance, DriverNotAtLocationPresenter presenter) {
        instance.presenter = presenter;
    }
}
