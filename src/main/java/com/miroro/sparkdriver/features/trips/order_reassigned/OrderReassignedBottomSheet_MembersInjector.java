package com.miroro.sparkdriver.features.trips.order_reassigned;

/**
 * Sets the injected fields of a OrderReassignedBottomSheet; the application component calls these.
 */
public final class OrderReassignedBottomSheet_MembersInjector {
    private OrderReassignedBottomSheet_MembersInjector() {
    }

    public static void injectPresenter(OrderReassignedBottomSheet instance, OrderReassignedPresenter presenter) {
        instance.presenter = presenter;
    }
}
