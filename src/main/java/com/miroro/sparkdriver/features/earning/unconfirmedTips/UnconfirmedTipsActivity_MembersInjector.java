package com.miroro.sparkdriver.features.earning.unconfirmedTips;


/**
 * Dagger members injector setters for UnconfirmedTipsActivity's own @Inject fields; the base-class fields are
 * set through the base class's injector.
 */
public final class UnconfirmedTipsActivity_MembersInjector {
    private UnconfirmedTipsActivity_MembersInjector() {
    }

    public static void injectPresenter(UnconfirmedTipsActivity instance, UnconfirmedTipsPresenter presenter) {
        instance.presenter = presenter;
    }
}
