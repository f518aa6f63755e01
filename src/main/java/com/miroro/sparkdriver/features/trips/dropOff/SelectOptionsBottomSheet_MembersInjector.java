package com.miroro.sparkdriver.features.trips.dropOff;

/**
 * Sets the injected fields of a SelectOptionsBottomSheet; the application component calls these.
 */
public final class SelectOptionsBottomSheet_MembersInjector {

    private SelectOptionsBottomSheet_MembersInjector() {
    }

    public static void injectPresenter(SelectOptionsBottomSheet instance, SelectOptionsPresenter value) {
        instance.setPresenter(value);
    }
}
