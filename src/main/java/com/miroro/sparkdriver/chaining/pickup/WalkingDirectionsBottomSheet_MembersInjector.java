/*
 * Stores the given presenter in a WalkingDirectionsBottomSheet's presenter field, with no other
 * work and no checks.
 */
package com.miroro.sparkdriver.chaining.pickup;

/**
 * Sets the injected presenter of a WalkingDirectionsBottomSheet.
 */
public final class WalkingDirectionsBottomSheet_MembersInjector {
    private WalkingDirectionsBottomSheet_MembersInjector() {}

    public static void injectPresenter(WalkingDirectionsBottomSheet instance, WalkingDirectionsBtmSheetPresenter presenter) {
        instance.presenter = presenter;
    }
}
