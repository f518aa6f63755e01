package com.miroro.sparkdriver.di;
import com.miroro.sparkdriver.FlipperModule;
import com.miroro.sparkdriver.analytics.TokenAnalyticsManager;
import com.miroro.sparkdriver.analytics.TrainingCertificationAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripAmendAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripAnalytics;
import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripLiteAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleDropOffHostActivity;
import com.miroro.sparkdriver.chaining.home.HomeWithHeatMapFragment;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripActivity;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsActivity;
import com.miroro.sparkdriver.comms.di.CommsModule;
import com.miroro.sparkdriver.data.model.notification.NotificationType;
import com.miroro.sparkdriver.data.tote.ToteLocalData;
import com.miroro.sparkdriver.data.tote.ToteRepository;
import com.miroro.sparkdriver.data.tote.containers.UpdateContainerLocalDataSource;
import com.miroro.sparkdriver.data.tote.containers.UpdateContainerRepository;
import com.miroro.sparkdriver.data.training.TrainingCertificationRepository;
import com.miroro.sparkdriver.db.TaskDataSource;
import com.miroro.sparkdriver.db.TaskStatusDataSource;
import com.miroro.sparkdriver.db.ToteSqlDataSource;
import com.miroro.sparkdriver.db.TripDataSource;
import com.miroro.sparkdriver.features.availability.AvailabilityFragment;
import com.miroro.sparkdriver.features.availability.custom_time.AvailabilityCustomTimeActivity;
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdateActivity;
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdateActivity;
import com.miroro.sparkdriver.features.bugReport.BugReportActivity;
import com.miroro.sparkdriver.features.earning.EarningsFragment;
import com.miroro.sparkdriver.features.earning.dailyEarning.AdditionalEarningsActivity;
import com.miroro.sparkdriver.features.earning.unconfirmedTips.UnconfirmedTipsActivity;
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyActivity;
import com.miroro.sparkdriver.features.help.ContextAwareHelpWebViewActivity;
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatOptionsActivity;
import com.miroro.sparkdriver.features.home.HomeActivity;
import com.miroro.sparkdriver.features.home.HomeFragment;
import com.miroro.sparkdriver.features.login.associateForgotPassword.AssociateForgotPasswordActivity;
import com.miroro.sparkdriver.features.myMetrics.MyMetricsHostActivity;
import com.miroro.sparkdriver.features.notification.NotificationSoundManager;
import com.miroro.sparkdriver.features.notification.training.TrainingNotificationInteractor;
import com.miroro.sparkdriver.features.notification.trip.TripNotificationHandler;
import com.miroro.sparkdriver.features.notification.web.WebNotificationHandler;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastActivity;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsFragment;
import com.miroro.sparkdriver.features.onboarding.setup.availability.selectAvailability.SelectAvailabilityActivity;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsActivity;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubActivity;
import com.miroro.sparkdriver.features.resourcesHub.deeplink.DeeplinkWebViewActivity;
import com.miroro.sparkdriver.features.splash.SplashActivity;
import com.miroro.sparkdriver.features.training.TrainingCertificationInteractor;
import com.miroro.sparkdriver.features.training.TrainingWebViewActivity;
import com.miroro.sparkdriver.features.trips.OrderLineHostActivity;
import com.miroro.sparkdriver.features.trips.TripUseCase;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalFragment;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsFragment;
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.AlcoholConfirmationActivity;
import com.miroro.sparkdriver.features.trips.deliveryDetails.barcodeScanner.BarcodeScannerActivity;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsFragment;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.FreelancerDeliveryDetailsSummaryFragment;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressFragment;
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnLabelScanActivity;
import com.miroro.sparkdriver.features.trips.endTrip.EndTripFragment;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyActivity;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyQuestionFragment;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationActivity;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsFragment;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.PackageBagIssueListActivity;
import com.miroro.sparkdriver.features.trips.signature.UserSignatureFragment;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnFragment;
import com.miroro.sparkdriver.features.trips.thanks.UserThanksFragment;
import com.miroro.sparkdriver.features.trips.tripDetails.header.TripDetailsHeaderView;
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListActivity;
import com.miroro.sparkdriver.features.vehicleInfo.addVehicle.AddVehicleActivity;
import com.miroro.sparkdriver.features.zonechange.ZoneChangeActivity;
import com.miroro.sparkdriver.modules.CanadaInstallerActivity;
import com.miroro.sparkdriver.modules.CspdInstallerActivity;
import com.miroro.sparkdriver.modules.ShopperInstallerActivity;
import com.miroro.sparkdriver.rest.authenticator.TokenAuthenticator;
import com.miroro.sparkdriver.room.RoomModule;
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsSqlDataSourceImpl;
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayNumberTask;
import com.miroro.sparkdriver.room.triplite.TripLiteConverters;
import com.miroro.sparkdriver.room.triplite.TripLiteDB;
import com.miroro.sparkdriver.sharedprefs.TaskRepository;
import com.miroro.sparkdriver.sharedprefs.TripRepository;
import com.miroro.sparkdriver.tracking.LocationReceiver;
import com.miroro.sparkdriver.ui.SparkDriverApplication;
import com.miroro.sparkdriver.workManager.feedback.SurveyLocalDataSource;
import com.miroro.sparkdriver.workManager.itemUpdate.analytics.UpdateItemAnalytics;
import com.miroro.sparkdriver.workManager.taskstatus.TaskStatusInteractor;
import com.miroro.sparkdriver.workManager.taskstatus.TaskStatusWorker_Factory;
import com.miroro.sparkdriver.workManager.taskstatus.analytics.TaskStatusAnalytics;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteInteractor;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteLocalDataSource;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteRepository;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteWorker_Factory;
import com.miroro.sparkdriver.workManager.tripcomplete.analytics.TripCompleteAnalytics;
import com.miroro.sparkdriver.workManager.tripstatus.TripStatusInteractor;
import com.miroro.sparkdriver.workManager.tripstatus.TripStatusWorker_Factory;
import com.miroro.sparkdriver.workManager.tripstatus.analytics.TripStatusAnalytics;
import com.miroro.sparkdriver.workManager.updatecontainer.UpdateContainerInteractor;
import com.miroro.sparkdriver.workManager.updatecontainer.UpdateContainerWorker_Factory;
import com.miroro.sparkdriver.workManager.updatecontainer.analytics.UpdateContainerAnalytics;
import com.miroro.swift.sortation.home.SortationHomeActivity;
import com.miroro.swift.sortation.home.SortationHomeFragment;
import com.miroro.swift.sortation.profile.ProfileActivity;
import com.miroro.swift.sortation.trips.authorization.SortCenterAuthorizationFragment;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalFragment;
import com.miroro.swift.sortation.trips.doorScan.DockDoorScanFragment;
import com.miroro.swift.sortation.trips.doorScan.InsertCodeActivity;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadFragment;
import com.miroro.swift.sortation.trips.sortcenter.SortCenterActivity;
import com.miroro.swift.sortation.trips.tripReport.TripReportActivity;

