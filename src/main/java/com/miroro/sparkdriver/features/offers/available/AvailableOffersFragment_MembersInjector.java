package com.miroro.sparkdriver.features.offers.available;

import com.miroro.sparkdriver.modules.AppModuleRouter;

/**
 * Dagger members injector setters for AvailableOffersFragment's own @Inject fields; the base-class fields are
 * set through the base class's injector.
 */
public final class AvailableOffersFragment_MembersInjector {
    private AvailableOffersFragment_MembersInjector() {
    }

    public static void injectPresenter(AvailableOffersFragment instance, AvailableOffersPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAppModuleRouter(AvailableOffersFragment instance, AppModuleRouter appModuleRouter) {
        instance.appModuleRouter = appModuleRouter;
    }
}
