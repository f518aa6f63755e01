package com.miroro.sparkdriver.data.reasons.remote;

import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.data.tote.ToteRepository;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.data.trip.TripRepository;
import com.miroro.sparkdriver.features.availability.AvailabilityPresenter;
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursInteractor;
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdatePresenter;
import com.miroro.sparkdriver.features.bugReport.BugReportInteractor;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.chat.hub.ChatHubInteractor;
import com.miroro.sparkdriver.features.chat.notification.dialog.InAppChatDialogPresenter;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.cspd.pod.ProofOfDeliveryPresenter;
import com.miroro.sparkdriver.features.earning.EarningsPresenter;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsPresenter;
import com.miroro.sparkdriver.features.earning.referral.InviteAndEarnPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferralInteractor;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsPresenter;
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningPresenter;
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyPresenter;
import com.miroro.sparkdriver.features.healthcare.HealthInsuranceInteractor;
import com.miroro.sparkdriver.features.help.CancelTripPresenter;
import com.miroro.sparkdriver.features.help.HelpPresenter;
import com.miroro.sparkdriver.features.home.EstimatedArrivalInteractor;
import com.miroro.sparkdriver.features.home.HomePresenter;
import com.miroro.sparkdriver.features.home.HomeTripsInteractor;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/* Shared Rx callback; kind selects the target of accept and apply. */
public final class SecondaryFeatureCallbackDispatcher implements Function, Consumer {
    /**
     * Mapping kinds are 0, 1, 2, 4, 6, 8, 11, 13 and 21; consumer kinds are 3, 5, 7, 9, 10, 12, 14
     * to 20 and 22 to 27. Numbers are local to this class: 10 calls ChatInteractor.consumeWith2
     * here but consumeWith in FeatureCallbackDispatcher.
     */
    public final int kind;
    /**
     * Forwarded unchanged to the chosen target.
     */
    public final Function1 function;

    public SecondaryFeatureCallbackDispatcher(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    /**
     * Unlisted kinds, mapping kinds included, fall to default; an out-of-range value is still
     * dispatched instead of raising an error.
     */
    @Override
    public void accept(Object t) {
        Function1 function1 = this.function;
        switch (this.kind) {
            case 3:
                CurrentTripInteractor.consumeWith2(t, function1);
                return;
            case 5:
                AvailabilityPresenter.consumeWith2(t, function1);
                return;
            case 7:
                AvailabilityDeliveryAreaUpdatePresenter.consumeWith(t, function1);
                return;
            case 9:
                BugReportPresenter.consumeWith2(t, function1);
                return;
            case 10:
                ChatInteractor.consumeWith2(t, function1);
                return;
            case 12:
                InAppChatDialogPresenter.consumeWith(t, function1);
                return;
            case 14:
                ProofOfDeliveryPresenter.consumeWith2(t, function1);
                return;
            case 15:
                EarningsPresenter.consumeWith2(t, function1);
                return;
            case 16:
                DailyEarningsPresenter.consumeWith(t, function1);
                return;
            case 17:
                InviteAndEarnPresenter.consumeWith(t, function1);
                return;
            case 18:
                ReferralInteractor.consumeWith2(t, function1);
                return;
            case 19:
                EarningTripDetailsPresenter.consumeWith2(t, function1);
                return;
            case 20:
                WeeklyEarningPresenter.consumeWith2(t, function1);
                return;
            case 22:
                HealthInsuranceInteractor.consumeWith2(t, function1);
                return;
            case 23:
                CancelTripPresenter.consumeWith2(t, function1);
                return;
            case 24:
                HelpPresenter.consumeWith2(t, function1);
                return;
            case 25:
                EstimatedArrivalInteractor.consumeWith(t, function1);
                return;
            case 26:
                HomePresenter.consumeWith3(t, function1);
                return;
            case 27:
                HomePresenter.consumeWith4(t, function1);
                return;
            // Both defaults land on HomeTripsInteractor, so kind 28 or higher consumes through
            // consumeWith3 here and maps through mapWith in apply.
            default:
                HomeTripsInteractor.consumeWith3(t, function1);
                return;
        }
    }

    /**
     * Returns the chosen mapWith result unchanged; nothing here checks or casts it.
     */
    @Override
    public Object apply(Object t) {
        Function1 function1 = this.function;
        switch (this.kind) {
            case 0:
                return RemoteReasonCodesData.mapWith2(t, function1);
            case 1:
                return TaskRepository.mapWith2(t, function1);
            case 2:
                return ToteRepository.mapWith(t, function1);
            case 4:
                return TripRepository.mapWith3(t, function1);
            case 6:
                return BusyHoursInteractor.mapWith2(t, function1);
            case 8:
                return BugReportInteractor.mapWith(t, function1);
            case 11:
                return ChatHubInteractor.mapWith2(t, function1);
            case 13:
                return ColdChainInteractor.mapWith2(t, function1);
            // 21 is a mapping kind sitting between consumer kinds 20 and 22; accept sends it to
            // default.
            case 21:
                return HealthCareSubsidyPresenter.mapWith(t, function1);
            // Also receives every consumer kind if apply is called with one.
            default:
                return HomeTripsInteractor.mapWith(t, function1);
        }
    }
}
