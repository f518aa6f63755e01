package com.miroro.sparkdriver.di;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupFragment;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupFragment_MembersInjector;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingLocationReceiver;
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingLocationReceiver_MembersInjector;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.SparkSchedulers;
import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.db.AbstractBaseDataSource_MembersInjector;
import com.miroro.sparkdriver.db.ColdChainCancellationDataSource;
import com.miroro.sparkdriver.db.SpadeDatabaseHelper;
import com.miroro.sparkdriver.features.bugReport.BugReportActivity;
import com.miroro.sparkdriver.features.bugReport.BugReportActivity_MembersInjector;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;
import com.miroro.sparkdriver.features.bugReport.cancelConfirmation.BugReportCancelConfirmationBottomSheet;
import com.miroro.sparkdriver.features.chat.ChatErrorScreenFragment;
import com.miroro.sparkdriver.features.chat.hub.ChatHubActivity;
import com.miroro.sparkdriver.features.chat.hub.ChatHubActivity_MembersInjector;
import com.miroro.sparkdriver.features.chat.hub.ChatHubPresenter;
import com.miroro.sparkdriver.features.help.CancelTripBottomSheet;
import com.miroro.sparkdriver.features.help.CancelTripBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.help.CancelTripPauseOfferBottomSheet;
import com.miroro.sparkdriver.features.help.CancelTripPauseOfferBottomSheetPresenter;
import com.miroro.sparkdriver.features.help.CancelTripPauseOfferBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.help.CancelTripPresenter;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsFragment;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsFragment_MembersInjector;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsPresenter;
import com.miroro.sparkdriver.features.trips.CallCustomerBottomSheet;
import com.miroro.sparkdriver.features.trips.CallCustomerBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.trips.CallCustomerPresenter;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalFragment;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter;
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.ColdChainExpiryAlertBottomSheet;
import com.miroro.sparkdriver.features.trips.proofofdelivery.ChooseTakePictureFragment;
import com.miroro.sparkdriver.features.trips.proofofdelivery.ChooseTakePictureFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.proofofdelivery.ChooseTakePicturePresenter;
import com.miroro.sparkdriver.features.trips.returnItems.associate.CaptureAssociateInfoActivity;
import com.miroro.sparkdriver.features.trips.returnItems.associate.CaptureAssociateInfoActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.returnItems.associate.CaptureAssociateInfoPresenter;
import com.miroro.sparkdriver.modules.CanadaInstallerActivity;
import com.miroro.sparkdriver.modules.InstallerActivity_MembersInjector;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter;
import com.miroro.sparkdriver.ui.offerlocation.CheckOfferLocationPresenter;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.swift.sortation.profile.ChooserBottomSheet;
import com.miroro.swift.sortation.profile.ChooserBottomSheet_MembersInjector;
import com.miroro.swift.sortation.profile.ChooserPresenter;

import dagger.internal.Provider;

/**
 * Holds the application-wide Dagger component; the nested ApplicationComponentImpl does the actual
 * member injection for screens, presenters, receivers and data sources.
 */
public final class DaggerApplicationComponent {

    /**
     * Each inject method fills the members of an already created object and returns that same
     * object. Setters run from the base type to the concrete type: BaseActivity, BaseFragment,
     * BottomSheet or LifecyclePresenter members first, then intermediate types, then the class
     * itself.
     */
    public static final class ApplicationComponentImpl implements ApplicationComponent {
        /**
         * The provider fields are not final, so they start as null. They must be assigned before
         * any inject method runs, or the first get() call throws NullPointerException.
         */
        private Provider<AppNotificationManager> appNotificationManagerProvider;

        private Provider<LoggerContract> bindLoggerProvider;

        private Provider<String> provideKeyProvider;

        private Provider<SpadeDatabaseHelper> provideSpadeDatabaseHelperProvider;

        private Provider<IAuthenticationRepository> providerAuthenticationRepositoryProvider;

        /**
         * Passed directly to the static ApplicationModule factory methods below, so those values
         * are produced on every call instead of being held by a provider.
         */
        private final ApplicationModule applicationModule;

        @CanIgnoreReturnValue
        private BugReportActivity injectBugReportActivity(BugReportActivity instance) {
            // Each call gets the logger from the provider at injection time. Whether repeated
            // calls return one shared logger depends on how that binding is scoped, not on this
            // method.
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BugReportActivity_MembersInjector.injectPresenter(instance, bugReportPresenter());
            BugReportActivity_MembersInjector.injectPermissionManager(instance, permissionManager());
            return instance;
        }

