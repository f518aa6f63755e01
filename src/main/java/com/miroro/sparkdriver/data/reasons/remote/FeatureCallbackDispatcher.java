package com.miroro.sparkdriver.data.reasons.remote;

import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.data.trip.TripRepository;
import com.miroro.sparkdriver.data.trip.remote.RemoteTripData;
import com.miroro.sparkdriver.features.availability.AvailabilityPresenter;
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursInteractor;
import com.miroro.sparkdriver.features.bugReport.BugReportInteractor;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.chat.hub.ChatHubInteractor;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.cspd.pod.ProofOfDeliveryPresenter;
import com.miroro.sparkdriver.features.earning.EarningsPresenter;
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

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/* Shared Rx callback; kind selects the target of accept and apply. */
public final class FeatureCallbackDispatcher implements Function, Consumer {
    /**
     * Fixed at construction; picks the single target that both accept and apply dispatch to. Each
     * number belongs to one method: 0, 1, 3, 4, 5, 7, 11 and 12 are mapping targets, while 2, 6, 8
     * to 10 and 13 to 27 are consumer targets.
     */
    public final int kind;
    /**
     * Handed unchanged to whichever target kind selects; this class never invokes it itself.
     */
    public final Function1 function;

    public FeatureCallbackDispatcher(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    /**
     * Any kind not listed below, including mapping kinds such as 0, falls into default and reaches
     * HomeTripsPresenter.consumeWith3, so a mismatched kind is dispatched rather than raising an
     * error.
     */
    @Override
    public void accept(Object t) {
        Function1 function1 = this.function;
        switch (this.kind) {
            case 2:
                CurrentTripInteractor.consumeWith(t, function1);
                return;
            case 6:
                AvailabilityPresenter.consumeWith(t, function1);
                return;
            case 8:
                BugReportInteractor.consumeWith(t, function1);
                return;
            case 9:
                BugReportPresenter.consumeWith(t, function1);
                return;
            case 10:
                ChatInteractor.consumeWith(t, function1);
                return;
            case 13:
                ProofOfDeliveryPresenter.consumeWith(t, function1);
                return;
            case 14:
                EarningsPresenter.consumeWith(t, function1);
                return;
            case 15:
                ReferralInteractor.consumeWith(t, function1);
                return;
            case 16:
                EarningTripDetailsPresenter.consumeWith(t, function1);
                return;
            case 17:
                WeeklyEarningPresenter.consumeWith(t, function1);
                return;
            case 18:
                HealthCareSubsidyPresenter.consumeWith(t, function1);
                return;
            case 19:
                HealthInsuranceInteractor.consumeWith(t, function1);
                return;
            case 20:
                CancelTripPresenter.consumeWith(t, function1);
                return;
            case 21:
                HelpPresenter.consumeWith(t, function1);
                return;
            case 22:
                HomePresenter.consumeWith(t, function1);
                return;
            case 23:
                HomePresenter.consumeWith2(t, function1);
                return;
            case 24:
                HomeTripsInteractor.consumeWith(t, function1);
                return;
            case 25:
                HomeTripsInteractor.consumeWith2(t, function1);
                return;
            case 26:
                HomeTripsPresenter.consumeWith(t, function1);
                return;
            case 27:
                HomeTripsPresenter.consumeWith2(t, function1);
                return;
            // Catch-all and also the real target for 28 and above; a new consumer kind needs its
            // own case or it lands here.
            default:
                HomeTripsPresenter.consumeWith3(t, function1);
                return;
        }
    }

    /**
     * Mirror of accept: consumer kinds such as 2 or 6 have no case here and end in default. The
     * chosen mapWith result is returned as is.
     */
    @Override
    public Object apply(Object t) {
        Function1 function1 = this.function;
        switch (this.kind) {
            case 0:
                return RemoteReasonCodesData.mapWith(t, function1);
            case 1:
                return TaskRepository.mapWith(t, function1);
            case 3:
                return TripRepository.mapWith(t, function1);
            case 4:
                return TripRepository.mapWith2(t, function1);
            case 5:
                return RemoteTripData.mapWith(t, function1);
            case 7:
                return BusyHoursInteractor.mapWith(t, function1);
            case 11:
                return ChatHubInteractor.mapWith(t, function1);
            case 12:
                return ColdChainInteractor.mapWith(t, function1);
            // Every unlisted kind, consumer kinds included, maps through NotificationsRepository.
            default:
                return NotificationsRepository.mapWith(t, function1);
        }
    }
}
