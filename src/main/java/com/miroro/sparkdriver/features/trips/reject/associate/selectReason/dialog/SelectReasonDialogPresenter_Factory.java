package com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog;

/**
 * Builds a SelectReasonDialogPresenter from the dependencies the application component hands it.
 */
public final class SelectReasonDialogPresenter_Factory {
    private SelectReasonDialogPresenter_Factory() {
    }

    public static SelectReasonDialogPresenter newInstance(SelectReasonDialogInteractor selectReasonDialogInteractor) {
        return new SelectReasonDialogPresenter(selectReasonDialogInteractor);
    }
}
