/*
 * Adapts a DeliveryChecklistPresenter to an RxJava Action. run() calls one of two static presenter
 * hooks, picked by the caseId fixed at construction: caseId 0 goes to onActionCompleted, and every
 * other value goes to onActionFinished.
 */
package com.miroro.sparkdriver.features.trips.dropOff;

import io.reactivex.functions.Action;

/**
 * Runs one of the presenter's Rx actions, chosen by {@code caseId}.
 */
public final class DeliveryChecklistActionRouter implements Action {

    public final int caseId;
    public final DeliveryChecklistPresenter presenter;

    public DeliveryChecklistActionRouter(DeliveryChecklistPresenter deliveryChecklistPresenter, int i) {
        this.caseId = i;
        this.presenter = deliveryChecklistPresenter;
    }

    @Override
    public final void run() {
        DeliveryChecklistPresenter deliveryChecklistPresenter = this.presenter;
        // Any non-zero id, negatives included, takes the default branch and reaches
        // onActionFinished.
        switch (this.caseId) {
            case 0:
                DeliveryChecklistPresenter.onActionCompleted(deliveryChecklistPresenter);
                return;
            default:
                DeliveryChecklistPresenter.onActionFinished(deliveryChecklistPresenter);
                return;
        }
    }
}
