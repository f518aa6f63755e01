package com.miroro.sparkdriver.features.trips.orderValidation;

/**
 * Sets the injected fields of a DigitalDeliveryTaskValidationActivity; the application component calls these.
 */
public final class DigitalDeliveryTaskValidationActivity_MembersInjector {

    private DigitalDeliveryTaskValidationActivity_MembersInjector() {
    }

    public static void injectPresenter(DigitalDeliveryTaskValidationActivity instance, DigitalDeliveryTaskValidationPresenter value) {
        instance.setPresenter(value);
    }
}
