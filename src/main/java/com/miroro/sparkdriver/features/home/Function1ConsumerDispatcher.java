/*
 * Lets one class stand in for many small RxJava callbacks, each of which forwards the emitted
 * value together with a wrapped Kotlin Function1 to a static handler on a presenter, interactor or
 * mapper. The integer kind, fixed at construction, picks the handler on every call. Kinds that
 * only cause side effects go through accept, which returns nothing, while mapping kinds go through
 * apply, whose return value goes back to the Rx operator. The explicit cases of the two switches
 * use kind numbers that don't overlap.
 */
package com.miroro.sparkdriver.features.home;

import com.miroro.sparkdriver.features.inapp.NotificationsPresenter;
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsPresenter;
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListPresenter;
import com.miroro.sparkdriver.features.login.login.LoginPresenter;
import com.miroro.sparkdriver.features.myZone.MyZonePresenter;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastUiMapper;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripInteractor;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsPresenter;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubInteractor;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter;
import com.miroro.sparkdriver.features.splash.SplashPresenter;
import com.miroro.sparkdriver.features.training.ManualEntryInfoPresenter;
import com.miroro.sparkdriver.features.training.TrainingCertificationInteractor;
import com.miroro.sparkdriver.features.training.TrainingCertificationPresenter;
import com.miroro.sparkdriver.features.trips.baseScan.BaseScanItemsPresenter;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalInteractor;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskPresenter;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/** Shared Rx consumer/function wrapping a Kotlin lambda; {@code kind} selects the target. */
public final class Function1ConsumerDispatcher implements Consumer, Function {
  /**
   * The same lambda is handed unchanged to whichever handler kind selects; being final, every call
   * on this instance passes the same one.
   */
  public final Function1 function;
  /**
   * Read on every call; a kind that has no case in a switch falls through to that switch's default
   * branch instead of failing.
   */
  public final int kind;

  /**
   * Arguments come in kind-then-function order, the reverse of the host-then-kind order used by
   * the click and activity-result dispatchers.
   */
  public Function1ConsumerDispatcher(int kind, Function1 function) {
    this.kind = kind;
    this.function = function;
  }

  @Override
  public void accept(Object param) {
    // Runs the selected handler for its side effects only; nothing is returned to the Rx chain.
    switch (this.kind) {
      case 0:
        HomePresenter.deepLinkErrorCallback(param, function);
        break;
      case 1:
        HomePresenter.startStopBoosterOffersLoadingCallback(param, function);
        break;
      case 2:
        HomeTripsInteractor.dispatchTripDetailsError(param, function);
        break;
      case 4:
        HomeTripsPresenter.acceptStartTripNonAssociate(param, function);
        break;
      case 5:
        HomeTripsPresenter.dispatchChainTripDetailsToAttemptCancellationAlt(param, function);
        break;
      case 6:
        HomeTripsPresenter.acceptChainingTripDetailsLite(param, function);
        break;
      case 7:
        HomeTripsPresenter.dispatchGetChainTripDetailsAlt(param, function);
        break;
      case 8:
        HomeTripsPresenter.acceptStartOrResumeTrip(param, function);
        break;
      case 9:
        NotificationsPresenter.invokeStatusError(param, function);
        break;
      case 10:
        IncentiveDetailsPresenter.invokeOngoingDetailsResponseCallback(param, function);
        break;
      case 11:
        IncentiveListPresenter.invokeLoadMoreIncentiveListSecond(param, function);
        break;
      case 12:
        LoginPresenter.invokeAttemptLoginCallback(param, function);
        break;
      case 13:
        MyZonePresenter.invokeBusyHoursErrorCallback(param, function);
        break;
      case 16:
        CompletedTripsPresenter.invokeOnOfferListSizeChanged(param, function);
        break;
      case 18:
        NotificationDiagnosticsPresenter.dispatchDeviceSettingsTen(
                param, function);
        break;
      case 19:
        SplashPresenter.invokeDriverLoaded(
                param, function);
        break;
      case 20:
        ManualEntryInfoPresenter.acceptSuccess(
                param, function);
        break;
      case 22:
        TrainingCertificationPresenter.notifyCredentialsError(
                param, function);
        break;
      case 23:
        BaseScanItemsPresenter.runScanTipCallback(
                param, function);
        break;
      case 24:
        ConfirmArrivalInteractor.acceptConfirmArrival(param, function);
        break;
      case 25:
        ConfirmArrivalPresenter.applyOnTripLoadedConsumer(param, function);
        break;
      case 26:
        DeliveryDetailsPresenter.dispatchCspdProofOfDeliveryError(param, function);
        break;
      case 28:
        DeliveryNextTaskPresenter.dispatchAlcoholLicenseInfo(param, function);
        break;
      // Catches every kind without its own case above, for example 27, and also the mapping kinds
      // 3, 14, 15, 17 and 21, so a mismatched kind silently runs the cold-chain icon handler.
      default:
        DeliveryProgressPresenter.dispatchColdChainIconClick35(param, function);
    }
  }

  @Override
  public Object apply(Object param) {
        // Covers the mapping kinds 3, 14, 15, 17 and 21; whatever the handler returns is what the
        // calling Rx operator receives as its output.
        switch (this.kind) {
          case 3:
            return HomeTripsInteractor.dispatchNoTripNoOfferCompletable(param, function);
          case 14:
            return OfferForecastUiMapper.invokeBusyHoursUiModelMapping(param, function);
          case 15:
            return CompletedTripInteractor.invokeGroupAsSortedMap(param, function);
          case 17:
            return ResourcesHubInteractor.invokeStringMapper(param, function);
          case 21:
            return TrainingCertificationInteractor.adaptAgreementMaybe(param, function);
          // Any kind other than 3, 14, 15, 17 and 21 lands here, including consumer kinds such as
          // 0 if this object is passed where a Function is expected.
          default:
            return DeliveryDetailsOrderDetailsPresenter.mapOrderItemsIterable(param, function);
        }
  }
}
