package com.miroro.sparkdriver.features.offers;


/**
 * Dagger members injector setters for NewClientOfferAcceptanceAlertBottomSheet's own @Inject fields; the base-class fields are
 * set through the base class's injector.
 */
public final class NewClientOfferAcceptanceAlertBottomSheet_MembersInjector {
    private NewClientOfferAcceptanceAlertBottomSheet_MembersInjector() {
    }

    public static void injectPresenter(NewClientOfferAcceptanceAlertBottomSheet instance, NewClientOfferAcceptanceAlertPresenter presenter) {
        instance.presenter = presenter;
    }
}
