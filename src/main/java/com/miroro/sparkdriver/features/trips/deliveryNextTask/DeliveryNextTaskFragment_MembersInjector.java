package com.miroro.sparkdriver.features.trips.deliveryNextTask;

/**
 * Sets the injected fields declared on DeliveryNextTaskFragment; the component sets the base class fields through
 * their own injectors.
 */
public final class DeliveryNextTaskFragment_MembersInjector {
    private DeliveryNextTaskFragment_MembersInjector() {
    }

    public static void injectPresenter(DeliveryNextTaskFragment instance, com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskPresenter presenter) {
        instance.presenter = presenter;
    }
}
