package com.miroro.sparkdriver.di;
import android.content.SharedPreferences;

import androidx.work.WorkManager;
import com.google.gson.Gson;
import com.miroro.sparkdriver.analytics.Analytics;
import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.analytics.DeviceTokenAnalyticsManager;
import com.miroro.sparkdriver.analytics.DriverAnalyticsManager;
import com.miroro.sparkdriver.analytics.DriverPinAnalyticsManager;
import com.miroro.sparkdriver.analytics.DriverSupportChatAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.DeliveryInstructionsCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.DigitalDeliveryCheckListMapper;
import com.miroro.sparkdriver.chaining.dropoff.ReturnOrderCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.ui.wrapper.DeliveryCheckListWrapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.DriverPINCheckListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.wrapper.DriverPINChecklistResourceWrapper;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.features.disclaimer.DisclaimerMapper;
import com.miroro.sparkdriver.features.disclaimer.wrapper.DisclaimerResourceWrapper;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningInteractor;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsPresenter;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsPresenter_Factory;
import com.miroro.sparkdriver.features.help.DriverInactiveBottomSheetPresenter;
import com.miroro.sparkdriver.features.help.DriverInactiveBottomSheetPresenter_Factory;
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatInteractor;
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatPresenter;
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatPresenter_Factory;
import com.miroro.sparkdriver.features.home.wrapper.DeeplinkPathsResourceWrapper;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountBottomSheetPresenter;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountBottomSheetPresenter_Factory;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountCompletePresenter;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountCompletePresenter_Factory;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountConfirmationBottomSheetPresenter;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountConfirmationBottomSheetPresenter_Factory;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountPresenter;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountPresenter_Factory;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountResourceWrapper;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.features.notification.DiagnosticNotificationHandler;
import com.miroro.sparkdriver.features.onboarding.termsConditions.DeclineLogoutPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.DeclineLogoutPresenter_Factory;
import com.miroro.sparkdriver.features.resourcesHub.deeplink.DeepLinkWebViewPresenter;
import com.miroro.sparkdriver.features.resourcesHub.deeplink.DeepLinkWebViewPresenter_Factory;
import com.miroro.sparkdriver.features.trips.ReturnsUseCase;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsInteractor;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsPresenter_Factory;
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.DocumentVerificationInteractor;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsInteractor;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsPresenter_Factory;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.wrapper.DeliveryDetailsOrderDetailsResourceWrapper;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskInteractor;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskPresenter;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskPresenter_Factory;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressInteractor;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressPresenter;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressPresenter_Factory;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistInteractor;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter_Factory;
import com.miroro.sparkdriver.features.trips.dropOff.wrapper.DeliveryChecklistResourceWrapper;
import com.miroro.sparkdriver.features.trips.frauddetection.DriverNotAtLocationPresenter;
import com.miroro.sparkdriver.features.trips.frauddetection.DriverNotAtLocationPresenter_Factory;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryIdTypePresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryIdTypePresenter_Factory;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationInteractor;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationPresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationPresenter_Factory;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.DeliveryChecklistRepository;
import com.miroro.sparkdriver.sharedprefs.DriverRepository;
import com.miroro.sparkdriver.tracking.DeviceLocationRepository;
import com.miroro.sparkdriver.util.LocationUtilsImpl;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusLocalDataSource;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusRepository;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorkScheduleInteractor;
import com.miroro.swift.sortation.trips.doorScan.DockDoorScanPresenter;
import com.miroro.swift.sortation.trips.doorScan.DockDoorScanPresenter_Factory;

import dagger.internal.Provider;

/**
 * Holder for the application component; the object graph itself is assembled by the nested
 * implementation below.
 */
public final class DaggerApplicationComponent {

    /**
     * Every private factory method here returns a new object on each call and caches nothing. Only
     * the values read through the Provider fields can be shared between callers.
     */
    public static final class ApplicationComponentImpl implements ApplicationComponent {

        /**
         * The Provider fields are not final and are not set in a constructor here. Each must be
         * assigned before any method that reads it runs, or get() throws a NullPointerException.
         */
        private Provider<Analytics> analyticsProvider;

        private Provider<AppNotificationManager> appNotificationManagerProvider;

        private Provider<LoggerContract> bindLoggerProvider;

