/*
 * Serves Rx callbacks for home sheet, heat map, new trip, pickup, stop arrival and stop list code,
 * as well as repository and router steps. An instance holds one Function1 and a mode number.
 * accept passes the emitted value and that function to a side-effect handler, while apply returns
 * a mapped value from another handler. The case labels of the two switches do not overlap, so a
 * mode with a dedicated branch in one method falls into the other method's default branch.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.home.HomeWithHeatMapPresenter;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripInteractor;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupInteractor;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository;
import com.miroro.sparkdriver.chaining.repository.itemscan.ScannedItemStatusUpdateInteractor;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.router.ChainingTripFlowRouter;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListInteractor;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Routes Rx callbacks to the lambda body selected by {@code mode}.
 */
public final class DropOffFunctionDispatcher implements Function, Consumer {

    /**
     * Numbers 0 to 27 are spread across both methods. For example, 9 selects
     * runExecuteOfferRejection in accept, but 9 passed to apply returns the result of
     * mapShouldUpdateEtaStop.
     */
    public final int mode;

    /**
     * Every handler receives this unchanged, and this class never invokes it itself.
     */
    public final Function1 function;

    public DropOffFunctionDispatcher(int i, Function1 function1) {
        this.mode = i;
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        // Modes 0, 15, 18, 19, 21, 25 and 26 have no case here. Through accept they reach
        // dispatchPickStatusResponse, as does any number above 27 or below 0.
        switch (mode) {
            case 1:
                ActivityChecklistPresenter.acceptPhotoInfoIcon2(obj, function);
                break;
            case 2:
                ActivityChecklistPresenter.acceptStartActivityFulfillment(obj, function);
                break;
            case 3:
                ActivityChecklistPresenter.acceptPhotoInfoIcon(obj, function);
                break;
            case 4:
                ActivityChecklistPresenter.invokeReturnOrderObserver(obj, function);
                break;
            case 5:
                ActivityChecklistPresenter.acceptActionViewTap(obj, function);
                break;
            case 6:
                SingleActivityDropOffChecklistPresenter.acceptCheckListLoaded(obj, function);
                break;
            case 7:
                SingleActivityDropOffChecklistPresenter.acceptReturnSelectedEvent(obj, function);
                break;
            case 8:
                SingleActivityDropOffChecklistPresenter.acceptRejectReasonResult(obj, function);
                break;
            case 9:
                // Cases 9 to 13 all call HomeBottomSheetPresenter handlers with the same
                // value-and-function arguments.
                HomeBottomSheetPresenter.runExecuteOfferRejection(obj, function);
                break;
            case 10:
                HomeBottomSheetPresenter.invokeOfferExpiryEvent(obj, function);
                break;
            case 11:
                HomeBottomSheetPresenter.invokeOfferRejectionStatus(obj, function);
                break;
            case 12:
                HomeBottomSheetPresenter.invokeSetupRejectOfferEvent2(obj, function);
                break;
            case 13:
                HomeBottomSheetPresenter.invokeLoadBusyHoursDataInHome(obj, function);
                break;
            case 14:
                // Mode 14 is the only route into HomeWithHeatMapPresenter.
                HomeWithHeatMapPresenter.acceptError(obj, function);
                break;
            case 16:
                NewChainingTripPresenter.forwardActivityProgressHelpSecond(obj, function);
                break;
            case 17:
                NewChainingTripPresenter.forwardUnreadCustomerNotificationAlt(obj, function);
                break;
            case 20:
                ChainingPickupPresenter.applySetupContactCallback(obj, function);
                break;
            case 22:
                // Modes 22 to 24 go to an interactor, StopRepository and the trip flow router
                // rather than to a presenter.
                ScannedItemStatusUpdateInteractor.applyConsumer(obj, function);
                break;
            case 23:
                StopRepository.acceptStatusCompleted(obj, function);
                break;
            case 24:
                ChainingTripFlowRouter.acceptTripCompletionResult(obj, function);
                break;
            case 27:
                StopArrivalPresenter.dispatchCurrentStopError(obj, function);
                break;
            default:
                // Mode 28 and every other unlisted value land here, including modes that only
                // apply handles.
                StopArrivalPresenter.dispatchPickStatusResponse(obj, function);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Only seven modes are mapped here. The rest, including accept-side numbers such as 1 or
        // 27, return the result of StopListInteractor.mapShouldUpdateEtaStop.
        switch (mode) {
            case 0:
                // Mode 0 is the only ActivityChecklistInteractor entry on the apply side.
                return ActivityChecklistInteractor.dispatchFetchActivities(obj, function);
            case 15:
                return NewChainingTripInteractor.invokeInteractionEvents(obj, function);
            case 18:
                return NewChainingTripPresenter.mapToteScanStatus(obj, function);
            case 19:
                return ChainingPickupInteractor.applyPickupCompleteStopsList(obj, function);
            case 21:
                return ActivityRepository.applyRejectActivityUpdate(obj, function);
            case 25:
                // Modes 25 and 26 both go to StopArrivalInteractor, through different static
                // methods.
                return StopArrivalInteractor.invokeReloadDriverStopAndActivity(obj, function);
            case 26:
                return StopArrivalInteractor.invokeUpdateStopStatusInDatabase(obj, function);
            default:
                return StopListInteractor.mapShouldUpdateEtaStop(obj, function);
        }
    }
}