import dagger.internal.Provider;

/**
 * Holds ApplicationComponentImpl, the class that implements ApplicationComponent; the outer class
 * has no members of its own here.
 */
public final class DaggerApplicationComponent {

    /**
     * One instance sets up every Provider field once, in its constructor, and then serves all
     * inject calls from those same fields.
     */
    public static final class ApplicationComponentImpl implements ApplicationComponent {
        /**
         * Refers to this same instance. Field initializers run before the private constructor
         * body, so it is already set when the initialize steps run.
         */
        private final ApplicationComponentImpl applicationComponentImpl = this;

        /**
         * Only the application, barcode and room modules are kept in fields. The other five
         * modules given to the constructor are passed only to the initialize steps and are not
         * held afterwards.
         */
        private final BarcodeGeneratorModule barcodeGeneratorModule;

        private final ApplicationModule applicationModule;

        private final RoomModule roomModule;

        /**
         * The Provider fields are neither final nor given an initial value, so each stays null
         * until an initialize step assigns it.
         */
        private Provider<TripUseCase> tripUseCaseProvider;

        private Provider<TripLiteDB> tripLiteDBProvider;

        private Provider<TripLiteConverters> tripLiteConvertersProvider;

        private Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;

        private Provider<TripAnalytics> tripAnalyticsProvider;

