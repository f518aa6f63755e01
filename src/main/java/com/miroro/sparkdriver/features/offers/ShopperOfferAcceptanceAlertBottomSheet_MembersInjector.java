package com.miroro.sparkdriver.features.offers;


/**
 * Dagger members injector setters for ShopperOfferAcceptanceAlertBottomSheet's own @Inject fields; the base-class fields are
 * set through the base class's injector.
 */
public final class ShopperOfferAcceptanceAlertBottomSheet_MembersInjector {
    private ShopperOfferAcceptanceAlertBottomSheet_MembersInjector() {
    }

    public static void injectPresenter(ShopperOfferAcceptanceAlertBottomSheet instance, ShopperOfferAcceptanceAlertPresenter presenter) {
        instance.presenter = presenter;
    }
}
