/*
 * Routes values from Rx streams to feature-specific static helpers, each of which receives the
 * value and the stored Kotlin callback. One instance can act as a Consumer, where accept forwards
 * the value and returns nothing, or as a Function, where apply returns whatever the chosen mapper
 * returns. Both methods switch on the same operation code, fixed at construction. Their explicit
 * cases are disjoint and together cover 0 through 27, so each of those codes belongs to exactly
 * one method. A code passed to the other method is not rejected; it lands in that method's default
 * branch.
 */
package com.miroro.sparkdriver.chaining.tripdetails;

import com.miroro.sparkdriver.data.authentication.AuthenticationRepository;
import com.miroro.sparkdriver.data.availablity.AvailabilityRepository;
import com.miroro.sparkdriver.data.offer.OfferRepository;
import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.data.training.TrainingCertificationRepository;
import com.miroro.sparkdriver.features.GeofenceDetectionInteractor;
import com.miroro.sparkdriver.features.availability.AvailabilityPresenter;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOffersRepository;
import com.miroro.sparkdriver.features.bugReport.BugReportInteractor;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.chat.hub.ChatHubPresenter;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.earning.EarningsPresenter;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferAndEarnPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferralStatusPresenter;
import com.miroro.sparkdriver.features.engagedHours.EngagedHoursPresenter;
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyPresenter;
import com.miroro.sparkdriver.features.help.DriverInactiveBottomSheetPresenter;
import com.miroro.sparkdriver.features.help.HelpInteractor;
import com.miroro.sparkdriver.features.help.OrderNotReadyWaitTimerPresenter;
import com.miroro.sparkdriver.features.home.HomeInteractor;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/** Shared Rx callback; {@code operation} selects which target receives the value. */
public final class OperationConsumerFunction implements Function, Consumer {
    /**
     * Fixed per instance and read by both accept and apply. For example, 9 used as a Consumer
     * calls AvailabilityPresenter.invokeCallback, while 9 used as a Function returns
     * HomeInteractor's mapping because apply lists no case 9.
     */
    public final int operation;
    /**
     * Handed unchanged to whichever helper is chosen; this class never calls it itself.
     */
    public final Function1 callback;

    public OperationConsumerFunction(int operation, Function1 callback) {
        this.operation = operation;
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // Codes 0, 3, 5, 6, 7, 8, 11, 14 and 17 belong to apply and have no case here, so if one
        // reaches accept it takes the default branch.
        switch (this.operation) {
            // Codes 1 and 2 both go to TripDetailsPresenter but through different static methods,
            // so the two numbers are not interchangeable.
            case 1:
                TripDetailsPresenter.invokeCallback(obj, this.callback);
                return;
            case 2:
                TripDetailsPresenter.notifyCallback(obj, this.callback);
                return;
            case 4:
                AvailabilityRepository.invokeCallback(obj, this.callback);
                return;
            case 9:
                AvailabilityPresenter.invokeCallback(obj, this.callback);
                return;
            case 10:
                BoosterOfferInteractor.invokeCallback(obj, this.callback);
                return;
            case 12:
                BugReportInteractor.invokeCallback(obj, this.callback);
                return;
            case 13:
                BugReportPresenter.invokeCallback(obj, this.callback);
                return;
            case 15:
                ChatInteractor.invokeCallback(obj, this.callback);
                return;
            // 16 shares ChatInteractor with 15 here and with 14 in apply, and each of the three
            // codes reaches it through a different static method.
            case 16:
                ChatInteractor.notifyCallback(obj, this.callback);
                return;
            case 18:
                ColdChainInteractor.invokeCallback(obj, this.callback);
                return;
            case 19:
                DriverInteractor.invokeCallback(obj, this.callback);
                return;
            case 20:
                EarningsPresenter.invokeCallback(obj, this.callback);
                return;
            case 21:
                DailyEarningsPresenter.invokeCallback(obj, this.callback);
                return;
            case 22:
                ReferAndEarnPresenter.invokeCallback(obj, this.callback);
                return;
            case 23:
                ReferralStatusPresenter.invokeCallback(obj, this.callback);
                return;
            case 24:
                EngagedHoursPresenter.invokeCallback(obj, this.callback);
                return;
            case 25:
                HealthCareSubsidyPresenter.invokeCallback(obj, this.callback);
                return;
            case 26:
                DriverInactiveBottomSheetPresenter.invokeCallback(obj, this.callback);
                return;
            case 27:
                HelpInteractor.invokeCallback(obj, this.callback);
                return;
            // Catches every code not listed above, including negatives and anything above 27;
            // within this class, OrderNotReadyWaitTimerPresenter is reached only through this
            // default.
            default:
                OrderNotReadyWaitTimerPresenter.invokeCallback(obj, this.callback);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Whatever the chosen mapper returns goes back to Rx unchanged; codes listed only in
        // accept, such as 1 or 27, fall through to HomeInteractor here.
        switch (this.operation) {
            case 0:
                return StartTripInteractor.applyMapper(obj, this.callback);
            case 3:
                return AuthenticationRepository.applyMapper(obj, this.callback);
            case 5:
                return OfferRepository.applyMapper(obj, this.callback);
            case 6:
                return TaskRepository.applyMapper(obj, this.callback);
            case 7:
                return TrainingCertificationRepository.applyMapper(obj, this.callback);
            case 8:
                return GeofenceDetectionInteractor.applyMapper(obj, this.callback);
            case 11:
                return BoosterOffersRepository.applyMapper(obj, this.callback);
            case 14:
                return ChatInteractor.applyMapper(obj, this.callback);
            case 17:
                return ChatHubPresenter.applyMapper(obj, this.callback);
            // Reached by every code without a case above, so HomeInteractor has no number of its
            // own in this switch.
            default:
                return HomeInteractor.applyMapper(obj, this.callback);
        }
    }
}
