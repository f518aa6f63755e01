/*
 * Adapts one Kotlin Function1 to the RxJava Function and Consumer interfaces, so a single object
 * can be handed to either a mapping operator or a consuming operator. Each call passes the
 * incoming value and the stored function unchanged to one static helper on a feature class, picked
 * by kind. The two switches use separate sets of kinds: apply lists 0 to 2, and accept lists 3 and
 * 5 to 28. Each switch sends every other value to its own default. No field changes after
 * construction.
 */
package com.miroro.sparkdriver.data.trip;

import com.miroro.sparkdriver.data.trip.remote.RemoteTripData;
import com.miroro.sparkdriver.extensions.SingleKt;
import com.miroro.sparkdriver.features.availability.AvailabilityPresenter;
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursInteractor;
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdatePresenter;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.earning.EarningsPresenter;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferralInteractor;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsPresenter;
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningPresenter;
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyPresenter;
import com.miroro.sparkdriver.features.healthcare.HealthInsuranceInteractor;
import com.miroro.sparkdriver.features.help.CancelTripPresenter;
import com.miroro.sparkdriver.features.help.DriverInactiveBottomSheetPresenter;
import com.miroro.sparkdriver.features.help.HelpPresenter;
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatPresenter;
import com.miroro.sparkdriver.features.home.HomePresenter;
import com.miroro.sparkdriver.features.home.HomeTripsInteractor;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;
import com.miroro.sparkdriver.features.idVerification.persona.PersonaPresenter;
import com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ProcessingRxAdapter implements Function, Consumer {
    /**
     * Set once in the constructor and read on every call. The same value picks the apply target
     * and the accept target independently, so kind 20 routes accept to
     * HomePresenter.accept$lambda$4 but routes apply to the BusyHoursInteractor default.
     */
    public final int kind;
    /**
     * Passed as the second argument to whichever helper is chosen; the adapter never invokes it
     * itself.
     */
    public final Function1 function;

    public ProcessingRxAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }
    @Override
    public void accept(Object arg) {
        // Kinds 0, 1, 2 and 4, and any negative value or value above 28, have no case here and
        // reach the NotificationsRepository default. For example, kind 4 calls
        // NotificationsRepository.accept$lambda$0.
        switch (kind) {
            case 3: AvailabilityPresenter.accept$lambda$3(arg, function); break;
            case 5: AvailabilityDeliveryAreaUpdatePresenter.accept$lambda$0(arg, function); break;
            // Case 6 is the only helper here whose name does not start with accept, but it takes
            // the same two arguments in the same order.
            case 6: BugReportPresenter.executeImageUploadSinglesAcceptSecond$lambda$8(arg, function); break;
            case 7: ChatInteractor.accept$lambda$0(arg, function); break;
            case 8: ChatInteractor.accept$lambda$1(arg, function); break;
            case 9: EarningsPresenter.accept$lambda$1(arg, function); break;
            case 10: DailyEarningsPresenter.accept$lambda$2(arg, function); break;
            case 11: ReferralInteractor.accept$lambda$0(arg, function); break;
            case 12: EarningTripDetailsPresenter.accept$lambda$0(arg, function); break;
            case 13: WeeklyEarningPresenter.accept$lambda$1(arg, function); break;
            case 14: HealthCareSubsidyPresenter.accept$lambda$1(arg, function); break;
            case 15: HealthInsuranceInteractor.accept$lambda$0(arg, function); break;
            case 16: CancelTripPresenter.accept$lambda$1(arg, function); break;
            case 17: DriverInactiveBottomSheetPresenter.accept$lambda$1(arg, function); break;
            case 18: HelpPresenter.accept$lambda$1(arg, function); break;
            case 19: DriverSupportChatPresenter.accept$lambda$1(arg, function); break;
            case 20: HomePresenter.accept$lambda$4(arg, function); break;
            case 21: HomePresenter.accept$lambda$5(arg, function); break;
            case 22: HomeTripsInteractor.accept$lambda$3(arg, function); break;
            case 23: HomeTripsInteractor.accept$lambda$4(arg, function); break;
            case 24: HomeTripsPresenter.accept$lambda$7(arg, function); break;
            case 25: HomeTripsPresenter.accept$lambda$8(arg, function); break;
            case 26: HomeTripsPresenter.accept$lambda$9(arg, function); break;
            case 27: HomeTripsPresenter.accept$lambda$10(arg, function); break;
            case 28: PersonaPresenter.accept$lambda$0(arg, function); break;
            default: NotificationsRepository.accept$lambda$0(arg, function); break;
        }
    }

    @Override
    public Object apply(Object arg) {
        // Only kinds 0 to 2 have cases. Every other kind, including all the accept kinds, returns
        // whatever BusyHoursInteractor.apply$lambda$0 returns, unchanged.
        switch (kind) {
            case 0: return TripRepository.apply$lambda$3(arg, function);
            case 1: return RemoteTripData.apply$lambda$0(arg, function);
            case 2: return SingleKt.apply$lambda$0(arg, function);
            default: return BusyHoursInteractor.apply$lambda$0(arg, function);
        }
    }
}
