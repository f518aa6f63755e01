package com.miroro.sparkdriver.features.earning.referral;


/**
 * Dagger members injector setters for ReferralStatusFragment's own @Inject fields; the base-class fields are
 * set through the base class's injector.
 */
public final class ReferralStatusFragment_MembersInjector {
    private ReferralStatusFragment_MembersInjector() {
    }

    public static void injectPresenter(ReferralStatusFragment instance, ReferralStatusPresenter presenter) {
        instance.presenter = presenter;
    }
}
