package com.miroro.sparkdriver.features.offers;


/**
 * Dagger members injector setters for OffersFragment's own @Inject fields; the base-class fields are
 * set through the base class's injector.
 */
public final class OffersFragment_MembersInjector {
    private OffersFragment_MembersInjector() {
    }

    public static void injectPresenter(OffersFragment instance, OffersPresenter presenter) {
        instance.presenter = presenter;
    }
}
