/*
 * Adapts one Kotlin Function1 to both the RxJava Function and Consumer interfaces, so one class
 * can serve as either a mapping step or a callback. Each instance is fixed at construction to an
 * integer id and a function. The accept and apply methods switch on that id and pass the incoming
 * item, together with the function, to one static helper on a presenter, interactor or repository.
 * The helper does the real work; this class keeps no other state and returns whatever the helper
 * returns.
 */
package com.miroro.sparkdriver.data.task;

import com.miroro.sparkdriver.data.trip.TripRepository;
import com.miroro.sparkdriver.features.availability.AvailabilityPresenter;
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdatePresenter;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor;
import com.miroro.sparkdriver.features.boosterOffers.slotsView.BoosterOfferSlotsPresenter;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.chat.hub.ChatHubPresenter;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.earning.EarningsPresenter;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferralStatusPresenter;
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningPresenter;
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyPresenter;
import com.miroro.sparkdriver.features.help.CancelTripInteractor;
import com.miroro.sparkdriver.features.help.CancelTripPresenter;
import com.miroro.sparkdriver.features.help.DriverInactiveBottomSheetPresenter;
import com.miroro.sparkdriver.features.help.HelpPresenter;
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatInteractor;
import com.miroro.sparkdriver.features.home.HomePresenter;
import com.miroro.sparkdriver.features.home.HomeTripsInteractor;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Both fields are public and final, so an instance's routing cannot change after construction and
 * no state carries over between calls.
 */
public final class TaskCallbackAdapter implements Function, Consumer {
    // Selects which lambda body this instance forwards to.
    public final int classId;
    /**
     * Passed unchanged as the second argument to whichever helper the id selects; this class never
     * invokes it itself.
     */
    public final Function1 function;

    /**
     * Nothing here checks the id. The caller's choice of id, together with the interface it hands
     * this instance to, decides which helper runs.
     */
    public TaskCallbackAdapter(int classId, Function1 function) {
        this.classId = classId;
        this.function = function;
    }

    /**
     * Consumer path: the item and the function go to the helper for this id and nothing is
     * returned, so any result or error handling happens inside that helper.
     */
    @Override
    public void accept(Object object) {
        Function1 function = this.function;
        // Ids 2, 3, 5, 6, 8 to 26 and 28 each have their own helper; for example classId 14 calls
        // DriverInteractor.acceptQueuedSelectedErrored$lambda$20(object, function).
        switch (this.classId) {
            case 2: {
                AvailabilityPresenter.loadWeeklyScheduleError$lambda$29(object, function);
                return;
            }
            case 3: {
                AvailabilityDayUpdatePresenter.timeSelectedSlotError$lambda$41(object, function);
                return;
            }
            case 5: {
                BoosterOfferSlotsPresenter.refreshBoosterOfferSlots$lambda$9(object, function);
                return;
            }
            case 6: {
                BugReportPresenter.sdkFieldModelChangeListener$lambda$29(object, function);
                return;
            }
            case 8: {
                ChatInteractor.dispatchInitializeChatSDKStart$lambda$39(object, function);
                return;
            }
            case 9: {
                ChatInteractor.dispatchLaunchCustomerChatFromNotificationResult$lambda$25(object, function);
                return;
            }
            case 10: {
                ChatInteractor.dispatchLaunchSupportChatStart$lambda$21(object, function);
                return;
            }
            case 11: {
                ChatHubPresenter.getConsumerOrderItemDetails$lambda$7$lambda$4(object, function);
                return;
            }
            case 12: {
                ColdChainInteractor.handleRetrieveColdChainTimeSuccess$lambda$1(object, function);
                return;
            }
            case 13: {
                ColdChainInteractor.acceptChainTaskError$lambda$9$lambda$5$lambda$3$lambda$2(object, function);
                return;
            }
            case 14: {
                DriverInteractor.acceptQueuedSelectedErrored$lambda$20(object, function);
                return;
            }
            case 15: {
                EarningsPresenter.customerCallOnInternetFailed$lambda$18(object, function);
                return;
            }
            case 16: {
                DailyEarningsPresenter.dispatchViewAllTripsClick$lambda$21(object, function);
                return;
            }
            case 17: {
                ReferralStatusPresenter.iconError$lambda$29(object, function);
                return;
            }
            case 18: {
                WeeklyEarningPresenter.dispatchDisclaimerClick$lambda$20(object, function);
                return;
            }
            case 19: {
                HealthCareSubsidyPresenter.subFeatureToggleUpdated$lambda$19(object, function);
                return;
            }
            case 20: {
                CancelTripInteractor.invokePauseOfferSuccessCallback$lambda$19(object, function);
                return;
            }
            case 21: {
                CancelTripPresenter.containerRejectReasonCallback$lambda$6(object, function);
                return;
            }
            case 22: {
                DriverInactiveBottomSheetPresenter.offerErrorConsumer$lambda$20(object, function);
                return;
            }
            case 23: {
                HelpPresenter.resumeChatSuccess$lambda$27(object, function);
                return;
            }
            case 24: {
                DriverSupportChatInteractor.invokeQueueListError$lambda$40(object, function);
                return;
            }
            case 25: {
                HomePresenter.timeSlotsCallback$lambda$52(object, function);
                return;
            }
            case 26: {
                HomeTripsInteractor.dispatchAvailableOffersCountError$lambda$31(object, function);
                return;
            }
            case 28: {
                HomeTripsInteractor.dispatchChainTripDetailsLiteError$lambda$10(object, function);
                return;
            }
            // Every other id lands here, including 27, negative ids and the ids that apply handles
            // (0, 1, 4, 7). As a result, accept never rejects an id.
            default: {
                HomeTripsPresenter.acceptWithCallback(object, function);
                return;
            }
        }
    }

    /**
     * Function path: returns the helper's result as is; ids 0, 1, 4 and 7 each have their own
     * helper.
     */
    @Override
    public Object apply(Object object) {
        Function1 function = this.function;
        switch (this.classId) {
            case 0: {
                // TaskRepository resolves from this same package, which is why it needs no import.
                Object result = TaskRepository.doUpdateTask$lambda$34(object, function);
                return result;
            }
            case 1: {
                Object result = TripRepository.sendTripUpdate$lambda$0(object, function);
                return result;
            }
            case 4: {
                Object result = BoosterOfferInteractor.applyBoosterOfferSlots$lambda$37(object, function);
                return result;
            }
            case 7: {
                Object result = BugReportPresenter.submitImage$lambda$74(object, function);
                return result;
            }
            // Any id other than 0, 1, 4 and 7 maps through this helper, such as 27 or any id that
            // accept handles, so apply also never rejects an id.
            default: {
                Object result = HomeTripsInteractor.getChainedTaskLite$lambda$158(object, function);
                return result;
            }
        }
    }
}