        private Provider<DriverRepository> driverRepositoryProvider;

        private Provider<FeatureFlagProvider> featureFlagProvider;

        private Provider<LocationUtilsImpl> locationUtilsImplProvider;

        private Provider<PXManager> pXManagerProvider;

        private Provider<OrchestratorApiService> provideAuthenticatedOrchestratorApiServiceProvider;

        /**
         * The two SharedPreferences providers are separate stores: this one backs the delivery
         * checklist, the next one backs delivery status. Swapping them would make each repository
         * read the other's data.
         */
        private Provider<SharedPreferences> provideDeliveryChecklistSharedPreferencesProvider;

        private Provider<SharedPreferences> provideDeliveryStatusSharedPreferencesProvider;

        private Provider<Gson> provideGson$SPARK_4_17_2_caProdReleaseProvider;

        private Provider<WorkManager> provideWorkManagerProvider;

        private Provider<IAuthenticationRepository> providerAuthenticationRepositoryProvider;

        private Provider<ReturnsUseCase> returnsUseCaseProvider;

        private Provider<SparkCredentialsManager> sparkCredentialsManagerProvider;

        /**
         * This is the only dependency held directly rather than through a Provider. The static
         * module factories below take it on every call.
         */
        private final ApplicationModule applicationModule;

        /**
         * A new DailyEarningInteractor is built per call, and so is its DriverInteractor. Two
         * callers never share driver state through this path.
         */
        private DailyEarningInteractor dailyEarningInteractor() {
            return new DailyEarningInteractor(provideAuthenticatedOrchestratorApiServiceProvider.get(), driverInteractor(), earningsAnalyticsManager(), pXManagerProvider.get(), featureFlagProvider.get());
        }

        /**
         * disclaimerResourceWrapper() runs twice here: once for the argument and once inside
         * disclaimerMapper(). The presenter and its mapper therefore hold two distinct wrapper
         * instances.
         */
        private DailyEarningsPresenter dailyEarningsPresenter() {
            return injectDailyEarningsPresenter(DailyEarningsPresenter_Factory.newInstance(dailyEarningInteractor(), featureFlagProvider.get(), disclaimerMapper(), sparkLinkManager(), disclaimerResourceWrapper()));
        }

        private DataBaseAnalyticsManager dataBaseAnalyticsManager() {
            return new DataBaseAnalyticsManager(analyticsProvider.get());
        }

        private DeclineLogoutPresenter declineLogoutPresenter() {
            // Every presenter follows the same order: construct through the factory's newInstance,
            // then pass the result to the matching inject method for member injection. Members are
            // only set after construction, so a constructor must not rely on them.
            return injectDeclineLogoutPresenter(DeclineLogoutPresenter_Factory.newInstance());
        }

        private DeepLinkWebViewPresenter deepLinkWebViewPresenter() {
            return injectDeepLinkWebViewPresenter(DeepLinkWebViewPresenter_Factory.newInstance(webViewAnalyticsManager()));
        }

        private DeeplinkPathsResourceWrapper deeplinkPathsResourceWrapper() {
            return new DeeplinkPathsResourceWrapper(resourceWrapperImpl());
        }

        private DeleteAccountBottomSheetPresenter deleteAccountBottomSheetPresenter() {
            return injectDeleteAccountBottomSheetPresenter(DeleteAccountBottomSheetPresenter_Factory.newInstance());
        }

        private DeleteAccountCompletePresenter deleteAccountCompletePresenter() {
            return injectDeleteAccountCompletePresenter(DeleteAccountCompletePresenter_Factory.newInstance());
        }

        private DeleteAccountConfirmationBottomSheetPresenter deleteAccountConfirmationBottomSheetPresenter() {
            return injectDeleteAccountConfirmationBottomSheetPresenter(DeleteAccountConfirmationBottomSheetPresenter_Factory.newInstance());
        }

        private DeleteAccountPresenter deleteAccountPresenter() {
            // manageAccountInteractor() is called twice, so the presenter gets two separate
            // interactor instances in those two parameter slots. State set on one is not visible
            // through the other.
            return injectDeleteAccountPresenter(DeleteAccountPresenter_Factory.newInstance(manageAccountInteractor(), driverInteractor(), bindLoggerProvider.get(), deleteAccountResourceWrapper(), manageAccountInteractor(), settingsListInteractor(), sparkCredentialsManagerProvider.get()));
        }

