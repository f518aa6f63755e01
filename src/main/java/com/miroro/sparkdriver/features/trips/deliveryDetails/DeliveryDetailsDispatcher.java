/*
 * Lets one class stand in for many RxJava callbacks. An integer fixed at construction picks which
 * static helper gets the incoming value together with the stored Kotlin function. accept handles
 * the Consumer ids (0, 2, 3, 5 to 12, 15, 17 to 23, 25 to 28). apply handles the Function ids (1,
 * 4, 13, 14, 16). Each switch sends every unlisted id to its default branch, so reusing a Consumer
 * id as a Function, or the other way round, still calls a helper silently.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails;

import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskPresenter;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistInteractor;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter;
import com.miroro.sparkdriver.features.trips.feedback.FeedbackPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupPresenter;
import com.miroro.sparkdriver.features.trips.proofofdelivery.ChooseTakePictureInteractor;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonInteractor;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.SelectReasonDialogPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupItemChecklistPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupDeleteTotePresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupItemsInteractor;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderInteractor;
import com.miroro.sparkdriver.features.trips.signature.UserSignaturePresenter;
import com.miroro.sparkdriver.features.trips.startDelivery.StartDeliveryInteractor;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailableInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Shared Consumer/Function adapter; the id selects which target the callback is forwarded to.
public final class DeliveryDetailsDispatcher implements Consumer, Function {
  /**
   * Chosen once and never changed. For example, an instance built with 7 and used as a Consumer
   * always calls FeedbackPresenter.invokeCauseReasonsConsumer.
   */
  public final int id;
  /**
   * Passed unchanged as the second argument to whichever helper the id selects.
   */
  public final Function1 function;

  /**
   * The id is not checked here, so an unlisted value only shows up later, as a default-branch
   * call.
   */
  public DeliveryDetailsDispatcher(int i, Function1 function) {
    this.id = i;
    this.function = function;
  }

  @Override // io.reactivex.functions.Consumer
  public final void accept(Object obj) {
    int id = this.id;
    Function1 fn = this.function;
    // Each case calls exactly one helper and returns. Example: with id 21, a value goes to
    // ScanPickupItemsPresenter.invokeScanConsumer(obj, fn). Ids 24, any negative id, any value
    // above 28, and the Function ids all skip every case.
    switch (id) {
      case 0:
        DeliveryDetailsPresenter.dispatchAddressNotFoundOkResult(obj, fn);
        return;
      case 2:
        DeliveryNextTaskPresenter.dispatchTripLoadError(obj, fn);
        return;
      case 3:
        DeliveryProgressPresenter.dispatchColdChainIconClick36(obj, fn);
        return;
      case 5:
        DeliveryChecklistPresenter.invokeLoadChecklistStateSecondCallback(obj, fn);
        return;
      case 6:
        DeliveryChecklistPresenter.invokePhotoInfoIconSecondCallback(obj, fn);
        return;
      case 7:
        FeedbackPresenter.invokeCauseReasonsConsumer(obj, fn);
        return;
      case 8:
        NewTripPresenter.runDriverTrackingEnabledStep(obj, fn);
        return;
      case 9:
        NewTripPresenter.runPostPickupCancelledTripThirdStep(obj, fn);
        return;
      case 10:
        NewTripPresenter.runTripDetailsSecondStep(obj, fn);
        return;
      case 11:
        OrdersToPickupPresenter.invokeReturnPickupInstructionAction(obj, fn);
        return;
      case 12:
        OrdersToPickupPresenter.invokeAlcoholLicenseObserverAction(obj, fn);
        return;
      case 15:
        SelectReasonDialogPresenter.acceptReasonSelectedError(obj, fn);
        return;
      case 17:
        ReturnItemsCheckListPresenter.invokeChainPickupProgress(obj, fn);
        return;
      case 18:
        ScanPickupDeleteTotePresenter.invokeDeleteContainerErrorConsumer(obj, fn);
        return;
      case 19:
        ScanPickupItemsInteractor.consumeChainingFailure(obj, fn);
        return;
      case 20:
        ScanPickupItemsPresenter.invokeItemsConsumer(obj, fn);
        return;
      case 21:
        ScanPickupItemsPresenter.invokeScanConsumer(obj, fn);
        return;
      case 22:
        ShuffleOrderInteractor.applyRearrangeCallback(obj, fn);
        return;
      case 23:
        UserSignaturePresenter.invokeShowProgressCallback(obj, fn);
        return;
      case 25:
        StoreReturnPresenter.acceptReturnedToStoreStatus(obj, fn);
        return;
      case 26:
        TripDetailsAvailableInteractor.consumeAosTripDetailsLiteFailure(obj, fn);
        return;
      case 27:
        TripDetailsAvailablePresenter.invokeTripDetailsConsumer(obj, fn);
        return;
      case 28:
        TripDetailsAvailablePresenter.invokeTripActionConsumer(obj, fn);
        return;
      // Catch-all for every id without a case above, not only the one intended for it.
      default:
        TripDetailsCompletedPresenter.onAlcoholLicenseInfoNext(obj, fn);
        return;
    }
  }

  /**
   * Returns the selected helper's result unchanged, so the helper decides the mapped value and any
   * null or exception handling.
   */
  @Override // io.reactivex.functions.Function
  public Object apply(Object obj) {
    int id = this.id;
    Function1 fn = this.function;
    // Only five ids have their own case. Example: with id 13, the value goes to
    // ChooseTakePictureInteractor.applyBitmapMapper and its result is returned.
    switch (id) {
      case 1:
        return DeliveryDetailsOrderDetailsPresenter.mapProductType(obj, fn);
      case 4:
        return DeliveryChecklistInteractor.invokeConvertToBase64Completable(obj, fn);
      case 13:
        return ChooseTakePictureInteractor.applyBitmapMapper(obj, fn);
      case 14:
        return SelectReasonInteractor.invokeSingleStepTwo(obj, fn);
      case 16:
        return PickupItemChecklistPresenter.invokeIterableFunction(obj, fn);
      // Reached by every id other than 1, 4, 13, 14 and 16, including any Consumer id.
      default:
        return StartDeliveryInteractor.applyRefreshMapper(obj, fn);
    }
  }
}
