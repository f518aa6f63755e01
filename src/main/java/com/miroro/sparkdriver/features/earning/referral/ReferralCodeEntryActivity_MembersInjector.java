package com.miroro.sparkdriver.features.earning.referral;


/**
 * Dagger members injector setters for ReferralCodeEntryActivity's own @Inject fields; the base-class fields are
 * set through the base class's injector.
 */
public final class ReferralCodeEntryActivity_MembersInjector {
    private ReferralCodeEntryActivity_MembersInjector() {
    }

    public static void injectPresenter(ReferralCodeEntryActivity instance, ReferralCodeEntryPresenter presenter) {
        instance.presenter = presenter;
    }
}
