/*
 * Packs a receiver and two arguments so that a later call can run through run or through e. The
 * run method switches on classId to one of three static helpers, casting the fields to the types
 * that helper expects. The e method ignores classId and passes the fields plus its emitter to
 * LocalTaskData.emitSetAllTaskStatus$lambda$4$lambda$3.
 */
package com.miroro.sparkdriver.data.task.local;

import com.miroro.sparkdriver.data.model.TaskStatusType;
import com.miroro.sparkdriver.data.model.trip.TripEventStatus;
import com.miroro.sparkdriver.features.trips.NewTripInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter;
import com.miroro.sparkdriver.workManager.tripstatus.TripStatusInteractor;

import io.reactivex.functions.Action;
import io.reactivex.u;

import java.io.Serializable;
import java.util.List;

public final class LocalTaskRunnable
implements u,
Action {
    // Selects which lambda body run() forwards to.
    public final int classId;
    /**
     * Cast only when run or e executes, so a type that doesn't match the chosen path fails there
     * with a ClassCastException, not at construction.
     */
    public final Object receiver;
    /**
     * Holds a String for ids 1 and 2 and for e, and a TripEventStatus for the default run path.
     */
    public final Serializable firstArg;
    /**
     * Holds a String[] for ids 1 and 2, a List for the default path, and a TaskStatusType for e.
     */
    public final Object secondArg;

    public LocalTaskRunnable(NewTripInteractor newTripInteractor, String string, String[] stringArray) {
        this.classId = 1;
        this.receiver = newTripInteractor;
        this.firstArg = string;
        this.secondArg = stringArray;
    }

    /**
     * Argument order differs from field order: secondArg comes before firstArg, and classId is
     * last.
     */
    public LocalTaskRunnable(Object receiver, Object secondArg, Serializable firstArg, int classId) {
        this.classId = classId;
        this.receiver = receiver;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    @Override
    public void e(io.reactivex.internal.operators.single.a_2.a_3 emitter) {
        String firstArg = (String) this.firstArg;
        LocalTaskData.emitSetAllTaskStatus$lambda$4$lambda$3((LocalTaskData) this.receiver, (TaskStatusType) this.secondArg, firstArg, emitter);
    }

    @Override
    public void run() {
        // Any id other than 1 and 2, including 0, takes the TripStatusInteractor path.
        switch (this.classId) {
            case 1: {
                String firstArg = (String) this.firstArg;
                String[] secondArg = (String[]) this.secondArg;
                NewTripInteractor.invokeDeleteCanceledTasks$lambda$49((NewTripInteractor) this.receiver, firstArg, secondArg);
                return;
            }
            case 2: {
                String[] secondArg = (String[]) this.secondArg;
                String firstArg = (String) this.firstArg;
                // This helper takes the array before the String, the reverse of case 1.
                TripDetailsPresenter.onActionCompleted((TripDetailsPresenter) this.receiver, secondArg, firstArg);
                return;
            }
            default: {
                List secondArg = (List) this.secondArg;
                TripEventStatus firstArg = (TripEventStatus) this.firstArg;
                TripStatusInteractor.forwardTripStatusResult$lambda$135$lambda$133((TripStatusInteractor) this.receiver, secondArg, firstArg);
                return;
            }
        }
    }
}
