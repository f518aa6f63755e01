/*
 * Adapts one Kotlin Function1 to three RxJava roles, Consumer, Function and Predicate, so the same
 * class can serve subscribe callbacks, mapping steps and filters. accept and apply switch on the
 * integer id to pick a static bridge in a data or feature class and pass it the item and the
 * lambda. test ignores the id and always uses one filter bridge. The two final fields are the
 * whole state, set once by the constructor.
 */
package com.miroro.sparkdriver.data.offer;

import com.miroro.sparkdriver.data.reasons.ReasonCodesRepository;
import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.data.trip.TripRepository;
import com.miroro.sparkdriver.extensions.SingleKt;
import com.miroro.sparkdriver.features.availability.AvailabilityPresenter;
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursInteractor;
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdatePresenter;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;
import com.miroro.sparkdriver.features.chat.hub.ChatHubPresenter;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.earning.EarningsInteractor;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningInteractor;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferralInteractor;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsPresenter;
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningPresenter;
import com.miroro.sparkdriver.features.healthcare.HealthInsuranceInteractor;
import com.miroro.sparkdriver.features.help.CancelTripPresenter;
import com.miroro.sparkdriver.features.help.HelpPresenter;
import com.miroro.sparkdriver.features.home.HomePresenter;
import com.miroro.sparkdriver.features.home.HomeTripsInteractor;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;
import com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

// Routes each call to the static bridge selected by id.
public final class OfferPredicateDispatcher implements Consumer, Predicate, Function {

    /**
     * Chooses the bridge in accept and apply; test never reads it.
     */
    public final int id;
    /**
     * Passed as-is to whichever bridge runs, including the filter bridge used by test.
     */
    public final Function1 callback;

    public OfferPredicateDispatcher(int i, Function1 wrappedLambda) {
        this.id = i;
        this.callback = wrappedLambda;
    }

    /**
     * RxJava invokes this per item when the dispatcher is a Consumer; nothing returns to the
     * stream.
     */
    @Override
    public void accept(Object obj) {
        // Example: id 7 hands the item to BusyHoursInteractor.consumeDriverBusyHourRequest, while
        // ids 21 and 22 both reach HomePresenter but through different bridges.
        switch (this.id) {
            case 0:
                OfferRepository.invokeOfferEvent(obj, this.callback);
                return;
            case 3:
                CurrentTripInteractor.invokeCurrentTripEvent(obj, this.callback);
                return;
            case 6:
                AvailabilityPresenter.invokeAvailabilityEvent(obj, this.callback);
                return;
            case 7:
                BusyHoursInteractor.consumeDriverBusyHourRequest(obj, this.callback);
                return;
            case 8:
                AvailabilityDayUpdatePresenter.invokeDayUpdateEvent(obj, this.callback);
                return;
            case 13:
                DailyEarningInteractor.consumeDailyEarningsDriver(obj, this.callback);
                return;
            case 14:
                DailyEarningsPresenter.invokeAdjustmentCreditHeaderError(obj, this.callback);
                return;
            case 16:
                EarningTripDetailsPresenter.invokeTripDetailsEvent(obj, this.callback);
                return;
            case 17:
                WeeklyEarningPresenter.dispatchAdjustmentCreditHeaderTap(obj, this.callback);
                return;
            case 19:
                CancelTripPresenter.consumer(obj, this.callback);
                return;
            case 20:
                HelpPresenter.acceptClickError(obj, this.callback);
                return;
            case 21:
                HomePresenter.invokeHomeEvent(obj, this.callback);
                return;
            case 22:
                HomePresenter.invokeHomeUpdateEvent(obj, this.callback);
                return;
            case 25:
                HomeTripsPresenter.tripDetailsError(obj, this.callback);
                return;
            case 26:
                HomeTripsPresenter.availableOffersCountErrorCallback(obj, this.callback);
                return;
            case 27:
                HomeTripsPresenter.getDriverBoosterSlotsError(obj, this.callback);
                return;
            // Any id without a case here, such as 1 or the apply ids 2 and 15, ends in
            // HomeTripsPresenter.cardClickCallback, so a new id needs an explicit case in the
            // method RxJava will call.
            default:
                HomeTripsPresenter.cardClickCallback(obj, this.callback);
                return;
        }
    }

    /**
     * RxJava invokes this when the dispatcher is used as a Function; whatever the bridge returns
     * becomes the value the operator works with next.
     */
    @Override
    public Object apply(Object obj) {
        // Example: id 5 returns the result of SingleKt.invokeRetryPublisher, and id 12 returns the
        // result of EarningsInteractor.asIterable for the same item and lambda.
        switch (this.id) {
            case 2:
                return TaskRepository.mapTaskResult(obj, this.callback);
            case 4:
                return TripRepository.mapTripEvent(obj, this.callback);
            case 5:
                return SingleKt.invokeRetryPublisher(obj, this.callback);
            case 9:
                return BugReportPresenter.mapBugReport(obj, this.callback);
            case 10:
                return ChatHubPresenter.invokeConversationListMapper(obj, this.callback);
            case 11:
                return ColdChainInteractor.applyRejectStopsResult(obj, this.callback);
            case 12:
                return EarningsInteractor.asIterable(obj, this.callback);
            case 15:
                return ReferralInteractor.applySubmitCode(obj, this.callback);
            case 18:
                return HealthInsuranceInteractor.loadHealthCareMap(obj, this.callback);
            case 23:
                return HomeTripsInteractor.mapHomeTripsEvent(obj, this.callback);
            case 24:
                return HomeTripsInteractor.mapHomeTripsResult(obj, this.callback);
            // Every other id, including 1 and all ids handled in accept, returns
            // NotificationsRepository.mapNotifications.
            default:
                return NotificationsRepository.mapNotifications(obj, this.callback);
        }
    }

    /**
     * Used when the dispatcher is a Predicate, for example in filter: every instance, whatever its
     * id, applies ReasonCodesRepository.invokeFailedValidationFilter, and its boolean decides
     * whether the item passes.
     */
    @Override
    public boolean test(Object obj) {
        return ReasonCodesRepository.invokeFailedValidationFilter(obj, this.callback);
    }
}
