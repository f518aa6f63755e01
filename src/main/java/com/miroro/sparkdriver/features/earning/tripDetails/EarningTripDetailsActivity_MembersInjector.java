package com.miroro.sparkdriver.features.earning.tripDetails;


/**
 * Dagger members injector setters for EarningTripDetailsActivity's own @Inject fields; the base-class fields are
 * set through the base class's injector.
 */
public final class EarningTripDetailsActivity_MembersInjector {
    private EarningTripDetailsActivity_MembersInjector() {
    }

    public static void injectPresenter(EarningTripDetailsActivity instance, EarningTripDetailsPresenter presenter) {
        instance.presenter = presenter;
    }
}
