/*
 * Routes one Rx callback to a static helper chosen by kind: the constructor sets kind and function
 * once, accept uses kind to pick a consumeWith-style helper, and apply uses it to pick a
 * mapWith-style helper. Unlike FeatureCallbackDispatcher and SecondaryFeatureCallbackDispatcher,
 * it never invokes function itself; each branch hands the value and the function to the chosen
 * helper as its two arguments. The consumer kinds and mapping kinds listed here don't overlap, and
 * kind 26 appears in neither switch. Each switch ends in a default, so every int value reaches
 * some helper.
 */
package com.miroro.sparkdriver.data.reasons.remote;

import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.extensions.BitmapToBase64Converter;
import com.miroro.sparkdriver.features.GeofenceAlertBottomSheetPresenter;
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursInteractor;
import com.miroro.sparkdriver.features.bugReport.BugReportInteractor;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.cspd.tripComplete.TripCompletePresenter;
import com.miroro.sparkdriver.features.earning.EarningsPresenter;
import com.miroro.sparkdriver.features.earning.referral.InviteAndEarnRepository;
import com.miroro.sparkdriver.features.earning.referral.ReferralStatusPresenter;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsPresenter;
import com.miroro.sparkdriver.features.engagedHours.EngagedHoursInteractor;
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyPresenter;
import com.miroro.sparkdriver.features.help.CancelTripPresenter;
import com.miroro.sparkdriver.features.help.ContextAwareHelpWebViewPresenter;
import com.miroro.sparkdriver.features.home.EstimatedArrivalInteractor;
import com.miroro.sparkdriver.features.home.HomePresenter;
import com.miroro.sparkdriver.features.home.HomeTripsInteractor;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;
import com.miroro.sparkdriver.features.inapp.NotificationsPresenter;
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsPresenter;
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/* Shared Rx callback; kind selects the target of accept and apply. */
public final class TertiaryFeatureCallbackDispatcher implements Function, Consumer {
    /**
     * Chosen by the caller at construction and never changed; it picks one branch in accept and
     * one in apply. Listed consumer kinds are 3 to 8, 10, 11, 13, 14, 17 to 20, 22 to 25, 27 and
     * 28; listed mapping kinds are 0, 1, 2, 9, 12, 15, 16 and 21.
     */
    public final int kind;
    /**
     * Not called here; passed on as the second argument to whichever helper the kind selects.
     */
    public final Function1 function;

    public TertiaryFeatureCallbackDispatcher(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public void accept(Object t) {
        Function1 function1 = this.function;
        // Any kind without its own case, such as a mapping kind like 0 or the unlisted 26, falls
        // into the default and goes to IncentiveListPresenter.consumeWith.
        switch (this.kind) {
            case 3:
                GeofenceAlertBottomSheetPresenter.consumeWith(t, function1);
                return;
            case 4:
                BusyHoursInteractor.consumeWith(t, function1);
                return;
            case 5:
                BugReportInteractor.consumeWith2(t, function1);
                return;
            case 6:
                ChatInteractor.consumeWith3(t, function1);
                return;
            case 7:
                ChatInteractor.consumeWith4(t, function1);
                return;
            case 8:
                ColdChainInteractor.consumeWith(t, function1);
                return;
            case 10:
                TripCompletePresenter.consumeWith(t, function1);
                return;
            case 11:
                EarningsPresenter.consumeWith3(t, function1);
                return;
            case 13:
                ReferralStatusPresenter.consumeWith(t, function1);
                return;
            case 14:
                EarningTripDetailsPresenter.consumeWith3(t, function1);
                return;
            case 17:
                CancelTripPresenter.consumeWith3(t, function1);
                return;
            case 18:
                ContextAwareHelpWebViewPresenter.consumeWith(t, function1);
                return;
            case 19:
                EstimatedArrivalInteractor.consumeWith2(t, function1);
                return;
            case 20:
                HomePresenter.consumeWith5(t, function1);
                return;
            // Kinds 22 to 25 all target HomeTripsPresenter but each uses a different helper, so
            // these numbers can't be merged or swapped without changing which helper runs.
            case 22:
                HomeTripsPresenter.consumeWith4(t, function1);
                return;
            case 23:
                HomeTripsPresenter.consumeWith5(t, function1);
                return;
            case 24:
                HomeTripsPresenter.consumeWith6(t, function1);
                return;
            case 25:
                HomeTripsPresenter.consumeWith7(t, function1);
                return;
            case 27:
                NotificationsPresenter.consumeWith(t, function1);
                return;
            case 28:
                IncentiveDetailsPresenter.consumeWith(t, function1);
                return;
            default:
                IncentiveListPresenter.consumeWith(t, function1);
                return;
        }
    }

    @Override
    public Object apply(Object t) {
        Function1 function1 = this.function;
        // Every unlisted kind, consumer kinds such as 3 included, maps through
        // HomeTripsPresenter.mapWith; the helper's result is returned as is, with no cast or
        // check.
        switch (this.kind) {
            case 0:
                return RemoteReasonCodesData.mapWith3(t, function1);
            case 1:
                return TaskRepository.mapWith3(t, function1);
            case 2:
                return BitmapToBase64Converter.mapWith(t, function1);
            // Kind 9 maps through ColdChainInteractor while kind 8 consumes through it, so the
            // same class serves one kind in each switch.
            case 9:
                return ColdChainInteractor.mapWith3(t, function1);
            case 12:
                return InviteAndEarnRepository.mapWith(t, function1);
            case 15:
                return EngagedHoursInteractor.mapWith(t, function1);
            case 16:
                return HealthCareSubsidyPresenter.mapWith2(t, function1);
            case 21:
                return HomeTripsInteractor.mapWith2(t, function1);
            default:
                return HomeTripsPresenter.mapWith(t, function1);
        }
    }
}
