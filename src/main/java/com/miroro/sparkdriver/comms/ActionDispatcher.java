/*
 * Routes an RxJava callback to one of many static helpers, chosen by an integer id fixed at
 * construction, so one class can stand in for many separate lambdas. As a Consumer, accept passes
 * the emitted item and the stored handler to a side-effect helper. As a Function, apply passes
 * them to a mapping helper and returns its result. The two switches use separate id sets, and an
 * id that a switch does not list goes to that switch's default helper.
 */
package com.miroro.sparkdriver.comms;

import com.miroro.sparkdriver.data.availablity.local.LocalAvailabilityData;
import com.miroro.sparkdriver.data.offer.OfferRepository;
import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdateInteractor;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.chat.hub.ChatHubPresenter;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.earning.EarningsPresenter;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferralCodeEntryPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferralStatusPresenter;
import com.miroro.sparkdriver.features.engagedHours.EngagedHoursPresenter;
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyPresenter;
import com.miroro.sparkdriver.features.help.CancelTripInteractor;
import com.miroro.sparkdriver.features.help.CancelTripPresenter;
import com.miroro.sparkdriver.features.help.HelpPresenter;
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatInteractor;
import com.miroro.sparkdriver.features.home.HomeInteractor;
import com.miroro.sparkdriver.features.home.HomePresenter;
import com.miroro.sparkdriver.features.home.HomeTripsInteractor;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Consumer<Object>,Function<Object,Object>{
    /**
     * Selects the target helper in both switches. It cannot change after construction, so each
     * routing needs its own instance.
     */
    public final int actionId;

    /**
     * Raw Kotlin Function1 forwarded unchanged to whichever helper is picked; that helper decides
     * how to call it.
     */
    public final Function1 handler;

    public ActionDispatcher(int i, Function1 function1){
        actionId = i;
        handler = function1;
    }

    @Override
    public void accept(Object item) {
        // Example: with actionId 5, an item x leads to
        // AvailabilityDayUpdateInteractor.invokeSuccessCallback(x, handler). Ids with no case
        // here, such as 1, 2, 3 or 26, fall to the default and reach dispatchChainTripDetailsLite.
        switch (actionId){
            case 7 :
                BugReportPresenter.cameraButtonClickedAccept(item,handler);
                break;
            case 15:
                DriverInteractor.acceptDriverInfo(item, handler);
                break;
            case 16:
                EarningsPresenter.invokeSparkNowNudgeResultHandler(item, handler);
                break;
            case 17 :
                DailyEarningsPresenter.invokeLearnMoreClick(item, handler);
                break;
            case 18:
                ReferralCodeEntryPresenter.invokeSubmitErrorCallback(item, handler);
                break;
            case 19:
                ReferralStatusPresenter.relayReferralListAction(item, handler);
                break;
            case 24:
                HelpPresenter.acceptResumeCheckEvent(item, handler);
                break;
            case 27:
                HomePresenter.timeSlotsRangeCallback(item, handler);
                break;
            case 13:
                ColdChainInteractor.consumeRetrieveColdChainTime(item, handler);
                break;
            case 10:
                ChatInteractor.dispatchLaunchCustomerChatFromNotificationStart(item, handler);
                break;
            case 9:
                ChatInteractor.dispatchLaunchCustomerChatForChainingResult(item, handler);
                break;
            case 0:
                CommsManager.acceptSuccess(item, handler);
                break;
            case 22:
                CancelTripInteractor.invokeReasonCodesResultCallback(item, handler);
                break;
            case 5:
                AvailabilityDayUpdateInteractor.invokeSuccessCallback(item, handler);
                break;
            case 25:
                DriverSupportChatInteractor.invokeQueueListResult(item, handler);
                break;
            case 28:
                HomeTripsInteractor.dispatchChainTripDetails(item, handler);
                break;
            // A default placed mid-switch still runs only when no case matches, so ids 20 and 21
            // below reach their own cases. Its break stops control from falling through into case
            // 20.
            default:
                HomeTripsInteractor.dispatchChainTripDetailsLite(item, handler);
                break;
            case 20:
                EngagedHoursPresenter.invokeTimeConsumer(item,handler);
                break;
            case 21:
                // As the final case, it needs no break.
                HealthCareSubsidyPresenter.invokeSubsidyCallback(item, handler);
        }
    }


    @Override
    public Object apply(Object t) {
        // Example: actionId 3 returns TaskRepository.applyTaskMapper(t, handler). Ids missing
        // here, such as 0 or 5, end in applyBooleanPredicate. Each branch returns at once, so
        // nothing falls through.
        switch (actionId){

            case 6 : return (BoosterOfferInteractor.applyBoosterOfferSlotsResponse(t,handler));
            case 23 : return (CancelTripPresenter.mapRejectReasons(t,handler));
            case 2 : return (OfferRepository.invokeAvailableOffersMapper(t,handler));
            case 8 : return (BugReportPresenter.applyBugReportMapper(t,handler));
            case 11 : return (ChatInteractor.mapLaunchSupportChat(t,handler));
            case 4 : return (TaskRepository.applyTaskResultMapper(t,handler));
            case 12 : return (ChatHubPresenter.invokeRefreshListMapper(t,handler));
            case 14 : return (ColdChainInteractor.applyRejectChainTaskData(t,handler));
            // Cases 3 and 1 after the default are still matched by value, since the position of
            // default does not affect matching.
            default : return (HomeInteractor.applyBooleanPredicate(t,handler));
            case 3 : return (TaskRepository.applyTaskMapper(t,handler));
            case 1 : return (LocalAvailabilityData.flatMapUpdateDeliveryArea(t,handler));
        }
    }
}