        private Provider<TripLiteAnalyticsManager> tripLiteAnalyticsManagerProvider;

        private Provider<TaskDataSource> taskDataSourceProvider;

        private Provider<TaskDetailsSqlDataSourceImpl> taskDetailsSqlDataSourceImplProvider;

        private Provider<TripDataSource> tripDataSourceProvider;

        private Provider<TripRepository> tripRepositoryProvider;

        private Provider<TaskRepository> taskRepositoryProvider;

        private Provider<TokenAnalyticsManager> tokenAnalyticsManagerProvider;

        private Provider<TrainingCertificationRepository> trainingCertificationRepositoryProvider;

        private Provider<TrainingCertificationInteractor> trainingCertificationInteractorProvider;

        /**
         * The "2" suffix keeps this apart from taskRepositoryProvider. This one provides
         * com.miroro.sparkdriver.data.task.TaskRepository, the other the sharedprefs
         * TaskRepository, and the two types cannot stand in for each other.
         */
        private Provider<com.miroro.sparkdriver.data.task.TaskRepository> taskRepositoryProvider2;

        /**
         * Same split as above: this provides com.miroro.sparkdriver.data.trip.TripRepository,
         * while tripRepositoryProvider provides the sharedprefs TripRepository.
         */
        private Provider<com.miroro.sparkdriver.data.trip.TripRepository> tripRepositoryProvider2;

        private Provider<TaskStatusDataSource> taskStatusDataSourceProvider;

        private Provider<TaskStatusAnalytics> taskStatusAnalyticsProvider;

        private Provider<TaskStatusInteractor> taskStatusInteractorProvider;

        /**
         * Held as the factory type itself rather than behind a Provider, unlike the fields around
         * it. The trip complete, trip status and update container worker factories are held the
         * same way.
         */
        private TaskStatusWorker_Factory taskStatusWorkerProvider;

        private Provider<TripCompleteLocalDataSource> tripCompleteLocalDataSourceProvider;

        private Provider<TripCompleteRepository> tripCompleteRepositoryProvider;

        private Provider<TripCompleteAnalytics> tripCompleteAnalyticsProvider;

        private Provider<TripCompleteInteractor> tripCompleteInteractorProvider;

        private TripCompleteWorker_Factory tripCompleteWorkerProvider;

        private Provider<TripStatusAnalytics> tripStatusAnalyticsProvider;

        private Provider<TripStatusInteractor> tripStatusInteractorProvider;

        private TripStatusWorker_Factory tripStatusWorkerProvider;

        private Provider<UpdateContainerInteractor> updateContainerInteractorProvider;

        private UpdateContainerWorker_Factory updateContainerWorkerProvider;

        private Provider<ToteLocalData> toteLocalDataProvider;

        private Provider<ToteSqlDataSource> toteSqlDataSourceProvider;

        private Provider<ToteRepository> toteRepositoryProvider;

        private Provider<UpdateContainerAnalytics> updateContainerAnalyticsProvider;

        private Provider<TrainingCertificationAnalyticsManager> trainingCertificationAnalyticsManagerProvider;

        private Provider<SurveyLocalDataSource> surveyLocalDataSourceProvider;

        private Provider<TripAmendAnalyticsManager> tripAmendAnalyticsManagerProvider;

        private Provider<UpdateItemAnalytics> updateItemAnalyticsProvider;

