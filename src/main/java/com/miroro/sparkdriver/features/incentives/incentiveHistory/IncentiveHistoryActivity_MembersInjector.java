package com.miroro.sparkdriver.features.incentives.incentiveHistory;


/**
 * Dagger members injector setters for IncentiveHistoryActivity's own @Inject fields; the base-class fields are
 * set through the base class's injector.
 */
public final class IncentiveHistoryActivity_MembersInjector {
    private IncentiveHistoryActivity_MembersInjector() {
    }

    public static void injectPresenter(IncentiveHistoryActivity instance, IncentiveHistoryPresenter presenter) {
        instance.presenter = presenter;
    }
}