        private DeleteAccountResourceWrapper deleteAccountResourceWrapper() {
            return new DeleteAccountResourceWrapper(resourceWrapperImpl());
        }

        private DeliveryCheckListWrapper deliveryCheckListWrapper() {
            return new DeliveryCheckListWrapper(resourceWrapperImpl());
        }

        private DeliveryChecklistInteractor deliveryChecklistInteractor() {
            // The arguments are positional and must match the constructor's order exactly; several
            // neighbours share a type family. DateUtilsWrapper is built inline because it takes no
            // dependencies.
            return new DeliveryChecklistInteractor(taskRepository(), toteRepository(), tripAnalyticsManager(), driverInteractor(), idScanStatusRepository(), bitmapToBase64Converter(), bitmapUtils(), callCustomerRepository(), returnReasonsRepository(), deliveryChecklistRepository(), updateIndependentPreferencesRepository(), new DateUtilsWrapper(), proofOfDeliveryRepository());
        }

        private DeliveryChecklistPresenter deliveryChecklistPresenter() {
            // These 21 arguments are positional. The mappers in particular must keep the
            // constructor's order, or checklist items are built by the wrong mapper wherever the
            // types allow it to compile. tripAnalyticsManager() also runs again inside
            // deliveryChecklistInteractor() and driverCommunicationInteractor(), giving each its
            // own instance. ReturnOrderCheckListItemMapper needs no dependencies, so it is created
            // with new.
            return injectDeliveryChecklistPresenter(DeliveryChecklistPresenter_Factory.newInstance(deliveryChecklistInteractor(), featureFlagProvider.get(), driverCommunicationInteractor(), tripAnalyticsManager(), shuffleOrderAnalyticsManager(), bitmapUtils(), fileUtils(), deliveryChecklistResourceWrapper(), fraudDetectionManager(), new ReturnOrderCheckListItemMapper(), deliveryInstructionsCheckListItemMapper(), scanConfirmationCheckListItemMapper(), addressConfirmationCheckListItemMapper(), ageConfirmationCheckListItemMapper(), dropOffLocationCheckListItemMapper(), itemConfirmationCheckListItemMapper(), signatureCheckListItemMapper(), takePhotoCheckListItemMapper(), contactCustomerCheckListItemMapper(), returnLabelCheckListItemMapper(), digitalDeliveryCheckListMapper()));
        }

        private DeliveryChecklistRepository deliveryChecklistRepository() {
            // Checklist data is serialized with the shared Gson instance into the checklist
            // preferences store. Both must match what DeliveryChecklistRepository expects to read
            // back.
            return new DeliveryChecklistRepository(provideDeliveryChecklistSharedPreferencesProvider.get(), provideGson$SPARK_4_17_2_caProdReleaseProvider.get());
        }

        private DeliveryChecklistResourceWrapper deliveryChecklistResourceWrapper() {
            return new DeliveryChecklistResourceWrapper(resourceWrapperImpl());
        }

        private DeliveryDetailsInteractor deliveryDetailsInteractor() {
            return new DeliveryDetailsInteractor(taskRepository(), returnsUseCaseProvider.get(), returnReasonsRepository(), tripAnalyticsManager(), callCustomerRepository(), tripRepository(), settingsRepository());
        }

        private DeliveryDetailsOrderDetailsInteractor deliveryDetailsOrderDetailsInteractor() {
            return new DeliveryDetailsOrderDetailsInteractor(taskRepository(), taskDetailRepository(), driverInteractor(), returnsUseCaseProvider.get(), tripAnalyticsManager(), currentChainTripInteractor());
        }

        private DeliveryDetailsOrderDetailsPresenter deliveryDetailsOrderDetailsPresenter() {
            return injectDeliveryDetailsOrderDetailsPresenter(DeliveryDetailsOrderDetailsPresenter_Factory.newInstance(deliveryDetailsOrderDetailsInteractor(), featureFlagProvider.get(), deliveryDetailsOrderDetailsResourceWrapper()));
        }

        private DeliveryDetailsOrderDetailsResourceWrapper deliveryDetailsOrderDetailsResourceWrapper() {
            return new DeliveryDetailsOrderDetailsResourceWrapper(resourceWrapperImpl());
        }

