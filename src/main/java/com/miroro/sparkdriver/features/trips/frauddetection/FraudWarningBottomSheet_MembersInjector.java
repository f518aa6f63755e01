package com.miroro.sparkdriver.features.trips.frauddetection;

/**
 * Sets the injected fields of a FraudWarningBottomSheet; the application component calls these.
 */
public final class FraudWarningBottomSheet_MembersInjector {
    private FraudWarningBottomSheet_MembersInjector() {
    }

    public static void injectPresenter(FraudWarningBottomSheet instance, FraudWarningPresenter presenter) {
        instance.presenter = presenter;
    }
}
