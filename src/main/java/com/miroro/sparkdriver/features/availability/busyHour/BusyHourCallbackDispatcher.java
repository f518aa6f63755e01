/*
 * Routes an Rx callback to one static handler, chosen by an integer kind fixed at construction.
 * The same instance can serve as an Rx Function through apply or as a Consumer through accept, and
 * it passes the incoming value and a captured Kotlin Function1 on to the handler. apply has
 * dedicated cases for kinds 0, 3, 6 and 17. accept has dedicated cases for kinds 1, 2, 4, 5, 7 to
 * 16, 18 to 24 and 26 to 28. Both fields are final, so an instance routes the same way on every
 * call. A kind without a case in the method being called goes to that method's default handler,
 * for example kind 25 in either method.
 */
package com.miroro.sparkdriver.features.availability.busyHour;

import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdatePresenter;
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdatePresenter;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.chat.hub.ChatHubPresenter;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningInteractor;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsPresenter;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsPresenter;
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningPresenter;
import com.miroro.sparkdriver.features.healthcare.HealthInsuranceInteractor;
import com.miroro.sparkdriver.features.help.CancelTripPresenter;
import com.miroro.sparkdriver.features.help.HelpPresenter;
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatPresenter;
import com.miroro.sparkdriver.features.home.HomePresenter;
import com.miroro.sparkdriver.features.home.HomeTripsInteractor;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;
import com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository;
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsInteractor;
import com.miroro.sparkdriver.features.incentives.incentiveHistory.IncentiveHistoryPresenter;
import com.miroro.sparkdriver.features.login.enter_code.EnterCodePresenter;
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/** Dispatches Rx consumer and function callbacks to the handler selected by kind. */
public final class BusyHourCallbackDispatcher implements Function, Consumer {
   /**
    * Picks the handler on every call, and the same number means different things in the two
    * methods. For example, kind 17 makes apply call HomeTripsInteractor.dispatchFreshDriverState,
    * but makes accept fall through to PushNotificationInteractor.consumeAmendDataError.
    */
   public final int kind;
   /**
    * Kotlin lambda handed unchanged as the second argument to whichever handler the kind selects;
    * this class never invokes it itself.
    */
   public final Function1 function;

   /**
    * Both values are stored as given, with no check that the kind has a dedicated case in apply or
    * accept.
    */
   public BusyHourCallbackDispatcher(int kind, Function1 function1) {
      this.kind = kind;
      this.function = function1;
   }

   /**
    * Mapping path: the selected handler's return value becomes the Rx result as is. Every kind
    * other than 0, 3, 6 and 17, including kinds that accept handles, reaches the notifications
    * receipt-status mapper.
    */
   @Override
   public Object apply(Object obj) {
      Function1 function1 = this.function;
      switch (this.kind) {
         case 0:
            return BusyHoursInteractor.applySingleFunction(obj, function1);
         case 3:
            return ChatInteractor.mapLaunchCustomerChatAsync(obj, function1);
         case 6:
            return ColdChainInteractor.applyRejectStopsLocally(obj, function1);
         case 17:
            return HomeTripsInteractor.dispatchFreshDriverState(obj, function1);
         default:
            return NotificationsRepository.applyReceiptStatusMapper(obj, function1);
      }
   }

   /**
    * Consuming path: nothing is returned, and each case returns right after its handler, so no
    * case falls through into the next. The apply kinds 0, 3, 6 and 17, kind 25 and any value above
    * 28 all reach the push-notification default.
    */
   @Override
   public void accept(Object obj) {
      Function1 function1 = this.function;
      switch (this.kind) {
         case 1:
            AvailabilityDeliveryAreaUpdatePresenter.acceptSaveDeliveryArea7(obj, function1);
            return;
         case 2:
            AvailabilityDayUpdatePresenter.dispatchSaveWeeklyScheduleError(obj, function1);
            return;
         case 4:
            ChatInteractor.dispatchLaunchCustomerChatFromNotificationForChainingStart(obj, function1);
            return;
         case 5:
            ChatHubPresenter.invokeCustomerListConsumer(obj, function1);
            return;
         case 7:
            DailyEarningInteractor.consumeDailyEarningsError(obj, function1);
            return;
         case 8:
            DailyEarningsPresenter.invokeUnconfirmTipHeaderClick(obj, function1);
            return;
         case 9:
            EarningTripDetailsPresenter.invokeTripDetailsCallback(obj, function1);
            return;
         case 10:
            WeeklyEarningPresenter.dispatchAdjustmentCreditHeaderClick(obj, function1);
            return;
         case 11:
            HealthInsuranceInteractor.loadHealthCareConsumer1(obj, function1);
            return;
         case 12:
            CancelTripPresenter.dispatchCancelTripAction(obj, function1);
            return;
         case 13:
            HelpPresenter.acceptOfferPauseEvent(obj, function1);
            return;
         case 14:
            DriverSupportChatPresenter.notifyQueueLoaded(obj, function1);
            return;
         case 15:
            // Kinds 15 and 16 both go to HomePresenter, the first to its connectivity callback and
            // the second to its unread-notifications error callback.
            HomePresenter.connectivityCallback(obj, function1);
            return;
         case 16:
            HomePresenter.unreadNotificationsErrorCallback(obj, function1);
            return;
         case 18:
            HomeTripsInteractor.dispatchEtaError(obj, function1);
            return;
         // Kinds 19 through 24 all go into HomeTripsPresenter, each to a different handler, so
         // renumbering any of them changes which trip step runs.
         case 19:
            HomeTripsPresenter.dispatchCancelledTripLocation(obj, function1);
            return;
         case 20:
            HomeTripsPresenter.onTripDetailsFetched(obj, function1);
            return;
         case 21:
            HomeTripsPresenter.dispatchChainingTripDetails(obj, function1);
            return;
         case 22:
            HomeTripsPresenter.consumeEtaAndStartTrip(obj, function1);
            return;
         case 23:
            HomeTripsPresenter.dispatchChainingLiteListResult(obj, function1);
            return;
         case 24:
            HomeTripsPresenter.dispatchSetupStartChainingChangedEventRetry(obj, function1);
            return;
         case 26:
            IncentiveDetailsInteractor.invokeIncentiveDetailsCallback(obj, function1);
            return;
         case 27:
            IncentiveHistoryPresenter.dispatchIncentiveListStart(obj, function1);
            return;
         case 28:
            EnterCodePresenter.invokeOnSuccess(obj, function1);
            return;
         default:
            PushNotificationInteractor.consumeAmendDataError(obj, function1);
            return;
      }
   }
}
