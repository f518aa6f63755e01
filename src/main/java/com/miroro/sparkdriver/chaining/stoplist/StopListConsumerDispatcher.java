package com.miroro.sparkdriver.chaining.stoplist;

import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter;
import com.miroro.sparkdriver.common.AppUpgradeReceiver;
import com.miroro.sparkdriver.data.availablity.AvailabilityRepository;
import com.miroro.sparkdriver.data.feedback.remote.RemoteFeedback;
import com.miroro.sparkdriver.data.offer.OfferRepository;
import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.data.trip.TripRepository;
import com.miroro.sparkdriver.features.availability.AvailabilityPresenter;
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdatePresenter;
import com.miroro.sparkdriver.features.boosterOffers.slotsView.BoosterOfferSlotsPresenter;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.chat.hub.ChatHubPresenter;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.earning.EarningsInteractor;
import com.miroro.sparkdriver.features.earning.EarningsPresenter;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferralCodeEntryPresenter;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsInteractor;
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningPresenter;
import com.miroro.sparkdriver.features.help.CancelTripInteractor;
import com.miroro.sparkdriver.features.help.CancelTripPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Shared consumer/function that forwards to the static body picked by {@code selector}.
 */
public final class StopListConsumerDispatcher implements Consumer, Function {
    /**
     * Each listed selector has a case in only one of the two methods. 0, 6, 8, 9, 10, 11 and 21
     * belong to apply, the other listed values to accept. A value sent to the other method lands
     * in that method's default.
     */
    public final int selector;
    public final Function1 function;

    /**
     * function is passed unchanged as the second argument to every target. selector is not
     * range-checked, so an unknown value only shows up as a default dispatch.
     */
    public StopListConsumerDispatcher(int selector, Function1 function) {
        this.selector = selector;
        this.function = function;
    }

    /**
     * Any selector without a case here runs CancelTripPresenter.dispatchRejectReasonsResult. That
     * includes the apply-only values and 22, with no error raised.
     */
    @Override
    public void accept(Object o) {
        switch (selector) {
            case 1:
                // Each return ends accept right after its single call, so no case runs into the
                // next.
                StopListPresenter.dispatchPrepareStopListSecondCallback(o, function);
                return;
            case 2:
                StartTripInteractor.consumeEtaAnalyticsResult(o, function);
                return;
            case 3:
                TripDetailsPresenter.invokeAcceptOfferConsumer(o, function);
                return;
            case 4:
                AppUpgradeReceiver.invokeUpgradeCallback(o, function);
                return;
            case 5:
                AvailabilityRepository.invokeUpdateAreaConsumer13(o, function);
                return;
            case 7:
                OfferRepository.invokeAcceptCleanupAction(o, function);
                return;
            case 12:
                AvailabilityPresenter.forwardBusyHoursEnabledCheckAlt(o, function);
                return;
            case 13:
                AvailabilityDayUpdatePresenter.dispatchAddCustomTimeSlotSelection(o, function);
                return;
            case 14:
                BoosterOfferSlotsPresenter.dispatchTimeSlotSelectedNext(o, function);
                return;
            case 15:
                BugReportPresenter.createUploadImageSingleAcceptFirst(o, function);
                return;
            case 16:
                ChatInteractor.dispatchInitializeChatSDKReady(o, function);
                return;
            case 17:
                ChatInteractor.dispatchGetUnreadMessagesStart(o, function);
                return;
            case 18:
                ChatInteractor.dispatchLaunchSupportChatError(o, function);
                return;
            case 19:
                ChatHubPresenter.invokeRefreshErrorConsumer(o, function);
                return;
            case 20:
                ColdChainInteractor.consumeCancelPostPickupTask(o, function);
                return;
            case 23:
                EarningsPresenter.invokeDisclaimerClickHandler(o, function);
                return;
            case 24:
                DailyEarningsPresenter.invokeIncentiveHeaderError(o, function);
                return;
            case 25:
                ReferralCodeEntryPresenter.invokeSubmitNextCallback(o, function);
                return;
            case 26:
                EarningTripDetailsInteractor.onSuccessConsumer(o, function);
                return;
            case 27:
                WeeklyEarningPresenter.dispatchEarningDetailClick(o, function);
                return;
            case 28:
                CancelTripInteractor.invokePauseOfferRequestCallback(o, function);
                return;
            default:
                CancelTripPresenter.dispatchRejectReasonsResult(o, function);
                return;
        }
    }

    /**
     * Any selector without a case here goes to EarningsInteractor.asSingle. That includes every
     * accept-only value, so the emitted item is mapped through that body whatever was meant.
     */
    @Override
    public Object apply(Object o) {
        switch (selector) {
            case 0:
                return StopListInteractor.mapRefreshedTrip(o, function);
            case 6:
                return RemoteFeedback.mapToFeedbackCauses(o, function);
            case 8:
                return TaskRepository.applyTaskTransform(o, function);
            case 9:
                return CurrentTripInteractor.invokeClearCurrentTripSource(o, function);
            case 10:
                return TripRepository.applyStartTrip(o, function);
            case 11:
                return TripRepository.applySendTripStatusThird(o, function);
            case 21:
                return ColdChainInteractor.applyHandleColdChainCancellingSecond(o, function);
            default:
                return EarningsInteractor.asSingle(o, function);
        }
    }
}
