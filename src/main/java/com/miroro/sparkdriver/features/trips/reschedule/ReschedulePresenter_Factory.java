package com.miroro.sparkdriver.features.trips.reschedule;

/**
 * Builds a ReschedulePresenter from the dependencies the application component hands it.
 */
public final class ReschedulePresenter_Factory {
    private ReschedulePresenter_Factory() {
    }

    public static ReschedulePresenter newInstance(RescheduleInteractor rescheduleInteractor) {
        return new ReschedulePresenter(rescheduleInteractor);
    }
}
