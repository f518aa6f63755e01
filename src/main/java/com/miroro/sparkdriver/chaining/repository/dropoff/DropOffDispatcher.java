/*
 * Carries a receiver, an argument and an extra value for one of several static helpers, picking
 * the helper with caseId so one class can serve as many RxJava callbacks. run() handles completion
 * work such as saving checklist state, logging a cancelled or postponed trip, or finishing the
 * PersonaPresenter flow, while apply() turns an error into a fallback value. The fields are read
 * back only through casts, so each case relies on the constructor having stored objects of the
 * matching types.
 */
package com.miroro.sparkdriver.chaining.repository.dropoff;

import android.location.Location;

import com.miroro.sparkdriver.chaining.dropoff.model.ActivityChecklistState;
import com.miroro.sparkdriver.data.model.Task;
import com.miroro.sparkdriver.data.model.trip.Trip;
import com.miroro.sparkdriver.features.help.CancelTripInteractor;
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryData;
import com.miroro.sparkdriver.features.idVerification.persona.PersonaPresenter;
import com.miroro.sparkdriver.features.trips.reschedule.RescheduleInteractor;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnInteractor;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

/** Forwards each callback to the static target selected by {@code caseId}. */
public final class DropOffDispatcher implements Action, Function {
    public final int caseId;
    public final Object receiver;
    public final Object argument;
    public final Object extra;

    /**
     * General constructor; receiver comes before caseId in its parameters, and argument and extra
     * keep their own slots.
     */
    public DropOffDispatcher(Object receiver, int caseId, Object argument, Object extra) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Fixed to case 2: the text goes into argument and the inquiry data into extra, which run()
     * passes to notifyCompleteFlow as presenter, inquiry data, then text.
     */
    public DropOffDispatcher(PersonaPresenter personaPresenter, DriverInquiryData driverInquiryData, String text) {
        this.caseId = 2;
        this.receiver = personaPresenter;
        this.extra = driverInquiryData;
        this.argument = text;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.caseId) {
            case 0:
                ActivityChecklistStateRepository.runSaveCheckListState((ActivityChecklistStateRepository) this.receiver, (String) this.argument, (ActivityChecklistState) this.extra);
                return;
            case 1:
                CancelTripInteractor.logCancelChainTripSuccess((CancelTripInteractor) this.receiver, (String) this.argument, (String) this.extra);
                return;
            case 2:
                PersonaPresenter.notifyCompleteFlow((PersonaPresenter) this.receiver, (DriverInquiryData) this.extra, (String) this.argument);
                return;
            // Any caseId other than 0, 1 or 2 reaches logPostponeSuccess, so argument must be a
            // Trip and extra a Task there.
            default:
                RescheduleInteractor.logPostponeSuccess((RescheduleInteractor) this.receiver, (Trip) this.argument, (Task) this.extra);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object error) {
        return StoreReturnInteractor.fallbackArrivalEstimate((Trip) this.receiver, (Location) this.argument, (StoreReturnInteractor) this.extra, (Throwable) error);
    }
}
