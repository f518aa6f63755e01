package com.miroro.sparkdriver.features.help;

import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatPresenter;
import com.miroro.sparkdriver.features.idVerification.persona.PersonaInteractor;
import com.miroro.sparkdriver.features.incentives.IncentiveRepository;
import com.miroro.sparkdriver.features.incentives.incentiveHistory.IncentiveHistoryPresenter;
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListPresenter;
import com.miroro.sparkdriver.features.login.login.LoginInteractor;
import com.miroro.sparkdriver.features.login.login.LoginPresenter;
import com.miroro.sparkdriver.features.login.reset_password_using_code.ResetPasswordUsingCodePresenter;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountPresenter;
import com.miroro.sparkdriver.features.manageAccount.ManageAccountInteractor;
import com.miroro.sparkdriver.features.myMetrics.MyMetricsPresenter;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersPresenter;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsPresenter;
import com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsInteractor;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberPresenter;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubPresenter;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter;
import com.miroro.sparkdriver.features.splash.SplashInteractor;
import com.miroro.sparkdriver.features.takepicture.TakePicturePresenter;
import com.miroro.sparkdriver.features.trips.ReturnsUseCase;
import com.miroro.sparkdriver.features.trips.baseScan.BaseScanItemsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsInteractor;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskPresenter;

import io.reactivex.functions.g;

import kotlin.jvm.functions.Function1;

// Shared consumer/mapper that forwards to the callback chosen by selector.
public final class HelpActionDispatcher implements io.reactivex.functions.d, g {
    /**
     * Fixed at construction. It picks the target in whichever of accept or apply_2 the stream
     * calls. The numbers split between the switches: 7, 18, 23 and 24 have cases only in apply_2.
     * Those values reaching accept run accept's default target instead.
     */
    public final int selector;
    /**
     * Handed unchanged to every target as the second argument. No null check here.
     */
    public final Function1 handler;

    public HelpActionDispatcher(int selector, Function1 handler) {
        this.selector = selector;
        this.handler = handler;
    }

    @Override
    public void accept(Object value) {
        Function1 handler = this.handler;
        // A value without a case silently reaches the DeliveryNextTaskPresenter consumer. New
        // selectors need their own case, and renumbering a case reroutes every caller constructed
        // with that number.
        switch (this.selector) {
            case 0: DriverInactiveBottomSheetPresenter.applyTurnOffShowProgress(value, handler); break;
            case 1: HelpPresenter.acceptHelpResourceItemEvent(value, handler); break;
            case 2: DriverSupportChatPresenter.dispatchClickEvent(value, handler); break;
            case 3: PersonaInteractor.relayGetStatusCallback0(value, handler); break;
            case 4: IncentiveRepository.acceptIncentiveHistoryList(value, handler); break;
            case 5: IncentiveHistoryPresenter.dispatchLoadMoreResponse(value, handler); break;
            case 6: IncentiveListPresenter.invokeSetupLoadMoreClickedSecond(value, handler); break;
            case 8: LoginPresenter.invokeNonDisclosureCallback(value, handler); break;
            case 9: ResetPasswordUsingCodePresenter.acceptSubscription(value, handler); break;
            case 10: DeleteAccountPresenter.forwardDeleteProgressCallback(value, handler); break;
            case 11: ManageAccountInteractor.acceptReasonCodeError(value, handler); break;
            case 12: MyMetricsPresenter.invokeMapperCallback(value, handler); break;
            case 13: AvailableOffersPresenter.invokeRejectChainEventHandler(value, handler); break;
            case 14: AvailableOffersPresenter.invokeAosDetailsResultHandler(value, handler); break;
            case 15: AvailableOffersPresenter.invokeDriverActivationHandler(value, handler); break;
            case 16: CompletedTripsPresenter.invokeLoadCompletedTripsCallback(value, handler); break;
            case 17: CreatePasswordPresenter.invokeOnSubscribe(value, handler); break;
            case 19: ParkingNumberPresenter.invokeSetupNotifyFunction(value, handler); break;
            case 20: ResourcesHubPresenter.invokeResourcesHubCallback(value, handler); break;
            case 21: NotificationDiagnosticsPresenter.dispatchDeviceSettingsTwelve(value, handler); break;
            case 22: SplashInteractor.invokeIsUserSignedInCallback(value, handler); break;
            case 25: BaseScanItemsPresenter.runToteListCallbackFive(value, handler); break;
            case 26: DeliveryDetailsPresenter.dispatchRejectStepFailure(value, handler); break;
            case 27: DeliveryDetailsOrderDetailsInteractor.invokeChainingConsumer(value, handler); break;
            // Reached by 7, 18, 23, 24, 28, any larger value and any negative value.
            default: DeliveryNextTaskPresenter.dispatchTripDetailsSubscribe(value, handler); break;
        }
    }

    @Override
    public Object apply_2(Object value) {
        Function1 handler = this.handler;
        // Only 7, 18, 23 and 24 have their own mapping. Every other value, including all numbers
        // accept handles, falls to DriverCommunicationInteractor.
        switch (this.selector) {
            case 7: return LoginInteractor.applyFlatMapDriver(value, handler);
            case 18: return TermsConditionsInteractor.applyToShowUpdatedSingle(value, handler);
            case 23: return TakePicturePresenter.mapValue(value, handler);
            case 24: return ReturnsUseCase.mapCurrentTaskResult(value, handler);
            // The returned value is passed back as-is, with no null or type check here.
            default: return DriverCommunicationInteractor.mapContactInfoFallback(value, handler);
        }
    }
}
