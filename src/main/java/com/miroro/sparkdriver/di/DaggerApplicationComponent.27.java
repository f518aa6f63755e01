package com.miroro.sparkdriver.di;
import android.content.SharedPreferences;

import androidx.work.WorkManager;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.miroro.sparkdriver.analytics.Analytics;
import com.miroro.sparkdriver.analytics.LatestETAAnalyticsManager;
import com.miroro.sparkdriver.analytics.LocationAnalyticsManager;
import com.miroro.sparkdriver.analytics.LoginAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripAnalytics;
import com.miroro.sparkdriver.chaining.dropoff.ItemConfirmationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.mapper.ItemScanLabelsCheckListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.WalkingDirectionsBottomSheet;
import com.miroro.sparkdriver.chaining.pickup.WalkingDirectionsBottomSheet_MembersInjector;
import com.miroro.sparkdriver.chaining.pickup.WalkingDirectionsBtmSheetPresenter;
import com.miroro.sparkdriver.chaining.repository.activity.local.LocalActivityData;
import com.miroro.sparkdriver.chaining.repository.itemscan.ItemScanDataMapper;
import com.miroro.sparkdriver.chaining.repository.itemscan.ItemScanRepository;
import com.miroro.sparkdriver.chaining.repository.itemscan.local.ItemScanLocalData;
import com.miroro.sparkdriver.chaining.repository.itemscan.remote.ItemScanRemoteData;
import com.miroro.sparkdriver.chaining.repository.stop.local.LocalStopData;
import com.miroro.sparkdriver.chaining.repository.task.local.LocalTaskDetailData;
import com.miroro.sparkdriver.chaining.repository.trip.local.LocalChainTripData;
import com.miroro.sparkdriver.chaining.repository.trip.local.LocalChainTripLiteDataSource;
import com.miroro.sparkdriver.chaining.shared.instructions.InstructionsInteractor;
import com.miroro.sparkdriver.chaining.shared.instructions.InstructionsPresenter;
import com.miroro.sparkdriver.chaining.shared.instructions.InstructionsPresenter_Factory;
import com.miroro.sparkdriver.chaining.shared.instructions.mapper.InstructionsMapper;
import com.miroro.sparkdriver.chaining.shared.instructions.wrapper.InstructionsResourceWrapper;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.SparkSchedulers;
import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData;
import com.miroro.sparkdriver.data.availablity.local.LocalAvailabilityData;
import com.miroro.sparkdriver.data.boosterOffers.local.LocalBoosterOfferData;
import com.miroro.sparkdriver.data.coldchain.local.LocalColdChainExpiryDetails;
import com.miroro.sparkdriver.data.feedback.local.LocalFeedback;
import com.miroro.sparkdriver.data.notification.LocalNotificationData;
import com.miroro.sparkdriver.data.reasons.local.LocalReasonCodesData;
import com.miroro.sparkdriver.data.task.local.LocalTaskData;
import com.miroro.sparkdriver.data.trip.local.LocalTripData;
import com.miroro.sparkdriver.data.trip.local.LocalTripLiteData;
import com.miroro.sparkdriver.db.FeedbackCausesDataSource;
import com.miroro.sparkdriver.db.ReasonCodesDataSource;
import com.miroro.sparkdriver.db.TaskDataSource;
import com.miroro.sparkdriver.features.bugReport.successReport.IssueReportSuccessPresenter;
import com.miroro.sparkdriver.features.bugReport.successReport.IssueReportSuccessPresenter_Factory;
import com.miroro.sparkdriver.features.earning.referral.InviteAndEarnRepository;
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningActivity;
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningActivity_MembersInjector;
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningPresenter;
import com.miroro.sparkdriver.features.myZone.LocationLegendBottomSheetPresenter;
import com.miroro.sparkdriver.features.myZone.LocationLegendBottomSheetPresenter_Factory;
import com.miroro.sparkdriver.features.onboarding.termsConditions.UserAcknowledgementBottomSheet;
import com.miroro.sparkdriver.features.onboarding.termsConditions.UserAcknowledgementBottomSheetPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.UserAcknowledgementBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.onboarding.termsConditions.WarningBottomSheet;
import com.miroro.sparkdriver.features.trips.itemscan.ItemScanInteractor;
import com.miroro.sparkdriver.features.trips.scanDropOff.insertManually.InsertCodeManuallyAtDropOffPresenter;
import com.miroro.sparkdriver.features.trips.scanDropOff.insertManually.InsertCodeManuallyAtDropOffPresenter_Factory;
import com.miroro.sparkdriver.features.trips.scanLoad.insertManually.InsertCodeManuallyAtLoadPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.insertManually.InsertCodeManuallyAtLoadPresenter_Factory;
import com.miroro.sparkdriver.features.trips.signature.UserSignatureFragment;
import com.miroro.sparkdriver.features.trips.signature.UserSignatureFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.signature.UserSignaturePresenter;
import com.miroro.sparkdriver.features.trips.thanks.UserThanksFragment;
import com.miroro.sparkdriver.features.trips.thanks.UserThanksFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.thanks.UserThanksPresenter;
import com.miroro.sparkdriver.features.zonechange.ZoneChangeActivity;
import com.miroro.sparkdriver.features.zonechange.ZoneChangeActivity_MembersInjector;
import com.miroro.sparkdriver.features.zonechange.ZoneChangePresenter;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanDBMapperImpl;
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanSqlDataSourceImpl;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.TaskRepository;
import com.miroro.sparkdriver.sharedprefs.TripRepository;
import com.miroro.sparkdriver.tracking.LocationProviderFactory;
import com.miroro.sparkdriver.tracking.LocationReceiver;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationFragment_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import com.miroro.swift.sortation.trips.latesteta.LatestETAInteractor;

