package com.miroro.sparkdriver.features.incentives.incentiveList;


/**
 * Dagger members injector setters for IncentiveListActivity's own @Inject fields; the base-class fields are
 * set through the base class's injector.
 */
public final class IncentiveListActivity_MembersInjector {
    private IncentiveListActivity_MembersInjector() {
    }

    public static void injectPresenter(IncentiveListActivity instance, IncentiveListPresenter presenter) {
        instance.presenter = presenter;
    }
}
