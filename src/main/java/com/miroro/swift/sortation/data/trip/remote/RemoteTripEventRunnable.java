/*
 * Packs five arguments and a type code into an RxJava Action, so that a later run call forwards
 * them to one of two static handlers. The constructor only stores the values, and the casts happen
 * in run. Each slot must therefore hold the type that the chosen branch expects, or run throws
 * ClassCastException. The fields are final and set once, so one instance repeats the same call
 * every time it runs.
 */
package com.miroro.swift.sortation.data.trip.remote;

import com.miroro.sparkdriver.data.model.TaskEventStatus;
import com.miroro.sparkdriver.data.model.TaskEventStatusType;
import com.miroro.swift.sortation.model.OrderLineEventStatus;
import com.miroro.swift.sortation.model.OrderLineStatus;
import com.miroro.swift.sortation.model.SortationTask;
import com.miroro.swift.sortation.model.SortationTrip;
import com.miroro.swift.sortation.trips.SortationTaskStatusUseCase;

import io.reactivex.functions.Action;

import java.io.Serializable;

public final class RemoteTripEventRunnable implements Action {
    /**
     * Selects the branch in run. Only 0 takes the order-line path; every other value, negative
     * ones included, takes the task path.
     */
    public final int type;
    public final Object subject;
    public final Object owner;
    public final Object detail;
    public final SortationTrip trip;
    public final Serializable eventStatus;

    /**
     * The type code is the last constructor parameter even though it is the first field, so
     * callers must pass it after eventStatus.
     */
    public RemoteTripEventRunnable(Object subject, Object owner, Object detail, SortationTrip trip, Serializable eventStatus, int type) {
        this.type = type;
        this.subject = subject;
        this.owner = owner;
        this.detail = detail;
        this.trip = trip;
        this.eventStatus = eventStatus;
    }

    // Type 0 handles an order line status, any other type a task status.
    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.type) {
            case 0: {
                OrderLineStatus orderLineStatus = (OrderLineStatus) this.subject;
                SortationRemoteTripData remoteTripData = (SortationRemoteTripData) this.owner;
                String postOrderStatusBody = (String) this.detail;
                SortationTrip trip = this.trip;
                OrderLineEventStatus lineEventStatus = (OrderLineEventStatus) this.eventStatus;
                // In this branch subject must be an OrderLineStatus, owner a
                // SortationRemoteTripData, detail a String and eventStatus an
                // OrderLineEventStatus. The handler receives them in slot order.
                SortationRemoteTripData.postOrderLineStatusResult(orderLineStatus, remoteTripData, postOrderStatusBody, trip, lineEventStatus);
                return;
            }
            default: {
                SortationTaskStatusUseCase useCase = (SortationTaskStatusUseCase) this.subject;
                SortationTask task = (SortationTask) this.owner;
                TaskEventStatusType taskType = (TaskEventStatusType) this.detail;
                SortationTrip trip = this.trip;
                TaskEventStatus taskEventStatus = (TaskEventStatus) this.eventStatus;
                // In this branch subject must be a SortationTaskStatusUseCase, owner a
                // SortationTask, detail a TaskEventStatusType and eventStatus a TaskEventStatus. A
                // wrong slot fails at the cast above, before this call runs.
                SortationTaskStatusUseCase.updateTaskStatusLocally(useCase, task, taskType, trip, taskEventStatus);
                return;
            }
        }
    }
}
