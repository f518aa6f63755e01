/*
 * Dispatches RxJava callbacks to static helpers on presenters, interactors and repositories,
 * choosing the helper by an integer fixed at construction. Used as a Consumer, accept forwards the
 * item and the stored Kotlin Function1 to the chosen helper. Used as a Function, apply returns
 * whatever the chosen mapper returns. The two switches list disjoint indices, so an index listed
 * in one switch reaches only the default branch of the other.
 */
package com.miroro.sparkdriver.data.trip.remote;

import com.miroro.sparkdriver.features.availability.AvailabilityPresenter;
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursInteractor;
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdatePresenter;
import com.miroro.sparkdriver.features.bugReport.BugReportInteractor;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;
import com.miroro.sparkdriver.features.bugReport.view.AllCapsChipGroup;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.cspd.pod.ProofOfDeliveryPresenter;
import com.miroro.sparkdriver.features.earning.EarningsPresenter;
import com.miroro.sparkdriver.features.earning.referral.InviteAndEarnPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferralInteractor;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsPresenter;
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningPresenter;
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyPresenter;
import com.miroro.sparkdriver.features.healthcare.HealthInsuranceInteractor;
import com.miroro.sparkdriver.features.help.CancelTripPresenter;
import com.miroro.sparkdriver.features.help.HelpPresenter;
import com.miroro.sparkdriver.features.home.HomePresenter;
import com.miroro.sparkdriver.features.home.HomeTripsInteractor;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;
import com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository;
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Shared consumer/function whose target handler is picked by the switch index.
public final class SwitchedFunctionAdapter implements Consumer, Function {
    /**
     * Never changes after construction, so every call on one instance goes to the same helper.
     * Indices 0, 2, 5, 9 and 13 select mappers in apply, and the other listed indices select
     * handlers in accept.
     */
    public final int switchIndex;
    /**
     * Passed unchanged as the second argument to whichever helper the index selects; this class
     * never invokes it itself.
     */
    public final Function1 function;

    public SwitchedFunctionAdapter(int i, Function1 function1) {
        this.switchIndex = i;
        this.function = function1;
    }

    /**
     * Returns nothing and, for every index, makes exactly one static call before returning; an
     * exception from the chosen helper propagates to the caller.
     */
    @Override
    public void accept(final Object obj) {
        int i = this.switchIndex;
        Function1 function1 = this.function;
        switch (i) {
            case 1:
                AvailabilityPresenter.invokeCallback(obj, function1);
                return;
            case 3:
                AvailabilityDeliveryAreaUpdatePresenter.invokeCallback(obj, function1);
                return;
            case 4:
                BugReportInteractor.invokeCallback(obj, function1);
                return;
            case 6:
                AllCapsChipGroup.invokeCallback(obj, function1);
                return;
            case 7:
                ChatInteractor.invokeCallback(obj, function1);
                return;
            // Indices 7 and 8 both route to ChatInteractor, but to different helpers,
            // invokeCallback and invokeHandler. CancelTripPresenter is split the same way at 18
            // and 19, and HomeTripsPresenter uses four consecutive indices, 24 to 27.
            case 8:
                ChatInteractor.invokeHandler(obj, function1);
                return;
            case 10:
                ProofOfDeliveryPresenter.invokeCallback(obj, function1);
                return;
            case 11:
                EarningsPresenter.invokeCallback(obj, function1);
                return;
            case 12:
                InviteAndEarnPresenter.invokeCallback(obj, function1);
                return;
            case 14:
                EarningTripDetailsPresenter.invokeCallback(obj, function1);
                return;
            case 15:
                WeeklyEarningPresenter.invokeCallback(obj, function1);
                return;
            case 16:
                HealthCareSubsidyPresenter.invokeCallback(obj, function1);
                return;
            case 17:
                HealthInsuranceInteractor.invokeCallback(obj, function1);
                return;
            case 18:
                CancelTripPresenter.invokeCallback(obj, function1);
                return;
            case 19:
                CancelTripPresenter.invokeHandler(obj, function1);
                return;
            case 20:
                HelpPresenter.invokeCallback(obj, function1);
                return;
            case 21:
                HomePresenter.invokeCallback(obj, function1);
                return;
            case 22:
                HomeTripsInteractor.invokeCallback(obj, function1);
                return;
            case 24:
                HomeTripsPresenter.invokeCallback(obj, function1);
                return;
            case 25:
                HomeTripsPresenter.invokeHandler(obj, function1);
                return;
            case 26:
                HomeTripsPresenter.invokeListener(obj, function1);
                return;
            case 27:
                HomeTripsPresenter.invokeObserver(obj, function1);
                return;
            case 28:
                NotificationsRepository.invokeCallback(obj, function1);
                return;
            // Catches every index not listed above, so 0, 2, 5, 9, 13, 23 and any negative or
            // larger number all reach IncentiveDetailsPresenter. For example, switchIndex 23
            // passed to accept calls IncentiveDetailsPresenter.invokeCallback(obj, function).
            default:
                IncentiveDetailsPresenter.invokeCallback(obj, function1);
                return;
        }
    }

    /**
     * Returns the chosen mapper's result as is, with no null check, so whatever the helper yields
     * is what the downstream operator receives.
     */
    @Override
    public Object apply(final Object obj) {
        int i = this.switchIndex;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                return RemoteTripData.applyMapper(obj, function1);
            case 2:
                return BusyHoursInteractor.applyMapper(obj, function1);
            case 5:
                return BugReportPresenter.applyMapper(obj, function1);
            case 9:
                return ColdChainInteractor.applyMapper(obj, function1);
            case 13:
                return ReferralInteractor.applyMapper(obj, function1);
            // Every index other than 0, 2, 5, 9 and 13 lands here, including indices the accept
            // switch handles. switchIndex 22, for instance, goes to
            // HomeTripsInteractor.invokeCallback in accept but to HomeTripsInteractor.applyMapper
            // here.
            default:
                return HomeTripsInteractor.applyMapper(obj, function1);
        }
    }
}
