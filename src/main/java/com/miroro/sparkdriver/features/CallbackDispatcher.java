/*
 * Adapts one RxJava callback slot to many feature handlers. Each instance fixes an integer
 * selector and a Kotlin Function1 when it is built, and every apply or accept call forwards the
 * incoming value, together with that Function1, to the static method the selector picks. apply
 * serves map-style operators and returns the handler's result, while accept serves subscribers and
 * returns nothing. The two switches list disjoint selectors, so the interface an instance is used
 * through decides which table is read.
 */
package com.miroro.sparkdriver.features;

import com.miroro.sparkdriver.features.availability.AvailabilityPresenter;
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursInteractor;
import com.miroro.sparkdriver.features.bugReport.BugReportInteractor;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.chat.hub.ChatHubPresenter;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.earning.EarningsPresenter;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferAndEarnPresenter;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsPresenter;
import com.miroro.sparkdriver.features.engagedHours.EngagedHoursInteractor;
import com.miroro.sparkdriver.features.help.CancelTripInteractor;
import com.miroro.sparkdriver.features.help.CancelTripPresenter;
import com.miroro.sparkdriver.features.help.DriverInactiveBottomSheetPresenter;
import com.miroro.sparkdriver.features.help.HelpInteractor;
import com.miroro.sparkdriver.features.help.OrderNotReadyWaitTimerPresenter;
import com.miroro.sparkdriver.features.home.EstimatedArrivalInteractor;
import com.miroro.sparkdriver.features.home.HomeInteractor;
import com.miroro.sparkdriver.features.home.HomePresenter;
import com.miroro.sparkdriver.features.home.HomeTripsInteractor;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Routes an Rx callback to the handler chosen by the selector index.
public final class CallbackDispatcher implements Consumer, Function {

    /**
     * Picks the target handler and is final, so one dispatcher always reaches the same method;
     * values 0 to 28 appear across the two switches, except 24.
     */
    public final int selector;
    /**
     * Handed unchanged as the second argument to whichever handler is chosen; the dispatcher
     * itself never invokes it.
     */
    public final Function1 callback;

    /**
     * Any int is accepted, and a null callback is passed through to the handlers as it is.
     */
    public CallbackDispatcher(int selector, Function1 callback) {
        this.selector = selector;
        this.callback = callback;
    }

    /**
     * Function side: returns exactly what the selected handler returns. For example, selector 20
     * sends o to EstimatedArrivalInteractor.invokeEtaMapper, and that result becomes the mapped
     * value.
     */
    @Override
    public Object apply(Object o) {
        switch (selector) {
            case 8: return ColdChainInteractor.applySendDeliveryStateEvent(o, callback);
            case 9: return ColdChainInteractor.applyCancelPostPickupTrip(o, callback);
            case 5: return ChatInteractor.mapResumeAgentChat(o, callback);
            case 18: return HelpInteractor.flatMapMenuItems(o, callback);
            case 19: return OrderNotReadyWaitTimerPresenter.applyMapper(o, callback);
            case 20: return EstimatedArrivalInteractor.invokeEtaMapper(o, callback);
            case 17: return DriverInactiveBottomSheetPresenter.mapTurnOffToUnit(o, callback);
            // Every selector not listed above, including accept-side values such as 25 and the
            // unused 24, lands on the offer-load handler instead of failing, so a new map-style
            // selector needs its own case.
            default:
                return HomeTripsInteractor.dispatchOfferLoadCompletable(o, callback);
        }
    }

    /**
     * Consumer side: each case ends in break, so exactly one handler runs per value.
     */
    @Override
    public void accept(Object o) {
        switch (selector) {
            case 25: HomeTripsPresenter.invokeHomeTripsCallback(o, callback); break;
            case 26: HomeTripsPresenter.dispatchHomeTripLiteData(o, callback); break;
            case 0: GeofenceAlertBottomSheetPresenter.acceptError(o, callback); break;
            case 15: CancelTripInteractor.invokeReasonCodesRequestCallback(o, callback); break;
            case 2: BusyHoursInteractor.acceptDriverBusyHoursError(o, callback); break;
            case 16: CancelTripPresenter.dispatchPickReadyCompletion(o, callback); break;
            case 4: BugReportPresenter.loadCategoriesAcceptThird(o, callback); break;
            case 3: BugReportInteractor.consumeSendIssueThree(o, callback); break;
            case 21: HomeInteractor.acceptValue(o, callback); break;
            case 27: HomeTripsPresenter.acceptChainTripDetails(o, callback); break;
            case 28: HomeTripsPresenter.acceptNavigateToChainingTripDetails(o, callback); break;
            case 6: ChatInteractor.dispatchSendStateEventsRequest(o, callback); break;
            case 23: HomePresenter.onboardingMenuCallback(o, callback); break;
            case 12: ReferAndEarnPresenter.invokeFetchCallback(o, callback); break;
            case 11: DailyEarningsPresenter.invokeLoadDailyEarningsFirst(o, callback); break;
            case 10: EarningsPresenter.invokeLoadEarningsSuccessHandler(o, callback); break;
            case 13: EarningTripDetailsPresenter.invokeTripDetailsCallback(o, callback); break;
            case 22: HomePresenter.invokeHomeCallback(o, callback); break;
            case 14: EngagedHoursInteractor.invokeCompletionConsumer(o, callback); break;
            case 1: AvailabilityPresenter.forwardFetchDriverBoosterOffersStatus(o, callback); break;
            case 7: ChatHubPresenter.invokeCustomerErrorConsumer(o, callback); break;
            // Catches every other selector, including the map-side ones such as 8 and also 24,
            // which no case names, so an unmatched selector reaches the trip-details-changed
            // handler rather than throwing.
            default:
                HomeTripsPresenter.dispatchSetupTripDetailsChangedEvent(o, callback);
        }
    }
}
