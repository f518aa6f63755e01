/*
 * Bundles many separate RxJava callbacks into one class: each call forwards the emitted value and
 * a wrapped Kotlin Function1 to a static handler chosen by the integer kind given at construction.
 * Consumer-style kinds run through accept for their side effects, and mapping kinds run through
 * apply, whose result goes back to the Rx operator. The numbering is independent of
 * Function1ConsumerDispatcher's, so kind 0, for example, runs startStopBoosterOffersCallback here
 * but deepLinkErrorCallback there.
 */
package com.miroro.sparkdriver.features.home;

import com.miroro.sparkdriver.features.incentives.IncentiveRepository;
import com.miroro.sparkdriver.features.myMetrics.MyMetricsInteractor;
import com.miroro.sparkdriver.features.notification.PushNotificationReceiverService;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastUiMapper;
import com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordInteractor;
import com.miroro.sparkdriver.features.onboarding.setup.idVerification.IdVerificationOnboardingPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsPresenter;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberInteractor;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubPresenter;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter;
import com.miroro.sparkdriver.features.settings.SettingsListPresenter;
import com.miroro.sparkdriver.features.training.TrainingCertificationInteractor;
import com.miroro.sparkdriver.features.training.TrainingCertificationPresenter;
import com.miroro.sparkdriver.features.trips.baseScan.BaseScanItemsPresenter;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskPresenter;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/** Shared Rx consumer/function wrapping a Kotlin lambda; {@code kind} selects the target. */
public final class Function1ConsumerRouter implements Consumer, Function {
  /**
   * Shared by every call on this instance; each handler receives it alongside the emitted value.
   */
  public final Function1 function;
  /**
   * Final, so one instance keeps targeting the same pair of handlers for its whole life.
   */
  public final int kind;

  public Function1ConsumerRouter(int kind, Function1 function) {
    this.kind = kind;
    this.function = function;
  }

  @Override
  public void accept(Object param) {
    // The explicit cases skip 1, 6, 7, 9, 17 and 23; all of these except 23 have their own case in
    // apply.
    switch (this.kind) {
      case 0:
        HomePresenter.startStopBoosterOffersCallback(param, function);
        break;
      case 2:
        HomeTripsInteractor.dispatchStartTripSuccess(param, function);
        break;
      case 3:
        HomeTripsPresenter.dispatchSetupChainingTripDetailsChangedEventAlt(param, function);
        break;
      case 4:
        HomeTripsPresenter.acceptCancelledChainTripLocation(param, function);
        break;
      case 5:
        HomeTripsPresenter.acceptChainingTripDetailsNavigation(param, function);
        break;
      case 8:
        PushNotificationReceiverService.invokeConsumer(param, function);
        break;
      case 10:
        CreatePasswordInteractor.invokeSuccess(param, function);
        break;
      case 11:
        IdVerificationOnboardingPresenter.acceptValueHandler(param, function);
        break;
      case 12:
        TermsConditionsPresenter.consumeNdaCheckValue(param, function);
        break;
      case 13:
        ParkingNumberInteractor.invokeSaveCallback(param, function);
        break;
      case 14:
        ResourcesHubPresenter.invokeResourceConsumer(param, function);
        break;
      case 15:
        NotificationDiagnosticsPresenter.dispatchGooglePlayServicesFourteen(param, function);
        break;
      case 16:
        SettingsListPresenter.acceptDriverError(param, function);
        break;
      case 18:
        TrainingCertificationInteractor.invokeUploadSuccess(param, function);
        break;
      case 19:
        TrainingCertificationPresenter.notifyButtonClickSecond(param, function);
        break;
      case 20:
        BaseScanItemsPresenter.runItemListScanCallback(param, function);
        break;
      case 21:
        ConfirmArrivalPresenter.applyContactCustomerErrorConsumer(param, function);
        break;
      case 22:
        DeliveryDetailsPresenter.dispatchAddressNotFoundOkError(param, function);
        break;
      case 24:
        DeliveryNextTaskPresenter.dispatchRejectBottomSheetCheck(param, function);
        break;
      case 25:
        DeliveryProgressPresenter.dispatchContactCustomer14(param, function);
        break;
      case 26:
        DeliveryChecklistPresenter.invokeIssueResolvedFirstCallback(param, function);
        break;
      case 27:
        DeliveryChecklistPresenter.invokeReturnLabelClickFirstCallback(param, function);
        break;
      case 28:
        DeliveryChecklistPresenter.invokeUnattendedAlertFirstCallback(param, function);
        break;
      // Reached by any kind without a case above, including 23 and every mapping kind, so a
      // mismatched kind runs the new-trip customer chat step instead of throwing.
      default:
        NewTripPresenter.runCustomerChatStep(param, function);
    }
  }

  @Override
  public Object apply(Object param) {
        // Covers the mapping kinds 1, 6, 7, 9 and 17; the handler's return value is what the Rx
        // operator receives.
        switch (this.kind) {
          case 1:
            return HomeTripsInteractor.dispatchTripsResponse(param, function);
          case 6:
            return IncentiveRepository.mapOngoingIncentiveList(param, function);
          case 7:
            return MyMetricsInteractor.mapToSingle(param, function);
          case 9:
            return OfferForecastUiMapper.invokeDriverUiModelCast(param, function);
          case 17:
            return TrainingCertificationInteractor.adaptAutoCertificateSingle(param, function);
          // Every other kind, including 23 and all consumer kinds, ends here and calls
          // mapLoadDetailsSingle.
          default:
            return DeliveryDetailsOrderDetailsPresenter.mapLoadDetailsSingle(param, function);
        }
  }
}