        /**
         * Only the BottomSheet base member (the logger) is set. This sheet gets no presenter from
         * this component.
         */
        @CanIgnoreReturnValue
        private BugReportCancelConfirmationBottomSheet injectBugReportCancelConfirmationBottomSheet(
                BugReportCancelConfirmationBottomSheet instance) {
            BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private BugReportPresenter injectBugReportPresenter(BugReportPresenter instance) {
            // A new SparkSchedulers is built for every presenter injected, so no two presenters
            // share a schedulers object through this path. The same applies to the receiver below.
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private CallCustomerBottomSheet injectCallCustomerBottomSheet(CallCustomerBottomSheet instance) {
            BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            CallCustomerBottomSheet_MembersInjector.injectPresenter(instance, callCustomerPresenter());
            CallCustomerBottomSheet_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
            return instance;
        }

        @CanIgnoreReturnValue
        private CallCustomerPresenter injectCallCustomerPresenter(CallCustomerPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private CanadaInstallerActivity injectCanadaInstallerActivity(CanadaInstallerActivity instance) {
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            // The module installer is the only member specific to the installer activity. The
            // logger and UI analytics come from the BaseActivity injector, as in other activities.
            InstallerActivity_MembersInjector.injectModuleInstaller(instance, moduleInstaller());
            return instance;
        }

        @CanIgnoreReturnValue
        private CancelTripBottomSheet injectCancelTripBottomSheet(CancelTripBottomSheet instance) {
            BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            CancelTripBottomSheet_MembersInjector.injectPresenter(instance, cancelTripPresenter());
            CancelTripBottomSheet_MembersInjector.injectTrackingServiceManager(instance, trackingServiceManager());
            return instance;
        }

        @CanIgnoreReturnValue
        private CancelTripPauseOfferBottomSheet injectCancelTripPauseOfferBottomSheet(
                CancelTripPauseOfferBottomSheet instance) {
            BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            CancelTripPauseOfferBottomSheet_MembersInjector.injectPresenter(instance, cancelTripPauseOfferBottomSheetPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private CancelTripPauseOfferBottomSheetPresenter injectCancelTripPauseOfferBottomSheetPresenter(
                CancelTripPauseOfferBottomSheetPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private CancelTripPresenter injectCancelTripPresenter(CancelTripPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private CaptureAssociateInfoActivity injectCaptureAssociateInfoActivity(CaptureAssociateInfoActivity instance) {
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            CaptureAssociateInfoActivity_MembersInjector.injectPresenter(instance, captureAssociateInfoPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private CaptureAssociateInfoPresenter injectCaptureAssociateInfoPresenter(
                CaptureAssociateInfoPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Fragments that extend CheckTripLocationFragment take three layers in order: BaseFragment
         * (map, map analytics, UI analytics, logger), then the trip-location presenter and
         * location analytics, then the fragment's own members.
         */
        @CanIgnoreReturnValue
        private ChainingPickupFragment injectChainingPickupFragment(ChainingPickupFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            // Every call to checkTripLocationPresenter() supplies the presenter for this fragment.
            // Whether it is a new object each time depends on that method, not on this one.
            CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
            CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
            // This fragment's own members are set last. Any code that reads them during injection
            // of the base members would still see null.
            ChainingPickupFragment_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManager());
            ChainingPickupFragment_MembersInjector.injectPresenter(instance, chainingPickupPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private ChainingPickupPresenter injectChainingPickupPresenter(ChainingPickupPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * The receiver has no base-class injector, so it gets its own schedulers and logger
         * directly (last two setters). Changing a base injector does not reach it.
         */
        @CanIgnoreReturnValue
        private ChainingTrackingLocationReceiver injectChainingTrackingLocationReceiver(
                ChainingTrackingLocationReceiver instance) {
            ChainingTrackingLocationReceiver_MembersInjector.injectCurrentChainTripInteractor(instance, currentChainTripInteractor());
            ChainingTrackingLocationReceiver_MembersInjector.injectStopRepository(instance, getStopRepository());
            // Read from the shared provider field. If this runs before that field is assigned, it
            // throws NullPointerException.
            ChainingTrackingLocationReceiver_MembersInjector.injectAuthenticationRepository(instance, providerAuthenticationRepositoryProvider.get());
            ChainingTrackingLocationReceiver_MembersInjector.injectChainingTrackingServiceManager(instance, chainingTrackingServiceManager());
            // Calls the module factory on each injection, so each receiver gets whatever the
            // module's fused location method returns at that moment.
            ChainingTrackingLocationReceiver_MembersInjector.injectLocationProviderClient(instance, ApplicationModule_ProviderFusedLocationProviderClientFactory.providerFusedLocationProviderClient(applicationModule));
            // The context comes from ApplicationModule, so the receiver uses the module's context
            // rather than one tied to the broadcast.
            ChainingTrackingLocationReceiver_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
            ChainingTrackingLocationReceiver_MembersInjector.injectDriverInteractor(instance, driverInteractor());
            ChainingTrackingLocationReceiver_MembersInjector.injectDeviceLocationRepository(instance, deviceLocationRepository());
            ChainingTrackingLocationReceiver_MembersInjector.injectPermissionManager(instance, permissionManager());
            ChainingTrackingLocationReceiver_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            ChainingTrackingLocationReceiver_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Receives only the BaseFragment and CheckTripLocationFragment members, with no
         * screen-specific presenter.
         */
        @CanIgnoreReturnValue
        private ChatErrorScreenFragment injectChatErrorScreenFragment(ChatErrorScreenFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
            CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
            return instance;
        }

        @CanIgnoreReturnValue
        private ChatHubActivity injectChatHubActivity(ChatHubActivity instance) {
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            ChatHubActivity_MembersInjector.injectPresenter(instance, chatHubPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private ChatHubPresenter injectChatHubPresenter(ChatHubPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private CheckOfferLocationPresenter injectCheckOfferLocationPresenter(CheckOfferLocationPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private CheckTripLocationPresenter injectCheckTripLocationPresenter(CheckTripLocationPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private ChooseTakePictureFragment injectChooseTakePictureFragment(ChooseTakePictureFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
            CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
            ChooseTakePictureFragment_MembersInjector.injectPresenter(instance, chooseTakePicturePresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private ChooseTakePicturePresenter injectChooseTakePicturePresenter(ChooseTakePicturePresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private ChooserBottomSheet injectChooserBottomSheet(ChooserBottomSheet instance) {
            BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            ChooserBottomSheet_MembersInjector.injectPresenter(instance, chooserPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private ChooserPresenter injectChooserPresenter(ChooserPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * A data source takes four base members. The key and the database helper both come from
         * provider fields, so both fields must be set before any data source is injected.
         */
        @CanIgnoreReturnValue
        private ColdChainCancellationDataSource injectColdChainCancellationDataSource(
                ColdChainCancellationDataSource instance) {
            AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManager());
            AbstractBaseDataSource_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            // The key is injected as a plain String from its provider. This method neither checks
            // nor changes its value.
            AbstractBaseDataSource_MembersInjector.injectKey(instance, provideKeyProvider.get());
            AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, provideSpadeDatabaseHelperProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private ColdChainExpiryAlertBottomSheet injectColdChainExpiryAlertBottomSheet(
                ColdChainExpiryAlertBottomSheet instance) {
            BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Unlike the trip-location fragments, this one skips the CheckTripLocationFragment layer.
         * It goes straight from the BaseFragment members to its presenter and the app module
         * router.
         */
        @CanIgnoreReturnValue
        private CompletedTripsFragment injectCompletedTripsFragment(CompletedTripsFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            CompletedTripsFragment_MembersInjector.injectPresenter(instance, completedTripsPresenter());
            CompletedTripsFragment_MembersInjector.injectAppModuleRouter(instance, appModuleRouter());
            return instance;
        }

        @CanIgnoreReturnValue
        private CompletedTripsPresenter injectCompletedTripsPresenter(CompletedTripsPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private ConfirmArrivalFragment injectConfirmArrivalFragment(ConfirmArrivalFragment instance) {
            // Injection order: the four BaseFragment members, then the two
            // CheckTripLocationFragment members, then four members specific to this fragment.
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
            CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
            ConfirmArrivalFragment_MembersInjector.injectPresenter(instance, confirmArrivalPresenter());
            ConfirmArrivalFragment_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManager());
            // This is the only inject method here that reads appNotificationManagerProvider. The
            // notification manager comes from that field rather than from a factory method.
            ConfirmArrivalFragment_MembersInjector.injectAppNotificationManager(instance, appNotificationManagerProvider.get());
            ConfirmArrivalFragment_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
            return instance;
        }

        @CanIgnoreReturnValue
        private ConfirmArrivalPresenter injectConfirmArrivalPresenter(ConfirmArrivalPresenter instance) {
            // The presenter is set up in the same way as the other LifecyclePresenter subclasses:
            // a new schedulers object and the logger from the provider.
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }
    }
}
