/*
 * Adapts a stored Kotlin Function1 into RxJava callbacks by pairing it with an integer kind fixed
 * at construction. As a Consumer (accept) or a Function (apply), it switches on that kind and
 * forwards the incoming value and the stored function to a static helper on a feature presenter,
 * interactor or repository, so one class stands in for many small lambdas. The kinds listed in
 * accept and those listed in apply do not overlap, so a given kind has an explicit route in at
 * most one of the two methods. Both fields are final and set once, so an instance carries no
 * per-emission state.
 */
package com.miroro.sparkdriver.data.availablity;

import com.miroro.sparkdriver.data.reasons.ReturnReasonsRepository;
import com.miroro.sparkdriver.data.reasons.remote.RemoteReasonCodesData;
import com.miroro.sparkdriver.features.availability.AvailabilityPresenter;
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursInteractor;
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdatePresenter;
import com.miroro.sparkdriver.features.bugReport.BugReportInteractor;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.chat.hub.ChatHubPresenter;
import com.miroro.sparkdriver.features.cspd.tripComplete.TripCompletePresenter;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsPresenter;
import com.miroro.sparkdriver.features.earning.referral.InviteAndEarnPresenter;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsPresenter;
import com.miroro.sparkdriver.features.engagedHours.EngagedHoursInteractor;
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyPresenter;
import com.miroro.sparkdriver.features.healthcare.HealthInsuranceInteractor;
import com.miroro.sparkdriver.features.help.ContextAwareHelpWebViewPresenter;
import com.miroro.sparkdriver.features.help.HelpPresenter;
import com.miroro.sparkdriver.features.home.EstimatedArrivalInteractor;
import com.miroro.sparkdriver.features.home.HomeInteractor;
import com.miroro.sparkdriver.features.home.HomeTripsInteractor;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;
import com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository;
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Routes each call to the callback selected by kind.
public final class AvailabilityCallbackDispatcher implements Consumer, Function {
    /**
     * Selects the helper; values between 0 and 28 appear in the switches, and any value a switch
     * does not list falls to that switch's default branch.
     */
    public final int kind;
    /**
     * Handed unchanged to every helper; this class never invokes it itself, so whether and when it
     * runs is up to the helper.
     */
    public final Function1 function;

    public AvailabilityCallbackDispatcher(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    /**
     * Side-effect path for Consumer use, such as subscribe or doOnNext; whatever the helper does
     * with the value, this method returns nothing to the stream.
     */
    @Override
    public void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        switch (i) {
            case 3:
                AvailabilityPresenter.forwardLoadWeeklySchedule(obj, function1);
                return;
            case 4:
                BusyHoursInteractor.acceptBusyHoursResult(obj, function1);
                return;
            case 5:
                AvailabilityDeliveryAreaUpdatePresenter.acceptDeliveryAreaUpdate(obj, function1);
                return;
            case 7:
                BugReportPresenter.acceptBugReportResult(obj, function1);
                return;
            case 9:
                ChatInteractor.acceptChatResult(obj, function1);
                return;
            case 10:
                ChatHubPresenter.acceptChatHubResult(obj, function1);
                return;
            case 11:
                TripCompletePresenter.acceptTripCompleteResult(obj, function1);
                return;
            case 12:
                DailyEarningsPresenter.acceptDailyEarnings(obj, function1);
                return;
            case 13:
                InviteAndEarnPresenter.acceptReferralResult(obj, function1);
                return;
            case 14:
                EarningTripDetailsPresenter.acceptTripDetails(obj, function1);
                return;
            case 17:
                HealthInsuranceInteractor.acceptHealthInsuranceResult(obj, function1);
                return;
            case 18:
                ContextAwareHelpWebViewPresenter.invokeOnError(obj, function1);
                return;
            case 19:
                HelpPresenter.acceptSupportChatError(obj, function1);
                return;
            case 20:
                EstimatedArrivalInteractor.invokeResultLogger(obj, function1);
                return;
            // Kinds 24 to 27 all route to HomeTripsPresenter, each to a different static helper.
            case 24:
                HomeTripsPresenter.notifyCancelledTaskLocationUpdate(obj, function1);
                return;
            case 25:
                HomeTripsPresenter.dispatchResumeStartedAnotherSessionTrip(obj, function1);
                return;
            case 26:
                HomeTripsPresenter.acceptRefreshDataFromServer(obj, function1);
                return;
            case 27:
                HomeTripsPresenter.acceptTripDetailsFetched(obj, function1);
                return;
            case 28:
                NotificationsRepository.acceptUnReadCountError(obj, function1);
                return;
            // Catches every kind not listed above, including kinds routed in apply; for example
            // kind 23, listed in neither switch, and kind 0, an apply kind, both land on
            // IncentiveDetailsPresenter.acceptIncentiveDetails.
            default:
                IncentiveDetailsPresenter.acceptIncentiveDetails(obj, function1);
                return;
        }
    }

    /**
     * Mapping path for Function use, such as map or flatMap; the helper's return value goes
     * straight back to the stream, so its type must suit the operator the instance is given to.
     */
    @Override
    public Object apply(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                return AvailabilityRepository.mapToSaveScheduleSingle3$lambda0(obj, function1);
            case 1:
                return ReturnReasonsRepository.applyReturnReasonsMapper(obj, function1);
            case 2:
                return RemoteReasonCodesData.invokePostponeCompletable$lambda3(obj, function1);
            case 6:
                return BugReportInteractor.applyBugReportMapper(obj, function1);
            case 8:
                return ChatInteractor.applyChatMapper(obj, function1);
            case 15:
                return EngagedHoursInteractor.invokeRequestMapper(obj, function1);
            case 16:
                return HealthCareSubsidyPresenter.applySubsidyMapper(obj, function1);
            case 21:
                return HomeInteractor.applyTripPredicate(obj, function1);
            case 22:
                return HomeTripsInteractor.mapHomeTrips(obj, function1);
            // Any unlisted kind maps here, for example kind 23 or an accept kind such as 3, so an
            // unexpected kind yields home trip detail mapping rather than an error.
            default:
                return HomeTripsInteractor.mapHomeTripDetails(obj, function1);
        }
    }
}
