/*
 * Adapts one Kotlin single-argument lambda to RxJava's Consumer and Function interfaces. An
 * integer opcode, fixed at construction, decides which static helper receives the emitted value
 * together with the lambda. The same instance can be passed wherever a Consumer is expected, where
 * accept runs, or to a mapping operator, where apply runs. Each method reads the opcode on every
 * call and forwards to exactly one helper, so the behaviour depends entirely on which opcode was
 * paired with the lambda. Both fields are final, so an instance's route cannot change after it is
 * built.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist;

import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupDeleteTotePresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupItemsInteractor;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ConfirmLocationPresenter;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnPresenter;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheetPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.TripDetailsHomeInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.VehicleInformationInteractor;
import com.miroro.sparkdriver.tracking.TrackingInteractor;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter;
import com.miroro.sparkdriver.workManager.alcohol.SubmitCustomerDetailsWorker;
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackRepository;
import com.miroro.swift.sortation.data.trip.SortationTripRepository;
import com.miroro.swift.sortation.home.SortationHomeTripsPresenter;
import com.miroro.swift.sortation.profile.ProfilePresenter;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopPresenter;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadPresenter;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/* Shared Rx consumer/function that forwards to the lambda selected by opcode. */
public final class ActionDispatcher implements Consumer, Function {
    /**
     * Handed unchanged to whichever helper the opcode selects; neither accept nor apply invokes it
     * directly.
     */
    public final Function1 action;
    /**
     * Read separately by accept and apply, which keep different routing tables, so the same opcode
     * can reach different classes depending on which interface the instance is used through.
     */
    public final int opcode;

    /**
     * No range check is made, so any int is accepted; a value with no matching route falls into
     * the default branch of whichever method is later called.
     */
    public ActionDispatcher(int opcode, Function1 action) {
        this.opcode = opcode;
        this.action = action;
    }

    /**
     * Forwards the value and the lambda to one static helper and returns nothing. Opcodes 0, 2 to
     * 14, 16, 17 and 20 to 26 each have their own case. Every other value, including 1, 15, 18,
     * 19, negatives and anything above 26, lands on the default TripProgressPresenter helper. For
     * example, opcode 5 reaches ScanPickupItemsPresenter.invokeSecondCallback, while 15 goes to
     * the default.
     */
    @Override
    public final void accept(Object value) {
        switch (this.opcode) {
            case 0:
                ReturnChecklistInteractor.invokeCallback(value, this.action);
                return;
            case 2:
                ScanPickupDeleteTotePresenter.invokeCallback(value, this.action);
                return;
            case 3:
                ScanPickupItemsInteractor.invokeCallback(value, this.action);
                return;
            // Opcodes 4, 5 and 6 select three different entry points on the same presenter class.
            case 4:
                ScanPickupItemsPresenter.invokeCallback(value, this.action);
                return;
            case 5:
                ScanPickupItemsPresenter.invokeSecondCallback(value, this.action);
                return;
            case 6:
                ScanPickupItemsPresenter.invokeThirdCallback(value, this.action);
                return;
            case 7:
                ConfirmLocationPresenter.invokeCallback(value, this.action);
                return;
            case 8:
                StoreReturnPresenter.invokeCallback(value, this.action);
                return;
            case 9:
                TripAmendBottomSheetPresenter.invokeCallback(value, this.action);
                return;
            case 10:
                TripDetailsHomeInteractor.invokeCallback(value, this.action);
                return;
            case 11:
                TripDetailsAvailablePresenter.invokeCallback(value, this.action);
                return;
            case 12:
                TripDetailsPresenter.invokeCallback(value, this.action);
                return;
            case 13:
                TripToReturnPresenter.invokeCallback(value, this.action);
                return;
            case 14:
                VehicleInformationInteractor.invokeCallback(value, this.action);
                return;
            case 16:
                CheckTripLocationPresenter.invokeCallback(value, this.action);
                return;
            case 17:
                SubmitCustomerDetailsWorker.invokeCallback(value, this.action);
                return;
            case 20:
                SortationHomeTripsPresenter.invokeCallback(value, this.action);
                return;
            case 21:
                ProfilePresenter.invokeCallback(value, this.action);
                return;
            case 22:
                ReviewStopPresenter.invokeCallback(value, this.action);
                return;
            // Opcodes 23 and 24, and likewise 25 and 26, each pair a first and a second helper on
            // one presenter.
            case 23:
                ScanDeliverPresenter.invokeCallback(value, this.action);
                return;
            case 24:
                ScanDeliverPresenter.invokeSecondCallback(value, this.action);
                return;
            case 25:
                ScanLoadPresenter.invokeCallback(value, this.action);
                return;
            case 26:
                ScanLoadPresenter.invokeSecondCallback(value, this.action);
                return;
            // Catch-all for every opcode without its own case, not for one particular value, so a
            // new route needs its own case above this branch.
            default:
                TripProgressPresenter.invokeCallback(value, this.action);
                return;
        }
    }

    /**
     * Returns whatever the selected mapper helper produces. Only 1, 15 and 18 are tested
     * explicitly; the nested checks send every other opcode to SortationTripRepository. Tracing
     * opcode 15: it passes the i != 1 test, fails i != 15, and returns
     * TrackingInteractor.invokeMapper. Opcode 7 passes all three inequality tests and reaches
     * SortationTripRepository.
     */
    @Override
    public final Object apply(Object value) {
        int i = this.opcode;
        if (i != 1) {
            if (i != 15) {
                if (i != 18) {
                    return SortationTripRepository.invokeMapper(value, this.action);
                }
                return CRFeedbackRepository.invokeMapper(value, this.action);
            }
            return TrackingInteractor.invokeMapper(value, this.action);
        }
        return ReturnItemsCheckListPresenter.invokeMapper(value, this.action);
    }
}
