/*
 * Wraps a Kotlin Function1 so it can serve RxJava as either a Consumer or a Function, with the
 * integer id choosing which static bridge in a data or feature class receives the item and the
 * lambda. The id space is split between the two methods: accept names 0, 2, 4, 5, 7, 9, 10, 12, 14
 * to 24 and 26 to 28, apply names 1, 3, 6, 8, 11 and 13, and each method sends every other id to
 * its own fallback. Both fields are final and set once, so the behaviour of an instance is fixed
 * at construction.
 */
package com.miroro.sparkdriver.data.offer;

import com.miroro.sparkdriver.data.reasons.ReasonCodesRepository;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.data.trip.TripRepository;
import com.miroro.sparkdriver.extensions.RxExtensionsKt;
import com.miroro.sparkdriver.features.availability.AvailabilityPresenter;
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdateInteractor;
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdatePresenter;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;
import com.miroro.sparkdriver.features.chat.hub.ChatHubPresenter;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.earning.EarningsInteractor;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferralInteractor;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsPresenter;
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningPresenter;
import com.miroro.sparkdriver.features.feedback.CRFeedbackInteractor;
import com.miroro.sparkdriver.features.healthcare.HealthInsuranceInteractor;
import com.miroro.sparkdriver.features.help.CancelTripInteractor;
import com.miroro.sparkdriver.features.help.HelpPresenter;
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatPresenter;
import com.miroro.sparkdriver.features.home.HomePresenter;
import com.miroro.sparkdriver.features.home.HomeTripsInteractor;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Routes each call to the static bridge selected by id.
public final class OfferCallbackDispatcher implements Consumer, Function {

    /**
     * Read on every call to pick a case; the same number leads to different targets in accept and
     * in apply.
     */
    public final int id;
    /**
     * Handed unchanged to the chosen bridge as its second argument; this class never calls the
     * lambda itself.
     */
    public final Function1 callback;

    public OfferCallbackDispatcher(int i, Function1 wrappedLambda) {
        this.id = i;
        this.callback = wrappedLambda;
    }

    /**
     * RxJava calls this for each item when the dispatcher is used as a Consumer, such as a
     * subscribe success or error callback, and no value returns to the stream.
     */
    @Override
    public void accept(Object obj) {
        // Example: id 9 goes to BugReportPresenter.invokeBugReportCallback and id 10 to
        // invokeBugReportResultCallback, so two ids can share one class while reaching different
        // bridges.
        switch (this.id) {
            case 0:
                OfferRepository.invokeOfferCallback(obj, this.callback);
                return;
            case 2:
                CurrentTripInteractor.invokeCurrentTripCallback(obj, this.callback);
                return;
            case 4:
                RxExtensionsKt.invokeConsumerCallback(obj, this.callback);
                return;
            case 5:
                AvailabilityPresenter.invokeAvailabilityCallback(obj, this.callback);
                return;
            case 7:
                AvailabilityDayUpdatePresenter.invokeDayUpdateCallback(obj, this.callback);
                return;
            case 9:
                BugReportPresenter.invokeBugReportCallback(obj, this.callback);
                return;
            case 10:
                BugReportPresenter.invokeBugReportResultCallback(obj, this.callback);
                return;
            case 12:
                ColdChainInteractor.consumeCancelPostPickupChainTaskResult(obj, this.callback);
                return;
            case 14:
                EarningsInteractor.invokeEarningsCallback(obj, this.callback);
                return;
            case 15:
                DailyEarningsPresenter.invokeEarningDetailError(obj, this.callback);
                return;
            case 16:
                ReferralInteractor.invokeReferralCallback(obj, this.callback);
                return;
            case 17:
                EarningTripDetailsPresenter.invokeTripDetailsCallback(obj, this.callback);
                return;
            case 18:
                WeeklyEarningPresenter.invokeLoadEarningError(obj, this.callback);
                return;
            case 19:
                CRFeedbackInteractor.invokeSurveyResultCallback(obj, this.callback);
                return;
            case 20:
                HealthInsuranceInteractor.sendDocumentLinkConsumer8(obj, this.callback);
                return;
            case 21:
                CancelTripInteractor.tripCancelCallback(obj, this.callback);
                return;
            case 22:
                HelpPresenter.acceptResumeCheckError(obj, this.callback);
                return;
            case 23:
                DriverSupportChatPresenter.invokeLaunchChatError(obj, this.callback);
                return;
            case 24:
                HomePresenter.invokeHomeCallback(obj, this.callback);
                return;
            case 26:
                HomeTripsInteractor.invokeHomeTripsCallback(obj, this.callback);
                return;
            case 27:
                HomeTripsInteractor.invokeHomeTripsResultCallback(obj, this.callback);
                return;
            case 28:
                HomeTripsPresenter.invokeTripsCallback(obj, this.callback);
                return;
            // Id 25, ids of 29 and above, negative ids and the ids listed in apply all arrive here
            // and call invokeTripsResultCallback, so adding an id means adding a case in the
            // method that will be invoked.
            default:
                HomeTripsPresenter.invokeTripsResultCallback(obj, this.callback);
                return;
        }
    }

    /**
     * RxJava calls this when the dispatcher is used as a Function; the object returned by the
     * bridge replaces the item for the next operator.
     */
    @Override
    public Object apply(Object obj) {
        // Example: id 3 returns TripRepository.mapTripResult applied to the item and lambda, and
        // id 8 returns what BoosterOfferInteractor.applyObservableFunction yields.
        switch (this.id) {
            case 1:
                return ReasonCodesRepository.postponeSuccessMapper(obj, this.callback);
            case 3:
                return TripRepository.mapTripResult(obj, this.callback);
            case 6:
                return AvailabilityDeliveryAreaUpdateInteractor.driverAvailabilityMapper(obj, this.callback);
            case 8:
                return BoosterOfferInteractor.applyObservableFunction(obj, this.callback);
            case 11:
                return ChatHubPresenter.invokeCustomerListMapper(obj, this.callback);
            case 13:
                return ColdChainInteractor.applyCancelPostPickupTasks(obj, this.callback);
            // Any other id, including 25 and every id listed in accept, returns
            // HomePresenter.mapHomeResult.
            default:
                return HomePresenter.mapHomeResult(obj, this.callback);
        }
    }
}
