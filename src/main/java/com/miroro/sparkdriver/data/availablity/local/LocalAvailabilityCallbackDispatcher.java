/*
 * Wraps a Kotlin Function1 with an integer kind so that one object can serve as an RxJava
 * Consumer, Function or Predicate. accept and apply switch on the kind and pass the incoming value
 * plus the stored function to a static helper on a repository, interactor or presenter. test
 * ignores the kind and always consults ReasonCodesRepository. The kinds listed in accept and in
 * apply are disjoint, and kinds 2 and 27 are listed in neither. State is two final fields set in
 * the constructor, so an instance holds no per-emission state.
 */
package com.miroro.sparkdriver.data.availablity.local;

import com.miroro.sparkdriver.data.offer.OfferRepository;
import com.miroro.sparkdriver.data.reasons.ReasonCodesRepository;
import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.features.appRating.AppRatingInteractor;
import com.miroro.sparkdriver.features.availability.AvailabilityPresenter;
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdateInteractor;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOffersRepository;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.chat.hub.ChatHubPresenter;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.earning.EarningsPresenter;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsPresenter;
import com.miroro.sparkdriver.features.engagedHours.EngagedHoursPresenter;
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyPresenter;
import com.miroro.sparkdriver.features.help.CancelTripInteractor;
import com.miroro.sparkdriver.features.help.DriverInactiveBottomSheetPresenter;
import com.miroro.sparkdriver.features.help.HelpInteractor;
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatInteractor;
import com.miroro.sparkdriver.features.home.HomeInteractor;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

// Routes each call to the callback selected by kind.
public final class LocalAvailabilityCallbackDispatcher implements Consumer, Predicate, Function {
    /**
     * Chooses the route in accept and apply; test never reads it. Values outside the listed cases
     * go to each switch's default.
     */
    public final int kind;
    /**
     * Passed as-is to every helper and to testReasonCode; this class never calls it.
     */
    public final Function1 function;

    public LocalAvailabilityCallbackDispatcher(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    /**
     * Consumer path; returns nothing, so it suits side-effect operators such as doOnNext,
     * doOnError or subscribe.
     */
    @Override
    public void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        switch (i) {
            case 8:
                AvailabilityPresenter.forwardFetchBoosterOfferSlotsError(obj, function1);
                return;
            case 9:
                AvailabilityDayUpdateInteractor.invokeErrorCallback(obj, function1);
                return;
            case 10:
                BoosterOfferInteractor.acceptStatusErrorAnalytics(obj, function1);
                return;
            case 13:
                BugReportPresenter.acceptBugReportUpdate(obj, function1);
                return;
            case 14:
                ChatInteractor.acceptChatUpdate(obj, function1);
                return;
            // Kinds 14, 15 and 16 all reach ChatInteractor, split across its update, state and
            // event helpers.
            case 15:
                ChatInteractor.acceptChatState(obj, function1);
                return;
            case 16:
                ChatInteractor.acceptChatEvent(obj, function1);
                return;
            case 17:
                ChatHubPresenter.acceptChatHubUpdate(obj, function1);
                return;
            case 18:
                ColdChainInteractor.acceptColdChainResult(obj, function1);
                return;
            case 21:
                EarningsPresenter.invokeSparkNowNudgeHandler(obj, function1);
                return;
            case 22:
                DailyEarningsPresenter.invokeLearnMoreError(obj, function1);
                return;
            case 23:
                EngagedHoursPresenter.invokeErrorConsumer(obj, function1);
                return;
            case 25:
                CancelTripInteractor.invokeReasonCodesErrorCallback(obj, function1);
                return;
            case 26:
                DriverInactiveBottomSheetPresenter.applySetupTimerUpdateExpiry(obj, function1);
                return;
            case 28:
                DriverSupportChatInteractor.invokeQueueListRequest(obj, function1);
                return;
            // Takes every kind this switch does not list, for example 2, 27 or an apply kind such
            // as 0, all ending in HomeInteractor.acceptLocalDriverValue.
            default:
                HomeInteractor.acceptLocalDriverValue(obj, function1);
                return;
        }
    }

    /**
     * Function path; the helper's result is returned to the stream unchanged, so the helper
     * decides the output type.
     */
    @Override
    public Object apply(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                return LocalAvailabilityData.onErrorUpdateDeliveryArea(obj, function1);
            case 1:
                return OfferRepository.invokeAvailableOffersFunction(obj, function1);
            case 3:
                return TaskRepository.applyTaskMapper(obj, function1);
            case 4:
                return TaskRepository.applyTaskListMapper(obj, function1);
            case 5:
                return CurrentTripInteractor.invokeClearIfInvalidSource$lambda0(obj, function1);
            case 6:
                return CurrentTripInteractor.invokeSetCurrentTripCompletable(obj, function1);
            case 7:
                return AppRatingInteractor.applyFeedbackMapper(obj, function1);
            case 11:
                return BoosterOffersRepository.invokePostStatusLambda(obj, function1);
            case 12:
                return BugReportPresenter.mapBugReport(obj, function1);
            case 19:
                return ColdChainInteractor.applyRejectChainTask(obj, function1);
            case 20:
                return DriverInteractor.applyFetchFunction(obj, function1);
            case 24:
                return HealthCareSubsidyPresenter.applySubsidyResult(obj, function1);
            // Default for any unlisted kind, for example 2, 27 or an accept kind such as 8, all of
            // which reach HelpInteractor.flatMapDeliveryArea.
            default:
                return HelpInteractor.flatMapDeliveryArea(obj, function1);
        }
    }

    /**
     * Predicate path; the same helper runs whatever kind was given, so a filter built with any
     * kind behaves alike, and the returned boolean decides whether the value passes.
     */
    @Override
    public boolean test(Object obj) {
        return ReasonCodesRepository.testReasonCode(obj, this.function);
    }
}