        private Provider<UpdateContainerLocalDataSource> updateContainerLocalDataSourceProvider;

        private Provider<UpdateContainerRepository> updateContainerRepositoryProvider;

        private Provider<TokenAuthenticator> tokenAuthenticatorProvider;
        private Provider<WebNotificationHandler> webNotificationHandlerProvider;
        private Provider<TripNotificationHandler> tripNotificationHandlerProvider;
        private Provider<TrainingNotificationInteractor> trainingNotificationInteractorProvider;

        // The trailing int only sets this entry point apart from the private constructor.
        public ApplicationComponentImpl(ApplicationModule applicationModule,
                BarcodeGeneratorModule barcodeGeneratorModule, CommsModule commsModule,
                EncoderModule encoderModule, FlipperModule flipperModule, NetworkModule networkModule,
                RepositoryModule repositoryModule, RoomModule roomModule, int marker) {
            // marker is never read, so any int value takes the same path, and all setup happens in
            // the private constructor.
            this(applicationModule, barcodeGeneratorModule, commsModule, encoderModule, flipperModule,
                    networkModule, repositoryModule, roomModule);
        }

        /**
         * Nothing is injected into NotificationType; the call returns without touching the
         * argument.
         */
        @Override
        public void inject(final NotificationType type) {
        }

        /**
         * Because this constructor is private, outside code can only reach it through the public
         * constructor that takes the marker. The module arguments are stored or passed on as
         * given, with no null check here.
         */
        private ApplicationComponentImpl(ApplicationModule applicationModule,
                BarcodeGeneratorModule barcodeGeneratorModule, CommsModule commsModule,
                EncoderModule encoderModule, FlipperModule flipperModule, NetworkModule networkModule,
                RepositoryModule repositoryModule, RoomModule roomModule) {
            // The three module fields are assigned before the initialize steps, so those steps can
            // read the modules through the fields as well as through their parameters.
            this.applicationModule = applicationModule;
            this.roomModule = roomModule;
            this.barcodeGeneratorModule = barcodeGeneratorModule;
            // Provider setup is split over several methods.
            initialize(applicationModule, barcodeGeneratorModule, commsModule, encoderModule, flipperModule,
                    networkModule, repositoryModule, roomModule);
            // The steps run in this fixed order and each receives all eight modules. A Provider
            // field assigned in a later step is still null while an earlier step runs.
            initialize2(applicationModule, barcodeGeneratorModule, commsModule, encoderModule, flipperModule,
                    networkModule, repositoryModule, roomModule);
            initialize3(applicationModule, barcodeGeneratorModule, commsModule, encoderModule, flipperModule,
                    networkModule, repositoryModule, roomModule);
            initialize4(applicationModule, barcodeGeneratorModule, commsModule, encoderModule, flipperModule,
                    networkModule, repositoryModule, roomModule);
        }

        /**
         * Nothing is injected into NotificationSoundManager; the call leaves it unchanged.
         */
        @Override
        public void inject(NotificationSoundManager manager) {
        }

        /**
         * Nothing is injected into ParkingBayNumberTask; the call leaves it unchanged.
         */
        @Override
        public void inject(ParkingBayNumberTask task) {
        }

        /**
         * Nothing is injected into LocationReceiver; the call leaves it unchanged.
         */
        @Override
        public void inject(LocationReceiver receiver) {
        }

        /**
         * Each overload from here on forwards to the inject method named after its parameter type.
         * Java chooses the overload from the static type at the call site, so an object held as a
         * supertype reaches that supertype's overload, or none at all, not the one for its own
         * class.
         */
        @Override
        public void inject(SparkDriverApplication application) {
            injectSparkDriverApplication(application);
        }

