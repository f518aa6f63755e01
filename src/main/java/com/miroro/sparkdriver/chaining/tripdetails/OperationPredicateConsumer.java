/*
 * Forwards Rx stream values, together with a stored Kotlin callback, to static helpers across
 * trip, home, earnings, chat and availability features. One instance can act as a Consumer, a
 * Function or a Predicate. accept and apply each switch on the operation code set at construction,
 * while test ignores the code and delegates to ReasonCodesRepository.testWithCallback. The
 * explicit cases of accept and apply do not overlap, and codes 3 and 27 appear in neither switch.
 * Any code missing from the switch of the method actually called falls into that method's default
 * branch instead of being rejected.
 */
package com.miroro.sparkdriver.chaining.tripdetails;

import com.miroro.sparkdriver.data.authentication.AuthenticationRepository;
import com.miroro.sparkdriver.data.offer.OfferRepository;
import com.miroro.sparkdriver.data.reasons.ReasonCodesRepository;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.data.trip.TripRepository;
import com.miroro.sparkdriver.features.availability.AvailabilityInteractor;
import com.miroro.sparkdriver.features.availability.AvailabilityPresenter;
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdatePresenter;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor;
import com.miroro.sparkdriver.features.boosterOffers.slotsView.BoosterOfferSlotsPresenter;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.earning.EarningsPresenter;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsPresenter;
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningPresenter;
import com.miroro.sparkdriver.features.feedback.CRFeedbackInteractor;
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyPresenter;
import com.miroro.sparkdriver.features.help.CancelTripInteractor;
import com.miroro.sparkdriver.features.help.HelpPresenter;
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatPresenter;
import com.miroro.sparkdriver.features.home.HomePresenter;
import com.miroro.sparkdriver.features.home.HomeTripsInteractor;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

/** Shared Rx callback; {@code operation} selects which target receives the value. */
public final class OperationPredicateConsumer implements Consumer, Predicate, Function {
    /**
     * Trace: 14 as a Function calls ColdChainInteractor.applyMapper and 15 calls
     * ColdChainInteractor.mapWithCallback. The same 14 used as a Consumer has no case in accept
     * and reaches HomeTripsPresenter.notifyCallback.
     */
    public final int operation;
    /**
     * Passed unchanged to the chosen helper; the class itself never invokes it.
     */
    public final Function1 callback;

    public OperationPredicateConsumer(int operation, Function1 callback) {
        this.operation = operation;
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // Unlisted codes, including the apply-only ones (5, 6, 9, 14, 15, 20, 26), drop to the
        // default at the end.
        switch (this.operation) {
            case 0:
                StartTripInteractor.invokeCallback(obj, this.callback);
                return;
            case 1:
                AuthenticationRepository.invokeCallback(obj, this.callback);
                return;
            case 2:
                OfferRepository.invokeCallback(obj, this.callback);
                return;
            case 4:
                CurrentTripInteractor.invokeCallback(obj, this.callback);
                return;
            case 7:
                AvailabilityPresenter.notifyCallback(obj, this.callback);
                return;
            case 8:
                AvailabilityDayUpdatePresenter.invokeCallback(obj, this.callback);
                return;
            case 10:
                BoosterOfferSlotsPresenter.invokeCallback(obj, this.callback);
                return;
            case 11:
                BugReportPresenter.notifyCallback(obj, this.callback);
                return;
            // 12 and 13 both reach ChatInteractor, but through two different static methods.
            case 12:
                ChatInteractor.dispatchToCallback(obj, this.callback);
                return;
            case 13:
                ChatInteractor.forwardToCallback(obj, this.callback);
                return;
            case 16:
                EarningsPresenter.notifyCallback(obj, this.callback);
                return;
            case 17:
                DailyEarningsPresenter.notifyCallback(obj, this.callback);
                return;
            case 18:
                WeeklyEarningPresenter.invokeCallback(obj, this.callback);
                return;
            case 19:
                CRFeedbackInteractor.invokeCallback(obj, this.callback);
                return;
            case 21:
                CancelTripInteractor.invokeCallback(obj, this.callback);
                return;
            case 22:
                HelpPresenter.invokeCallback(obj, this.callback);
                return;
            case 23:
                DriverSupportChatPresenter.invokeCallback(obj, this.callback);
                return;
            case 24:
                HomePresenter.invokeCallback(obj, this.callback);
                return;
            case 25:
                HomeTripsInteractor.invokeCallback(obj, this.callback);
                return;
            // 28 and the default both land on HomeTripsPresenter but call different methods:
            // invokeCallback for 28, notifyCallback for anything else.
            case 28:
                HomeTripsPresenter.invokeCallback(obj, this.callback);
                return;
            default:
                HomeTripsPresenter.notifyCallback(obj, this.callback);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Only seven codes are mapped here; every other code, including accept-only ones like 0 or
        // 28, returns HomeTripsInteractor.mapWithCallback.
        switch (this.operation) {
            case 5:
                return TripRepository.applyMapper(obj, this.callback);
            case 6:
                return AvailabilityInteractor.applyMapper(obj, this.callback);
            case 9:
                return BoosterOfferInteractor.applyMapper(obj, this.callback);
            case 14:
                return ColdChainInteractor.applyMapper(obj, this.callback);
            case 15:
                return ColdChainInteractor.mapWithCallback(obj, this.callback);
            case 20:
                return HealthCareSubsidyPresenter.applyMapper(obj, this.callback);
            // 26 and the default share HomeTripsInteractor, split between applyMapper and
            // mapWithCallback, just as 14 and 15 split ColdChainInteractor.
            case 26:
                return HomeTripsInteractor.applyMapper(obj, this.callback);
            default:
                return HomeTripsInteractor.mapWithCallback(obj, this.callback);
        }
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) {
        // operation is not read, so every instance tests the same way whatever code it was built
        // with; only the callback passed along differs.
        return ReasonCodesRepository.testWithCallback(obj, this.callback);
    }
}
