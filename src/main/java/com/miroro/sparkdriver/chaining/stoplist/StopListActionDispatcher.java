/*
 * Lets one class act as either an RxJava Function or a Consumer, passing each item and the stored
 * Kotlin Function1 to a static method chosen by selector. apply() and accept() list disjoint sets
 * of case values, so each listed selector belongs to one of the two interfaces. Both methods read
 * only the two final fields and keep no other state. Every forwarded call passes the item first
 * and function second.
 */
package com.miroro.sparkdriver.chaining.stoplist;

import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter;
import com.miroro.sparkdriver.data.authentication.AuthenticationRepository;
import com.miroro.sparkdriver.data.feedback.FeedbackRepository;
import com.miroro.sparkdriver.data.offer.OfferRepository;
import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.data.training.TrainingCertificationRepository;
import com.miroro.sparkdriver.extensions.CompletableKt;
import com.miroro.sparkdriver.features.GeofenceDetectionInteractor;
import com.miroro.sparkdriver.features.availability.AvailabilityPresenter;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOffersRepository;
import com.miroro.sparkdriver.features.bugReport.BugReportInteractor;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.chat.hub.ChatHubPresenter;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.earning.EarningsPresenter;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferAndEarnPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferralStatusPresenter;
import com.miroro.sparkdriver.features.help.CancelTripInteractor;
import com.miroro.sparkdriver.features.help.CancelTripPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Shared function/consumer that forwards to the static body picked by {@code selector}.
 */
public final class StopListActionDispatcher implements Function, Consumer {
    /**
     * Fixed at construction. apply() lists 2, 4, 6 to 11, 15, 18 and 22, and accept() lists 0, 1,
     * 3, 5, 12 to 14, 16, 17, 19 to 21 and 24 to 28.
     */
    public final int selector;
    /**
     * Handed unchanged to whichever target method runs; this class never invokes it itself.
     */
    public final Function1 function;

    public StopListActionDispatcher(int selector, Function1 function) {
        this.selector = selector;
        this.function = function;
    }

    @Override
    public Object apply(Object o) {
        // Each case returns directly, so exactly one target runs per item and no case falls
        // through into the next.
        switch (selector) {
            case 2:
                return StartTripInteractor.mapCheckEtaResult(o, function);
            case 4:
                return TripDetailsPresenter.invokeOfferPauseEligibilityRequest(o, function);
            case 6:
                return FeedbackRepository.applyFeedbackMapper(o, function);
            case 7:
                return OfferRepository.invokeCompletedTripsMapper(o, function);
            case 8:
                return TaskRepository.applyTaskMapping(o, function);
            case 9:
                return TaskRepository.applyTaskConversion(o, function);
            case 10:
                return TrainingCertificationRepository.applyCertificationMapping(o, function);
            case 11:
                return CompletableKt.invokeToPublisher(o, function);
            case 15:
                return BoosterOffersRepository.invokeGetStatusLambda(o, function);
            case 18:
                return ChatInteractor.mapLaunchCustomerChatForChaining(o, function);
            case 22:
                return ColdChainInteractor.applyRetrieveColdChainTime(o, function);
            // Any selector not listed above ends here, including every accept-only value. For
            // example, selector 0 passed to apply() runs applyCreateTaskDataFromExpired rather
            // than a refresh callback, and 23, which neither switch lists, lands here as well.
            default:
                return ColdChainInteractor.applyCreateTaskDataFromExpired(o, function);
        }
    }

    @Override
    public void accept(Object o) {
        // Each case ends with break, so one item reaches exactly one target method.
        switch (selector) {
            case 0:
                StopListPresenter.dispatchRefreshButtonCallback(o, function);
                break;
            case 1:
                StopListPresenter.dispatchRefreshButtonSecondCallback(o, function);
                break;
            case 3:
                TripDetailsPresenter.invokeTripDetailsStart(o, function);
                break;
            case 5:
                AuthenticationRepository.invokePickerLoginConsumer(o, function);
                break;
            case 12:
                GeofenceDetectionInteractor.invokeVoidFunction(o, function);
                break;
            case 13:
                AvailabilityPresenter.forwardFetchDriverBoosterOffersStatusSecond(o, function);
                break;
            case 14:
                BoosterOfferInteractor.acceptStatusSuccessAnalytics(o, function);
                break;
            case 16:
                BugReportInteractor.consumeUploadImageFour(o, function);
                break;
            case 17:
                BugReportPresenter.reportIssueAcceptSecond(o, function);
                break;
            case 19:
                ChatInteractor.dispatchResumeAgentChatFailure(o, function);
                break;
            case 20:
                ChatInteractor.dispatchLaunchCustomerChatFromDeliverFlowStart(o, function);
                break;
            case 21:
                ChatHubPresenter.invokeLaunchSuccessConsumer(o, function);
                break;
            case 24:
                EarningsPresenter.invokeLoadMoreErrorHandler(o, function);
                break;
            case 25:
                DailyEarningsPresenter.invokeUnconfirmTipInfoError(o, function);
                break;
            case 26:
                ReferAndEarnPresenter.invokeErrorCallback(o, function);
                break;
            case 27:
                ReferralStatusPresenter.relayReferralListNext(o, function);
                break;
            case 28:
                CancelTripInteractor.invokeCleanupCallback(o, function);
                break;
            // Reached by 23, by any value above 28 or below 0, and by every apply-only value. For
            // example, selector 2 given to accept() calls dispatchChainCleanupError rather than
            // the ETA mapper.
            default:
                CancelTripPresenter.dispatchChainCleanupError(o, function);
                break;
        }
    }
}