        private DeliveryDetailsPresenter deliveryDetailsPresenter() {
            return injectDeliveryDetailsPresenter(DeliveryDetailsPresenter_Factory.newInstance(deliveryDetailsInteractor(), featureFlagProvider.get(), shuffleOrderAnalyticsManager()));
        }

        private DeliveryInstructionsCheckListItemMapper deliveryInstructionsCheckListItemMapper() {
            return new DeliveryInstructionsCheckListItemMapper(deliveryCheckListWrapper());
        }

        private DeliveryNextTaskInteractor deliveryNextTaskInteractor() {
            return new DeliveryNextTaskInteractor(taskRepository(), tripAnalyticsManager(), settingsRepository(), callCustomerRepository(), currentTripInteractor());
        }

        private DeliveryNextTaskPresenter deliveryNextTaskPresenter() {
            return injectDeliveryNextTaskPresenter(DeliveryNextTaskPresenter_Factory.newInstance(deliveryNextTaskInteractor(), featureFlagProvider.get(), tripAnalyticsManager()));
        }

        private DeliveryProgressInteractor deliveryProgressInteractor() {
            return new DeliveryProgressInteractor(estimatedArrivalInteractor(), driverInteractor(), taskRepository(), tripAnalyticsManager(), currentTripInteractor(), callCustomerRepository());
        }

        private DeliveryProgressPresenter deliveryProgressPresenter() {
            return injectDeliveryProgressPresenter(DeliveryProgressPresenter_Factory.newInstance(deliveryProgressInteractor(), featureFlagProvider.get(), tripAnalyticsManager(), fraudDetectionManager(), driverCommunicationInteractor(), shuffleOrderAnalyticsManager(), coldChainInteractor(), coldChainAnalyticsManager(), locationUtilsImplProvider.get()));
        }

        private DeliveryStatusLocalDataSource deliveryStatusLocalDataSource() {
            // This uses the same Gson provider as the checklist repository, but with the
            // delivery-status preferences store.
            return new DeliveryStatusLocalDataSource(provideDeliveryStatusSharedPreferencesProvider.get(), provideGson$SPARK_4_17_2_caProdReleaseProvider.get());
        }

        private DeliveryStatusRepository deliveryStatusRepository() {
            // Each repository gets its own new local data source, so no in-memory state is shared
            // between repositories built by separate calls.
            return new DeliveryStatusRepository(deliveryStatusLocalDataSource());
        }

        private DeliveryStatusWorkScheduleInteractor deliveryStatusWorkScheduleInteractor() {
            // WorkManager comes from a provider, while the status repository is rebuilt on each
            // call.
            return new DeliveryStatusWorkScheduleInteractor(provideWorkManagerProvider.get(), deliveryStatusRepository());
        }

        private DeviceLocationRepository deviceLocationRepository() {
            // The static module factory is invoked on every call instead of being read from a
            // Provider field. Its result is never held here between calls.
            return new DeviceLocationRepository(ApplicationModule_ProvideDeviceLocationSharedPreferencesFactory.provideDeviceLocationSharedPreferences(applicationModule));
        }

        private DeviceTokenAnalyticsManager deviceTokenAnalyticsManager() {
            return new DeviceTokenAnalyticsManager(analyticsProvider.get());
        }

        private DiagnosticNotificationHandler diagnosticNotificationHandler() {
            // The context is also taken from the module on every call. The notification manager,
            // by contrast, comes from its provider.
            return new DiagnosticNotificationHandler(ApplicationModule_ProvideContextFactory.provideContext(applicationModule), appNotificationManagerProvider.get());
        }

        private DigitalDeliveryCheckListMapper digitalDeliveryCheckListMapper() {
            return new DigitalDeliveryCheckListMapper(deliveryCheckListWrapper());
        }

        private DigitalDeliveryIdTypePresenter digitalDeliveryIdTypePresenter() {
            // Both repositories are new per call, separate from the ones inside
            // digitalDeliveryTaskValidationInteractor().
            return injectDigitalDeliveryIdTypePresenter(DigitalDeliveryIdTypePresenter_Factory.newInstance(iDTypeRepository(), proofOfDeliveryRepository()));
        }