import dagger.internal.Provider;

/**
 * Outer holder for the component implementation. It keeps no state of its own.
 */
public final class DaggerApplicationComponent {

    /**
     * Wires the application's objects. Fields typed Provider supply values through get(), and
     * whether those are shared depends on each provider. Every private method without a Provider
     * builds a new object with `new` or a factory on each call, so two callers never get the same
     * instance from those methods.
     */
    public static final class ApplicationComponentImpl implements ApplicationComponent {

        private Provider<Analytics> analyticsProvider;

        private Provider<FeedbackCausesDataSource> feedbackCausesDataSourceProvider;

        private Provider<OrchestratorApiService> provideAuthenticatedOrchestratorApiServiceProvider;

        private Provider<PXManager> pXManagerProvider;

        private Provider<SharedPreferences> provideAvailabilitySharedPreferencesProvider;

        private Provider<Gson> provideGson$SPARK_4_17_2_caProdReleaseProvider;

        private Provider<WorkManager> provideWorkManagerProvider;

        private Provider<TripExecutorApiService> provideAuthenticatedTripExecutorApiServiceProvider;

        private Provider<ReasonCodesDataSource> reasonCodesDataSourceProvider;

        private Provider<SharedPreferences> provideUserSharedPreferencesProvider;

        private Provider<TaskDataSource> taskDataSourceProvider;

        private Provider<TaskRepository> taskRepositoryProvider;

        private Provider<TripAnalytics> tripAnalyticsProvider;

        private Provider<TripRepository> tripRepositoryProvider;

        private Provider<LoggerContract> bindLoggerProvider;

        /**
         * Final module that supplies the Context and the LocalBroadcastManager. It is used as is
         * by each call and never replaced.
         */
        private final ApplicationModule applicationModule;

        /**
         * Provides the [ItemConfirmationCheckListItemMapper] for this checklist type
         */

        private ItemConfirmationCheckListItemMapper itemConfirmationCheckListItemMapper() {
            return new ItemConfirmationCheckListItemMapper(deliveryCheckListWrapper());
        }

        /**
         * Provides the [ItemScanLabelsCheckListItemMapper] for this checklist type
         */

        private ItemScanLabelsCheckListItemMapper itemScanLabelsCheckListItemMapper() {
            return new ItemScanLabelsCheckListItemMapper(pickupChecklistResourceWrapper());
        }

