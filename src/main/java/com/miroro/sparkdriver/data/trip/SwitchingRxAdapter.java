/*
 * Turns a Kotlin Function1 into an object that is both an RxJava Function and a Consumer, routing
 * each value and the function to a static helper chosen by kind. apply covers mapping helpers in
 * the trip, booster-offer, cold-chain, earnings, referral and health-insurance code. accept covers
 * consumer helpers in the availability, bug report, chat, earnings, feedback, help and home
 * presenters and interactors. Both methods read only the two final fields.
 */
package com.miroro.sparkdriver.data.trip;

import com.miroro.sparkdriver.features.availability.AvailabilityPresenter;
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdatePresenter;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor;
import com.miroro.sparkdriver.features.boosterOffers.slotsView.BoosterOfferSlotsPresenter;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;
import com.miroro.sparkdriver.features.chat.hub.ChatHubPresenter;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.earning.EarningsInteractor;
import com.miroro.sparkdriver.features.earning.EarningsPresenter;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferralInteractor;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsInteractor;
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningPresenter;
import com.miroro.sparkdriver.features.feedback.CRFeedbackInteractor;
import com.miroro.sparkdriver.features.healthcare.HealthInsuranceInteractor;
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

public final class SwitchingRxAdapter implements Function, Consumer {
    /**
     * One kind value drives both switches. The apply cases are 0, 1, 2, 6, 11, 12 and 15. The
     * accept cases are every other value from 3 to 28 except 19.
     */
    public final int kind;
    public final Function1 function;

    public SwitchingRxAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }
    @Override
    public Object apply(Object arg) {
        // Any kind outside the seven listed reaches the HealthInsuranceInteractor default. Kind
        // 19, for example, has a case in neither switch, so it maps through
        // HealthInsuranceInteractor.apply$lambda$0.
        switch (kind) {
            case 0: return CurrentTripInteractor.apply$lambda$0(arg, function);
            case 1: return TripRepository.apply$lambda$0(arg, function);
            case 2: return TripRepository.apply$lambda$1(arg, function);
            case 6: return BoosterOfferInteractor.apply$lambda$0(arg, function);
            case 11: return ColdChainInteractor.apply$lambda$0(arg, function);
            case 12: return EarningsInteractor.apply$lambda$0(arg, function);
            // Case 15 calls a helper whose name does not start with apply, but it takes the same
            // argument order.
            case 15: return ReferralInteractor.mapReferralFromApi$lambda$2(arg, function);
            default: return HealthInsuranceInteractor.apply$lambda$0(arg, function);
        }
    }

    @Override
    public void accept(Object arg) {
        // Kinds 0, 1, 2, 6, 11, 12, 15 and 19, and any value below 0 or above 28, fall to the
        // default HomeTripsPresenter.accept$lambda$1. Only kind 28 calls its sibling
        // accept$lambda$0.
        switch (kind) {
            case 3: AvailabilityPresenter.accept$lambda$0(arg, function); break;
            case 4: AvailabilityPresenter.accept$lambda$1(arg, function); break;
            case 5: AvailabilityDayUpdatePresenter.accept$lambda$0(arg, function); break;
            case 7: BoosterOfferSlotsPresenter.accept$lambda$0(arg, function); break;
            // Cases 8 and 9 call helpers named after their operation rather than accept, and they
            // pass the same two arguments.
            case 8: BugReportPresenter.processImageDataAcceptSecond$lambda$6(arg, function); break;
            case 9: ChatHubPresenter.invokeRefreshShowChatConsumer$lambda$4(arg, function); break;
            case 10: ColdChainInteractor.accept$lambda$0(arg, function); break;
            case 13: EarningsPresenter.accept$lambda$0(arg, function); break;
            case 14: DailyEarningsPresenter.accept$lambda$0(arg, function); break;
            case 16: EarningTripDetailsInteractor.accept$lambda$0(arg, function); break;
            case 17: WeeklyEarningPresenter.accept$lambda$0(arg, function); break;
            case 18: CRFeedbackInteractor.accept$lambda$0(arg, function); break;
            case 20: CancelTripPresenter.accept$lambda$0(arg, function); break;
            case 21: DriverInactiveBottomSheetPresenter.accept$lambda$0(arg, function); break;
            case 22: HelpPresenter.accept$lambda$0(arg, function); break;
            case 23: DriverSupportChatPresenter.accept$lambda$0(arg, function); break;
            case 24: HomePresenter.accept$lambda$0(arg, function); break;
            case 25: HomePresenter.accept$lambda$1(arg, function); break;
            case 26: HomeTripsInteractor.accept$lambda$0(arg, function); break;
            case 27: HomeTripsInteractor.accept$lambda$1(arg, function); break;
            case 28: HomeTripsPresenter.accept$lambda$0(arg, function); break;
            default: HomeTripsPresenter.accept$lambda$1(arg, function); break;
        }
    }
}