        /**
         * Besides activities and fragments, this view type also has its own overload on the
         * component.
         */
        @Override
        public void inject(TripDetailsHeaderView view) {
            injectTripDetailsHeaderView(view);
        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        @Override
        public void inject(HomeActivity activity) {
            injectHomeActivity(activity);
        }

        @Override
        public void inject(SurveyActivity activity) {
            injectSurveyActivity(activity);
        }

        @Override
        public void inject(AvailabilityDayUpdateActivity activity) {
            injectAvailabilityDayUpdateActivity(activity);
        }

        @Override
        public void inject(AvailabilityDeliveryAreaUpdateActivity activity) {
            injectAvailabilityDeliveryAreaUpdateActivity(activity);
        }

        @Override
        public void inject(AvailabilityCustomTimeActivity activity) {
            injectAvailabilityCustomTimeActivity(activity);
        }

        @Override
        public void inject(TermsConditionsActivity activity) {
            injectTermsConditionsActivity(activity);
        }

        @Override
        public void inject(AssociateForgotPasswordActivity activity) {
            injectAssociateForgotPasswordActivity(activity);
        }

        @Override
        public void inject(BarcodeScannerActivity activity) {
            injectBarcodeScannerActivity(activity);
        }

        @Override
        public void inject(AlcoholConfirmationActivity activity) {
            injectAlcoholConfirmationActivity(activity);
        }

        @Override
        public void inject(TrainingWebViewActivity activity) {
            injectTrainingWebViewActivity(activity);
        }

        /**
         * The sortation screens from com.miroro.swift.sortation are injected by this same
         * component, alongside the sparkdriver screens.
         */
        @Override
        public void inject(SortationHomeActivity activity) {
            injectSortationHomeActivity(activity);
        }

        @Override
        public void inject(SortCenterActivity activity) {
            injectSortCenterActivity(activity);
        }

        @Override
        public void inject(InsertCodeActivity activity) {
            injectInsertCodeActivity(activity);
        }

        @Override
        public void inject(TripReportActivity activity) {
            injectTripReportActivity(activity);
        }

        @Override
        public void inject(ProfileActivity activity) {
            injectProfileActivity(activity);
        }

        @Override
        public void inject(OrderLineHostActivity activity) {
            injectOrderLineHostActivity(activity);
        }

        @Override
        public void inject(CspdInstallerActivity activity) {
            injectCspdInstallerActivity(activity);
        }

        @Override
        public void inject(ShopperInstallerActivity activity) {
            injectShopperInstallerActivity(activity);
        }

        @Override
        public void inject(CanadaInstallerActivity activity) {
            injectCanadaInstallerActivity(activity);
        }

        @Override
        public void inject(ZoneChangeActivity activity) {
            injectZoneChangeActivity(activity);
        }

        @Override
        public void inject(AdditionalEarningsActivity activity) {
            injectAdditionalEarningsActivity(activity);
        }

        @Override
        public void inject(DriverSupportChatOptionsActivity activity) {
            injectDriverSupportChatOptionsActivity(activity);
        }

        @Override
        public void inject(ReturnLabelScanActivity activity) {
            injectReturnLabelScanActivity(activity);
        }

        @Override
        public void inject(ResourcesHubActivity activity) {
            injectResourcesHubActivity(activity);
        }

        @Override
        public void inject(BugReportActivity activity) {
            injectBugReportActivity(activity);
        }

        @Override
        public void inject(DeeplinkWebViewActivity activity) {
            injectDeeplinkWebViewActivity(activity);
        }

        @Override
        public void inject(UnconfirmedTipsActivity activity) {
            injectUnconfirmedTipsActivity(activity);
        }

        @Override
        public void inject(PackageBagIssueListActivity activity) {
            injectPackageBagIssueListActivity(activity);
        }

        @Override
        public void inject(HealthCareSubsidyActivity activity) {
            injectHealthCareSubsidyActivity(activity);
        }

        @Override
        public void inject(DriverVehicleListActivity activity) {
            injectDriverVehicleListActivity(activity);
        }

        @Override
        public void inject(AddVehicleActivity activity) {
            injectAddVehicleActivity(activity);
        }

        @Override
        public void inject(DigitalDeliveryTaskValidationActivity activity) {
            injectDigitalDeliveryTaskValidationActivity(activity);
        }

        @Override
        public void inject(NewChainingTripActivity activity) {
            injectNewChainingTripActivity(activity);
        }

        @Override
        public void inject(ContextAwareHelpWebViewActivity activity) {
            injectContextAwareHelpWebViewActivity(activity);
        }

        @Override
        public void inject(MyMetricsHostActivity activity) {
            injectMyMetricsHostActivity(activity);
        }

        @Override
        public void inject(SelectAvailabilityActivity activity) {
            injectSelectAvailabilityActivity(activity);
        }

        @Override
        public void inject(SingleDropOffHostActivity activity) {
            injectSingleDropOffHostActivity(activity);
        }

        @Override
        public void inject(TripDetailsActivity activity) {
            injectTripDetailsActivity(activity);
        }

        @Override
        public void inject(OfferForecastActivity activity) {
            injectOfferForecastActivity(activity);
        }

        /**
         * The remaining overloads take fragments; each forwards to its own inject method in the
         * same way as the activity overloads above.
         */
        @Override
        public void inject(SurveyQuestionFragment fragment) {
            injectSurveyQuestionFragment(fragment);
        }

        @Override
        public void inject(HomeFragment fragment) {
            injectHomeFragment(fragment);
        }

        @Override
        public void inject(HomeWithHeatMapFragment fragment) {
            injectHomeWithHeatMapFragment(fragment);
        }

        @Override
        public void inject(UserSignatureFragment fragment) {
            injectUserSignatureFragment(fragment);
        }

        @Override
        public void inject(DeliveryProgressFragment fragment) {
            injectDeliveryProgressFragment(fragment);
        }

        @Override
        public void inject(ConfirmArrivalFragment fragment) {
            injectConfirmArrivalFragment(fragment);
        }

        @Override
        public void inject(DeliveryDetailsFragment fragment) {
            injectDeliveryDetailsFragment(fragment);
        }

        @Override
        public void inject(UserThanksFragment fragment) {
            injectUserThanksFragment(fragment);
        }

        @Override
        public void inject(EndTripFragment fragment) {
            injectEndTripFragment(fragment);
        }

        @Override
        public void inject(CompletedTripsFragment fragment) {
            injectCompletedTripsFragment(fragment);
        }

        @Override
        public void inject(AvailabilityFragment fragment) {
            injectAvailabilityFragment(fragment);
        }

        @Override
        public void inject(FreelancerDeliveryDetailsSummaryFragment fragment) {
            injectFreelancerDeliveryDetailsSummaryFragment(fragment);
        }

        @Override
        public void inject(DeliveryDetailsOrderDetailsFragment fragment) {
            injectDeliveryDetailsOrderDetailsFragment(fragment);
        }

        @Override
        public void inject(StoreReturnFragment fragment) {
            injectStoreReturnFragment(fragment);
        }

        @Override
        public void inject(ReturnOrderItemsFragment fragment) {
            injectReturnOrderItemsFragment(fragment);
        }

        @Override
        public void inject(EarningsFragment fragment) {
            injectEarningsFragment(fragment);
        }

        @Override
        public void inject(SortationHomeFragment fragment) {
            injectSortationHomeFragment(fragment);
        }

        @Override
        public void inject(SortCenterArrivalFragment fragment) {
            injectSortCenterArrivalFragment(fragment);
        }

        @Override
        public void inject(SortCenterAuthorizationFragment fragment) {
            injectSortCenterAuthorizationFragment(fragment);
        }

        @Override
        public void inject(DockDoorScanFragment fragment) {
            injectDockDoorScanFragment(fragment);
        }

        @Override
        public void inject(ScanLoadFragment fragment) {
            injectScanLoadFragment(fragment);
        }

    }
}
