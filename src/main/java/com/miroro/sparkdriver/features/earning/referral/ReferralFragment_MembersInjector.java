package com.miroro.sparkdriver.features.earning.referral;


/**
 * Dagger members injector setters for ReferralFragment's own @Inject fields; the base-class fields are
 * set through the base class's injector.
 */
public final class ReferralFragment_MembersInjector {
    private ReferralFragment_MembersInjector() {
    }

    public static void injectPresenter(ReferralFragment instance, ReferAndEarnPresenter presenter) {
        instance.presenter = presenter;
    }
}
