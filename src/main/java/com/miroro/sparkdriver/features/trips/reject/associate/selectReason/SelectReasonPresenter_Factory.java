package com.miroro.sparkdriver.features.trips.reject.associate.selectReason;

/**
 * Builds a SelectReasonPresenter from the dependencies the application component hands it.
 */
public final class SelectReasonPresenter_Factory {
    private SelectReasonPresenter_Factory() {
    }

    public static SelectReasonPresenter newInstance(SelectReasonInteractor interactor) {
        return new SelectReasonPresenter(interactor);
    }
}
