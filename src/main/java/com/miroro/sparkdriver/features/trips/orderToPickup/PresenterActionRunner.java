/*
 * RxJava Action that hides one of two progress indicators on an OrdersToPickupPresenter, chosen by
 * kind.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup;

import io.reactivex.functions.Action;

public final class PresenterActionRunner implements Action {
    public final int kind;
    public final OrdersToPickupPresenter presenter;

    public PresenterActionRunner(OrdersToPickupPresenter ordersToPickupPresenter, int i3) {
        this.kind = i3;
        this.presenter = ordersToPickupPresenter;
    }

    @Override
    public final void run() {
        int i3 = this.kind;
        OrdersToPickupPresenter ordersToPickupPresenter = this.presenter;
        // Kind 0 hides the contact-customer progress; 1, or any other value, hides the load-data
        // progress.
        switch (i3) {
            case 0:
                OrdersToPickupPresenter.hideContactCustomerProgress(ordersToPickupPresenter);
                return;
            default:
                OrdersToPickupPresenter.hideLoadDataProgress(ordersToPickupPresenter);
                return;
        }
    }
}