        private DigitalDeliveryTaskValidationInteractor digitalDeliveryTaskValidationInteractor() {
            return new DigitalDeliveryTaskValidationInteractor(taskRepository(), reasonCodesRepository(), returnsUseCaseProvider.get(), proofOfDeliveryRepository());
        }

        private DigitalDeliveryTaskValidationPresenter digitalDeliveryTaskValidationPresenter() {
            return injectDigitalDeliveryTaskValidationPresenter(DigitalDeliveryTaskValidationPresenter_Factory.newInstance(digitalDeliveryTaskValidationInteractor()));
        }

        private DisclaimerMapper disclaimerMapper() {
            return new DisclaimerMapper(disclaimerResourceWrapper());
        }

        private DisclaimerResourceWrapper disclaimerResourceWrapper() {
            return new DisclaimerResourceWrapper(resourceWrapperImpl());
        }

        private DockDoorScanPresenter dockDoorScanPresenter() {
            return injectDockDoorScanPresenter(DockDoorScanPresenter_Factory.newInstance(sortCenterArrivalInteractor(), sortationTripAnalyticsManager()));
        }

        private DocumentVerificationInteractor documentVerificationInteractor() {
            return new DocumentVerificationInteractor(returnReasonsResourceWrapper());
        }

        private DriverAnalyticsManager driverAnalyticsManager() {
            return new DriverAnalyticsManager(analyticsProvider.get());
        }

        private DriverCommunicationInteractor driverCommunicationInteractor() {
            return new DriverCommunicationInteractor(taskRepository(), taskDetailRepository(), tripAnalyticsManager(), currentTripInteractor());
        }

        private DriverInactiveBottomSheetPresenter driverInactiveBottomSheetPresenter() {
            // DateUtilsWrapper is built inline here too, as in deliveryChecklistInteractor(),
            // since it has no dependencies.
            return injectDriverInactiveBottomSheetPresenter(DriverInactiveBottomSheetPresenter_Factory.newInstance(boosterOfferInteractor(), new DateUtilsWrapper()));
        }

        private DriverInteractor driverInteractor() {
            // Repository and API service come from providers. The cache repository, the
            // sparkNowRepository() result and the analytics manager are new per call. Since many
            // interactors call this method, each ends up with its own DriverInteractor.
            return new DriverInteractor(driverRepositoryProvider.get(), cacheRepository(), providerAuthenticationRepositoryProvider.get(), provideAuthenticatedOrchestratorApiServiceProvider.get(), sparkNowRepository(), driverAnalyticsManager());
        }

        private DriverNotAtLocationPresenter driverNotAtLocationPresenter() {
            // The two fraud-detection analytics managers are distinct types passed in the
            // constructor's order: the "2" variant comes first. Keep that order if either
            // signature changes.
            return injectDriverNotAtLocationPresenter(DriverNotAtLocationPresenter_Factory.newInstance(fraudDetectionManager(), fraudDetectionAnalyticsManager2(), fraudDetectionAnalyticsManager()));
        }

        private DriverPINCheckListItemMapper driverPINCheckListItemMapper() {
            return new DriverPINCheckListItemMapper(driverPINChecklistResourceWrapper());
        }

        private DriverPINChecklistResourceWrapper driverPINChecklistResourceWrapper() {
            return new DriverPINChecklistResourceWrapper(resourceWrapperImpl());
        }

        private DriverPinAnalyticsManager driverPinAnalyticsManager() {
            return new DriverPinAnalyticsManager(analyticsProvider.get());
        }

        private DriverSupportChatAnalyticsManager driverSupportChatAnalyticsManager() {
            return new DriverSupportChatAnalyticsManager(analyticsProvider.get());
        }

        private DriverSupportChatInteractor driverSupportChatInteractor() {
            // The analytics manager is created fresh and handed only to this interactor.
            return new DriverSupportChatInteractor(driverSupportChatRepository(), driverSupportChatAnalyticsManager());
        }

        private DriverSupportChatPresenter driverSupportChatPresenter() {
            // Two interactors are supplied: the support-chat interactor built above and the
            // separate chatInteractor(). Their positions must match the presenter constructor.
            return injectDriverSupportChatPresenter(DriverSupportChatPresenter_Factory.newInstance(driverSupportChatInteractor(), chatInteractor()));
        }
    }

}
