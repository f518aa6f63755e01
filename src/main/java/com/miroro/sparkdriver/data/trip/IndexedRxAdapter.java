package com.miroro.sparkdriver.data.trip;

import com.miroro.sparkdriver.extensions.BitmapToBase64Converter;
import com.miroro.sparkdriver.features.availability.AvailabilityPresenter;
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursInteractor;
import com.miroro.sparkdriver.features.bugReport.BugReportInteractor;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.chat.hub.ChatHubPresenter;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.cspd.tripComplete.TripCompletePresenter;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferralStatusPresenter;
import com.miroro.sparkdriver.features.engagedHours.EngagedHoursInteractor;
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyPresenter;
import com.miroro.sparkdriver.features.help.CancelTripInteractor;
import com.miroro.sparkdriver.features.help.DriverInactiveBottomSheetPresenter;
import com.miroro.sparkdriver.features.help.HelpInteractor;
import com.miroro.sparkdriver.features.help.OrderNotReadyWaitTimerPresenter;
import com.miroro.sparkdriver.features.home.HomeInteractor;
import com.miroro.sparkdriver.features.home.HomePresenter;
import com.miroro.sparkdriver.features.home.HomeTripsInteractor;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;
import com.miroro.sparkdriver.features.inapp.NotificationsPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Same dispatch scheme as the other adapters in this package, but with its own numbering. A kind
 * means something only inside this class, so the same number in SwitchingRxAdapter reaches a
 * different callback.
 */
public final class IndexedRxAdapter implements Consumer, Function {
    /**
     * apply() lists 1, 6, 7 and 16. accept() lists 0, 2–5, 8–15, 17–22 and 24–28. Every other
     * value, such as 23 or 29, goes to that method's default branch.
     */
    public final int kind;
    /**
     * Handed through untouched to the selected target, which decides whether and how to run it.
     */
    public final Function1 function;

    public IndexedRxAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }
    @Override
    public Object apply(Object arg) {
        // Any kind not listed, including accept-only kinds, goes to
        // HomeTripsInteractor.apply$lambda$0. Nothing here fails on an unknown value.
        switch (kind) {
            case 1: return BitmapToBase64Converter.apply$lambda$0(arg, function);
            case 6: return ChatInteractor.mapChatRequestDetailsSingle$lambda$0(arg, function);
            case 7: return ChatInteractor.mapGetCustomerConfigurationForChainingResult$lambda$1(arg, function);
            case 16: return DriverInactiveBottomSheetPresenter.apply$lambda$0(arg, function);
            default: return HomeTripsInteractor.apply$lambda$0(arg, function);
        }
    }

    @Override
    public void accept(Object arg) {
        // Kind 0 is the only case in this switch that targets the trip package. Unlisted values,
        // such as 1, 6, 7, 16, 23 or 29, reach NotificationsPresenter.
        switch (kind) {
            case 0: CurrentTripInteractor.accept$lambda$1(arg, function); break;
            case 2: AvailabilityPresenter.accept$lambda$2(arg, function); break;
            case 3: BusyHoursInteractor.accept$lambda$0(arg, function); break;
            case 4: BugReportInteractor.accept$lambda$0(arg, function); break;
            case 5: BugReportPresenter.loadCategoriesAcceptSecond$lambda$2(arg, function); break;
            case 8: ChatHubPresenter.invokeShowChatListConsumer$lambda$5(arg, function); break;
            case 9: ColdChainInteractor.accept$lambda$1(arg, function); break;
            case 10: TripCompletePresenter.accept$lambda$0(arg, function); break;
            case 11: DailyEarningsPresenter.accept$lambda$1(arg, function); break;
            case 12: ReferralStatusPresenter.accept$lambda$0(arg, function); break;
            case 13: EngagedHoursInteractor.accept$lambda$0(arg, function); break;
            case 14: HealthCareSubsidyPresenter.accept$lambda$0(arg, function); break;
            case 15: CancelTripInteractor.accept$lambda$0(arg, function); break;
            case 17: HelpInteractor.accept$lambda$0(arg, function); break;
            case 18: OrderNotReadyWaitTimerPresenter.accept$lambda$0(arg, function); break;
            case 19: HomeInteractor.accept$lambda$0(arg, function); break;
            case 20: HomePresenter.accept$lambda$2(arg, function); break;
            case 21: HomePresenter.accept$lambda$3(arg, function); break;
            case 22: HomeTripsInteractor.accept$lambda$2(arg, function); break;
            case 24: HomeTripsPresenter.accept$lambda$2(arg, function); break;
            case 25: HomeTripsPresenter.accept$lambda$3(arg, function); break;
            case 26: HomeTripsPresenter.accept$lambda$4(arg, function); break;
            case 27: HomeTripsPresenter.accept$lambda$5(arg, function); break;
            case 28: HomeTripsPresenter.accept$lambda$6(arg, function); break;
            default: NotificationsPresenter.accept$lambda$0(arg, function); break;
        }
    }
}
