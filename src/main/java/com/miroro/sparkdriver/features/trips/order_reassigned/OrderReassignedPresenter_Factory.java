/*
 * Creates a new OrderReassignedPresenter on each call from a task repository and the current-trip
 * interactor, caching nothing.
 */
package com.miroro.sparkdriver.features.trips.order_reassigned;

import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;

/**
 * Builds a OrderReassignedPresenter from the dependencies the application component hands it.
 */
public final class OrderReassignedPresenter_Factory {
    private OrderReassignedPresenter_Factory() {
    }

    public static OrderReassignedPresenter newInstance(TaskRepository taskRepository, CurrentTripInteractor currentTripInteractor) {
        // The arguments keep the constructor's order: repository first, then interactor.
        return new OrderReassignedPresenter(taskRepository, currentTripInteractor);
    }
}
