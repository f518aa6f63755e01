/*
 * Carries a mode and two captured values into callbacks that span checklist, offer list, task,
 * trip, feedback, parking and sortation code. run acts as an Rx Action and hands both values, cast
 * to the types the chosen helper expects, to a static method. e receives an emitter and passes it,
 * with the two values, to one of three local-data helpers. The argument order varies: first is the
 * data object in mode 5 of e and the button view in mode 2 of run.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import android.location.Location;

import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.chaining.home.ui.AvailableOfferBottomSheetListItem;
import com.miroro.sparkdriver.chaining.repository.itemscan.local.ItemScanLocalData;
import com.miroro.sparkdriver.chaining.repository.task.remote.RemoteTaskDetailData;
import com.miroro.sparkdriver.data.boosterOffers.local.LocalBoosterOfferData;
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterOfferSlots;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.trip.RejectRequest;
import com.miroro.sparkdriver.data.model.itemScan.Item;
import com.miroro.sparkdriver.data.model.survey.CRSurveyPayload;
import com.miroro.sparkdriver.data.model.trip.ParkingBayNumber;
import com.miroro.sparkdriver.data.task.local.LocalTaskData;
import com.miroro.sparkdriver.data.trip.TripRepository;
import com.miroro.sparkdriver.features.chat.sendEvents.MilestoneEvent;
import com.miroro.sparkdriver.features.feedback.CRFeedbackInteractor;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberPresenter;
import com.miroro.sparkdriver.ui.view.AcceptOfferProgressButtonView;
import com.miroro.swift.sortation.model.SortationTrip;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalInteractor;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressInteractor;

import io.reactivex.functions.Action;

/**
 * Runs the action or emitter body selected by {@code mode} with the two captured values.
 */
public final class LocalDataRunnable implements Action, io.reactivex.u {

    /**
     * e has cases 3 and 5, and run has cases 0, 1, 2, 4 and 7 to 10. Each method sends every other
     * value to its own default branch.
     */
    public final int mode;

    /**
     * These values get their types only at the cast in the selected branch. A value of another
     * type makes that cast throw ClassCastException.
     */
    public final Object first;

    public final Object second;

    public LocalDataRunnable(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void e(io.reactivex.internal.operators.single.a_2.a_3 emitter) {
        // Any mode except 3 and 5 reads first as LocalTaskData and second as a String. For
        // example, mode 0 takes this path when e is called.
        switch (mode) {
            case 3:
                ItemScanLocalData.runUpdateItemStatusLambda((ItemScanLocalData) first, (Item) second, emitter);
                break;
            case 5:
                // The argument order flips here: the slots object sits in first and the local data
                // store in second.
                LocalBoosterOfferData.subscribeSaveBoosterOfferSlots((BoosterOfferSlots) first, (LocalBoosterOfferData) second, emitter);
                break;
            default:
                LocalTaskData.emitHasMoreTasksToDeliver((LocalTaskData) first, (String) second, emitter);
        }
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ActivityChecklistPresenter.invokeCompleteAction((ActivityChecklistPresenter) first, (ActivityChecklistPresenter.State) second);
                break;
            case 1:
                SingleActivityDropOffChecklistPresenter.logMilestoneSuccess((SingleActivityDropOffChecklistPresenter) first, (MilestoneEvent) second);
                break;
            case 2:
                // Here first is the progress button view and second is the ViewHolder.
                AvailableOfferBottomSheetListItem.ViewHolder.hideProgressAndExpire((AcceptOfferProgressButtonView) first, (AvailableOfferBottomSheetListItem.ViewHolder) second);
                break;
            case 4:
                RemoteTaskDetailData.postTaskRejectedAction((RemoteTaskDetailData) first, (RejectRequest) second);
                break;
            case 7:
                TripRepository.checkLocationForPost((TripRepository) first, (Location) second);
                break;
            case 8:
                CRFeedbackInteractor.reportPostSurveyResult((CRFeedbackInteractor) first, (CRSurveyPayload) second);
                break;
            case 9:
                ParkingNumberPresenter.handleChainSubmitSuccess((ParkingNumberPresenter) first, (ParkingBayNumber) second);
                break;
            case 10:
                // Mode 10 and the default branch both read a SortationTrip from second but call
                // different interactors.
                SortCenterArrivalInteractor.trackArrivedAtStore((SortCenterArrivalInteractor) first, (SortationTrip) second);
                break;
            default:
                // Every unlisted mode, such as 3, 5 or 6, arrives here when run is called, so
                // first must then be a TripProgressInteractor.
                TripProgressInteractor.logArrivedAtCustomer((TripProgressInteractor) first, (SortationTrip) second);
        }
    }
}
