package com.miroro.sparkdriver.features.trips.reschedule;

/**
 * Sets the injected fields of a RescheduleBottomSheet; the application component calls these.
 */
public final class RescheduleBottomSheet_MembersInjector {
    private RescheduleBottomSheet_MembersInjector() {
    }

    public static void injectPresenter(RescheduleBottomSheet instance, ReschedulePresenter presenter) {
        instance.presenter = presenter;
    }
}
