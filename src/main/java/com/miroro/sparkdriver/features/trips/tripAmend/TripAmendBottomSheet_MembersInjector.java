package com.miroro.sparkdriver.features.trips.tripAmend;

/**
 * Sets the injected fields of a TripAmendBottomSheet; the application component calls these.
 */
public final class TripAmendBottomSheet_MembersInjector {
    private TripAmendBottomSheet_MembersInjector() {
    }

    public static void injectPresenter(TripAmendBottomSheet instance, TripAmendBottomSheetPresenter presenter) {
        instance.presenter = presenter;
    }
}