        private LocalChainTripLiteDataSource localChainTripLiteDataSource() {
            return new LocalChainTripLiteDataSource(chainTripLiteDataSourceImpl());
        }

        private InstructionsResourceWrapper instructionsResourceWrapper() {
            return new InstructionsResourceWrapper(resourceWrapperImpl());
        }

        private InstructionsMapper instructionsMapper() {
            return new InstructionsMapper(instructionsResourceWrapper());
        }

        private InstructionsInteractor instructionsInteractor() {
            return new InstructionsInteractor(getStopRepository());
        }

        private InstructionsPresenter instructionsPresenter() {
            // The factory only constructs the presenter. Passing it through
            // injectInstructionsPresenter fills its members before it is returned. The interactor
            // and mapper are new for each presenter.
            return injectInstructionsPresenter(InstructionsPresenter_Factory.newInstance(instructionsInteractor(), instructionsMapper()));
        }

        /**
         * The instance is changed in place. The returned reference only allows chaining, so
         * callers may drop it.
         */
        @CanIgnoreReturnValue
        private UserAcknowledgementBottomSheet injectUserAcknowledgementBottomSheet(UserAcknowledgementBottomSheet instance) {
            // The BottomSheet base logger is set before the sheet's own presenter, following the
            // class hierarchy from base to subclass.
            BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            // Each injected sheet gets a newly built presenter, which is not shared with other
            // sheets.
            UserAcknowledgementBottomSheet_MembersInjector.injectPresenter(instance, userAcknowledgementBottomSheetPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private UserAcknowledgementBottomSheetPresenter injectUserAcknowledgementBottomSheetPresenter(UserAcknowledgementBottomSheetPresenter instance) {
            // Every presenter gets its own new SparkSchedulers, so no schedulers object is shared
            // between presenters. The logger comes from the shared provider.
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private UserSignatureFragment injectUserSignatureFragment(UserSignatureFragment instance) {
            // Members are set from the base class outward: first BaseFragment, then
            // CheckTripLocationFragment, then the fragment's own presenter. Keep this order when
            // adding fields so supertype members are in place first.
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            // checkTripLocationPresenter() and locationAnalyticsManager() build new objects on
            // each call, so each fragment has its own.
            CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
            CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
            UserSignatureFragment_MembersInjector.injectPresenter(instance, userSignaturePresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private UserSignaturePresenter injectUserSignaturePresenter(UserSignaturePresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private UserThanksFragment injectUserThanksFragment(UserThanksFragment instance) {
            // Same base-first order as the signature fragment. Only the last injector, which sets
            // the thanks presenter, differs.
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
            CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
            UserThanksFragment_MembersInjector.injectPresenter(instance, userThanksPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private UserThanksPresenter injectUserThanksPresenter(UserThanksPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private WalkingDirectionsBottomSheet injectWalkingDirectionsBottomSheet(WalkingDirectionsBottomSheet instance) {
            // The logger is set on the base before the walking directions presenter.
            BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            WalkingDirectionsBottomSheet_MembersInjector.injectPresenter(instance, walkingDirectionsBtmSheetPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private WalkingDirectionsBtmSheetPresenter injectWalkingDirectionsBtmSheetPresenter(WalkingDirectionsBtmSheetPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private WarningBottomSheet injectWarningBottomSheet(WarningBottomSheet instance) {
            // This sheet takes only the base logger and has no presenter.
            BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private WeeklyEarningActivity injectWeeklyEarningActivity(WeeklyEarningActivity instance) {
            // The BaseActivity logger and UI analytics are set before the activity's own
            // presenter.
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            WeeklyEarningActivity_MembersInjector.injectPresenter(instance, weeklyEarningPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private WeeklyEarningPresenter injectWeeklyEarningPresenter(WeeklyEarningPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private ZoneChangeActivity injectZoneChangeActivity(ZoneChangeActivity instance) {
            // Same order as the weekly earning activity: base members first, then the zone change
            // presenter.
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            ZoneChangeActivity_MembersInjector.injectZoneChangePresenter(instance, zoneChangePresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private ZoneChangePresenter injectZoneChangePresenter(ZoneChangePresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        private InsertCodeManuallyAtDropOffPresenter insertCodeManuallyAtDropOffPresenter() {
            // newInstance takes no arguments, so every dependency arrives through member injection
            // afterward. Returning the bare factory result would leave those members unset.
            return injectInsertCodeManuallyAtDropOffPresenter(InsertCodeManuallyAtDropOffPresenter_Factory.newInstance());
        }

        private InsertCodeManuallyAtLoadPresenter insertCodeManuallyAtLoadPresenter() {
            return injectInsertCodeManuallyAtLoadPresenter(InsertCodeManuallyAtLoadPresenter_Factory.newInstance());
        }

        private InviteAndEarnRepository inviteAndEarnRepository() {
            // The repository is rebuilt on every call from the orchestrator service and PXManager
            // provider values.
            return new InviteAndEarnRepository(provideAuthenticatedOrchestratorApiServiceProvider.get(), pXManagerProvider.get());
        }

        private IssueReportSuccessPresenter issueReportSuccessPresenter() {
            return injectIssueReportSuccessPresenter(IssueReportSuccessPresenter_Factory.newInstance());
        }

        private ItemScanInteractor itemScanInteractor() {
            // Each call rebuilds the whole item scan chain, including the repository, the local
            // and remote data and the SQL source, and gives it a new DateUtilsWrapper.
            return new ItemScanInteractor(itemScanRepository(), new DateUtilsWrapper(), appLocationManager(), scanItemsAnalyticsManager());
        }

        private ItemScanLocalData itemScanLocalData() {
            return new ItemScanLocalData(itemScanSqlDataSourceImpl());
        }

        private ItemScanRemoteData itemScanRemoteData() {
            // Arguments follow the ItemScanRemoteData constructor order.
            // scannedItemStatusUpdateInteractor() is built new for each remote data object.
            return new ItemScanRemoteData(provideAuthenticatedTripExecutorApiServiceProvider.get(), pXManagerProvider.get(), provideGson$SPARK_4_17_2_caProdReleaseProvider.get(), provideWorkManagerProvider.get(), scannedItemStatusUpdateInteractor());
        }

        private ItemScanRepository itemScanRepository() {
            // Calling this twice gives two separate repositories, each with its own local data,
            // remote data and ItemScanDataMapper.
            return new ItemScanRepository(itemScanLocalData(), itemScanRemoteData(), new ItemScanDataMapper());
        }

        private ItemScanSqlDataSourceImpl itemScanSqlDataSourceImpl() {
            // The DAO comes from getItemScanDao(). The DB mapper is new on each call.
            return new ItemScanSqlDataSourceImpl(getItemScanDao(), new ItemScanDBMapperImpl());
        }

        private LatestETAAnalyticsManager latestETAAnalyticsManager() {
            return new LatestETAAnalyticsManager(analyticsProvider.get());
        }

        private LatestETAInteractor latestETAInteractor() {
            return new LatestETAInteractor(getStopRepository(), latestETAAnalyticsManager());
        }

        private LocalActivityData localActivityData() {
            return new LocalActivityData(activityDataSourceImpl(), getCurrentTripStateDataSource(), taskDetailsSqlDataSourceImpl());
        }

        private LocalAuthenticationData localAuthenticationData() {
            return new LocalAuthenticationData(provideUserSharedPreferencesProvider.get());
        }

        private LocalAvailabilityData localAvailabilityData() {
            // Availability data reads a different SharedPreferences provider than the user
            // preferences used by localAuthenticationData().
            return new LocalAvailabilityData(provideAvailabilitySharedPreferencesProvider.get(), provideGson$SPARK_4_17_2_caProdReleaseProvider.get());
        }

        private LocalBoosterOfferData localBoosterOfferData() {
            return new LocalBoosterOfferData(sparkNowRepository());
        }

        private androidx.localbroadcastmanager.content.LocalBroadcastManager localBroadcastManager() {
            // The module is read into a local variable once, so both the broadcast manager factory
            // and the context factory receive the same module.
            ApplicationModule applicationModule = this.applicationModule;
            return ApplicationModule_ProvideLocalBroadcastManagerFactory.provideLocalBroadcastManager(applicationModule, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
        }

        private LocalChainTripData localChainTripData() {
            // The eleven arguments must stay in the LocalChainTripData constructor order. The data
            // sources here, including itemScanSqlDataSourceImpl(), are new objects and are not
            // shared with localStopData() or localActivityData().
            return new LocalChainTripData(chainTripLiteDataSourceImpl(), chainTripDataSourceImpl(), activityDataSourceImpl(), stopDataSourceImpl(), taskDetailsSqlDataSourceImpl(), getCurrentTripStateDataSource(), new DateUtilsWrapper(), toteSqlDataSource(), orderLabelMapper(), itemScanSqlDataSourceImpl(), bindLoggerProvider.get());
        }

        private LocalColdChainExpiryDetails localColdChainExpiryDetails() {
            return new LocalColdChainExpiryDetails(coldChainCancellationDataSource(), coldChainRepository2());
        }

        private LocalFeedback localFeedback() {
            return new LocalFeedback(feedbackCausesDataSourceProvider.get());
        }

        private LocalNotificationData localNotificationData() {
            // Notification data uses namedSharedPreferences() rather than either SharedPreferences
            // provider field.
            return new LocalNotificationData(namedSharedPreferences(), provideGson$SPARK_4_17_2_caProdReleaseProvider.get());
        }

        private LocalReasonCodesData localReasonCodesData() {
            return new LocalReasonCodesData(reasonCodesDataSourceProvider.get());
        }

        private LocalStopData localStopData() {
            // This builds its own stop, activity and task detail sources, separate from those in
            // localChainTripData().
            return new LocalStopData(stopDataSourceImpl(), getCurrentTripStateDataSource(), activityDataSourceImpl(), taskDetailsSqlDataSourceImpl());
        }

        private LocalTaskData localTaskData() {
            // This combines the shared-preferences TaskRepository with the database
            // TaskDataSource, both taken from their providers.
            return new LocalTaskData(taskRepositoryProvider.get(), taskDataSourceProvider.get());
        }

        private LocalTaskDetailData localTaskDetailData() {
            return new LocalTaskDetailData(taskDetailsSqlDataSourceImpl(), bindLoggerProvider.get());
        }

        private LocalTripData localTripData() {
            // This pairs the trip database source with the shared-preferences TripRepository and a
            // new DateUtilsWrapper.
            return new LocalTripData(tripDataSource(), tripRepositoryProvider.get(), new DateUtilsWrapper());
        }

        private LocalTripLiteData localTripLiteData() {
            return new LocalTripLiteData(tripLiteDB());
        }

        private LocationAnalyticsManager locationAnalyticsManager() {
            return new LocationAnalyticsManager(tripAnalyticsProvider.get());
        }

        private LocationLegendBottomSheetPresenter locationLegendBottomSheetPresenter() {
            return injectLocationLegendBottomSheetPresenter(LocationLegendBottomSheetPresenter_Factory.newInstance());
        }

        private LocationProviderFactory locationProviderFactory() {
            // The Context is taken from the module on every call.
            return new LocationProviderFactory(ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
        }

        private LocationReceiver locationReceiver() {
            // Each receiver gets the result of a new appLocationManager() call.
            return new LocationReceiver(appLocationManager());
        }

        private com.miroro.sparkdriver.comms.utils.log.LogMessagesUtilV2 logMessagesUtilV2() {
            // Each call creates a new TimberWrapper for the new logging utility.
            return new com.miroro.sparkdriver.comms.utils.log.LogMessagesUtilV2(new com.miroro.sparkdriver.comms.utils.wrapper.TimberWrapper());
        }

        private LoginAnalyticsManager loginAnalyticsManager() {
            // This uses the same analytics provider as latestETAAnalyticsManager(), but each call
            // builds a new manager.
            return new LoginAnalyticsManager(analyticsProvider.get());
        }

    }

}
