package com.miroro.sparkdriver.features.offers.completed;

import com.miroro.sparkdriver.modules.AppModuleRouter;

/**
 * Dagger members injector setters for CompletedTripsFragment's own fields; the base-class fields
 * are set through BaseFragment_MembersInjector.
 */
public final class CompletedTripsFragment_MembersInjector {
    private CompletedTripsFragment_MembersInjector() {
    }

    public static void injectPresenter(CompletedTripsFragment instance, CompletedTripsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAppModuleRouter(CompletedTripsFragment instance, AppModuleRouter appModuleRouter) {
        instance.appModuleRouter = appModuleRouter;
    }
}
