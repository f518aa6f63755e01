package com.miroro.sparkdriver.features.earning.weeklyEarning;


/**
 * Dagger members injector setters for WeeklyEarningActivity's own @Inject fields; the base-class fields are
 * set through the base class's injector.
 */
public final class WeeklyEarningActivity_MembersInjector {
    private WeeklyEarningActivity_MembersInjector() {
    }

    public static void injectPresenter(WeeklyEarningActivity instance, WeeklyEarningPresenter presenter) {
        instance.presenter = presenter;
    }
}
