package com.miroro.sparkdriver.features.boosterOffers.slotsView;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;

/**
 * Dagger members injector setters for BoosterOfferSlotsBottomSheet's own @Inject fields; the base-class fields are
 * set through the base class's injector.
 */
public final class BoosterOfferSlotsBottomSheet_MembersInjector {
    private BoosterOfferSlotsBottomSheet_MembersInjector() {
    }

    public static void injectUiAnalyticsManager(BoosterOfferSlotsBottomSheet instance, UIAnalyticsManager uiAnalyticsManager) {
        instance.uiAnalyticsManager = uiAnalyticsManager;
    }

    public static void injectPresenter(BoosterOfferSlotsBottomSheet instance, BoosterOfferSlotsPresenter presenter) {
        instance.presenter = presenter;
    }
}
