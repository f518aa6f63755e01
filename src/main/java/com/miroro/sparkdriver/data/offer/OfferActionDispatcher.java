/*
 * Adapts Kotlin Function1 lambdas to RxJava's Consumer and Function interfaces, so one class can
 * be passed where a stream needs a side-effect callback and also where it needs a mapper. A
 * dispatcher is built with an integer id and the lambda. Whichever interface method RxJava calls
 * uses the id to choose a static bridge method in a data or feature class, and hands that bridge
 * the incoming item together with the lambda. Nothing is stored besides the two final fields, so
 * the target of an instance is fixed at construction.
 */
package com.miroro.sparkdriver.data.offer;

import com.miroro.sparkdriver.data.tote.RemoteToteData;
import com.miroro.sparkdriver.data.trip.TripRepository;
import com.miroro.sparkdriver.extensions.RxExtensionsKt;
import com.miroro.sparkdriver.features.availability.AvailabilityPresenter;
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursInteractor;
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdatePresenter;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;
import com.miroro.sparkdriver.features.chat.hub.ChatHubPresenter;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.earning.EarningsInteractor;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningInteractor;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferralInteractor;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsPresenter;
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningPresenter;
import com.miroro.sparkdriver.features.healthcare.HealthInsuranceInteractor;
import com.miroro.sparkdriver.features.help.CancelTripInteractor;
import com.miroro.sparkdriver.features.help.CancelTripPresenter;
import com.miroro.sparkdriver.features.help.DriverInactiveBottomSheetPresenter;
import com.miroro.sparkdriver.features.help.HelpPresenter;
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatPresenter;
import com.miroro.sparkdriver.features.home.HomePresenter;
import com.miroro.sparkdriver.features.home.HomeTripsInteractor;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Routes each call to the static bridge selected by id.
public final class OfferActionDispatcher implements Consumer, Function {

    /**
     * Has meaning only together with the method RxJava calls, because accept and apply read this
     * same id through different switch tables.
     */
    public final int id;
    /**
     * Passed unchanged as the second argument to each bridge; the bridge, not this class, decides
     * how and whether the lambda is invoked.
     */
    public final Function1 callback;

    public OfferActionDispatcher(int i, Function1 wrappedLambda) {
        this.id = i;
        this.callback = wrappedLambda;
    }

    /**
     * RxJava calls this when the dispatcher is used as a Consumer; the item reaches the selected
     * bridge and nothing flows back to the stream.
     */
    @Override
    public void accept(Object obj) {
        // Example: an id of 3 sends the item to TripRepository.invokeTripAction with the stored
        // lambda, while an id of 12 sends it to EarningsInteractor.acceptConsumer.
        switch (this.id) {
            case 0:
                OfferRepository.invokeOfferAction(obj, this.callback);
                return;
            case 3:
                TripRepository.invokeTripAction(obj, this.callback);
                return;
            case 5:
                AvailabilityPresenter.invokeAvailabilityAction(obj, this.callback);
                return;
            case 7:
                AvailabilityDeliveryAreaUpdatePresenter.invokeDeliveryAreaAction(obj, this.callback);
                return;
            case 8:
                BugReportPresenter.invokeBugReportAction(obj, this.callback);
                return;
            case 12:
                EarningsInteractor.acceptConsumer(obj, this.callback);
                return;
            case 14:
                DailyEarningsPresenter.invokeAdjustmentCreditHeaderClick(obj, this.callback);
                return;
            case 15:
                ReferralInteractor.acceptReferralResponse(obj, this.callback);
                return;
            case 16:
                EarningTripDetailsPresenter.invokeTripDetailsAction(obj, this.callback);
                return;
            case 17:
                WeeklyEarningPresenter.dispatchUnconfirmTipHeaderTap(obj, this.callback);
                return;
            case 18:
                HealthInsuranceInteractor.sendDocumentLinkConsumer9(obj, this.callback);
                return;
            case 19:
                CancelTripInteractor.invokeSkipAllCallback(obj, this.callback);
                return;
            case 20:
                CancelTripPresenter.accppet(obj, this.callback);
                return;
            case 21:
                DriverInactiveBottomSheetPresenter.applyKeepOnShowProgress(obj, this.callback);
                return;
            case 22:
                HelpPresenter.acceptClickEvent(obj, this.callback);
                return;
            case 23:
                DriverSupportChatPresenter.invokeUpdateIntent(obj, this.callback);
                return;
            case 24:
                HomePresenter.invokeHomeAction(obj, this.callback);
                return;
            case 25:
                HomePresenter.invokeHomeUpdateAction(obj, this.callback);
                return;
            case 27:
                HomeTripsPresenter.calculateDistance(obj, this.callback);
                return;
            case 28:
                HomeTripsPresenter.availableOffersCountCallback(obj, this.callback);
                return;
            // Every id without a case lands here, including 26 and the ids listed in apply such as
            // 1 or 13, so a dispatcher built for apply but used as a Consumer calls
            // getDriverBoosterSlots; a new id needs its own case in the method that will be
            // invoked.
            default:
                HomeTripsPresenter.getDriverBoosterSlots(obj, this.callback);
                return;
        }
    }

    /**
     * RxJava calls this when the dispatcher is used as a Function, for example in map or flatMap,
     * and whatever the bridge returns becomes the value the operator works with next.
     */
    @Override
    public Object apply(Object obj) {
        // Example: an id of 6 returns what BusyHoursInteractor.loadBusyHourServiceCompletable
        // builds from the item and lambda, while an id of 1 returns the result of
        // RemoteToteData.mapContainerInfo.
        switch (this.id) {
            case 1:
                return RemoteToteData.mapContainerInfo(obj, this.callback);
            case 2:
                return TripRepository.mapTripAction(obj, this.callback);
            case 4:
                return RxExtensionsKt.mapWithFunction(obj, this.callback);
            case 6:
                return BusyHoursInteractor.loadBusyHourServiceCompletable(obj, this.callback);
            case 9:
                return BugReportPresenter.artworkMap(obj, this.callback);
            case 10:
                return ChatHubPresenter.invokeCustomerSingleMapper(obj, this.callback);
            case 11:
                return ColdChainInteractor.applyMarkStopsAsRejectedLocallyStep(obj, this.callback);
            case 13:
                return DailyEarningInteractor.mapDailyEarning(obj, this.callback);
            // Any id not matched above, including every id handled by accept, returns
            // HomeTripsInteractor.mapHomeTrips, so an id that has a case only in accept must not
            // be used as a Function.
            default:
                return HomeTripsInteractor.mapHomeTrips(obj, this.callback);
        }
    }
}
