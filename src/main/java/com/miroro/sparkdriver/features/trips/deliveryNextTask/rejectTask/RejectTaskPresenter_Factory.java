package com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask;

/**
 * Builds RejectTaskPresenter for the component, which sets its injected members afterwards.
 */
public final class RejectTaskPresenter_Factory {
    private RejectTaskPresenter_Factory() {
    }

    public static RejectTaskPresenter newInstance(com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask.RejectTaskInteractor interactor) {
        return new RejectTaskPresenter(interactor);
    }
}
