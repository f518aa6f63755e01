package com.miroro.sparkdriver.features.incentives.incentiveDetails;


/**
 * Dagger members injector setters for IncentiveDetailsActivity's own @Inject fields; the base-class fields are
 * set through the base class's injector.
 */
public final class IncentiveDetailsActivity_MembersInjector {
    private IncentiveDetailsActivity_MembersInjector() {
    }

    public static void injectPresenter(IncentiveDetailsActivity instance, IncentiveDetailsPresenter presenter) {
        instance.presenter = presenter;
    }
}
