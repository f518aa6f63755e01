package com.miroro.sparkdriver.features.trips.orderValidation;

/**
 * Sets the injected fields of a DigitalDeliveryIdTypeBottomSheet; the application component calls these.
 */
public final class DigitalDeliveryIdTypeBottomSheet_MembersInjector {

    private DigitalDeliveryIdTypeBottomSheet_MembersInjector() {
    }

    public static void injectPresenter(DigitalDeliveryIdTypeBottomSheet instance, DigitalDeliveryIdTypePresenter value) {
        instance.setPresenter(value);
    }
}
