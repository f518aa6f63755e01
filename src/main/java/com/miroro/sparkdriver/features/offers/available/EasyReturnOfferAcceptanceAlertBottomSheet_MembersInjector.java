package com.miroro.sparkdriver.features.offers.available;


/**
 * Dagger members injector setters for EasyReturnOfferAcceptanceAlertBottomSheet's own @Inject fields; the base-class fields are
 * set through the base class's injector.
 */
public final class EasyReturnOfferAcceptanceAlertBottomSheet_MembersInjector {
    private EasyReturnOfferAcceptanceAlertBottomSheet_MembersInjector() {
    }

    public static void injectPresenter(EasyReturnOfferAcceptanceAlertBottomSheet instance, EasyReturnOfferAcceptanceAlertPresenter presenter) {
        instance.presenter = presenter;
    }
}
