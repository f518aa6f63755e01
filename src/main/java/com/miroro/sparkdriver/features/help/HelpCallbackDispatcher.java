/*
 * Routes a stream value, with the handler fixed at construction, to one static callback picked by
 * selector: accept covers the consumer side and apply_2 the mapping side. Both methods read the
 * same two final fields and keep no other state, so one instance can serve as either. The numbers
 * split between the switches: 11, 16 and 17 have cases only in apply_2, while accept holds the
 * other numbers from 0 to 28 except 20. A selector reaching a method without its own case runs
 * that method's default.
 */
package com.miroro.sparkdriver.features.help;

import com.miroro.sparkdriver.features.home.HomeInteractor;
import com.miroro.sparkdriver.features.home.HomePresenter;
import com.miroro.sparkdriver.features.home.HomeTripsInteractor;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;
import com.miroro.sparkdriver.features.inapp.NotificationsPresenter;
import com.miroro.sparkdriver.features.incentives.IncentiveRepository;
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListPresenter;
import com.miroro.sparkdriver.features.login.login.LoginPresenter;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountPresenter;
import com.miroro.sparkdriver.features.myZone.MyZonePresenter;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastUiMapper;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripInteractor;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsPresenter;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubInteractor;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter;
import com.miroro.sparkdriver.features.settings.SettingsListPresenter;
import com.miroro.sparkdriver.features.splash.SplashPresenter;
import com.miroro.sparkdriver.features.training.ManualEntryInfoPresenter;
import com.miroro.sparkdriver.features.training.TrainingCertificationInteractor;
import com.miroro.sparkdriver.features.training.TrainingCertificationPresenter;
import com.miroro.sparkdriver.features.training.manualentry.ManualEntryCertificationInfoPresenter;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalInteractor;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter;

import io.reactivex.functions.g;

import kotlin.jvm.functions.Function1;

// Shared consumer/mapper that forwards to the callback chosen by selector.
public final class HelpCallbackDispatcher implements io.reactivex.functions.d, g {
    /**
     * Fixed at construction; picks the case in whichever of accept or apply_2 runs. For example, 5
     * sends accept to HomeTripsInteractor.dispatchStartTripError, while apply_2 with 5 falls to
     * ResourcesHubInteractor.invokeObservableMapper.
     */
    public final int selector;
    /**
     * Passed unchanged, after the value, as the second argument of every callback; nothing here
     * checks it for null.
     */
    public final Function1 handler;

    public HelpCallbackDispatcher(int selector, Function1 handler) {
        this.selector = selector;
        this.handler = handler;
    }

    @Override
    public void accept(Object value) {
        // Read once into a local so every case passes the same reference.
        Function1 handler = this.handler;
        // Selectors 11, 16, 17, 20 and any value outside 0 to 28 have no case here and reach the
        // default.
        switch (this.selector) {
            case 0: DriverInactiveBottomSheetPresenter.applySetupTimerMaxProgress(value, handler); break;
            case 1: HelpInteractor.acceptMenuError(value, handler); break;
            case 2: HomeInteractor.acceptLocalValue(value, handler); break;
            case 3: HomePresenter.timeSlotsErrorCallback(value, handler); break;
            case 4: HomeTripsInteractor.dispatchTripDetailsSuccess(value, handler); break;
            case 5: HomeTripsInteractor.dispatchStartTripError(value, handler); break;
            case 6: HomeTripsPresenter.dispatchStartTripNonAssociate(value, handler); break;
            case 7: HomeTripsPresenter.dispatchGetChainTripDetailsLate(value, handler); break;
            case 8: HomeTripsPresenter.onChainingTripDetailsNavigated(value, handler); break;
            case 9: HomeTripsPresenter.acceptHomeTripLiteData2(value, handler); break;
            case 10: NotificationsPresenter.invokeFetchSuccess(value, handler); break;
            case 12: IncentiveListPresenter.invokeLoadIncentiveListDataFirst(value, handler); break;
            case 13: LoginPresenter.invokeGoLoginCallback(value, handler); break;
            case 14: DeleteAccountPresenter.forwardSendCodeCallback(value, handler); break;
            case 15: MyZonePresenter.invokeStoresLoadingStartedCallback(value, handler); break;
            case 18: CompletedTripsPresenter.invokeOfferListSizeChangedSubscribe(value, handler); break;
            case 19: TermsConditionsPresenter.consumeRejectValue(value, handler); break;
            case 21: NotificationDiagnosticsPresenter.dispatchGooglePlayServicesThirteen(value, handler); break;
            case 22: SettingsListPresenter.acceptDriverLoad(value, handler); break;
            case 23: SplashPresenter.invokeDriverError(value, handler); break;
            case 24: ManualEntryInfoPresenter.acceptCompletion(value, handler); break;
            case 25: TrainingCertificationInteractor.invokeUploadRequested(value, handler); break;
            case 26: TrainingCertificationPresenter.notifyPdfUploadSetup(value, handler); break;
            case 27: ManualEntryCertificationInfoPresenter.applyDriverNameRequest(value, handler); break;
            case 28: ConfirmArrivalInteractor.acceptTripUpdate(value, handler); break;
            // Runs for every selector without its own case above, including 11, 16 and 17, which
            // only apply_2 maps.
            default: ConfirmArrivalPresenter.applyContactCustomerFailureConsumer(value, handler); break;
        }
    }

    @Override
    public Object apply_2(Object value) {
        Function1 handler = this.handler;
        // Only 11, 16 and 17 have their own case; every other selector, including all numbers
        // accept handles, maps through the default, and the callback's result is returned as is.
        switch (this.selector) {
            case 11: return IncentiveRepository.mapEarnedAndExpiredIncentiveDetails(value, handler);
            case 16: return OfferForecastUiMapper.invokeDriverUiModelMapping(value, handler);
            case 17: return CompletedTripInteractor.invokeLoadMoreAsSingle(value, handler);
            // Selector 20 and any value outside 0 to 28 also land here.
            default: return ResourcesHubInteractor.invokeObservableMapper(value, handler);
        }
    }
}
