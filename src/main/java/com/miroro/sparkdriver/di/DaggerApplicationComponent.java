package com.miroro.sparkdriver.di;
import com.miroro.sparkdriver.FlipperInitializer;
import com.miroro.sparkdriver.FlipperModule;
import com.miroro.sparkdriver.analytics.ActivityStatusAnalytics;
import com.miroro.sparkdriver.analytics.Analytics;
import com.miroro.sparkdriver.analytics.AnalyticsCommon;
import com.miroro.sparkdriver.analytics.AppRatingAnalyticsManager;
import com.miroro.sparkdriver.analytics.CredentialsAnalyticsManager;
import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.analytics.DeviceTokenAnalyticsManager;
import com.miroro.sparkdriver.analytics.DriverAnalyticsManager;
import com.miroro.sparkdriver.analytics.EncoderAnalytics;
import com.miroro.sparkdriver.analytics.JobAnalyticsManager;
import com.miroro.sparkdriver.analytics.LoginAnalyticsManager;
import com.miroro.sparkdriver.analytics.LogoutAnalyticsManager;
import com.miroro.sparkdriver.analytics.NetworkAnalyticsManager;
import com.miroro.sparkdriver.analytics.NotificationAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ChainTripAnalytics;
import com.miroro.sparkdriver.analytics.chaining.ChainTripDetailsAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository;
import com.miroro.sparkdriver.chaining.repository.activity.local.LocalActivityData;
import com.miroro.sparkdriver.chaining.repository.stop.local.LocalStopData;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripLiteRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.chaining.repository.trip.local.CurrentTripStateDataSource;
import com.miroro.sparkdriver.chaining.repository.trip.local.LocalChainTripData;
import com.miroro.sparkdriver.chaining.repository.trip.local.LocalChainTripLiteDataSource;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.common.featureflag.wrapper.AppConfigResourceWrapper;
import com.miroro.sparkdriver.comms.CommsManager;
import com.miroro.sparkdriver.comms.di.CommsModule;
import com.miroro.sparkdriver.comms.repository.CommsRepository;
import com.miroro.sparkdriver.comms.wrapper.BrazeWrapperImpl;
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData;
import com.miroro.sparkdriver.data.cache.CacheRepository;
import com.miroro.sparkdriver.data.driverResources.DriverResourcesRemoteDataSource;
import com.miroro.sparkdriver.data.driverResources.DriverResourcesRepository;
import com.miroro.sparkdriver.data.driverResources.DriverResourcesRepositoryContract;
import com.miroro.sparkdriver.data.notification.LocalNotificationData;
import com.miroro.sparkdriver.data.notification.NotificationRepository;
import com.miroro.sparkdriver.data.survey.SurveyQuestionRepositoryContract;
import com.miroro.sparkdriver.data.task.local.LocalTaskData;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.data.trip.analytics.CurrentTripAnalytics;
import com.miroro.sparkdriver.data.trip.local.LocalTripData;
import com.miroro.sparkdriver.data.trip.local.LocalTripLiteData;
import com.miroro.sparkdriver.db.CustomerDataSource;
import com.miroro.sparkdriver.db.FeedbackCausesDataSource;
import com.miroro.sparkdriver.di.wrapper.EncoderBag;
import com.miroro.sparkdriver.features.appRating.AppRatingInteractor;
import com.miroro.sparkdriver.features.appRating.AppRatingRepository;
import com.miroro.sparkdriver.features.chat.ChatNotificationInteractor;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.feedback.CRFeedbackInteractor;
import com.miroro.sparkdriver.features.feedback.analytics.CRFeedbackAnalytics;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.features.notification.DiagnosticNotificationHandler;
import com.miroro.sparkdriver.features.notification.NotificationSoundManager;
import com.miroro.sparkdriver.features.notification.ReceiveNotificationWorker;
import com.miroro.sparkdriver.features.notification.SubmitNotificationTokenWorker;
import com.miroro.sparkdriver.features.notification.idVerification.IdVerificationNotificationHandler;
import com.miroro.sparkdriver.features.notification.idVerification.wrapper.IdVerificationResourceWrapper;
import com.miroro.sparkdriver.features.settings.analytics.NotificationDiagnosticAnalytics;
import com.miroro.sparkdriver.modules.AppModule;
import com.miroro.sparkdriver.modules.CanadaModule;
import com.miroro.sparkdriver.modules.ShopperNotificationWorker;
import com.miroro.sparkdriver.rest.DomainInterceptor;
import com.miroro.sparkdriver.rest.authenticator.FailsafeAuthenticator;
import com.miroro.sparkdriver.rest.exceptions.NetworkErrorHandlerInterceptor;
import com.miroro.sparkdriver.room.RoomModule;
import com.miroro.sparkdriver.room.chaining.activity.ActivityDataSourceImpl;
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDataSourceImpl;
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDataSourceImpl;
import com.miroro.sparkdriver.room.chaining.db.ChainingTypeConverters;
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanSqlDataSourceImpl;
import com.miroro.sparkdriver.sharedprefs.AppSettingsRepository;
import com.miroro.sparkdriver.sharedprefs.AppStatusRepository;
import com.miroro.sparkdriver.sharedprefs.ConfigVersionRepository;
import com.miroro.sparkdriver.sharedprefs.DeviceRepository;
import com.miroro.sparkdriver.sharedprefs.DriverRepository;
import com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository;
import com.miroro.sparkdriver.sharedprefs.FraudDetectionRepository;
import com.miroro.sparkdriver.sharedprefs.LocalNotificationRepository;
import com.miroro.sparkdriver.util.BitmapUtils;
import com.miroro.sparkdriver.util.CrashReportWrapper;
import com.miroro.sparkdriver.util.DeviceUtilImpl;
import com.miroro.sparkdriver.util.FileUtils;
import com.miroro.sparkdriver.util.HardwareUtil;
import com.miroro.sparkdriver.util.LocationUtilsImpl;
import com.miroro.sparkdriver.util.NetworkUtils;
import com.miroro.sparkdriver.util.NotificationParserUtils;
import com.miroro.sparkdriver.util.log.LogMessagesUtilV2;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.workManager.alcohol.SubmitCustomerDetailsWorker;
import com.miroro.sparkdriver.workManager.appRating.AppRatingUserInteractionInteractor;
import com.miroro.sparkdriver.workManager.appRating.AppRatingWorker;
import com.miroro.sparkdriver.workManager.appRating.AppRatingWorker_Factory;
import com.miroro.sparkdriver.workManager.chaining.activity.ActivityStatusWorker;
import com.miroro.sparkdriver.workManager.chaining.activity.ActivityStatusWorker_Factory;
import com.miroro.sparkdriver.workManager.chaining.activity.ActivityUpdateInteractor;
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionWorker;
import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusWorker;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateWorker;
import com.miroro.sparkdriver.workManager.chaining.tasks.returnassociatecapture.ReturnAssociateCaptureWorker;
import com.miroro.sparkdriver.workManager.chat.ChatNotificationWorker;
import com.miroro.sparkdriver.workManager.chat.ChatNotificationWorker_Factory;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusInteractor;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusLocalDataSource;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusRepository;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorkScheduleInteractor;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorker;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorker_Factory;
import com.miroro.sparkdriver.workManager.deliverystatus.analytics.DeliveryStatusAnalytics;
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackRepository;
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackWorker;
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackWorker_Factory;
import com.miroro.sparkdriver.workManager.feedback.FeedbackInteractor;
import com.miroro.sparkdriver.workManager.feedback.FeedbackWorker;
import com.miroro.sparkdriver.workManager.feedback.FeedbackWorker_Factory;
import com.miroro.sparkdriver.workManager.feedback.analytics.FeedbackAnalytics;
import com.miroro.sparkdriver.workManager.itemUpdate.ScannedItemsUpdateWorker;
import com.miroro.sparkdriver.workManager.taskstatus.TaskStatusWorker;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteWorker;
import com.miroro.sparkdriver.workManager.tripstatus.TripStatusWorker;
import com.miroro.sparkdriver.workManager.updatecontainer.UpdateContainerWorker;
import com.miroro.sparkdriver.wrapper.AppNotificationWrapper;
import com.miroro.sparkdriver.wrapper.BuildWrapperImpl;

import dagger.internal.Preconditions;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.miroro.spark.encodeutil.Encoder;
import com.miroro.sparkdriver.analytics.NotificationsCenterAnalyticsManager;
import com.miroro.sparkdriver.analytics.EvreRenAnalyticsManager;
import com.miroro.sparkdriver.analytics.RejectionStatusAnalytics;
import com.miroro.sparkdriver.analytics.chaining.PodAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.activity.remote.RemoteActivityData;
import com.miroro.sparkdriver.chaining.repository.itemscan.ScannedItemStatusUpdateInteractor;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.repository.stop.remote.RemoteStopData;
import com.miroro.sparkdriver.chaining.repository.trip.mapper.OrderLabelMapper;
import com.miroro.sparkdriver.chaining.repository.trip.remote.RemoteChainTripData;
import com.miroro.sparkdriver.chaining.repository.trip.remote.RemoteChainTripLiteDataSource;
import com.miroro.sparkdriver.chaining.repository.trip.wrapper.OrderLabelResourceWrapper;
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager;
import com.miroro.sparkdriver.comms.BrazeManager;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.data.authentication.remote.RemoteAuthenticationData;
import com.miroro.sparkdriver.data.feedback.remote.RemoteFeedback;
import com.miroro.sparkdriver.data.model.restheaders.Service;
import com.miroro.sparkdriver.data.notification.remote.RemoteNotificationData;
import com.miroro.sparkdriver.data.proofofdelivery.ProofOfDeliveryRepository;
import com.miroro.sparkdriver.data.proofofdelivery.local.ProofOfDeliverySharedPreferences;
import com.miroro.sparkdriver.data.task.remote.RemoteTaskData;
import com.miroro.sparkdriver.data.tote.RemoteToteData;
import com.miroro.sparkdriver.data.trip.remote.RemoteTripData;
import com.miroro.sparkdriver.db.OfferPriceDataSource;
import com.miroro.sparkdriver.db.OrderItemDataSource;
import com.miroro.sparkdriver.db.ReasonCodesDataSource;
import com.miroro.sparkdriver.db.ReturnsDataSource;
import com.miroro.sparkdriver.db.ReturnsReasonDataSource;
import com.miroro.sparkdriver.db.SpadeDatabaseHelper;
import com.miroro.sparkdriver.db.SubstituteDataSource;
import com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository;
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor;
import com.miroro.sparkdriver.features.notification.ReceiveNotificationWorker_Factory;
import com.miroro.sparkdriver.features.notification.SubmitNotificationTokenWorker_Factory;
import com.miroro.sparkdriver.features.notification.offer.OfferNotificationHandler;
import com.miroro.sparkdriver.features.notification.partners.PartnersNotificationHandler;
import com.miroro.sparkdriver.features.trips.ReturnsItemsUseCase;
import com.miroro.sparkdriver.features.trips.ReturnsUseCase;
import com.miroro.sparkdriver.features.trips.orderToPickup.PickStatusInteractor;
import com.miroro.sparkdriver.modules.ShopperNotificationWorker_Factory;
import com.miroro.sparkdriver.modules.ShopperRouter;
import com.miroro.sparkdriver.rest.ApiService;
import com.miroro.sparkdriver.rest.BackendDateFormatter;
import com.miroro.sparkdriver.rest.FailsafeApiService;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.OrchestratorFailsafeApiService;
import com.miroro.sparkdriver.rest.EvreRenInterceptor;
import com.miroro.sparkdriver.rest.RefreshTokenService;
import com.miroro.sparkdriver.rest.RefreshTokenValidatorInterceptor;
import com.miroro.sparkdriver.rest.RestClient;
import com.miroro.sparkdriver.rest.RestHeadersRequestInterceptor;
import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.rest.UnauthenticatedApiService;
import com.miroro.sparkdriver.rest.UnauthenticatedOrchestratorApiService;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersFeatureFlagManager;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersRepositories;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersResourceWrapper;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersUtilDependencies;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersWrappers;
import com.miroro.sparkdriver.room.ShoppingTaskDB;
import com.miroro.sparkdriver.room.ShoppingTaskDao;
import com.miroro.sparkdriver.room.SparkDatabase;
import com.miroro.sparkdriver.room.chaining.activity.ActivityDao;
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDao;
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDao;
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanDao;
import com.miroro.sparkdriver.room.chaining.stop.StopDao;
import com.miroro.sparkdriver.room.chaining.stop.StopDataSourceImpl;
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsDao;
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayDao;
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayNumberDB;
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDB;
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDao;
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDB;
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDao;
import com.miroro.sparkdriver.room.triplite.TripLiteDao;
import com.miroro.sparkdriver.room.upc.ProductsDao;
import com.miroro.sparkdriver.room.upc.ProductsDataSourceImpl;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.OnBoardingConfigRepository;
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository;
import com.miroro.sparkdriver.sharedprefs.ScreenLoadTimeRepository;
import com.miroro.sparkdriver.sharedprefs.SettingsRepository;
import com.miroro.sparkdriver.sharedprefs.SparkNowRepository;
import com.miroro.sparkdriver.thirdparty.QuantumMetricsWrapper;
import com.miroro.sparkdriver.util.RuntimeUtil;
import com.miroro.sparkdriver.workManager.alcohol.SubmitCustomerDetailsWorker_Factory;
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionInteractor;
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionWorker_Factory;
import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusUpdateInteractor;
import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusWorker_Factory;
import com.miroro.sparkdriver.workManager.chaining.stops.analytics.StopStatusAnalytics;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateInteractor;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateWorker_Factory;
import com.miroro.sparkdriver.workManager.chaining.tasks.returnassociatecapture.ReturnAssociateCaptureInteractor;
import com.miroro.sparkdriver.workManager.chaining.tasks.returnassociatecapture.ReturnAssociateCaptureWorker_Factory;
import com.miroro.sparkdriver.workManager.itemUpdate.ScannedItemsUpdateWorker_Factory;
import com.miroro.sparkdriver.wrapper.PXWrapper;
import com.miroro.sparkdriver.wrapper.ResourceWrapperImpl;
import com.miroro.swift.sortation.sharedprefs.SortationTripSharedPrefRepository;
import com.lanletra.anivia.AniviaConfig;
import com.lanletra.anivia.EventTracker;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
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
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.available.TripDetailsAvailableActivity;
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.completed.TripDetailsCompletedActivity;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistFragment;
import com.miroro.sparkdriver.chaining.dropoff.ui.ActivityCheckListFragment;
import com.miroro.sparkdriver.chaining.home.SparkNowAttentionBottomSheet;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupFragment;
import com.miroro.sparkdriver.chaining.shared.instructions.InstructionsFragment;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalFragment;
import com.miroro.sparkdriver.chaining.stoplist.ui.StopListFragment;
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingLocationReceiver;
import com.miroro.sparkdriver.common.AppUpgradeReceiver;
import com.miroro.sparkdriver.features.bugReport.addComment.AddCommentIssueActivity;
import com.miroro.sparkdriver.features.bugReport.cancelConfirmation.BugReportCancelConfirmationBottomSheet;
import com.miroro.sparkdriver.features.bugReport.successReport.IssueReportSuccessDialogFragment;
import com.miroro.sparkdriver.features.chat.ChatErrorScreenFragment;
import com.miroro.sparkdriver.features.chat.notification.dialog.InAppChatDialog;
import com.miroro.sparkdriver.features.cspd.pod.ProofOfDeliveryFragment;
import com.miroro.sparkdriver.features.cspd.tripComplete.TripCompleteFragment;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsActivity;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsActivity;
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningActivity;
import com.miroro.sparkdriver.features.engagedHours.EngagedHoursFragment;
import com.miroro.sparkdriver.features.help.CancelTripBottomSheet;
import com.miroro.sparkdriver.features.help.HelpDialogFragment;
import com.miroro.sparkdriver.features.idVerification.persona.PersonaActivity;
import com.miroro.sparkdriver.features.inapp.NotificationsFragment;
import com.miroro.sparkdriver.features.inapp.details.NotificationDetailsActivity;
import com.miroro.sparkdriver.features.login.enter_code.EnterCodeActivity;
import com.miroro.sparkdriver.features.login.login.LoginActivity;
import com.miroro.sparkdriver.features.login.login.MultiLoginAlertBottomSheet;
import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordActivity;
import com.miroro.sparkdriver.features.login.reset_password_using_code.ResetPasswordUsingCodeActivity;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountBottomSheet;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountCompleteActivity;
import com.miroro.sparkdriver.features.manageAccount.ManageAccountActivity;
import com.miroro.sparkdriver.features.myMetrics.MyMetricsFragment;
import com.miroro.sparkdriver.features.myZone.MyZoneActivity;
import com.miroro.sparkdriver.features.notification.PushNotificationReceiverService;
import com.miroro.sparkdriver.features.offers.OfferErrorBottomSheet;
import com.miroro.sparkdriver.features.offers.OffersFragment;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersFragment;
import com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordActivity;
import com.miroro.sparkdriver.features.onboarding.locationService.EnableLocationServiceActivity;
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupActivity;
import com.miroro.sparkdriver.features.onboarding.setup.availability.SetupAvailabilityFragment;
import com.miroro.sparkdriver.features.onboarding.setup.idVerification.IdVerificationOnboardingFragment;
import com.miroro.sparkdriver.features.onboarding.setup.location.SetupLocationFragment;
import com.miroro.sparkdriver.features.onboarding.termsConditions.DeclineLogoutBottomSheet;
import com.miroro.sparkdriver.features.onboarding.termsConditions.WarningBottomSheet;
import com.miroro.sparkdriver.features.settings.BatteryOptimizationFragment;
import com.miroro.sparkdriver.features.settings.DynamicBatchPreferenceFragment;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticFragment;
import com.miroro.sparkdriver.features.settings.SettingsListFragment;
import com.miroro.sparkdriver.features.training.CredentialsSignatureActivity;
import com.miroro.sparkdriver.features.training.CredentialsTermsActivity;
import com.miroro.sparkdriver.features.training.ManualEntryInfoActivity;
import com.miroro.sparkdriver.features.training.TrainingCertificationFragment;
import com.miroro.sparkdriver.features.training.manualentry.ManualEntryCertificationInfoActivity;
import com.miroro.sparkdriver.features.trips.CallCustomerBottomSheet;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskFragment;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask.RejectTaskBottomSheet;
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.ColdChainExpiryAlertBottomSheet;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistFragment;
import com.miroro.sparkdriver.features.trips.dropOff.PackageDropOffBottomSheet;
import com.miroro.sparkdriver.features.trips.dropOff.SelectOptionsBottomSheet;
import com.miroro.sparkdriver.features.trips.dropOff.customerPasscode.CustomerPasscodeInfoFragment;
import com.miroro.sparkdriver.features.trips.feedback.FeedbackFragment;
import com.miroro.sparkdriver.features.trips.feedback.addComment.AddCommentFeedbackActivity;
import com.miroro.sparkdriver.features.trips.frauddetection.DriverNotAtLocationBottomSheet;
import com.miroro.sparkdriver.features.trips.frauddetection.FraudWarningBottomSheet;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripActivity;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupFragment;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryIdTypeBottomSheet;
import com.miroro.sparkdriver.features.trips.order_reassigned.OrderReassignedBottomSheet;
import com.miroro.sparkdriver.features.trips.pickupSpot.PickupSpotFragment;
import com.miroro.sparkdriver.features.trips.proofofdelivery.ChooseTakePictureFragment;
import com.miroro.sparkdriver.features.trips.proofofdelivery.takepicture.ProofOfDeliveryTakePictureActivity;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonActivity;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.SelectReasonDialog;
import com.miroro.sparkdriver.features.trips.reschedule.RescheduleBottomSheet;
import com.miroro.sparkdriver.features.trips.returnItems.associate.CaptureAssociateInfoActivity;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsFragment;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupOrderDetailsChecklistFragment;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListFragment;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ConfirmLocationActivity;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture.UnattendedTakePictureActivity;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsHomeActivity;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnFragment;
import com.miroro.sparkdriver.tracking.BaseTrackingService;
import com.miroro.sparkdriver.tracking.TrackingLocationReceiver;
import com.miroro.sparkdriver.ui.AppLifecycleTracker;
import com.miroro.sparkdriver.ui.EnableLocationBottomSheet;
import com.miroro.sparkdriver.ui.EnableTripLocationBottomSheet;
import com.miroro.swift.sortation.profile.ChooserBottomSheet;
import com.miroro.swift.sortation.trips.ContactCustomerBottomSheet;
import com.miroro.swift.sortation.trips.help.HelpFragment;
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerFragment;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopFragment;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverFragment;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewFragment;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressFragment;
import com.miroro.sparkdriver.chaining.dropoff.ActivityChecklistInteractor;
import com.miroro.sparkdriver.chaining.dropoff.ActivityChecklistPresenter;
import com.miroro.sparkdriver.chaining.dropoff.ActivityChecklistPresenter_Factory;
import com.miroro.sparkdriver.chaining.dropoff.ActivityFulfillmentCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.AddressConfirmationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.AgeConfirmationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.ReturnOrderCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.mapper.CustomerPasscodeValidationListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.wrapper.ActivityChecklistAnalyticsManager;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetFragment;
import com.miroro.sparkdriver.chaining.myzone.HomeZoneFragment;
import com.miroro.sparkdriver.chaining.pickup.WalkingDirectionsBottomSheet;
import com.miroro.sparkdriver.chaining.pickup.mappers.AccessPointPickupMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.GuidedDeliveryInstructionMapper;
import com.miroro.sparkdriver.chaining.shared.feedback.ChainingFeedbackMapper;
import com.miroro.sparkdriver.common.SparkSchedulers;
import com.miroro.sparkdriver.features.GeofenceAlertBottomSheet;
import com.miroro.sparkdriver.features.GeofenceUIModelMapper;
import com.miroro.sparkdriver.features.appRating.AppRatingBottomSheet;
import com.miroro.sparkdriver.features.appRating.AppRatingPresenter;
import com.miroro.sparkdriver.features.appRating.AppRatingPresenter_Factory;
import com.miroro.sparkdriver.features.boosterOffers.errorView.BoosterOfferErrorBottomSheet;
import com.miroro.sparkdriver.features.boosterOffers.slotsView.BoosterOfferSlotsBottomSheet;
import com.miroro.sparkdriver.features.bugReport.addComment.AddCommentPresenter;
import com.miroro.sparkdriver.features.bugReport.addComment.AddCommentPresenter_Factory;
import com.miroro.sparkdriver.features.chat.hub.ChatHubActivity;
import com.miroro.sparkdriver.features.earning.dailyEarning.AdditionalEarningsPresenter;
import com.miroro.sparkdriver.features.earning.dailyEarning.AdditionalEarningsPresenter_Factory;
import com.miroro.sparkdriver.features.earning.referral.ReferAndEarnActivity;
import com.miroro.sparkdriver.features.earning.referral.ReferralCodeEntryActivity;
import com.miroro.sparkdriver.features.earning.referral.ReferralFragment;
import com.miroro.sparkdriver.features.earning.referral.ReferralStatusFragment;
import com.miroro.sparkdriver.features.help.CancelTripPauseOfferBottomSheet;
import com.miroro.sparkdriver.features.help.DriverInactiveBottomSheet;
import com.miroro.sparkdriver.features.help.OrderNotReadyWaitTimeBottomSheet;
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryDataManager;
import com.miroro.sparkdriver.features.idVerification.common.IdFlowProvider;
import com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationDisclaimerBottomSheet;
import com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationReviewCancelBottomSheet;
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsActivity;
import com.miroro.sparkdriver.features.incentives.incentiveHistory.IncentiveHistoryActivity;
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListActivity;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountActivity;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountConfirmationBottomSheet;
import com.miroro.sparkdriver.features.myZone.LocationLegendBottomSheet;
import com.miroro.sparkdriver.features.offers.NewClientOfferAcceptanceAlertBottomSheet;
import com.miroro.sparkdriver.features.offers.ShopperOfferAcceptanceAlertBottomSheet;
import com.miroro.sparkdriver.features.offers.available.EasyReturnOfferAcceptanceAlertBottomSheet;
import com.miroro.sparkdriver.features.offers.available.ShopperBatchingLoadingNotesBottomSheet;
import com.miroro.sparkdriver.features.offers.available.ShopperBatchingOfferAcceptanceAlertBottomSheet;
import com.miroro.sparkdriver.features.onboarding.OnBoardingActivity;
import com.miroro.sparkdriver.features.onboarding.termsConditions.UserAcknowledgementBottomSheet;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberBottomSheet;
import com.miroro.sparkdriver.features.security.UnsafeDeviceWarningBottomSheet;
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.analytics.AlcoholConfirmationViewModelAnalytics;
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.wrapper.AgeConfirmationResourceWrapper;
import com.miroro.sparkdriver.features.trips.orderCanceled.OrderCanceledDialogFragment;
import com.miroro.sparkdriver.features.trips.postPickupCancellation.TripCanceledPostPickupBottomSheet;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsFragment;
import com.miroro.sparkdriver.features.trips.scanDropOff.insertManually.InsertCodeManuallyAtDropOffActivity;
import com.miroro.sparkdriver.features.trips.scanLoad.insertManually.InsertCodeManuallyAtLoadActivity;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ScanInstructionBottomSheet;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ScanPickupDeleteToteActivity;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsFragment;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderFragment;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheet;
import com.miroro.sparkdriver.features.vehicleInfo.addVehicle.AddVehiclePresenter;
import com.miroro.sparkdriver.features.vehicleInfo.addVehicle.AddVehiclePresenter_Factory;
import com.miroro.sparkdriver.modules.AppModuleRouter;
import com.miroro.sparkdriver.room.chaining.activity.ActivityDBMapperImpl;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.uikit.radiolistbottomsheet.RadioListBottomSheet;
import com.miroro.sparkdriver.util.wrapper.AlertManager;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import com.miroro.sparkdriver.wrapper.ActivityCompatWrapper;
import com.miroro.sparkdriver.wrapper.UriWrapper;
import com.miroro.sparkdriver.analytics.AvailabilityAnalyticsManager;
import com.miroro.sparkdriver.analytics.BoosterOffersAnalyticsManager;
import com.miroro.sparkdriver.analytics.BugReportAnalyticsManager;
import com.miroro.sparkdriver.analytics.BusyHoursAnalyticsManager;
import com.miroro.sparkdriver.analytics.CameraAnalyticsManager;
import com.miroro.sparkdriver.analytics.CaptureAssociateReturnAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.CancelChainedTripAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ChainTripLiteAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.mapper.ChainingDropoffMapper;
import com.miroro.sparkdriver.chaining.home.mapper.ButtonListItemMapper;
import com.miroro.sparkdriver.chaining.home.mapper.ChainOfferMapper;
import com.miroro.sparkdriver.chaining.offer.AvailableOfferCardMapper;
import com.miroro.sparkdriver.chaining.offer.wrapper.AvailableOfferCardResourceWrapper;
import com.miroro.sparkdriver.chaining.repository.offer.ChainOfferRepository;
import com.miroro.sparkdriver.chaining.repository.tote.ChainToteRepository;
import com.miroro.sparkdriver.data.availablity.AvailabilityRepository;
import com.miroro.sparkdriver.extensions.BitmapToBase64Converter;
import com.miroro.sparkdriver.features.availability.AvailabilityInteractor;
import com.miroro.sparkdriver.features.availability.AvailabilityPresenter;
import com.miroro.sparkdriver.features.availability.AvailabilityPresenter_Factory;
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursInteractor;
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursRepository;
import com.miroro.sparkdriver.features.availability.custom_time.AvailabilityCustomTimePresenter;
import com.miroro.sparkdriver.features.availability.custom_time.AvailabilityCustomTimePresenter_Factory;
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdateInteractor;
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdatePresenter;
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdatePresenter_Factory;
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdateInteractor;
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdatePresenter;
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdatePresenter_Factory;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOffersRepository;
import com.miroro.sparkdriver.features.boosterOffers.slotsView.BoosterOfferSlotsPresenter;
import com.miroro.sparkdriver.features.boosterOffers.slotsView.BoosterOfferSlotsPresenter_Factory;
import com.miroro.sparkdriver.features.bugReport.BugReportInteractor;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter_Factory;
import com.miroro.sparkdriver.features.help.CancelTripInteractor;
import com.miroro.sparkdriver.features.help.CancelTripPauseOfferBottomSheetPresenter;
import com.miroro.sparkdriver.features.help.CancelTripPauseOfferBottomSheetPresenter_Factory;
import com.miroro.sparkdriver.features.help.CancelTripPresenter;
import com.miroro.sparkdriver.features.help.CancelTripPresenter_Factory;
import com.miroro.sparkdriver.features.help.analytics.CancelTripInteractorAnalytics;
import com.miroro.sparkdriver.features.help.wrapper.CancelTripResourceWrapper;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersInteractor;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersPresenter;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersPresenter_Factory;
import com.miroro.sparkdriver.features.offers.available.ChainAvailableOffersInteractor;
import com.miroro.sparkdriver.features.offers.available.analytics.AvailableOffersAnalytics;
import com.miroro.sparkdriver.features.trips.CallCustomerPresenter;
import com.miroro.sparkdriver.features.trips.CallCustomerPresenter_Factory;
import com.miroro.sparkdriver.features.trips.CallCustomerRepository;
import com.miroro.sparkdriver.features.trips.baseScan.BaseScanItemsInteractor;
import com.miroro.sparkdriver.features.trips.returnItems.associate.CaptureAssociateInfoPresenter;
import com.miroro.sparkdriver.features.trips.returnItems.associate.CaptureAssociateInfoPresenter_Factory;
import com.miroro.sparkdriver.features.trips.returnItems.associate.CaptureAssociateInteractor;
import com.miroro.sparkdriver.features.trips.returnItems.associate.wrapper.CaptureAssociateInfoResourceWrapper;
import com.miroro.sparkdriver.features.trips.survey.CRSurveyInteractor;
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDBEntityMapperImpl;
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDBEntityMapperImpl;
import com.miroro.sparkdriver.security.analytics.AppSecurityAnalytics;
import com.miroro.sparkdriver.sharedprefs.AppStatusInteractor;
import com.miroro.sparkdriver.util.BarcodeGeneratorUtil;
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackWorkScheduler;
import androidx.work.Configuration;
import com.miroro.sparkdriver.analytics.CompanyAlertAnalyticsManager;
import com.miroro.sparkdriver.analytics.CreatePasswordAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ChainingPickStatusAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ChainingPickupAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ChainingStopAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.ContactCustomerCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.wrapper.ChainingDropoffResourceWrapper;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupInteractor;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter_Factory;
import com.miroro.sparkdriver.chaining.pickup.mappers.ChainingPickupTagsMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.ConfirmOrderCheckListItemMapper;
import com.miroro.sparkdriver.chaining.router.ChainingTripFlowRouter;
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingServiceManager;
import com.miroro.sparkdriver.common.chat.analytics.ChatAnalytics;
import com.miroro.sparkdriver.data.coldchain.ColdChainRepository;
import com.miroro.sparkdriver.db.ColdChainCancellationDataSource;
import com.miroro.sparkdriver.db.ColdChainCancellationDataSource_Factory;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.chat.ChatSDK;
import com.miroro.sparkdriver.features.chat.hub.ChatHubInteractor;
import com.miroro.sparkdriver.features.chat.hub.ChatHubPresenter;
import com.miroro.sparkdriver.features.chat.hub.ChatHubPresenter_Factory;
import com.miroro.sparkdriver.features.chat.hub.mapper.ChatHubMapper;
import com.miroro.sparkdriver.features.chat.hub.wrapper.ChatHubResourceWrapper;
import com.miroro.sparkdriver.features.chat.wrapper.ChatResourceWrapper;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.coldchain.analytics.ColdChainAnalyticsManager;
import com.miroro.sparkdriver.features.earning.referral.CopyAndShareManager;
import com.miroro.sparkdriver.features.help.ContextAwareHelpWebViewPresenter;
import com.miroro.sparkdriver.features.help.ContextAwareHelpWebViewPresenter_Factory;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripInteractor;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsPresenter;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsPresenter_Factory;
import com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordInteractor;
import com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordPresenter;
import com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordPresenter_Factory;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubJsBridge;
import com.miroro.sparkdriver.features.training.CredentialsSignaturePresenter;
import com.miroro.sparkdriver.features.training.CredentialsSignaturePresenter_Factory;
import com.miroro.sparkdriver.features.training.CredentialsTermsPresenter;
import com.miroro.sparkdriver.features.training.CredentialsTermsPresenter_Factory;
import com.miroro.sparkdriver.features.trips.completeTrip.CompleteTripInteractor;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalInteractor;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter_Factory;
import com.miroro.sparkdriver.features.trips.dropOff.customerPasscode.CustomerPasscodePresenter;
import com.miroro.sparkdriver.features.trips.dropOff.customerPasscode.CustomerPasscodePresenter_Factory;
import com.miroro.sparkdriver.features.trips.proofofdelivery.ChooseTakePictureInteractor;
import com.miroro.sparkdriver.features.trips.proofofdelivery.ChooseTakePicturePresenter;
import com.miroro.sparkdriver.features.trips.proofofdelivery.ChooseTakePicturePresenter_Factory;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ConfirmLocationInteractor;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ConfirmLocationPresenter;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ConfirmLocationPresenter_Factory;
import com.miroro.sparkdriver.features.version.ConfigVersionInteractor;
import com.miroro.sparkdriver.features.version.ConfigVersionUseCase;
import com.miroro.sparkdriver.modules.CsdpRouter;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter_Factory;
import com.miroro.sparkdriver.ui.offerlocation.CheckOfferLocationPresenter;
import com.miroro.sparkdriver.ui.offerlocation.CheckOfferLocationPresenter_Factory;
import com.miroro.sparkdriver.util.SubjectProvider;
import com.miroro.sparkdriver.util.URLUtilWrapper;
import com.miroro.sparkdriver.util.ValidationUtils;
import com.miroro.sparkdriver.workManager.WorkManagerModule_Companion_ProvideConfigurationFactory;
import com.miroro.swift.sortation.profile.ChooserInteractor;
import com.miroro.swift.sortation.profile.ChooserPresenter;
import com.miroro.swift.sortation.profile.ChooserPresenter_Factory;
import com.miroro.swift.sortation.trips.ContactCustomerPresenter;
import com.miroro.swift.sortation.trips.ContactCustomerPresenter_Factory;
import com.miroro.sparkdriver.analytics.DriverPinAnalyticsManager;
import com.miroro.sparkdriver.analytics.DriverSupportChatAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.DeliveryInstructionsCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.DigitalDeliveryCheckListMapper;
import com.miroro.sparkdriver.chaining.dropoff.ui.wrapper.DeliveryCheckListWrapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.DriverPINCheckListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.wrapper.DriverPINChecklistResourceWrapper;
import com.miroro.sparkdriver.features.disclaimer.DisclaimerMapper;
import com.miroro.sparkdriver.features.disclaimer.wrapper.DisclaimerResourceWrapper;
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
import com.miroro.sparkdriver.features.onboarding.termsConditions.DeclineLogoutPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.DeclineLogoutPresenter_Factory;
import com.miroro.sparkdriver.features.resourcesHub.deeplink.DeepLinkWebViewPresenter;
import com.miroro.sparkdriver.features.resourcesHub.deeplink.DeepLinkWebViewPresenter_Factory;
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
import com.miroro.sparkdriver.sharedprefs.DeliveryChecklistRepository;
import com.miroro.sparkdriver.tracking.DeviceLocationRepository;
import com.miroro.swift.sortation.trips.doorScan.DockDoorScanPresenter;
import com.miroro.swift.sortation.trips.doorScan.DockDoorScanPresenter_Factory;
import com.miroro.sparkdriver.analytics.EarningsAnalyticsManager;
import com.miroro.sparkdriver.analytics.FeatureFlagAnalytics;
import com.miroro.sparkdriver.analytics.HealthInsuranceAnalyticsManager;
import com.miroro.sparkdriver.analytics.HelpAnalyticsManager;
import com.miroro.sparkdriver.analytics.HomeActivityAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.FraudDetectionAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.DropOffLocationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter_Factory;
import com.miroro.sparkdriver.chaining.home.mapper.ShimmerLoadingListItemMapper;
import com.miroro.sparkdriver.chaining.home.wrapper.HomeBottomSheetResourceWrapper;
import com.miroro.sparkdriver.chaining.repository.frauddetection.FraudDetectionRemoteDataSource;
import com.miroro.sparkdriver.chaining.tripdetails.ui.GoogleMapManager;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagManager;
import com.miroro.sparkdriver.data.dynamicBatching.DynamicBatchPreferenceRepository;
import com.miroro.sparkdriver.data.feedback.FeedbackRepository;
import com.miroro.sparkdriver.data.healthcare.HealthInsuranceRepository;
import com.miroro.sparkdriver.features.GeofenceAlertBottomSheetPresenter;
import com.miroro.sparkdriver.features.GeofenceAlertBottomSheetPresenter_Factory;
import com.miroro.sparkdriver.features.GeofenceDetectionInteractor;
import com.miroro.sparkdriver.features.earning.EarningsInteractor;
import com.miroro.sparkdriver.features.earning.EarningsPresenter;
import com.miroro.sparkdriver.features.earning.EarningsPresenter_Factory;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsInteractor;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsPresenter;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsPresenter_Factory;
import com.miroro.sparkdriver.features.engagedHours.EngagedHoursInteractor;
import com.miroro.sparkdriver.features.engagedHours.EngagedHoursPresenter;
import com.miroro.sparkdriver.features.engagedHours.EngagedHoursPresenter_Factory;
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyPresenter;
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyPresenter_Factory;
import com.miroro.sparkdriver.features.healthcare.HealthInsuranceInteractor;
import com.miroro.sparkdriver.features.help.HelpRepository;
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatRepository;
import com.miroro.sparkdriver.features.help.wrapper.HelpResourceWrapper;
import com.miroro.sparkdriver.features.home.EstimatedArrivalInteractor;
import com.miroro.sparkdriver.features.home.HomeInteractor;
import com.miroro.sparkdriver.features.login.enter_code.EnterCodePresenter;
import com.miroro.sparkdriver.features.login.enter_code.EnterCodePresenter_Factory;
import com.miroro.sparkdriver.features.offers.available.EasyReturnOfferAcceptanceAlertPresenter;
import com.miroro.sparkdriver.features.offers.available.EasyReturnOfferAcceptanceAlertPresenter_Factory;
import com.miroro.sparkdriver.features.offers.dynamicBatching.DynamicBatchPreferenceInteractor;
import com.miroro.sparkdriver.features.onboarding.locationService.EnableLocationServiceInteractor;
import com.miroro.sparkdriver.features.onboarding.locationService.EnableLocationServicePresenter;
import com.miroro.sparkdriver.features.onboarding.locationService.EnableLocationServicePresenter_Factory;
import com.miroro.sparkdriver.features.settings.DynamicBatchPreferencePresenter;
import com.miroro.sparkdriver.features.settings.DynamicBatchPreferencePresenter_Factory;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.FreelancerDeliveryDetailsSummaryPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.FreelancerDeliveryDetailsSummaryPresenter_Factory;
import com.miroro.sparkdriver.features.trips.endTrip.EndTripInteractor;
import com.miroro.sparkdriver.features.trips.endTrip.EndTripPresenter;
import com.miroro.sparkdriver.features.trips.endTrip.EndTripPresenter_Factory;
import com.miroro.sparkdriver.features.trips.feedback.FeedbackPresenter;
import com.miroro.sparkdriver.features.trips.feedback.FeedbackPresenter_Factory;
import com.miroro.sparkdriver.features.trips.feedback.FeedbackWorkSchedulerInteractor;
import com.miroro.sparkdriver.features.trips.feedback.wrapper.FeedbackResourceWrapper;
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionManager;
import com.miroro.sparkdriver.features.trips.frauddetection.FraudWarningPresenter;
import com.miroro.sparkdriver.features.trips.frauddetection.FraudWarningPresenter_Factory;
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListPresenter_Factory;
import com.miroro.sparkdriver.ui.EnableLocationBottomSheetPresenter;
import com.miroro.sparkdriver.ui.EnableLocationBottomSheetPresenter_Factory;
import com.miroro.sparkdriver.util.EncryptedDatabaseWrapper;
import com.miroro.sparkdriver.util.EncryptedDatabaseWrapper_Factory;
import com.miroro.swift.sortation.trips.help.HelpInteractor;
import com.miroro.swift.sortation.trips.help.HelpPresenter;
import com.miroro.swift.sortation.trips.help.HelpPresenter_Factory;
import com.miroro.sparkdriver.analytics.HomeSetupAnalyticsManager;
import com.miroro.sparkdriver.analytics.IncentiveAnalyticsManager;
import com.miroro.sparkdriver.chaining.home.HomeWithHeatMapPresenter;
import com.miroro.sparkdriver.chaining.home.HomeWithHeatMapPresenter_Factory;
import com.miroro.sparkdriver.chaining.home.mapper.HomeSharedCardMapper;
import com.miroro.sparkdriver.chaining.myzone.HomeZonePresenter;
import com.miroro.sparkdriver.chaining.myzone.HomeZonePresenter_Factory;
import com.miroro.sparkdriver.data.idScanStatus.local.IdScanStatusRepository;
import com.miroro.sparkdriver.data.idtype.IDTypeRepository;
import com.miroro.sparkdriver.features.chat.notification.dialog.InAppChatDialogPresenter;
import com.miroro.sparkdriver.features.chat.notification.dialog.InAppChatDialogPresenter_Factory;
import com.miroro.sparkdriver.features.home.HomePresenter;
import com.miroro.sparkdriver.features.home.HomePresenterAnalyticsManager;
import com.miroro.sparkdriver.features.home.HomePresenter_Factory;
import com.miroro.sparkdriver.features.home.HomeTripsInteractor;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter_Factory;
import com.miroro.sparkdriver.features.home.wrapper.HomeTripsResourceWrapper;
import com.miroro.sparkdriver.features.incentives.IncentiveRepository;
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsInteractor;
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsPresenter;
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsPresenter_Factory;
import com.miroro.sparkdriver.features.incentives.incentiveHistory.IncentiveHistoryInteractor;
import com.miroro.sparkdriver.features.incentives.incentiveHistory.IncentiveHistoryPresenter;
import com.miroro.sparkdriver.features.incentives.incentiveHistory.IncentiveHistoryPresenter_Factory;
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListInteractor;
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListPresenter;
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListPresenter_Factory;
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupInteractor;
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupPresenter;
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupPresenter_Factory;
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupRepository;
import com.miroro.sparkdriver.features.onboarding.setup.idVerification.IdVerificationOnboardingPresenter;
import com.miroro.sparkdriver.features.onboarding.setup.idVerification.IdVerificationOnboardingPresenter_Factory;
import com.miroro.sparkdriver.util.ImageStoringMediator;
import com.miroro.sparkdriver.FlipperModule_ProvideNetworkFlipperInterceptorFactory;
import com.miroro.sparkdriver.FlipperModule_ProvidesNetworkFlipperPluginFactory;
import com.miroro.sparkdriver.analytics.AnalyticsCommon_Factory;
import com.miroro.sparkdriver.analytics.Analytics_Factory;
import com.miroro.sparkdriver.analytics.CredentialsAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.EncoderAnalytics_Factory;
import com.miroro.sparkdriver.analytics.LoginAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.LogoutAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.NetworkAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.EvreRenAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.TokenAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.TripAnalytics_Factory;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider_Factory;
import com.miroro.sparkdriver.common.featureflag.wrapper.AppConfigResourceWrapper_Factory;
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager_Factory;
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData_Factory;
import com.miroro.sparkdriver.data.authentication.remote.RemoteAuthenticationData_Factory;
import com.miroro.sparkdriver.db.CustomerDataSource_Factory;
import com.miroro.sparkdriver.db.OrderItemDataSource_Factory;
import com.miroro.sparkdriver.db.SQLiteDatabaseWrapper;
import com.miroro.sparkdriver.db.SQLiteDatabaseWrapper_Factory;
import com.miroro.sparkdriver.db.SubstituteDataSource_Factory;
import com.miroro.sparkdriver.db.TaskDataSource_Factory;
import com.miroro.sparkdriver.db.TaskStatusDataSource_Factory;
import com.miroro.sparkdriver.db.ToteSqlDataSource_Factory;
import com.miroro.sparkdriver.di.wrapper.EncoderBag_Factory;
import com.miroro.sparkdriver.rest.DomainInterceptor_Factory;
import com.miroro.sparkdriver.rest.EvreRenInterceptor_Factory;
import com.miroro.sparkdriver.rest.authenticator.TokenAuthenticator_Factory;
import com.miroro.sparkdriver.rest.exceptions.NetworkErrorHandlerInterceptor_Factory;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersFeatureFlagManager_Factory;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersRepositories_Factory;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersResourceWrapper_Factory;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersUtilDependencies_Factory;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersWrappers_Factory;
import com.miroro.sparkdriver.room.RoomModule_ProvideSparkDatabaseFactory;
import com.miroro.sparkdriver.room.RoomModule_ProvideUPCDaoFactory;
import com.miroro.sparkdriver.room.chaining.db.ChainingTypeConverters_Factory;
import com.miroro.sparkdriver.room.triplite.TripLiteConverters_Factory;
import com.miroro.sparkdriver.room.upc.ProductEntityMapper;
import com.miroro.sparkdriver.room.upc.ProductEntityMapperImpl_Factory;
import com.miroro.sparkdriver.room.upc.ProductsDataSourceImpl_Factory;
import com.miroro.sparkdriver.security.PXManager_Factory;
import com.miroro.sparkdriver.sharedprefs.AppSettingsRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.AppStatusRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.ConfigVersionRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.DeviceRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.DriverRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.TaskRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.TripRepository_Factory;
import com.miroro.sparkdriver.thirdparty.QuantumMetricsWrapper_Factory;
import com.miroro.sparkdriver.util.CrashReportWrapper_Factory;
import com.miroro.sparkdriver.util.DeviceUtilImpl_Factory;
import com.miroro.sparkdriver.util.FileUtils_Factory;
import com.miroro.sparkdriver.util.HardwareUtil_Factory;
import com.miroro.sparkdriver.util.LocationUtilsImpl_Factory;
import com.miroro.sparkdriver.util.NetworkUtils_Factory;
import com.miroro.sparkdriver.util.RuntimeUtil_Factory;
import com.miroro.sparkdriver.util.log.LogMessagesUtilV2_Factory;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper_Factory;
import com.miroro.sparkdriver.util.wrapper.ReaderWrapper;
import com.miroro.sparkdriver.util.wrapper.ReaderWrapper_Factory;
import com.miroro.sparkdriver.util.wrapper.RuntimeWrapper;
import com.miroro.sparkdriver.util.wrapper.RuntimeWrapper_Factory;
import com.miroro.sparkdriver.wrapper.BuildWrapperImpl_Factory;
import com.miroro.sparkdriver.wrapper.DateTimeWrapper;
import com.miroro.sparkdriver.wrapper.DateTimeWrapper_Factory;
import com.miroro.sparkdriver.wrapper.PXWrapper_Factory;
import com.miroro.sparkdriver.wrapper.ResourceWrapperImpl_Factory;
import com.miroro.sparkdriver.wrapper.TimberWrapper;
import com.miroro.sparkdriver.wrapper.TimberWrapper_Factory;
import com.miroro.sparkdriver.wrapper.TimeZoneWrapper;
import com.miroro.sparkdriver.wrapper.TimeZoneWrapper_Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import com.miroro.sparkdriver.FlipperInitializer_Factory;
import com.miroro.sparkdriver.analytics.AppRatingAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.DriverAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.JobAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.NotificationAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.NotificationsCenterAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.TrainingCertificationAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.chaining.ChainTripAnalytics_Factory;
import com.miroro.sparkdriver.chaining.repository.trip.remote.RemoteChainTripData_Factory;
import com.miroro.sparkdriver.common.SparkSchedulers_Factory;
import com.miroro.sparkdriver.data.cache.CacheRepository_Factory;
import com.miroro.sparkdriver.data.tote.containers.UpdateContainerLocalDataSource_Factory;
import com.miroro.sparkdriver.data.tote.containers.UpdateContainerRepository_Factory;
import com.miroro.sparkdriver.data.training.TrainingCertificationRepository_Factory;
import com.miroro.sparkdriver.db.ReturnsReasonDataSource_Factory;
import com.miroro.sparkdriver.features.driver.DriverInteractor_Factory;
import com.miroro.sparkdriver.features.feedback.CRFeedbackInteractor_Factory;
import com.miroro.sparkdriver.features.feedback.analytics.CRFeedbackAnalytics_Factory;
import com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository_Factory;
import com.miroro.sparkdriver.features.notification.AppNotificationManager_Factory;
import com.miroro.sparkdriver.features.notification.NotificationSoundManager_Factory;
import com.miroro.sparkdriver.rest.RefreshTokenValidatorInterceptor_Factory;
import com.miroro.sparkdriver.rest.authenticator.FailsafeAuthenticator_Factory;
import com.miroro.sparkdriver.room.RoomModule_ProvideChainTripDaoFactory;
import com.miroro.sparkdriver.room.RoomModule_ProvideChainTripLiteDaoFactory;
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDBEntityMapper;
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDBEntityMapperImpl_Factory;
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDataSourceImpl_Factory;
import com.miroro.sparkdriver.sharedprefs.LocalNotificationRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.SparkNowRepository_Factory;
import com.miroro.sparkdriver.util.BitmapUtils_Factory;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.workManager.WorkManagerModule_Companion_ProvideWorkManagerFactory;
import com.miroro.sparkdriver.workManager.appRating.AppRatingUserInteractionInteractor_Factory;
import com.miroro.sparkdriver.workManager.appRating.AppRatingWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusInteractor_Factory;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusLocalDataSource_Factory;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusRepository_Factory;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.deliverystatus.analytics.DeliveryStatusAnalytics_Factory;
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackRepository_Factory;
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.feedback.FeedbackInteractor_Factory;
import com.miroro.sparkdriver.workManager.feedback.FeedbackWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.feedback.SurveyLocalDataSource_Factory;
import com.miroro.sparkdriver.workManager.feedback.analytics.FeedbackAnalytics_Factory;
import com.miroro.sparkdriver.workManager.taskstatus.TaskStatusInteractor_Factory;
import com.miroro.sparkdriver.workManager.taskstatus.TaskStatusWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.taskstatus.analytics.TaskStatusAnalytics_Factory;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteInteractor_Factory;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteLocalDataSource_Factory;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteRepository_Factory;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.tripcomplete.analytics.TripCompleteAnalytics_Factory;
import com.miroro.sparkdriver.workManager.tripstatus.TripStatusInteractor_Factory;
import com.miroro.sparkdriver.workManager.tripstatus.TripStatusWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.tripstatus.analytics.TripStatusAnalytics_Factory;
import com.miroro.sparkdriver.workManager.updatecontainer.UpdateContainerInteractor_Factory;
import com.miroro.sparkdriver.workManager.updatecontainer.UpdateContainerWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.updatecontainer.analytics.UpdateContainerAnalytics_Factory;
import com.miroro.sparkdriver.wrapper.AppNotificationWrapper_Factory;
import com.miroro.sparkdriver.analytics.ActivityStatusAnalytics_Factory;
import com.miroro.sparkdriver.analytics.DeviceTokenAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.RejectionStatusAnalytics_Factory;
import com.miroro.sparkdriver.analytics.TripAmendAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.TripAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.TripLiteAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.chaining.ChainTripDetailsAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.chaining.PodAnalyticsManager_Factory;
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository_Factory;
import com.miroro.sparkdriver.chaining.repository.activity.local.LocalActivityData_Factory;
import com.miroro.sparkdriver.chaining.repository.activity.remote.RemoteActivityData_Factory;
import com.miroro.sparkdriver.chaining.repository.itemscan.ScannedItemStatusUpdateInteractor_Factory;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository_Factory;
import com.miroro.sparkdriver.chaining.repository.stop.local.LocalStopData_Factory;
import com.miroro.sparkdriver.chaining.repository.stop.remote.RemoteStopData_Factory;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripLiteRepository_Factory;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository_Factory;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor_Factory;
import com.miroro.sparkdriver.chaining.repository.trip.local.CurrentTripStateDataSource_Factory;
import com.miroro.sparkdriver.chaining.repository.trip.local.LocalChainTripData_Factory;
import com.miroro.sparkdriver.chaining.repository.trip.local.LocalChainTripLiteDataSource_Factory;
import com.miroro.sparkdriver.chaining.repository.trip.mapper.OrderLabelMapper_Factory;
import com.miroro.sparkdriver.chaining.repository.trip.remote.RemoteChainTripLiteDataSource_Factory;
import com.miroro.sparkdriver.chaining.repository.trip.wrapper.OrderLabelResourceWrapper_Factory;
import com.miroro.sparkdriver.data.feedback.remote.RemoteFeedback_Factory;
import com.miroro.sparkdriver.data.notification.LocalNotificationData_Factory;
import com.miroro.sparkdriver.data.notification.NotificationRepository_Factory;
import com.miroro.sparkdriver.data.notification.remote.RemoteNotificationData_Factory;
import com.miroro.sparkdriver.data.trip.local.LocalTripData_Factory;
import com.miroro.sparkdriver.data.trip.local.LocalTripLiteData_Factory;
import com.miroro.sparkdriver.data.trip.remote.RemoteTripData_Factory;
import com.miroro.sparkdriver.db.OfferPriceDataSource_Factory;
import com.miroro.sparkdriver.db.TripDataSource_Factory;
import com.miroro.sparkdriver.features.appRating.AppRatingInteractor_Factory;
import com.miroro.sparkdriver.features.appRating.AppRatingRepository_Factory;
import com.miroro.sparkdriver.features.chat.ChatNotificationInteractor_Factory;
import com.miroro.sparkdriver.features.notification.DiagnosticNotificationHandler_Factory;
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor_Factory;
import com.miroro.sparkdriver.features.notification.ReceiveNotificationWorker_Factory_Impl;
import com.miroro.sparkdriver.features.notification.SubmitNotificationTokenWorker_Factory_Impl;
import com.miroro.sparkdriver.features.notification.idVerification.IdVerificationNotificationHandler_Factory;
import com.miroro.sparkdriver.features.notification.idVerification.wrapper.IdVerificationResourceWrapper_Factory;
import com.miroro.sparkdriver.features.notification.offer.OfferNotificationHandler_Factory;
import com.miroro.sparkdriver.features.notification.partners.PartnersNotificationHandler_Factory;
import com.miroro.sparkdriver.features.notification.training.TrainingNotificationInteractor_Factory;
import com.miroro.sparkdriver.features.notification.trip.TripNotificationHandler_Factory;
import com.miroro.sparkdriver.features.notification.web.WebNotificationHandler_Factory;
import com.miroro.sparkdriver.features.settings.analytics.NotificationDiagnosticAnalytics_Factory;
import com.miroro.sparkdriver.features.training.TrainingCertificationInteractor_Factory;
import com.miroro.sparkdriver.features.trips.orderToPickup.PickStatusInteractor_Factory;
import com.miroro.sparkdriver.modules.ShopperNotificationWorker_Factory_Impl;
import com.miroro.sparkdriver.modules.ShopperRouter_Factory;
import com.miroro.sparkdriver.room.RoomModule_ProvideActivityDaoFactory;
import com.miroro.sparkdriver.room.RoomModule_ProvideItemScanDaoFactory;
import com.miroro.sparkdriver.room.RoomModule_ProvideParkingBayDaoFactory;
import com.miroro.sparkdriver.room.RoomModule_ProvidePlannedDistanceDaoFactory;
import com.miroro.sparkdriver.room.RoomModule_ProvideShoppingTaskDaoFactory;
import com.miroro.sparkdriver.room.RoomModule_ProvideStopDaoFactory;
import com.miroro.sparkdriver.room.RoomModule_ProvideTaskDetailsDaoFactory;
import com.miroro.sparkdriver.room.RoomModule_ProvideTripLiteDaoFactory;
import com.miroro.sparkdriver.room.ShoppingTaskDB_Factory;
import com.miroro.sparkdriver.room.ShoppingTaskMapper;
import com.miroro.sparkdriver.room.ShoppingTaskMapper_Factory;
import com.miroro.sparkdriver.room.chaining.activity.ActivityDBMapper;
import com.miroro.sparkdriver.room.chaining.activity.ActivityDBMapperImpl_Factory;
import com.miroro.sparkdriver.room.chaining.activity.ActivityDataSourceImpl_Factory;
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDBEntityMapper;
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDBEntityMapperImpl_Factory;
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDataSourceImpl_Factory;
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanDBMapper;
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanDBMapperImpl_Factory;
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanSqlDataSourceImpl_Factory;
import com.miroro.sparkdriver.room.chaining.stop.StopDBMapper;
import com.miroro.sparkdriver.room.chaining.stop.StopDBMapperImpl_Factory;
import com.miroro.sparkdriver.room.chaining.stop.StopDataSourceImpl_Factory;
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsDBMapper;
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsDBMapperImpl_Factory;
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsSqlDataSourceImpl_Factory;
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayMapper;
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayMapper_Factory;
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayNumberDB_Factory;
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDB_Factory;
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceMapper;
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceMapper_Factory;
import com.miroro.sparkdriver.room.triplite.TripLiteDB_Factory;
import com.miroro.sparkdriver.room.triplite.TripLiteMapper;
import com.miroro.sparkdriver.room.triplite.TripLiteMapper_Factory;
import com.miroro.sparkdriver.sharedprefs.SettingsRepository_Factory;
import com.miroro.sparkdriver.util.NotificationParserUtils_Factory;
import com.miroro.sparkdriver.workManager.alcohol.SubmitCustomerDetailsWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.chaining.activity.ActivityStatusWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.chaining.activity.ActivityUpdateInteractor_Factory;
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionInteractor_Factory;
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusUpdateInteractor_Factory;
import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.chaining.stops.analytics.StopStatusAnalytics_Factory;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateInteractor_Factory;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.chaining.tasks.returnassociatecapture.ReturnAssociateCaptureInteractor_Factory;
import com.miroro.sparkdriver.workManager.chaining.tasks.returnassociatecapture.ReturnAssociateCaptureWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.chat.ChatNotificationWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.itemUpdate.analytics.UpdateItemAnalytics_Factory;
import com.miroro.sparkdriver.wrapper.TextUtilsWrapper;
import com.miroro.sparkdriver.wrapper.TextUtilsWrapper_Factory;
import com.miroro.sparkdriver.comms.CommsManager_Factory;
import com.miroro.sparkdriver.comms.di.CommsModule_ProvideBrazeManagerFactory;
import com.miroro.sparkdriver.comms.di.CommsModule_ProvideSharedPreferenceFactory;
import com.miroro.sparkdriver.comms.repository.CommsRepository_Factory;
import com.miroro.sparkdriver.comms.wrapper.BrazeWrapper;
import com.miroro.sparkdriver.comms.wrapper.BrazeWrapperImpl_Factory;
import com.miroro.sparkdriver.data.driverResources.DriverResourcesLocalDataSource;
import com.miroro.sparkdriver.data.driverResources.DriverResourcesLocalDataSource_Factory;
import com.miroro.sparkdriver.data.driverResources.DriverResourcesRemoteDataSource_Factory;
import com.miroro.sparkdriver.data.driverResources.DriverResourcesRepository_Factory;
import com.miroro.sparkdriver.data.proofofdelivery.ProofOfDeliveryRepository_Factory;
import com.miroro.sparkdriver.data.proofofdelivery.local.ProofOfDeliverySharedPreferences_Factory;
import com.miroro.sparkdriver.data.survey.SurveyQuestionRepository_Factory;
import com.miroro.sparkdriver.data.task.local.LocalTaskData_Factory;
import com.miroro.sparkdriver.data.task.remote.RemoteTaskData_Factory;
import com.miroro.sparkdriver.data.tote.RemoteToteData_Factory;
import com.miroro.sparkdriver.data.tote.ToteLocalData_Factory;
import com.miroro.sparkdriver.data.tote.ToteRepository_Factory;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor_Factory;
import com.miroro.sparkdriver.data.trip.analytics.CurrentTripAnalytics_Factory;
import com.miroro.sparkdriver.db.FeedbackCausesDataSource_Factory;
import com.miroro.sparkdriver.db.ReasonCodesDataSource_Factory;
import com.miroro.sparkdriver.db.ReturnsDataSource_Factory;
import com.miroro.sparkdriver.features.trips.ReturnsItemsUseCase_Factory;
import com.miroro.sparkdriver.features.trips.ReturnsUseCase_Factory;
import com.miroro.sparkdriver.features.trips.TripUseCase_Factory;
import com.miroro.sparkdriver.modules.AppModule_Factory;
import com.miroro.sparkdriver.modules.CanadaModule_Factory;
import com.miroro.sparkdriver.room.RoomModule_ProvideProofOfDeliveryDaoFactory;
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDB_Factory;
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryMapper;
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryMapper_Factory;
import com.miroro.sparkdriver.sharedprefs.FraudDetectionRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.OnBoardingConfigRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.ScreenLoadTimeRepository_Factory;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorkScheduleInteractor_Factory;
import com.miroro.sparkdriver.workManager.itemUpdate.ScannedItemsUpdateWorker_Factory_Impl;
import com.miroro.swift.sortation.sharedprefs.SortationTripSharedPrefRepository_Factory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.miroro.sparkdriver.chaining.dropoff.ui.ActivityCheckListFragment_MembersInjector;
import com.miroro.sparkdriver.common.AppUpgradeReceiver_MembersInjector;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.appRating.AppRatingBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.availability.AvailabilityFragment_MembersInjector;
import com.miroro.sparkdriver.features.availability.custom_time.AvailabilityCustomTimeActivity_MembersInjector;
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdateActivity_MembersInjector;
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdateActivity_MembersInjector;
import com.miroro.sparkdriver.features.boosterOffers.slotsView.BoosterOfferSlotsBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.bugReport.addComment.AddCommentIssueActivity_MembersInjector;
import com.miroro.sparkdriver.features.earning.dailyEarning.AdditionalEarningsActivity_MembersInjector;
import com.miroro.sparkdriver.features.login.associateForgotPassword.AssociateForgotPasswordActivity_MembersInjector;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.feedback.addComment.AddCommentFeedbackActivity_MembersInjector;
import com.miroro.sparkdriver.features.vehicleInfo.addVehicle.AddVehicleActivity_MembersInjector;
import com.miroro.sparkdriver.tracking.BaseTrackingService_MembersInjector;
import com.miroro.sparkdriver.ui.AppLifecycleTracker_MembersInjector;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationFragment_MembersInjector;
import com.miroro.sparkdriver.ui.offerlocation.CheckOfferLocationFragment_MembersInjector;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupFragment_MembersInjector;
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingLocationReceiver_MembersInjector;
import com.miroro.sparkdriver.db.AbstractBaseDataSource_MembersInjector;
import com.miroro.sparkdriver.features.bugReport.BugReportActivity_MembersInjector;
import com.miroro.sparkdriver.features.chat.hub.ChatHubActivity_MembersInjector;
import com.miroro.sparkdriver.features.help.CancelTripBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.help.CancelTripPauseOfferBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.CallCustomerBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.proofofdelivery.ChooseTakePictureFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.returnItems.associate.CaptureAssociateInfoActivity_MembersInjector;
import com.miroro.sparkdriver.modules.InstallerActivity_MembersInjector;
import com.miroro.swift.sortation.profile.ChooserBottomSheet_MembersInjector;
import com.miroro.sparkdriver.common.ui.DialogFragmentViewBinding_MembersInjector;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsActivity_MembersInjector;
import com.miroro.sparkdriver.features.help.ContextAwareHelpWebViewActivity_MembersInjector;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountActivity_MembersInjector;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountCompleteActivity_MembersInjector;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountConfirmationBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordActivity_MembersInjector;
import com.miroro.sparkdriver.features.onboarding.termsConditions.DeclineLogoutBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.resourcesHub.deeplink.DeeplinkWebViewActivity_MembersInjector;
import com.miroro.sparkdriver.features.training.CredentialsSignatureActivity_MembersInjector;
import com.miroro.sparkdriver.features.training.CredentialsTermsActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ConfirmLocationActivity_MembersInjector;
import com.miroro.sparkdriver.modules.CspdInstallerActivity_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationActivity_MembersInjector;
import com.miroro.swift.sortation.trips.ContactCustomerBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.earning.EarningsFragment_MembersInjector;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsActivity_MembersInjector;
import com.miroro.sparkdriver.features.help.DriverInactiveBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatOptionsActivity_MembersInjector;
import com.miroro.sparkdriver.features.offers.available.EasyReturnOfferAcceptanceAlertBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.settings.DynamicBatchPreferenceFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.frauddetection.DriverNotAtLocationBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryIdTypeBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationActivity_MembersInjector;
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListActivity_MembersInjector;
import com.miroro.sparkdriver.ui.EnableLocationBottomSheet_MembersInjector;
import com.miroro.swift.sortation.trips.doorScan.DockDoorScanFragment_MembersInjector;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetFragment_MembersInjector;
import com.miroro.sparkdriver.features.GeofenceAlertBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.engagedHours.EngagedHoursFragment_MembersInjector;
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyActivity_MembersInjector;
import com.miroro.sparkdriver.features.help.HelpDialogFragment_MembersInjector;
import com.miroro.sparkdriver.features.home.HomeActivity_MembersInjector;
import com.miroro.sparkdriver.features.login.enter_code.EnterCodeActivity_MembersInjector;
import com.miroro.sparkdriver.features.onboarding.locationService.EnableLocationServiceActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.FreelancerDeliveryDetailsSummaryFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.endTrip.EndTripFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.feedback.FeedbackFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.frauddetection.FraudWarningBottomSheet_MembersInjector;
import com.miroro.sparkdriver.ui.EnableTripLocationBottomSheet_MembersInjector;
import com.miroro.sparkdriver.util.EncryptedDatabaseWrapper_MembersInjector;
import com.miroro.swift.sortation.trips.help.HelpFragment_MembersInjector;
import com.miroro.sparkdriver.chaining.home.HomeWithHeatMapFragment_MembersInjector;
import com.miroro.sparkdriver.chaining.myzone.HomeZoneFragment_MembersInjector;
import com.miroro.sparkdriver.chaining.shared.instructions.InstructionsPresenter;
import com.miroro.sparkdriver.features.bugReport.successReport.IssueReportSuccessDialogFragment_MembersInjector;
import com.miroro.sparkdriver.features.bugReport.successReport.IssueReportSuccessPresenter;
import com.miroro.sparkdriver.features.home.HomeFragment_MembersInjector;
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsActivity_MembersInjector;
import com.miroro.sparkdriver.features.incentives.incentiveHistory.IncentiveHistoryActivity_MembersInjector;
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListActivity_MembersInjector;
import com.miroro.sparkdriver.features.login.login.LoginActivity_MembersInjector;
import com.miroro.sparkdriver.features.login.login.LoginPresenter;
import com.miroro.sparkdriver.features.manageAccount.ManageAccountActivity_MembersInjector;
import com.miroro.sparkdriver.features.manageAccount.ManageAccountPresenter;
import com.miroro.sparkdriver.features.myZone.LocationLegendBottomSheetPresenter;
import com.miroro.sparkdriver.features.myZone.LocationLegendBottomSheetPresenter_MembersInjector;
import com.miroro.sparkdriver.features.myZone.LocationLegendBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupActivity_MembersInjector;
import com.miroro.sparkdriver.features.onboarding.setup.idVerification.IdVerificationOnboardingFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.scanDropOff.insertManually.InsertCodeManuallyAtDropOffPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.insertManually.BaseInsertCodeManuallyActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.scanLoad.insertManually.InsertCodeManuallyAtLoadPresenter;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripActivity_MembersInjector;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.features.inapp.NotificationsFragment_MembersInjector;
import com.miroro.sparkdriver.features.inapp.NotificationsPresenter;
import com.miroro.sparkdriver.features.inapp.details.NotificationDetailsActivity_MembersInjector;
import com.miroro.sparkdriver.features.inapp.details.NotificationDetailsPresenter;
import com.miroro.sparkdriver.features.login.login.MultiLoginAlertBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.myMetrics.MyMetricsFragment_MembersInjector;
import com.miroro.sparkdriver.features.myMetrics.MyMetricsHostActivity_MembersInjector;
import com.miroro.sparkdriver.features.myMetrics.MyMetricsPresenter;
import com.miroro.sparkdriver.features.myZone.MyZoneActivity_MembersInjector;
import com.miroro.sparkdriver.features.myZone.MyZonePresenter;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastActivity_MembersInjector;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastPresenter;
import com.miroro.sparkdriver.features.offers.NewClientOfferAcceptanceAlertBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.offers.NewClientOfferAcceptanceAlertPresenter;
import com.miroro.sparkdriver.features.offers.OffersFragment_MembersInjector;
import com.miroro.sparkdriver.features.offers.OffersPresenter;
import com.miroro.sparkdriver.features.onboarding.OnBoardingActivity_MembersInjector;
import com.miroro.sparkdriver.features.onboarding.OnBoardingPresenter;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticFragment_MembersInjector;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter;
import com.miroro.sparkdriver.features.training.ManualEntryInfoActivity_MembersInjector;
import com.miroro.sparkdriver.features.training.ManualEntryInfoPresenter;
import com.miroro.sparkdriver.features.training.manualentry.ManualEntryCertificationInfoActivity_MembersInjector;
import com.miroro.sparkdriver.features.training.manualentry.ManualEntryCertificationInfoPresenter;
import com.miroro.sparkdriver.features.trips.OrderLineHostActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewFragment_MembersInjector;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter;
import com.miroro.sparkdriver.features.cspd.pod.ProofOfDeliveryFragment_MembersInjector;
import com.miroro.sparkdriver.features.cspd.pod.ProofOfDeliveryPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferAndEarnPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferralCodeEntryActivity_MembersInjector;
import com.miroro.sparkdriver.features.earning.referral.ReferralCodeEntryPresenter;
import com.miroro.sparkdriver.features.help.OrderNotReadyWaitTimeBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.help.OrderNotReadyWaitTimerPresenter;
import com.miroro.sparkdriver.features.idVerification.persona.PersonaActivity_MembersInjector;
import com.miroro.sparkdriver.features.idVerification.persona.PersonaPresenter;
import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordActivity_MembersInjector;
import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordPresenter;
import com.miroro.sparkdriver.features.notification.PushNotificationReceiverService_MembersInjector;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberPresenter;
import com.miroro.sparkdriver.features.trips.OrderLineHostPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.SelectOptionsBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupPresenter;
import com.miroro.sparkdriver.features.trips.order_reassigned.OrderReassignedBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.trips.order_reassigned.OrderReassignedPresenter;
import com.miroro.sparkdriver.features.trips.pickupSpot.PickupSpotPresenter;
import com.miroro.sparkdriver.features.trips.proofofdelivery.takepicture.IProofOfDeliveryTakePictureView;
import com.miroro.sparkdriver.features.trips.proofofdelivery.takepicture.ProofOfDeliveryTakePictureActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.proofofdelivery.takepicture.ProofOfDeliveryTakePicturePresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupItemChecklistPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupOrderDetailsChecklistFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.scanLoad.PackageBagIssueListPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.PackageBagIssueListActivity_MembersInjector;
import com.miroro.sparkdriver.uikit.radiolistbottomsheet.RadioListBottomSheet_MembersInjector;
import com.miroro.sparkdriver.uikit.radiolistbottomsheet.RadioListPresenter;
import com.miroro.swift.sortation.profile.ProfileActivity_MembersInjector;
import com.miroro.swift.sortation.profile.ProfilePresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferralFragment_MembersInjector;
import com.miroro.sparkdriver.features.earning.referral.ReferralStatusFragment_MembersInjector;
import com.miroro.sparkdriver.features.earning.referral.ReferralStatusPresenter;
import com.miroro.sparkdriver.features.login.reset_password_using_code.ResetPasswordUsingCodeActivity_MembersInjector;
import com.miroro.sparkdriver.features.login.reset_password_using_code.ResetPasswordUsingCodePresenter;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubActivity_MembersInjector;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubPresenter;
import com.miroro.sparkdriver.features.trips.ScanInstructionPresenter;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask.RejectTaskBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask.RejectTaskPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnLabelScanActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnLabelScanPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsPresenter;
import com.miroro.sparkdriver.features.trips.reschedule.RescheduleBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.trips.reschedule.ReschedulePresenter;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListPresenter;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ScanInstructionBottomSheet_MembersInjector;
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerFragment_MembersInjector;
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerPresenter;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopFragment_MembersInjector;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopPresenter;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverFragment_MembersInjector;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadFragment_MembersInjector;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadPresenter;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistFragment_MembersInjector;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.features.offers.ShopperOfferAcceptanceAlertBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.offers.ShopperOfferAcceptanceAlertPresenter;
import com.miroro.sparkdriver.features.settings.SettingsListFragment_MembersInjector;
import com.miroro.sparkdriver.features.settings.SettingsListPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.SelectOptionsPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.SelectReasonDialogPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupDeleteTotePresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ScanPickupDeleteToteActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderPresenter;
import com.miroro.sparkdriver.modules.ShopperInstallerActivity_MembersInjector;
import com.miroro.swift.sortation.home.SortationHomeActivity_MembersInjector;
import com.miroro.swift.sortation.home.SortationHomeFragment_MembersInjector;
import com.miroro.swift.sortation.trips.authorization.SortCenterAuthorizationFragment_MembersInjector;
import com.miroro.swift.sortation.trips.authorization.SortCenterAuthorizePresenter;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalFragment_MembersInjector;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalPresenter;
import com.miroro.swift.sortation.trips.sortcenter.SortCenterActivity_MembersInjector;
import com.miroro.swift.sortation.trips.sortcenter.SortCenterPresenter;
import com.miroro.sparkdriver.chaining.home.SparkNowAttentionBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.home.SparkNowAttentionBottomSheet_MembersInjector;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalFragment_MembersInjector;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.chaining.stoplist.ui.StopListFragment_MembersInjector;
import com.miroro.sparkdriver.features.cspd.tripComplete.TripCompleteFragment_MembersInjector;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsActivity_MembersInjector;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsPresenter;
import com.miroro.sparkdriver.features.splash.SplashActivity_MembersInjector;
import com.miroro.sparkdriver.features.splash.SplashPresenter;
import com.miroro.sparkdriver.features.training.TrainingCertificationFragment_MembersInjector;
import com.miroro.sparkdriver.features.training.TrainingCertificationPresenter;
import com.miroro.sparkdriver.features.training.TrainingWebViewActivity_MembersInjector;
import com.miroro.sparkdriver.features.training.TrainingWebViewPresenter;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyPresenter;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyQuestionFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyQuestionPresenter;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnPresenter;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheetPresenter;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheet_MembersInjector;
import com.miroro.sparkdriver.tracking.TrackingLocationReceiver_MembersInjector;
import com.miroro.sparkdriver.ui.SparkDriverApplication_MembersInjector;
import com.miroro.swift.sortation.home.SortationHomePresenter;
import com.miroro.swift.sortation.home.SortationHomeTripsPresenter;
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.available.TripDetailsAvailableActivity_MembersInjector;
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.available.TripDetailsAvailablePresenter;
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.completed.TripDetailsCompletedActivity_MembersInjector;
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.completed.TripDetailsCompletedPresenter;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsActivity_MembersInjector;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter;
import com.miroro.sparkdriver.features.cspd.tripComplete.TripCompletePresenter;
import com.miroro.sparkdriver.features.earning.unconfirmedTips.UnconfirmedTipsActivity_MembersInjector;
import com.miroro.sparkdriver.features.earning.unconfirmedTips.UnconfirmedTipsPresenter;
import com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationDisclaimerBottomSheetPresenter;
import com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationDisclaimerBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.security.UnsafeDeviceWarningBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture.IUnattendedTakePictureView;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture.UnattendedTakePictureActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture.UnattendedTakePicturePresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.BaseTripDetailsActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.tripDetails.header.TripDetailsHeaderPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.header.TripDetailsHeaderView_MembersInjector;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsHomeActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnPresenter;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressFragment_MembersInjector;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressPresenter;
import com.miroro.swift.sortation.trips.tripReport.TripReportActivity_MembersInjector;
import com.miroro.swift.sortation.trips.tripReport.TripReportPresenter;
import com.miroro.sparkdriver.analytics.LatestETAAnalyticsManager;
import com.miroro.sparkdriver.analytics.LocationAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.ItemConfirmationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.mapper.ItemScanLabelsCheckListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.WalkingDirectionsBottomSheet_MembersInjector;
import com.miroro.sparkdriver.chaining.pickup.WalkingDirectionsBtmSheetPresenter;
import com.miroro.sparkdriver.chaining.repository.itemscan.ItemScanDataMapper;
import com.miroro.sparkdriver.chaining.repository.itemscan.ItemScanRepository;
import com.miroro.sparkdriver.chaining.repository.itemscan.local.ItemScanLocalData;
import com.miroro.sparkdriver.chaining.repository.itemscan.remote.ItemScanRemoteData;
import com.miroro.sparkdriver.chaining.repository.task.local.LocalTaskDetailData;
import com.miroro.sparkdriver.chaining.shared.instructions.InstructionsInteractor;
import com.miroro.sparkdriver.chaining.shared.instructions.InstructionsPresenter_Factory;
import com.miroro.sparkdriver.chaining.shared.instructions.mapper.InstructionsMapper;
import com.miroro.sparkdriver.chaining.shared.instructions.wrapper.InstructionsResourceWrapper;
import com.miroro.sparkdriver.data.availablity.local.LocalAvailabilityData;
import com.miroro.sparkdriver.data.boosterOffers.local.LocalBoosterOfferData;
import com.miroro.sparkdriver.data.coldchain.local.LocalColdChainExpiryDetails;
import com.miroro.sparkdriver.data.feedback.local.LocalFeedback;
import com.miroro.sparkdriver.data.reasons.local.LocalReasonCodesData;
import com.miroro.sparkdriver.features.bugReport.successReport.IssueReportSuccessPresenter_Factory;
import com.miroro.sparkdriver.features.earning.referral.InviteAndEarnRepository;
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningActivity_MembersInjector;
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningPresenter;
import com.miroro.sparkdriver.features.myZone.LocationLegendBottomSheetPresenter_Factory;
import com.miroro.sparkdriver.features.onboarding.termsConditions.UserAcknowledgementBottomSheetPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.UserAcknowledgementBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.trips.itemscan.ItemScanInteractor;
import com.miroro.sparkdriver.features.trips.scanDropOff.insertManually.InsertCodeManuallyAtDropOffPresenter_Factory;
import com.miroro.sparkdriver.features.trips.scanLoad.insertManually.InsertCodeManuallyAtLoadPresenter_Factory;
import com.miroro.sparkdriver.features.trips.signature.UserSignatureFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.signature.UserSignaturePresenter;
import com.miroro.sparkdriver.features.trips.thanks.UserThanksFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.thanks.UserThanksPresenter;
import com.miroro.sparkdriver.features.zonechange.ZoneChangeActivity_MembersInjector;
import com.miroro.sparkdriver.features.zonechange.ZoneChangePresenter;
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanDBMapperImpl;
import com.miroro.sparkdriver.tracking.LocationProviderFactory;
import com.miroro.swift.sortation.trips.latesteta.LatestETAInteractor;
import androidx.work.ListenableWorker;
import com.google.common.collect.ImmutableMap;
import com.miroro.sparkdriver.analytics.ManageAccountAnalyticsManager;
import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.MemoryStateAnalyticsManager;
import com.miroro.sparkdriver.analytics.MyMetricsAnalyticsManager;
import com.miroro.sparkdriver.analytics.MyZoneAnalyticsManager;
import com.miroro.sparkdriver.automation.NetworkRequestRewriteHandler;
import com.miroro.sparkdriver.chaining.analytics.MockLocationAnalyticsManager;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripInteractor;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter_Factory;
import com.miroro.sparkdriver.common.MapIntentProvider;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.common.MapsSdkInteractor;
import com.miroro.sparkdriver.common.analytics.MapsSdkAnalytics;
import com.miroro.sparkdriver.data.manageAccount.ManageAccountRemoteDataSource;
import com.miroro.sparkdriver.data.manageAccount.ManageAccountRepository;
import com.miroro.sparkdriver.features.inapp.details.NotificationDetailsInteractor;
import com.miroro.sparkdriver.features.inapp.details.NotificationDetailsPresenter_Factory;
import com.miroro.sparkdriver.features.login.login.LoginInteractor;
import com.miroro.sparkdriver.features.login.login.LoginPresenter_Factory;
import com.miroro.sparkdriver.features.manageAccount.ManageAccountInteractor;
import com.miroro.sparkdriver.features.manageAccount.ManageAccountPresenter_Factory;
import com.miroro.sparkdriver.features.myMetrics.MyMetricsInteractor;
import com.miroro.sparkdriver.features.myMetrics.MyMetricsPresenter_Factory;
import com.miroro.sparkdriver.features.myMetrics.wrapper.MyMetricsResourceWrapper;
import com.miroro.sparkdriver.features.myZone.MyZoneInteractor;
import com.miroro.sparkdriver.features.myZone.MyZonePresenter_Factory;
import com.miroro.sparkdriver.features.myZone.MyZoneRepository;
import com.miroro.sparkdriver.features.offers.NewClientOfferAcceptanceAlertPresenter_Factory;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticManager;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter_Factory;
import com.miroro.sparkdriver.features.training.ManualEntryInfoPresenter_Factory;
import com.miroro.sparkdriver.features.training.manualentry.ManualEntryCertificationInfoPresenter_Factory;
import com.miroro.sparkdriver.features.trips.NewTripInteractor;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter_Factory;
import com.miroro.sparkdriver.modules.ModuleInstaller;
import com.miroro.sparkdriver.workManager.RxWorkerFactory;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter_Factory;
import java.util.Map;
import com.miroro.sparkdriver.analytics.OfferAnalyticsManager;
import com.miroro.sparkdriver.analytics.ParkingBayNumberAnalyticsManager;
import com.miroro.sparkdriver.analytics.PostPickupCancellationAnalytics;
import com.miroro.sparkdriver.analytics.PrePickupCancellationAnalytics;
import com.miroro.sparkdriver.analytics.chaining.ParkingBayAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.OrderDetailMapper;
import com.miroro.sparkdriver.chaining.dropoff.mapper.OrderItemListMapper;
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.ProofOfDeliveryInteractor;
import com.miroro.sparkdriver.chaining.dropoff.wrapper.OrderItemResourceWrapper;
import com.miroro.sparkdriver.chaining.home.OfferListUIModelFactory;
import com.miroro.sparkdriver.chaining.home.mapper.OfferForecastMapper;
import com.miroro.sparkdriver.chaining.home.mapper.OfferLoadingListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.OrderToScanCheckListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.ParkingBayCheckListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.wrapper.PickupChecklistResourceWrapper;
import com.miroro.sparkdriver.chaining.prePickupCancel.mapper.PrePickupOrderCancelMapper;
import com.miroro.sparkdriver.chaining.prePickupCancel.wrapper.PrepPickupCancellationResourceWrapper;
import com.miroro.sparkdriver.chaining.repository.pickup.PickupChecklistStateRepository;
import com.miroro.sparkdriver.chaining.repository.pin.PinRepository;
import com.miroro.sparkdriver.chaining.shared.parkingBay.ParkingBayInteractor;
import com.miroro.sparkdriver.common.PermissionManager;
import com.miroro.sparkdriver.data.offer.OfferRepository;
import com.miroro.sparkdriver.data.offerPrice.OfferPriceRepository;
import com.miroro.sparkdriver.extensions.StringToBase64Converter;
import com.miroro.sparkdriver.features.cspd.pod.ProofOfDeliveryPresenter_Factory;
import com.miroro.sparkdriver.features.help.OrderNotReadyWaitTimerPresenter_Factory;
import com.miroro.sparkdriver.features.idVerification.persona.PersonaInteractor;
import com.miroro.sparkdriver.features.idVerification.persona.PersonaPresenter_Factory;
import com.miroro.sparkdriver.features.idVerification.persona.analytics.PersonaAnalytics;
import com.miroro.sparkdriver.features.idVerification.persona.util.PersonaEnvironmentManager;
import com.miroro.sparkdriver.features.idVerification.persona.util.PersonaFieldsManager;
import com.miroro.sparkdriver.features.idVerification.persona.util.PersonaTimeManager;
import com.miroro.sparkdriver.features.inapp.NotificationsInteractor;
import com.miroro.sparkdriver.features.inapp.NotificationsPresenter_Factory;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastPresenter_Factory;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastUiMapper;
import com.miroro.sparkdriver.features.offers.OffersInteractor;
import com.miroro.sparkdriver.features.offers.OffersPresenter_Factory;
import com.miroro.sparkdriver.features.onboarding.OnBoardingInteractor;
import com.miroro.sparkdriver.features.onboarding.OnBoardingPresenter_Factory;
import com.miroro.sparkdriver.features.onboarding.wrapper.OnBoardingResourceWrapper;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberInteractor;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberPresenter_Factory;
import com.miroro.sparkdriver.features.trips.OrderLineHostPresenter_Factory;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrderToPickupInteractor;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupPresenter_Factory;
import com.miroro.sparkdriver.features.trips.order_reassigned.OrderReassignedPresenter_Factory;
import com.miroro.sparkdriver.features.trips.pickupSpot.PickupSpotInteractor;
import com.miroro.sparkdriver.features.trips.pickupSpot.PickupSpotPresenter_Factory;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupItemChecklistPresenter_Factory;
import com.miroro.sparkdriver.features.trips.scanLoad.PackageBagIssueListPresenter_Factory;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateScheduleInteractor;
import com.miroro.sparkdriver.wrapper.OrderLineHostResourceWrapper;
import com.miroro.swift.sortation.profile.ProfileInteractor;
import com.miroro.swift.sortation.profile.ProfilePresenter_Factory;
import com.miroro.sparkdriver.analytics.RecoveryPasswordAnalyticsManager;
import com.miroro.sparkdriver.analytics.RescheduleAnalyticsManager;
import com.miroro.sparkdriver.analytics.ResetPasswordAnalyticsManager;
import com.miroro.sparkdriver.analytics.ResourcesHubAnalyticsManager;
import com.miroro.sparkdriver.analytics.ReturnChecklistAnalyticManager;
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnAddressConfirmationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnAssociateCaptureCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnConfirmationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.repository.offer.remote.RemoteOfferData;
import com.miroro.sparkdriver.chaining.repository.pin.remote.RemotePinData;
import com.miroro.sparkdriver.chaining.repository.task.remote.RemoteTaskDetailData;
import com.miroro.sparkdriver.data.RepositoryDataManager;
import com.miroro.sparkdriver.data.availablity.remote.RemoteAvailabilityData;
import com.miroro.sparkdriver.data.boosterOffers.remote.RemoteBoosterOfferData;
import com.miroro.sparkdriver.data.coldchain.remote.RemoteColdChainExpiryDetails;
import com.miroro.sparkdriver.data.reasons.ReasonCodesRepository;
import com.miroro.sparkdriver.data.reasons.remote.RemoteReasonCodesData;
import com.miroro.sparkdriver.data.reasons.remote.RemoteReturnReasonsData;
import com.miroro.sparkdriver.data.reschedule.RescheduleRepository;
import com.miroro.sparkdriver.features.earning.referral.ReferAndEarnPresenter_Factory;
import com.miroro.sparkdriver.features.earning.referral.ReferralCodeEntryPresenter_Factory;
import com.miroro.sparkdriver.features.earning.referral.ReferralInteractor;
import com.miroro.sparkdriver.features.earning.referral.ReferralStatusPresenter_Factory;
import com.miroro.sparkdriver.features.earning.referral.analytics.ReferralAnalyticsManager;
import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordInteractor;
import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordPresenter_Factory;
import com.miroro.sparkdriver.features.login.reset_password_using_code.ResetPasswordUsingCodeInteractor;
import com.miroro.sparkdriver.features.login.reset_password_using_code.ResetPasswordUsingCodePresenter_Factory;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubInteractor;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubPresenter_Factory;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask.RejectTaskInteractor;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask.RejectTaskPresenter_Factory;
import com.miroro.sparkdriver.features.trips.proofofdelivery.takepicture.ProofOfDeliveryTakePicturePresenter_Factory;
import com.miroro.sparkdriver.features.trips.reschedule.RescheduleInteractor;
import com.miroro.sparkdriver.features.trips.reschedule.ReschedulePresenter_Factory;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnChecklistInteractor;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnChecklistRepository;
import com.miroro.sparkdriver.uikit.radiolistbottomsheet.RadioListPresenter_Factory;
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerInteractor;
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerPresenter_Factory;
import com.miroro.sparkdriver.analytics.ScreenLoadTimeAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ScanItemsAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.ReturnLabelCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.ScanConfirmationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.SignatureCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnScanBarcodeCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.mapper.ScanDropOffOrderListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistInteractor;
import com.miroro.sparkdriver.chaining.home.wrapper.SharedHomeCardResourceWrapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.ScanLabelsCheckListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.wrapper.ScanOrderItemListResourceWrapper;
import com.miroro.sparkdriver.data.reasons.ReturnReasonsRepository;
import com.miroro.sparkdriver.features.offers.ShopperOfferAcceptanceAlertPresenter_Factory;
import com.miroro.sparkdriver.features.settings.SettingsListInteractor;
import com.miroro.sparkdriver.features.settings.SettingsListPresenter_Factory;
import com.miroro.sparkdriver.features.trips.ScanInstructionPresenter_Factory;
import com.miroro.sparkdriver.features.trips.baseScan.mapper.ScanOrderListItemMapper;
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.wrapper.ReturnReasonsResourceWrapper;
import com.miroro.sparkdriver.features.trips.dropOff.SelectOptionsPresenter_Factory;
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnLabelScanPresenter_Factory;
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.wrapper.ReturnLabelScanResourceWrapper;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsInteractor;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsPresenter_Factory;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonInteractor;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonPresenter_Factory;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.SelectReasonDialogInteractor;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.SelectReasonDialogPresenter_Factory;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsInteractor;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsPresenter_Factory;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListPresenter_Factory;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.wrapper.ReturnItemChecklistResourceWrapper;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsInteractor;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsPresenter_Factory;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanDeleteToteInteractor;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupDeleteTotePresenter_Factory;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupItemsInteractor;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter_Factory;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.wrapper.ScanPickupItemsResourceWrapper;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderInteractor;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderPresenter_Factory;
import com.miroro.sparkdriver.features.trips.shuffleOrder.analytics.ShuffleOrderAnalyticsManager;
import com.miroro.sparkdriver.wrapper.ReviewManagerWrapper;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopInteractor;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopPresenter_Factory;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverInteractor;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverPresenter_Factory;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadInteractor;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadPresenter_Factory;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.miroro.sparkdriver.analytics.SortationJobAnalyticsManager;
import com.miroro.sparkdriver.analytics.SortationTripAnalyticsManager;
import com.miroro.sparkdriver.analytics.TermsAndConditionsAnalytics;
import com.miroro.sparkdriver.analytics.chaining.StopListAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.TakePhotoCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter_Factory;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffStateRepository;
import com.miroro.sparkdriver.chaining.home.SparkNowAttentionBottomSheetPresenter_Factory;
import com.miroro.sparkdriver.chaining.repository.task.TaskDetailRepository;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter_Factory;
import com.miroro.sparkdriver.chaining.stoparrival.mapper.StopArrivalMapper;
import com.miroro.sparkdriver.chaining.stoparrival.wrapper.StopArrivalResourceWrapper;
import com.miroro.sparkdriver.chaining.stoplist.StopListInteractor;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter_Factory;
import com.miroro.sparkdriver.chaining.stoplist.mapper.StopListMapper;
import com.miroro.sparkdriver.chaining.stoplist.wrapper.StopListResourceWrapper;
import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor;
import com.miroro.sparkdriver.common.manager.SparkLinkManager;
import com.miroro.sparkdriver.features.splash.SplashInteractor;
import com.miroro.sparkdriver.features.splash.SplashPresenter_Factory;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyPresenter_Factory;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyQuestionPresenter_Factory;
import com.miroro.sparkdriver.features.trips.startDelivery.StartDeliveryInteractor;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnInteractor;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnPresenter_Factory;
import com.miroro.sparkdriver.features.trips.survey.SurveyQuestionInteractor;
import com.miroro.sparkdriver.room.chaining.stop.StopDBMapperImpl;
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsDBMapperImpl;
import com.miroro.swift.sortation.data.trip.SortationTripRepository;
import com.miroro.swift.sortation.data.trip.local.SortationLocalTripData;
import com.miroro.swift.sortation.data.trip.remote.SortationRemoteTripData;
import com.miroro.swift.sortation.home.SortationHomeInteractor;
import com.miroro.swift.sortation.home.SortationHomePresenter_Factory;
import com.miroro.swift.sortation.home.SortationHomeTripsInteractor;
import com.miroro.swift.sortation.home.SortationHomeTripsPresenter_Factory;
import com.miroro.swift.sortation.trips.SortationTaskStatusUseCase;
import com.miroro.swift.sortation.trips.SortationTripUseCase;
import com.miroro.swift.sortation.trips.authorization.SortCenterAuthorizePresenter_Factory;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalInteractor;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalPresenter_Factory;
import com.miroro.swift.sortation.trips.sortcenter.SortCenterInteractor;
import com.miroro.swift.sortation.trips.sortcenter.SortCenterPresenter_Factory;
import com.miroro.sparkdriver.analytics.TrackingServiceAnalyticsManager;
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.available.TripDetailsAvailablePresenter_Factory;
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.completed.TripDetailsCompletedPresenter_Factory;
import com.miroro.sparkdriver.chaining.home.TripCardMapper;
import com.miroro.sparkdriver.chaining.home.mapper.TierOneErrorListItemMapper;
import com.miroro.sparkdriver.chaining.home.mapper.TierTwoCarouselListItemMapper;
import com.miroro.sparkdriver.chaining.home.wrapper.TripCardResourceWrapper;
import com.miroro.sparkdriver.chaining.repository.tote.remote.ToteRemoteData;
import com.miroro.sparkdriver.chaining.shared.TotesInteractor;
import com.miroro.sparkdriver.chaining.tripAmend.mapper.TripAmendMapper;
import com.miroro.sparkdriver.chaining.tripAmend.wrapper.TripAmendResourceWrapper;
import com.miroro.sparkdriver.chaining.tripdetails.OfferCountDownMapper;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsChainingMapper;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsInteractor;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsListMapper;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter_Factory;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsUIModelFactory;
import com.miroro.sparkdriver.chaining.tripdetails.header.EarningBreakdownChainingMapper;
import com.miroro.sparkdriver.chaining.tripdetails.header.EarningBreakdownMapper;
import com.miroro.sparkdriver.chaining.tripdetails.header.TripDetailsHeaderChainingMapper;
import com.miroro.sparkdriver.chaining.tripdetails.header.TripDetailsHeaderMapper;
import com.miroro.sparkdriver.chaining.tripdetails.wrapper.TripDetailsResourceWrapper;
import com.miroro.sparkdriver.features.cspd.tripComplete.TripCompletePresenter_Factory;
import com.miroro.sparkdriver.features.offerForecast.TopSnappedSmoothScroller;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsInteractor;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsPresenter_Factory;
import com.miroro.sparkdriver.features.training.TrainingCertificationPresenter_Factory;
import com.miroro.sparkdriver.features.training.TrainingWebViewPresenter_Factory;
import com.miroro.sparkdriver.features.training.wrapper.TrainingResourceWrapper;
import com.miroro.sparkdriver.features.trips.newTrip.FeedbackUiModelMapper;
import com.miroro.sparkdriver.features.trips.newTrip.TripFlowRouter;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheetInteractor;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheetPresenter_Factory;
import com.miroro.sparkdriver.features.trips.tripDetails.TripDetailsHomeInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailableInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.header.TripDetailsHeaderPresenter_Factory;
import com.miroro.sparkdriver.tracking.TrackingInteractor;
import com.miroro.sparkdriver.tracking.TrackingServiceManager;
import com.miroro.sparkdriver.util.TimerProvider;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.analytics.UpdateAnalyticsManager;
import com.miroro.sparkdriver.analytics.VehicleInfoAnalyticsManager;
import com.miroro.sparkdriver.analytics.WebViewAnalyticsManager;
import com.miroro.sparkdriver.analytics.ZoneChangeAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.UserSignatureSetupLayoutMapper;
import com.miroro.sparkdriver.chaining.home.TripListUIModelFactory;
import com.miroro.sparkdriver.chaining.pickup.WalkingDirectionsBtmSheetPresenter_Factory;
import com.miroro.sparkdriver.chaining.repository.dropoff.ActivityChecklistStateRepository;
import com.miroro.sparkdriver.comms.di.CommsComponent;
import com.miroro.sparkdriver.data.UpdateIndependentPreferencesRepository;
import com.miroro.sparkdriver.documentReader.di.DocumentReaderComponent;
import com.miroro.sparkdriver.documentReader.utils.DocumentDateUtils;
import com.miroro.sparkdriver.features.earning.unconfirmedTips.UnconfirmedTipsPresenter_Factory;
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningPresenter_Factory;
import com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationDisclaimerBottomSheetPresenter_Factory;
import com.miroro.sparkdriver.features.onboarding.termsConditions.UserAcknowledgementBottomSheetPresenter_Factory;
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.AlcoholConfirmationViewModel;
import com.miroro.sparkdriver.features.trips.signature.UserSignatureInteractor;
import com.miroro.sparkdriver.features.trips.signature.UserSignaturePresenter_Factory;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture.UnattendedTakePicturePresenter_Factory;
import com.miroro.sparkdriver.features.trips.thanks.UserThanksPresenter_Factory;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnInteractor;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnPresenter_Factory;
import com.miroro.sparkdriver.features.vehicleInfo.VehicleInformationInteractor;
import com.miroro.sparkdriver.features.vehicleInfo.VehicleInformationRepository;
import com.miroro.sparkdriver.features.zonechange.ZoneChangeInteractor;
import com.miroro.sparkdriver.features.zonechange.ZoneChangePresenter_Factory;
import com.miroro.sparkdriver.room.chaining.activity.ActivityDataSource;
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDataSource;
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripListLiteDataSource;
import com.miroro.sparkdriver.workManager.WorkerFactoryFactory;
import com.miroro.sparkdriver.wrapper.BuildWrapper;
import com.miroro.sparkdriver.wrapper.DateWrapper;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressInteractor;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressPresenter_Factory;
import com.miroro.swift.sortation.trips.tripReport.TripReportInteractor;
import com.miroro.swift.sortation.trips.tripReport.TripReportPresenter_Factory;
import com.miroro.sparkdriver.chaining.repository.pickup.local.PickupChecklistStateLocalData;
import com.miroro.sparkdriver.data.reasons.local.LocalReturnReasonRepository;
import com.miroro.sparkdriver.documentReader.DocumentReaderFragment;
import com.miroro.sparkdriver.documentReader.DocumentReaderFragment_MembersInjector;
import com.miroro.sparkdriver.documentReader.di.DocumentReaderModule;
import com.miroro.sparkdriver.documentReader.di.DocumentReaderModule_ProvidesDocumentReaderViewModelFactoryFactory;
import com.miroro.sparkdriver.documentReader.utils.CameraCharacteristicsWrapper;
import com.miroro.sparkdriver.documentReader.utils.CameraHardwareDetailsUtils;
import com.miroro.sparkdriver.documentReader.utils.ContextCompatWrapper;
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanSqlDataSource;
import com.miroro.sparkdriver.room.chaining.stop.StopDataSource;
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsSqlDataSource;
import com.miroro.sparkdriver.scanner.BarcodeAnalyzer;
import com.miroro.sparkdriver.scanner.PassportAnalyzer;
import com.miroro.sparkdriver.scanner.ScannerFragment;
import com.miroro.sparkdriver.scanner.ScannerFragment_MembersInjector;
import com.miroro.sparkdriver.util.LocationUtils;
import com.miroro.sparkdriver.wrapper.ResourceWrapper;

/**
 * Holds no state and cannot be created, because the constructor is private; builder() is the only
 * way in, and each component comes from a Builder.
 */
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {}

  /**
   * The 0 only selects the public Builder(int) constructor. Its value is never read, so any int
   * gives the same empty builder.
   */
  public static Builder builder() {
    return new Builder(0);
  }

  /**
   * ApplicationModule is the only module the caller must supply. Every other module can be left
   * unset, and build() then fills it with a new instance made by its no-arg constructor.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private EncoderModule encoderModule;

    private BarcodeGeneratorModule barcodeGeneratorModule;

    private NetworkModule networkModule;

    private CommsModule commsModule;

    private RoomModule roomModule;

    private FlipperModule flipperModule;

    private RepositoryModule repositoryModule;

    /**
     * The argument is ignored and the call goes straight to the private no-arg constructor. It
     * gives outside code a public constructor while the no-arg one stays private.
     */
    public Builder(int i) {
      this();
    }

    private Builder() {}

    /**
     * checkNotNull throws NullPointerException here, at the call, not later in build(). Passing
     * null therefore cannot bring back the default or clear a module set earlier; to get the
     * default, do not call the setter. Calling a setter twice keeps the last value, as it does for
     * every setter below.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder encoderModule(EncoderModule encoderModule) {
      this.encoderModule = Preconditions.checkNotNull(encoderModule);
      return this;
    }

    public Builder barcodeGeneratorModule(BarcodeGeneratorModule barcodeGeneratorModule) {
      this.barcodeGeneratorModule = Preconditions.checkNotNull(barcodeGeneratorModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder commsModule(CommsModule commsModule) {
      this.commsModule = Preconditions.checkNotNull(commsModule);
      return this;
    }

    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    public Builder flipperModule(FlipperModule flipperModule) {
      this.flipperModule = Preconditions.checkNotNull(flipperModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * ApplicationModule is checked first, so a builder without it fails with IllegalStateException
     * before any default module is created. The message names the class by canonical name.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are stored back into the builder's own fields. If build() is called again on the
      // same builder, the second component receives the very same module objects as the first, not
      // fresh ones.
      if (encoderModule == null) {
        this.encoderModule = new EncoderModule();
      }
      if (barcodeGeneratorModule == null) {
        this.barcodeGeneratorModule = new BarcodeGeneratorModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (commsModule == null) {
        this.commsModule = new CommsModule();
      }
      if (roomModule == null) {
        this.roomModule = new RoomModule();
      }
      if (flipperModule == null) {
        this.flipperModule = new FlipperModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Arguments follow the alphabetical order of the module types, not the order of the setters
      // or the fields above. When adding a module, put it where the constructor's parameter list
      // expects it.
      return new ApplicationComponentImpl(applicationModule, barcodeGeneratorModule, commsModule, encoderModule,
          flipperModule, networkModule, repositoryModule, roomModule, 0);
    }
  }

  /**
   * Holds one Provider per dependency, keyed by field name. The fields are not final, so nothing
   * here ties a field to a single assignment.
   */
  public static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Provider in these fields is javax.inject.Provider, from the import at the top; the
     * factories' dagger.internal.Provider values extend it, so they can be stored here.
     */
    private Provider<ActivityDataSourceImpl> activityDataSourceImplProvider;

    private Provider<ActivityRepository> activityRepositoryProvider;

    private Provider<ActivityStatusAnalytics> activityStatusAnalyticsProvider;

    /**
     * Unlike most fields, this one holds the concrete ActivityStatusWorker_Factory and not a
     * Provider. The same is true of appRatingWorkerProvider, cRFeedbackWorkerProvider,
     * chatNotificationWorkerProvider, deliveryStatusWorkerProvider and feedbackWorkerProvider.
     * Their "Provider" suffix is only part of the name.
     */
    private ActivityStatusWorker_Factory activityStatusWorkerProvider;

    private Provider<ActivityUpdateInteractor> activityUpdateInteractorProvider;

    private Provider<AnalyticsCommon> analyticsCommonProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<AppConfigResourceWrapper> appConfigResourceWrapperProvider;

    /**
     * AppModule and CanadaModule are reached through providers like any other dependency. They are
     * not among the modules handed in through the Builder, and they are not defaulted in build().
     */
    private Provider<AppModule> appModuleProvider;

    private Provider<AppNotificationManager> appNotificationManagerProvider;

    private Provider<AppNotificationWrapper> appNotificationWrapperProvider;

    private Provider<AppRatingAnalyticsManager> appRatingAnalyticsManagerProvider;

    private Provider<AppRatingInteractor> appRatingInteractorProvider;

    private Provider<AppRatingRepository> appRatingRepositoryProvider;

    private Provider<AppRatingUserInteractionInteractor> appRatingUserInteractionInteractorProvider;

    private AppRatingWorker_Factory appRatingWorkerProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private Provider<AppStatusRepository> appStatusRepositoryProvider;

    /**
     * This provider is typed by the contract interface and kept apart from
     * driverResourcesRepositoryProvider, which is typed by the concrete class. The same pairing
     * holds for the logger and the survey question contract. Changing one of the pair does not
     * change the other.
     */
    private Provider<DriverResourcesRepositoryContract> bindDriverResourcesRepositoryContractProvider;

    private Provider<LoggerContract> bindLoggerProvider;

    private Provider<SurveyQuestionRepositoryContract> bindSurveyQuestionRepositoryContractProvider;

    private Provider<BitmapUtils> bitmapUtilsProvider;

    private Provider<BrazeWrapperImpl> brazeWrapperImplProvider;

    private Provider<BuildWrapperImpl> buildWrapperImplProvider;

    private Provider<CRFeedbackAnalytics> cRFeedbackAnalyticsProvider;

    private Provider<CRFeedbackInteractor> cRFeedbackInteractorProvider;

    private Provider<CRFeedbackRepository> cRFeedbackRepositoryProvider;

    private CRFeedbackWorker_Factory cRFeedbackWorkerProvider;

    private Provider<CacheRepository> cacheRepositoryProvider;

    private Provider<CanadaModule> canadaModuleProvider;

    private Provider<ChainTripAnalytics> chainTripAnalyticsProvider;

    private Provider<ChainTripDataSourceImpl> chainTripDataSourceImplProvider;

    private Provider<ChainTripDetailsAnalyticsManager> chainTripDetailsAnalyticsManagerProvider;

    private Provider<ChainTripLiteDataSourceImpl> chainTripLiteDataSourceImplProvider;

    private Provider<ChainingTripLiteRepository> chainingTripLiteRepositoryProvider;

    private Provider<ChainingTripRepository> chainingTripRepositoryProvider;

    private Provider<ChainingTypeConverters> chainingTypeConvertersProvider;

    private Provider<ChatNotificationInteractor> chatNotificationInteractorProvider;

    private ChatNotificationWorker_Factory chatNotificationWorkerProvider;

    private Provider<CommsManager> commsManagerProvider;

    private Provider<CommsRepository> commsRepositoryProvider;

    private Provider<ConfigVersionRepository> configVersionRepositoryProvider;

    private Provider<CrashReportWrapper> crashReportWrapperProvider;

    private Provider<CredentialsAnalyticsManager> credentialsAnalyticsManagerProvider;

    private Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider;

    private Provider<CurrentTripAnalytics> currentTripAnalyticsProvider;

    private Provider<CurrentTripInteractor> currentTripInteractorProvider;

    private Provider<CurrentTripStateDataSource> currentTripStateDataSourceProvider;

    private Provider<CustomerDataSource> customerDataSourceProvider;

    private Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider;

    private Provider<DeliveryStatusAnalytics> deliveryStatusAnalyticsProvider;

    private Provider<DeliveryStatusInteractor> deliveryStatusInteractorProvider;

    private Provider<DeliveryStatusLocalDataSource> deliveryStatusLocalDataSourceProvider;

    private Provider<DeliveryStatusRepository> deliveryStatusRepositoryProvider;

    private Provider<DeliveryStatusWorkScheduleInteractor> deliveryStatusWorkScheduleInteractorProvider;

    private DeliveryStatusWorker_Factory deliveryStatusWorkerProvider;

    private Provider<DeviceRepository> deviceRepositoryProvider;

    private Provider<DeviceTokenAnalyticsManager> deviceTokenAnalyticsManagerProvider;

    private Provider<DeviceUtilImpl> deviceUtilImplProvider;

    private Provider<DiagnosticNotificationHandler> diagnosticNotificationHandlerProvider;

    private Provider<DomainInterceptor> domainInterceptorProvider;

    private Provider<DriverAnalyticsManager> driverAnalyticsManagerProvider;

    private Provider<DriverInteractor> driverInteractorProvider;

    private Provider<DriverRepository> driverRepositoryProvider;

    private Provider<DriverResourcesRemoteDataSource> driverResourcesRemoteDataSourceProvider;

    private Provider<DriverResourcesRepository> driverResourcesRepositoryProvider;

    private Provider<EncoderAnalytics> encoderAnalyticsProvider;

    private Provider<EncoderBag> encoderBagProvider;

    /**
     * The number after factoryProvider only tells the fields apart; it says nothing about order.
     * Because the fields sort by name, factoryProvider10 to factoryProvider19 come before
     * factoryProvider2, and this unnumbered one holds TripStatusWorker.Factory. Find a worker's
     * factory by its type argument, not by its number.
     */
    private Provider<TripStatusWorker.Factory> factoryProvider;

    private Provider<ReceiveNotificationWorker.Factory> factoryProvider10;

    private Provider<SubmitNotificationTokenWorker.Factory> factoryProvider11;

    private Provider<ShopperNotificationWorker.Factory> factoryProvider12;

    private Provider<ChatNotificationWorker.Factory> factoryProvider13;

    private Provider<StopStatusWorker.Factory> factoryProvider14;

    private Provider<ActivityStatusWorker.Factory> factoryProvider15;

    private Provider<RejectionWorker.Factory> factoryProvider16;

    private Provider<PODUpdateWorker.Factory> factoryProvider17;

    private Provider<ReturnAssociateCaptureWorker.Factory> factoryProvider18;

    private Provider<ScannedItemsUpdateWorker.Factory> factoryProvider19;

    private Provider<AppRatingWorker.Factory> factoryProvider2;

    private Provider<TaskStatusWorker.Factory> factoryProvider3;

    private Provider<DeliveryStatusWorker.Factory> factoryProvider4;

    private Provider<FeedbackWorker.Factory> factoryProvider5;

    private Provider<TripCompleteWorker.Factory> factoryProvider6;

    private Provider<UpdateContainerWorker.Factory> factoryProvider7;

    private Provider<CRFeedbackWorker.Factory> factoryProvider8;

    private Provider<SubmitCustomerDetailsWorker.Factory> factoryProvider9;

    private Provider<FailsafeAuthenticator> failsafeAuthenticatorProvider;

    /**
     * The field name matches its type's name, but the field is a Provider wrapping a
     * FeatureFlagProvider. get() returns the FeatureFlagProvider object, not a flag value.
     */
    private Provider<FeatureFlagProvider> featureFlagProvider;

    private Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

    private Provider<FeedbackAnalytics> feedbackAnalyticsProvider;

    private Provider<FeedbackCausesDataSource> feedbackCausesDataSourceProvider;

    private Provider<FeedbackInteractor> feedbackInteractorProvider;

    private FeedbackWorker_Factory feedbackWorkerProvider;

    private Provider<FileUtils> fileUtilsProvider;

    private Provider<FlipperInitializer> flipperInitializerProvider;

    private Provider<FraudDetectionRepository> fraudDetectionRepositoryProvider;

    private Provider<HardwareUtil> hardwareUtilProvider;

    private Provider<IdVerificationNotificationHandler> idVerificationNotificationHandlerProvider;

    private Provider<IdVerificationResourceWrapper> idVerificationResourceWrapperProvider;

    private Provider<ItemScanSqlDataSourceImpl> itemScanSqlDataSourceImplProvider;

    private Provider<JobAnalyticsManager> jobAnalyticsManagerProvider;

    private Provider<LocalActivityData> localActivityDataProvider;

    private Provider<LocalAuthenticationData> localAuthenticationDataProvider;

    private Provider<LocalChainTripData> localChainTripDataProvider;

    private Provider<LocalChainTripLiteDataSource> localChainTripLiteDataSourceProvider;

    private Provider<LocalNotificationData> localNotificationDataProvider;

    private Provider<LocalNotificationRepository> localNotificationRepositoryProvider;

    private Provider<LocalStopData> localStopDataProvider;

    private Provider<LocalTaskData> localTaskDataProvider;

    private Provider<LocalTripData> localTripDataProvider;

    private Provider<LocalTripLiteData> localTripLiteDataProvider;

    private Provider<LocationUtilsImpl> locationUtilsImplProvider;

    private Provider<LogMessagesUtilV2> logMessagesUtilV2Provider;

    /**
     * Two different classes are both named LogMessagesUtilV2. The one in util.log is imported and
     * uses the unsuffixed field; this one, from comms.utils.log, is fully qualified and takes the
     * suffix 2. Swapping the two fields would give callers the wrong logger class.
     */
    private Provider<com.miroro.sparkdriver.comms.utils.log.LogMessagesUtilV2> logMessagesUtilV2Provider2;

    private Provider<LoginAnalyticsManager> loginAnalyticsManagerProvider;

    private Provider<LogoutAnalyticsManager> logoutAnalyticsManagerProvider;

    private Provider<NetworkAnalyticsManager> networkAnalyticsManagerProvider;

    private Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider;

    private Provider<NetworkUtils> networkUtilsProvider;

    private Provider<NotificationAnalyticsManager> notificationAnalyticsManagerProvider;

    private Provider<NotificationDiagnosticAnalytics> notificationDiagnosticAnalyticsProvider;

    private Provider<NotificationParserUtils> notificationParserUtilsProvider;

    private Provider<NotificationRepository> notificationRepositoryProvider;

    private Provider<NotificationSoundManager> notificationSoundManagerProvider;

/**
 * Outer holder for the component implementation. It is final and has no members of its own besides
 * the nested class, so it only serves as a namespace.
 */

    /**
     * Static nested class, so it can be created without an instance of the outer class. Every
     * field is private, which means only code inside this class can read or assign these
     * providers. Fields are listed in ASCII order of their names: uppercase sorts before
     * lowercase, so pXManager comes before parking and providerAuth comes after
     * provideWorkManager. New fields should keep that order, or the list stops being searchable by
     * eye.
     */

        /**
         * None of these fields is final. The language does not stop a field from being reassigned
         * after setup, so any code that swaps a provider affects every later reader of that field.
         */
        private Provider<NotificationsCenterAnalyticsManager> notificationsCenterAnalyticsManagerProvider;
        private Provider<NotificationsRepository> notificationsRepositoryProvider;
        private Provider<OfferNotificationHandler> offerNotificationHandlerProvider;
        private Provider<OfferPriceDataSource> offerPriceDataSourceProvider;
        private Provider<OnBoardingConfigRepository> onBoardingConfigRepositoryProvider;
        private Provider<OrderItemDataSource> orderItemDataSourceProvider;
        private Provider<OrderLabelMapper> orderLabelMapperProvider;
        private Provider<OrderLabelResourceWrapper> orderLabelResourceWrapperProvider;
        private Provider<PODUpdateInteractor> pODUpdateInteractorProvider;
        /**
         * This field is typed as the worker factory class itself, not wrapped in Provider. Its
         * name still ends in Provider, so go by the declared type when reading it. The other nine
         * Worker_Factory fields in this class follow the same pattern.
         */
        private PODUpdateWorker_Factory pODUpdateWorkerProvider;
        private Provider<PXManager> pXManagerProvider;
        private Provider<PXWrapper> pXWrapperProvider;
        private Provider<ParkingBayNumberDB> parkingBayNumberDBProvider;
        private Provider<PartnersNotificationHandler> partnersNotificationHandlerProvider;
        private Provider<EvreRenAnalyticsManager> evreRenAnalyticsManagerProvider;
        private Provider<EvreRenInterceptor> evreRenInterceptorProvider;
        private Provider<PickStatusInteractor> pickStatusInteractorProvider;
        private Provider<PlannedDistanceDB> plannedDistanceDBProvider;
        private Provider<PodAnalyticsManager> podAnalyticsManagerProvider;
        private Provider<ProductsDataSourceImpl> productsDataSourceImplProvider;
        private Provider<ProofOfDeliveryDB> proofOfDeliveryDBProvider;
        private Provider<ProofOfDeliveryRepository> proofOfDeliveryRepositoryProvider;
        private Provider<ProofOfDeliverySharedPreferences> proofOfDeliverySharedPreferencesProvider;
        private Provider<ActivityDao> provideActivityDaoProvider;
        private Provider<AniviaConfig> provideAniviaConfigProvider;
        /**
         * This is one of eleven fields of type Provider<OkHttpClient>. The type cannot tell them
         * apart; only the field name does. Handing the wrong one to a consumer still compiles but
         * routes calls through a different client.
         */
        private Provider<OkHttpClient> provideAniviaHttpClientProvider;
        private Provider<EventTracker> provideAniviaTrackerProvider;
        /**
         * This is the first of about thirty Provider<SharedPreferences> fields. As with the HTTP
         * clients, only the name separates them. Swapping two of them compiles cleanly and
         * silently reads or writes a different preferences instance.
         */
        private Provider<SharedPreferences> provideAppSettingsSharedPreferencesProvider;
        private Provider<SharedPreferences> provideAppStatusSharedPreferencesProvider;
        private Provider<Application> provideApplicationProvider;
        private Provider<AudioManager> provideAudioManagerProvider;
        /**
         * The authenticated ApiService is declared here and the unauthenticated variant further
         * down. They have distinct types (ApiService and UnauthenticatedApiService), so the
         * compiler catches a mix-up between them. It does not catch a mix-up among same-typed
         * providers.
         */
        private Provider<ApiService> provideAuthenticatedApiServiceProvider;
        private Provider<OkHttpClient> provideAuthenticatedChainingOkHttpClientProvider;
        private Provider<FailsafeApiService> provideAuthenticatedFailsafeApiServiceProvider;
        private Provider<OkHttpClient> provideAuthenticatedFailsafeOkHttpClientProvider;
        private Provider<OkHttpClient> provideAuthenticatedOkHttpClientProvider;
        private Provider<OrchestratorApiService> provideAuthenticatedOrchestratorApiServiceProvider;
        private Provider<OrchestratorFailsafeApiService> provideAuthenticatedOrchestratorFailsafeApiServiceProvider;
        private Provider<OkHttpClient> provideAuthenticatedOrchestratorFailsafeOkHttpClientProvider;
        private Provider<OkHttpClient> provideAuthenticatedOrchestratorOkHttpClientProvider;
        private Provider<TripExecutorApiService> provideAuthenticatedTripExecutorApiServiceProvider;
        private Provider<SharedPreferences> provideAvailabilitySharedPreferencesProvider;
        /**
         * The part after the dollar sign is part of the Java identifier. Any code naming this
         * field must spell it exactly, suffix included.
         */
        private Provider<BackendDateFormatter> provideBackendDateFormatter$SPARK_4_17_2_caProdReleaseProvider;
        private Provider<BrazeManager> provideBrazeManagerProvider;
        private Provider<SharedPreferences> provideChainPickupStatePreferencesProvider;
        private Provider<ChainTripDao> provideChainTripDaoProvider;
        private Provider<ChainTripLiteDao> provideChainTripLiteDaoProvider;
        private Provider<SharedPreferences> provideChainTripStatePreferencesProvider;
        /**
         * There are four Provider<RestHeadersRequestInterceptor> fields: Chaining, Lmde,
         * OrchestrationFailSafe and Orchestration. Three of those prefixes also appear on the
         * Provider<Service> fields (Chaining, Lmde, Orchestrator). Keep each interceptor matched
         * to its same-named counterpart when rewiring.
         */
        private Provider<RestHeadersRequestInterceptor> provideChainingRestHeadersInterceptorProvider;
        private Provider<Service> provideChainingServiceProvider;
        private Provider<SharedPreferences> provideColdChainSharedPreferencesProvider;
        private Provider<SharedPreferences> provideConfigVersionSharedPreferencesProvider;
        private Provider<ConnectivityManager> provideConnectivityManagerProvider;
        private Provider<Context> provideContextProvider;
        private Provider<SharedPreferences> provideDeliveryChecklistSharedPreferencesProvider;
        private Provider<SharedPreferences> provideDeliveryStatusSharedPreferencesProvider;
        private Provider<SharedPreferences> provideDeviceSharedPreferencesProvider;
        private Provider<SharedPreferences> provideDriverSharedPreferencesProvider;
        private Provider<SharedPreferences> provideDropOffChecklistSharedPreferencesProvider;
        private Provider<Encoder> provideEncoderProvider;
        private Provider<SharedPreferences> provideFeatureFlagSharedPreferencesProvider;
        private Provider<SharedPreferences> provideFeedbackSharedPreferencesProvider;
        private Provider<FirebaseMessaging> provideFirebaseMessagingProvider;
        private Provider<SharedPreferences> provideFraudDetectionSharedPreferencesProvider;
        /**
         * Same rule as the date formatter above: the suffix after the dollar sign belongs to the
         * name.
         */
        private Provider<Gson> provideGson$SPARK_4_17_2_caProdReleaseProvider;
        private Provider<SharedPreferences> provideIdScanStatusSharedPreferencesProvider;
        private Provider<ItemScanDao> provideItemScanDaoProvider;
        /**
         * This is the only Provider<String> in the class, so a lookup by type alone would still be
         * unambiguous here. Even so, refer to it by name like the others.
         */
        private Provider<String> provideKeyProvider;
        private Provider<RestHeadersRequestInterceptor> provideLmdeRestHeadersInterceptorProvider;
        private Provider<Service> provideLmdeServiceProvider;
        private Provider<LocalBroadcastManager> provideLocalBroadcastManagerProvider;
        private Provider<LocationManager> provideLocationManagerProvider;
        /**
         * Declared with the general okhttp3 Interceptor type rather than a concrete class.
         * Consumers see only the Interceptor contract, so the concrete class behind it can change
         * without touching these fields.
         */
        private Provider<Interceptor> provideNetworkFlipperInterceptorProvider;
        private Provider<NotificationManager> provideNotificationManagerProvider;
        /**
         * This is the single Provider<Cache>. Any OkHttpClient that shares it shares one response
         * cache.
         */
        private Provider<Cache> provideOKHttpCacheResponseProvider;
        private Provider<OkHttpClient> provideOkHttpClientProvider;
        private Provider<SharedPreferences> provideOnboardingConfigSharedPreferencesProvider;
        private Provider<RestHeadersRequestInterceptor> provideOrchestrationFailSafeRestHeadersInterceptorProvider;
        private Provider<RestHeadersRequestInterceptor> provideOrchestrationRestHeadersInterceptorProvider;
        private Provider<Service> provideOrchestratorServiceProvider;
        private Provider<ParkingBayDao> provideParkingBayDaoProvider;
        private Provider<PlannedDistanceDao> providePlannedDistanceDaoProvider;
        private Provider<ProofOfDeliveryDao> provideProofOfDeliveryDaoProvider;
        private Provider<SharedPreferences> providePushNotificationTokenSharedPreferencesProvider;
        /**
         * There are two Provider<RefreshTokenService> fields, this one and
         * provideTimedInterceptorRefreshTokenServiceProvider below. Matching types mean a swap
         * compiles without warning.
         */
        private Provider<RefreshTokenService> provideRefreshTokenServiceProvider;
        private Provider<Resources> provideResourcesProvider;
        /**
         * There are eight Provider<RestClient> fields from here through
         * provideRestUnAuthenticatedOrchestratorClientProvider. Authenticated and unauthenticated
         * clients share this one type, so the field name is the only thing deciding whether
         * requests are sent authenticated.
         */
        private Provider<RestClient> provideRestAuthenticatedChainingClientProvider;
        private Provider<RestClient> provideRestAuthenticatedFailsafeClientProvider;
        private Provider<RestClient> provideRestAuthenticatedOrchestratorClientProvider;
        private Provider<RestClient> provideRestAuthenticatedOrchestratorFailsafeClientProvider;
        private Provider<RestClient> provideRestClientNoAuthenticationProvider;
        private Provider<RestClient> provideRestClientProvider;
        private Provider<RestClient> provideRestTimedRefreshTokenInterceptorClientProvider;
        private Provider<RestClient> provideRestUnAuthenticatedOrchestratorClientProvider;
        private Provider<SharedPreferences> provideReturnReasonSharedPrefsProvider;
        private Provider<SharedPreferences> provideScreenLoadTimeSharedPreferencesProvider;
        private Provider<SharedPreferences> provideSettingsSharedPreferencesProvider;
        private Provider<SharedPreferences> provideSharedPreferenceProvider;
        private Provider<ShoppingTaskDao> provideShoppingTaskDaoProvider;
        private Provider<SharedPreferences> provideSingleActivityDropOffStateSharedPreferencesProvider;
        private Provider<SharedPreferences> provideSortationTripSharedPreferencesProvider;
        private Provider<SpadeDatabaseHelper> provideSpadeDatabaseHelperProvider;
        private Provider<SparkDatabase> provideSparkDatabaseProvider;
        private Provider<SharedPreferences> provideSparkNowSharedPreferencesProvider;
        private Provider<StopDao> provideStopDaoProvider;
        private Provider<TaskDetailsDao> provideTaskDetailsDaoProvider;
        private Provider<SharedPreferences> provideTaskSharedPreferencesProvider;
        /**
         * Timed-refresh counterpart of provideRefreshTokenServiceProvider. It sits next to
         * provideTimedTokenRefreshInterceptorOkHttpClientProvider, and both carry the same Timed
         * naming.
         */
        private Provider<RefreshTokenService> provideTimedInterceptorRefreshTokenServiceProvider;
        private Provider<OkHttpClient> provideTimedTokenRefreshInterceptorOkHttpClientProvider;
        private Provider<SharedPreferences> provideTokenRefreshSharedPreferencesProvider;
        private Provider<SharedPreferences> provideTripCompleteSharedPreferencesProvider;
        private Provider<TripLiteDao> provideTripLiteDaoProvider;
        private Provider<SharedPreferences> provideTripSharedPreferencesProvider;
        private Provider<ProductsDao> provideUPCDaoProvider;
        /**
         * The field name says UnAuthenticatedAuthentication, but the declared type is
         * UnauthenticatedOrchestratorApiService. Go by the type when deciding where it can be
         * passed.
         */
        private Provider<UnauthenticatedOrchestratorApiService> provideUnAuthenticatedAuthenticationApiServiceProvider;
        private Provider<UnauthenticatedApiService> provideUnauthenticatedApiServiceProvider;
        private Provider<OkHttpClient> provideUnauthenticatedOkHttpClientProvider;
        private Provider<OkHttpClient> provideUnauthenticatedOrchestratorOkHttpClientProvider;
        private Provider<SharedPreferences> provideUndyingSharedPreferencesProvider;
        private Provider<SharedPreferences> provideUpdateContainerSharedPreferencesProvider;
        private Provider<SharedPreferences> provideUserSharedPreferencesProvider;
        private Provider<WorkManager> provideWorkManagerProvider;
        /**
         * The name starts with providerAuth, not provideAuth. A search for the provide prefix
         * alone will still match it, but a search for provideAuthentication will not.
         */
        private Provider<IAuthenticationRepository> providerAuthenticationRepositoryProvider;
        private Provider<SharedPreferences> providesAmendNotificationSharedPreferencesProvider;
        /**
         * Typed as Provider<Object>, so every consumer has to cast the result. A wrong cast is not
         * caught at compile time; it fails only at runtime with a ClassCastException.
         */
        private Provider<Object> providesNetworkFlipperPluginProvider;
        private Provider<SharedPreferences> providesProofOfDeliverySharedPreferencesProvider;
        private Provider<PushNotificationInteractor> pushNotificationInteractorProvider;
        private Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider;
        private Provider<ReasonCodesDataSource> reasonCodesDataSourceProvider;
        /**
         * This is another factory-typed field with a Provider-style name. It follows the same
         * pattern as pODUpdateWorkerProvider.
         */
        private ReceiveNotificationWorker_Factory receiveNotificationWorkerProvider;
        private Provider<RefreshTimeRepository> refreshTimeRepositoryProvider;
        private Provider<RefreshTokenValidatorInterceptor> refreshTokenValidatorInterceptorProvider;
        private Provider<RejectionInteractor> rejectionInteractorProvider;
        private Provider<RejectionStatusAnalytics> rejectionStatusAnalyticsProvider;
        private RejectionWorker_Factory rejectionWorkerProvider;
        private Provider<RemoteActivityData> remoteActivityDataProvider;
        private Provider<RemoteAuthenticationData> remoteAuthenticationDataProvider;
        private Provider<RemoteChainTripData> remoteChainTripDataProvider;
        private Provider<RemoteChainTripLiteDataSource> remoteChainTripLiteDataSourceProvider;
        private Provider<RemoteFeedback> remoteFeedbackProvider;
        private Provider<RemoteNotificationData> remoteNotificationDataProvider;
        private Provider<RemoteStopData> remoteStopDataProvider;
        private Provider<RemoteTaskData> remoteTaskDataProvider;
        private Provider<RemoteToteData> remoteToteDataProvider;
        private Provider<RemoteTripData> remoteTripDataProvider;
        private Provider<ResourceWrapperImpl> resourceWrapperImplProvider;
        private Provider<RestHeadersFeatureFlagManager> restHeadersFeatureFlagManagerProvider;
        private Provider<RestHeadersRepositories> restHeadersRepositoriesProvider;
        private Provider<RestHeadersResourceWrapper> restHeadersResourceWrapperProvider;
        private Provider<RestHeadersUtilDependencies> restHeadersUtilDependenciesProvider;
        private Provider<RestHeadersWrappers> restHeadersWrappersProvider;
        private Provider<ReturnAssociateCaptureInteractor> returnAssociateCaptureInteractorProvider;
        private ReturnAssociateCaptureWorker_Factory returnAssociateCaptureWorkerProvider;
        private Provider<ReturnsDataSource> returnsDataSourceProvider;
        private Provider<ReturnsItemsUseCase> returnsItemsUseCaseProvider;
        private Provider<ReturnsReasonDataSource> returnsReasonDataSourceProvider;
        private Provider<ReturnsUseCase> returnsUseCaseProvider;
        private Provider<RuntimeUtil> runtimeUtilProvider;
        private Provider<ScannedItemStatusUpdateInteractor> scannedItemStatusUpdateInteractorProvider;
        private ScannedItemsUpdateWorker_Factory scannedItemsUpdateWorkerProvider;
        private Provider<ScreenLoadTimeRepository> screenLoadTimeRepositoryProvider;
        private Provider<SettingsRepository> settingsRepositoryProvider;
        private ShopperNotificationWorker_Factory shopperNotificationWorkerProvider;
        private Provider<ShopperRouter> shopperRouterProvider;
        private Provider<ShoppingTaskDB> shoppingTaskDBProvider;
        private Provider<SortationTripSharedPrefRepository> sortationTripSharedPrefRepositoryProvider;
        /**
         * Credentials manager provider. Because every field is private, code outside this class
         * cannot replace it.
         */
        private Provider<SparkCredentialsManager> sparkCredentialsManagerProvider;
        private Provider<SparkNowRepository> sparkNowRepositoryProvider;
        private Provider<StopDataSourceImpl> stopDataSourceImplProvider;
        private Provider<StopRepository> stopRepositoryProvider;
        private Provider<StopStatusAnalytics> stopStatusAnalyticsProvider;
        private Provider<StopStatusUpdateInteractor> stopStatusUpdateInteractorProvider;
        private StopStatusWorker_Factory stopStatusWorkerProvider;
        private SubmitCustomerDetailsWorker_Factory submitCustomerDetailsWorkerProvider;
        /**
         * This is the last of the factory-typed worker fields. The rest of the class holds
         * everything as Provider.
         */
        private SubmitNotificationTokenWorker_Factory submitNotificationTokenWorkerProvider;
        private Provider<SubstituteDataSource> substituteDataSourceProvider;
    

/**
 * Holds ApplicationComponentImpl, the class that implements ApplicationComponent; the outer class
 * has no members of its own here.
 */

    /**
     * One instance sets up every Provider field once, in its constructor, and then serves all
     * inject calls from those same fields.
     */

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

    

/**
 * Outer holder for the component. The implementation is a static nested class, so it can be
 * created without an instance of this final outer class.
 */

  // Each inject overload forwards its argument to the matching member-injection method.

    @Override
    public void inject(TripProgressFragment tripProgressFragment) {
      injectTripProgressFragment(tripProgressFragment);
    }

    @Override
    public void inject(ScanDeliverFragment scanDeliverFragment) {
      injectScanDeliverFragment(scanDeliverFragment);
    }

    @Override
    public void inject(RemoveContainerFragment removeContainerFragment) {
      injectRemoveContainerFragment(removeContainerFragment);
    }

    @Override
    public void inject(ReviewStopFragment reviewStopFragment) {
      injectReviewStopFragment(reviewStopFragment);
    }

    /**
     * This HelpFragment is the swift.sortation.trips.help class. It is a distinct type from
     * HelpDialogFragment in features.help, and the import alone decides which HelpFragment this
     * overload serves.
     */
    @Override
    public void inject(HelpFragment helpFragment) {
      injectHelpFragment(helpFragment);
    }

    @Override
    public void inject(ManifestReviewFragment manifestReviewFragment) {
      injectManifestReviewFragment(manifestReviewFragment);
    }

    /**
     * The dialog in features.help has its own overload. Passing it where a HelpFragment is
     * expected would not compile unless the types are related.
     */
    @Override
    public void inject(HelpDialogFragment helpDialogFragment) {
      injectHelpDialogFragment(helpDialogFragment);
    }

    @Override
    public void inject(CustomerPasscodeInfoFragment customerPasscodeInfoFragment) {
      injectCustomerPasscodeInfoFragment(customerPasscodeInfoFragment);
    }

    @Override
    public void inject(DeclineLogoutBottomSheet declineLogoutBottomSheet) {
      injectDeclineLogoutBottomSheet(declineLogoutBottomSheet);
    }

    @Override
    public void inject(WarningBottomSheet warningBottomSheet) {
      injectWarningBottomSheet(warningBottomSheet);
    }

    @Override
    public void inject(TripCompleteFragment tripCompleteFragment) {
      injectTripCompleteFragment(tripCompleteFragment);
    }

    @Override
    public void inject(TrainingCertificationFragment trainingCertificationFragment) {
      injectTrainingCertificationFragment(trainingCertificationFragment);
    }

    @Override
    public void inject(EngagedHoursFragment engagedHoursFragment) {
      injectEngagedHoursFragment(engagedHoursFragment);
    }

    @Override
    public void inject(DeliveryChecklistFragment deliveryChecklistFragment) {
      injectDeliveryChecklistFragment(deliveryChecklistFragment);
    }

    @Override
    public void inject(IdVerificationOnboardingFragment idVerificationOnboardingFragment) {
      injectIdVerificationOnboardingFragment(idVerificationOnboardingFragment);
    }

    @Override
    public void inject(SetupAvailabilityFragment setupAvailabilityFragment) {
      injectSetupAvailabilityFragment(setupAvailabilityFragment);
    }

    @Override
    public void inject(ReturnItemsCheckListFragment returnItemsCheckListFragment) {
      injectReturnItemsCheckListFragment(returnItemsCheckListFragment);
    }

    @Override
    public void inject(PickupOrderDetailsChecklistFragment pickupOrderDetailsChecklistFragment) {
      injectPickupOrderDetailsChecklistFragment(pickupOrderDetailsChecklistFragment);
    }

    @Override
    public void inject(StopListFragment stopListFragment) {
      injectStopListFragment(stopListFragment);
    }

    @Override
    public void inject(StopArrivalFragment stopArrivalFragment) {
      injectStopArrivalFragment(stopArrivalFragment);
    }

    /**
     * Forwarding is by parameter type. The parameter's name plays no part in which
     * member-injection method runs.
     */
    @Override
    public void inject(ChainingPickupFragment activityPickupFragment) {
      injectChainingPickupFragment(activityPickupFragment);
    }

    @Override
    public void inject(ActivityCheckListFragment activityCheckListFragment) {
      injectActivityCheckListFragment(activityCheckListFragment);
    }

    @Override
    public void inject(SingleActivityDropOffChecklistFragment singleActivityDropOffChecklistFragment) {
      injectSingleActivityDropOffChecklistFragment(singleActivityDropOffChecklistFragment);
    }

    @Override
    public void inject(InstructionsFragment instructionsFragment) {
      injectInstructionsFragment(instructionsFragment);
    }

    /**
     * TrackingLocationReceiver and ChainingTrackingLocationReceiver each have their own overload.
     * If one type derives from the other, Java chooses the more specific overload at compile time.
     */
    @Override
    public void inject(TrackingLocationReceiver trackingLocationReceiver) {
      injectTrackingLocationReceiver(trackingLocationReceiver);
    }

    /**
     * Android itself instantiates activities, fragments, services and broadcast receivers, so
     * their dependencies cannot come through a constructor. They are set after creation through
     * these calls. A call must happen before the receiving object first reads any injected field.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(CreatePasswordActivity createPasswordActivity) {
      injectCreatePasswordActivity(createPasswordActivity);
    }

    @Override
    public void inject(EnableLocationServiceActivity enableLocationServiceActivity) {
      injectEnableLocationServiceActivity(enableLocationServiceActivity);
    }

    @Override
    public void inject(RecoveryPasswordActivity recoveryPasswordActivity) {
      injectRecoveryPasswordActivity(recoveryPasswordActivity);
    }

    @Override
    public void inject(EnterCodeActivity enterCodeActivity) {
      injectEnterCodeActivity(enterCodeActivity);
    }

    @Override
    public void inject(ResetPasswordUsingCodeActivity resetPasswordUsingCodeActivity) {
      injectResetPasswordUsingCodeActivity(resetPasswordUsingCodeActivity);
    }

    /**
     * The service is created by the platform when a message arrives. Its fields stay unset until
     * this call runs, so the call has to come before any handling that uses them.
     */
    @Override
    public void inject(PushNotificationReceiverService pushNotificationReceiverService) {
      injectPushNotificationReceiverService(pushNotificationReceiverService);
    }

    @Override
    public void inject(NewTripActivity newTripActivity) {
      injectNewTripActivity(newTripActivity);
    }

    @Override
    public void inject(EnableLocationBottomSheet enableLocationBottomSheet) {
      injectEnableLocationBottomSheet(enableLocationBottomSheet);
    }

    @Override
    public void inject(EnableTripLocationBottomSheet enableTripLocationBottomSheet) {
      injectEnableTripLocationBottomSheet(enableTripLocationBottomSheet);
    }

    @Override
    public void inject(HomeSetupActivity homeSetupActivity) {
      injectHomeSetupActivity(homeSetupActivity);
    }

    @Override
    public void inject(OrdersToPickupFragment ordersToPickupFragment) {
      injectOrdersToPickupFragment(ordersToPickupFragment);
    }

    @Override
    public void inject(DeliveryNextTaskFragment deliveryNextTaskFragment) {
      injectDeliveryNextTaskFragment(deliveryNextTaskFragment);
    }

    @Override
    public void inject(TripToReturnFragment tripToReturnFragment) {
      injectTripToReturnFragment(tripToReturnFragment);
    }

    @Override
    public void inject(AppUpgradeReceiver appUpgradeReceiver) {
      // Receivers get a fresh instance for each broadcast. Injection must therefore happen on
      // every receipt, not once per process.
      injectAppUpgradeReceiver(appUpgradeReceiver);
    }

    @Override
    public void inject(ColdChainExpiryAlertBottomSheet coldChainExpiryAlertBottomSheet) {
      injectColdChainExpiryAlertBottomSheet(coldChainExpiryAlertBottomSheet);
    }

    @Override
    public void inject(AppLifecycleTracker appLifecycleTracker) {
      injectAppLifecycleTracker(appLifecycleTracker);
    }

    @Override
    public void inject(WeeklyEarningActivity weeklyEarningActivity) {
      injectWeeklyEarningActivity(weeklyEarningActivity);
    }

    @Override
    public void inject(DailyEarningsActivity dailyEarningsActivity) {
      injectDailyEarningsActivity(dailyEarningsActivity);
    }

    @Override
    public void inject(PickupSpotFragment pickupSpotFragment) {
      injectPickupSpotFragment(pickupSpotFragment);
    }

    @Override
    public void inject(OrderReassignedBottomSheet orderReassignedBottomSheet) {
      injectOrderReassignedBottomSheet(orderReassignedBottomSheet);
    }

    @Override
    public void inject(ReturnItemsFragment returnItemsFragment) {
      injectReturnItemsFragment(returnItemsFragment);
    }

    @Override
    public void inject(SelectReasonActivity selectReasonActivity) {
      injectSelectReasonActivity(selectReasonActivity);
    }

    @Override
    public void inject(SelectReasonDialog selectReasonDialog) {
      injectSelectReasonDialog(selectReasonDialog);
    }

    @Override
    public void inject(IssueReportSuccessDialogFragment issueReportSuccessDialogFragment) {
      injectIssueReportSuccessDialogFragment(issueReportSuccessDialogFragment);
    }

    @Override
    public void inject(FeedbackFragment feedbackFragment) {
      injectFeedbackFragment(feedbackFragment);
    }

    @Override
    public void inject(RejectTaskBottomSheet rejectTaskBottomSheet) {
      injectRejectTaskBottomSheet(rejectTaskBottomSheet);
    }

    @Override
    public void inject(AddCommentIssueActivity addCommentIssueActivity) {
      injectAddCommentIssueActivity(addCommentIssueActivity);
    }

    @Override
    public void inject(AddCommentFeedbackActivity addCommentFeedbackActivity) {
      injectAddCommentFeedbackActivity(addCommentFeedbackActivity);
    }

    /**
     * The parameter type is the imported TripDetailsAvailableActivity from
     * associate.feature.trips.tripDetails.available. A different class with the same simple name,
     * under features.trips.tripDetails.available, has its own fully qualified overload. Changing
     * the import would silently move this overload to the other class.
     */
    @Override
    public void inject(TripDetailsAvailableActivity activity) {
      injectTripDetailsAvailableActivity(activity);
    }

    @Override
    public void inject(OffersFragment offersFragment) {
      injectOffersFragment(offersFragment);
    }

    /**
     * Same pairing as the available-trip screen. This handles the imported
     * associate.feature.trips.tripDetails.completed class, not the features.trips class of the
     * same simple name.
     */
    @Override
    public void inject(TripDetailsCompletedActivity activity) {
      injectTripDetailsCompletedActivity(activity);
    }

    @Override
    public void inject(TripDetailsHomeActivity activity) {
      injectTripDetailsHomeActivity(activity);
    }

    @Override
    public void inject(EarningTripDetailsActivity activity) {
      injectEarningTripDetailsActivity(activity);
    }

    /**
     * A subclass of BaseTrackingService that has no overload of its own resolves here. It then
     * receives only what injectBaseTrackingService sets, not anything declared on the subclass.
     */
    @Override
    public void inject(BaseTrackingService baseTrackingService) {
      injectBaseTrackingService(baseTrackingService);
    }

    @Override
    public void inject(ProofOfDeliveryTakePictureActivity proofOfDeliveryTakePictureActivity) {
      injectProofOfDeliveryTakePictureActivity(proofOfDeliveryTakePictureActivity);
    }

    @Override
    public void inject(UnattendedTakePictureActivity unattendedTakePictureActivity) {
      injectUnattendedTakePictureActivity(unattendedTakePictureActivity);
    }

    @Override
    public void inject(ConfirmLocationActivity confirmLocationActivity) {
      injectConfirmLocationActivity(confirmLocationActivity);
    }

    @Override
    public void inject(ProofOfDeliveryFragment proofOfDeliveryFragment) {
      injectProofOfDeliveryFragment(proofOfDeliveryFragment);
    }

    /**
     * ChooserBottomSheet and ContactCustomerBottomSheet come from the swift.sortation packages
     * rather than sparkdriver, but they are injected by the same component. Both sets of packages
     * share one dependency graph.
     */
    @Override
    public void inject(ChooserBottomSheet chooserBottomSheet) {
      injectChooserBottomSheet(chooserBottomSheet);
    }

    @Override
    public void inject(BugReportCancelConfirmationBottomSheet bugReportCancelConfirmationBottomSheet) {
      injectBugReportCancelConfirmationBottomSheet(bugReportCancelConfirmationBottomSheet);
    }

    @Override
    public void inject(SettingsListFragment settingsListFragment) {
      injectSettingsListFragment(settingsListFragment);
    }

    @Override
    public void inject(BatteryOptimizationFragment batteryOptimizationFragment) {
      injectBatteryOptimizationFragment(batteryOptimizationFragment);
    }

    @Override
    public void inject(AvailableOffersFragment availableOffersFragment) {
      injectAvailableOffersFragment(availableOffersFragment);
    }

    /**
     * Written fully qualified because the simple name TripDetailsAvailableActivity is already
     * taken by the import from associate.feature.trips. The member-injection method carries a 2
     * suffix so the two same-named classes stay apart.
     */
    @Override
    public void inject(com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailableActivity tripDetailsAvailableActivity2) {
      injectTripDetailsAvailableActivity2(tripDetailsAvailableActivity2);
    }

    /**
     * Fully qualified for the same reason as the available-trip overload above. The simple name
     * belongs to the associate.feature.trips import, and the 2 suffix keeps the two
     * member-injection methods distinct.
     */
    @Override
    public void inject(com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedActivity tripDetailsCompletedActivity2) {
      injectTripDetailsCompletedActivity2(tripDetailsCompletedActivity2);
    }

    @Override
    public void inject(NotificationsFragment notificationsFragment) {
      injectNotificationsFragment(notificationsFragment);
    }

    @Override
    public void inject(NotificationDetailsActivity notificationDetailsActivity) {
      // Activities and the fragments they host each get their own call. Injecting an activity does
      // not populate fields in fragments it shows, so each fragment must call inject on its own
      // instance.
      injectNotificationDetailsActivity(notificationDetailsActivity);
    }

    @Override
    public void inject(CallCustomerBottomSheet callCustomerBottomSheet) {
      injectCallCustomerBottomSheet(callCustomerBottomSheet);
    }

    @Override
    public void inject(RescheduleBottomSheet rescheduleBottomSheet) {
      injectRescheduleBottomSheet(rescheduleBottomSheet);
    }

    @Override
    public void inject(MyMetricsFragment myMetricsFragment) {
      injectMyMetricsFragment(myMetricsFragment);
    }

    @Override
    public void inject(DriverNotAtLocationBottomSheet driverNotAtLocationBottomSheet) {
      injectDriverNotAtLocationBottomSheet(driverNotAtLocationBottomSheet);
    }

    @Override
    public void inject(FraudWarningBottomSheet fraudWarningBottomSheet) {
      injectFraudWarningBottomSheet(fraudWarningBottomSheet);
    }

    @Override
    public void inject(MyZoneActivity myZoneActivity) {
      injectMyZoneActivity(myZoneActivity);
    }

    @Override
    public void inject(ManualEntryInfoActivity manualEntryInfoActivity) {
      injectManualEntryInfoActivity(manualEntryInfoActivity);
    }

    @Override
    public void inject(ManualEntryCertificationInfoActivity manualEntryCertificationInfoActivity) {
      injectManualEntryCertificationInfoActivity(manualEntryCertificationInfoActivity);
    }

    @Override
    public void inject(CaptureAssociateInfoActivity captureAssociateInfoActivity) {
      injectCaptureAssociateInfoActivity(captureAssociateInfoActivity);
    }

    @Override
    public void inject(NotificationDiagnosticFragment notificationDiagnosticFragment) {
      injectNotificationDiagnosticFragment(notificationDiagnosticFragment);
    }

    @Override
    public void inject(PackageDropOffBottomSheet packageDropOffBottomSheet) {
      injectPackageDropOffBottomSheet(packageDropOffBottomSheet);
    }

    @Override
    public void inject(SelectOptionsBottomSheet selectOptionsBottomSheet) {
      injectSelectOptionsBottomSheet(selectOptionsBottomSheet);
    }

    @Override
    public void inject(DigitalDeliveryIdTypeBottomSheet digitalDeliveryIdTypeBottomSheet) {
      injectDigitalDeliveryIdTypeBottomSheet(digitalDeliveryIdTypeBottomSheet);
    }

    @Override
    public void inject(DynamicBatchPreferenceFragment dynamicBatchPreferenceFragment) {
      injectDynamicBatchPreferenceFragment(dynamicBatchPreferenceFragment);
    }

    @Override
    public void inject(ChooseTakePictureFragment chooseTakePictureFragment) {
      injectChooseTakePictureFragment(chooseTakePictureFragment);
    }

    @Override
    public void inject(ChatErrorScreenFragment chatErrorScreenFragment) {
      injectChatErrorScreenFragment(chatErrorScreenFragment);
    }

    @Override
    public void inject(CredentialsTermsActivity credentialsTermsActivity) {
      injectCredentialsTermsActivity(credentialsTermsActivity);
    }

    @Override
    public void inject(CredentialsSignatureActivity credentialsSignatureActivity) {
      injectCredentialsSignatureActivity(credentialsSignatureActivity);
    }

    @Override
    public void inject(SetupLocationFragment setupLocationFragment) {
      injectSetupLocationFragment(setupLocationFragment);
    }

    @Override
    public void inject(PersonaActivity personaActivity) {
      injectPersonaActivity(personaActivity);
    }

    @Override
    public void inject(InAppChatDialog inAppChatDialog) {
      injectInAppChatDialog(inAppChatDialog);
    }

    /**
     * Kept separate from the TrackingLocationReceiver overload, so callers holding this type reach
     * injectChainingTrackingLocationReceiver rather than the plain receiver's method.
     */
    @Override
    public void inject(ChainingTrackingLocationReceiver chainingTrackingLocationReceiver) {
      injectChainingTrackingLocationReceiver(chainingTrackingLocationReceiver);
    }

    @Override
    public void inject(MultiLoginAlertBottomSheet multiLoginAlertBottomSheet) {
      injectMultiLoginAlertBottomSheet(multiLoginAlertBottomSheet);
    }

    @Override
    public void inject(ManageAccountActivity manageAccountActivity) {
      injectManageAccountActivity(manageAccountActivity);
    }

    @Override
    public void inject(DeleteAccountBottomSheet deleteAccountBottomSheet) {
      // Bottom sheets recreated by the platform after a configuration change are new instances.
      // They need this call again before their injected fields are read.
      injectDeleteAccountBottomSheet(deleteAccountBottomSheet);
    }

    @Override
    public void inject(DeleteAccountCompleteActivity deleteAccountCompleteActivity) {
      injectDeleteAccountCompleteActivity(deleteAccountCompleteActivity);
    }

    @Override
    public void inject(CancelTripBottomSheet cancelTripBottomSheet) {
      injectCancelTripBottomSheet(cancelTripBottomSheet);
    }

    @Override
    public void inject(SparkNowAttentionBottomSheet sparkNowAttentionBottomSheet) {
      injectSparkNowAttentionBottomSheet(sparkNowAttentionBottomSheet);
    }

    @Override
    public void inject(OfferErrorBottomSheet offerErrorBottomSheet) {
      injectOfferErrorBottomSheet(offerErrorBottomSheet);
    }

    @Override
    public void inject(ContactCustomerBottomSheet contactCustomerBottomSheet) {
      // ContactCustomerBottomSheet and CallCustomerBottomSheet are separate types with separate
      // overloads. Choosing between them is up to the caller's static type.
      injectContactCustomerBottomSheet(contactCustomerBottomSheet);
    }
  

// This section of the component holds the injection entry points for many screens and the
// private factory methods that build their presenters, interactors and mappers.

    /**
     * Root component body. Each private factory method below builds a new object graph on every
     * call and caches nothing itself, so two callers never share an instance unless a Provider
     * field hands back the same one.
     */

        /**
         * This is the only dependency held directly rather than through a Provider. It is final
         * and is read on every call that needs a Context.
         */
        /**
         * Each .get() on these Provider fields defers to the provider behind it. Whether repeated
         * calls yield the same object depends on how that provider was built, not on the code in
         * this class.
         */
        /**
         * Every inject override forwards to a private member injector for that exact type. The
         * overload is picked from the argument's static type at compile time, so a subclass passed
         * through a supertype reference gets only the supertype's members injected.
         */
        @Override
        public void inject(ScanInstructionBottomSheet scanInstructionBottomSheet) {
            injectScanInstructionBottomSheet(scanInstructionBottomSheet);
        }

        @Override
        public void inject(LocationLegendBottomSheet locationLegendBottomSheet) {
            injectLocationLegendBottomSheet(locationLegendBottomSheet);
        }

        @Override
        public void inject(DriverInactiveBottomSheet driverInactiveBottomSheet) {
            injectDriverInactiveBottomSheet(driverInactiveBottomSheet);
        }

        @Override
        public void inject(IncentiveHistoryActivity incentiveHistoryActivity) {
            injectIncentiveHistoryActivity(incentiveHistoryActivity);
        }

        @Override
        public void inject(IncentiveListActivity incentiveListActivity) {
            injectIncentiveListActivity(incentiveListActivity);
        }

        @Override
        public void inject(IncentiveDetailsActivity incentiveDetailsActivity) {
            injectIncentiveDetailsActivity(incentiveDetailsActivity);
        }

        @Override
        public void inject(OnBoardingActivity onBoardingActivity) {
            injectOnBoardingActivity(onBoardingActivity);
        }

        @Override
        public void inject(ScanPickupItemsFragment scanPickupItemsFragment) {
            injectScanPickupItemsFragment(scanPickupItemsFragment);
        }

        @Override
        public void inject(ScanDropOffItemsFragment scanDropOffItemsFragment) {
            injectScanDropOffItemsFragment(scanDropOffItemsFragment);
        }

        @Override
        public void inject(BoosterOfferSlotsBottomSheet boosterOfferSlotsBottomSheet) {
            injectBoosterOfferSlotsBottomSheet(boosterOfferSlotsBottomSheet);
        }

        @Override
        public void inject(BoosterOfferErrorBottomSheet boosterOfferErrorBottomSheet) {
            injectBoosterOfferErrorBottomSheet(boosterOfferErrorBottomSheet);
        }

        @Override
        public void inject(InsertCodeManuallyAtDropOffActivity insertCodeManuallyAtDropOffActivity) {
            injectInsertCodeManuallyAtDropOffActivity(insertCodeManuallyAtDropOffActivity);
        }

        @Override
        public void inject(InsertCodeManuallyAtLoadActivity insertCodeManuallyAtLoadActivity) {
            injectInsertCodeManuallyAtLoadActivity(insertCodeManuallyAtLoadActivity);
        }

        @Override
        public void inject(ReferAndEarnActivity referAndEarnActivity) {
            injectReferAndEarnActivity(referAndEarnActivity);
        }

        @Override
        public void inject(ReferralFragment referralFragment) {
            injectReferralFragment(referralFragment);
        }

        @Override
        public void inject(ReferralStatusFragment referralStatusFragment) {
            injectReferralStatusFragment(referralStatusFragment);
        }

        @Override
        public void inject(ReferralCodeEntryActivity referralCodeEntryActivity) {
            injectReferralCodeEntryActivity(referralCodeEntryActivity);
        }

        @Override
        public void inject(ParkingNumberBottomSheet parkingNumberBottomSheet) {
            injectParkingNumberBottomSheet(parkingNumberBottomSheet);
        }

        @Override
        public void inject(ShuffleOrderFragment shuffleOrderFragment) {
            injectShuffleOrderFragment(shuffleOrderFragment);
        }

        @Override
        public void inject(ShopperOfferAcceptanceAlertBottomSheet shopperOfferAcceptanceAlertBottomSheet) {
            injectShopperOfferAcceptanceAlertBottomSheet(shopperOfferAcceptanceAlertBottomSheet);
        }

        @Override
        public void inject(NewClientOfferAcceptanceAlertBottomSheet newClientOfferAcceptanceAlertBottomSheet) {
            injectNewClientOfferAcceptanceAlertBottomSheet(newClientOfferAcceptanceAlertBottomSheet);
        }

        @Override
        public void inject(OrderNotReadyWaitTimeBottomSheet orderNotReadyWaitTimeBottomSheet) {
            injectOrderNotReadyWaitTimeBottomSheet(orderNotReadyWaitTimeBottomSheet);
        }

        @Override
        public void inject(EasyReturnOfferAcceptanceAlertBottomSheet easyReturnOfferAcceptanceAlertBottomSheet) {
            injectEasyReturnOfferAcceptanceAlertBottomSheet(easyReturnOfferAcceptanceAlertBottomSheet);
        }

        @Override
        public void inject(ScanPickupDeleteToteActivity scanPickupDeleteToteActivity) {
            injectScanPickupDeleteToteActivity(scanPickupDeleteToteActivity);
        }

        @Override
        public void inject(AppRatingBottomSheet appRatingBottomSheet) {
            injectAppRatingBottomSheet(appRatingBottomSheet);
        }

        @Override
        public void inject(OrderCanceledDialogFragment orderCanceledDialogFragment) {
            injectOrderCanceledDialogFragment(orderCanceledDialogFragment);
        }

        @Override
        public void inject(TripCanceledPostPickupBottomSheet tripCanceledPostPickupBottomSheet) {
            injectTripCanceledPostPickupBottomSheet(tripCanceledPostPickupBottomSheet);
        }

        @Override
        public void inject(RadioListBottomSheet radioListBottomSheet) {
            injectRadioListBottomSheet(radioListBottomSheet);
        }

        @Override
        public void inject(UserAcknowledgementBottomSheet userAcknowledgementBottomSheet) {
            injectUserAcknowledgementBottomSheet(userAcknowledgementBottomSheet);
        }

        @Override
        public void inject(WalkingDirectionsBottomSheet walkingDirectionsBottomSheet) {
            injectWalkingDirectionsBottomSheet(walkingDirectionsBottomSheet);
        }

        @Override
        public void inject(HomeZoneFragment homeZoneFragment) {
            injectHomeZoneFragment(homeZoneFragment);
        }

        @Override
        public void inject(HomeBottomSheetFragment homeBottomSheetFragment) {
            injectHomeBottomSheetFragment(homeBottomSheetFragment);
        }

        @Override
        public void inject(DeleteAccountActivity deleteAccountActivity) {
            injectDeleteAccountActivity(deleteAccountActivity);
        }

        @Override
        public void inject(DeleteAccountConfirmationBottomSheet deleteAccountConfirmationBottomSheet) {
            injectDeleteAccountConfirmationBottomSheet(deleteAccountConfirmationBottomSheet);
        }

        @Override
        public void inject(CancelTripPauseOfferBottomSheet cancelTripPauseOfferBottomSheet) {
            injectCancelTripPauseOfferBottomSheet(cancelTripPauseOfferBottomSheet);
        }

        @Override
        public void inject(ShopperBatchingOfferAcceptanceAlertBottomSheet shopperBatchingOfferAcceptanceAlertBottomSheet) {
            injectShopperBatchingOfferAcceptanceAlertBottomSheet(shopperBatchingOfferAcceptanceAlertBottomSheet);
        }

        @Override
        public void inject(ShopperBatchingLoadingNotesBottomSheet shopperBatchingLoadingNotesBottomSheet) {
            injectShopperBatchingLoadingNotesBottomSheet(shopperBatchingLoadingNotesBottomSheet);
        }

        @Override
        public void inject(ChatHubActivity chatHubActivity) {
            injectChatHubActivity(chatHubActivity);
        }

        @Override
        public void inject(UnsafeDeviceWarningBottomSheet unsafeDeviceWarningBottomSheet) {
            injectUnsafeDeviceWarningBottomSheet(unsafeDeviceWarningBottomSheet);
        }

        @Override
        public void inject(GeofenceAlertBottomSheet geofenceAlertBottomSheet) {
            injectGeofenceAlertBottomSheet(geofenceAlertBottomSheet);
        }

        @Override
        public void inject(TripAmendBottomSheet tripAmendBottomSheet) {
            injectTripAmendBottomSheet(tripAmendBottomSheet);
        }

        @Override
        public void inject(TripIdVerificationDisclaimerBottomSheet tripIdVerificationDisclaimerBottomSheet) {
            injectTripIdVerificationDisclaimerBottomSheet(tripIdVerificationDisclaimerBottomSheet);
        }

        @Override
        public void inject(TripIdVerificationReviewCancelBottomSheet tripIdVerificationReviewCancelBottomSheet) {
            injectTripIdVerificationReviewCancelBottomSheet(tripIdVerificationReviewCancelBottomSheet);
        }

        // Accessor for the application module of a component instance.
        public static ApplicationModule applicationModuleOf(ApplicationComponentImpl impl) {
            // This static accessor exposes the module of a given instance to code that holds only
            // an ApplicationComponentImpl reference.
            return impl.applicationModule;
        }

        private AppRatingInteractor appRatingInteractor() {
            // The arguments follow the AppRatingInteractor constructor order. The authentication
            // repository comes from its Provider, while the rest are built by the sibling factory
            // methods on each call.
            return new AppRatingInteractor(settingsRepository(), providerAuthenticationRepositoryProvider.get(), localBroadcastManager(), driverInteractor(), appRatingRepository());
        }

        private AppRatingRepository appRatingRepository() {
            // The repository depends only on WorkManager, taken from provideWorkManagerProvider.
            return new AppRatingRepository(provideWorkManagerProvider.get());
        }

        private AddVehiclePresenter addVehiclePresenter() {
            // The vehicle information interactor is the only constructor dependency. Everything
            // else is set by injectAddVehiclePresenter after construction.
            return injectAddVehiclePresenter(AddVehiclePresenter_Factory.newInstance(vehicleInformationInteractor()));
        }

        private AdditionalEarningsPresenter additionalEarningsPresenter() {
            // Like the comment presenters, this one has a no-argument factory and gets all of its
            // dependencies through member injection.
            return injectAdditionalEarningsPresenter(AdditionalEarningsPresenter_Factory.newInstance());
        }

        private ActivityChecklistAnalyticsManager activityChecklistAnalyticsManager() {
            // This wraps the chain-trip analytics rather than the general analyticsProvider used
            // by the other analytics managers.
            return new ActivityChecklistAnalyticsManager(chainTripAnalyticsProvider.get());
        }

        private ActivityFulfillmentCheckListItemMapper activityFulfillmentCheckListItemMapper() {
            // Each checklist item mapper calls deliveryCheckListWrapper() on its own. Whether they
            // end up sharing one wrapper depends on that method.
            return new ActivityFulfillmentCheckListItemMapper(deliveryCheckListWrapper());
        }

        private ActivityChecklistInteractor activityChecklistInteractor() {
            // The argument order must match the ActivityChecklistInteractor constructor. A fresh
            // DateUtilsWrapper is created on each call rather than shared with the presenter.
            return new ActivityChecklistInteractor(getStopRepository(), callCustomerRepository(), updateIndependentPreferencesRepository(), new DateUtilsWrapper(), chainingTripRepository(), activityRepository(), driverInteractor(), taskDetailRepository(), getActivityChecklistStateRepository(), activityChecklistAnalyticsManager(), pinRepository(), driverPinAnalyticsManager(), appLocationManager(), proofOfDeliveryInteractor());
        }

        private ActivityChecklistPresenter activityChecklistPresenter() {
            // The presenter is built in two steps. newInstance takes the constructor arguments in
            // the exact parameter order, and the result then goes to
            // injectActivityChecklistPresenter for member injection. Injected fields are therefore
            // still unset while the constructor runs and must not be read there.
            // appLocationManager() is called here and again inside activityChecklistInteractor(),
            // and it returns a new AppLocationManager each time, so the presenter and its
            // interactor hold separate instances.
            return injectActivityChecklistPresenter(
            ActivityChecklistPresenter_Factory.newInstance(activityChecklistInteractor(), rejectionInteractor2(), totesInteractor(), driverCommunicationInteractor(), proofOfDeliveryInteractor(), featureFlagProvider.get(), chainingDropoffMapper(), returnAddressConfirmationCheckListItemMapper(), scanLabelsCheckListItemMapper(), itemScanLabelsCheckListItemMapper(), orderToScanCheckListItemMapper(), confirmOrderCheckListItemMapper(), returnAssociateCaptureCheckListItemMapper(), returnLabelCheckListItemMapper2(), parkingBayCheckListItemMapper(), deliveryInstructionsCheckListItemMapper(), ageConfirmationCheckListItemMapper(), dropOffLocationCheckListItemMapper(), takePhotoCheckListItemMapper(), signatureCheckListItemMapper(), contactCustomerCheckListItemMapper(), digitalDeliveryCheckListMapper(), new ReturnOrderCheckListItemMapper(), driverPINCheckListItemMapper(), imageStoringMediator(), fraudDetectionManager(), new DateUtilsWrapper(), new UriWrapper(), new ChainingFeedbackMapper(), new GuidedDeliveryInstructionMapper(), activityFulfillmentCheckListItemMapper(), new CustomerPasscodeValidationListItemMapper(), chatInteractor(), new GeofenceUIModelMapper(), geofenceDetectionInteractor(), appLocationManager(), itemScanInteractor(), driverInteractor(), new IdFlowProvider(), new DriverInquiryDataManager(), personaInteractor(), idVerificationNotificationHandler()));
        }

        private AgeConfirmationCheckListItemMapper ageConfirmationCheckListItemMapper() {
            // This uses the same wrapper source as the fulfillment and address confirmation
            // mappers.
            return new AgeConfirmationCheckListItemMapper(deliveryCheckListWrapper());
        }

        private ActivityStatusAnalytics activityStatusAnalytics() {
            // Status analytics is created per call on top of the shared analyticsProvider.
            return new ActivityStatusAnalytics(analyticsProvider.get());
        }

        private ActivityUpdateInteractor activityUpdateInteractor() {
            // The update interactor uses the authenticated trip executor service, so it depends on
            // whatever credentials that Provider supplies.
            return new ActivityUpdateInteractor(provideAuthenticatedTripExecutorApiServiceProvider.get(), activityStatusAnalytics());
        }

        private ActivityRepository activityRepository() {
            // The repository takes the remote and local activity sources as two separate
            // constructor arguments, in that order.
            return new ActivityRepository(remoteActivityData(), localActivityData());
        }

        private AddCommentPresenter addCommentPresenter() {
            // newInstance takes no arguments, so every dependency arrives through member injection
            // in injectAddCommentPresenter.
            return injectAddCommentPresenter(AddCommentPresenter_Factory.newInstance());
        }

        private AppRatingPresenter appRatingPresenter() {
            // The interactor and analytics manager are built fresh for each presenter, and then
            // member injection runs on the result.
            return injectAppRatingPresenter(AppRatingPresenter_Factory.newInstance(appRatingInteractor(), appRatingAnalyticsManager()));
        }

        private AppRatingAnalyticsManager appRatingAnalyticsManager() {
            // App rating analytics goes through the same analyticsProvider as the status and
            // alcohol confirmation analytics.
            return new AppRatingAnalyticsManager(analyticsProvider.get());
        }

        /**
         * This method uses a fully qualified name because the feedback AddCommentPresenter shares
         * its simple name with the imported bug-report AddCommentPresenter. The trailing 2 keeps
         * the two factory methods apart.
         */
        private com.miroro.sparkdriver.features.trips.feedback.addComment.AddCommentPresenter addCommentPresenter2() {
            // The factory takes no arguments, so every dependency of this presenter arrives
            // through injectAddCommentPresenter2 after construction.
            return injectAddCommentPresenter2(com.miroro.sparkdriver.features.trips.feedback.addComment.AddCommentPresenter_Factory.newInstance());
        }

        private AppModuleRouter appModuleRouter() {
            // The router receives both the default AppModule and the CanadaModule, each from its
            // own Provider.
            return new AppModuleRouter(appModuleProvider.get(), canadaModuleProvider.get());
        }

        private AppLocationManager appLocationManager() {
            // The Context comes from the ApplicationModule held by this component. The location
            // service is taken from provideLocationManagerProvider, and a new SparkSchedulers is
            // created for each manager.
            return new AppLocationManager(ApplicationModule_ProvideContextFactory.provideContext(applicationModule), locationProviderFactory(), permissionManager(), locationAnalyticsManager(), provideLocationManagerProvider.get(), new SparkSchedulers());
        }

        private ActivityDataSourceImpl activityDataSourceImpl() {
            // Every data source gets its own ActivityDBMapperImpl together with the DAO from
            // getActivityDao().
            return new ActivityDataSourceImpl(getActivityDao(), new ActivityDBMapperImpl());
        }

        private AddressConfirmationCheckListItemMapper addressConfirmationCheckListItemMapper() {
            // This is the third mapper built on deliveryCheckListWrapper(). The constructor
            // argument order is the same as for the age confirmation mapper.
            return new AddressConfirmationCheckListItemMapper(deliveryCheckListWrapper());
        }

        private ActivityCompatWrapper activityCompatWrapper() {
            // The compat wrapper is bound to the ApplicationModule Context, not to the screen
            // being injected.
            return new ActivityCompatWrapper(ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
        }

        private AlertManager alertManager() {
            // Alerts are built against the ApplicationModule Context, the same source used by the
            // location manager and the compat wrapper.
            return new AlertManager(ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
        }

        private AccessPointPickupMapper accessPointPickupMapper() {
            // This pickup mapper reads its resources through pickupChecklistResourceWrapper()
            // rather than the delivery checklist wrapper.
            return new AccessPointPickupMapper(pickupChecklistResourceWrapper());
        }

        private AgeConfirmationResourceWrapper ageConfirmationResourceWrapper() {
            // The age confirmation resources are layered over resourceWrapperImpl(), which is
            // called once per construction.
            return new AgeConfirmationResourceWrapper(resourceWrapperImpl());
        }

        private AlcoholConfirmationViewModelAnalytics alcoholConfirmationViewModelAnalytics() {
            // This creates a new analytics wrapper for each call, sharing analyticsProvider with
            // the other analytics managers.
            return new AlcoholConfirmationViewModelAnalytics(analyticsProvider.get());
        }

        private AppConfigResourceWrapper appConfigResourceWrapper() {
            // This wrapper sits on resourceWrapperImpl(), as the age confirmation wrapper does.
            // The two call that method separately.
            return new AppConfigResourceWrapper(resourceWrapperImpl());
        }
    

/**
 * Holds the component implementation and declares no state of its own.
 */

  // Dagger component implementation: private factory methods build interactors, presenters,
  // repositories and analytics managers from the shared providers.




    /**
     * The two modules are final and are called directly rather than through a Provider. Every
     * object needing a Context asks the module again, for example appSecurityAnalytics(),
     * bitmapUtils() and buildWrapperImpl().
     */


    private AppSecurityAnalytics appSecurityAnalytics() {
      // The Context is the last constructor argument. All five arguments are positional, so their
      // order must follow the AppSecurityAnalytics constructor.
      return new AppSecurityAnalytics(analyticsProvider.get(), deviceUtilImplProvider.get(), provideEncoderProvider.get(), bindLoggerProvider.get(), ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
    }

    private AppStatusInteractor appStatusInteractor() {
      // Each call builds its own AppStatusRepository. Two interactors never share a repository
      // object; they share only what the SharedPreferences provider hands back.
      return new AppStatusInteractor(appStatusRepository(), bindLoggerProvider.get());
    }

    private AppStatusRepository appStatusRepository() {
      return new AppStatusRepository(provideAppStatusSharedPreferencesProvider.get());
    }

    private AvailabilityAnalyticsManager availabilityAnalyticsManager() {
      return new AvailabilityAnalyticsManager(analyticsProvider.get());
    }

    private AvailabilityCustomTimePresenter availabilityCustomTimePresenter() {
      // The factory takes no arguments, so every dependency arrives through the inject step. The
      // presenter is returned only after that step has run.
      return injectAvailabilityCustomTimePresenter(AvailabilityCustomTimePresenter_Factory.newInstance());
    }

    private AvailabilityDayUpdateInteractor availabilityDayUpdateInteractor() {
      // One call creates two AvailabilityAnalyticsManager objects: one inside
      // availabilityRepository(), reached through availabilityInteractor(), and one passed here
      // directly. Any state held in a manager is not seen by the other.
      return new AvailabilityDayUpdateInteractor(availabilityInteractor(), availabilityAnalyticsManager(), settingsRepository());
    }

    private AvailabilityDayUpdatePresenter availabilityDayUpdatePresenter() {
      return injectAvailabilityDayUpdatePresenter(AvailabilityDayUpdatePresenter_Factory.newInstance(availabilityDayUpdateInteractor()));
    }

    private AvailabilityDeliveryAreaUpdateInteractor availabilityDeliveryAreaUpdateInteractor() {
      return new AvailabilityDeliveryAreaUpdateInteractor(availabilityRepository(), driverInteractor());
    }

    private AvailabilityDeliveryAreaUpdatePresenter availabilityDeliveryAreaUpdatePresenter() {
      // Two AvailabilityAnalyticsManager objects again: one from
      // availabilityDeliveryAreaUpdateInteractor() via availabilityRepository(), and one passed to
      // the factory.
      return injectAvailabilityDeliveryAreaUpdatePresenter(AvailabilityDeliveryAreaUpdatePresenter_Factory.newInstance(sparkLinkManager(), availabilityDeliveryAreaUpdateInteractor(), availabilityAnalyticsManager(), featureFlagProvider.get(), mapsSdkInteractor()));
    }

    private AvailabilityInteractor availabilityInteractor() {
      return new AvailabilityInteractor(availabilityRepository(), driverInteractor());
    }

    private AvailabilityPresenter availabilityPresenter() {
      // boosterOfferInteractor() builds its own BoosterOffersAnalyticsManager, and a second one is
      // passed last. The presenter and its booster interactor therefore report through different
      // manager objects.
      return injectAvailabilityPresenter(AvailabilityPresenter_Factory.newInstance(availabilityInteractor(), boosterOfferInteractor(), busyHoursInteractor(), featureFlagProvider.get(), boosterOffersAnalyticsManager()));
    }

    private AvailabilityRepository availabilityRepository() {
      // Remote source first, then local, then analytics. Swapping the first two would still need
      // matching types, so the order here must follow the constructor.
      return new AvailabilityRepository(remoteAvailabilityData(), localAvailabilityData(), availabilityAnalyticsManager());
    }

    private AvailableOfferCardMapper availableOfferCardMapper() {
      return new AvailableOfferCardMapper(availableOfferCardResourceWrapper(), featureFlagProvider.get(), homeSharedCardMapper());
    }

    private AvailableOfferCardResourceWrapper availableOfferCardResourceWrapper() {
      return new AvailableOfferCardResourceWrapper(resourceWrapperImpl());
    }

    private AvailableOffersAnalytics availableOffersAnalytics() {
      return new AvailableOffersAnalytics(analyticsProvider.get());
    }

    private AvailableOffersInteractor availableOffersInteractor() {
      // offerRepository and settingsRepository come first, and pXManager is last. The two
      // Provider-backed arguments take whatever their providers return.
      return new AvailableOffersInteractor(offerRepository(), settingsRepository(), availableOffersAnalytics(), appNotificationManagerProvider.get(), tripAnalyticsManager(), driverInteractor(), pXManagerProvider.get());
    }

    private AvailableOffersPresenter availableOffersPresenter() {
      // availableOffersAnalytics() runs three times for one presenter: inside
      // availableOffersInteractor(), inside chainAvailableOffersInteractor(), and directly here,
      // giving three separate objects. A new ChainOfferMapper is also created for every presenter.
      return injectAvailableOffersPresenter(AvailableOffersPresenter_Factory.newInstance(availableOffersInteractor(), chainAvailableOffersInteractor(), availableOffersAnalytics(), boosterOfferInteractor(), featureFlagProvider.get(), driverInteractor(), availableOfferCardMapper(), new ChainOfferMapper(), commsManagerProvider.get(), deviceUtilImplProvider.get()));
    }

    private BarcodeGeneratorUtil barcodeGeneratorUtil() {
      // The writer and the encoder are both taken from barcodeGeneratorModule on each call. Two
      // BarcodeGeneratorUtil objects get their own pair unless the module itself returns shared
      // ones.
      return new BarcodeGeneratorUtil(BarcodeGeneratorModule_ProvideMultiFormatWriterFactory.provideMultiFormatWriter(barcodeGeneratorModule), BarcodeGeneratorModule_ProvideBarcodeEncoderFactory.provideBarcodeEncoder(barcodeGeneratorModule));
    }

    private BaseScanItemsInteractor baseScanItemsInteractor() {
      return new BaseScanItemsInteractor(getStopRepository(), chainToteRepository(), scanItemsAnalyticsManager());
    }

    private BitmapToBase64Converter bitmapToBase64Converter() {
      // A new UriWrapper and SparkSchedulers are made for each converter, and a new BitmapUtils
      // with a fresh Context lookup.
      return new BitmapToBase64Converter(bitmapUtils(), new UriWrapper(), new SparkSchedulers());
    }

    private BitmapUtils bitmapUtils() {
      return new BitmapUtils(ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
    }

    private BoosterOfferInteractor boosterOfferInteractor() {
      // Written fully qualified because the imported DateUtilsWrapper is the one in util.wrapper.
      // These are two different classes, so dropping the package here would pass the wrong type.
      return new BoosterOfferInteractor(boosterOffersRepository(), boosterOffersAnalyticsManager(), driverInteractor(), new com.miroro.sparkdriver.util.DateUtilsWrapper(), settingsRepository(), notificationAnalyticsManager());
    }

    private BoosterOfferSlotsPresenter boosterOfferSlotsPresenter() {
      return injectBoosterOfferSlotsPresenter(BoosterOfferSlotsPresenter_Factory.newInstance(boosterOfferInteractor()));
    }

    private BoosterOffersAnalyticsManager boosterOffersAnalyticsManager() {
      return new BoosterOffersAnalyticsManager(analyticsProvider.get());
    }

    private BoosterOffersRepository boosterOffersRepository() {
      return new BoosterOffersRepository(remoteBoosterOfferData(), localBoosterOfferData());
    }

    private BugReportAnalyticsManager bugReportAnalyticsManager() {
      return new BugReportAnalyticsManager(analyticsProvider.get());
    }

    private BugReportInteractor bugReportInteractor() {
      // This takes both the plain and the orchestrator API service, each from its authenticated
      // provider, and pXManager last.
      return new BugReportInteractor(provideAuthenticatedApiServiceProvider.get(), driverInteractor(), bugReportAnalyticsManager(), provideAuthenticatedOrchestratorApiServiceProvider.get(), pXManagerProvider.get());
    }

    private BugReportPresenter bugReportPresenter() {
      // bitmapUtils() is built fresh here. It is not the same object the bug-report flow might get
      // from bitmapToBase64Converter().
      return injectBugReportPresenter(BugReportPresenter_Factory.newInstance(bugReportInteractor(), fileUtils(), getResources(), bitmapUtils()));
    }

    private BuildWrapperImpl buildWrapperImpl() {
      return new BuildWrapperImpl(ApplicationModule_ProvideContextFactory.provideContext(applicationModule), bindLoggerProvider.get());
    }

    private BusyHoursAnalyticsManager busyHoursAnalyticsManager() {
      return new BusyHoursAnalyticsManager(analyticsProvider.get());
    }

    private BusyHoursInteractor busyHoursInteractor() {
      return new BusyHoursInteractor(busyHoursRepository(), driverInteractor(), busyHoursAnalyticsManager());
    }

    private BusyHoursRepository busyHoursRepository() {
      return new BusyHoursRepository(provideAuthenticatedOrchestratorApiServiceProvider.get(), pXManagerProvider.get());
    }

    private ButtonListItemMapper buttonListItemMapper() {
      return new ButtonListItemMapper(homeBottomSheetResourceWrapper());
    }

    private CRFeedbackAnalytics cRFeedbackAnalytics() {
      return new CRFeedbackAnalytics(analyticsProvider.get());
    }

    private CRFeedbackInteractor cRFeedbackInteractor() {
      return new CRFeedbackInteractor(cRFeedbackRepository(), featureFlagProvider.get(), cRFeedbackAnalytics());
    }

    private CRFeedbackRepository cRFeedbackRepository() {
      return new CRFeedbackRepository(provideAuthenticatedOrchestratorApiServiceProvider.get(), surveyLocalDataSource(), pXManagerProvider.get());
    }

    private CRFeedbackWorkScheduler cRFeedbackWorkScheduler() {
      // The scheduler gets WorkManager and Gson from providers only, with no Context. Any work
      // data it serialises goes through that Gson.
      return new CRFeedbackWorkScheduler(provideWorkManagerProvider.get(), provideGson$SPARK_4_17_2_caProdReleaseProvider.get());
    }

    private CRSurveyInteractor cRSurveyInteractor() {
      return new CRSurveyInteractor(taskRepository(), bindSurveyQuestionRepositoryContractProvider.get());
    }

    private CacheRepository cacheRepository() {
      return new CacheRepository(provideOKHttpCacheResponseProvider.get());
    }

    private CallCustomerPresenter callCustomerPresenter() {
      return injectCallCustomerPresenter(CallCustomerPresenter_Factory.newInstance(callCustomerRepository(), appLocationManager(), tripAnalyticsManager()));
    }

    private CallCustomerRepository callCustomerRepository() {
      return new CallCustomerRepository(namedSharedPreferences2());
    }

    private CameraAnalyticsManager cameraAnalyticsManager() {
      // This is built from tripAnalyticsProvider, not analyticsProvider. The constructor takes
      // TripAnalytics, so the general Analytics object does not fit here.
      return new CameraAnalyticsManager(tripAnalyticsProvider.get());
    }

    private CancelChainedTripAnalyticsManager cancelChainedTripAnalyticsManager() {
      return new CancelChainedTripAnalyticsManager(analyticsProvider.get());
    }

    private CancelTripInteractor cancelTripInteractor() {
      // Eight positional arguments. cancelChainedTripAnalyticsManager() is created here and again
      // in cancelTripPresenter(), so the presenter and its interactor hold different managers.
      return new CancelTripInteractor(tripRepository(), toteRepository(), returnReasonsRepository(), cancelTripInteractorAnalytics(), currentTripInteractor(), chainingTripRepository(), cancelChainedTripAnalyticsManager(), chainingPickStatusAnalyticsManager());
    }

    private CancelTripInteractorAnalytics cancelTripInteractorAnalytics() {
      return new CancelTripInteractorAnalytics(analyticsProvider.get());
    }

    private CancelTripPauseOfferBottomSheetPresenter cancelTripPauseOfferBottomSheetPresenter() {
      // This factory also takes no arguments, so all wiring happens in the inject step.
      return injectCancelTripPauseOfferBottomSheetPresenter(CancelTripPauseOfferBottomSheetPresenter_Factory.newInstance());
    }

    private CancelTripPresenter cancelTripPresenter() {
      return injectCancelTripPresenter(CancelTripPresenter_Factory.newInstance(cancelTripInteractor(), featureFlagProvider.get(), cancelTripResourceWrapper(), cancelChainedTripAnalyticsManager(), commsManagerProvider.get()));
    }

    private CancelTripResourceWrapper cancelTripResourceWrapper() {
      return new CancelTripResourceWrapper(resourceWrapperImpl());
    }

    private CaptureAssociateInfoPresenter captureAssociateInfoPresenter() {
      return injectCaptureAssociateInfoPresenter(CaptureAssociateInfoPresenter_Factory.newInstance(featureFlagProvider.get(), captureAssociateInfoResourceWrapper(), captureAssociateInteractor()));
    }

    private CaptureAssociateInfoResourceWrapper captureAssociateInfoResourceWrapper() {
      return new CaptureAssociateInfoResourceWrapper(resourceWrapperImpl());
    }

    private CaptureAssociateInteractor captureAssociateInteractor() {
      return new CaptureAssociateInteractor(getStopRepository(), taskDetailRepository(), captureAssociateReturnAnalyticsManager());
    }

    private CaptureAssociateReturnAnalyticsManager captureAssociateReturnAnalyticsManager() {
      return new CaptureAssociateReturnAnalyticsManager(analyticsProvider.get());
    }

    private ChainAvailableOffersInteractor chainAvailableOffersInteractor() {
      return new ChainAvailableOffersInteractor(chainOfferRepository(), availableOffersAnalytics(), driverInteractor(), settingsRepository(), appNotificationManagerProvider.get(), appLocationManager());
    }

    private ChainOfferRepository chainOfferRepository() {
      // The chain offer repository is given only the remote offer source and has no local source.
      return new ChainOfferRepository(remoteOfferData());
    }

    private ChainToteRepository chainToteRepository() {
      // Here DateUtilsWrapper resolves to the imported util.wrapper class, unlike
      // boosterOfferInteractor(). A new instance is made for every repository.
      return new ChainToteRepository(toteLocalData(), toteRemoteData(), new DateUtilsWrapper(), scanItemsAnalyticsManager());
    }

    private ChainTripDataSourceImpl chainTripDataSourceImpl() {
      // Each data source gets a new ChainTripDBEntityMapperImpl. The DAO comes from
      // getChainTripDao().
      return new ChainTripDataSourceImpl(getChainTripDao(), new ChainTripDBEntityMapperImpl());
    }

    private ChainTripLiteAnalyticsManager chainTripLiteAnalyticsManager() {
      // This uses chainTripAnalyticsProvider rather than the general analytics provider, matching
      // its ChainTripAnalytics constructor parameter.
      return new ChainTripLiteAnalyticsManager(chainTripAnalyticsProvider.get());
    }

    private ChainTripLiteDataSourceImpl chainTripLiteDataSourceImpl() {
      // This is paired with the lite DAO and the lite mapper. Mixing them with the full ChainTrip
      // mapper would not match the constructor types.
      return new ChainTripLiteDataSourceImpl(getChainTripLiteDao(), new ChainTripLiteDBEntityMapperImpl());
    }

    private ChainingDropoffMapper chainingDropoffMapper() {
      return new ChainingDropoffMapper(chainingDropoffResourceWrapper());
    }
  

// Application component implementation: provider fields and the private factory methods that build
// chaining, chat, cold chain, trip and onboarding objects.

  /**
   * Builds each object graph on request. Members backed by a Provider field are fetched with get()
   * at the moment a dependent object is built, while private factory methods construct a new
   * instance on every call. Two objects therefore share a dependency only when it comes from a
   * Provider field.
   */

    /**
     * Source of the Context, Application and version-error handler passed to several factories
     * below. It is final, so every object built here sees the same module instance.
     */


    private ChainingDropoffResourceWrapper chainingDropoffResourceWrapper() {
      return new ChainingDropoffResourceWrapper(resourceWrapperImpl());
    }

    /**
     * Called from both chainingPickupAnalyticsManager() and chainingStopAnalyticsManager(), and
     * directly by chainingPickupPresenter(). Each call returns a separate instance, so state kept
     * inside one is not seen by the others.
     */
    private ChainingPickStatusAnalyticsManager chainingPickStatusAnalyticsManager() {
      return new ChainingPickStatusAnalyticsManager(analyticsProvider.get());
    }

    /**
     * The pick-status manager passed here is a fresh instance, distinct from the one the presenter
     * receives in its own argument list.
     */
    private ChainingPickupAnalyticsManager chainingPickupAnalyticsManager() {
      return new ChainingPickupAnalyticsManager(analyticsProvider.get(), chainingPickStatusAnalyticsManager());
    }

    /**
     * Arguments are positional and several share the analytics family of types, so reordering them
     * must follow the constructor's parameter order exactly. A new DateUtilsWrapper is created per
     * interactor.
     */
    private ChainingPickupInteractor chainingPickupInteractor() {
      return new ChainingPickupInteractor(getStopRepository(), chainToteRepository(), tripRepository(), chainingTripRepository(), activityRepository(), pickupChecklistStateRepository(), chainingPickupAnalyticsManager(), scanItemsAnalyticsManager(), driverPinAnalyticsManager(), latestETAAnalyticsManager(), pinRepository(), new DateUtilsWrapper(), featureFlagProvider.get());
    }

    /**
     * The presenter is first constructed, then member-injected, and only then returned. Callers
     * never see it before its injected fields are set. The graph holds separate copies of some
     * dependencies. For example, chainingPickStatusAnalyticsManager is built twice: once for this
     * call and once inside chainingPickupInteractor() via chainingPickupAnalyticsManager().
     * chainingTripRepository is also built twice, once in the interactor and once inside
     * currentChainTripInteractor().
     */
    private ChainingPickupPresenter chainingPickupPresenter() {
      return injectChainingPickupPresenter(ChainingPickupPresenter_Factory.newInstance(parkingBayCheckListItemMapper(), driverPINCheckListItemMapper(), scanLabelsCheckListItemMapper(), orderToScanCheckListItemMapper(), accessPointPickupMapper(), confirmOrderCheckListItemMapper(), returnAddressConfirmationCheckListItemMapper(), returnScanBarcodeCheckListItemMapper(), returnConfirmationCheckListItemMapper(), chainingPickupInteractor(), pickStatusInteractor(), featureFlagProvider.get(), pickupChecklistResourceWrapper(), new DateUtilsWrapper(), driverCommunicationInteractor(), new GuidedDeliveryInstructionMapper(), currentChainTripInteractor(), new ChainingPickupTagsMapper(), chainingPickStatusAnalyticsManager(), appLocationManager()));
    }

    /**
     * Trip-level analytics come from the shared provider, while the pick-status manager is newly
     * built per call.
     */
    private ChainingStopAnalyticsManager chainingStopAnalyticsManager() {
      return new ChainingStopAnalyticsManager(chainTripAnalyticsProvider.get(), chainingPickStatusAnalyticsManager());
    }

    /**
     * Takes the Context from the application module, not from a screen, so the manager does not
     * hold an Activity.
     */
    private ChainingTrackingServiceManager chainingTrackingServiceManager() {
      return new ChainingTrackingServiceManager(ApplicationModule_ProvideContextFactory.provideContext(applicationModule), trackingServiceAnalyticsManager(), permissionManager());
    }

    /**
     * Each router gets its own SparkSchedulers and its own CurrentChainTripInteractor, but shares
     * the logger, feature flags and comms manager through providers.
     */
    private ChainingTripFlowRouter chainingTripFlowRouter() {
      return new ChainingTripFlowRouter(new SparkSchedulers(), currentChainTripInteractor(), bindLoggerProvider.get(), featureFlagProvider.get(), commsManagerProvider.get());
    }

    private ChainingTripLiteRepository chainingTripLiteRepository() {
      return new ChainingTripLiteRepository(remoteChainTripLiteDataSource(), localChainTripLiteDataSource());
    }

    /**
     * Combines remote and local chain trip sources. Every call creates new data-source objects, so
     * any caching inside this repository is per instance.
     */
    private ChainingTripRepository chainingTripRepository() {
      return new ChainingTripRepository(remoteChainTripData(), localChainTripData(), bindLoggerProvider.get(), new DateUtilsWrapper(), locationUtilsImplProvider.get());
    }

    private ChatAnalytics chatAnalytics() {
      return new ChatAnalytics(analyticsProvider.get());
    }

    private ChatHubInteractor chatHubInteractor() {
      return new ChatHubInteractor(driverInteractor(), currentChainTripInteractor(), chatInteractor());
    }

    private ChatHubMapper chatHubMapper() {
      return new ChatHubMapper(chatHubResourceWrapper());
    }

    private ChatHubPresenter chatHubPresenter() {
      return injectChatHubPresenter(ChatHubPresenter_Factory.newInstance(chatHubInteractor(), featureFlagProvider.get(), chatHubMapper()));
    }

    private ChatHubResourceWrapper chatHubResourceWrapper() {
      return new ChatHubResourceWrapper(resourceWrapperImpl());
    }

    /**
     * Sixteen positional dependencies. The Gson and driver repository come from providers and are
     * therefore shared, while chatSDK(), chatAnalytics() and currentChainTripInteractor() are
     * rebuilt for each ChatInteractor.
     */
    private ChatInteractor chatInteractor() {
      return new ChatInteractor(localAuthenticationData(), driverInteractor(), driverRepositoryProvider.get(), chatSDK(), chatAnalytics(), taskRepository(), notificationRepository(), getResources(), localBroadcastManager(), bindLoggerProvider.get(), currentChainTripInteractor(), permissionManager(), notificationDiagnosticManager(), featureFlagProvider.get(), provideGson$SPARK_4_17_2_caProdReleaseProvider.get(), chatResourceWrapper());
    }

    private ChatResourceWrapper chatResourceWrapper() {
      return new ChatResourceWrapper(resourceWrapperImpl());
    }

    /**
     * Passes the Application, not a plain Context, along with a converse SDK from its own
     * companion provider. Whether repeated calls yield the same SDK depends on providesChatSdk,
     * not on this method.
     */
    private ChatSDK chatSDK() {
      return ChatModule_Companion_ProvidesChatSdkFactory.providesChatSdk(ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule), ChatModule_Companion_ProvideConverseSDKFactory.provideConverseSDK());
    }

    private CheckOfferLocationPresenter checkOfferLocationPresenter() {
      return injectCheckOfferLocationPresenter(CheckOfferLocationPresenter_Factory.newInstance(appLocationManager()));
    }

    private CheckTripLocationPresenter checkTripLocationPresenter() {
      return injectCheckTripLocationPresenter(CheckTripLocationPresenter_Factory.newInstance(appLocationManager()));
    }

    private ChooseTakePictureInteractor chooseTakePictureInteractor() {
      return new ChooseTakePictureInteractor(proofOfDeliveryRepository(), bitmapToBase64Converter());
    }

    private ChooseTakePicturePresenter chooseTakePicturePresenter() {
      return injectChooseTakePicturePresenter(ChooseTakePicturePresenter_Factory.newInstance(chooseTakePictureInteractor()));
    }

    private ChooserInteractor chooserInteractor() {
      return new ChooserInteractor(settingsRepository());
    }

    private ChooserPresenter chooserPresenter() {
      return injectChooserPresenter(ChooserPresenter_Factory.newInstance(chooserInteractor()));
    }

    private ColdChainAnalyticsManager coldChainAnalyticsManager() {
      return new ColdChainAnalyticsManager(analyticsProvider.get(), chainTripAnalyticsProvider.get());
    }

    /**
     * Created with no constructor arguments, so every dependency it has arrives through member
     * injection afterwards.
     */
    private ColdChainCancellationDataSource coldChainCancellationDataSource() {
      return injectColdChainCancellationDataSource(ColdChainCancellationDataSource_Factory.newInstance());
    }

    /**
     * Also builds its own ChatInteractor and ChainingTripRepository. This makes creating one
     * ColdChainInteractor pull in the whole chat dependency chain.
     */
    private ColdChainInteractor coldChainInteractor() {
      return new ColdChainInteractor(coldChainRepository(), coldChainAnalyticsManager(), taskRepository(), tripAnalyticsManager(), taskDetailRepository(), activityRepository(), getStopRepository(), postPickupCancellationAnalytics(), new DateUtilsWrapper(), chainingTripRepository(), chatInteractor(), bindLoggerProvider.get());
    }

    /**
     * This is the data-layer ColdChainRepository, combining local and remote expiry details. It is
     * a different type from the one returned by coldChainRepository2().
     */
    private ColdChainRepository coldChainRepository() {
      return new ColdChainRepository(localColdChainExpiryDetails(), remoteColdChainExpiryDetails());
    }

    /**
     * Fully qualified because it shares its simple name with the data-layer ColdChainRepository
     * imported above. This one is backed only by the cold-chain SharedPreferences.
     */
    private com.miroro.sparkdriver.sharedprefs.ColdChainRepository coldChainRepository2() {
      return new com.miroro.sparkdriver.sharedprefs.ColdChainRepository(provideColdChainSharedPreferencesProvider.get());
    }

    private CompanyAlertAnalyticsManager companyAlertAnalyticsManager() {
      return new CompanyAlertAnalyticsManager(analyticsProvider.get());
    }

    private CompleteTripInteractor completeTripInteractor() {
      return new CompleteTripInteractor(tripRepository(), driverInteractor(), tripAnalyticsManager(), settingsRepository(), toteRepository(), repositoryDataManager(), trackingServiceManager(), currentTripInteractor());
    }

    private CompletedTripInteractor completedTripInteractor() {
      return new CompletedTripInteractor(offerRepository(), driverInteractor());
    }

    private CompletedTripsPresenter completedTripsPresenter() {
      return injectCompletedTripsPresenter(CompletedTripsPresenter_Factory.newInstance(completedTripInteractor(), featureFlagProvider.get(), tripLiteAnalyticsManager()));
    }

    /**
     * The version-error callback comes from the application module. The repository and logger are
     * shared through providers.
     */
    private ConfigVersionInteractor configVersionInteractor() {
      return new ConfigVersionInteractor(configVersionUseCase(), ApplicationModule_ProvideOnVersionErrorFactory.provideOnVersionError(applicationModule), configVersionRepositoryProvider.get(), new SparkSchedulers(), bindLoggerProvider.get());
    }

    /**
     * Uses the unauthenticated API service, so the version check can run before any login.
     */
    private ConfigVersionUseCase configVersionUseCase() {
      return new ConfigVersionUseCase(provideUnauthenticatedApiServiceProvider.get(), configVersionRepositoryProvider.get(), buildWrapperImpl());
    }

    /**
     * The WorkManager Configuration carries the worker factory. Workers receive their dependencies
     * through it rather than through their default construction.
     */
    private Configuration configuration() {
      return WorkManagerModule_Companion_ProvideConfigurationFactory.provideConfiguration(workerFactoryFactory());
    }

    private ConfirmArrivalInteractor confirmArrivalInteractor() {
      return new ConfirmArrivalInteractor(tripRepository(), taskRepository(), estimatedArrivalInteractor(), tripAnalyticsManager(), currentTripInteractor());
    }

    /**
     * The location utilities come from the shared provider, so this presenter and
     * ChainingTripRepository use the same LocationUtilsImpl if that provider returns one instance.
     */
    private ConfirmArrivalPresenter confirmArrivalPresenter() {
      return injectConfirmArrivalPresenter(ConfirmArrivalPresenter_Factory.newInstance(confirmArrivalInteractor(), tripAnalyticsManager(), featureFlagProvider.get(), callCustomerRepository(), fraudDetectionManager(), driverCommunicationInteractor(), pickStatusInteractor(), locationUtilsImplProvider.get()));
    }

    private ConfirmLocationInteractor confirmLocationInteractor() {
      return new ConfirmLocationInteractor(taskRepository(), tripAnalyticsManager());
    }

    private ConfirmLocationPresenter confirmLocationPresenter() {
      return injectConfirmLocationPresenter(ConfirmLocationPresenter_Factory.newInstance(confirmLocationInteractor(), mapsSdkInteractor(), new SubjectProvider()));
    }

    private ConfirmOrderCheckListItemMapper confirmOrderCheckListItemMapper() {
      return new ConfirmOrderCheckListItemMapper(pickupChecklistResourceWrapper());
    }

    private ContactCustomerCheckListItemMapper contactCustomerCheckListItemMapper() {
      return new ContactCustomerCheckListItemMapper(deliveryCheckListWrapper());
    }

    private ContactCustomerPresenter contactCustomerPresenter() {
      return injectContactCustomerPresenter(ContactCustomerPresenter_Factory.newInstance(tripAnalyticsManager(), chatAnalytics()));
    }

    private ContextAwareHelpWebViewPresenter contextAwareHelpWebViewPresenter() {
      return injectContextAwareHelpWebViewPresenter(ContextAwareHelpWebViewPresenter_Factory.newInstance(new ResourcesHubJsBridge(), webViewAnalyticsManager()));
    }

    private CopyAndShareManager copyAndShareManager() {
      return new CopyAndShareManager(ApplicationModule_ProvideContextFactory.provideContext(applicationModule), referralAnalyticsManager());
    }

    private CreatePasswordAnalyticsManager createPasswordAnalyticsManager() {
      return new CreatePasswordAnalyticsManager(analyticsProvider.get());
    }

    private CreatePasswordInteractor createPasswordInteractor() {
      // Uses the authenticated orchestrator service, so password creation depends on an existing
      // authenticated session.
      return new CreatePasswordInteractor(provideAuthenticatedOrchestratorApiServiceProvider.get(), createPasswordAnalyticsManager(), pXManagerProvider.get());
    }

    private CreatePasswordPresenter createPasswordPresenter() {
      return injectCreatePasswordPresenter(CreatePasswordPresenter_Factory.newInstance(createPasswordInteractor(), new ValidationUtils()));
    }

    private CredentialsSignaturePresenter credentialsSignaturePresenter() {
      return injectCredentialsSignaturePresenter(CredentialsSignaturePresenter_Factory.newInstance(driverInteractor(), new DateUtilsWrapper(), new URLUtilWrapper(), bitmapToBase64Converter()));
    }

    private CredentialsTermsPresenter credentialsTermsPresenter() {
      return injectCredentialsTermsPresenter(CredentialsTermsPresenter_Factory.newInstance(new URLUtilWrapper()));
    }

    private CsdpRouter csdpRouter() {
      return new CsdpRouter(ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
    }

    /**
     * Each call builds a full new repository chain: chain trip, stop, activity and trip-lite.
     * Callers that need consistent state across objects cannot rely on receiving the same
     * interactor.
     */
    private CurrentChainTripInteractor currentChainTripInteractor() {
      return new CurrentChainTripInteractor(chainingTripRepository(), getStopRepository(), activityRepository(), chainingTripLiteRepository(), getChainTripDetailsAnalyticsManager(), new DateUtilsWrapper());
    }

    private CurrentTripAnalytics currentTripAnalytics() {
      return new CurrentTripAnalytics(tripAnalyticsProvider.get());
    }

    /**
     * Wraps the trip-level analytics provider in a new CurrentTripAnalytics per interactor.
     */
    private CurrentTripInteractor currentTripInteractor() {
      return new CurrentTripInteractor(tripRepository(), taskRepository(), proofOfDeliveryRepository(), currentTripAnalytics());
    }

    private CustomerPasscodePresenter customerPasscodePresenter() {
      // Has no constructor dependencies. Anything it needs is set by
      // injectCustomerPasscodePresenter.
      return injectCustomerPasscodePresenter(CustomerPasscodePresenter_Factory.newInstance());
    }

    /**
     * Static accessor for code outside this class that needs the private logMessagesUtilV2()
     * factory of a given component instance. Each call builds a new object through that factory.
     */
    public static com.miroro.sparkdriver.comms.utils.log.LogMessagesUtilV2 logMessagesUtilFrom(
        ApplicationComponentImpl impl) {
      return impl.logMessagesUtilV2();
    }
  

/**
 * Holder for the application component; the object graph itself is assembled by the nested
 * implementation below.
 */

    /**
     * Every private factory method here returns a new object on each call and caches nothing. Only
     * the values read through the Provider fields can be shared between callers.
     */




        /**
         * This is the only dependency held directly rather than through a Provider. The static
         * module factories below take it on every call.
         */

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
    

/**
 * Holds the application-wide object graph. Every dependency is built inside
 * ApplicationComponentImpl, which holds the bindings.
 */

    /**
     * The private methods below never cache what they build. Each call constructs a new object and
     * a new copy of every dependency it builds itself. Only values taken from the Provider fields
     * can be shared, and whether they are depends on how each provider was bound.
     */

        /**
         * Passed to the static ApplicationModule_* factory methods, which supply the Context and
         * the feature flag query.
         */

        private DriverSupportChatRepository driverSupportChatRepository() {
            return new DriverSupportChatRepository(this.provideAuthenticatedOrchestratorApiServiceProvider.get(), this.pXManagerProvider.get());
        }

        private DriverVehicleListPresenter driverVehicleListPresenter() {
            // The presenter is first built through its constructor and then passed to the matching
            // inject method. That second step fills in the members the constructor does not take,
            // so skipping it leaves those members unset.
            return injectDriverVehicleListPresenter(DriverVehicleListPresenter_Factory.newInstance(vehicleInformationInteractor()));
        }

        private DropOffLocationCheckListItemMapper dropOffLocationCheckListItemMapper() {
            return new DropOffLocationCheckListItemMapper(deliveryCheckListWrapper());
        }

        private DynamicBatchPreferenceInteractor dynamicBatchPreferenceInteractor() {
            return new DynamicBatchPreferenceInteractor(driverInteractor(), dynamicBatchPreferenceRepository());
        }

        private DynamicBatchPreferencePresenter dynamicBatchPreferencePresenter() {
            return injectDynamicBatchPreferencePresenter(DynamicBatchPreferencePresenter_Factory.newInstance(dynamicBatchPreferenceInteractor()));
        }

        private DynamicBatchPreferenceRepository dynamicBatchPreferenceRepository() {
            // Like most repositories here, it talks to the authenticated orchestrator service.
            return new DynamicBatchPreferenceRepository(this.provideAuthenticatedOrchestratorApiServiceProvider.get());
        }

        private EarningTripDetailsInteractor earningTripDetailsInteractor() {
            return new EarningTripDetailsInteractor(tripRepository(), tripAnalyticsManager());
        }

        private EarningTripDetailsPresenter earningTripDetailsPresenter() {
            return injectEarningTripDetailsPresenter(EarningTripDetailsPresenter_Factory.newInstance(earningTripDetailsInteractor(), this.featureFlagProvider.get(), sparkLinkManager(), disclaimerMapper(), disclaimerResourceWrapper()));
        }

        private EarningsAnalyticsManager earningsAnalyticsManager() {
            return new EarningsAnalyticsManager(this.tripAnalyticsProvider.get());
        }

        private EarningsInteractor earningsInteractor() {
            // Arguments are positional and must follow the EarningsInteractor constructor. The
            // same rule holds for every constructor and newInstance call in this class.
            return new EarningsInteractor(this.provideAuthenticatedOrchestratorApiServiceProvider.get(), driverInteractor(), earningsAnalyticsManager(), settingsRepository(), this.pXManagerProvider.get(), this.featureFlagProvider.get());
        }

        private EarningsPresenter earningsPresenter() {
            // This DateUtilsWrapper is the imported one from util.wrapper. The home presenter uses
            // a different class with the same simple name from util.
            return injectEarningsPresenter(EarningsPresenter_Factory.newInstance(boosterOfferInteractor(), earningsInteractor(), this.featureFlagProvider.get(), sparkLinkManager(), disclaimerMapper(), disclaimerResourceWrapper(), screenLoadTimeAnalyticsManager(), new DateUtilsWrapper()));
        }

        private EasyReturnOfferAcceptanceAlertPresenter easyReturnOfferAcceptanceAlertPresenter() {
            return injectEasyReturnOfferAcceptanceAlertPresenter(EasyReturnOfferAcceptanceAlertPresenter_Factory.newInstance(availableOffersInteractor()));
        }

        private EnableLocationBottomSheetPresenter enableLocationBottomSheetPresenter() {
            // Each call builds a fresh settings repository and location manager for this
            // presenter.
            return injectEnableLocationBottomSheetPresenter(EnableLocationBottomSheetPresenter_Factory.newInstance(settingsRepository(), appLocationManager()));
        }

        private EnableLocationServiceInteractor enableLocationServiceInteractor() {
            return new EnableLocationServiceInteractor(settingsRepository());
        }

        private EnableLocationServicePresenter enableLocationServicePresenter() {
            return injectEnableLocationServicePresenter(EnableLocationServicePresenter_Factory.newInstance(enableLocationServiceInteractor()));
        }

        private EncryptedDatabaseWrapper encryptedDatabaseWrapper() {
            // The factory takes no arguments, so everything this wrapper needs comes from the
            // inject step.
            return injectEncryptedDatabaseWrapper(EncryptedDatabaseWrapper_Factory.newInstance());
        }

        private EndTripInteractor endTripInteractor() {
            // None of the nine collaborators built through methods of this class are shared with
            // other graphs. Each one is constructed again for this interactor.
            return new EndTripInteractor(callCustomerRepository(), driverInteractor(), tripRepository(), tripAnalyticsManager(), settingsRepository(), toteRepository(), repositoryDataManager(), trackingServiceManager(), currentTripInteractor());
        }

        private EndTripPresenter endTripPresenter() {
            return injectEndTripPresenter(EndTripPresenter_Factory.newInstance(endTripInteractor(), trackingInteractor()));
        }

        private EngagedHoursInteractor engagedHoursInteractor() {
            return new EngagedHoursInteractor(this.provideAuthenticatedOrchestratorApiServiceProvider.get(), driverInteractor(), this.bindLoggerProvider.get(), this.pXManagerProvider.get());
        }

        private EngagedHoursPresenter engagedHoursPresenter() {
            return injectEngagedHoursPresenter(EngagedHoursPresenter_Factory.newInstance(engagedHoursInteractor()));
        }

        private EnterCodePresenter enterCodePresenter() {
            return injectEnterCodePresenter(EnterCodePresenter_Factory.newInstance(recoveryPasswordInteractor()));
        }

        private EstimatedArrivalInteractor estimatedArrivalInteractor() {
            // Unlike most interactors here, this one uses the authenticated ApiService rather than
            // the orchestrator service.
            return new EstimatedArrivalInteractor(this.provideAuthenticatedApiServiceProvider.get(), tripAnalyticsManager());
        }

        private FeatureFlagAnalytics featureFlagAnalytics() {
            return new FeatureFlagAnalytics(this.analyticsProvider.get());
        }

        private FeatureFlagManager featureFlagManager() {
            // This is the only consumer shown that uses the unauthenticated API service. It also
            // receives the query object from the module, so it works without the authenticated
            // services.
            return new FeatureFlagManager(this.provideUnauthenticatedApiServiceProvider.get(), this.featureFlagProvider.get(), ApplicationModule_ProvideFeatureFlagQueryFactory.provideFeatureFlagQuery(this.applicationModule), featureFlagAnalytics(), appConfigResourceWrapper());
        }

        private FeedbackPresenter feedbackPresenter() {
            return injectFeedbackPresenter(FeedbackPresenter_Factory.newInstance(feedbackWorkSchedulerInteractor(), cRFeedbackInteractor(), feedbackResourceWrapper()));
        }

        private FeedbackRepository feedbackRepository() {
            return new FeedbackRepository(localFeedback(), remoteFeedback());
        }

        private FeedbackResourceWrapper feedbackResourceWrapper() {
            return new FeedbackResourceWrapper(resourceWrapperImpl());
        }

        private FeedbackWorkSchedulerInteractor feedbackWorkSchedulerInteractor() {
            return new FeedbackWorkSchedulerInteractor(feedbackRepository(), taskRepository());
        }

        private FileUtils fileUtils() {
            // FileUtils depends only on the Context that ApplicationModule supplies.
            return new FileUtils(ApplicationModule_ProvideContextFactory.provideContext(this.applicationModule));
        }

        private FraudDetectionAnalyticsManager fraudDetectionAnalyticsManager() {
            // This builds the chaining-package FraudDetectionAnalyticsManager, which is the
            // imported one. A separate class with the same simple name lives in the analytics
            // package and is built below.
            return new FraudDetectionAnalyticsManager(this.analyticsProvider.get());
        }

        /**
         * The full name is needed because the simple name FraudDetectionAnalyticsManager already
         * refers to the imported chaining-package class.
         */
        private com.miroro.sparkdriver.analytics.FraudDetectionAnalyticsManager fraudDetectionAnalyticsManager2() {
            return new com.miroro.sparkdriver.analytics.FraudDetectionAnalyticsManager(this.analyticsProvider.get());
        }

        private FraudDetectionManager fraudDetectionManager() {
            // This uses the FraudDetectionRepository from sharedprefs, which is the imported one
            // and comes from a provider. It is not the chaining repository built below.
            return new FraudDetectionManager(this.fraudDetectionRepositoryProvider.get());
        }

        private FraudDetectionRemoteDataSource fraudDetectionRemoteDataSource() {
            // Fraud detection remote calls go to the authenticated trip executor service, not the
            // orchestrator service.
            return new FraudDetectionRemoteDataSource(this.provideAuthenticatedTripExecutorApiServiceProvider.get(), this.pXManagerProvider.get());
        }

        /**
         * The full name separates this chaining repository, which wraps the remote data source,
         * from the imported sharedprefs FraudDetectionRepository.
         */
        private com.miroro.sparkdriver.chaining.repository.frauddetection.FraudDetectionRepository fraudDetectionRepository() {
            return new com.miroro.sparkdriver.chaining.repository.frauddetection.FraudDetectionRepository(fraudDetectionRemoteDataSource());
        }

        private FraudWarningPresenter fraudWarningPresenter() {
            // The presenter takes both fraud analytics managers. The analytics-package one goes
            // second and the chaining-package one goes third. Their types differ, so swapping them
            // will not compile.
            return injectFraudWarningPresenter(FraudWarningPresenter_Factory.newInstance(fraudDetectionManager(), fraudDetectionAnalyticsManager2(), fraudDetectionAnalyticsManager()));
        }

        private FreelancerDeliveryDetailsSummaryPresenter freelancerDeliveryDetailsSummaryPresenter() {
            return injectFreelancerDeliveryDetailsSummaryPresenter(FreelancerDeliveryDetailsSummaryPresenter_Factory.newInstance(driverCommunicationInteractor(), this.featureFlagProvider.get(), tripAnalyticsManager()));
        }

        private GeofenceAlertBottomSheetPresenter geofenceAlertBottomSheetPresenter() {
            // Only the chaining-package analytics manager is passed here, together with the
            // sharedprefs-backed FraudDetectionManager.
            return injectGeofenceAlertBottomSheetPresenter(GeofenceAlertBottomSheetPresenter_Factory.newInstance(appLocationManager(), fraudDetectionManager(), fraudDetectionAnalyticsManager()));
        }

        private GeofenceDetectionInteractor geofenceDetectionInteractor() {
            // Geofence detection reads through the chaining FraudDetectionRepository, not the
            // sharedprefs one used by FraudDetectionManager.
            return new GeofenceDetectionInteractor(fraudDetectionRepository(), fraudDetectionAnalyticsManager());
        }

        private GoogleMapManager googleMapManager() {
            return new GoogleMapManager(ApplicationModule_ProvideContextFactory.provideContext(this.applicationModule), bitmapUtils(), this.bindLoggerProvider.get(), permissionManager());
        }

        private HealthCareSubsidyPresenter healthCareSubsidyPresenter() {
            // The feature flag provider comes first here, unlike the earnings presenters, where it
            // follows the interactors.
            return injectHealthCareSubsidyPresenter(HealthCareSubsidyPresenter_Factory.newInstance(this.featureFlagProvider.get(), healthInsuranceInteractor(), bitmapUtils(), fileUtils()));
        }

        private HealthInsuranceAnalyticsManager healthInsuranceAnalyticsManager() {
            return new HealthInsuranceAnalyticsManager(this.analyticsProvider.get());
        }

        private HealthInsuranceInteractor healthInsuranceInteractor() {
            return new HealthInsuranceInteractor(driverInteractor(), healthInsuranceRepository(), healthInsuranceAnalyticsManager(), cacheRepository());
        }

        private HealthInsuranceRepository healthInsuranceRepository() {
            // This repository needs both the orchestrator service and the plain authenticated
            // ApiService, plus the PXManager.
            return new HealthInsuranceRepository(this.provideAuthenticatedOrchestratorApiServiceProvider.get(), this.provideAuthenticatedApiServiceProvider.get(), this.pXManagerProvider.get());
        }

        private HelpAnalyticsManager helpAnalyticsManager() {
            return new HelpAnalyticsManager(this.analyticsProvider.get());
        }

        /**
         * This builds the imported HelpInteractor from swift.sortation.trips.help, which needs
         * only the settings repository.
         */
        private HelpInteractor helpInteractor() {
            return new HelpInteractor(settingsRepository());
        }

        /**
         * The full name distinguishes the sparkdriver features.help HelpInteractor from the
         * imported one.
         */
        private com.miroro.sparkdriver.features.help.HelpInteractor helpInteractor2() {
            return new com.miroro.sparkdriver.features.help.HelpInteractor(driverInteractor(), availabilityRepository(), this.featureFlagProvider.get(), helpRepository(), helpAnalyticsManager());
        }

        private HelpPresenter helpPresenter() {
            // This pairs the imported swift.sortation HelpPresenter with its matching
            // HelpInteractor. The two help stacks must not be crossed.
            return injectHelpPresenter(HelpPresenter_Factory.newInstance(helpInteractor()));
        }

        /**
         * Uses its own inject method, injectHelpPresenter2, because this is a different
         * HelpPresenter class from the one handled by injectHelpPresenter.
         */
        private com.miroro.sparkdriver.features.help.HelpPresenter helpPresenter2() {
            return injectHelpPresenter2(com.miroro.sparkdriver.features.help.HelpPresenter_Factory.newInstance(this.featureFlagProvider.get(), chatAnalytics(), notificationRepository(), helpInteractor2(), chatInteractor(), cancelTripInteractor(), driverInteractor(), uIAnalyticsManager(), helpResourceWrapper()));
        }

        private HelpRepository helpRepository() {
            return new HelpRepository(this.provideAuthenticatedOrchestratorApiServiceProvider.get(), this.pXManagerProvider.get());
        }

        private HelpResourceWrapper helpResourceWrapper() {
            return new HelpResourceWrapper(resourceWrapperImpl());
        }

        private HomeActivityAnalyticsManager homeActivityAnalyticsManager() {
            return new HomeActivityAnalyticsManager(this.analyticsProvider.get());
        }

        private HomeBottomSheetPresenter homeBottomSheetPresenter() {
            // This presenter takes 32 arguments in a fixed constructor order. ChainOfferMapper,
            // ShimmerLoadingListItemMapper, DriverInquiryDataManager, IdFlowProvider and the
            // util-package DateUtilsWrapper are created inline with no dependencies. Each
            // presenter built here therefore gets its own copies of them.
            return injectHomeBottomSheetPresenter(HomeBottomSheetPresenter_Factory.newInstance(homeTripsInteractor(), new ChainOfferMapper(), boosterOfferInteractor(), busyHoursInteractor(), tierOneErrorListItemMapper(), buttonListItemMapper(), offerForecastMapper(), offerForecastUiMapper(), tierTwoCarouselListItemMapper(), new com.miroro.sparkdriver.util.DateUtilsWrapper(), new DriverInquiryDataManager(), new IdFlowProvider(), this.featureFlagProvider.get(), healthInsuranceInteractor(), offerLoadingListItemMapper(), new ShimmerLoadingListItemMapper(), resourceWrapperImpl(), coldChainInteractor(), prePickupOrderCancelMapper(), prepPickupCancellationResourceWrapper(), appRatingInteractor(), chainAvailableOffersInteractor(), this.networkUtilsProvider.get(), currentChainTripInteractor(), getPushNotificationInteractor(), this.commsManagerProvider.get(), offerListUIModelFactory(), tripListUIModelFactory(), startTripInteractor(), alertManager(), this.deviceUtilImplProvider.get(), personaInteractor()));
        }

        private HomeBottomSheetResourceWrapper homeBottomSheetResourceWrapper() {
            return new HomeBottomSheetResourceWrapper(resourceWrapperImpl());
        }

        private HomeInteractor homeInteractor() {
            // The trip use case and app settings repository come from providers, while the
            // settings repository is built anew on each call. AppSettingsRepository and
            // settingsRepository() are separate dependencies.
            return new HomeInteractor(driverInteractor(), this.tripUseCaseProvider.get(), settingsRepository(), this.appSettingsRepositoryProvider.get(), homeActivityAnalyticsManager(), notificationsRepository(), cacheRepository(), currentChainTripInteractor(), tripRepository());
        }
    

/**
 * Holds the object graph for the application: each private method below builds one type from its
 * dependencies.
 */

  /**
   * Methods here return a new instance on every call, while the Provider fields hand out whatever
   * their bindings yield, so sharing happens only through those fields.
   */




    private IDTypeRepository iDTypeRepository() {
      // Built on the unauthenticated API service, unlike the incentive and home setup
      // repositories, which use the authenticated orchestrator service.
      return new IDTypeRepository(provideUnauthenticatedApiServiceProvider.get(), ApplicationModule_ProvideIdTypeQueryFactory.provideIdTypeQuery(applicationModule));
    }

    private ImageStoringMediator imageStoringMediator() {
      // Each mediator gets its own SparkSchedulers instance.
      return new ImageStoringMediator(bitmapUtils(), fileUtils(), new SparkSchedulers());
    }

    /**
     * Arguments must follow the exact parameter order of HomePresenter_Factory.newInstance. The
     * DriverInquiryDataManager and IdFlowProvider created here are private to this presenter and
     * not shared with the trips or onboarding presenters.
     */
    private HomePresenter homePresenter() {
      // The presenter is fully constructed before member injection runs, so injected members are
      // not yet set inside its constructor.
      return injectHomePresenter(HomePresenter_Factory.newInstance(homeInteractor(), termsConditionsInteractor(), sparkCredentialsManagerProvider.get(), boosterOfferInteractor(), trackingInteractor(), featureFlagProvider.get(), onBoardingInteractor(), repositoryDataManager(), chatInteractor(), quantumMetricsWrapper(), new DriverInquiryDataManager(), new IdFlowProvider(), deeplinkPathsResourceWrapper(), uIAnalyticsManager(), homePresenterAnalyticsManager(), networkUtilsProvider.get(), commsManagerProvider.get()));
    }

    private HomePresenterAnalyticsManager homePresenterAnalyticsManager() {
      return new HomePresenterAnalyticsManager(homeActivityAnalyticsManager(), boosterOffersAnalyticsManager(), logoutAnalyticsManager(), memoryStateAnalyticsManager());
    }

    private IncentiveDetailsPresenter incentiveDetailsPresenter() {
      return injectIncentiveDetailsPresenter(IncentiveDetailsPresenter_Factory.newInstance(incentiveDetailsInteractor(), networkUtilsProvider.get()));
    }

    /**
     * The interactor and the repository it wraps each receive a separate
     * IncentiveAnalyticsManager, because incentiveAnalyticsManager() creates a new one on every
     * call.
     */
    private IncentiveDetailsInteractor incentiveDetailsInteractor() {
      return new IncentiveDetailsInteractor(incentiveRepository(), incentiveAnalyticsManager());
    }

    /**
     * A new repository per caller, so the details, history and list interactors never share
     * repository state.
     */
    private IncentiveRepository incentiveRepository() {
      return new IncentiveRepository(driverInteractor(), provideAuthenticatedOrchestratorApiServiceProvider.get(), incentiveAnalyticsManager(), pXManagerProvider.get());
    }

    private IncentiveAnalyticsManager incentiveAnalyticsManager() {
      return new IncentiveAnalyticsManager(analyticsProvider.get());
    }

    private IncentiveHistoryPresenter incentiveHistoryPresenter() {
      return injectIncentiveHistoryPresenter(IncentiveHistoryPresenter_Factory.newInstance(incentiveHistoryInteractor(), networkUtilsProvider.get()));
    }

    private IncentiveHistoryInteractor incentiveHistoryInteractor() {
      return new IncentiveHistoryInteractor(incentiveRepository());
    }

    private IncentiveListPresenter incentiveListPresenter() {
      return injectIncentiveListPresenter(IncentiveListPresenter_Factory.newInstance(incentiveListInteractor(), networkUtilsProvider.get()));
    }

    private IncentiveListInteractor incentiveListInteractor() {
      return new IncentiveListInteractor(incentiveRepository());
    }

    private HomeSharedCardMapper homeSharedCardMapper() {
      return new HomeSharedCardMapper(sharedHomeCardResourceWrapper());
    }

    private HomeZonePresenter homeZonePresenter() {
      return injectHomeZonePresenter(HomeZonePresenter_Factory.newInstance(myZoneInteractor(), busyHoursInteractor(), featureFlagProvider.get(), networkUtilsProvider.get(), mapsSdkInteractor(), myZoneAnalyticsManager()));
    }

    private HomeWithHeatMapPresenter homeWithHeatMapPresenter() {
      return injectHomeWithHeatMapPresenter(HomeWithHeatMapPresenter_Factory.newInstance(featureFlagProvider.get(), networkUtilsProvider.get(), resourceWrapperImpl(), driverInteractor()));
    }

    /**
     * The handler and its resource wrapper obtain separate resourceWrapperImpl() results.
     */
    private IdVerificationNotificationHandler idVerificationNotificationHandler() {
      return new IdVerificationNotificationHandler(appNotificationManagerProvider.get(), idVerificationResourceWrapper());
    }

    private IdVerificationResourceWrapper idVerificationResourceWrapper() {
      return new IdVerificationResourceWrapper(resourceWrapperImpl());
    }

    /**
     * This is the widest constructor here, with 22 arguments. A swap between two of the same type,
     * such as the several analytics managers, would still compile, so order has to be checked
     * against the factory. It also gets its own DriverInquiryDataManager and IdFlowProvider.
     */
    private HomeTripsPresenter homeTripsPresenter() {
      return injectHomeTripsPresenter(HomeTripsPresenter_Factory.newInstance(homeTripsInteractor(), featureFlagProvider.get(), tripAnalyticsManager(), tripLiteAnalyticsManager(), postPickupCancellationAnalytics(), boosterOfferInteractor(), healthInsuranceInteractor(), new DriverInquiryDataManager(), new IdFlowProvider(), coldChainInteractor(), appRatingInteractor(), resourceWrapperImpl(), tripCardMapper(), coldChainAnalyticsManager(), locationUtilsImplProvider.get(), homeTripsResourceWrapper(), prePickupOrderCancelMapper(), prePickupCancellationAnalytics(), prepPickupCancellationResourceWrapper(), currentChainTripInteractor(), startTripInteractor(), getPushNotificationInteractor()));
    }

    /**
     * Unlike the presenter, which builds its own tripAnalyticsManager() and
     * tripLiteAnalyticsManager(), this interactor receives separate instances. Only the
     * Provider-backed arguments can be the same objects in both.
     */
    private HomeTripsInteractor homeTripsInteractor() {
      return new HomeTripsInteractor(tripRepository(), chainingTripRepository(), chainingTripLiteRepository(), driverInteractor(), availabilityRepository(), offerRepository(), settingsRepository(), configVersionRepositoryProvider.get(), tripAnalyticsManager(), tripLiteAnalyticsManager(), getChainTripDetailsAnalyticsManager(), chainTripLiteAnalyticsManager(), estimatedArrivalInteractor(), trackingServiceManager(), currentTripInteractor(), cacheRepository(), featureFlagProvider.get(), fraudDetectionRepository(), currentChainTripInteractor(), fraudDetectionAnalyticsManager(), chainingTrackingServiceManager(), screenLoadTimeAnalyticsManager(), screenLoadTimeRepositoryProvider.get(), appNotificationManagerProvider.get(), notificationRepository());
    }

    private InAppChatDialogPresenter inAppChatDialogPresenter() {
      return injectInAppChatDialogPresenter(InAppChatDialogPresenter_Factory.newInstance(chatInteractor(), chatResourceWrapper()));
    }

    private HomeTripsResourceWrapper homeTripsResourceWrapper() {
      return new HomeTripsResourceWrapper(resourceWrapperImpl());
    }

    private IdVerificationOnboardingPresenter idVerificationOnboardingPresenter() {
      // Onboarding gets fresh DriverInquiryDataManager and IdFlowProvider instances. Data held by
      // the home presenters' copies is not visible here.
      return injectIdVerificationOnboardingPresenter(IdVerificationOnboardingPresenter_Factory.newInstance(new DriverInquiryDataManager(), new IdFlowProvider(), termsConditionsInteractor()));
    }

    private IdScanStatusRepository idScanStatusRepository() {
      // Reads the SharedPreferences bound specifically for ID scan status, not a general
      // preferences file, and serializes with the Gson from its own provider.
      return new IdScanStatusRepository(provideIdScanStatusSharedPreferencesProvider.get(), provideGson$SPARK_4_17_2_caProdReleaseProvider.get());
    }

    private HomeSetupInteractor homeSetupInteractor() {
      // Home setup analytics goes through a new HomeSetupAnalyticsManager that shares only the
      // Analytics provider with the other analytics managers.
      return new HomeSetupInteractor(driverInteractor(), settingsRepository(), homeSetupRepository(), homeSetupAnalyticsManager());
    }

    private HomeSetupRepository homeSetupRepository() {
      return new HomeSetupRepository(provideAuthenticatedOrchestratorApiServiceProvider.get());
    }

    private HomeSetupAnalyticsManager homeSetupAnalyticsManager() {
      return new HomeSetupAnalyticsManager(analyticsProvider.get());
    }

    private HomeSetupPresenter homeSetupPresenter() {
      // As with the other presenters, construction happens first and member injection second.
      return injectHomeSetupPresenter(HomeSetupPresenter_Factory.newInstance(homeSetupInteractor(), featureFlagProvider.get()));
    }
  

/**
 * Holds the application-wide object graph. The nested implementation creates every provider once,
 * in initialize, and later requests for objects go through those providers.
 */

    /**
     * Each field is assigned exactly once in initialize. A field wrapped by DoubleCheck returns
     * one shared instance for the life of this component. A field holding a bare factory builds a
     * new object on every get().
     */

        /**
         * Every factory create() call keeps the provider references it is given at that moment. A
         * field must therefore be assigned before any create() that passes it, or the factory
         * holds null and fails only when an object is first requested. Nothing here calls get(),
         * so objects are built lazily on first use, in dependency order. Arguments are positional
         * and several have the same type, so reordering them can compile and still wire the wrong
         * dependency.
         */
        private void initialize(ApplicationModule applicationModule, BarcodeGeneratorModule barcodeGeneratorModule,
                                CommsModule commsModule, EncoderModule encoderModule, FlipperModule flipperModule,
                                NetworkModule networkModule, RepositoryModule repositoryModule, RoomModule roomModule) {
            // The context provider is assigned inside this argument list. That happens before any
            // other line reads provideContextProvider, which the file, database, connectivity, PX
            // and network factories below all depend on.
            provideResourcesProvider = ApplicationModule_ProvideResourcesFactory.create(applicationModule,
                    provideContextProvider = ApplicationModule_ProvideContextFactory.create(applicationModule));
            crashReportWrapperProvider = DoubleCheck.provider(CrashReportWrapper_Factory.create());
            // FileUtils is unscoped, so each consumer gets its own instance. The local keeps the
            // factory's concrete type for the raw re-cast on the next line. That cast only changes
            // the compile-time type, and the same object is passed with no caching added.
            FileUtils_Factory fileUtilsFactory = (FileUtils_Factory) (fileUtilsProvider = FileUtils_Factory.create(provideContextProvider));
            // The key provider is created inside this call. It must be assigned here, before the
            // driver, device, trip and other preference providers reference it.
            provideDriverSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideDriverSharedPreferencesFactory.create(applicationModule,
                    provideKeyProvider = DoubleCheck.provider(ApplicationModule_ProvideKeyFactory.create(applicationModule,
                    provideResourcesProvider, crashReportWrapperProvider, (Provider<FileUtils>) (Provider) fileUtilsFactory))));
            // Gson is cached, so the BackendDateFormatter and DateTimeWrapper it captures are
            // resolved only once. All repositories, converters and REST clients below receive this
            // same Gson provider.
            Provider gsonProvider = provideGson$SPARK_4_17_2_caProdReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideGson$SPARK_4_17_2_caProdReleaseFactory.create(networkModule,
                    provideBackendDateFormatter$SPARK_4_17_2_caProdReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideBackendDateFormatter$SPARK_4_17_2_caProdReleaseFactory.create(networkModule)),
                    (Provider<DateTimeWrapper>) (Provider) DateTimeWrapper_Factory.create()));
            driverRepositoryProvider = DoubleCheck.provider(DriverRepository_Factory.create(provideDriverSharedPreferencesProvider,
                    gsonProvider));
            deviceRepositoryProvider = DoubleCheck.provider(DeviceRepository_Factory.create(provideDeviceSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideDeviceSharedPreferencesFactory.create(applicationModule,
                    provideKeyProvider))));
            networkUtilsProvider = DoubleCheck.provider(NetworkUtils_Factory.create(provideConnectivityManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideConnectivityManagerFactory.create(applicationModule,
                    provideContextProvider))));
            // The DateUtilsWrapper factory is unscoped, and a fresh factory is created at each use
            // site in this method.
            tripRepositoryProvider = DoubleCheck.provider(TripRepository_Factory.create(provideTripSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideTripSharedPreferencesFactory.create(applicationModule,
                    provideKeyProvider)), provideGson$SPARK_4_17_2_caProdReleaseProvider,
                    (Provider<DateUtilsWrapper>) (Provider) DateUtilsWrapper_Factory.create()));
            provideChainPickupStatePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideChainPickupStatePreferencesFactory.create(applicationModule,
                    provideKeyProvider));
            provideChainTripStatePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideChainTripStatePreferencesFactory.create(applicationModule,
                    provideKeyProvider));
            // The Room converters are unscoped, but SparkDatabase below is cached, so each
            // converter is resolved only when the single database is built.
            chainingTypeConvertersProvider = ChainingTypeConverters_Factory.create(provideGson$SPARK_4_17_2_caProdReleaseProvider);
            TripLiteConverters_Factory tripLiteConvertersFactory = (TripLiteConverters_Factory) (tripLiteConvertersProvider = TripLiteConverters_Factory.create(provideGson$SPARK_4_17_2_caProdReleaseProvider));
            // SparkDatabase is a cached singleton. The UPC DAO provider is unscoped and asks the
            // module for a DAO on each get(), always from that one database.
            productsDataSourceImplProvider = ProductsDataSourceImpl_Factory.create(provideUPCDaoProvider = RoomModule_ProvideUPCDaoFactory.create(roomModule,
                    provideSparkDatabaseProvider = DoubleCheck.provider(RoomModule_ProvideSparkDatabaseFactory.create(roomModule,
                    provideContextProvider, chainingTypeConvertersProvider,
                    (Provider<TripLiteConverters>) (Provider) tripLiteConvertersFactory))),
                    (Provider<ProductEntityMapper>) (Provider) ProductEntityMapperImpl_Factory.create());
            // The Anivia client is built from the cached base OkHttpClient. The same base provider
            // is later passed to both unauthenticated clients, so all three derive from one base
            // instance.
            provideAniviaHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideAniviaHttpClientFactory.create(applicationModule,
                    provideOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideOkHttpClientFactory.create(applicationModule))));
            // The Anivia config is unscoped. Because the tracker is cached, it is resolved only
            // when the tracker is first built.
            ApplicationModule_ProvideAniviaConfigFactory aniviaConfigFactory = (ApplicationModule_ProvideAniviaConfigFactory) (provideAniviaConfigProvider = ApplicationModule_ProvideAniviaConfigFactory.create(applicationModule));
            provideAniviaTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideAniviaTrackerFactory.create(applicationModule,
                    provideContextProvider, provideAniviaHttpClientProvider, (Provider<AniviaConfig>) (Provider) aniviaConfigFactory));
            analyticsCommonProvider = DoubleCheck.provider(AnalyticsCommon_Factory.create(driverRepositoryProvider,
                    deviceRepositoryProvider));
            // The feature flag preferences, repository and provider are all cached. Unlike most
            // preference providers here, this one is created without the key provider.
            featureFlagProvider = DoubleCheck.provider(FeatureFlagProvider_Factory.create(featureFlagRepositoryProvider = DoubleCheck.provider(FeatureFlagRepository_Factory.create(provideFeatureFlagSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideFeatureFlagSharedPreferencesFactory.create(applicationModule))))));
            // AppStatusRepository is unscoped, so each consumer gets its own repository. They all
            // share one cached SharedPreferences instance.
            appStatusRepositoryProvider = AppStatusRepository_Factory.create(provideAppStatusSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideAppStatusSharedPreferencesFactory.create(applicationModule,
                    provideKeyProvider)));
            // LogMessagesUtilV2 on its own is unscoped. Only bindLoggerProvider caches it, so
            // consumers must receive bindLoggerProvider to share a single logger.
            Provider loggerProvider = bindLoggerProvider = DoubleCheck.provider((Provider) (logMessagesUtilV2Provider = LogMessagesUtilV2_Factory.create((Provider<TimberWrapper>) (Provider) TimberWrapper_Factory.create())));
            // Analytics is created here as a cached singleton. It must be assigned before the
            // EvreRen, encoder, network, token, login and logout analytics managers below,
            // which all take analyticsProvider. DataBaseAnalyticsManager itself is unscoped.
            DataBaseAnalyticsManager_Factory dataBaseAnalyticsManagerFactory = (DataBaseAnalyticsManager_Factory) (dataBaseAnalyticsManagerProvider = DataBaseAnalyticsManager_Factory.create(analyticsProvider = DoubleCheck.provider(Analytics_Factory.create(provideAniviaTrackerProvider,
                    networkUtilsProvider, provideResourcesProvider, analyticsCommonProvider, featureFlagProvider,
                    appStatusRepositoryProvider, loggerProvider))));
            // The SpadeDatabaseHelper is cached. Its local alias and the field refer to the same
            // provider, so passing either one yields the same helper.
            Provider spadeDatabaseHelperProvider = provideSpadeDatabaseHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideSpadeDatabaseHelperFactory.create(applicationModule,
                    provideContextProvider, (Provider<DataBaseAnalyticsManager>) (Provider) dataBaseAnalyticsManagerFactory,
                    (Provider<SQLiteDatabaseWrapper>) (Provider) SQLiteDatabaseWrapper_Factory.create()));
            // The substitute data source is created inside this argument list and must exist
            // before the order item data source that takes it. Both receive the same product
            // source, logger, key and helper.
            orderItemDataSourceProvider = DoubleCheck.provider(OrderItemDataSource_Factory.create(substituteDataSourceProvider = DoubleCheck.provider(SubstituteDataSource_Factory.create((Provider) productsDataSourceImplProvider,
                    dataBaseAnalyticsManagerProvider, bindLoggerProvider, provideKeyProvider, spadeDatabaseHelperProvider)),
                    (Provider) productsDataSourceImplProvider, dataBaseAnalyticsManagerProvider, bindLoggerProvider,
                    provideKeyProvider, provideSpadeDatabaseHelperProvider));
            customerDataSourceProvider = DoubleCheck.provider(CustomerDataSource_Factory.create(dataBaseAnalyticsManagerProvider,
                    bindLoggerProvider, provideKeyProvider, provideSpadeDatabaseHelperProvider));
            taskStatusDataSourceProvider = DoubleCheck.provider(TaskStatusDataSource_Factory.create(dataBaseAnalyticsManagerProvider,
                    bindLoggerProvider, provideKeyProvider, provideSpadeDatabaseHelperProvider));
            // ToteSqlDataSource is unscoped. Its only consumer shown here is the cached
            // TaskDataSource, so in practice one tote source is built.
            ToteSqlDataSource_Factory toteSqlDataSourceFactory = (ToteSqlDataSource_Factory) (toteSqlDataSourceProvider = ToteSqlDataSource_Factory.create(dataBaseAnalyticsManagerProvider,
                    bindLoggerProvider, provideKeyProvider, provideSpadeDatabaseHelperProvider));
            // TaskDataSource depends on the order item, customer and task status sources, so those
            // fields must be assigned first.
            taskDataSourceProvider = DoubleCheck.provider(TaskDataSource_Factory.create(orderItemDataSourceProvider,
                    customerDataSourceProvider, taskStatusDataSourceProvider,
                    (Provider<ToteSqlDataSource>) (Provider) toteSqlDataSourceFactory, (Provider) productsDataSourceImplProvider,
                    dataBaseAnalyticsManagerProvider, bindLoggerProvider, provideKeyProvider,
                    provideSpadeDatabaseHelperProvider));
            configVersionRepositoryProvider = DoubleCheck.provider(ConfigVersionRepository_Factory.create(provideConfigVersionSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideConfigVersionSharedPreferencesFactory.create(applicationModule,
                    provideKeyProvider)), provideGson$SPARK_4_17_2_caProdReleaseProvider));
            taskRepositoryProvider = DoubleCheck.provider(TaskRepository_Factory.create(provideTaskSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideTaskSharedPreferencesFactory.create(applicationModule,
                    provideKeyProvider)), provideGson$SPARK_4_17_2_caProdReleaseProvider));
            // One cached HTTP cache instance is handed to both unauthenticated clients below,
            // rather than each client creating its own.
            provideOKHttpCacheResponseProvider = DoubleCheck.provider(NetworkModule_ProvideOKHttpCacheResponseFactory.create(networkModule,
                    provideContextProvider));
            localAuthenticationDataProvider = LocalAuthenticationData_Factory.create(provideUserSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideUserSharedPreferencesFactory.create(applicationModule,
                    provideKeyProvider)));
            // The Lmde and orchestrator Service providers both read from resources and have the
            // same type. Swapping them compiles but sends headers for the wrong service.
            provideLmdeServiceProvider = DoubleCheck.provider(NetworkModule_ProvideLmdeServiceFactory.create(networkModule,
                    provideResourcesProvider));
            // The repository bundle is cached and holds the device, driver and config version
            // repositories created above.
            restHeadersRepositoriesProvider = DoubleCheck.provider(RestHeadersRepositories_Factory.create(deviceRepositoryProvider,
                    driverRepositoryProvider, configVersionRepositoryProvider));
            hardwareUtilProvider = DoubleCheck.provider(HardwareUtil_Factory.create());
            // BuildWrapperImpl is unscoped and is assigned inside this call. It must be set here,
            // before DeviceUtilImpl and the REST header wrappers reuse it through raw casts.
            locationUtilsImplProvider = DoubleCheck.provider(LocationUtilsImpl_Factory.create((Provider) (buildWrapperImplProvider = BuildWrapperImpl_Factory.create(provideContextProvider,
                    bindLoggerProvider))));
            // RuntimeUtil is unscoped. Its only consumer here is the cached DeviceUtilImpl.
            RuntimeUtil_Factory runtimeUtilFactory = (RuntimeUtil_Factory) (runtimeUtilProvider = RuntimeUtil_Factory.create((Provider<RuntimeWrapper>) (Provider) RuntimeWrapper_Factory.create(),
                    (Provider<ReaderWrapper>) (Provider) ReaderWrapper_Factory.create(), bindLoggerProvider,
                    fileUtilsProvider));
            deviceUtilImplProvider = DoubleCheck.provider(DeviceUtilImpl_Factory.create((Provider) buildWrapperImplProvider,
                    fileUtilsProvider, (Provider<RuntimeUtil>) (Provider) runtimeUtilFactory));
            restHeadersUtilDependenciesProvider = DoubleCheck.provider(RestHeadersUtilDependencies_Factory.create(hardwareUtilProvider,
                    (Provider<DateUtilsWrapper>) (Provider) DateUtilsWrapper_Factory.create(),
                    (Provider) locationUtilsImplProvider, (Provider) deviceUtilImplProvider));
            // PXWrapper is unscoped, but PXManager below is cached. The EvreRen interceptor,
            // the REST header wrappers and RemoteAuthenticationData therefore all share one
            // manager.
            pXWrapperProvider = PXWrapper_Factory.create(provideContextProvider);
            EvreRenAnalyticsManager_Factory evreRenAnalyticsManagerFactory = (EvreRenAnalyticsManager_Factory) (evreRenAnalyticsManagerProvider = EvreRenAnalyticsManager_Factory.create(analyticsProvider));
            pXManagerProvider = DoubleCheck.provider(PXManager_Factory.create(pXWrapperProvider, bindLoggerProvider,
                    (Provider<EvreRenAnalyticsManager>) (Provider) evreRenAnalyticsManagerFactory));
            // resourceWrapperImplProvider is assigned inside this call and is reused later by
            // AppConfigResourceWrapper, so it must stay ahead of that line.
            restHeadersResourceWrapperProvider = DoubleCheck.provider(RestHeadersResourceWrapper_Factory.create(resourceWrapperImplProvider = ResourceWrapperImpl_Factory.create(provideResourcesProvider)));
            restHeadersFeatureFlagManagerProvider = DoubleCheck.provider(RestHeadersFeatureFlagManager_Factory.create(featureFlagProvider));
            restHeadersWrappersProvider = DoubleCheck.provider(RestHeadersWrappers_Factory.create(pXManagerProvider,
                    (Provider) buildWrapperImplProvider,
                    (Provider<TimeZoneWrapper>) (Provider) TimeZoneWrapper_Factory.create(),
                    restHeadersResourceWrapperProvider, restHeadersFeatureFlagManagerProvider));
            // A single cached Encoder backs EncoderBag. The Lmde interceptor receives the bag
            // through a local alias and the orchestration interceptor receives the field, but both
            // get the same bag.
            provideEncoderProvider = DoubleCheck.provider(EncoderModule_ProvideEncoderFactory.create(encoderModule));
            EncoderAnalytics_Factory encoderAnalyticsFactory = (EncoderAnalytics_Factory) (encoderAnalyticsProvider = EncoderAnalytics_Factory.create(analyticsProvider));
            Provider encoderBag = encoderBagProvider = DoubleCheck.provider(EncoderBag_Factory.create(provideEncoderProvider,
                    (Provider<EncoderAnalytics>) (Provider) encoderAnalyticsFactory));
            // These arguments differ from the orchestration interceptor's only in the Service
            // provider. That Service is what gives the two header interceptors their different
            // behaviour.
            provideLmdeRestHeadersInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideLmdeRestHeadersInterceptorFactory.create(networkModule,
                    localAuthenticationDataProvider, provideLmdeServiceProvider, provideContextProvider,
                    restHeadersRepositoriesProvider, restHeadersUtilDependenciesProvider, restHeadersWrappersProvider,
                    encoderBag));
            NetworkAnalyticsManager_Factory networkAnalyticsManagerFactory = (NetworkAnalyticsManager_Factory) (networkAnalyticsManagerProvider = NetworkAnalyticsManager_Factory.create(analyticsProvider));
            // The error handling interceptor is unscoped, so each client that requests it can
            // receive its own instance.
            networkErrorHandlerInterceptorProvider = NetworkErrorHandlerInterceptor_Factory.create(provideGson$SPARK_4_17_2_caProdReleaseProvider,
                    (Provider<NetworkAnalyticsManager>) (Provider) networkAnalyticsManagerFactory);
            evreRenInterceptorProvider = EvreRenInterceptor_Factory.create(pXManagerProvider);
            // The Flipper plugin and interceptor are cached, so both unauthenticated clients share
            // one network interceptor instance.
            provideNetworkFlipperInterceptorProvider = DoubleCheck.provider(FlipperModule_ProvideNetworkFlipperInterceptorFactory.create(flipperModule,
                    providesNetworkFlipperPluginProvider = DoubleCheck.provider(FlipperModule_ProvidesNetworkFlipperPluginFactory.create(flipperModule))));
            domainInterceptorProvider = DoubleCheck.provider(DomainInterceptor_Factory.create());
            ApplicationModule_ProvideApplicationFactory applicationFactory = (ApplicationModule_ProvideApplicationFactory) (provideApplicationProvider = ApplicationModule_ProvideApplicationFactory.create(applicationModule));
            // QuantumMetricsWrapper is unscoped. The Lmde client receives it through the cast
            // local and the orchestrator client through the field; both refer to the same factory.
            QuantumMetricsWrapper_Factory quantumMetricsWrapperFactory = (QuantumMetricsWrapper_Factory) (quantumMetricsWrapperProvider = QuantumMetricsWrapper_Factory.create(featureFlagProvider,
                    (Provider<Application>) (Provider) applicationFactory));
            // This client and the orchestrator client below take the same argument list except for
            // the headers interceptor. Both interceptors have the same type, so swapping them
            // compiles silently.
            Provider unauthenticatedOkHttpClient = provideUnauthenticatedOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideUnauthenticatedOkHttpClientFactory.create(networkModule,
                    provideOKHttpCacheResponseProvider, provideOkHttpClientProvider,
                    provideLmdeRestHeadersInterceptorProvider, networkErrorHandlerInterceptorProvider,
                    evreRenInterceptorProvider, provideNetworkFlipperInterceptorProvider, domainInterceptorProvider,
                    (Provider<QuantumMetricsWrapper>) (Provider) quantumMetricsWrapperFactory));
            // The no-authentication RestClient is created inside this call and stored. It must be
            // assigned here, because the refresh token service later reuses it, so token refresh
            // calls go through the Lmde unauthenticated client.
            provideUnauthenticatedApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideUnauthenticatedApiServiceFactory.create(networkModule,
                    provideRestClientNoAuthenticationProvider = DoubleCheck.provider(NetworkModule_ProvideRestClientNoAuthenticationFactory.create(networkModule,
                    provideGson$SPARK_4_17_2_caProdReleaseProvider, provideResourcesProvider, unauthenticatedOkHttpClient))));
            Provider orchestratorService = provideOrchestratorServiceProvider = DoubleCheck.provider(NetworkModule_ProvideOrchestratorServiceFactory.create(networkModule,
                    provideResourcesProvider));
            Provider orchestrationRestHeadersInterceptor = provideOrchestrationRestHeadersInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideOrchestrationRestHeadersInterceptorFactory.create(networkModule,
                    localAuthenticationDataProvider, orchestratorService, provideContextProvider, restHeadersRepositoriesProvider,
                    restHeadersUtilDependenciesProvider, restHeadersWrappersProvider, encoderBagProvider));
            // This client can only be built after the orchestration headers interceptor above,
            // which it receives through the local alias.
            Provider unauthenticatedOrchestratorOkHttpClient = provideUnauthenticatedOrchestratorOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideUnauthenticatedOrchestratorOkHttpClientFactory.create(networkModule,
                    provideOKHttpCacheResponseProvider, provideOkHttpClientProvider, orchestrationRestHeadersInterceptor,
                    networkErrorHandlerInterceptorProvider, evreRenInterceptorProvider,
                    provideNetworkFlipperInterceptorProvider, domainInterceptorProvider, quantumMetricsWrapperProvider));
            // The orchestrator RestClient is created here, and its only consumer shown is this
            // cached authentication API service.
            Provider unAuthenticatedAuthenticationApiService = provideUnAuthenticatedAuthenticationApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideUnAuthenticatedAuthenticationApiServiceFactory.create(networkModule,
                    provideRestUnAuthenticatedOrchestratorClientProvider = DoubleCheck.provider(NetworkModule_ProvideRestUnAuthenticatedOrchestratorClientFactory.create(networkModule,
                    provideGson$SPARK_4_17_2_caProdReleaseProvider, provideResourcesProvider, unauthenticatedOrchestratorOkHttpClient))));
            // RemoteAuthenticationData is unscoped. It needs both API services and the shared
            // PXManager, so all three must already be assigned.
            remoteAuthenticationDataProvider = RemoteAuthenticationData_Factory.create(provideUnauthenticatedApiServiceProvider,
                    pXManagerProvider, unAuthenticatedAuthenticationApiService);
            // The token refresh preferences are created without the key provider.
            refreshTimeRepositoryProvider = DoubleCheck.provider(RefreshTimeRepository_Factory.create(provideTokenRefreshSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideTokenRefreshSharedPreferencesFactory.create(applicationModule))));
            TokenAnalyticsManager_Factory tokenAnalyticsManagerFactory = (TokenAnalyticsManager_Factory) (tokenAnalyticsManagerProvider = TokenAnalyticsManager_Factory.create(analyticsProvider));
            // The authentication repository is cached and combines the remote and local auth data,
            // refresh times and token analytics. SparkCredentialsManager and TokenAuthenticator
            // both receive this same instance.
            providerAuthenticationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderAuthenticationRepositoryFactory.create(repositoryModule,
                    remoteAuthenticationDataProvider, localAuthenticationDataProvider, refreshTimeRepositoryProvider,
                    (Provider<TokenAnalyticsManager>) (Provider) tokenAnalyticsManagerFactory));
            provideRefreshTokenServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRefreshTokenServiceFactory.create(networkModule,
                    provideRestClientNoAuthenticationProvider));
            logoutAnalyticsManagerProvider = LogoutAnalyticsManager_Factory.create(analyticsProvider);
            appSettingsRepositoryProvider = DoubleCheck.provider(AppSettingsRepository_Factory.create(provideAppSettingsSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideAppSettingsSharedPreferencesFactory.create(applicationModule,
                    provideKeyProvider))));
            // The credentials analytics manager is built on TripAnalytics, not Analytics.
            // TripAnalytics takes the same inputs as Analytics but is a separate cached instance.
            credentialsAnalyticsManagerProvider = CredentialsAnalyticsManager_Factory.create(tripAnalyticsProvider = DoubleCheck.provider(TripAnalytics_Factory.create(provideAniviaTrackerProvider,
                    networkUtilsProvider, provideResourcesProvider, analyticsCommonProvider, featureFlagProvider,
                    appStatusRepositoryProvider, bindLoggerProvider)));
            loginAnalyticsManagerProvider = LoginAnalyticsManager_Factory.create(analyticsProvider);
            AppConfigResourceWrapper_Factory appConfigResourceWrapperFactory = (AppConfigResourceWrapper_Factory) (appConfigResourceWrapperProvider = AppConfigResourceWrapper_Factory.create((Provider) resourceWrapperImplProvider));
            // SparkCredentialsManager is cached and must be assigned before TokenAuthenticator,
            // which takes it as its last argument.
            Provider sparkCredentialsManager = sparkCredentialsManagerProvider = DoubleCheck.provider(SparkCredentialsManager_Factory.create(provideContextProvider,
                    appSettingsRepositoryProvider, providerAuthenticationRepositoryProvider,
                    credentialsAnalyticsManagerProvider, loginAnalyticsManagerProvider,
                    (Provider<AppConfigResourceWrapper>) (Provider) appConfigResourceWrapperFactory));
            // This is the last provider because it depends on the auth repository, the refresh
            // token service, the token and logout analytics, and the credentials manager.
            tokenAuthenticatorProvider = DoubleCheck.provider(TokenAuthenticator_Factory.create(provideContextProvider,
                    providerAuthenticationRepositoryProvider, provideRefreshTokenServiceProvider,
                    tokenAnalyticsManagerProvider, logoutAnalyticsManagerProvider, sparkCredentialsManager));
        }
    

  /**
   * Holds one Provider field per binding. initialize2 assigns them so that every field is set
   * before it is passed to another create call. Java passes the field's current value, so
   * assigning it later does not reach a factory that already received null.
   */




    /**
     * Worker fields keep the concrete _Factory type because the Factory_Impl.createFactoryProvider
     * call for each worker is built from them.
     */











    // Builds the authenticated network clients, notification services and worker factories.
    private void initialize2(ApplicationModule applicationModule, BarcodeGeneratorModule barcodeGeneratorModule,
        CommsModule commsModule, EncoderModule encoderModule, FlipperModule flipperModule,
        NetworkModule networkModule, RepositoryModule repositoryModule, RoomModule roomModule) {
      // The timed refresh client gets headers, error handling and the domain interceptor but not
      // the refresh-token validator. The validator built below depends on the refresh service that
      // sits on this client, so adding it here would make the graph circular.
      Provider timedTokenRefreshClient = provideTimedTokenRefreshInterceptorOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideTimedTokenRefreshInterceptorOkHttpClientFactory.create(networkModule,
          provideOkHttpClientProvider, provideLmdeRestHeadersInterceptorProvider,
          networkErrorHandlerInterceptorProvider, evreRenInterceptorProvider,
          provideNetworkFlipperInterceptorProvider, domainInterceptorProvider, quantumMetricsWrapperProvider));
      // The timed refresh-token service gets its own rest client wrapping timedTokenRefreshClient.
      // Refresh calls therefore never pass through refreshTokenValidatorInterceptor.
      Provider timedRefreshTokenService = provideTimedInterceptorRefreshTokenServiceProvider = DoubleCheck.provider(NetworkModule_ProvideTimedInterceptorRefreshTokenServiceFactory.create(networkModule,
          provideRestTimedRefreshTokenInterceptorClientProvider = DoubleCheck.provider(NetworkModule_ProvideRestTimedRefreshTokenInterceptorClientFactory.create(networkModule,
          provideGson$SPARK_4_17_2_caProdReleaseProvider, provideResourcesProvider, timedTokenRefreshClient))));
      // Must stay ahead of every authenticated client below. The orchestrator, failsafe and
      // chaining clients read refreshTokenValidatorInterceptorProvider rather than this local, so
      // moving this step after them would hand them null.
      Provider refreshTokenValidatorInterceptor = refreshTokenValidatorInterceptorProvider = DoubleCheck.provider(RefreshTokenValidatorInterceptor_Factory.create(refreshTimeRepositoryProvider,
          tokenAnalyticsManagerProvider, providerAuthenticationRepositoryProvider,
          networkAnalyticsManagerProvider, timedRefreshTokenService));
      // These locals are raw Provider, so the compiler cannot catch two interceptor arguments
      // passed in swapped order. Each list must follow the parameter order of the factory's create
      // method. Token-authenticated clients take the response cache first, then the base client
      // and tokenAuthenticatorProvider.
      Provider authenticatedClient = provideAuthenticatedOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideAuthenticatedOkHttpClientFactory.create(networkModule,
          provideOKHttpCacheResponseProvider, provideOkHttpClientProvider, tokenAuthenticatorProvider,
          provideLmdeRestHeadersInterceptorProvider, networkErrorHandlerInterceptorProvider, refreshTokenValidatorInterceptor,
          provideNetworkFlipperInterceptorProvider, domainInterceptorProvider, evreRenInterceptorProvider,
          quantumMetricsWrapperProvider));
      // Every API service is built in three layers: an OkHttpClient, then a rest client with the
      // shared Gson and resources, then the service. The rest client field is assigned inline, so
      // it is set before the service factory receives it.
      provideAuthenticatedApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAuthenticatedApiServiceFactory.create(networkModule,
          provideRestClientProvider = DoubleCheck.provider(NetworkModule_ProvideRestClientFactory.create(networkModule,
          provideGson$SPARK_4_17_2_caProdReleaseProvider, provideResourcesProvider, authenticatedClient))));
      // Same layout as the authenticated client, with the orchestration headers interceptor in
      // place of the LMDE one. The orchestrator API service built next is read by the driver,
      // notifications, app rating, CR feedback and training bindings further down, so it has to
      // stay above them.
      Provider authenticatedOrchestratorClient = provideAuthenticatedOrchestratorOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideAuthenticatedOrchestratorOkHttpClientFactory.create(networkModule,
          provideOKHttpCacheResponseProvider, provideOkHttpClientProvider, tokenAuthenticatorProvider,
          provideOrchestrationRestHeadersInterceptorProvider, networkErrorHandlerInterceptorProvider,
          refreshTokenValidatorInterceptorProvider, provideNetworkFlipperInterceptorProvider,
          domainInterceptorProvider, evreRenInterceptorProvider, quantumMetricsWrapperProvider));
      provideAuthenticatedOrchestratorApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAuthenticatedOrchestratorApiServiceFactory.create(networkModule,
          provideRestAuthenticatedOrchestratorClientProvider = DoubleCheck.provider(NetworkModule_ProvideRestAuthenticatedOrchestratorClientFactory.create(networkModule,
          provideGson$SPARK_4_17_2_caProdReleaseProvider, provideResourcesProvider, authenticatedOrchestratorClient))));
      // The field and a local of the concrete factory type are set in one step. The cast succeeds
      // only because create returns JobAnalyticsManager_Factory. The authenticator below takes
      // this provider, so this line must come first.
      JobAnalyticsManager_Factory jobAnalyticsManagerFactory = (JobAnalyticsManager_Factory) (jobAnalyticsManagerProvider = JobAnalyticsManager_Factory.create(analyticsProvider));
      // The failsafe clients authenticate with this in place of tokenAuthenticatorProvider. The
      // cast through raw Provider is not checked at run time; it only matches the concrete factory
      // type to the declared parameter type.
      Provider failsafeAuthenticator = failsafeAuthenticatorProvider = DoubleCheck.provider(FailsafeAuthenticator_Factory.create(providerAuthenticationRepositoryProvider,
          provideRefreshTokenServiceProvider, tokenAnalyticsManagerProvider, logoutAnalyticsManagerProvider,
          sparkCredentialsManagerProvider, (javax.inject.Provider<JobAnalyticsManager>) (javax.inject.Provider) jobAnalyticsManagerFactory));
      // Both failsafe clients are built without the response cache, and with one interceptor fewer
      // than the token-authenticated clients. Adding an interceptor to one family does not add it
      // to the other.
      Provider authenticatedFailsafeClient = provideAuthenticatedFailsafeOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideAuthenticatedFailsafeOkHttpClientFactory.create(networkModule,
          provideOkHttpClientProvider, failsafeAuthenticator, provideLmdeRestHeadersInterceptorProvider,
          networkErrorHandlerInterceptorProvider, refreshTokenValidatorInterceptorProvider,
          provideNetworkFlipperInterceptorProvider, domainInterceptorProvider, quantumMetricsWrapperProvider));
      provideAuthenticatedFailsafeApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAuthenticatedFailsafeApiServiceFactory.create(networkModule,
          provideRestAuthenticatedFailsafeClientProvider = DoubleCheck.provider(NetworkModule_ProvideRestAuthenticatedFailsafeClientFactory.create(networkModule,
          provideGson$SPARK_4_17_2_caProdReleaseProvider, provideResourcesProvider, authenticatedFailsafeClient))));
      // Orchestrator failsafe calls get their own header interceptor. It is built from
      // provideOrchestratorServiceProvider and the shared header repositories, utilities, wrappers
      // and encoders, not from the headers interceptor of the plain orchestrator client.
      Provider orchestrationFailSafeHeadersInterceptor = provideOrchestrationFailSafeRestHeadersInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideOrchestrationFailSafeRestHeadersInterceptorFactory.create(networkModule,
          localAuthenticationDataProvider, provideOrchestratorServiceProvider, provideContextProvider,
          restHeadersRepositoriesProvider, restHeadersUtilDependenciesProvider, restHeadersWrappersProvider,
          encoderBagProvider));
      // Reads failsafeAuthenticatorProvider and refreshTokenValidatorInterceptorProvider as
      // fields, so both must already be assigned above.
      Provider authenticatedOrchestratorFailsafeClient = provideAuthenticatedOrchestratorFailsafeOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideAuthenticatedOrchestratorFailsafeOkHttpClientFactory.create(networkModule,
          provideOkHttpClientProvider, failsafeAuthenticatorProvider, orchestrationFailSafeHeadersInterceptor,
          networkErrorHandlerInterceptorProvider, refreshTokenValidatorInterceptorProvider,
          provideNetworkFlipperInterceptorProvider, domainInterceptorProvider, quantumMetricsWrapperProvider));
      // remoteChainTripDataProvider at the end of this method reads this field, so the assignment
      // has to come before it.
      provideAuthenticatedOrchestratorFailsafeApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAuthenticatedOrchestratorFailsafeApiServiceFactory.create(networkModule,
          provideRestAuthenticatedOrchestratorFailsafeClientProvider = DoubleCheck.provider(NetworkModule_ProvideRestAuthenticatedOrchestratorFailsafeClientFactory.create(networkModule,
          provideGson$SPARK_4_17_2_caProdReleaseProvider, provideResourcesProvider, authenticatedOrchestratorFailsafeClient))));
      provideLocationManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideLocationManagerFactory.create(applicationModule,
          provideContextProvider));
      provideNotificationManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideNotificationManagerFactory.create(applicationModule,
          provideContextProvider));
      // The audio manager field is assigned inline, so it is set before the sound manager factory
      // receives it.
      notificationSoundManagerProvider = NotificationSoundManager_Factory.create(provideAudioManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideAudioManagerFactory.create(applicationModule)));
      notificationAnalyticsManagerProvider = NotificationAnalyticsManager_Factory.create(analyticsProvider);
      cacheRepositoryProvider = CacheRepository_Factory.create(provideOKHttpCacheResponseProvider);
      sparkNowRepositoryProvider = SparkNowRepository_Factory.create(provideSparkNowSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSparkNowSharedPreferencesFactory.create(applicationModule,
          provideKeyProvider)));
      // The driver interactor reads driverRepositoryProvider, cacheRepositoryProvider, the
      // orchestrator API service and sparkNowRepositoryProvider. All of them are assigned above
      // this point.
      DriverAnalyticsManager_Factory driverAnalyticsManagerFactory = (DriverAnalyticsManager_Factory) (driverAnalyticsManagerProvider = DriverAnalyticsManager_Factory.create(analyticsProvider));
      driverInteractorProvider = DriverInteractor_Factory.create(driverRepositoryProvider,
          cacheRepositoryProvider, providerAuthenticationRepositoryProvider,
          provideAuthenticatedOrchestratorApiServiceProvider, sparkNowRepositoryProvider,
          (javax.inject.Provider<DriverAnalyticsManager>) (javax.inject.Provider) driverAnalyticsManagerFactory);
      NotificationsCenterAnalyticsManager_Factory notificationsCenterAnalyticsManagerFactory = (NotificationsCenterAnalyticsManager_Factory) (notificationsCenterAnalyticsManagerProvider = NotificationsCenterAnalyticsManager_Factory.create(analyticsProvider));
      // Takes driverInteractorProvider, so it has to follow the driver interactor. The
      // notification manager below in turn takes this repository.
      notificationsRepositoryProvider = NotificationsRepository_Factory.create(provideAuthenticatedOrchestratorApiServiceProvider,
          driverInteractorProvider, (javax.inject.Provider<NotificationsCenterAnalyticsManager>) (javax.inject.Provider) notificationsCenterAnalyticsManagerFactory,
          pXManagerProvider, bindLoggerProvider);
      appNotificationWrapperProvider = AppNotificationWrapper_Factory.create(provideContextProvider,
          (javax.inject.Provider) buildWrapperImplProvider);
      bitmapUtilsProvider = BitmapUtils_Factory.create(provideContextProvider);
      // Needs the notification manager, sound manager, notification analytics and notifications
      // repository set above. Schedulers come from SparkSchedulers_Factory.create(), and several
      // wrappers are passed through raw Provider casts that are not checked at run time.
      appNotificationManagerProvider = DoubleCheck.provider(AppNotificationManager_Factory.create(provideContextProvider,
          provideNotificationManagerProvider, notificationSoundManagerProvider,
          notificationAnalyticsManagerProvider, notificationsRepositoryProvider,
          (javax.inject.Provider<Schedulers>) (javax.inject.Provider) SparkSchedulers_Factory.create(),
          (javax.inject.Provider) buildWrapperImplProvider, appNotificationWrapperProvider, bitmapUtilsProvider,
          featureFlagProvider, (javax.inject.Provider) locationUtilsImplProvider, (javax.inject.Provider) deviceUtilImplProvider));
      provideWorkManagerProvider = DoubleCheck.provider(WorkManagerModule_Companion_ProvideWorkManagerFactory.create(provideContextProvider));
      // The chaining service depends only on resources. Its header interceptor uses it the way the
      // orchestrator failsafe interceptor uses provideOrchestratorServiceProvider.
      Provider chainingService = provideChainingServiceProvider = DoubleCheck.provider(NetworkModule_ProvideChainingServiceFactory.create(networkModule,
          provideResourcesProvider));
      Provider chainingHeadersInterceptor = provideChainingRestHeadersInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideChainingRestHeadersInterceptorFactory.create(networkModule,
          localAuthenticationDataProvider, chainingService, provideContextProvider, restHeadersRepositoriesProvider,
          restHeadersUtilDependenciesProvider, restHeadersWrappersProvider, encoderBagProvider));
      // Same argument order as the other token-authenticated clients, with the chaining headers
      // interceptor in the headers slot.
      Provider authenticatedChainingClient = provideAuthenticatedChainingOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideAuthenticatedChainingOkHttpClientFactory.create(networkModule,
          provideOKHttpCacheResponseProvider, provideOkHttpClientProvider, tokenAuthenticatorProvider, chainingHeadersInterceptor,
          networkErrorHandlerInterceptorProvider, refreshTokenValidatorInterceptorProvider,
          provideNetworkFlipperInterceptorProvider, domainInterceptorProvider, evreRenInterceptorProvider,
          quantumMetricsWrapperProvider));
      // The trip executor service is read by the update container interactor and by
      // remoteChainTripDataProvider further down, so it must be assigned before both.
      provideAuthenticatedTripExecutorApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAuthenticatedTripExecutorApiServiceFactory.create(networkModule,
          provideRestAuthenticatedChainingClientProvider = DoubleCheck.provider(NetworkModule_ProvideRestAuthenticatedChainingClientFactory.create(networkModule,
          provideGson$SPARK_4_17_2_caProdReleaseProvider, provideResourcesProvider, authenticatedChainingClient))));
      provideDropOffChecklistSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideDropOffChecklistSharedPreferencesFactory.create(applicationModule,
          provideKeyProvider));
      chainTripAnalyticsProvider = DoubleCheck.provider(ChainTripAnalytics_Factory.create(provideAniviaTrackerProvider,
          networkUtilsProvider, provideResourcesProvider, analyticsCommonProvider, featureFlagProvider,
          appStatusRepositoryProvider, bindLoggerProvider));
      provideFirebaseMessagingProvider = DoubleCheck.provider(ApplicationModule_ProvideFirebaseMessagingFactory.create(applicationModule));
      localNotificationRepositoryProvider = DoubleCheck.provider(LocalNotificationRepository_Factory.create(providesAmendNotificationSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidesAmendNotificationSharedPreferencesFactory.create(applicationModule,
          provideKeyProvider)), provideGson$SPARK_4_17_2_caProdReleaseProvider));
      provideTripCompleteSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideTripCompleteSharedPreferencesFactory.create(applicationModule));
      returnsReasonDataSourceProvider = DoubleCheck.provider(ReturnsReasonDataSource_Factory.create(provideGson$SPARK_4_17_2_caProdReleaseProvider,
          provideContextProvider, dataBaseAnalyticsManagerProvider, bindLoggerProvider, provideKeyProvider,
          provideSpadeDatabaseHelperProvider));
      provideReturnReasonSharedPrefsProvider = DoubleCheck.provider(ApplicationModule_ProvideReturnReasonSharedPrefsFactory.create(applicationModule,
          provideKeyProvider));
      provideAvailabilitySharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideAvailabilitySharedPreferencesFactory.create(applicationModule,
          provideKeyProvider));
      provideDeliveryStatusSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideDeliveryStatusSharedPreferencesFactory.create(applicationModule));
      provideUpdateContainerSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideUpdateContainerSharedPreferencesFactory.create(applicationModule));
      providesProofOfDeliverySharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidesProofOfDeliverySharedPreferencesFactory.create(applicationModule,
          provideKeyProvider));
      flipperInitializerProvider = DoubleCheck.provider(FlipperInitializer_Factory.create(provideContextProvider,
          providesNetworkFlipperPluginProvider, provideKeyProvider));
      // Each worker is wired in the same sequence: analytics, then interactor, then worker
      // factory, then Factory_Impl.createFactoryProvider. Each step is assigned inline, so it
      // exists before the next step receives it.
      TripStatusAnalytics_Factory tripStatusAnalyticsFactory = (TripStatusAnalytics_Factory) (tripStatusAnalyticsProvider = TripStatusAnalytics_Factory.create(analyticsProvider));
      // Trip status, task status, delivery status, feedback and trip complete interactors call
      // provideAuthenticatedApiServiceProvider. App rating uses the orchestrator service, and
      // update container uses the trip executor service.
      factoryProvider = TripStatusWorker_Factory_Impl.createFactoryProvider(tripStatusWorkerProvider = TripStatusWorker_Factory.create(tripStatusInteractorProvider = TripStatusInteractor_Factory.create(provideAuthenticatedApiServiceProvider,
          (javax.inject.Provider<TripStatusAnalytics>) (javax.inject.Provider) tripStatusAnalyticsFactory)));
      AppRatingAnalyticsManager_Factory appRatingAnalyticsManagerFactory = (AppRatingAnalyticsManager_Factory) (appRatingAnalyticsManagerProvider = AppRatingAnalyticsManager_Factory.create(analyticsProvider));
      // The app rating worker takes the logger alongside its interactor. Its interactor goes
      // through the orchestrator API service.
      factoryProvider2 = AppRatingWorker_Factory_Impl.createFactoryProvider(appRatingWorkerProvider = AppRatingWorker_Factory.create(appRatingUserInteractionInteractorProvider = AppRatingUserInteractionInteractor_Factory.create(provideAuthenticatedOrchestratorApiServiceProvider,
          (javax.inject.Provider<AppRatingAnalyticsManager>) (javax.inject.Provider) appRatingAnalyticsManagerFactory), bindLoggerProvider));
      TaskStatusAnalytics_Factory taskStatusAnalyticsFactory = (TaskStatusAnalytics_Factory) (taskStatusAnalyticsProvider = TaskStatusAnalytics_Factory.create(analyticsProvider));
      factoryProvider3 = TaskStatusWorker_Factory_Impl.createFactoryProvider(taskStatusWorkerProvider = TaskStatusWorker_Factory.create(taskStatusInteractorProvider = TaskStatusInteractor_Factory.create(provideAuthenticatedApiServiceProvider,
          (javax.inject.Provider<TaskStatusAnalytics>) (javax.inject.Provider) taskStatusAnalyticsFactory)));
      deliveryStatusAnalyticsProvider = DeliveryStatusAnalytics_Factory.create(analyticsProvider);
      // The delivery status local data source reads the delivery status shared preferences
      // assigned above, together with the shared Gson.
      DeliveryStatusRepository_Factory deliveryStatusRepositoryFactory = (DeliveryStatusRepository_Factory) (deliveryStatusRepositoryProvider = DeliveryStatusRepository_Factory.create(deliveryStatusLocalDataSourceProvider = DeliveryStatusLocalDataSource_Factory.create(provideDeliveryStatusSharedPreferencesProvider,
          provideGson$SPARK_4_17_2_caProdReleaseProvider)));
      // The delivery status interactor takes the API service, the delivery status analytics and
      // the repository, cast to Provider<DeliveryStatusRepository> through raw Provider.
      factoryProvider4 = DeliveryStatusWorker_Factory_Impl.createFactoryProvider(deliveryStatusWorkerProvider = DeliveryStatusWorker_Factory.create(deliveryStatusInteractorProvider = DeliveryStatusInteractor_Factory.create(provideAuthenticatedApiServiceProvider,
          deliveryStatusAnalyticsProvider, (javax.inject.Provider<DeliveryStatusRepository>) (javax.inject.Provider) deliveryStatusRepositoryFactory)));
      FeedbackAnalytics_Factory feedbackAnalyticsFactory = (FeedbackAnalytics_Factory) (feedbackAnalyticsProvider = FeedbackAnalytics_Factory.create(analyticsProvider));
      factoryProvider5 = FeedbackWorker_Factory_Impl.createFactoryProvider(feedbackWorkerProvider = FeedbackWorker_Factory.create(feedbackInteractorProvider = FeedbackInteractor_Factory.create(provideAuthenticatedApiServiceProvider,
          (javax.inject.Provider<FeedbackAnalytics>) (javax.inject.Provider) feedbackAnalyticsFactory)));
      tripCompleteAnalyticsProvider = TripCompleteAnalytics_Factory.create(tripAnalyticsProvider);
      // The trip complete local data source reads the trip complete shared preferences assigned
      // above, so that assignment must stay ahead of this line.
      TripCompleteRepository_Factory tripCompleteRepositoryFactory = (TripCompleteRepository_Factory) (tripCompleteRepositoryProvider = TripCompleteRepository_Factory.create(tripCompleteLocalDataSourceProvider = TripCompleteLocalDataSource_Factory.create(provideTripCompleteSharedPreferencesProvider,
          provideGson$SPARK_4_17_2_caProdReleaseProvider)));
      factoryProvider6 = TripCompleteWorker_Factory_Impl.createFactoryProvider(tripCompleteWorkerProvider = TripCompleteWorker_Factory.create(tripCompleteInteractorProvider = TripCompleteInteractor_Factory.create(provideAuthenticatedApiServiceProvider,
          tripCompleteAnalyticsProvider, (javax.inject.Provider<TripCompleteRepository>) (javax.inject.Provider) tripCompleteRepositoryFactory)));
      updateContainerAnalyticsProvider = UpdateContainerAnalytics_Factory.create(analyticsProvider);
      // The update container local data source reads the update container shared preferences
      // assigned above, together with the shared Gson.
      UpdateContainerRepository_Factory updateContainerRepositoryFactory = (UpdateContainerRepository_Factory) (updateContainerRepositoryProvider = UpdateContainerRepository_Factory.create(updateContainerLocalDataSourceProvider = UpdateContainerLocalDataSource_Factory.create(provideUpdateContainerSharedPreferencesProvider,
          provideGson$SPARK_4_17_2_caProdReleaseProvider)));
      // Apart from the trip executor service, the update container interactor also takes the
      // logger and Gson.
      factoryProvider7 = UpdateContainerWorker_Factory_Impl.createFactoryProvider(updateContainerWorkerProvider = UpdateContainerWorker_Factory.create(updateContainerInteractorProvider = UpdateContainerInteractor_Factory.create(provideAuthenticatedTripExecutorApiServiceProvider,
          updateContainerAnalyticsProvider, (javax.inject.Provider<UpdateContainerRepository>) (javax.inject.Provider) updateContainerRepositoryFactory,
          bindLoggerProvider, provideGson$SPARK_4_17_2_caProdReleaseProvider)));
      // The feedback shared preferences field is assigned inline, so it is set before the survey
      // data source receives it. The CR feedback repository on the next line takes this data
      // source.
      SurveyLocalDataSource_Factory surveyLocalDataSourceFactory = (SurveyLocalDataSource_Factory) (surveyLocalDataSourceProvider = SurveyLocalDataSource_Factory.create(provideFeedbackSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideFeedbackSharedPreferencesFactory.create(applicationModule)),
          provideGson$SPARK_4_17_2_caProdReleaseProvider));
      // The CR feedback repository combines the orchestrator API service, the survey data source
      // and pXManagerProvider.
      cRFeedbackRepositoryProvider = CRFeedbackRepository_Factory.create(provideAuthenticatedOrchestratorApiServiceProvider,
          (javax.inject.Provider<SurveyLocalDataSource>) (javax.inject.Provider) surveyLocalDataSourceFactory, pXManagerProvider);
      CRFeedbackAnalytics_Factory crFeedbackAnalyticsFactory = (CRFeedbackAnalytics_Factory) (cRFeedbackAnalyticsProvider = CRFeedbackAnalytics_Factory.create(analyticsProvider));
      // The CR feedback interactor takes feature flags. The worker factory also takes Gson in
      // addition to the interactor.
      factoryProvider8 = CRFeedbackWorker_Factory_Impl.createFactoryProvider(cRFeedbackWorkerProvider = CRFeedbackWorker_Factory.create(cRFeedbackInteractorProvider = CRFeedbackInteractor_Factory.create(cRFeedbackRepositoryProvider,
          featureFlagProvider, (javax.inject.Provider<CRFeedbackAnalytics>) (javax.inject.Provider) crFeedbackAnalyticsFactory),
          provideGson$SPARK_4_17_2_caProdReleaseProvider));
      // DateUtilsWrapper_Factory.create() is passed through a raw Provider cast that is not
      // checked at run time, like the other concrete factories in this method.
      trainingCertificationRepositoryProvider = TrainingCertificationRepository_Factory.create(provideAuthenticatedOrchestratorApiServiceProvider,
          (javax.inject.Provider<DateUtilsWrapper>) (javax.inject.Provider) DateUtilsWrapper_Factory.create(), pXManagerProvider);
      trainingCertificationAnalyticsManagerProvider = TrainingCertificationAnalyticsManager_Factory.create(analyticsProvider);
      // Needs both the trip executor service and the orchestrator failsafe service. Both are
      // assigned earlier in this method.
      remoteChainTripDataProvider = RemoteChainTripData_Factory.create(provideAuthenticatedTripExecutorApiServiceProvider,
          provideAuthenticatedOrchestratorFailsafeApiServiceProvider, featureFlagProvider, pXManagerProvider);
      // Both chain trip DAO providers are built from roomModule and provideSparkDatabaseProvider.
      // The lite DAO field is assigned inline, before the data source factory receives it.
      chainTripLiteDataSourceImplProvider = ChainTripLiteDataSourceImpl_Factory.create(provideChainTripLiteDaoProvider = RoomModule_ProvideChainTripLiteDaoFactory.create(roomModule,
          provideSparkDatabaseProvider),
          (javax.inject.Provider<ChainTripLiteDBEntityMapper>) (javax.inject.Provider) ChainTripLiteDBEntityMapperImpl_Factory.create());
      provideChainTripDaoProvider = RoomModule_ProvideChainTripDaoFactory.create(roomModule,
          provideSparkDatabaseProvider);
    }
  

/**
 * Holds the component implementation. Its providers are plain fields linked by hand in the
 * initialize methods, so the order of the assignments is the order of the dependencies.
 */

    /**
     * Each provider field is written once during initialization and only read after that. A
     * factory keeps the provider reference it was handed at create time, so assigning the field
     * later does not reach a factory that already captured the earlier value.
     */

        /**
         * This field holds the concrete worker factory rather than a Provider because the same
         * object is handed to the assisted Factory_Impl wrapper, which takes the concrete factory
         * type. The same applies to the chat and POD worker fields.
         */
        /**
         * The numbered fields each yield a worker's assisted Factory. The numbers are only names,
         * and the fields are listed alphabetically, which is why 9 sorts after 18. All of 9 to 18
         * are assigned once in initialize3.
         */

        // Wires the chained-trip, trip, notification and worker providers.
        private void initialize3(ApplicationModule applicationModule, BarcodeGeneratorModule barcodeGeneratorModule,
                CommsModule commsModule, EncoderModule encoderModule, FlipperModule flipperModule,
                NetworkModule networkModule, RepositoryModule repositoryModule, RoomModule roomModule) {
            // Throughout this method, a provider must be assigned before any create call that
            // receives it. Fields read here but never assigned here, such as
            // provideChainTripDaoProvider, chainTripLiteDataSourceImplProvider and
            // provideSparkDatabaseProvider, must already hold their values. The (Provider<X>)
            // (Provider) double cast drops the generic type so that a factory for an Impl class
            // can stand where a provider of its interface is expected. The cast is unchecked, so a
            // mismatch would show up only as a ClassCastException where the value is used.
            chainTripDataSourceImplProvider = ChainTripDataSourceImpl_Factory.create(provideChainTripDaoProvider,
                    (Provider<ChainTripDBEntityMapper>) (Provider) ChainTripDBEntityMapperImpl_Factory.create());
            // The DAO provider field is assigned inside the argument list, so the field and the
            // data source hold the same DAO factory. Every Room DAO in this method comes from the
            // same roomModule and provideSparkDatabaseProvider.
            activityDataSourceImplProvider = ActivityDataSourceImpl_Factory.create(provideActivityDaoProvider = RoomModule_ProvideActivityDaoFactory.create(roomModule,
                    provideSparkDatabaseProvider),
                    (Provider<ActivityDBMapper>) (Provider) ActivityDBMapperImpl_Factory.create());
            stopDataSourceImplProvider = StopDataSourceImpl_Factory.create(provideStopDaoProvider = RoomModule_ProvideStopDaoFactory.create(roomModule,
                    provideSparkDatabaseProvider),
                    (Provider<StopDBMapper>) (Provider) StopDBMapperImpl_Factory.create());
            taskDetailsSqlDataSourceImplProvider = TaskDetailsSqlDataSourceImpl_Factory.create(provideTaskDetailsDaoProvider = RoomModule_ProvideTaskDetailsDaoFactory.create(roomModule,
                    provideSparkDatabaseProvider),
                    (Provider<TaskDetailsDBMapper>) (Provider) TaskDetailsDBMapperImpl_Factory.create());
            currentTripStateDataSourceProvider = CurrentTripStateDataSource_Factory.create(provideChainTripStatePreferencesProvider);
            // The resource wrapper is created inside the argument, so
            // orderLabelResourceWrapperProvider and the mapper refer to the same wrapper factory.
            orderLabelMapperProvider = OrderLabelMapper_Factory.create(orderLabelResourceWrapperProvider = OrderLabelResourceWrapper_Factory.create((Provider) resourceWrapperImplProvider));
            itemScanSqlDataSourceImplProvider = ItemScanSqlDataSourceImpl_Factory.create(provideItemScanDaoProvider = RoomModule_ProvideItemScanDaoFactory.create(roomModule,
                    provideSparkDatabaseProvider),
                    (Provider<ItemScanDBMapper>) (Provider) ItemScanDBMapperImpl_Factory.create());
            // The result of the assignment is cast from the field's Provider type back to the
            // concrete factory so that the same instance can be reused below. The cast holds
            // because the field was just set from LocalChainTripData_Factory.create. This data
            // source needs the chain-trip, activity, stop, task-details, tote and item-scan
            // sources already in place.
            LocalChainTripData_Factory localChainTripDataFactory = (LocalChainTripData_Factory) (localChainTripDataProvider = LocalChainTripData_Factory.create((Provider) chainTripLiteDataSourceImplProvider,
                    (Provider) chainTripDataSourceImplProvider, (Provider) activityDataSourceImplProvider,
                    (Provider) stopDataSourceImplProvider, (Provider) taskDetailsSqlDataSourceImplProvider,
                    currentTripStateDataSourceProvider,
                    (Provider<DateUtilsWrapper>) (Provider) DateUtilsWrapper_Factory.create(),
                    toteSqlDataSourceProvider, orderLabelMapperProvider, (Provider) itemScanSqlDataSourceImplProvider,
                    bindLoggerProvider));
            // This call receives the same object as localChainTripDataProvider, through the local
            // variable. It gets its own DateUtilsWrapper_Factory.create() result as the date
            // dependency.
            chainingTripRepositoryProvider = ChainingTripRepository_Factory.create(remoteChainTripDataProvider,
                    (Provider<LocalChainTripData>) (Provider) localChainTripDataFactory, bindLoggerProvider,
                    (Provider<DateUtilsWrapper>) (Provider) DateUtilsWrapper_Factory.create(),
                    (Provider) locationUtilsImplProvider);
            // StopStatusAnalytics depends only on analyticsProvider. The activity, rejection,
            // device-token, notification-diagnostic, trip-amend, POD and item-update analytics
            // below follow the same pattern.
            StopStatusAnalytics_Factory stopStatusAnalyticsFactory = (StopStatusAnalytics_Factory) (stopStatusAnalyticsProvider = StopStatusAnalytics_Factory.create(analyticsProvider));
            // The interactor is kept in a field because StopStatusWorker reads it later in this
            // method. RemoteStopData gets the local variable and the worker gets the field, and
            // both are one factory.
            StopStatusUpdateInteractor_Factory stopStatusUpdateInteractorFactory = (StopStatusUpdateInteractor_Factory) (stopStatusUpdateInteractorProvider = StopStatusUpdateInteractor_Factory.create(provideAuthenticatedTripExecutorApiServiceProvider,
                    (Provider<StopStatusAnalytics>) (Provider) stopStatusAnalyticsFactory));
            // RemoteStopData takes WorkManager as well as the API service, and it takes the
            // interactor built on the line above, so it must come after that line.
            remoteStopDataProvider = RemoteStopData_Factory.create(provideWorkManagerProvider,
                    provideAuthenticatedTripExecutorApiServiceProvider,
                    (Provider<StopStatusUpdateInteractor>) (Provider) stopStatusUpdateInteractorFactory, pXManagerProvider);
            LocalStopData_Factory localStopDataFactory = (LocalStopData_Factory) (localStopDataProvider = LocalStopData_Factory.create((Provider) stopDataSourceImplProvider,
                    currentTripStateDataSourceProvider, (Provider) activityDataSourceImplProvider,
                    (Provider) taskDetailsSqlDataSourceImplProvider));
            // The stop repository reads localChainTripDataProvider, so it has to follow that
            // assignment. The stop data source reaches it both directly and through LocalStopData.
            stopRepositoryProvider = StopRepository_Factory.create(remoteStopDataProvider,
                    (Provider<LocalStopData>) (Provider) localStopDataFactory, (Provider) stopDataSourceImplProvider,
                    (Provider<DateUtilsWrapper>) (Provider) DateUtilsWrapper_Factory.create(),
                    localChainTripDataProvider);
            ActivityStatusAnalytics_Factory activityStatusAnalyticsFactory = (ActivityStatusAnalytics_Factory) (activityStatusAnalyticsProvider = ActivityStatusAnalytics_Factory.create(analyticsProvider));
            // activityUpdateInteractorProvider is read again by RemoteActivityData and by
            // ActivityStatusWorker, both further down.
            activityUpdateInteractorProvider = ActivityUpdateInteractor_Factory.create(provideAuthenticatedTripExecutorApiServiceProvider,
                    (Provider<ActivityStatusAnalytics>) (Provider) activityStatusAnalyticsFactory);
            RejectionStatusAnalytics_Factory rejectionStatusAnalyticsFactory = (RejectionStatusAnalytics_Factory) (rejectionStatusAnalyticsProvider = RejectionStatusAnalytics_Factory.create(analyticsProvider));
            // RemoteActivityData receives this interactor through the local variable, and
            // RejectionWorker receives it through the field. Both refer to the same factory.
            RejectionInteractor_Factory rejectionInteractorFactory = (RejectionInteractor_Factory) (rejectionInteractorProvider = RejectionInteractor_Factory.create(provideAuthenticatedTripExecutorApiServiceProvider,
                    (Provider<RejectionStatusAnalytics>) (Provider) rejectionStatusAnalyticsFactory));
            remoteActivityDataProvider = RemoteActivityData_Factory.create(provideWorkManagerProvider,
                    activityUpdateInteractorProvider, (Provider<RejectionInteractor>) (Provider) rejectionInteractorFactory);
            LocalActivityData_Factory localActivityDataFactory = (LocalActivityData_Factory) (localActivityDataProvider = LocalActivityData_Factory.create((Provider) activityDataSourceImplProvider,
                    currentTripStateDataSourceProvider, (Provider) taskDetailsSqlDataSourceImplProvider));
            // The activity repository comes after both its remote side and its local side.
            activityRepositoryProvider = ActivityRepository_Factory.create(remoteActivityDataProvider,
                    (Provider<LocalActivityData>) (Provider) localActivityDataFactory);
            remoteChainTripLiteDataSourceProvider = RemoteChainTripLiteDataSource_Factory.create(provideAuthenticatedTripExecutorApiServiceProvider,
                    pXManagerProvider);
            // The lite local source reads chainTripLiteDataSourceImplProvider, which this method
            // never assigns.
            LocalChainTripLiteDataSource_Factory localChainTripLiteDataSourceFactory = (LocalChainTripLiteDataSource_Factory) (localChainTripLiteDataSourceProvider = LocalChainTripLiteDataSource_Factory.create((Provider) chainTripLiteDataSourceImplProvider));
            chainingTripLiteRepositoryProvider = ChainingTripLiteRepository_Factory.create(remoteChainTripLiteDataSourceProvider,
                    (Provider<LocalChainTripLiteDataSource>) (Provider) localChainTripLiteDataSourceFactory);
            // This manager is built from chainTripAnalyticsProvider, not from analyticsProvider
            // like the other analytics managers in this method.
            ChainTripDetailsAnalyticsManager_Factory chainTripDetailsAnalyticsManagerFactory = (ChainTripDetailsAnalyticsManager_Factory) (chainTripDetailsAnalyticsManagerProvider = ChainTripDetailsAnalyticsManager_Factory.create(chainTripAnalyticsProvider));
            // The interactor takes the trip, stop, activity and lite repositories, so it comes
            // after all four. The training interactor built on the next step reads it.
            currentChainTripInteractorProvider = CurrentChainTripInteractor_Factory.create(chainingTripRepositoryProvider,
                    stopRepositoryProvider, activityRepositoryProvider, chainingTripLiteRepositoryProvider,
                    (Provider<ChainTripDetailsAnalyticsManager>) (Provider) chainTripDetailsAnalyticsManagerFactory,
                    (Provider<DateUtilsWrapper>) (Provider) DateUtilsWrapper_Factory.create());
            // The chain is built innermost first: the training interactor, then the worker
            // factory, then the assisted Factory exposed by factoryProvider9. Because of this, the
            // customer details worker depends on all of the chained-trip wiring above.
            factoryProvider9 = SubmitCustomerDetailsWorker_Factory_Impl.createFactoryProvider(submitCustomerDetailsWorkerProvider = SubmitCustomerDetailsWorker_Factory.create(trainingCertificationInteractorProvider = TrainingCertificationInteractor_Factory.create(provideAuthenticatedApiServiceProvider,
                    fileUtilsProvider, provideContextProvider, trainingCertificationRepositoryProvider,
                    featureFlagProvider, taskRepositoryProvider, driverRepositoryProvider,
                    trainingCertificationAnalyticsManagerProvider, provideWorkManagerProvider, driverInteractorProvider,
                    (Provider<DateUtilsWrapper>) (Provider) DateUtilsWrapper_Factory.create(), bindLoggerProvider,
                    currentChainTripInteractorProvider)));
            remoteNotificationDataProvider = RemoteNotificationData_Factory.create(provideAuthenticatedApiServiceProvider,
                    provideAuthenticatedOrchestratorApiServiceProvider, pXManagerProvider);
            // The push-token SharedPreferences provider is built here from applicationModule and
            // provideKeyProvider and kept in its own field. The settings preferences below use a
            // separate provider built the same way.
            LocalNotificationData_Factory localNotificationDataFactory = (LocalNotificationData_Factory) (localNotificationDataProvider = LocalNotificationData_Factory.create(providePushNotificationTokenSharedPreferencesProvider = ApplicationModule_ProvidePushNotificationTokenSharedPreferencesFactory.create(applicationModule,
                    provideKeyProvider), provideGson$SPARK_4_17_2_caProdReleaseProvider));
            // The notification repository combines the remote data, the local token data and the
            // Firebase messaging provider.
            notificationRepositoryProvider = NotificationRepository_Factory.create(remoteNotificationDataProvider,
                    (Provider<LocalNotificationData>) (Provider) localNotificationDataFactory, provideFirebaseMessagingProvider);
            // This reads appNotificationManagerProvider and
            // providerAuthenticationRepositoryProvider, which must already hold values.
            trainingNotificationInteractorProvider = TrainingNotificationInteractor_Factory.create(providerAuthenticationRepositoryProvider,
                    appNotificationManagerProvider);
            deviceTokenAnalyticsManagerProvider = DeviceTokenAnalyticsManager_Factory.create(analyticsProvider);
            // The broadcast manager provider has to be assigned here. The trip, offer, app-rating,
            // pick-status and chat wiring below all read it, and placing it lower would hand those
            // factories the earlier field value.
            provideLocalBroadcastManagerProvider = ApplicationModule_ProvideLocalBroadcastManagerFactory.create(applicationModule,
                    provideContextProvider);
            // TripNotificationHandler gets this repository through the cast local, while
            // OfferNotificationHandler and AppRatingInteractor get it through the field. All three
            // receive the same factory.
            SettingsRepository_Factory settingsRepositoryFactory = (SettingsRepository_Factory) (settingsRepositoryProvider = SettingsRepository_Factory.create(provideSettingsSharedPreferencesProvider = ApplicationModule_ProvideSettingsSharedPreferencesFactory.create(applicationModule,
                    provideKeyProvider), provideGson$SPARK_4_17_2_caProdReleaseProvider,
                    (Provider<TextUtilsWrapper>) (Provider) TextUtilsWrapper_Factory.create()));
            tripNotificationHandlerProvider = TripNotificationHandler_Factory.create(providerAuthenticationRepositoryProvider,
                    provideLocalBroadcastManagerProvider, (Provider<SettingsRepository>) (Provider) settingsRepositoryFactory,
                    appNotificationManagerProvider, appStatusRepositoryProvider, notificationRepositoryProvider,
                    localNotificationRepositoryProvider);
            offerNotificationHandlerProvider = OfferNotificationHandler_Factory.create(providerAuthenticationRepositoryProvider,
                    settingsRepositoryProvider, appNotificationManagerProvider, provideLocalBroadcastManagerProvider);
            partnersNotificationHandlerProvider = PartnersNotificationHandler_Factory.create(appNotificationManagerProvider);
            webNotificationHandlerProvider = WebNotificationHandler_Factory.create(appNotificationManagerProvider);
            // The parser reads notificationAnalyticsManagerProvider, which this method never
            // assigns.
            notificationParserUtilsProvider = NotificationParserUtils_Factory.create(provideGson$SPARK_4_17_2_caProdReleaseProvider,
                    notificationAnalyticsManagerProvider);
            diagnosticNotificationHandlerProvider = DiagnosticNotificationHandler_Factory.create(provideContextProvider,
                    appNotificationManagerProvider);
            notificationDiagnosticAnalyticsProvider = NotificationDiagnosticAnalytics_Factory.create(analyticsProvider);
            // AppRatingRepository needs only WorkManager.
            AppRatingRepository_Factory appRatingRepositoryFactory = (AppRatingRepository_Factory) (appRatingRepositoryProvider = AppRatingRepository_Factory.create(provideWorkManagerProvider));
            appRatingInteractorProvider = AppRatingInteractor_Factory.create(settingsRepositoryProvider,
                    providerAuthenticationRepositoryProvider, provideLocalBroadcastManagerProvider,
                    driverInteractorProvider, (Provider<AppRatingRepository>) (Provider) appRatingRepositoryFactory);
            // This uses tripAnalyticsProvider together with the Gson provider. RemoteTripData
            // receives it through the local variable, and the trip repository below receives it
            // through the field.
            TripAnalyticsManager_Factory tripAnalyticsManagerFactory = (TripAnalyticsManager_Factory) (tripAnalyticsManagerProvider = TripAnalyticsManager_Factory.create(tripAnalyticsProvider,
                    provideGson$SPARK_4_17_2_caProdReleaseProvider));
            remoteTripDataProvider = RemoteTripData_Factory.create(provideAuthenticatedApiServiceProvider,
                    provideAuthenticatedOrchestratorApiServiceProvider, provideAuthenticatedFailsafeApiServiceProvider,
                    provideWorkManagerProvider, (Provider<TripAnalyticsManager>) (Provider) tripAnalyticsManagerFactory,
                    tripCompleteRepositoryProvider, pXManagerProvider);
            // The offer price source and TripDataSource take the same database analytics, logger,
            // key and database helper providers.
            offerPriceDataSourceProvider = OfferPriceDataSource_Factory.create(dataBaseAnalyticsManagerProvider,
                    bindLoggerProvider, provideKeyProvider, provideSpadeDatabaseHelperProvider);
            shoppingTaskDBProvider = ShoppingTaskDB_Factory.create(provideShoppingTaskDaoProvider = RoomModule_ProvideShoppingTaskDaoFactory.create(roomModule,
                    provideSparkDatabaseProvider),
                    (Provider<ShoppingTaskMapper>) (Provider) ShoppingTaskMapper_Factory.create());
            parkingBayNumberDBProvider = ParkingBayNumberDB_Factory.create(provideParkingBayDaoProvider = RoomModule_ProvideParkingBayDaoFactory.create(roomModule,
                    provideSparkDatabaseProvider),
                    (Provider<ParkingBayMapper>) (Provider) ParkingBayMapper_Factory.create());
            PlannedDistanceDB_Factory plannedDistanceDBFactory = (PlannedDistanceDB_Factory) (plannedDistanceDBProvider = PlannedDistanceDB_Factory.create(providePlannedDistanceDaoProvider = RoomModule_ProvidePlannedDistanceDaoFactory.create(roomModule,
                    provideSparkDatabaseProvider),
                    (Provider<PlannedDistanceMapper>) (Provider) PlannedDistanceMapper_Factory.create()));
            // LocalTripData receives tripRepositoryProvider, which is a different field from
            // tripRepositoryProvider2 assigned further down. TripDataSource is built inline and
            // must follow the offer price, shopping-task, parking-bay and planned-distance sources
            // it takes.
            localTripDataProvider = LocalTripData_Factory.create(tripDataSourceProvider = TripDataSource_Factory.create(taskDataSourceProvider,
                    offerPriceDataSourceProvider, shoppingTaskDBProvider, parkingBayNumberDBProvider,
                    (Provider<PlannedDistanceDB>) (Provider) plannedDistanceDBFactory, dataBaseAnalyticsManagerProvider,
                    bindLoggerProvider, provideKeyProvider, provideSpadeDatabaseHelperProvider), tripRepositoryProvider,
                    (Provider<DateUtilsWrapper>) (Provider) DateUtilsWrapper_Factory.create());
            tripLiteAnalyticsManagerProvider = TripLiteAnalyticsManager_Factory.create(tripAnalyticsProvider);
            remoteFeedbackProvider = RemoteFeedback_Factory.create(provideAuthenticatedApiServiceProvider,
                    provideWorkManagerProvider);
            // The trip-lite DAO, its database wrapper and the local data are nested inside one
            // another, and all share the one database provider.
            LocalTripLiteData_Factory localTripLiteDataFactory = (LocalTripLiteData_Factory) (localTripLiteDataProvider = LocalTripLiteData_Factory.create(tripLiteDBProvider = TripLiteDB_Factory.create(provideTripLiteDaoProvider = RoomModule_ProvideTripLiteDaoFactory.create(roomModule,
                    provideSparkDatabaseProvider),
                    (Provider<TripLiteMapper>) (Provider) TripLiteMapper_Factory.create())));
            // This result is assigned to tripRepositoryProvider2, not to tripRepositoryProvider.
            // Only this instance reaches PickStatusInteractor.
            com.miroro.sparkdriver.data.trip.TripRepository_Factory tripRepositoryFactory = (com.miroro.sparkdriver.data.trip.TripRepository_Factory) (tripRepositoryProvider2 = com.miroro.sparkdriver.data.trip.TripRepository_Factory.create(remoteTripDataProvider,
                    localTripDataProvider, tripAnalyticsManagerProvider, tripLiteAnalyticsManagerProvider,
                    remoteFeedbackProvider, (Provider<LocalTripLiteData>) (Provider) localTripLiteDataFactory, featureFlagProvider,
                    (Provider) locationUtilsImplProvider));
            // PickStatusInteractor takes the repository from the line above through the local
            // variable.
            pickStatusInteractorProvider = PickStatusInteractor_Factory.create(provideLocalBroadcastManagerProvider,
                    (Provider<com.miroro.sparkdriver.data.trip.TripRepository>) (Provider) tripRepositoryFactory);
            tripAmendAnalyticsManagerProvider = TripAmendAnalyticsManager_Factory.create(analyticsProvider);
            // This wrapper shares resourceWrapperImplProvider with the order label wrapper and
            // with the three status workers.
            IdVerificationResourceWrapper_Factory idVerificationResourceWrapperFactory = (IdVerificationResourceWrapper_Factory) (idVerificationResourceWrapperProvider = IdVerificationResourceWrapper_Factory.create((Provider) resourceWrapperImplProvider));
            IdVerificationNotificationHandler_Factory idVerificationNotificationHandlerFactory;
            // One chained assignment gives the field and the local variable the same factory, and
            // the local is then passed to the push interactor.
            idVerificationNotificationHandlerProvider = idVerificationNotificationHandlerFactory = IdVerificationNotificationHandler_Factory.create(appNotificationManagerProvider,
                    (Provider<IdVerificationResourceWrapper>) (Provider) idVerificationResourceWrapperFactory);
            // pushNotificationInteractorProvider has to be assigned here, because
            // SubmitNotificationTokenWorker reads it on the next step. It collects every
            // notification handler built above, so it must come after all of them.
            factoryProvider10 = ReceiveNotificationWorker_Factory_Impl.createFactoryProvider(receiveNotificationWorkerProvider = ReceiveNotificationWorker_Factory.create(pushNotificationInteractorProvider = PushNotificationInteractor_Factory.create(providerAuthenticationRepositoryProvider,
                    driverInteractorProvider, notificationRepositoryProvider, deviceRepositoryProvider,
                    trainingNotificationInteractorProvider, deviceTokenAnalyticsManagerProvider,
                    tripNotificationHandlerProvider, offerNotificationHandlerProvider,
                    partnersNotificationHandlerProvider, webNotificationHandlerProvider,
                    notificationParserUtilsProvider, notificationAnalyticsManagerProvider,
                    diagnosticNotificationHandlerProvider, notificationDiagnosticAnalyticsProvider,
                    provideWorkManagerProvider, appRatingInteractorProvider, pickStatusInteractorProvider,
                    bindLoggerProvider, localNotificationRepositoryProvider, tripAmendAnalyticsManagerProvider,
                    (Provider<IdVerificationNotificationHandler>) (Provider) idVerificationNotificationHandlerFactory)));
            // This worker shares the push interactor built for ReceiveNotificationWorker.
            factoryProvider11 = SubmitNotificationTokenWorker_Factory_Impl.createFactoryProvider(submitNotificationTokenWorkerProvider = SubmitNotificationTokenWorker_Factory.create(pushNotificationInteractorProvider));
            // ShopperRouter needs only the context provider.
            factoryProvider12 = ShopperNotificationWorker_Factory_Impl.createFactoryProvider(shopperNotificationWorkerProvider = ShopperNotificationWorker_Factory.create(shopperRouterProvider = ShopperRouter_Factory.create(provideContextProvider)));
            factoryProvider13 = ChatNotificationWorker_Factory_Impl.createFactoryProvider(chatNotificationWorkerProvider = ChatNotificationWorker_Factory.create(chatNotificationInteractorProvider = ChatNotificationInteractor_Factory.create(providerAuthenticationRepositoryProvider,
                    appNotificationManagerProvider, provideLocalBroadcastManagerProvider,
                    notificationRepositoryProvider, appStatusRepositoryProvider)));
            // The stop, activity and rejection workers share the logger, notification wrapper and
            // resource wrapper providers and differ only in their interactor.
            factoryProvider14 = StopStatusWorker_Factory_Impl.createFactoryProvider(stopStatusWorkerProvider = StopStatusWorker_Factory.create(stopStatusUpdateInteractorProvider,
                    bindLoggerProvider, appNotificationWrapperProvider, (Provider) resourceWrapperImplProvider));
            factoryProvider15 = ActivityStatusWorker_Factory_Impl.createFactoryProvider(activityStatusWorkerProvider = ActivityStatusWorker_Factory.create(activityUpdateInteractorProvider,
                    bindLoggerProvider, appNotificationWrapperProvider, (Provider) resourceWrapperImplProvider));
            factoryProvider16 = RejectionWorker_Factory_Impl.createFactoryProvider(rejectionWorkerProvider = RejectionWorker_Factory.create(rejectionInteractorProvider,
                    bindLoggerProvider, appNotificationWrapperProvider, (Provider) resourceWrapperImplProvider));
            // The POD analytics manager is built before the interactor that takes it.
            PodAnalyticsManager_Factory podAnalyticsManagerFactory = (PodAnalyticsManager_Factory) (podAnalyticsManagerProvider = PodAnalyticsManager_Factory.create(analyticsProvider));
            factoryProvider17 = PODUpdateWorker_Factory_Impl.createFactoryProvider(pODUpdateWorkerProvider = PODUpdateWorker_Factory.create(pODUpdateInteractorProvider = PODUpdateInteractor_Factory.create(provideAuthenticatedApiServiceProvider,
                    deliveryStatusRepositoryProvider, (Provider<PodAnalyticsManager>) (Provider) podAnalyticsManagerFactory),
                    bindLoggerProvider));
            // The return capture interactor needs only the trip executor API service.
            factoryProvider18 = ReturnAssociateCaptureWorker_Factory_Impl.createFactoryProvider(returnAssociateCaptureWorkerProvider = ReturnAssociateCaptureWorker_Factory.create(returnAssociateCaptureInteractorProvider = ReturnAssociateCaptureInteractor_Factory.create(provideAuthenticatedTripExecutorApiServiceProvider),
                    bindLoggerProvider));
            UpdateItemAnalytics_Factory updateItemAnalyticsFactory = (UpdateItemAnalytics_Factory) (updateItemAnalyticsProvider = UpdateItemAnalytics_Factory.create(analyticsProvider));
            // Unlike the workers above, no assisted Factory provider is made from
            // scannedItemsUpdateWorkerProvider in this method.
            scannedItemsUpdateWorkerProvider = ScannedItemsUpdateWorker_Factory.create(scannedItemStatusUpdateInteractorProvider = ScannedItemStatusUpdateInteractor_Factory.create(provideAuthenticatedTripExecutorApiServiceProvider,
                    bindLoggerProvider, (Provider<UpdateItemAnalytics>) (Provider) updateItemAnalyticsFactory), bindLoggerProvider,
                    provideGson$SPARK_4_17_2_caProdReleaseProvider);
        }
    

/**
 * Holder of the application-wide object graph; all wiring lives in the nested implementation.
 */

  /**
   * Every field is a provider, not an instance. A provider wrapped in DoubleCheck yields one
   * lazily built instance per component, and an unwrapped one builds a new instance on every
   * get().
   */















    /**
     * Kept as the concrete factory type, not a Provider, because the assisted factory built from
     * it needs the class itself.
     */


    // Wires the comms, tote, trip, task, returns and shared-preference providers.
    private void initialize4(ApplicationModule applicationModuleParam, BarcodeGeneratorModule barcodeGeneratorModuleParam, CommsModule commsModuleParam, EncoderModule encoderModuleParam, FlipperModule flipperModuleParam, NetworkModule networkModuleParam, RepositoryModule repositoryModuleParam, RoomModule roomModuleParam) {
      // The worker needs arguments that only exist at run time, so callers get a
      // ScannedItemsUpdateWorker.Factory that delegates to scannedItemsUpdateWorkerProvider. That
      // field must be assigned before this line, because the factory captures the reference it
      // holds now.
      this.factoryProvider19 = ScannedItemsUpdateWorker_Factory_Impl.createFactoryProvider(scannedItemsUpdateWorkerProvider);
      // TimberWrapper_Factory.create() takes no dependencies. The double cast through the raw
      // javax.inject.Provider is needed because generic types can't be converted directly; the
      // provider returns the same object either way.
      this.logMessagesUtilV2Provider2 = com.miroro.sparkdriver.comms.utils.log.LogMessagesUtilV2_Factory.create((javax.inject.Provider<com.miroro.sparkdriver.comms.utils.wrapper.TimberWrapper>) (javax.inject.Provider) com.miroro.sparkdriver.comms.utils.wrapper.TimberWrapper_Factory.create());
      // Unscoped, so each BrazeManager built below receives its own BrazeWrapperImpl.
      this.brazeWrapperImplProvider = BrazeWrapperImpl_Factory.create(provideContextProvider);
      // Provider<BrazeWrapperImpl> is not a Provider<BrazeWrapper> under Java generics, so it goes
      // through the raw type. This works because every get() returns a BrazeWrapperImpl, which is
      // a BrazeWrapper.
      this.provideBrazeManagerProvider = CommsModule_ProvideBrazeManagerFactory.create(commsModuleParam, provideApplicationProvider, (javax.inject.Provider) logMessagesUtilV2Provider2, (javax.inject.Provider<BrazeWrapper>) (javax.inject.Provider) brazeWrapperImplProvider);
      this.provideSharedPreferenceProvider = CommsModule_ProvideSharedPreferenceFactory.create(commsModuleParam, provideContextProvider);
      // Needs provideSharedPreferenceProvider from the line above and the Gson provider from an
      // earlier init step. A factory keeps the provider reference it was given, so a field still
      // null here stays null inside it.
      this.commsRepositoryProvider = CommsRepository_Factory.create(provideSharedPreferenceProvider, provideGson$SPARK_4_17_2_caProdReleaseProvider);
      // Only one CommsManager exists per component. It captures a single BrazeManager and
      // CommsRepository on first get(), even though those two providers are unscoped.
      this.commsManagerProvider = DoubleCheck.provider(CommsManager_Factory.create(provideBrazeManagerProvider, (javax.inject.Provider) logMessagesUtilV2Provider2, commsRepositoryProvider));
      this.toteLocalDataProvider = ToteLocalData_Factory.create(toteSqlDataSourceProvider);
      this.remoteToteDataProvider = RemoteToteData_Factory.create(provideAuthenticatedApiServiceProvider, provideWorkManagerProvider, localTripDataProvider, updateContainerRepositoryProvider, provideGson$SPARK_4_17_2_caProdReleaseProvider, provideAuthenticatedTripExecutorApiServiceProvider);
      // Unscoped, so each repository gets fresh ToteLocalData and RemoteToteData instances. Both
      // of those providers must be assigned above this line.
      this.toteRepositoryProvider = ToteRepository_Factory.create(toteLocalDataProvider, remoteToteDataProvider);
      // TripUseCase is a single instance, so the ToteRepository it receives on first creation is
      // the one it keeps.
      this.tripUseCaseProvider = DoubleCheck.provider(TripUseCase_Factory.create(tripRepositoryProvider, tripDataSourceProvider, localTripLiteDataProvider, toteRepositoryProvider));
      // Unscoped and shared by the two returns use cases and the task repository below. Each
      // consumer gets its own ReturnsDataSource, not a shared one.
      this.returnsDataSourceProvider = ReturnsDataSource_Factory.create(substituteDataSourceProvider, dataBaseAnalyticsManagerProvider, bindLoggerProvider, provideKeyProvider, provideSpadeDatabaseHelperProvider);
      this.returnsItemsUseCaseProvider = DoubleCheck.provider(ReturnsItemsUseCase_Factory.create(returnsDataSourceProvider));
      // Feedback causes and reason codes take the same six dependencies, in the same order, and
      // both are single instances.
      this.feedbackCausesDataSourceProvider = DoubleCheck.provider(FeedbackCausesDataSource_Factory.create(provideGson$SPARK_4_17_2_caProdReleaseProvider, provideContextProvider, dataBaseAnalyticsManagerProvider, bindLoggerProvider, provideKeyProvider, provideSpadeDatabaseHelperProvider));
      this.reasonCodesDataSourceProvider = DoubleCheck.provider(ReasonCodesDataSource_Factory.create(provideGson$SPARK_4_17_2_caProdReleaseProvider, provideContextProvider, dataBaseAnalyticsManagerProvider, bindLoggerProvider, provideKeyProvider, provideSpadeDatabaseHelperProvider));
      // SharedPreferences providers are wrapped so each preference file is obtained once per
      // component.
      this.provideOnboardingConfigSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideOnboardingConfigSharedPreferencesFactory.create(applicationModuleParam));
      this.onBoardingConfigRepositoryProvider = DoubleCheck.provider(OnBoardingConfigRepository_Factory.create(provideOnboardingConfigSharedPreferencesProvider, provideGson$SPARK_4_17_2_caProdReleaseProvider, featureFlagProvider));
      this.provideColdChainSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideColdChainSharedPreferencesFactory.create(applicationModuleParam));
      // The key provider is passed as a provider, not a value, so it is resolved only when these
      // preferences are first requested. Onboarding config, cold chain and undying preferences
      // don't take it.
      this.provideScreenLoadTimeSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideScreenLoadTimeSharedPreferencesFactory.create(applicationModuleParam, provideKeyProvider));
      this.screenLoadTimeRepositoryProvider = DoubleCheck.provider(ScreenLoadTimeRepository_Factory.create(provideScreenLoadTimeSharedPreferencesProvider, (javax.inject.Provider<DateUtilsWrapper>) (javax.inject.Provider) DateUtilsWrapper_Factory.create()));
      // The factory is raw-cast so the concrete repository can serve the
      // SurveyQuestionRepositoryContract binding.
      this.bindSurveyQuestionRepositoryContractProvider = DoubleCheck.provider((Provider) SurveyQuestionRepository_Factory.create());
      this.provideSortationTripSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSortationTripSharedPreferencesFactory.create(applicationModuleParam, provideKeyProvider));
      this.sortationTripSharedPrefRepositoryProvider = DoubleCheck.provider(SortationTripSharedPrefRepository_Factory.create(provideSortationTripSharedPreferencesProvider, provideGson$SPARK_4_17_2_caProdReleaseProvider));
      this.driverResourcesRemoteDataSourceProvider = DriverResourcesRemoteDataSource_Factory.create(provideAuthenticatedOrchestratorApiServiceProvider, pXManagerProvider);
      this.driverResourcesRepositoryProvider = DriverResourcesRepository_Factory.create(driverResourcesRemoteDataSourceProvider, (javax.inject.Provider<DriverResourcesLocalDataSource>) (javax.inject.Provider) DriverResourcesLocalDataSource_Factory.create());
      // Only the contract binding is a single instance. Anything injected from
      // driverResourcesRepositoryProvider directly still gets a new DriverResourcesRepository on
      // each get().
      this.bindDriverResourcesRepositoryContractProvider = DoubleCheck.provider((Provider) driverResourcesRepositoryProvider);
      // Unscoped, so each RemoteTaskData built below gets its own interactor. Assign it before
      // remoteTaskDataProvider, which captures it.
      this.deliveryStatusWorkScheduleInteractorProvider = DeliveryStatusWorkScheduleInteractor_Factory.create(provideWorkManagerProvider, deliveryStatusRepositoryProvider);
      this.remoteTaskDataProvider = RemoteTaskData_Factory.create(provideWorkManagerProvider, localTripDataProvider, tripAnalyticsManagerProvider, provideAuthenticatedOrchestratorApiServiceProvider, provideAuthenticatedApiServiceProvider, deliveryStatusWorkScheduleInteractorProvider, pXManagerProvider);
      // This is the sharedprefs TaskRepository (taskRepositoryProvider). It is a different type
      // from the data.task TaskRepository built on the next line into taskRepositoryProvider2.
      this.localTaskDataProvider = LocalTaskData_Factory.create(taskRepositoryProvider, taskDataSourceProvider);
      // Depends on the remote and local task providers from the two lines above, so those lines
      // must stay before this one.
      this.taskRepositoryProvider2 = com.miroro.sparkdriver.data.task.TaskRepository_Factory.create(remoteTaskDataProvider, localTaskDataProvider, returnsDataSourceProvider);
      // The DAO comes from the SparkDatabase provider, which must already be assigned; both stay
      // unscoped here.
      this.provideProofOfDeliveryDaoProvider = RoomModule_ProvideProofOfDeliveryDaoFactory.create(roomModuleParam, provideSparkDatabaseProvider);
      this.proofOfDeliveryDBProvider = ProofOfDeliveryDB_Factory.create(provideProofOfDeliveryDaoProvider, (javax.inject.Provider<ProofOfDeliveryMapper>) (javax.inject.Provider) ProofOfDeliveryMapper_Factory.create());
      // Reads providesProofOfDeliverySharedPreferencesProvider, which is not the same field as
      // provideSharedPreferenceProvider from the comms module.
      this.proofOfDeliverySharedPreferencesProvider = ProofOfDeliverySharedPreferences_Factory.create(providesProofOfDeliverySharedPreferencesProvider);
      this.proofOfDeliveryRepositoryProvider = ProofOfDeliveryRepository_Factory.create(proofOfDeliveryDBProvider, proofOfDeliverySharedPreferencesProvider);
      this.currentTripAnalyticsProvider = CurrentTripAnalytics_Factory.create(tripAnalyticsProvider);
      // Uses taskRepositoryProvider2, the data.task repository, not the sharedprefs
      // taskRepositoryProvider. Swapping them would not compile, because the types differ.
      this.currentTripInteractorProvider = CurrentTripInteractor_Factory.create(tripRepositoryProvider2, taskRepositoryProvider2, proofOfDeliveryRepositoryProvider, currentTripAnalyticsProvider);
      // ReturnsUseCase is a single instance, so it holds one CurrentTripInteractor and one task
      // repository from its first creation. Later gets of those unscoped providers elsewhere
      // return different objects.
      this.returnsUseCaseProvider = DoubleCheck.provider(ReturnsUseCase_Factory.create(returnsDataSourceProvider, taskRepositoryProvider2, currentTripInteractorProvider));
      // AppModule and CanadaModule are injected like any other dependency here and are single
      // instances per component.
      this.appModuleProvider = DoubleCheck.provider(AppModule_Factory.create(featureFlagProvider));
      this.canadaModuleProvider = DoubleCheck.provider(CanadaModule_Factory.create());
      this.provideFraudDetectionSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideFraudDetectionSharedPreferencesFactory.create(applicationModuleParam, provideKeyProvider));
      // The fraud detection preferences are created before the repository that captures them,
      // matching the order used for every other preferences-and-repository pair.
      this.fraudDetectionRepositoryProvider = DoubleCheck.provider(FraudDetectionRepository_Factory.create(provideFraudDetectionSharedPreferencesProvider));
      this.provideIdScanStatusSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideIdScanStatusSharedPreferencesFactory.create(applicationModuleParam, provideKeyProvider));
      this.provideDeliveryChecklistSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideDeliveryChecklistSharedPreferencesFactory.create(applicationModuleParam, provideKeyProvider));
      // Takes only the module, unlike the keyed preference providers around it.
      this.provideUndyingSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideUndyingSharedPreferencesFactory.create(applicationModuleParam));
      this.provideSingleActivityDropOffStateSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSingleActivityDropOffStateSharedPreferencesFactory.create(applicationModuleParam, provideKeyProvider));
    }
  

/**
 * Holds the component implementation. All the wiring lives in the nested class; the outer class
 * adds no state of its own.
 */

    /**
     * Final and read directly by the module factory calls in injectBaseTrackingService, so it must
     * be non-null from construction on.
     */

    /**
     * The Provider fields are not final and are read with get() inside the inject methods. They
     * must be assigned before any inject method runs, or the first injection that reads an
     * unassigned one throws NullPointerException.
     */


    /**
     * Steps follow the type chain from the top down: BaseFragment members, then
     * CheckTripLocationFragment members, then this fragment's own presenter. The static injector
     * calls only type-check because ActivityCheckListFragment is a subtype of both of those
     * classes.
     */
    @CanIgnoreReturnValue
    private ActivityCheckListFragment injectActivityCheckListFragment(
        ActivityCheckListFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance,
          checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance,
          locationAnalyticsManager());
      ActivityCheckListFragment_MembersInjector.injectPresenter(instance, activityChecklistPresenter());
      return instance;
    }

    /**
     * Presenter injection sets exactly two members, schedulers and logger, through
     * LifecyclePresenter_MembersInjector. Every presenter inject method below repeats this same
     * pair.
     */
    @CanIgnoreReturnValue
    private ActivityChecklistPresenter injectActivityChecklistPresenter(
        ActivityChecklistPresenter instance) {
      // A new SparkSchedulers is built for every presenter injected here. No two presenters ever
      // receive the same SparkSchedulers object from this class.
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The feedback screen takes addCommentPresenter2(), which is the trips.feedback
     * AddCommentPresenter. The bug-report screen takes addCommentPresenter() instead. The two are
     * distinct classes that share a simple name, so keep each screen paired with its own accessor.
     */
    @CanIgnoreReturnValue
    private AddCommentFeedbackActivity injectAddCommentFeedbackActivity(
        AddCommentFeedbackActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      AddCommentFeedbackActivity_MembersInjector.injectPresenter(instance, addCommentPresenter2());
      return instance;
    }

    @CanIgnoreReturnValue
    private AddCommentIssueActivity injectAddCommentIssueActivity(AddCommentIssueActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      AddCommentIssueActivity_MembersInjector.injectPresenter(instance, addCommentPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private AddCommentPresenter injectAddCommentPresenter(AddCommentPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Injector for the trips.feedback AddCommentPresenter. It uses the fully qualified name
     * because the imported AddCommentPresenter is the bugReport one. The trailing 2 keeps the two
     * methods apart by name.
     */
    @CanIgnoreReturnValue
    private com.miroro.sparkdriver.features.trips.feedback.addComment.AddCommentPresenter injectAddCommentPresenter2(
        com.miroro.sparkdriver.features.trips.feedback.addComment.AddCommentPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AddVehicleActivity injectAddVehicleActivity(AddVehicleActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      AddVehicleActivity_MembersInjector.injectPresenter(instance, addVehiclePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private AddVehiclePresenter injectAddVehiclePresenter(AddVehiclePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AdditionalEarningsActivity injectAdditionalEarningsActivity(
        AdditionalEarningsActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      AdditionalEarningsActivity_MembersInjector.injectPresenter(instance, additionalEarningsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private AdditionalEarningsPresenter injectAdditionalEarningsPresenter(
        AdditionalEarningsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Only the BaseActivity members are set. This activity has no presenter wired here.
     */
    @CanIgnoreReturnValue
    private AlcoholConfirmationActivity injectAlcoholConfirmationActivity(
        AlcoholConfirmationActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      return instance;
    }

    /**
     * No logger or schedulers are injected. AppLifecycleTracker receives just the config-version
     * and app-status interactors.
     */
    @CanIgnoreReturnValue
    private AppLifecycleTracker injectAppLifecycleTracker(AppLifecycleTracker instance) {
      AppLifecycleTracker_MembersInjector.injectInteractor(instance, configVersionInteractor());
      AppLifecycleTracker_MembersInjector.injectAppStatusInteractor(instance, appStatusInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private AppRatingBottomSheet injectAppRatingBottomSheet(AppRatingBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      AppRatingBottomSheet_MembersInjector.injectPresenter(instance, appRatingPresenter());
      AppRatingBottomSheet_MembersInjector.injectReviewManager(instance, reviewManagerWrapper());
      return instance;
    }

    @CanIgnoreReturnValue
    private AppRatingPresenter injectAppRatingPresenter(AppRatingPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * A receiver takes none of the BaseActivity or BaseFragment members. It gets only repositories
     * and an analytics manager, so nothing here hands it a logger.
     */
    @CanIgnoreReturnValue
    private AppUpgradeReceiver injectAppUpgradeReceiver(AppUpgradeReceiver instance) {
      AppUpgradeReceiver_MembersInjector.injectCacheRepository(instance, cacheRepository());
      AppUpgradeReceiver_MembersInjector.injectAnalyticsManager(instance, updateAnalyticsManager());
      AppUpgradeReceiver_MembersInjector.injectReturnReasonsRepository(instance, returnReasonsRepository());
      AppUpgradeReceiver_MembersInjector.injectSettingsRepository(instance, settingsRepository());
      return instance;
    }

    /**
     * Instead of a presenter, this activity gets HardwareUtil from its stored provider, on top of
     * the base members.
     */
    @CanIgnoreReturnValue
    private AssociateForgotPasswordActivity injectAssociateForgotPasswordActivity(
        AssociateForgotPasswordActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      AssociateForgotPasswordActivity_MembersInjector.injectHardwareUtil(instance, hardwareUtilProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AvailabilityCustomTimeActivity injectAvailabilityCustomTimeActivity(
        AvailabilityCustomTimeActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      AvailabilityCustomTimeActivity_MembersInjector.injectPresenter(instance, availabilityCustomTimePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private AvailabilityCustomTimePresenter injectAvailabilityCustomTimePresenter(
        AvailabilityCustomTimePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AvailabilityDayUpdateActivity injectAvailabilityDayUpdateActivity(
        AvailabilityDayUpdateActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      AvailabilityDayUpdateActivity_MembersInjector.injectPresenter(instance, availabilityDayUpdatePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private AvailabilityDayUpdatePresenter injectAvailabilityDayUpdatePresenter(
        AvailabilityDayUpdatePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Only the four BaseFragment members plus a presenter are set. Unlike the checklist and offers
     * fragments, there is no location presenter step.
     */
    @CanIgnoreReturnValue
    private AvailabilityFragment injectAvailabilityFragment(AvailabilityFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      AvailabilityFragment_MembersInjector.injectPresenter(instance, availabilityPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private AvailabilityPresenter injectAvailabilityPresenter(AvailabilityPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Same top-down order as the checklist fragment, but through the CheckOfferLocationFragment
     * injector. AvailableOffersFragment must therefore be a subtype of CheckOfferLocationFragment
     * and BaseFragment. The router is set last, after the presenter.
     */
    @CanIgnoreReturnValue
    private AvailableOffersFragment injectAvailableOffersFragment(AvailableOffersFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // The value from checkOfferLocationPresenter() goes into the member named
      // tripLocationPresenter on CheckOfferLocationFragment, mirroring the trip-location fragment.
      CheckOfferLocationFragment_MembersInjector.injectTripLocationPresenter(instance,
          checkOfferLocationPresenter());
      CheckOfferLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance,
          locationAnalyticsManager());
      AvailableOffersFragment_MembersInjector.injectPresenter(instance, availableOffersPresenter());
      AvailableOffersFragment_MembersInjector.injectAppModuleRouter(instance, appModuleRouter());
      return instance;
    }

    @CanIgnoreReturnValue
    private AvailableOffersPresenter injectAvailableOffersPresenter(
        AvailableOffersPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AvailabilityDeliveryAreaUpdateActivity injectAvailabilityDeliveryAreaUpdateActivity(
        AvailabilityDeliveryAreaUpdateActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      AvailabilityDeliveryAreaUpdateActivity_MembersInjector.injectPresenter(instance,
          availabilityDeliveryAreaUpdatePresenter());
      // BitmapUtils is set after the presenter. It comes from a factory method, not a stored
      // provider.
      AvailabilityDeliveryAreaUpdateActivity_MembersInjector.injectBitmapUtils(instance, bitmapUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    private AvailabilityDeliveryAreaUpdatePresenter injectAvailabilityDeliveryAreaUpdatePresenter(
        AvailabilityDeliveryAreaUpdatePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BarcodeScannerActivity injectBarcodeScannerActivity(BarcodeScannerActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      return instance;
    }

    /**
     * This method mixes three sources. The notification manager, trip repository and feature flags
     * come from stored providers. The location client and Context come from direct
     * applicationModule factory calls made on every injection. The rest come from accessor
     * methods. Every call reaches the same applicationModule field, so a null module fails here
     * first.
     */
    @CanIgnoreReturnValue
    private BaseTrackingService injectBaseTrackingService(BaseTrackingService instance) {
      BaseTrackingService_MembersInjector.injectAppNotificationManager(instance,
          appNotificationManagerProvider.get());
      BaseTrackingService_MembersInjector.injectTrackingServiceAnalyticsManager(instance,
          trackingServiceAnalyticsManager());
      BaseTrackingService_MembersInjector.injectTripRepository(instance, tripRepositoryProvider.get());
      BaseTrackingService_MembersInjector.injectMFusedLocationClient(instance,
          ApplicationModule_ProviderFusedLocationProviderClientFactory.providerFusedLocationProviderClient(applicationModule));
      BaseTrackingService_MembersInjector.injectContext(instance,
          ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseTrackingService_MembersInjector.injectFeatureFlagProvider(instance, featureFlagProvider.get());
      BaseTrackingService_MembersInjector.injectDeviceLocationRepository(instance, deviceLocationRepository());
      BaseTrackingService_MembersInjector.injectPermissionManager(instance, permissionManager());
      BaseTrackingService_MembersInjector.injectBuildWrapper(instance, buildWrapperImpl());
      return instance;
    }

    /**
     * Only the BaseFragment members are set. The map manager and map analytics are still injected,
     * because every BaseFragment receives them.
     */
    @CanIgnoreReturnValue
    private BatteryOptimizationFragment injectBatteryOptimizationFragment(
        BatteryOptimizationFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Receives only the logger from BottomSheet_MembersInjector and nothing of its own.
     */
    @CanIgnoreReturnValue
    private BoosterOfferErrorBottomSheet injectBoosterOfferErrorBottomSheet(
        BoosterOfferErrorBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * BottomSheet_MembersInjector sets only the logger. UiAnalyticsManager is therefore set
     * through this sheet's own injector, after the presenter.
     */
    @CanIgnoreReturnValue
    private BoosterOfferSlotsBottomSheet injectBoosterOfferSlotsBottomSheet(
        BoosterOfferSlotsBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BoosterOfferSlotsBottomSheet_MembersInjector.injectPresenter(instance, boosterOfferSlotsPresenter());
      BoosterOfferSlotsBottomSheet_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private BoosterOfferSlotsPresenter injectBoosterOfferSlotsPresenter(
        BoosterOfferSlotsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }
  

/**
 * Holds the application-wide Dagger component; the nested ApplicationComponentImpl does the actual
 * member injection for screens, presenters, receivers and data sources.
 */

    /**
     * Each inject method fills the members of an already created object and returns that same
     * object. Setters run from the base type to the concrete type: BaseActivity, BaseFragment,
     * BottomSheet or LifecyclePresenter members first, then intermediate types, then the class
     * itself.
     */

        /**
         * The provider fields are not final, so they start as null. They must be assigned before
         * any inject method runs, or the first get() call throws NullPointerException.
         */

        /**
         * Passed directly to the static ApplicationModule factory methods below, so those values
         * are produced on every call instead of being held by a provider.
         */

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
    

/**
 * Holds the ApplicationComponent implementation. Each inject method below sets the fields of an
 * object the platform has already built, since activities, fragments, bottom sheets and presenters
 * here are not created through constructor injection.
 */

  /**
   * Every inject method writes into the instance it is given and returns that same instance.
   * Callers may use the result or ignore it.
   */

    /**
     * Members are set from the top of the class hierarchy down: BaseActivity, then
     * CheckTripLocationActivity, then ConfirmLocationActivity. Keep that order when adding a
     * level, so a subclass field is never written before the base-class fields it builds on.
     */
    @CanIgnoreReturnValue
    private ConfirmLocationActivity injectConfirmLocationActivity(
        ConfirmLocationActivity instance) {
      // The logger is fetched from the provider once per injection. Whether it is the same object
      // across screens depends on how the provider is bound, not on this method.
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      // The trip-location presenter and the location analytics manager belong to the
      // CheckTripLocationActivity level. Every activity of that type needs both.
      CheckTripLocationActivity_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationActivity_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      // The screen's own presenter is injected last. It is the most specific member.
      ConfirmLocationActivity_MembersInjector.injectPresenter(instance, confirmLocationPresenter());
      return instance;
    }

    /**
     * Presenters get their schedulers and logger through method injection after construction.
     * Until this runs, both fields are unset.
     */
    @CanIgnoreReturnValue
    private ConfirmLocationPresenter injectConfirmLocationPresenter(
        ConfirmLocationPresenter instance) {
      // A new SparkSchedulers is built for every presenter injected. No scheduler object is shared
      // between presenters through this component.
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      // Schedulers are set before the logger, matching the order used in every presenter inject
      // method here.
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Bottom sheets only get a logger at the BottomSheet level. There is no analytics manager at
     * that level, unlike BaseActivity.
     */
    @CanIgnoreReturnValue
    private ContactCustomerBottomSheet injectContactCustomerBottomSheet(
        ContactCustomerBottomSheet instance) {
      // The shared logger goes in at the BottomSheet level before the sheet's own presenter.
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      ContactCustomerBottomSheet_MembersInjector.injectPresenter(instance, contactCustomerPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ContactCustomerPresenter injectContactCustomerPresenter(
        ContactCustomerPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Same two BaseActivity members as every other BaseActivity subclass, followed by the screen's
     * presenter.
     */
    @CanIgnoreReturnValue
    private ContextAwareHelpWebViewActivity injectContextAwareHelpWebViewActivity(
        ContextAwareHelpWebViewActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      ContextAwareHelpWebViewActivity_MembersInjector.injectPresenter(instance, contextAwareHelpWebViewPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ContextAwareHelpWebViewPresenter injectContextAwareHelpWebViewPresenter(
        ContextAwareHelpWebViewPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * This activity's members are set only through its own injector. No BaseActivity-level
     * injection is done here, so only the presenter and the analytics manager are assigned.
     */
    @CanIgnoreReturnValue
    private CreatePasswordActivity injectCreatePasswordActivity(CreatePasswordActivity instance) {
      CreatePasswordActivity_MembersInjector.injectPresenter(instance, createPasswordPresenter());
      CreatePasswordActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private CreatePasswordPresenter injectCreatePasswordPresenter(CreatePasswordPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CredentialsSignatureActivity injectCredentialsSignatureActivity(
        CredentialsSignatureActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CredentialsSignatureActivity_MembersInjector.injectPresenter(instance, credentialsSignaturePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private CredentialsSignaturePresenter injectCredentialsSignaturePresenter(
        CredentialsSignaturePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CredentialsTermsActivity injectCredentialsTermsActivity(
        CredentialsTermsActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CredentialsTermsActivity_MembersInjector.injectPresenter(instance, credentialsTermsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private CredentialsTermsPresenter injectCredentialsTermsPresenter(
        CredentialsTermsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The hierarchy here has three levels: BaseActivity, InstallerActivity, then
     * CspdInstallerActivity. Each level's members are written in that order.
     */
    @CanIgnoreReturnValue
    private CspdInstallerActivity injectCspdInstallerActivity(CspdInstallerActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      // The module installer is a member of the InstallerActivity level. Any other
      // InstallerActivity subclass would need the same call.
      InstallerActivity_MembersInjector.injectModuleInstaller(instance, moduleInstaller());
      // The router comes from csdpRouter(). The spelling differs from the injector method's name,
      // but both refer to this one member.
      CspdInstallerActivity_MembersInjector.injectCspdRouter(instance, csdpRouter());
      return instance;
    }

    /**
     * This fragment has no injector of its own. Both of its members are declared on the
     * DialogFragmentViewBinding level.
     */
    @CanIgnoreReturnValue
    private CustomerPasscodeInfoFragment injectCustomerPasscodeInfoFragment(
        CustomerPasscodeInfoFragment instance) {
      // Here the presenter is injected before the logger, the reverse of the BaseActivity and
      // BottomSheet methods. The two calls write separate fields, so their order does not change
      // the result.
      DialogFragmentViewBinding_MembersInjector.injectPresenter(instance, customerPasscodePresenter());
      DialogFragmentViewBinding_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CustomerPasscodePresenter injectCustomerPasscodePresenter(
        CustomerPasscodePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DailyEarningsActivity injectDailyEarningsActivity(DailyEarningsActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      DailyEarningsActivity_MembersInjector.injectPresenter(instance, dailyEarningsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DailyEarningsPresenter injectDailyEarningsPresenter(DailyEarningsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeclineLogoutBottomSheet injectDeclineLogoutBottomSheet(
        DeclineLogoutBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      DeclineLogoutBottomSheet_MembersInjector.injectPresenter(instance, declineLogoutPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeclineLogoutPresenter injectDeclineLogoutPresenter(DeclineLogoutPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeepLinkWebViewPresenter injectDeepLinkWebViewPresenter(
        DeepLinkWebViewPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeeplinkWebViewActivity injectDeeplinkWebViewActivity(DeeplinkWebViewActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      DeeplinkWebViewActivity_MembersInjector.injectPresenter(instance, deepLinkWebViewPresenter());
      return instance;
    }

    /**
     * Besides the usual BaseActivity members and presenter, this activity also takes a chaining
     * tracking service manager.
     */
    @CanIgnoreReturnValue
    private DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      DeleteAccountActivity_MembersInjector.injectPresenter(instance, deleteAccountPresenter());
      // Set after the presenter. This is the only member in this file that comes from
      // chainingTrackingServiceManager().
      DeleteAccountActivity_MembersInjector.injectChainingTrackingServiceManager(instance, chainingTrackingServiceManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeleteAccountBottomSheet injectDeleteAccountBottomSheet(
        DeleteAccountBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      DeleteAccountBottomSheet_MembersInjector.injectPresenter(instance, deleteAccountBottomSheetPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeleteAccountBottomSheetPresenter injectDeleteAccountBottomSheetPresenter(
        DeleteAccountBottomSheetPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeleteAccountCompleteActivity injectDeleteAccountCompleteActivity(
        DeleteAccountCompleteActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      DeleteAccountCompleteActivity_MembersInjector.injectPresenter(instance, deleteAccountCompletePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeleteAccountCompletePresenter injectDeleteAccountCompletePresenter(
        DeleteAccountCompletePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeleteAccountConfirmationBottomSheet injectDeleteAccountConfirmationBottomSheet(
        DeleteAccountConfirmationBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      DeleteAccountConfirmationBottomSheet_MembersInjector.injectPresenter(instance, deleteAccountConfirmationBottomSheetPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeleteAccountConfirmationBottomSheetPresenter injectDeleteAccountConfirmationBottomSheetPresenter(
        DeleteAccountConfirmationBottomSheetPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeleteAccountPresenter injectDeleteAccountPresenter(DeleteAccountPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Fragments follow a three-level chain: BaseFragment, CheckTripLocationFragment, then the
     * concrete fragment. Members are set in that order.
     */
    @CanIgnoreReturnValue
    private DeliveryChecklistFragment injectDeliveryChecklistFragment(
        DeliveryChecklistFragment instance) {
      // BaseFragment supplies four members: map manager, map analytics, UI analytics and logger.
      // Every BaseFragment subclass injected here receives all four.
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // The same trip-location presenter and location analytics members as
      // CheckTripLocationActivity, set at the fragment level instead.
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      // The fragment's own presenter and trip analytics manager are set last, once all inherited
      // members are in place.
      DeliveryChecklistFragment_MembersInjector.injectPresenter(instance, deliveryChecklistPresenter());
      DeliveryChecklistFragment_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeliveryChecklistPresenter injectDeliveryChecklistPresenter(
        DeliveryChecklistPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Same member chain as DeliveryChecklistFragment. Only the concrete presenter type differs.
     */
    @CanIgnoreReturnValue
    private DeliveryDetailsFragment injectDeliveryDetailsFragment(DeliveryDetailsFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      DeliveryDetailsFragment_MembersInjector.injectPresenter(instance, deliveryDetailsPresenter());
      DeliveryDetailsFragment_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
      return instance;
    }

  

/**
 * Holder for the Dagger component implementation. The nested class sets dependencies on Android
 * screens and their presenters through field injection.
 */

  /**
   * Each inject method fills fields on an instance built elsewhere and returns that same instance,
   * so callers may ignore the return value. Superclass members are always set before the
   * subclass's own members.
   */

    /**
     * Only the order details fragment reads this provider.
     */

    /**
     * Only the inactive driver bottom sheet reads this provider.
     */

    /**
     * Sets the BaseFragment fields, then the CheckTripLocationFragment fields, then this
     * fragment's own. The fragment is fully populated only after the last call returns.
     */
    @CanIgnoreReturnValue
    private DeliveryDetailsOrderDetailsFragment injectDeliveryDetailsOrderDetailsFragment(DeliveryDetailsOrderDetailsFragment instance) {
      // The map, analytics and location collaborators come from this component's own methods,
      // which are called once per injection.
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      // The hardware helper comes from a provider field rather than a component method, unlike the
      // other collaborators here.
      DeliveryDetailsOrderDetailsFragment_MembersInjector.injectHardwareUtil(instance, hardwareUtilProvider.get());
      DeliveryDetailsOrderDetailsFragment_MembersInjector.injectPresenter(instance, deliveryDetailsOrderDetailsPresenter());
      return instance;
    }

    /**
     * Each presenter gets a new SparkSchedulers from its own constructor call, so no two
     * presenters share a scheduler instance. The logger is taken from the shared provider.
     */
    @CanIgnoreReturnValue
    private DeliveryDetailsOrderDetailsPresenter injectDeliveryDetailsOrderDetailsPresenter(DeliveryDetailsOrderDetailsPresenter instance) {
      // Changing this construction affects only this presenter, because every presenter method
      // below builds its own.
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Same wiring as the other presenters: a private SparkSchedulers plus the provided logger.
     */
    @CanIgnoreReturnValue
    private DeliveryDetailsPresenter injectDeliveryDetailsPresenter(DeliveryDetailsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Same base-fragment and trip-location wiring as the order details fragment. Only the
     * presenter type differs, and there is no hardware helper.
     */
    @CanIgnoreReturnValue
    private DeliveryNextTaskFragment injectDeliveryNextTaskFragment(DeliveryNextTaskFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      DeliveryNextTaskFragment_MembersInjector.injectPresenter(instance, deliveryNextTaskPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeliveryNextTaskPresenter injectDeliveryNextTaskPresenter(DeliveryNextTaskPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Same as the next-task fragment, plus a trip analytics manager that is set after the
     * presenter.
     */
    @CanIgnoreReturnValue
    private DeliveryProgressFragment injectDeliveryProgressFragment(DeliveryProgressFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      DeliveryProgressFragment_MembersInjector.injectPresenter(instance, deliveryProgressPresenter());
      DeliveryProgressFragment_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeliveryProgressPresenter injectDeliveryProgressPresenter(DeliveryProgressPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Bottom sheets get only the logger from BottomSheet. They receive no map or analytics fields
     * from a base class.
     */
    @CanIgnoreReturnValue
    private DigitalDeliveryIdTypeBottomSheet injectDigitalDeliveryIdTypeBottomSheet(DigitalDeliveryIdTypeBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      DigitalDeliveryIdTypeBottomSheet_MembersInjector.injectPresenter(instance, digitalDeliveryIdTypePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DigitalDeliveryIdTypePresenter injectDigitalDeliveryIdTypePresenter(DigitalDeliveryIdTypePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Activities take the logger and UI analytics from BaseActivity, then their own presenter.
     */
    @CanIgnoreReturnValue
    private DigitalDeliveryTaskValidationActivity injectDigitalDeliveryTaskValidationActivity(DigitalDeliveryTaskValidationActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      DigitalDeliveryTaskValidationActivity_MembersInjector.injectPresenter(instance, digitalDeliveryTaskValidationPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DigitalDeliveryTaskValidationPresenter injectDigitalDeliveryTaskValidationPresenter(
        DigitalDeliveryTaskValidationPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Unlike the delivery fragments, this one skips the CheckTripLocationFragment fields. It gets
     * no trip location presenter and no location analytics manager.
     */
    @CanIgnoreReturnValue
    private DockDoorScanFragment injectDockDoorScanFragment(DockDoorScanFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      DockDoorScanFragment_MembersInjector.injectPresenter(instance, dockDoorScanPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DockDoorScanPresenter injectDockDoorScanPresenter(DockDoorScanPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Besides its presenter, this sheet gets the notification manager and UI analytics, which the
     * other bottom sheets do not receive.
     */
    @CanIgnoreReturnValue
    private DriverInactiveBottomSheet injectDriverInactiveBottomSheet(DriverInactiveBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      DriverInactiveBottomSheet_MembersInjector.injectPresenter(instance, driverInactiveBottomSheetPresenter());
      // This is the only place the notification manager provider is read.
      DriverInactiveBottomSheet_MembersInjector.injectAppNotificationManager(instance, appNotificationManagerProvider.get());
      DriverInactiveBottomSheet_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private DriverInactiveBottomSheetPresenter injectDriverInactiveBottomSheetPresenter(
        DriverInactiveBottomSheetPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DriverNotAtLocationBottomSheet injectDriverNotAtLocationBottomSheet(DriverNotAtLocationBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      DriverNotAtLocationBottomSheet_MembersInjector.injectPresenter(instance, driverNotAtLocationPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DriverNotAtLocationPresenter injectDriverNotAtLocationPresenter(DriverNotAtLocationPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DriverSupportChatOptionsActivity injectDriverSupportChatOptionsActivity(DriverSupportChatOptionsActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      DriverSupportChatOptionsActivity_MembersInjector.injectPresenter(instance, driverSupportChatPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DriverSupportChatPresenter injectDriverSupportChatPresenter(DriverSupportChatPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DriverVehicleListActivity injectDriverVehicleListActivity(DriverVehicleListActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      DriverVehicleListActivity_MembersInjector.injectPresenter(instance, driverVehicleListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DriverVehicleListPresenter injectDriverVehicleListPresenter(DriverVehicleListPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Gets only the BaseFragment fields and its presenter, with no trip-location wiring.
     */
    @CanIgnoreReturnValue
    private DynamicBatchPreferenceFragment injectDynamicBatchPreferenceFragment(
        DynamicBatchPreferenceFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      DynamicBatchPreferenceFragment_MembersInjector.injectPresenter(instance, dynamicBatchPreferencePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DynamicBatchPreferencePresenter injectDynamicBatchPreferencePresenter(
        DynamicBatchPreferencePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EarningTripDetailsActivity injectEarningTripDetailsActivity(EarningTripDetailsActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      EarningTripDetailsActivity_MembersInjector.injectPresenter(instance, earningTripDetailsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private EarningTripDetailsPresenter injectEarningTripDetailsPresenter(EarningTripDetailsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Gets the BaseFragment fields, then a LocalBroadcastManager, which is set before the
     * presenter.
     */
    @CanIgnoreReturnValue
    private EarningsFragment injectEarningsFragment(EarningsFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      EarningsFragment_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManager());
      EarningsFragment_MembersInjector.injectPresenter(instance, earningsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private EarningsPresenter injectEarningsPresenter(EarningsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EasyReturnOfferAcceptanceAlertBottomSheet injectEasyReturnOfferAcceptanceAlertBottomSheet(
        EasyReturnOfferAcceptanceAlertBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      EasyReturnOfferAcceptanceAlertBottomSheet_MembersInjector.injectPresenter(instance, easyReturnOfferAcceptanceAlertPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private EasyReturnOfferAcceptanceAlertPresenter injectEasyReturnOfferAcceptanceAlertPresenter(
        EasyReturnOfferAcceptanceAlertPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * This sheet takes its presenter and logger through DialogFragmentViewBinding rather than
     * BottomSheet. Here the presenter is set before the logger, the reverse of the other sheets.
     */
    @CanIgnoreReturnValue
    private EnableLocationBottomSheet injectEnableLocationBottomSheet(EnableLocationBottomSheet instance) {
      DialogFragmentViewBinding_MembersInjector.injectPresenter(instance, enableLocationBottomSheetPresenter());
      DialogFragmentViewBinding_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // The location and permission managers come from component methods and are set after both
      // base fields.
      EnableLocationBottomSheet_MembersInjector.injectAppLocationManager(instance, appLocationManager());
      EnableLocationBottomSheet_MembersInjector.injectPermissionManager(instance, permissionManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private EnableLocationBottomSheetPresenter injectEnableLocationBottomSheetPresenter(
        EnableLocationBottomSheetPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

  

/**
 * Generated Dagger application component, including the member-injection methods for
 * activities, fragments, bottom sheets and presenters.
 */

    /**
     * Holds the bindings for the application graph and fills the injectable fields of objects it
     * does not construct itself. These include activities, fragments, bottom sheets and presenters
     * created outside this class. Each inject method sets fields on the instance it is given and
     * returns that same instance.
     */

        /**
         * Each injection calls get() on these providers again. Whether callers share one object
         * therefore depends on how the provider was built, not on the inject methods.
         */
        /**
         * Sets the shared BaseActivity fields before the activity's own fields. The object already
         * exists when this runs, so its constructor sees none of these values. The returned
         * reference is the argument itself, which is why callers may ignore it.
         */
        @CanIgnoreReturnValue
        private EnableLocationServiceActivity injectEnableLocationServiceActivity(EnableLocationServiceActivity activity) {
            // The logger and analytics manager are set first. A later setter that logs or reports
            // therefore finds them in place.
            BaseActivity_MembersInjector.injectLogger(activity, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(activity, uIAnalyticsManager());
            EnableLocationServiceActivity_MembersInjector.injectPresenter(activity, enableLocationServicePresenter());
            EnableLocationServiceActivity_MembersInjector.injectTrackingServiceManager(activity, trackingServiceManager());
            EnableLocationServiceActivity_MembersInjector.injectChainingTrackingServiceManager(activity, chainingTrackingServiceManager());
            EnableLocationServiceActivity_MembersInjector.injectPermissionManager(activity, permissionManager());
            return activity;
        }

        /**
         * Fills only the LifecyclePresenter fields. No presenter-specific members are injected for
         * this type.
         */
        @CanIgnoreReturnValue
        private EnableLocationServicePresenter injectEnableLocationServicePresenter(EnableLocationServicePresenter instance) {
            // A new SparkSchedulers is built for every presenter. Schedulers are never shared
            // between presenters through this component.
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Fills three levels of fields in order: DialogFragmentViewBinding, then
         * EnableLocationBottomSheet, then this sheet's own analytics manager.
         */
        @CanIgnoreReturnValue
        private EnableTripLocationBottomSheet injectEnableTripLocationBottomSheet(EnableTripLocationBottomSheet instance) {
            // The presenter comes from enableLocationBottomSheetPresenter(), not a trip-specific
            // one. This trip sheet uses the same presenter type as the plain location sheet.
            DialogFragmentViewBinding_MembersInjector.injectPresenter(instance, enableLocationBottomSheetPresenter());
            DialogFragmentViewBinding_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            EnableLocationBottomSheet_MembersInjector.injectAppLocationManager(instance, appLocationManager());
            EnableLocationBottomSheet_MembersInjector.injectPermissionManager(instance, permissionManager());
            EnableTripLocationBottomSheet_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
            return instance;
        }

        /**
         * Sets the database helper and the key by field injection. The wrapper must not open or
         * read the database before both fields hold values.
         */
        @CanIgnoreReturnValue
        private EncryptedDatabaseWrapper injectEncryptedDatabaseWrapper(EncryptedDatabaseWrapper instance) {
            // The helper is set before the key. Both are taken from their providers on each call.
            EncryptedDatabaseWrapper_MembersInjector.injectSpadeDatabaseHelper(instance, provideSpadeDatabaseHelperProvider.get());
            EncryptedDatabaseWrapper_MembersInjector.injectKey(instance, provideKeyProvider.get());
            return instance;
        }

        /**
         * Fills BaseFragment fields, then CheckTripLocationFragment fields, then EndTripFragment
         * fields. This fragment receives both the trip-location presenter and its own
         * EndTripPresenter.
         */
        @CanIgnoreReturnValue
        private EndTripFragment injectEndTripFragment(EndTripFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            // Fragments with trip-location checks get checkTripLocationPresenter() and
            // locationAnalyticsManager() here. FeedbackFragment and HomeBottomSheetFragment repeat
            // the same two steps.
            CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
            CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
            EndTripFragment_MembersInjector.injectPresenter(instance, endTripPresenter());
            EndTripFragment_MembersInjector.injectTrackingServiceManager(instance, trackingServiceManager());
            return instance;
        }

        /**
         * Same two LifecyclePresenter fields as every other presenter in this class. Only the
         * target type differs.
         */
        @CanIgnoreReturnValue
        private EndTripPresenter injectEndTripPresenter(EndTripPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private EngagedHoursFragment injectEngagedHoursFragment(EngagedHoursFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            EngagedHoursFragment_MembersInjector.injectPresenter(instance, engagedHoursPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private EngagedHoursPresenter injectEngagedHoursPresenter(EngagedHoursPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Unlike the other activities, this one does not go through BaseActivity_MembersInjector.
         * It receives its logger and analytics manager from its own injector.
         */
        @CanIgnoreReturnValue
        private EnterCodeActivity injectEnterCodeActivity(EnterCodeActivity instance) {
            // The presenter is set before the logger, the reverse of the BaseActivity-based
            // activities.
            EnterCodeActivity_MembersInjector.injectPresenter(instance, enterCodePresenter());
            EnterCodeActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            EnterCodeActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            return instance;
        }

        @CanIgnoreReturnValue
        private EnterCodePresenter injectEnterCodePresenter(EnterCodePresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
            CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
            FeedbackFragment_MembersInjector.injectPresenter(instance, feedbackPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private FeedbackPresenter injectFeedbackPresenter(FeedbackPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Bottom sheets of this kind get their logger from BottomSheet_MembersInjector rather than
         * DialogFragmentViewBinding_MembersInjector. The presenter is then set by the sheet's own
         * injector.
         */
        @CanIgnoreReturnValue
        private FraudWarningBottomSheet injectFraudWarningBottomSheet(FraudWarningBottomSheet instance) {
            BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            FraudWarningBottomSheet_MembersInjector.injectPresenter(instance, fraudWarningPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private FraudWarningPresenter injectFraudWarningPresenter(FraudWarningPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private FreelancerDeliveryDetailsSummaryFragment injectFreelancerDeliveryDetailsSummaryFragment(FreelancerDeliveryDetailsSummaryFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            FreelancerDeliveryDetailsSummaryFragment_MembersInjector.injectPresenter(instance, freelancerDeliveryDetailsSummaryPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private FreelancerDeliveryDetailsSummaryPresenter injectFreelancerDeliveryDetailsSummaryPresenter(FreelancerDeliveryDetailsSummaryPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * The presenter is set last, after the logger, analytics manager and bitmap utilities.
         */
        @CanIgnoreReturnValue
        private GeofenceAlertBottomSheet injectGeofenceAlertBottomSheet(GeofenceAlertBottomSheet instance) {
            BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            GeofenceAlertBottomSheet_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            GeofenceAlertBottomSheet_MembersInjector.injectBitmapUtils(instance, bitmapUtils());
            GeofenceAlertBottomSheet_MembersInjector.injectPresenter(instance, geofenceAlertBottomSheetPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private GeofenceAlertBottomSheetPresenter injectGeofenceAlertBottomSheetPresenter(GeofenceAlertBottomSheetPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Besides the shared BaseActivity fields, the activity gets a presenter and the object
         * returned by buildWrapperImpl().
         */
        @CanIgnoreReturnValue
        private HealthCareSubsidyActivity injectHealthCareSubsidyActivity(HealthCareSubsidyActivity instance) {
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            HealthCareSubsidyActivity_MembersInjector.injectPresenter(instance, healthCareSubsidyPresenter());
            HealthCareSubsidyActivity_MembersInjector.injectBuildWrapper(instance, buildWrapperImpl());
            return instance;
        }

        @CanIgnoreReturnValue
        private HealthCareSubsidyPresenter injectHealthCareSubsidyPresenter(HealthCareSubsidyPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * The presenter is set through DialogFragmentViewBinding, so its field belongs to that
         * level, not to HelpDialogFragment.
         */
        @CanIgnoreReturnValue
        private HelpDialogFragment injectHelpDialogFragment(HelpDialogFragment instance) {
            // helpPresenter2() yields com.miroro.sparkdriver.features.help.HelpPresenter. The
            // imported HelpPresenter from the sortation package is a different class, used only by
            // HelpFragment.
            DialogFragmentViewBinding_MembersInjector.injectPresenter(instance, helpPresenter2());
            DialogFragmentViewBinding_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            HelpDialogFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            HelpDialogFragment_MembersInjector.injectSparkLinkManager(instance, sparkLinkManager());
            return instance;
        }

        /**
         * This fragment lives in the sortation package. It takes the imported HelpPresenter and a
         * sortation trip analytics manager.
         */
        @CanIgnoreReturnValue
        private HelpFragment injectHelpFragment(HelpFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            // helpPresenter() yields com.miroro.swift.sortation.trips.help.HelpPresenter, the
            // imported type. Swapping it with helpPresenter2() would not compile.
            HelpFragment_MembersInjector.injectPresenter(instance, helpPresenter());
            HelpFragment_MembersInjector.injectAnalyticsManager(instance, sortationTripAnalyticsManager());
            return instance;
        }

        @CanIgnoreReturnValue
        private HelpPresenter injectHelpPresenter(HelpPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * The suffix 2 separates this method from injectHelpPresenter, which takes the same simple
         * class name from another package.
         */
        @CanIgnoreReturnValue
        private com.miroro.sparkdriver.features.help.HelpPresenter injectHelpPresenter2(com.miroro.sparkdriver.features.help.HelpPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * The activity with the most dependencies in this class. The notification manager is the
         * only one taken straight from a provider field. The others come from factory methods of
         * this component.
         */
        @CanIgnoreReturnValue
        private HomeActivity injectHomeActivity(HomeActivity instance) {
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            HomeActivity_MembersInjector.injectLocationReceiver(instance, locationReceiver());
            HomeActivity_MembersInjector.injectPermissionManager(instance, permissionManager());
            HomeActivity_MembersInjector.injectPresenter(instance, homePresenter());
            // appNotificationManagerProvider is read only here among the methods in this class.
            HomeActivity_MembersInjector.injectAppNotificationManager(instance, appNotificationManagerProvider.get());
            HomeActivity_MembersInjector.injectNotificationAnalyticsManager(instance, notificationAnalyticsManager());
            HomeActivity_MembersInjector.injectTrackingServiceManager(instance, trackingServiceManager());
            HomeActivity_MembersInjector.injectSparkLinkManager(instance, sparkLinkManager());
            HomeActivity_MembersInjector.injectAppLocationManager(instance, appLocationManager());
            HomeActivity_MembersInjector.injectChainingTrackingServiceManager(instance, chainingTrackingServiceManager());
            return instance;
        }

        /**
         * Fills BaseFragment fields, then CheckTripLocationFragment fields, then the five fields
         * of HomeBottomSheetFragment.
         */
        @CanIgnoreReturnValue
        private HomeBottomSheetFragment injectHomeBottomSheetFragment(HomeBottomSheetFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
            CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
            // The fragment's own fields are set only after both base levels. The base-level logger
            // and analytics managers are therefore already present when these are assigned.
            HomeBottomSheetFragment_MembersInjector.injectPresenter(instance, homeBottomSheetPresenter());
            HomeBottomSheetFragment_MembersInjector.injectAppModuleRouter(instance, appModuleRouter());
            HomeBottomSheetFragment_MembersInjector.injectAppLocationManager(instance, appLocationManager());
            HomeBottomSheetFragment_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManager());
            HomeBottomSheetFragment_MembersInjector.injectSparkLinkManager(instance, sparkLinkManager());
            return instance;
        }

        /**
         * Same LifecyclePresenter pattern: each call gets a new SparkSchedulers and the logger
         * currently supplied by bindLoggerProvider.
         */
        @CanIgnoreReturnValue
        private HomeBottomSheetPresenter injectHomeBottomSheetPresenter(HomeBottomSheetPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }
    

/**
 * Holds the wiring that sets injected fields on screens and presenters. Each inject method fills
 * the fields of an instance it is handed and returns that same instance.
 */

  /**
   * Keeps the logger, feature flag and notification manager as providers, and asks each one for a
   * value on every injection. Any sharing of those objects is decided by the provider, since
   * nothing here caches the result. All three fields must be assigned before any inject method
   * runs, or the first get() call throws a NullPointerException.
   */


    /**
     * Returning the argument lets callers chain the call or ignore the result. The activity's
     * logger and UI analytics fields come first, then its own presenter, so the inherited fields
     * are already set when the subclass fields are.
     */
    @CanIgnoreReturnValue
    private ManageAccountActivity injectManageAccountActivity(ManageAccountActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      ManageAccountActivity_MembersInjector.injectPresenter(instance, manageAccountPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ManageAccountPresenter injectManageAccountPresenter(ManageAccountPresenter instance) {
      // Every presenter gets a fresh SparkSchedulers here rather than a shared one, so two
      // presenters never hold the same scheduler object.
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomeSetupActivity injectHomeSetupActivity(HomeSetupActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      HomeSetupActivity_MembersInjector.injectPresenter(instance, homeSetupPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomeSetupPresenter injectHomeSetupPresenter(HomeSetupPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * This activity gets only the inherited logger and UI analytics. Nothing in it takes a
     * presenter.
     */
    @CanIgnoreReturnValue
    private InsertCodeActivity injectInsertCodeActivity(InsertCodeActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      return instance;
    }

    /**
     * This is the largest graph in the component. After the four inherited map, analytics and
     * logger fields, it gets the trip-location members from CheckTripLocationFragment and then
     * seven HomeFragment fields. Only the notification manager comes through a stored provider;
     * every other dependency comes from a factory method of this component.
     */
    @CanIgnoreReturnValue
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // These two fields are declared on CheckTripLocationFragment, so HomeFragment and
      // HomeWithHeatMapFragment both pass through that injector. If either fragment stopped
      // extending it, these two lines would have to be removed.
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      HomeFragment_MembersInjector.injectUpdateAnalyticsManager(instance, updateAnalyticsManager());
      HomeFragment_MembersInjector.injectCompanyAlertAnalyticsManager(instance, companyAlertAnalyticsManager());
      HomeFragment_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
      HomeFragment_MembersInjector.injectAppNotificationManager(instance, appNotificationManagerProvider.get());
      // The presenter field here has type HomeTripsPresenter, not HomePresenter. HomePresenter is
      // injected separately below.
      HomeFragment_MembersInjector.injectPresenter(instance, homeTripsPresenter());
      HomeFragment_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManager());
      HomeFragment_MembersInjector.injectAppModuleRouter(instance, appModuleRouter());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomePresenter injectHomePresenter(HomePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomeTripsPresenter injectHomeTripsPresenter(HomeTripsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * This fragment shares the base and trip-location fields with HomeFragment but takes only one
     * field of its own, the heat-map presenter.
     */
    @CanIgnoreReturnValue
    private HomeWithHeatMapFragment injectHomeWithHeatMapFragment(
        HomeWithHeatMapFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      HomeWithHeatMapFragment_MembersInjector.injectPresenter(instance, homeWithHeatMapPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomeWithHeatMapPresenter injectHomeWithHeatMapPresenter(
        HomeWithHeatMapPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Unlike the other home screens, this fragment gets no trip-location members. Beyond the base
     * fields it takes a presenter, a permission manager and bitmap utilities.
     */
    @CanIgnoreReturnValue
    private HomeZoneFragment injectHomeZoneFragment(HomeZoneFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      HomeZoneFragment_MembersInjector.injectPresenter(instance, homeZonePresenter());
      HomeZoneFragment_MembersInjector.injectPermissionManager(instance, permissionManager());
      HomeZoneFragment_MembersInjector.injectBitmapUtils(instance, bitmapUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomeZonePresenter injectHomeZonePresenter(HomeZonePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Only the base fragment fields and the onboarding presenter are set here.
     */
    @CanIgnoreReturnValue
    private IdVerificationOnboardingFragment injectIdVerificationOnboardingFragment(
        IdVerificationOnboardingFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      IdVerificationOnboardingFragment_MembersInjector.injectPresenter(instance, idVerificationOnboardingPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private IdVerificationOnboardingPresenter injectIdVerificationOnboardingPresenter(
        IdVerificationOnboardingPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      LoginActivity_MembersInjector.injectPresenter(instance, loginPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The presenter and logger fields live on DialogFragmentViewBinding, so the presenter is set
     * through that injector rather than the dialog's own. The driver interactor is the only field
     * specific to this dialog.
     */
    @CanIgnoreReturnValue
    private IssueReportSuccessDialogFragment injectIssueReportSuccessDialogFragment(
        IssueReportSuccessDialogFragment instance) {
      DialogFragmentViewBinding_MembersInjector.injectPresenter(instance, issueReportSuccessPresenter());
      DialogFragmentViewBinding_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      IssueReportSuccessDialogFragment_MembersInjector.injectDriverInteractor(instance, driverInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private IssueReportSuccessPresenter injectIssueReportSuccessPresenter(
        IssueReportSuccessPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Like the other dialog fragments, this dialog takes only the two fields declared on
     * DialogFragmentViewBinding.
     */
    @CanIgnoreReturnValue
    private InAppChatDialog injectInAppChatDialog(InAppChatDialog instance) {
      DialogFragmentViewBinding_MembersInjector.injectPresenter(instance, inAppChatDialogPresenter());
      DialogFragmentViewBinding_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private InAppChatDialogPresenter injectInAppChatDialogPresenter(
        InAppChatDialogPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The presenter is set through BaseInsertCodeManuallyActivity, so the load and drop-off
     * screens share one field that holds different presenter types. The load screen gets the load
     * presenter here.
     */
    @CanIgnoreReturnValue
    private InsertCodeManuallyAtLoadActivity injectInsertCodeManuallyAtLoadActivity(
        InsertCodeManuallyAtLoadActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseInsertCodeManuallyActivity_MembersInjector.injectPresenter(instance, insertCodeManuallyAtLoadPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private InsertCodeManuallyAtLoadPresenter injectInsertCodeManuallyAtLoadPresenter(
        InsertCodeManuallyAtLoadPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Same base field as the load screen, filled with the drop-off presenter instead.
     */
    @CanIgnoreReturnValue
    private InsertCodeManuallyAtDropOffActivity injectInsertCodeManuallyAtDropOffActivity(
        InsertCodeManuallyAtDropOffActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseInsertCodeManuallyActivity_MembersInjector.injectPresenter(instance, insertCodeManuallyAtDropOffPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private InsertCodeManuallyAtDropOffPresenter injectInsertCodeManuallyAtDropOffPresenter(
        InsertCodeManuallyAtDropOffPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private InstructionsPresenter injectInstructionsPresenter(InstructionsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The instructions screen is a dialog fragment, so its presenter goes into the
     * DialogFragmentViewBinding field rather than a field of its own.
     */
    @CanIgnoreReturnValue
    private InstructionsFragment injectInstructionsFragment(InstructionsFragment instance) {
      DialogFragmentViewBinding_MembersInjector.injectPresenter(instance, instructionsPresenter());
      DialogFragmentViewBinding_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The three incentive screens below follow the same order: the inherited logger and UI
     * analytics first, then the screen's own presenter.
     */
    @CanIgnoreReturnValue
    private IncentiveHistoryActivity injectIncentiveHistoryActivity(
        IncentiveHistoryActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      IncentiveHistoryActivity_MembersInjector.injectPresenter(instance, incentiveHistoryPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private IncentiveHistoryPresenter injectIncentiveHistoryPresenter(
        IncentiveHistoryPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private IncentiveListActivity injectIncentiveListActivity(IncentiveListActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      IncentiveListActivity_MembersInjector.injectPresenter(instance, incentiveListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private IncentiveListPresenter injectIncentiveListPresenter(IncentiveListPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private IncentiveDetailsActivity injectIncentiveDetailsActivity(
        IncentiveDetailsActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      IncentiveDetailsActivity_MembersInjector.injectPresenter(instance, incentiveDetailsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private IncentiveDetailsPresenter injectIncentiveDetailsPresenter(
        IncentiveDetailsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * BottomSheet contributes only a logger, so this sheet gets no UI analytics manager. Its
     * presenter is injected after the logger.
     */
    @CanIgnoreReturnValue
    private LocationLegendBottomSheet injectLocationLegendBottomSheet(
        LocationLegendBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      LocationLegendBottomSheet_MembersInjector.injectPresenter(instance, locationLegendBottomSheetPresenter());
      return instance;
    }

    /**
     * This is the only presenter that takes anything beyond schedulers and a logger. The feature
     * flag provider is set last, after the LifecyclePresenter fields.
     */
    @CanIgnoreReturnValue
    private LocationLegendBottomSheetPresenter injectLocationLegendBottomSheetPresenter(
        LocationLegendBottomSheetPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // Calls get() on each injection, so a new presenter sees whatever value the stored provider
      // returns at that moment.
      LocationLegendBottomSheetPresenter_MembersInjector.injectFeatureFlagProvider(instance, featureFlagProvider.get());
      return instance;
    }
  

/**
 * Holds ApplicationComponentImpl, the implementation of ApplicationComponent. The outer class
 * declares nothing else.
 */

  /**
   * Each injectX method sets fields on an object that already exists and returns that same object,
   * so callers may ignore the result. The methods read the provider fields through get(), so those
   * fields must be assigned before any inject method runs. A field that is still null makes the
   * call throw NullPointerException.
   */

    /**
     * Read by the two trip activity injectors, injectNewTripActivity and
     * injectNewChainingTripActivity.
     */

    @CanIgnoreReturnValue
    private NotificationsFragment injectNotificationsFragment(
        NotificationsFragment instance) {
      NotificationsFragment_MembersInjector.injectPresenter(instance, notificationsPresenter());
      NotificationsFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      NotificationsFragment_MembersInjector
          .injectUiAnalyticsManager(instance, uIAnalyticsManager());
      return instance;
    }

    /**
     * A presenter gets exactly two fields here, schedulers and logger, both through
     * LifecyclePresenter_MembersInjector. Every presenter injector below has the same shape.
     */
    @CanIgnoreReturnValue
    private NotificationsPresenter injectNotificationsPresenter(
        NotificationsPresenter instance) {
      // A new SparkSchedulers is built for each presenter injected, so two presenters never share
      // a schedulers instance. This holds in every presenter inject method in this class.
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private OnBoardingPresenter injectOnBoardingPresenter(OnBoardingPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Base-fragment fields (map manager, map analytics, UI analytics, logger) are set before the
     * fragment's own presenter. Every fragment injector here keeps this order, so add new base
     * fields in the same block, ahead of the subclass fields.
     */
    @CanIgnoreReturnValue
    private OffersFragment injectOffersFragment(OffersFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      OffersFragment_MembersInjector.injectPresenter(instance, offersPresenter());
      return instance;
    }

    /**
     * Base-activity logger and UI analytics come first, then the activity's own presenter. Keep
     * this base-first order when adding fields.
     */
    @CanIgnoreReturnValue
    private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      OnBoardingActivity_MembersInjector.injectPresenter(instance, onBoardingPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private OffersPresenter injectOffersPresenter(OffersPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationDetailsActivity injectNotificationDetailsActivity(
        NotificationDetailsActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      NotificationDetailsActivity_MembersInjector
          .injectPresenter(instance, notificationDetailsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationDetailsPresenter injectNotificationDetailsPresenter(
        NotificationDetailsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * This sheet receives a BottomSheet logger and UI analytics but no presenter.
     */
    @CanIgnoreReturnValue
    private MultiLoginAlertBottomSheet injectMultiLoginAlertBottomSheet(
        MultiLoginAlertBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      MultiLoginAlertBottomSheet_MembersInjector
          .injectUiAnalyticsManager(instance, uIAnalyticsManager());
      return instance;
    }

    /**
     * Only the BottomSheet logger is injected. There is no presenter or analytics field.
     */
    @CanIgnoreReturnValue
    private OrderCanceledDialogFragment injectOrderCanceledDialogFragment(
        OrderCanceledDialogFragment instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Injection runs in three layers: BaseActivity fields, then CheckTripLocationActivity fields
     * (trip location presenter, location analytics), then NewTripActivity's own.
     */
    @CanIgnoreReturnValue
    private NewTripActivity injectNewTripActivity(NewTripActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CheckTripLocationActivity_MembersInjector
          .injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationActivity_MembersInjector
          .injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      NewTripActivity_MembersInjector.injectPresenter(instance, newTripPresenter());
      NewTripActivity_MembersInjector.injectTrackingServiceManager(instance, trackingServiceManager());
      NewTripActivity_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
      // The notification manager comes from the provider field. The other collaborators in this
      // method come from factory methods.
      NewTripActivity_MembersInjector
          .injectAppNotificationManager(instance, appNotificationManagerProvider.get());
      NewTripActivity_MembersInjector.injectAppModuleRouter(instance, appModuleRouter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NewTripPresenter injectNewTripPresenter(NewTripPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * All four fields come from AbstractBaseDataSource_MembersInjector. Nothing specific to
     * OfferPriceDataSource is injected.
     */
    @CanIgnoreReturnValue
    private OfferPriceDataSource injectOfferPriceDataSource(OfferPriceDataSource instance) {
      AbstractBaseDataSource_MembersInjector
          .injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManager());
      AbstractBaseDataSource_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // The key is passed on exactly as the provider returns it. It is not checked here for null
      // or empty values.
      AbstractBaseDataSource_MembersInjector.injectKey(instance, provideKeyProvider.get());
      AbstractBaseDataSource_MembersInjector
          .injectSpadeDatabaseHelper(instance, provideSpadeDatabaseHelperProvider.get());
      return instance;
    }

    /**
     * Same as injectOrderCanceledDialogFragment: only the BottomSheet logger is set.
     */
    @CanIgnoreReturnValue
    private OfferErrorBottomSheet injectOfferErrorBottomSheet(OfferErrorBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ManualEntryInfoPresenter injectManualEntryInfoPresenter(
        ManualEntryInfoPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ManualEntryInfoActivity injectManualEntryInfoActivity(ManualEntryInfoActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      ManualEntryInfoActivity_MembersInjector.injectPresenter(instance, manualEntryInfoPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ManifestReviewPresenter injectManifestReviewPresenter(
        ManifestReviewPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Follows the fragment layout (base fields first, then the presenter) even though the
     * fragment's package differs from the other fragments.
     */
    @CanIgnoreReturnValue
    private ManifestReviewFragment injectManifestReviewFragment(
        ManifestReviewFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      ManifestReviewFragment_MembersInjector
          .injectPresenter(instance, manifestReviewPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ManualEntryCertificationInfoActivity injectManualEntryCertificationInfoActivity(
        ManualEntryCertificationInfoActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      ManualEntryCertificationInfoActivity_MembersInjector
          .injectPresenter(instance, manualEntryCertificationInfoPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ManualEntryCertificationInfoPresenter injectManualEntryCertificationInfoPresenter(
        ManualEntryCertificationInfoPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyMetricsFragment injectMyMetricsFragment(MyMetricsFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      MyMetricsFragment_MembersInjector.injectPresenter(instance, myMetricsPresenter());
      return instance;
    }

    /**
     * Unlike the other activities here, no presenter is injected. Only the router is added to the
     * base fields.
     */
    @CanIgnoreReturnValue
    private MyMetricsHostActivity injectMyMetricsHostActivity(MyMetricsHostActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      MyMetricsHostActivity_MembersInjector.injectAppModuleRouter(instance, appModuleRouter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyMetricsPresenter injectMyMetricsPresenter(MyMetricsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The map manager reaches this activity through its own injector. No base-fragment injector is
     * involved. Permission manager and bitmap utilities are also set here and nowhere else in this
     * class.
     */
    @CanIgnoreReturnValue
    private MyZoneActivity injectMyZoneActivity(MyZoneActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      MyZoneActivity_MembersInjector.injectPresenter(instance, myZonePresenter());
      MyZoneActivity_MembersInjector.injectMapManager(instance, mapManager());
      MyZoneActivity_MembersInjector.injectPermissionManager(instance, permissionManager());
      MyZoneActivity_MembersInjector.injectBitmapUtils(instance, bitmapUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyZonePresenter injectMyZonePresenter(MyZonePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Follows injectNewTripActivity's three layers, but sets the chaining tracking service manager
     * where the other sets the trip tracking service manager.
     */
    @CanIgnoreReturnValue
    private NewChainingTripActivity injectNewChainingTripActivity(
        NewChainingTripActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CheckTripLocationActivity_MembersInjector
          .injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationActivity_MembersInjector
          .injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      NewChainingTripActivity_MembersInjector.injectPresenter(instance, newChainingTripPresenter());
      // Each call takes the manager from chainingTrackingServiceManager(). It is a separate
      // collaborator from the trackingServiceManager() used by NewTripActivity.
      NewChainingTripActivity_MembersInjector
          .injectChainingTrackingServiceManager(instance, chainingTrackingServiceManager());
      NewChainingTripActivity_MembersInjector
          .injectTripAnalyticsManager(instance, tripAnalyticsManager());
      NewChainingTripActivity_MembersInjector
          .injectAppNotificationManager(instance, appNotificationManagerProvider.get());
      NewChainingTripActivity_MembersInjector.injectAppModuleRouter(instance, appModuleRouter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NewChainingTripPresenter injectNewChainingTripPresenter(
        NewChainingTripPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * BottomSheet logger first, then the sheet's own presenter, matching the base-first order used
     * for activities and fragments.
     */
    @CanIgnoreReturnValue
    private NewClientOfferAcceptanceAlertBottomSheet injectNewClientOfferAcceptanceAlertBottomSheet(
        NewClientOfferAcceptanceAlertBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      NewClientOfferAcceptanceAlertBottomSheet_MembersInjector
          .injectPresenter(instance, newClientOfferAcceptanceAlertPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NewClientOfferAcceptanceAlertPresenter injectNewClientOfferAcceptanceAlertPresenter(
        NewClientOfferAcceptanceAlertPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationDiagnosticFragment injectNotificationDiagnosticFragment(
        NotificationDiagnosticFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      NotificationDiagnosticFragment_MembersInjector
          .injectPresenter(instance, notificationDiagnosticsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationDiagnosticsPresenter injectNotificationDiagnosticsPresenter(
        NotificationDiagnosticsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Besides the presenter, the activity receives a scroller from topSnappedSmoothScroller(),
     * which is obtained once per injection call.
     */
    @CanIgnoreReturnValue
    private OfferForecastActivity injectOfferForecastActivity(OfferForecastActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      OfferForecastActivity_MembersInjector.injectPresenter(instance, offerForecastPresenter());
      OfferForecastActivity_MembersInjector
          .injectTopSnappedSmoothScroller(instance, topSnappedSmoothScroller());
      return instance;
    }

    @CanIgnoreReturnValue
    private OfferForecastPresenter injectOfferForecastPresenter(OfferForecastPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Base-activity fields first, then the host presenter from orderLineHostPresenter().
     */
    @CanIgnoreReturnValue
    private OrderLineHostActivity injectOrderLineHostActivity(OrderLineHostActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      OrderLineHostActivity_MembersInjector.injectPresenter(instance, orderLineHostPresenter());
      return instance;
    }
  

/**
 * Holds the Dagger component implementation. All member-injection work for these screens is in the
 * nested class.
 */

    /**
     * Marked CanIgnoreReturnValue because the argument is changed in place and returned as is, so
     * callers may drop the result. Presenters get only schedulers and a logger through this path.
     */
    @CanIgnoreReturnValue
    private OrderLineHostPresenter injectOrderLineHostPresenter(
        OrderLineHostPresenter instance) {
      // A new SparkSchedulers is built on every presenter injection, so no two presenters share a
      // schedulers object through this class.
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The shared bottom-sheet injector sets the logger first. The wait-time sheet then gets its
     * own presenter and the trip analytics manager.
     */
    @CanIgnoreReturnValue
    private OrderNotReadyWaitTimeBottomSheet injectOrderNotReadyWaitTimeBottomSheet(
        OrderNotReadyWaitTimeBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      OrderNotReadyWaitTimeBottomSheet_MembersInjector.injectPresenter(instance, orderNotReadyWaitTimerPresenter());
      OrderNotReadyWaitTimeBottomSheet_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private OrderNotReadyWaitTimerPresenter injectOrderNotReadyWaitTimerPresenter(
        OrderNotReadyWaitTimerPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The reassigned-order sheet receives only the logger and its presenter, with no analytics
     * manager.
     */
    @CanIgnoreReturnValue
    private OrderReassignedBottomSheet injectOrderReassignedBottomSheet(
        OrderReassignedBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      OrderReassignedBottomSheet_MembersInjector.injectPresenter(instance, orderReassignedPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private OrderReassignedPresenter injectOrderReassignedPresenter(
        OrderReassignedPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Fragment members go from the most general injector to the most specific: base fragment (map,
     * analytics, logger), then trip-location checks, then this screen's own presenter, analytics
     * and broadcast manager. Keep base members first when adding fields, matching how the shared
     * injectors are layered.
     */
    @CanIgnoreReturnValue
    private OrdersToPickupFragment injectOrdersToPickupFragment(
        OrdersToPickupFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      OrdersToPickupFragment_MembersInjector.injectPresenter(instance, ordersToPickupPresenter());
      OrdersToPickupFragment_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
      OrdersToPickupFragment_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private OrdersToPickupPresenter injectOrdersToPickupPresenter(
        OrdersToPickupPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Activities follow the same layering: base logger and UI analytics first, then the screen
     * presenter.
     */
    @CanIgnoreReturnValue
    private PackageBagIssueListActivity injectPackageBagIssueListActivity(
        PackageBagIssueListActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      PackageBagIssueListActivity_MembersInjector.injectPresenter(instance, packageBagIssueListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private PackageBagIssueListPresenter injectPackageBagIssueListPresenter(
        PackageBagIssueListPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The drop-off sheet is filled through the SelectOptionsBottomSheet injector. Its presenter
     * comes from selectOptionsPresenter() and must fit that injector's parameter type.
     */
    @CanIgnoreReturnValue
    private PackageDropOffBottomSheet injectPackageDropOffBottomSheet(
        PackageDropOffBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      SelectOptionsBottomSheet_MembersInjector.injectPresenter(instance, selectOptionsPresenter());
      return instance;
    }

    /**
     * Same shape as the other bottom sheets: shared logger first, then the parking number
     * presenter.
     */
    @CanIgnoreReturnValue
    private ParkingNumberBottomSheet injectParkingNumberBottomSheet(
        ParkingNumberBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      ParkingNumberBottomSheet_MembersInjector.injectPresenter(instance, parkingNumberPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ParkingNumberPresenter injectParkingNumberPresenter(
        ParkingNumberPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PersonaActivity injectPersonaActivity(PersonaActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      PersonaActivity_MembersInjector.injectPresenter(instance, personaPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private PersonaPresenter injectPersonaPresenter(PersonaPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PickupItemChecklistPresenter injectPickupItemChecklistPresenter(
        PickupItemChecklistPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Uses the same three-layer fragment order as the pickup list. The checklist presenter is the
     * last member set.
     */
    @CanIgnoreReturnValue
    private PickupOrderDetailsChecklistFragment injectPickupOrderDetailsChecklistFragment(
        PickupOrderDetailsChecklistFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      PickupOrderDetailsChecklistFragment_MembersInjector.injectPresenter(instance, pickupItemChecklistPresenter());
      return instance;
    }

    /**
     * Both members go through the DialogFragmentViewBinding injector. Unlike the other views here,
     * the presenter is set before the logger. No injector specific to PickupSpotFragment is
     * applied.
     */
    @CanIgnoreReturnValue
    private PickupSpotFragment injectPickupSpotFragment(PickupSpotFragment instance) {
      DialogFragmentViewBinding_MembersInjector.injectPresenter(instance, pickupSpotPresenter());
      DialogFragmentViewBinding_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PickupSpotPresenter injectPickupSpotPresenter(PickupSpotPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Besides the base members and its presenter, the profile screen also receives a logout
     * analytics manager.
     */
    @CanIgnoreReturnValue
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      ProfileActivity_MembersInjector.injectPresenter(instance, profilePresenter());
      ProfileActivity_MembersInjector.injectLogoutAnalyticsManager(instance, logoutAnalyticsManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Proof-of-delivery fragment: base fragment members, then trip-location members, then its
     * presenter, in that order.
     */
    @CanIgnoreReturnValue
    private ProofOfDeliveryFragment injectProofOfDeliveryFragment(
        ProofOfDeliveryFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      ProofOfDeliveryFragment_MembersInjector.injectPresenter(instance, proofOfDeliveryPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProofOfDeliveryPresenter injectProofOfDeliveryPresenter(
        ProofOfDeliveryPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * This activity uses the activity-side trip-location injector, not the fragment one. Its
     * presenter comes from the provider method typed for IProofOfDeliveryTakePictureView.
     */
    @CanIgnoreReturnValue
    private ProofOfDeliveryTakePictureActivity injectProofOfDeliveryTakePictureActivity(
        ProofOfDeliveryTakePictureActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CheckTripLocationActivity_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationActivity_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      ProofOfDeliveryTakePictureActivity_MembersInjector.injectPresenter(instance, proofOfDeliveryTakePicturePresenterOfIProofOfDeliveryTakePictureView());
      return instance;
    }

    /**
     * Declared on the parameterized type so that the presenter passed to the activity has the type
     * argument the activity injector expects.
     */
    @CanIgnoreReturnValue
    private ProofOfDeliveryTakePicturePresenter<IProofOfDeliveryTakePictureView> injectProofOfDeliveryTakePicturePresenter(
        ProofOfDeliveryTakePicturePresenter<IProofOfDeliveryTakePictureView> instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The service receives no logger here. It gets analytics, an interactor, WorkManager from the
     * component's provider on each injection, and its own fresh SparkSchedulers.
     */
    @CanIgnoreReturnValue
    private PushNotificationReceiverService injectPushNotificationReceiverService(
        PushNotificationReceiverService instance) {
      PushNotificationReceiverService_MembersInjector.injectNotificationAnalyticsManager(instance, notificationAnalyticsManager());
      PushNotificationReceiverService_MembersInjector.injectInteractor(instance, getPushNotificationInteractor());
      PushNotificationReceiverService_MembersInjector.injectWorkManager(instance, provideWorkManagerProvider.get());
      PushNotificationReceiverService_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      return instance;
    }

    /**
     * The radio list sheet follows the bottom-sheet pattern: shared logger first, then its
     * presenter.
     */
    @CanIgnoreReturnValue
    private RadioListBottomSheet injectRadioListBottomSheet(RadioListBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      RadioListBottomSheet_MembersInjector.injectPresenter(instance, radioListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private RadioListPresenter injectRadioListPresenter(RadioListPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RecoveryPasswordActivity injectRecoveryPasswordActivity(
        RecoveryPasswordActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      RecoveryPasswordActivity_MembersInjector.injectPresenter(instance, recoveryPasswordPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private RecoveryPasswordPresenter injectRecoveryPasswordPresenter(
        RecoveryPasswordPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Only base activity members are set for this screen. This method injects no presenter into
     * it, even though a ReferAndEarnPresenter injector follows.
     */
    @CanIgnoreReturnValue
    private ReferAndEarnActivity injectReferAndEarnActivity(ReferAndEarnActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      return instance;
    }

    /**
     * Gives a ReferAndEarnPresenter schedulers and a logger, the same as every other presenter
     * here.
     */
    @CanIgnoreReturnValue
    private ReferAndEarnPresenter injectReferAndEarnPresenter(ReferAndEarnPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Referral code entry activity: base members, then its presenter.
     */
    @CanIgnoreReturnValue
    private ReferralCodeEntryActivity injectReferralCodeEntryActivity(
        ReferralCodeEntryActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      ReferralCodeEntryActivity_MembersInjector.injectPresenter(instance, referralCodeEntryPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReferralCodeEntryPresenter injectReferralCodeEntryPresenter(
        ReferralCodeEntryPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }
  

/**
 * Holds the member-injection routines for the application's screens, presenters and data sources;
 * each routine fills the fields of an object that some other code has already created.
 */

  /**
   * Every inject method sets fields on the instance it receives and returns that same instance, so
   * a caller may use the result for chaining or ignore it.
   */

    /**
     * Fragment injection runs from the most general type to the most specific one. The
     * BaseFragment members come first, then any CheckTripLocationFragment members, then the
     * fragment's own members. Keep this order when adding members, so each class's injector is
     * grouped with its own fields.
     */
    @CanIgnoreReturnValue
    private RemoveContainerFragment injectRemoveContainerFragment(
        final RemoveContainerFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      // The logger is fetched per injection through get() rather than cached in the fragment's
      // injector. Whether two fragments share one logger depends on what the field was assigned.
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      RemoveContainerFragment_MembersInjector.injectPresenter(instance, removeContainerPresenter());
      // Only RemoveContainerFragment receives a trip analytics manager; its sibling sortation
      // fragments do not.
      RemoveContainerFragment_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReferralStatusFragment injectReferralStatusFragment(
        final ReferralStatusFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      ReferralStatusFragment_MembersInjector.injectPresenter(instance, referralStatusPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReferralFragment injectReferralFragment(final ReferralFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // The presenter here comes from referAndEarnPresenter(), not from a method named after
      // ReferralFragment. Renaming either side means updating this call.
      ReferralFragment_MembersInjector.injectPresenter(instance, referAndEarnPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ScanDeliverFragment injectScanDeliverFragment(final ScanDeliverFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      ScanDeliverFragment_MembersInjector.injectPresenter(instance, scanDeliverPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ScanLoadFragment injectScanLoadFragment(final ScanLoadFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      ScanLoadFragment_MembersInjector.injectPresenter(instance, scanLoadPresenter());
      // ScanLoadFragment gets its analytics manager from sortationTripAnalyticsManager() rather
      // than from tripAnalyticsManager(), which RemoveContainerFragment uses.
      ScanLoadFragment_MembersInjector.injectAnalyticsManager(instance, sortationTripAnalyticsManager());
      return instance;
    }

    /**
     * Every presenter injector sets the same two LifecyclePresenter members: schedulers, then
     * logger. Presenter-specific dependencies are not set here.
     */
    @CanIgnoreReturnValue
    private ScanLoadPresenter injectScanLoadPresenter(final ScanLoadPresenter instance) {
      // A new SparkSchedulers is built on every call, so two presenters never share a
      // SparkSchedulers instance through this path.
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReviewStopFragment injectReviewStopFragment(final ReviewStopFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      ReviewStopFragment_MembersInjector.injectPresenter(instance, reviewStopPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ResetPasswordUsingCodePresenter injectResetPasswordUsingCodePresenter(
        final ResetPasswordUsingCodePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Bottom sheets receive only the BottomSheet logger and their own presenter. No map, map
     * analytics or UI analytics members are set on them.
     */
    @CanIgnoreReturnValue
    private ScanInstructionBottomSheet injectScanInstructionBottomSheet(
        final ScanInstructionBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      ScanInstructionBottomSheet_MembersInjector.injectPresenter(instance, scanInstructionPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ScanInstructionPresenter injectScanInstructionPresenter(
        final ScanInstructionPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReturnItemsCheckListFragment injectReturnItemsCheckListFragment(
        final ReturnItemsCheckListFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // These two members belong to CheckTripLocationFragment. Only the return and drop-off
      // fragments get them, and they are set after the BaseFragment members and before the
      // fragment's own presenter.
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      // The screen presenter is set last, after the location presenter. Both presenters are
      // therefore present once injection returns.
      ReturnItemsCheckListFragment_MembersInjector.injectPresenter(instance, returnItemsCheckListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReturnItemsFragment injectReturnItemsFragment(final ReturnItemsFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      ReturnItemsFragment_MembersInjector.injectPresenter(instance, returnItemsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReturnItemsPresenter injectReturnItemsPresenter(final ReturnItemsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReturnOrderItemsFragment injectReturnOrderItemsFragment(
        final ReturnOrderItemsFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      ReturnOrderItemsFragment_MembersInjector.injectPresenter(instance, returnOrderItemsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private RejectTaskBottomSheet injectRejectTaskBottomSheet(final RejectTaskBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      RejectTaskBottomSheet_MembersInjector.injectPresenter(instance, rejectTaskPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ScanDropOffItemsFragment injectScanDropOffItemsFragment(
        final ScanDropOffItemsFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      ScanDropOffItemsFragment_MembersInjector.injectPresenter(instance, scanDropOffItemsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ScanDropOffItemsPresenter injectScanDropOffItemsPresenter(
        final ScanDropOffItemsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ResourcesHubPresenter injectResourcesHubPresenter(final ResourcesHubPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RejectTaskPresenter injectRejectTaskPresenter(final RejectTaskPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Activities receive the BaseActivity logger and UI analytics manager before their own
     * presenter. They get no map-related members, unlike fragments.
     */
    @CanIgnoreReturnValue
    private ReturnLabelScanActivity injectReturnLabelScanActivity(
        final ReturnLabelScanActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      ReturnLabelScanActivity_MembersInjector.injectPresenter(instance, returnLabelScanPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReturnItemsCheckListPresenter injectReturnItemsCheckListPresenter(
        final ReturnItemsCheckListPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReferralStatusPresenter injectReferralStatusPresenter(
        final ReferralStatusPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RemoveContainerPresenter injectRemoveContainerPresenter(
        final RemoveContainerPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RescheduleBottomSheet injectRescheduleBottomSheet(
        final RescheduleBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      RescheduleBottomSheet_MembersInjector.injectPresenter(instance, reschedulePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReschedulePresenter injectReschedulePresenter(final ReschedulePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ResourcesHubActivity injectResourcesHubActivity(final ResourcesHubActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      ResourcesHubActivity_MembersInjector.injectPresenter(instance, resourcesHubPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReturnOrderItemsPresenter injectReturnOrderItemsPresenter(
        final ReturnOrderItemsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReviewStopPresenter injectReviewStopPresenter(final ReviewStopPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ScanDeliverPresenter injectScanDeliverPresenter(final ScanDeliverPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Both fields are set through ResetPasswordUsingCodeActivity's own injector, including the UI
     * analytics manager. No BaseActivity_MembersInjector call is made here, so this is the one
     * inject method that never reads bindLoggerProvider.
     */
    @CanIgnoreReturnValue
    private ResetPasswordUsingCodeActivity injectResetPasswordUsingCodeActivity(
        final ResetPasswordUsingCodeActivity instance) {
      ResetPasswordUsingCodeActivity_MembersInjector.injectPresenter(instance, resetPasswordUsingCodePresenter());
      ResetPasswordUsingCodeActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      return instance;
    }

    /**
     * A ReturnsDataSource receives all four AbstractBaseDataSource members: analytics manager,
     * logger, key and database helper. Each is read from its own source at the time of the call,
     * and all are set before the instance is returned.
     */
    @CanIgnoreReturnValue
    private ReturnsDataSource injectReturnsDataSource(final ReturnsDataSource instance) {
      AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManager());
      AbstractBaseDataSource_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // Both the key and the database helper are taken from fields of this component. If either
      // field is null, this call or the next one throws before the data source is returned.
      AbstractBaseDataSource_MembersInjector.injectKey(instance, provideKeyProvider.get());
      AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, provideSpadeDatabaseHelperProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReturnLabelScanPresenter injectReturnLabelScanPresenter(
        final ReturnLabelScanPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }
  

/**
 * Holds the component implementation that fills the injected members of activities, fragments,
 * bottom sheets, dialogs and presenters after they have been built.
 */

    /**
     * Implementation of the {@link ApplicationComponent}
     */

        /**
         * Sets members on an activity that already exists and returns the same object, so callers
         * may ignore the result. Members are set from the top of the class hierarchy down:
         * BaseActivity's logger and UI analytics come first, then the activity's own presenter.
         */
        @CanIgnoreReturnValue
        private ScanPickupDeleteToteActivity injectScanPickupDeleteToteActivity(ScanPickupDeleteToteActivity instance) {
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            ScanPickupDeleteToteActivity_MembersInjector.injectPresenter(instance, scanPickupDeleteTotePresenter());
            return instance;
        }

        /**
         * Presenters receive only the two LifecyclePresenter members. A new SparkSchedulers is
         * built on every call, so no two presenters injected here share a schedulers object.
         */
        @CanIgnoreReturnValue
        private ScanPickupDeleteTotePresenter injectScanPickupDeleteTotePresenter(ScanPickupDeleteTotePresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Fragments extending CheckTripLocationFragment get members in three layers. The four
         * BaseFragment members come first, then the trip location presenter and location
         * analytics, and the fragment's own presenter comes last.
         */
        @CanIgnoreReturnValue
        private ScanPickupItemsFragment injectScanPickupItemsFragment(ScanPickupItemsFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
            CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
            ScanPickupItemsFragment_MembersInjector.injectPresenter(instance, scanPickupItemsPresenter());
            return instance;
        }

        /**
         * Same two members as every other presenter here, with a fresh SparkSchedulers instance.
         */
        @CanIgnoreReturnValue
        private ScanPickupItemsPresenter injectScanPickupItemsPresenter(ScanPickupItemsPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Only the BaseActivity members are set. No activity-level injector is called for this
         * class.
         */
        @CanIgnoreReturnValue
        private SelectAvailabilityActivity injectSelectAvailabilityActivity(SelectAvailabilityActivity instance) {
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            return instance;
        }

        /**
         * Bottom sheets take their logger from BottomSheet before their own presenter is set.
         */
        @CanIgnoreReturnValue
        private SelectOptionsBottomSheet injectSelectOptionsBottomSheet(SelectOptionsBottomSheet instance) {
            BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            SelectOptionsBottomSheet_MembersInjector.injectPresenter(instance, selectOptionsPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private SelectOptionsPresenter injectSelectOptionsPresenter(SelectOptionsPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private SelectReasonActivity injectSelectReasonActivity(SelectReasonActivity instance) {
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            SelectReasonActivity_MembersInjector.injectPresenter(instance, selectReasonPresenter());
            return instance;
        }

        /**
         * Both members of this dialog come from DialogFragmentViewBinding, with the presenter set
         * before the logger. No dialog-specific injector is called.
         */
        @CanIgnoreReturnValue
        private SelectReasonDialog injectSelectReasonDialog(SelectReasonDialog instance) {
            DialogFragmentViewBinding_MembersInjector.injectPresenter(instance, selectReasonDialogPresenter());
            DialogFragmentViewBinding_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * The dialog's presenter gets its own SparkSchedulers, separate from the one held by the
         * activity's SelectReasonPresenter.
         */
        @CanIgnoreReturnValue
        private SelectReasonDialogPresenter injectSelectReasonDialogPresenter(SelectReasonDialogPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private SelectReasonPresenter injectSelectReasonPresenter(SelectReasonPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Besides its presenter, this fragment takes two tracking service managers. Each comes
         * from its own factory method, so changing one binding leaves the other untouched.
         */
        @CanIgnoreReturnValue
        private SettingsListFragment injectSettingsListFragment(SettingsListFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            SettingsListFragment_MembersInjector.injectPresenter(instance, settingsListPresenter());
            SettingsListFragment_MembersInjector.injectTrackingServiceManager(instance, trackingServiceManager());
            SettingsListFragment_MembersInjector.injectChainingTrackingServiceManager(instance, chainingTrackingServiceManager());
            return instance;
        }

        @CanIgnoreReturnValue
        private SettingsListPresenter injectSettingsListPresenter(SettingsListPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Setup fragments receive only the four BaseFragment members and no presenter.
         */
        @CanIgnoreReturnValue
        private SetupAvailabilityFragment injectSetupAvailabilityFragment(SetupAvailabilityFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Same four BaseFragment members as the availability setup fragment, and nothing else.
         */
        @CanIgnoreReturnValue
        private SetupLocationFragment injectSetupLocationFragment(SetupLocationFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * This bottom sheet takes only a logger. Unlike the other bottom sheets here, it gets no
         * presenter.
         */
        @CanIgnoreReturnValue
        private ShopperBatchingLoadingNotesBottomSheet injectShopperBatchingLoadingNotesBottomSheet(ShopperBatchingLoadingNotesBottomSheet instance) {
            BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Only the BottomSheet logger is set. No presenter is injected for the batching alert.
         */
        @CanIgnoreReturnValue
        private ShopperBatchingOfferAcceptanceAlertBottomSheet injectShopperBatchingOfferAcceptanceAlertBottomSheet(ShopperBatchingOfferAcceptanceAlertBottomSheet instance) {
            BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * InstallerActivity sits between BaseActivity and ShopperInstallerActivity. So the module
         * installer is set after the base members and before the shopper router.
         */
        @CanIgnoreReturnValue
        private ShopperInstallerActivity injectShopperInstallerActivity(ShopperInstallerActivity instance) {
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            InstallerActivity_MembersInjector.injectModuleInstaller(instance, moduleInstaller());
            ShopperInstallerActivity_MembersInjector.injectShopperRouter(instance, shopperRouter());
            return instance;
        }

        /**
         * The alert bottom sheet gets its logger first, then its presenter.
         */
        @CanIgnoreReturnValue
        private ShopperOfferAcceptanceAlertBottomSheet injectShopperOfferAcceptanceAlertBottomSheet(ShopperOfferAcceptanceAlertBottomSheet instance) {
            BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            ShopperOfferAcceptanceAlertBottomSheet_MembersInjector.injectPresenter(instance, shopperOfferAcceptanceAlertPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private ShopperOfferAcceptanceAlertPresenter injectShopperOfferAcceptanceAlertPresenter(ShopperOfferAcceptanceAlertPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * This fragment takes the CheckTripLocationFragment members and its presenter. It also
         * takes a trip analytics manager, which is set last.
         */
        @CanIgnoreReturnValue
        private ShuffleOrderFragment injectShuffleOrderFragment(ShuffleOrderFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
            CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
            ShuffleOrderFragment_MembersInjector.injectPresenter(instance, shuffleOrderPresenter());
            ShuffleOrderFragment_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
            return instance;
        }

        @CanIgnoreReturnValue
        private ShuffleOrderPresenter injectShuffleOrderPresenter(ShuffleOrderPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Uses the same three-layer order as the other trip-location fragments. The checklist
         * presenter is set after the location members.
         */
        @CanIgnoreReturnValue
        private SingleActivityDropOffChecklistFragment injectSingleActivityDropOffChecklistFragment(SingleActivityDropOffChecklistFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
            CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
            SingleActivityDropOffChecklistFragment_MembersInjector.injectPresenter(instance, singleActivityDropOffChecklistPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private SingleActivityDropOffChecklistPresenter injectSingleActivityDropOffChecklistPresenter(SingleActivityDropOffChecklistPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * The host activity takes only the BaseActivity members. Its fragments are injected
         * through their own methods.
         */
        @CanIgnoreReturnValue
        private SingleDropOffHostActivity injectSingleDropOffHostActivity(SingleDropOffHostActivity instance) {
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            return instance;
        }

        /**
         * The sort center activity takes the two BaseActivity members, then its own presenter.
         */
        @CanIgnoreReturnValue
        private SortCenterActivity injectSortCenterActivity(SortCenterActivity instance) {
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            SortCenterActivity_MembersInjector.injectPresenter(instance, sortCenterPresenter());
            return instance;
        }

        /**
         * This fragment does not extend the trip-location layer, so only BaseFragment members
         * precede its presenter.
         */
        @CanIgnoreReturnValue
        private SortCenterArrivalFragment injectSortCenterArrivalFragment(SortCenterArrivalFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            SortCenterArrivalFragment_MembersInjector.injectPresenter(instance, sortCenterArrivalPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private SortCenterArrivalPresenter injectSortCenterArrivalPresenter(SortCenterArrivalPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Same shape as the arrival fragment: four BaseFragment members, then its own presenter.
         */
        @CanIgnoreReturnValue
        private SortCenterAuthorizationFragment injectSortCenterAuthorizationFragment(SortCenterAuthorizationFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            SortCenterAuthorizationFragment_MembersInjector.injectPresenter(instance, sortCenterAuthorizePresenter());
            return instance;
        }

        /**
         * The authorize presenter gets the two LifecyclePresenter members like every other
         * presenter here.
         */
        @CanIgnoreReturnValue
        private SortCenterAuthorizePresenter injectSortCenterAuthorizePresenter(SortCenterAuthorizePresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private SortCenterPresenter injectSortCenterPresenter(SortCenterPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * The home activity draws its presenter from sortationHomePresenter().
         */
        @CanIgnoreReturnValue
        private SortationHomeActivity injectSortationHomeActivity(SortationHomeActivity instance) {
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            SortationHomeActivity_MembersInjector.injectPresenter(instance, sortationHomePresenter());
            return instance;
        }

        /**
         * The presenter here comes from sortationHomeTripsPresenter(), not from
         * sortationHomePresenter(), which feeds the activity above. The two home screens draw from
         * different factory methods.
         */
        @CanIgnoreReturnValue
        private SortationHomeFragment injectSortationHomeFragment(SortationHomeFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            SortationHomeFragment_MembersInjector.injectPresenter(instance, sortationHomeTripsPresenter());
            return instance;
        }
    

/**
 * Dagger holds the component implementation in the nested class below; this outer type adds no
 * state of its own.
 */




    /**
     * The one final field, used directly by the module factories in injectTrackingLocationReceiver
     * rather than through a provider.
     */

    /**
     * Presenters get only the two LifecyclePresenter members, schedulers then logger. Every other
     * presenter method below has this same body.
     */
    @CanIgnoreReturnValue
    private SortationHomePresenter injectSortationHomePresenter(SortationHomePresenter instance) {
      // A new SparkSchedulers is built for every presenter injected, so no two presenters share a
      // schedulers object. The same holds in every other presenter method and in
      // injectTrackingLocationReceiver.
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SortationHomeTripsPresenter injectSortationHomeTripsPresenter(
        SortationHomeTripsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Fills the application's members. The accessors called here (encryptedDatabaseWrapper(),
     * driverInteractor() and others) run at this point, so anything they build is created during
     * application injection.
     */
    @CanIgnoreReturnValue
    private SparkDriverApplication injectSparkDriverApplication(SparkDriverApplication instance) {
      SparkDriverApplication_MembersInjector.injectCrashReportWrapper(instance, crashReportWrapperProvider.get());
      SparkDriverApplication_MembersInjector.injectEncryptedDatabaseWrapper(instance, encryptedDatabaseWrapper());
      SparkDriverApplication_MembersInjector.injectDriverInteractor(instance, driverInteractor());
      SparkDriverApplication_MembersInjector.injectFlipperInitializer(instance, flipperInitializerProvider.get());
      SparkDriverApplication_MembersInjector.injectPxManager(instance, pXManagerProvider.get());
      SparkDriverApplication_MembersInjector.injectConfiguration(instance, configuration());
      SparkDriverApplication_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      SparkDriverApplication_MembersInjector.injectSecurityAnalytics(instance, appSecurityAnalytics());
      SparkDriverApplication_MembersInjector.injectCommsManager(instance, commsManagerProvider.get());
      return instance;
    }

    /**
     * Bottom sheets receive only the BottomSheet logger plus their own presenter, not the map and
     * analytics members given to fragments.
     */
    @CanIgnoreReturnValue
    private SparkNowAttentionBottomSheet injectSparkNowAttentionBottomSheet(
        SparkNowAttentionBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // The presenter comes from sparkNowAttentionBottomSheetPresenter(), so it is filled at the
      // same time as the sheet.
      SparkNowAttentionBottomSheet_MembersInjector.injectPresenter(instance, sparkNowAttentionBottomSheetPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SparkNowAttentionBottomSheetPresenter injectSparkNowAttentionBottomSheetPresenter(
        SparkNowAttentionBottomSheetPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * SplashActivity gets no BaseActivity logger or UI analytics members, only its own five
     * members.
     */
    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectSplashPresenter(instance, splashPresenter());
      SplashActivity_MembersInjector.injectAppNotificationManager(instance, appNotificationManagerProvider.get());
      SplashActivity_MembersInjector.injectNetworkRequestRewriteHandler(instance, networkRequestRewriteHandler());
      SplashActivity_MembersInjector.injectSplitInstallManager(instance, splitInstallManager());
      // The accessor name csdpRouter() differs in letter order from the member it fills. Renaming
      // either side means changing both.
      SplashActivity_MembersInjector.injectCspdRouter(instance, csdpRouter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Members are filled from the base type down: BaseFragment first, then
     * CheckTripLocationFragment, then StopArrivalFragment's own. A subclass member is therefore
     * set only after every inherited one.
     */
    @CanIgnoreReturnValue
    private StopArrivalFragment injectStopArrivalFragment(StopArrivalFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // Only fragments extending CheckTripLocationFragment take these two members: stop arrival,
      // stop list, store return and trip complete.
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      StopArrivalFragment_MembersInjector.injectPresenter(instance, stopArrivalPresenter());
      // StopArrivalFragment is the only fragment here that receives a local broadcast manager.
      StopArrivalFragment_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private StopArrivalPresenter injectStopArrivalPresenter(StopArrivalPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Same base and location members as injectStopArrivalFragment, with no broadcast manager.
     */
    @CanIgnoreReturnValue
    private StopListFragment injectStopListFragment(StopListFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      StopListFragment_MembersInjector.injectPresenter(instance, stopListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private StopListPresenter injectStopListPresenter(StopListPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Also takes a trip analytics manager, the same kind of member given to
     * TrackingLocationReceiver.
     */
    @CanIgnoreReturnValue
    private StoreReturnFragment injectStoreReturnFragment(StoreReturnFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      StoreReturnFragment_MembersInjector.injectPresenter(instance, storeReturnPresenter());
      StoreReturnFragment_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private StoreReturnPresenter injectStoreReturnPresenter(StoreReturnPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Activities built on BaseActivity get just the logger and UI analytics manager before their
     * presenter.
     */
    @CanIgnoreReturnValue
    private SurveyActivity injectSurveyActivity(SurveyActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      SurveyActivity_MembersInjector.injectPresenter(instance, surveyPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SurveyPresenter injectSurveyPresenter(SurveyPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * A plain BaseFragment subclass: it gets the map and analytics members but no trip-location
     * members.
     */
    @CanIgnoreReturnValue
    private SurveyQuestionFragment injectSurveyQuestionFragment(SurveyQuestionFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      SurveyQuestionFragment_MembersInjector.injectPresenter(instance, surveyQuestionPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SurveyQuestionPresenter injectSurveyQuestionPresenter(SurveyQuestionPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TermsConditionsActivity injectTermsConditionsActivity(TermsConditionsActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      TermsConditionsActivity_MembersInjector.injectPresenter(instance, termsConditionsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TermsConditionsPresenter injectTermsConditionsPresenter(
        TermsConditionsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Data sources are filled through AbstractBaseDataSource's injector, so any other subclass of
     * it takes these same four members.
     */
    @CanIgnoreReturnValue
    private ToteSqlDataSource injectToteSqlDataSource(ToteSqlDataSource instance) {
      AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManager());
      AbstractBaseDataSource_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // The key and the database helper both come from providers. A data source used before
      // injection has neither set.
      AbstractBaseDataSource_MembersInjector.injectKey(instance, provideKeyProvider.get());
      AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, provideSpadeDatabaseHelperProvider.get());
      return instance;
    }

    /**
     * The broadcast receiver has no base injector; all thirteen members are its own. That includes
     * its own schedulers object and a repository set from two provider fields.
     */
    @CanIgnoreReturnValue
    private TrackingLocationReceiver injectTrackingLocationReceiver(TrackingLocationReceiver instance) {
      TrackingLocationReceiver_MembersInjector.injectTripRepository(instance, tripRepository());
      TrackingLocationReceiver_MembersInjector.injectCurrentTripInteractor(instance, currentTripInteractor());
      TrackingLocationReceiver_MembersInjector.injectTaskRepository(instance, taskRepositoryProvider.get());
      TrackingLocationReceiver_MembersInjector.injectAuthenticationRepository(instance, providerAuthenticationRepositoryProvider.get());
      TrackingLocationReceiver_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
      TrackingLocationReceiver_MembersInjector.injectTrackingServiceAnalyticsManager(instance, trackingServiceAnalyticsManager());
      TrackingLocationReceiver_MembersInjector.injectTrackingServiceManager(instance, trackingServiceManager());
      // The location client and context come straight from module factory calls on
      // applicationModule each time a receiver is injected, not from a stored provider.
      TrackingLocationReceiver_MembersInjector.injectLocationProviderClient(instance, ApplicationModule_ProviderFusedLocationProviderClientFactory.providerFusedLocationProviderClient(applicationModule));
      TrackingLocationReceiver_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      TrackingLocationReceiver_MembersInjector.injectDriverInteractor(instance, driverInteractor());
      TrackingLocationReceiver_MembersInjector.injectDeviceLocationRepository(instance, deviceLocationRepository());
      TrackingLocationReceiver_MembersInjector.injectPermissionManager(instance, permissionManager());
      TrackingLocationReceiver_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      return instance;
    }

    /**
     * Same shape as injectSurveyQuestionFragment: base fragment members, then the presenter.
     */
    @CanIgnoreReturnValue
    private TrainingCertificationFragment injectTrainingCertificationFragment(
        TrainingCertificationFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      TrainingCertificationFragment_MembersInjector.injectPresenter(instance, trainingCertificationPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TrainingCertificationPresenter injectTrainingCertificationPresenter(
        TrainingCertificationPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Same shape as the other BaseActivity subclasses.
     */
    @CanIgnoreReturnValue
    private TrainingWebViewActivity injectTrainingWebViewActivity(TrainingWebViewActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      TrainingWebViewActivity_MembersInjector.injectPresenter(instance, trainingWebViewPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TrainingWebViewPresenter injectTrainingWebViewPresenter(TrainingWebViewPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Same shape as injectSparkNowAttentionBottomSheet.
     */
    @CanIgnoreReturnValue
    private TripAmendBottomSheet injectTripAmendBottomSheet(TripAmendBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      TripAmendBottomSheet_MembersInjector.injectPresenter(instance, tripAmendBottomSheetPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TripAmendBottomSheetPresenter injectTripAmendBottomSheetPresenter(
        TripAmendBottomSheetPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * This sheet has no presenter member; only the inherited logger is set.
     */
    @CanIgnoreReturnValue
    private TripCanceledPostPickupBottomSheet injectTripCanceledPostPickupBottomSheet(
        TripCanceledPostPickupBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Uses the full CheckTripLocationFragment chain, the same as the stop fragments.
     */
    @CanIgnoreReturnValue
    private TripCompleteFragment injectTripCompleteFragment(TripCompleteFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      TripCompleteFragment_MembersInjector.injectPresenter(instance, tripCompletePresenter());
      return instance;
    }

  

  /**
   * Each inject method fills the fields of an instance that already exists and returns that same
   * instance. Members of a base type are set before those of the subtype. A method's steps follow
   * the type's hierarchy: BaseActivity or BaseFragment first, then the location check, then the
   * concrete class.
   */


    /**
     * The return value may be dropped because the argument itself is changed in place. The return
     * only allows the call to be chained.
     */
    @CanIgnoreReturnValue
    private TripCompletePresenter injectTripCompletePresenter(TripCompletePresenter instance) {
      // Every call builds a new SparkSchedulers, so no two presenters injected here share a
      // schedulers instance. A presenter injected twice also gets a fresh one each time.
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * A data source needs all four members set before use. The key is taken from
     * provideKeyProvider and the database helper from provideSpadeDatabaseHelperProvider at the
     * moment of injection.
     */
    @CanIgnoreReturnValue
    private TripDataSource injectTripDataSource(TripDataSource instance) {
      AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManager());
      AbstractBaseDataSource_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // The key string is passed on exactly as the provider gives it. Nothing here checks it.
      AbstractBaseDataSource_MembersInjector.injectKey(instance, provideKeyProvider.get());
      AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, provideSpadeDatabaseHelperProvider.get());
      return instance;
    }

    /**
     * The chaining TripDetailsActivity is the only activity here that also gets a Google map
     * manager and a local broadcast manager, after its presenter.
     */
    @CanIgnoreReturnValue
    private TripDetailsActivity injectTripDetailsActivity(TripDetailsActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CheckTripLocationActivity_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationActivity_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      TripDetailsActivity_MembersInjector.injectPresenter(instance, tripDetailsPresenter());
      TripDetailsActivity_MembersInjector.injectGoogleMapManager(instance, googleMapManager());
      TripDetailsActivity_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManager());
      return instance;
    }

    /**
     * Like every presenter here, this one gets only the two LifecyclePresenter members: new
     * schedulers and the logger.
     */
    @CanIgnoreReturnValue
    private TripDetailsHeaderPresenter injectTripDetailsHeaderPresenter(
        TripDetailsHeaderPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The header view gets its presenter, bitmap utilities, logger and Google map manager, in that
     * order. It has no base-class members to set first.
     */
    @CanIgnoreReturnValue
    private TripDetailsHeaderView injectTripDetailsHeaderView(TripDetailsHeaderView instance) {
      TripDetailsHeaderView_MembersInjector.injectPresenter(instance, tripDetailsHeaderPresenter());
      TripDetailsHeaderView_MembersInjector.injectBitmapUtils(instance, bitmapUtils());
      TripDetailsHeaderView_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      TripDetailsHeaderView_MembersInjector.injectGoogleMapManager(instance, googleMapManager());
      return instance;
    }

    /**
     * This handles the associate-package TripDetailsAvailableActivity. The presenter comes from
     * tripDetailsAvailablePresenter().
     */
    @CanIgnoreReturnValue
    private TripDetailsAvailableActivity injectTripDetailsAvailableActivity(
        TripDetailsAvailableActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CheckTripLocationActivity_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationActivity_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      TripDetailsAvailableActivity_MembersInjector.injectPresenter(instance, tripDetailsAvailablePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TripDetailsAvailablePresenter injectTripDetailsAvailablePresenter(
        TripDetailsAvailablePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * This handles the associate-package TripDetailsCompletedActivity. The presenter comes from
     * tripDetailsCompletedPresenter().
     */
    @CanIgnoreReturnValue
    private TripDetailsCompletedActivity injectTripDetailsCompletedActivity(
        TripDetailsCompletedActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CheckTripLocationActivity_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationActivity_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      TripDetailsCompletedActivity_MembersInjector.injectPresenter(instance, tripDetailsCompletedPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TripDetailsCompletedPresenter injectTripDetailsCompletedPresenter(
        TripDetailsCompletedPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The suffix 2 separates this method from injectTripDetailsAvailableActivity, which takes the
     * class of the same simple name from the associate package. The two are distinct types, so the
     * fully qualified names here must stay, or the wrong overload and presenter would be bound.
     */
    @CanIgnoreReturnValue
    private com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailableActivity injectTripDetailsAvailableActivity2(
        com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailableActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CheckTripLocationActivity_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationActivity_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      // This presenter comes from tripDetailsAvailablePresenter2(), not
      // tripDetailsAvailablePresenter(). Each activity must keep the presenter from its own
      // package.
      com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailableActivity_MembersInjector.injectPresenter(instance, tripDetailsAvailablePresenter2());
      return instance;
    }

    @CanIgnoreReturnValue
    private com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter injectTripDetailsAvailablePresenter2(
        com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The suffix 2 separates this method from the one for the associate-package
     * TripDetailsCompletedActivity. The presenter set below comes from
     * tripDetailsCompletedPresenter2() to match this package.
     */
    @CanIgnoreReturnValue
    private com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedActivity injectTripDetailsCompletedActivity2(
        com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CheckTripLocationActivity_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationActivity_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedActivity_MembersInjector.injectPresenter(instance, tripDetailsCompletedPresenter2());
      return instance;
    }

    @CanIgnoreReturnValue
    private com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedPresenter injectTripDetailsCompletedPresenter2(
        com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The home activity is the only activity here that also gets the BaseTripDetailsActivity
     * members, the notification manager and the trip analytics manager. They are set after the
     * location-check members and before the presenter.
     */
    @CanIgnoreReturnValue
    private TripDetailsHomeActivity injectTripDetailsHomeActivity(
        TripDetailsHomeActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CheckTripLocationActivity_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationActivity_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      // This reads appNotificationManagerProvider at injection time, so that provider must be set
      // up before this activity is injected.
      BaseTripDetailsActivity_MembersInjector.injectAppNotificationManager(instance, appNotificationManagerProvider.get());
      BaseTripDetailsActivity_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
      // The home activity takes tripDetailsPresenter2(), while the chaining TripDetailsActivity
      // takes tripDetailsPresenter(). Swapping them would bind a presenter from the other package.
      TripDetailsHomeActivity_MembersInjector.injectPresenter(instance, tripDetailsPresenter2());
      return instance;
    }

    /**
     * This is the home-package TripDetailsPresenter. It is distinct from the chaining-package
     * TripDetailsPresenter handled by injectTripDetailsPresenter, though both receive the same two
     * lifecycle members.
     */
    @CanIgnoreReturnValue
    private com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter injectTripDetailsPresenter2(
        com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TripDetailsPresenter injectTripDetailsPresenter(TripDetailsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Only the BaseFragment members and the presenter are set. No trip-location members are set,
     * unlike TripToReturnFragment.
     */
    @CanIgnoreReturnValue
    private TripProgressFragment injectTripProgressFragment(TripProgressFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      TripProgressFragment_MembersInjector.injectPresenter(instance, tripProgressPresenter());
      return instance;
    }

    /**
     * The BaseFragment members come first, then the CheckTripLocationFragment members, then the
     * fragment's own presenter.
     */
    @CanIgnoreReturnValue
    private TripToReturnFragment injectTripToReturnFragment(TripToReturnFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      TripToReturnFragment_MembersInjector.injectPresenter(instance, tripToReturnPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TripToReturnPresenter injectTripToReturnPresenter(TripToReturnPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TripProgressPresenter injectTripProgressPresenter(TripProgressPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Only the BaseActivity members and the presenter are set here. No trip-location presenter or
     * location analytics are set, unlike the trip-details activities.
     */
    @CanIgnoreReturnValue
    private TripReportActivity injectTripReportActivity(TripReportActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      TripReportActivity_MembersInjector.injectPresenter(instance, tripReportPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TripReportPresenter injectTripReportPresenter(TripReportPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Only this parameterization with IUnattendedTakePictureView is handled. The activity below
     * receives a presenter of this exact type.
     */
    @CanIgnoreReturnValue
    private UnattendedTakePicturePresenter<IUnattendedTakePictureView> injectUnattendedTakePicturePresenter(
        UnattendedTakePicturePresenter<IUnattendedTakePictureView> instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * As with TripReportActivity, only the BaseActivity members and the presenter are set.
     */
    @CanIgnoreReturnValue
    private UnconfirmedTipsActivity injectUnconfirmedTipsActivity(
        UnconfirmedTipsActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      UnconfirmedTipsActivity_MembersInjector.injectPresenter(instance, unconfirmedTipsPresenter());
      return instance;
    }

    /**
     * The activity gets the shared BaseActivity and location-check members first, then its
     * presenter typed on IUnattendedTakePictureView.
     */
    @CanIgnoreReturnValue
    private UnattendedTakePictureActivity injectUnattendedTakePictureActivity(
        UnattendedTakePictureActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CheckTripLocationActivity_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationActivity_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      UnattendedTakePictureActivity_MembersInjector.injectPresenter(instance, unattendedTakePicturePresenterOfIUnattendedTakePictureView());
      return instance;
    }

    @CanIgnoreReturnValue
    private UnconfirmedTipsPresenter injectUnconfirmedTipsPresenter(
        UnconfirmedTipsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The logger from BottomSheet is set first, then the sheet's own presenter and the UI
     * analytics manager.
     */
    @CanIgnoreReturnValue
    private TripIdVerificationDisclaimerBottomSheet injectTripIdVerificationDisclaimerBottomSheet(
        TripIdVerificationDisclaimerBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      TripIdVerificationDisclaimerBottomSheet_MembersInjector.injectPresenter(instance, tripIdVerificationDisclaimerBottomSheetPresenter());
      TripIdVerificationDisclaimerBottomSheet_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private TripIdVerificationDisclaimerBottomSheetPresenter injectTripIdVerificationDisclaimerBottomSheetPresenter(
        TripIdVerificationDisclaimerBottomSheetPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * This sheet receives only the BottomSheet logger and no presenter.
     */
    @CanIgnoreReturnValue
    private TripIdVerificationReviewCancelBottomSheet injectTripIdVerificationReviewCancelBottomSheet(
        TripIdVerificationReviewCancelBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Besides the BottomSheet logger, only the app security analytics member is set.
     */
    @CanIgnoreReturnValue
    private UnsafeDeviceWarningBottomSheet injectUnsafeDeviceWarningBottomSheet(
        UnsafeDeviceWarningBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      UnsafeDeviceWarningBottomSheet_MembersInjector.injectAppSecurityAnalytics(instance, appSecurityAnalytics());
      return instance;
    }
  

/**
 * Outer holder for the component implementation. It keeps no state of its own.
 */

    /**
     * Wires the application's objects. Fields typed Provider supply values through get(), and
     * whether those are shared depends on each provider. Every private method without a Provider
     * builds a new object with `new` or a factory on each call, so two callers never get the same
     * instance from those methods.
     */




        /**
         * Final module that supplies the Context and the LocalBroadcastManager. It is used as is
         * by each call and never replaced.
         */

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

    

    /**
     * Fields hold providers that are read with get() at the point of use. The private methods
     * build a new object graph on each call, so two calls to the same method give two distinct
     * instances of anything created with new.
     */

        /**
         * Final and set once; every ApplicationModule_* call in this class passes this same module
         * instance.
         */

        private LoginInteractor loginInteractor() {
            // The arguments are positional and must stay in the constructor's order. Adjacent ones
            // share no type check beyond their own types, so swapping two of the same type would
            // still compile.
            return new LoginInteractor(crashReportWrapperProvider.get(), repositoryDataManager(), providerAuthenticationRepositoryProvider.get(), loginAnalyticsManager(), configVersionRepositoryProvider.get(), failsafeAuthenticatorProvider.get(), tokenAuthenticatorProvider.get(), refreshTimeRepositoryProvider.get(), driverInteractor(), cacheRepository(), featureFlagManager(), provideWorkManagerProvider.get(), quantumMetricsWrapper(), provideAuthenticatedOrchestratorApiServiceProvider.get(), pXManagerProvider.get(), appConfigResourceWrapper());
        }

        private LoginPresenter loginPresenter() {
            // Constructor arguments are supplied first; injectLoginPresenter then runs before the
            // presenter is returned, so callers never see it before that step.
            return injectLoginPresenter(LoginPresenter_Factory.newInstance(loginInteractor(), sparkCredentialsManagerProvider.get(), sparkLinkManager(), uIAnalyticsManager(), featureFlagProvider.get(), termsConditionsInteractor(), deviceUtilImplProvider.get()));
        }

        private LogoutAnalyticsManager logoutAnalyticsManager() {
            // Each analytics manager method wraps the value from analyticsProvider in a new
            // manager object per call.
            return new LogoutAnalyticsManager(analyticsProvider.get());
        }

        private ManageAccountAnalyticsManager manageAccountAnalyticsManager() {
            return new ManageAccountAnalyticsManager(analyticsProvider.get());
        }

        private ManageAccountInteractor manageAccountInteractor() {
            return new ManageAccountInteractor(driverInteractor(), manageAccountRepository(), bindLoggerProvider.get(), manageAccountAnalyticsManager());
        }

        private ManageAccountPresenter manageAccountPresenter() {
            // bindLoggerProvider.get() is read here and again inside manageAccountInteractor();
            // whether both reads return one logger depends on that provider.
            return injectManageAccountPresenter(ManageAccountPresenter_Factory.newInstance(manageAccountInteractor(), bindLoggerProvider.get()));
        }

        private ManageAccountRemoteDataSource manageAccountRemoteDataSource() {
            // Uses the authenticated orchestrator service and the PXManager, like the MyZone and
            // MyMetrics classes below.
            return new ManageAccountRemoteDataSource(provideAuthenticatedOrchestratorApiServiceProvider.get(), pXManagerProvider.get());
        }

        private ManageAccountRepository manageAccountRepository() {
            // The repository owns a remote data source built for it alone.
            return new ManageAccountRepository(manageAccountRemoteDataSource());
        }

        private ManifestReviewPresenter manifestReviewPresenter() {
            // networkUtilsProvider is read at creation time, so the presenter keeps the value
            // returned at that moment.
            return injectManifestReviewPresenter(ManifestReviewPresenter_Factory.newInstance(scanLoadInteractor(), networkUtilsProvider.get()));
        }

        private ManualEntryCertificationInfoPresenter manualEntryCertificationInfoPresenter() {
            // This presenter and the one in manualEntryInfoPresenter() take the same three
            // arguments. Each calls trainingCertificationInteractor() itself, so they do not share
            // that result.
            return injectManualEntryCertificationInfoPresenter(ManualEntryCertificationInfoPresenter_Factory.newInstance(trainingCertificationInteractor(), featureFlagProvider.get(), trainingResourceWrapper()));
        }

        private ManualEntryInfoPresenter manualEntryInfoPresenter() {
            return injectManualEntryInfoPresenter(ManualEntryInfoPresenter_Factory.newInstance(trainingCertificationInteractor(), featureFlagProvider.get(), trainingResourceWrapper()));
        }

        private MapAnalyticsManager mapAnalyticsManager() {
            return new MapAnalyticsManager(analyticsProvider.get());
        }

        private MapIntentProvider mapIntentProvider() {
            return new MapIntentProvider(ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
        }

        private MapManager mapManager() {
            // mapIntentProvider() is called again here, so this MapManager gets its own
            // MapIntentProvider. That one is distinct from the one any other caller of
            // mapIntentProvider() receives.
            return new MapManager(ApplicationModule_ProvideContextFactory.provideContext(applicationModule), mapIntentProvider());
        }

        /**
         * Lookup table from worker class to the provider of its RxWorkerFactory, with one entry
         * for each factoryProvider field.
         */
        private Map<Class<? extends ListenableWorker>, Provider<RxWorkerFactory>> mapOfClassOfAndProviderOfRxWorkerFactory() {
            // Keys are worker classes and values are providers, not factories, so a factory is
            // only created when a provider is asked for it. The map is rebuilt on every call. The
            // expected size of 19 matches the 19 entries; it only sizes the builder, so a wrong
            // count does not change the result. A class put twice makes build() throw, so each
            // worker class must appear once. Adding a worker needs a new field here and a new
            // entry.
            return (Map) ImmutableMap.builderWithExpectedSize(19).put(TripStatusWorker.class, factoryProvider).put(AppRatingWorker.class, factoryProvider2).put(TaskStatusWorker.class, factoryProvider3).put(DeliveryStatusWorker.class, factoryProvider4).put(FeedbackWorker.class, factoryProvider5).put(TripCompleteWorker.class, factoryProvider6).put(UpdateContainerWorker.class, factoryProvider7).put(CRFeedbackWorker.class, factoryProvider8).put(SubmitCustomerDetailsWorker.class, factoryProvider9).put(ReceiveNotificationWorker.class, factoryProvider10).put(SubmitNotificationTokenWorker.class, factoryProvider11).put(ShopperNotificationWorker.class, factoryProvider12).put(ChatNotificationWorker.class, factoryProvider13).put(StopStatusWorker.class, factoryProvider14).put(ActivityStatusWorker.class, factoryProvider15).put(RejectionWorker.class, factoryProvider16).put(PODUpdateWorker.class, factoryProvider17).put(ReturnAssociateCaptureWorker.class, factoryProvider18).put(ScannedItemsUpdateWorker.class, factoryProvider19).build();
        }

        private MapsSdkAnalytics mapsSdkAnalytics() {
            return new MapsSdkAnalytics(analyticsProvider.get());
        }

        private MapsSdkInteractor mapsSdkInteractor() {
            return new MapsSdkInteractor(mapsSdkAnalytics());
        }

        private MemoryStateAnalyticsManager memoryStateAnalyticsManager() {
            // Unlike the other analytics managers, this one also takes the application context
            // from the module.
            return new MemoryStateAnalyticsManager(analyticsProvider.get(), ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
        }

        private MockLocationAnalyticsManager mockLocationAnalyticsManager() {
            return new MockLocationAnalyticsManager(analyticsProvider.get());
        }

        private ModuleInstaller moduleInstaller() {
            // Each installer gets the result of its own splitInstallManager() call.
            return new ModuleInstaller(splitInstallManager());
        }

        private MyMetricsAnalyticsManager myMetricsAnalyticsManager() {
            return new MyMetricsAnalyticsManager(analyticsProvider.get());
        }

        private MyMetricsInteractor myMetricsInteractor() {
            return new MyMetricsInteractor(provideAuthenticatedOrchestratorApiServiceProvider.get(), driverInteractor(), myMetricsAnalyticsManager(), pXManagerProvider.get());
        }

        private MyMetricsPresenter myMetricsPresenter() {
            // As with the chaining presenter, the DateUtilsWrapper is new per presenter.
            return injectMyMetricsPresenter(MyMetricsPresenter_Factory.newInstance(myMetricsInteractor(), myMetricsResourceWrapper(), sparkLinkManager(), screenLoadTimeAnalyticsManager(), new DateUtilsWrapper()));
        }

        private MyMetricsResourceWrapper myMetricsResourceWrapper() {
            return new MyMetricsResourceWrapper(resourceWrapperImpl());
        }

        private MyZoneAnalyticsManager myZoneAnalyticsManager() {
            return new MyZoneAnalyticsManager(analyticsProvider.get());
        }

        private MyZoneInteractor myZoneInteractor() {
            return new MyZoneInteractor(myZoneRepository(), driverInteractor(), myZoneAnalyticsManager());
        }

        private MyZonePresenter myZonePresenter() {
            // myZoneAnalyticsManager() is called here and inside myZoneInteractor(), so the
            // presenter and its interactor hold two separate manager objects.
            return injectMyZonePresenter(MyZonePresenter_Factory.newInstance(myZoneInteractor(), busyHoursInteractor(), featureFlagProvider.get(), networkUtilsProvider.get(), mapsSdkInteractor(), myZoneAnalyticsManager()));
        }

        private MyZoneRepository myZoneRepository() {
            return new MyZoneRepository(provideAuthenticatedOrchestratorApiServiceProvider.get(), pXManagerProvider.get());
        }

        private SharedPreferences namedSharedPreferences() {
            // Resolved through the module on every call, with the current value from
            // provideKeyProvider; nothing is cached in this class.
            return ApplicationModule_ProvidePushNotificationTokenSharedPreferencesFactory.providePushNotificationTokenSharedPreferences(applicationModule, provideKeyProvider.get());
        }

        private SharedPreferences namedSharedPreferences2() {
            // Same key source as namedSharedPreferences(), but a different module method, so the
            // two must not be swapped.
            return ApplicationModule_ProvideCallCustomerSharedPreferencesFactory.provideCallCustomerSharedPreferences(applicationModule, provideKeyProvider.get());
        }

        private NetworkRequestRewriteHandler networkRequestRewriteHandler() {
            // The handler is given the current DomainInterceptor from its provider when it is
            // created.
            return new NetworkRequestRewriteHandler(domainInterceptorProvider.get());
        }

        private NewChainingTripInteractor newChainingTripInteractor() {
            return new NewChainingTripInteractor(driverInteractor(), currentChainTripInteractor(), featureFlagProvider.get(), notificationRepository(), getChainTripDetailsAnalyticsManager(), chatInteractor());
        }

        private NewChainingTripPresenter newChainingTripPresenter() {
            // A new DateUtilsWrapper is created for this presenter alone rather than taken from a
            // provider. chatInteractor() is called here and inside newChainingTripInteractor(), so
            // the presenter and its interactor each get their own result from that method.
            return injectNewChainingTripPresenter(NewChainingTripPresenter_Factory.newInstance(newChainingTripInteractor(), chainingTripFlowRouter(), chainTripAnalyticsProvider.get(), resourceWrapperImpl(), chatInteractor(), coldChainInteractor(), chainingPickupInteractor(), featureFlagProvider.get(), prePickupOrderCancelMapper(), prePickupCancellationAnalytics(), prepPickupCancellationResourceWrapper(), totesInteractor(), new DateUtilsWrapper(), screenLoadTimeAnalyticsManager(), getPushNotificationInteractor()));
        }

        private NewClientOfferAcceptanceAlertPresenter newClientOfferAcceptanceAlertPresenter() {
            return injectNewClientOfferAcceptanceAlertPresenter(NewClientOfferAcceptanceAlertPresenter_Factory.newInstance(availableOffersInteractor()));
        }

        private NewTripInteractor newTripInteractor() {
            // notificationRepository() is called here and in newChainingTripInteractor(), so each
            // interactor holds its own NotificationRepository.
            return new NewTripInteractor(taskRepository(), driverInteractor(), tripRepository(), returnsUseCaseProvider.get(), tripAnalyticsManager(), repositoryDataManager(), currentTripInteractor(), notificationRepository(), featureFlagProvider.get());
        }

        private NewTripPresenter newTripPresenter() {
            // newChainingTripInteractor() is called here as well as in the chaining presenter.
            // Each NewTripPresenter therefore gets its own NewChainingTripInteractor, separate
            // from any other presenter's.
            return injectNewTripPresenter(NewTripPresenter_Factory.newInstance(newTripInteractor(), tripAnalyticsManager(), trackingInteractor(), postPickupCancellationAnalytics(), tripFlowRouter(), chatInteractor(), coldChainInteractor(), resourceWrapperImpl(), newChainingTripInteractor(), prePickupOrderCancelMapper(), prePickupCancellationAnalytics(), prepPickupCancellationResourceWrapper()));
        }

        private NotificationAnalyticsManager notificationAnalyticsManager() {
            return new NotificationAnalyticsManager(analyticsProvider.get());
        }

        private NotificationDetailsInteractor notificationDetailsInteractor() {
            // The interactor gets its own notificationsRepository() result.
            return new NotificationDetailsInteractor(notificationsRepository());
        }

        private NotificationDetailsPresenter notificationDetailsPresenter() {
            return injectNotificationDetailsPresenter(NotificationDetailsPresenter_Factory.newInstance(notificationDetailsInteractor()));
        }

        private NotificationDiagnosticAnalytics notificationDiagnosticAnalytics() {
            return new NotificationDiagnosticAnalytics(analyticsProvider.get());
        }

        private NotificationDiagnosticManager notificationDiagnosticManager() {
            return new NotificationDiagnosticManager(ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
        }

        private NotificationDiagnosticsPresenter notificationDiagnosticsPresenter() {
            // getPushNotificationInteractor() is called again here rather than reused, so this
            // presenter's result is independent of the one passed to NewChainingTripPresenter.
            return injectNotificationDiagnosticsPresenter(NotificationDiagnosticsPresenter_Factory.newInstance(notificationDiagnosticManager(), getPushNotificationInteractor(), notificationDiagnosticAnalytics()));
        }

        private NotificationParserUtils notificationParserUtils() {
            // Each parser gets a new NotificationAnalyticsManager. The Gson comes from its
            // provider.
            return new NotificationParserUtils(provideGson$SPARK_4_17_2_caProdReleaseProvider.get(), notificationAnalyticsManager());
        }

        private NotificationRepository notificationRepository() {
            // A new repository is built on each call. The FirebaseMessaging value comes from its
            // provider rather than being created here.
            return new NotificationRepository(remoteNotificationData(), localNotificationData(), provideFirebaseMessagingProvider.get());
        }
    

/**
 * Holder for the component implementation. It declares no state of its own; all wiring lives in
 * the nested class.
 */

  /**
   * Builds the object graph behind ApplicationComponent. Each private method below constructs a
   * new instance on every call and keeps no cache. Only the Provider fields can hand back a shared
   * object, depending on how each provider is set up. A change that needs one instance shared
   * between two consumers has to go through a Provider field, not through one of these methods.
   */

    /**
     * All analytics managers in this class wrap the same analyticsProvider.get() result. They
     * differ only in which events they report, not in the sink they send to.
     */
    private NotificationsCenterAnalyticsManager notificationsCenterAnalyticsManager() {
      return new NotificationsCenterAnalyticsManager(analyticsProvider.get());
    }
    
    private NotificationsInteractor notificationsInteractor() {
      return new NotificationsInteractor(notificationsRepository(), cacheRepository());
    }
    
    /**
     * The presenter is created through its factory and then passed to
     * injectNotificationsPresenter. Its injected members are therefore filled in before the caller
     * gets it, and any code relying on those members must not run inside the constructor. The same
     * create-then-inject order holds for every presenter built below.
     */
    private NotificationsPresenter notificationsPresenter() {
      // A fresh DateUtilsWrapper is made for each presenter, so no date-helper state is shared
      // between screens.
      return injectNotificationsPresenter(NotificationsPresenter_Factory.newInstance(notificationsInteractor(), screenLoadTimeAnalyticsManager(), new DateUtilsWrapper()));
    }
    
    private NotificationsRepository notificationsRepository() {
      // Calling notificationsPresenter() builds a new NotificationsRepository and
      // NotificationsCenterAnalyticsManager each time, through notificationsInteractor().
      return new NotificationsRepository(provideAuthenticatedOrchestratorApiServiceProvider.get(), driverInteractor(), notificationsCenterAnalyticsManager(), pXManagerProvider.get(), bindLoggerProvider.get());
    }
    
    private OfferAnalyticsManager offerAnalyticsManager() {
      return new OfferAnalyticsManager(analyticsProvider.get());
    }
    
    private OfferForecastMapper offerForecastMapper() {
      return new OfferForecastMapper(homeBottomSheetResourceWrapper());
    }
    
    private OfferForecastPresenter offerForecastPresenter() {
      return injectOfferForecastPresenter(OfferForecastPresenter_Factory.newInstance(busyHoursInteractor(), driverInteractor(), offerForecastUiMapper()));
    }
    
    private OfferForecastUiMapper offerForecastUiMapper() {
      return new OfferForecastUiMapper(new DateUtilsWrapper(), resourceWrapperImpl());
    }
    
    private OfferListUIModelFactory offerListUIModelFactory() {
      return new OfferListUIModelFactory(availableOfferCardMapper(), featureFlagProvider.get());
    }
    
    private OfferLoadingListItemMapper offerLoadingListItemMapper() {
      return new OfferLoadingListItemMapper(homeBottomSheetResourceWrapper());
    }
    
    private OfferNotificationHandler offerNotificationHandler() {
      return new OfferNotificationHandler(providerAuthenticationRepositoryProvider.get(), settingsRepository(), appNotificationManagerProvider.get(), localBroadcastManager());
    }
    
    private OfferPriceDataSource offerPriceDataSource() {
      // The data source goes through member injection as well as construction. Fields it receives
      // that way are set only after newInstance() returns.
      return injectOfferPriceDataSource(OfferPriceDataSource_Factory.newInstance());
    }
    
    private OfferPriceRepository offerPriceRepository() {
      return new OfferPriceRepository(offerPriceDataSource());
    }
    
    private OfferRepository offerRepository() {
      // offerAnalyticsManager() is rebuilt here on each call, so two OfferRepository instances
      // never share one manager object.
      return new OfferRepository(provideAuthenticatedOrchestratorApiServiceProvider.get(), offerAnalyticsManager(), availableOffersAnalytics(), tripLiteAnalyticsManager(), pXManagerProvider.get());
    }
    
    private OffersInteractor offersInteractor() {
      return new OffersInteractor(driverInteractor(), sparkNowRepository());
    }
    
    private OffersPresenter offersPresenter() {
      return injectOffersPresenter(OffersPresenter_Factory.newInstance(featureFlagProvider.get(), offersInteractor()));
    }
    
    private OnBoardingInteractor onBoardingInteractor() {
      return new OnBoardingInteractor(featureFlagManager(), onBoardingConfigRepositoryProvider.get());
    }
    
    private OnBoardingPresenter onBoardingPresenter() {
      // onBoardingResourceWrapper() and onBoardingInteractor() are built independently. The
      // presenter holds its own copies, separate from those any other screen receives.
      return injectOnBoardingPresenter(OnBoardingPresenter_Factory.newInstance(onBoardingInteractor(), onBoardingResourceWrapper()));
    }
    
    private OnBoardingResourceWrapper onBoardingResourceWrapper() {
      return new OnBoardingResourceWrapper(resourceWrapperImpl());
    }
    
    private OrderDetailMapper orderDetailMapper() {
      return new OrderDetailMapper(chainingDropoffResourceWrapper());
    }
    
    private OrderItemListMapper orderItemListMapper() {
      return new OrderItemListMapper(orderItemResourceWrapper());
    }
    
    private OrderItemResourceWrapper orderItemResourceWrapper() {
      return new OrderItemResourceWrapper(resourceWrapperImpl());
    }
    
    private OrderLabelMapper orderLabelMapper() {
      return new OrderLabelMapper(orderLabelResourceWrapper());
    }
    
    private OrderLabelResourceWrapper orderLabelResourceWrapper() {
      return new OrderLabelResourceWrapper(resourceWrapperImpl());
    }
    
    private OrderLineHostPresenter orderLineHostPresenter() {
      return injectOrderLineHostPresenter(OrderLineHostPresenter_Factory.newInstance(orderLineHostResourceWrapper()));
    }
    
    private OrderLineHostResourceWrapper orderLineHostResourceWrapper() {
      return new OrderLineHostResourceWrapper(resourceWrapperImpl());
    }
    
    private OrderNotReadyWaitTimerPresenter orderNotReadyWaitTimerPresenter() {
      return injectOrderNotReadyWaitTimerPresenter(OrderNotReadyWaitTimerPresenter_Factory.newInstance());
    }
    
    private OrderReassignedPresenter orderReassignedPresenter() {
      return injectOrderReassignedPresenter(OrderReassignedPresenter_Factory.newInstance(taskRepository(), currentTripInteractor()));
    }
    
    private OrderToPickupInteractor orderToPickupInteractor() {
      // This interactor takes seven collaborators. tripRepository(), taskRepository() and
      // currentTripInteractor() are each called again by other methods here, so whether they are
      // shared depends on those methods, not on this one.
      return new OrderToPickupInteractor(driverInteractor(), taskRepository(), tripRepository(), settingsRepository(), tripAnalyticsManager(), currentTripInteractor(), startDeliveryInteractor());
    }
    
    private OrderToScanCheckListItemMapper orderToScanCheckListItemMapper() {
      return new OrderToScanCheckListItemMapper(pickupChecklistResourceWrapper());
    }
    
    private OrdersToPickupPresenter ordersToPickupPresenter() {
      // tripAnalyticsManager() is called here and again inside orderToPickupInteractor().
      // tripRepository() also reaches this presenter twice, through the interactor and through
      // pickStatusInteractor(). Whether either pair is one object depends on those methods.
      return injectOrdersToPickupPresenter(OrdersToPickupPresenter_Factory.newInstance(orderToPickupInteractor(), tripAnalyticsManager(), featureFlagProvider.get(), driverCommunicationInteractor(), new DateUtilsWrapper(), pickStatusInteractor()));
    }
    
    private PODUpdateInteractor pODUpdateInteractor() {
      return new PODUpdateInteractor(provideAuthenticatedApiServiceProvider.get(), deliveryStatusRepository(), podAnalyticsManager());
    }
    
    private PODUpdateScheduleInteractor pODUpdateScheduleInteractor() {
      // deliveryStatusRepository() is called here and again inside pODUpdateInteractor(). The
      // scheduler and the update interactor share one repository only if that method returns a
      // shared instance.
      return new PODUpdateScheduleInteractor(provideWorkManagerProvider.get(), deliveryStatusRepository(), pODUpdateInteractor());
    }
    
    private PackageBagIssueListPresenter packageBagIssueListPresenter() {
      return injectPackageBagIssueListPresenter(PackageBagIssueListPresenter_Factory.newInstance());
    }
    
    private ParkingBayAnalyticsManager parkingBayAnalyticsManager() {
      return new ParkingBayAnalyticsManager(analyticsProvider.get());
    }
    
    private ParkingBayCheckListItemMapper parkingBayCheckListItemMapper() {
      return new ParkingBayCheckListItemMapper(pickupChecklistResourceWrapper());
    }
    
    private ParkingBayInteractor parkingBayInteractor() {
      return new ParkingBayInteractor(getStopRepository(), parkingBayAnalyticsManager());
    }
    
    private ParkingBayNumberAnalyticsManager parkingBayNumberAnalyticsManager() {
      return new ParkingBayNumberAnalyticsManager(analyticsProvider.get());
    }
    
    private ParkingBayNumberDB parkingBayNumberDB() {
      // A new ParkingBayMapper is created per database wrapper, so the mapper must not hold state
      // that other wrappers rely on.
      return new ParkingBayNumberDB(getParkingBayDao(), new ParkingBayMapper());
    }
    
    private ParkingNumberInteractor parkingNumberInteractor() {
      return new ParkingNumberInteractor(tripRepository(), parkingBayNumberAnalyticsManager());
    }
    
    private ParkingNumberPresenter parkingNumberPresenter() {
      // The presenter gets two parking interactors. parkingNumberInteractor() reports through
      // ParkingBayNumberAnalyticsManager, and parkingBayInteractor() reports through
      // ParkingBayAnalyticsManager. Each is its own instance wrapping the same analytics provider.
      return injectParkingNumberPresenter(ParkingNumberPresenter_Factory.newInstance(parkingNumberInteractor(), parkingBayInteractor()));
    }
    
    private PartnersNotificationHandler partnersNotificationHandler() {
      return new PartnersNotificationHandler(appNotificationManagerProvider.get());
    }
    
    private PermissionManager permissionManager() {
      return new PermissionManager(activityCompatWrapper(), buildWrapperImpl());
    }
    
    private PersonaAnalytics personaAnalytics() {
      // personaEnvironmentManager() is called again here. personaPresenter() therefore ends up
      // with two separate PersonaEnvironmentManager objects: one passed directly and one inside
      // PersonaAnalytics.
      return new PersonaAnalytics(analyticsProvider.get(), personaEnvironmentManager());
    }
    
    private PersonaEnvironmentManager personaEnvironmentManager() {
      return new PersonaEnvironmentManager(buildWrapperImpl());
    }
    
    private PersonaInteractor personaInteractor() {
      // This interactor uses two authenticated API services, orchestrator and trip executor, in
      // addition to the cache repository.
      return new PersonaInteractor(provideAuthenticatedOrchestratorApiServiceProvider.get(), cacheRepository(), provideAuthenticatedTripExecutorApiServiceProvider.get(), personaAnalytics());
    }
    
    private PersonaPresenter personaPresenter() {
      // PersonaFieldsManager and PersonaTimeManager are created with no dependencies and are never
      // shared between presenters.
      return injectPersonaPresenter(PersonaPresenter_Factory.newInstance(personaInteractor(), personaEnvironmentManager(), new PersonaFieldsManager(), new PersonaTimeManager(), personaAnalytics()));
    }
    
    private PickStatusInteractor pickStatusInteractor() {
      return new PickStatusInteractor(localBroadcastManager(), tripRepository());
    }
    
    private PickupChecklistResourceWrapper pickupChecklistResourceWrapper() {
      return new PickupChecklistResourceWrapper(resourceWrapperImpl());
    }
    
    private PickupChecklistStateRepository pickupChecklistStateRepository() {
      return new PickupChecklistStateRepository(getPickupCheckListStateDataSource());
    }
    
    private PickupItemChecklistPresenter pickupItemChecklistPresenter() {
      return injectPickupItemChecklistPresenter(PickupItemChecklistPresenter_Factory.newInstance(deliveryDetailsOrderDetailsInteractor(), featureFlagProvider.get()));
    }
    
    private PickupSpotInteractor pickupSpotInteractor() {
      return new PickupSpotInteractor(currentTripInteractor());
    }
    
    private PickupSpotPresenter pickupSpotPresenter() {
      return injectPickupSpotPresenter(PickupSpotPresenter_Factory.newInstance(pickupSpotInteractor()));
    }
    
    private PinRepository pinRepository() {
      return new PinRepository(remotePinData());
    }
    
    private PodAnalyticsManager podAnalyticsManager() {
      return new PodAnalyticsManager(analyticsProvider.get());
    }
    
    private PostPickupCancellationAnalytics postPickupCancellationAnalytics() {
      // Post-pickup cancellation reports through the trip and chain-trip analytics providers.
      // Pre-pickup cancellation, below, uses the plain analytics provider instead.
      return new PostPickupCancellationAnalytics(tripAnalyticsProvider.get(), chainTripAnalyticsProvider.get());
    }
    
    private PrePickupCancellationAnalytics prePickupCancellationAnalytics() {
      return new PrePickupCancellationAnalytics(analyticsProvider.get());
    }
    
    private PrePickupOrderCancelMapper prePickupOrderCancelMapper() {
      return new PrePickupOrderCancelMapper(prepPickupCancellationResourceWrapper());
    }
    
    private PrepPickupCancellationResourceWrapper prepPickupCancellationResourceWrapper() {
      // This wrapper layers the trip card wrapper over the base resource wrapper. It receives a
      // new instance of each on every call.
      return new PrepPickupCancellationResourceWrapper(tripCardResourceWrapper(), resourceWrapperImpl());
    }
    
    private ProfileInteractor profileInteractor() {
      return new ProfileInteractor(settingsRepository(), driverInteractor());
    }
    
    private ProfilePresenter profilePresenter() {
      return injectProfilePresenter(ProfilePresenter_Factory.newInstance(profileInteractor()));
    }
    
    private ProofOfDeliveryDB proofOfDeliveryDB() {
      return new ProofOfDeliveryDB(getProofOfDeliveryDao(), new ProofOfDeliveryMapper());
    }
    
    private ProofOfDeliveryInteractor proofOfDeliveryInteractor() {
      // This is the chaining drop-off ProofOfDeliveryInteractor imported above. It takes a new
      // StringToBase64Converter each time, alongside the bitmap converter, plus the shared logger.
      return new ProofOfDeliveryInteractor(proofOfDeliveryRepository(), taskDetailRepository(), idScanStatusRepository(), driverInteractor(), bitmapToBase64Converter(), new StringToBase64Converter(), podAnalyticsManager(), bindLoggerProvider.get());
    }
    
    /**
     * This is a different class with the same simple name, from the cspd.pod package. The fully
     * qualified name and the "2" suffix keep it apart from proofOfDeliveryInteractor(). Renaming
     * either import or method must keep the two distinct.
     */
    private com.miroro.sparkdriver.features.cspd.pod.ProofOfDeliveryInteractor proofOfDeliveryInteractor2() {
      return new com.miroro.sparkdriver.features.cspd.pod.ProofOfDeliveryInteractor(currentTripInteractor());
    }
    
    private ProofOfDeliveryPresenter proofOfDeliveryPresenter() {
      // ProofOfDeliveryPresenter is built on the cspd.pod interactor (proofOfDeliveryInteractor2),
      // not on the chaining drop-off one.
      return injectProofOfDeliveryPresenter(ProofOfDeliveryPresenter_Factory.newInstance(proofOfDeliveryInteractor2(), tripAnalyticsManager()));
    }
    
    private ProofOfDeliveryRepository proofOfDeliveryRepository() {
      // The repository combines a database wrapper with a preferences wrapper. Both are rebuilt on
      // each call, but the underlying SharedPreferences comes from
      // providesProofOfDeliverySharedPreferencesProvider.
      return new ProofOfDeliveryRepository(proofOfDeliveryDB(), proofOfDeliverySharedPreferences2());
    }
    
    private ProofOfDeliverySharedPreferences proofOfDeliverySharedPreferences2() {
      // Wraps the raw SharedPreferences from the provider. The "2" suffix separates this method
      // from that provider field, whose name also contains "ProofOfDeliverySharedPreferences".
      return new ProofOfDeliverySharedPreferences(providesProofOfDeliverySharedPreferencesProvider.get());
    }
    
  

/**
 * Outer holder for the component implementation; all wiring lives in ApplicationComponentImpl
 * below.
 */

  /**
   * The Provider fields hand out bindings through get(), while each private method below builds a
   * new object with the new keyword on every call. Two callers of the same method therefore never
   * share the returned instance, and any state kept inside it is not seen by the other caller.
   */




    /**
     * Kept so quantumMetricsWrapper() can pass it to ApplicationModule_ProvideApplicationFactory
     * and get the Application on each call.
     */

    /**
     * Built fresh on every call from the shared Analytics binding, so the Resources Hub interactor
     * and presenter paths each hold their own manager.
     */
    private ResourcesHubAnalyticsManager resourcesHubAnalyticsManager() {
      return new ResourcesHubAnalyticsManager(analyticsProvider.get());
    }

    /**
     * Every call also calls driverInteractor() and webViewAnalyticsManager() again, so each
     * interactor gets whatever those methods return at that moment.
     */
    private ResourcesHubInteractor resourcesHubInteractor() {
      return new ResourcesHubInteractor(
          bindDriverResourcesRepositoryContractProvider.get(),
          driverInteractor(),
          resourcesHubAnalyticsManager(),
          webViewAnalyticsManager());
    }

    /**
     * The presenter is built through its factory first and then passed to
     * injectResourcesHubPresenter. Members set that way are not available inside the presenter's
     * constructor. ResourcesHubJsBridge and DateUtilsWrapper are created directly here, so each
     * presenter owns its own bridge.
     */
    private ResourcesHubPresenter resourcesHubPresenter() {
      return injectResourcesHubPresenter(
          ResourcesHubPresenter_Factory.newInstance(
              resourcesHubInteractor(),
              new ResourcesHubJsBridge(),
              screenLoadTimeAnalyticsManager(),
              new DateUtilsWrapper()));
    }

    private ResourceWrapperImpl resourceWrapperImpl() {
      return new ResourceWrapperImpl(getResources());
    }

    private ReturnChecklistRepository returnChecklistRepository() {
      return new ReturnChecklistRepository(
          provideAuthenticatedTripExecutorApiServiceProvider.get(), pXManagerProvider.get());
    }

    private ReturnChecklistAnalyticManager returnChecklistAnalyticManager() {
      return new ReturnChecklistAnalyticManager(analyticsProvider.get());
    }

    /**
     * returnChecklistRepository() and returnChecklistAnalyticManager() both construct new objects,
     * so each checklist interactor has its own repository and analytics manager.
     */
    private ReturnChecklistInteractor returnChecklistInteractor() {
      return new ReturnChecklistInteractor(
          returnChecklistRepository(),
          returnChecklistAnalyticManager(),
          activityRepository(),
          taskDetailRepository());
    }

    /**
     * Each of the three checklist mappers calls chainingDropoffResourceWrapper() separately rather
     * than sharing one stored result.
     */
    private ReturnAddressConfirmationCheckListItemMapper
        returnAddressConfirmationCheckListItemMapper() {
      return new ReturnAddressConfirmationCheckListItemMapper(chainingDropoffResourceWrapper());
    }

    private ReturnAssociateCaptureCheckListItemMapper returnAssociateCaptureCheckListItemMapper() {
      return new ReturnAssociateCaptureCheckListItemMapper(chainingDropoffResourceWrapper());
    }

    private ReturnConfirmationCheckListItemMapper returnConfirmationCheckListItemMapper() {
      return new ReturnConfirmationCheckListItemMapper(chainingDropoffResourceWrapper());
    }

    /**
     * Bound with IProofOfDeliveryTakePictureView as the view type, so a consumer that asks for
     * another view type will not be served by this method.
     */
    private ProofOfDeliveryTakePicturePresenter<IProofOfDeliveryTakePictureView>
        proofOfDeliveryTakePicturePresenterOfIProofOfDeliveryTakePictureView() {
      return injectProofOfDeliveryTakePicturePresenter(
          ProofOfDeliveryTakePicturePresenter_Factory.newInstance(
              permissionManager(), fileUtils()));
    }

    /**
     * The feature flag provider is read once when the wrapper is built. The wrapper keeps that
     * FeatureFlagProvider, not a live lookup through this component.
     */
    private QuantumMetricsWrapper quantumMetricsWrapper() {
      return new QuantumMetricsWrapper(
          featureFlagProvider.get(),
          ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule));
    }

    /**
     * SubjectProvider is created here, so each radio list presenter gets its own provider
     * instance.
     */
    private RadioListPresenter radioListPresenter() {
      return injectRadioListPresenter(
          RadioListPresenter_Factory.newInstance(
              bindLoggerProvider.get(), new SubjectProvider()));
    }

    private ReasonCodesRepository reasonCodesRepository() {
      return new ReasonCodesRepository(localReasonCodesData(), remoteReasonCodesData());
    }

    /**
     * referralInteractor() is called again here. The refer-and-earn, referral status and code
     * entry presenters each end up with a separate interactor.
     */
    private ReferAndEarnPresenter referAndEarnPresenter() {
      return injectReferAndEarnPresenter(
          ReferAndEarnPresenter_Factory.newInstance(
              referralInteractor(),
              copyAndShareManager(),
              sparkLinkManager(),
              screenLoadTimeAnalyticsManager(),
              new DateUtilsWrapper()));
    }

    /**
     * A new ReferralAnalyticsManager is built per interactor, and so is the repository result of
     * inviteAndEarnRepository().
     */
    private ReferralInteractor referralInteractor() {
      return new ReferralInteractor(
          inviteAndEarnRepository(), driverInteractor(), referralAnalyticsManager());
    }

    private ReferralStatusPresenter referralStatusPresenter() {
      return injectReferralStatusPresenter(
          ReferralStatusPresenter_Factory.newInstance(referralInteractor()));
    }

    private ReferralAnalyticsManager referralAnalyticsManager() {
      return new ReferralAnalyticsManager(analyticsProvider.get());
    }

    private ReferralCodeEntryPresenter referralCodeEntryPresenter() {
      return injectReferralCodeEntryPresenter(
          ReferralCodeEntryPresenter_Factory.newInstance(referralInteractor()));
    }

    private RejectTaskInteractor rejectTaskInteractor() {
      return new RejectTaskInteractor(settingsRepository());
    }

    private RejectTaskPresenter rejectTaskPresenter() {
      return injectRejectTaskPresenter(
          RejectTaskPresenter_Factory.newInstance(rejectTaskInteractor()));
    }

    /**
     * This is the workManager rejection interactor, wired to the trip executor service.
     * remoteActivityData() is its consumer in this class.
     */
    private RejectionInteractor rejectionInteractor() {
      return new RejectionInteractor(
          provideAuthenticatedTripExecutorApiServiceProvider.get(), rejectionStatusAnalytics());
    }

    // Rejection interactor used for return reasons, distinct from the work manager one above.
    private com.miroro.sparkdriver.chaining.returnreason.RejectionInteractor
        rejectionInteractor2() {
      return new com.miroro.sparkdriver.chaining.returnreason.RejectionInteractor(
          proofOfDeliveryInteractor(),
          returnReasonsRepository(),
          featureFlagProvider.get(),
          callCustomerRepository());
    }

    private RejectionStatusAnalytics rejectionStatusAnalytics() {
      return new RejectionStatusAnalytics(analyticsProvider.get());
    }

    /**
     * Password recovery goes through the unauthenticated service, so this flow does not take the
     * authenticated API binding.
     */
    private RecoveryPasswordInteractor recoveryPasswordInteractor() {
      return new RecoveryPasswordInteractor(
          provideUnauthenticatedApiServiceProvider.get(), recoveryPasswordAnalyticsManager());
    }

    private RecoveryPasswordAnalyticsManager recoveryPasswordAnalyticsManager() {
      return new RecoveryPasswordAnalyticsManager(analyticsProvider.get());
    }

    private RecoveryPasswordPresenter recoveryPasswordPresenter() {
      return injectRecoveryPasswordPresenter(
          RecoveryPasswordPresenter_Factory.newInstance(
              recoveryPasswordInteractor(), new ValidationUtils()));
    }

    private ResetPasswordUsingCodePresenter resetPasswordUsingCodePresenter() {
      return injectResetPasswordUsingCodePresenter(
          ResetPasswordUsingCodePresenter_Factory.newInstance(
              resetPasswordUsingCodeInteractor(), new ValidationUtils()));
    }

    /**
     * Reset by code uses the unauthenticated orchestrator service, unlike the other orchestrator
     * consumers here, and still receives the PXManager binding.
     */
    private ResetPasswordUsingCodeInteractor resetPasswordUsingCodeInteractor() {
      return new ResetPasswordUsingCodeInteractor(
          provideUnAuthenticatedAuthenticationApiServiceProvider.get(),
          resetPasswordAnalyticsManager(),
          pXManagerProvider.get());
    }

    private ResetPasswordAnalyticsManager resetPasswordAnalyticsManager() {
      return new ResetPasswordAnalyticsManager(analyticsProvider.get());
    }

    /**
     * Receives rejectionInteractor(), the workManager type, not rejectionInteractor2(). The two
     * share a simple name, so the types must not be swapped by import.
     */
    private RemoteActivityData remoteActivityData() {
      return new RemoteActivityData(
          provideWorkManagerProvider.get(), activityUpdateInteractor(), rejectionInteractor());
    }

    private RemoteBoosterOfferData remoteBoosterOfferData() {
      return new RemoteBoosterOfferData(
          provideAuthenticatedOrchestratorApiServiceProvider.get(), pXManagerProvider.get());
    }

    private RemoteChainTripData remoteChainTripData() {
      return new RemoteChainTripData(
          provideAuthenticatedTripExecutorApiServiceProvider.get(),
          provideAuthenticatedOrchestratorFailsafeApiServiceProvider.get(),
          featureFlagProvider.get(),
          pXManagerProvider.get());
    }

    private RemoteChainTripLiteDataSource remoteChainTripLiteDataSource() {
      return new RemoteChainTripLiteDataSource(
          provideAuthenticatedTripExecutorApiServiceProvider.get(), pXManagerProvider.get());
    }

    private RemoteColdChainExpiryDetails remoteColdChainExpiryDetails() {
      return new RemoteColdChainExpiryDetails(
          provideAuthenticatedOrchestratorApiServiceProvider.get(),
          provideAuthenticatedTripExecutorApiServiceProvider.get(),
          pXManagerProvider.get());
    }

    private RemotePinData remotePinData() {
      return new RemotePinData(
          provideAuthenticatedTripExecutorApiServiceProvider.get(), pXManagerProvider.get());
    }

    /**
     * Same arguments as remoteReturnReasonsData(), but a distinct type, so the two cannot be
     * interchanged.
     */
    private RemoteReasonCodesData remoteReasonCodesData() {
      return new RemoteReasonCodesData(
          provideAuthenticatedApiServiceProvider.get(), driverInteractor());
    }

    private RemoteReturnReasonsData remoteReturnReasonsData() {
      return new RemoteReturnReasonsData(
          provideAuthenticatedApiServiceProvider.get(), driverInteractor());
    }

    private RemoteStopData remoteStopData() {
      return new RemoteStopData(
          provideWorkManagerProvider.get(),
          provideAuthenticatedTripExecutorApiServiceProvider.get(),
          stopStatusUpdateInteractor(),
          pXManagerProvider.get());
    }

    private RemoteTaskData remoteTaskData() {
      return new RemoteTaskData(
          provideWorkManagerProvider.get(),
          localTripData(),
          tripAnalyticsManager(),
          provideAuthenticatedOrchestratorApiServiceProvider.get(),
          provideAuthenticatedApiServiceProvider.get(),
          deliveryStatusWorkScheduleInteractor(),
          pXManagerProvider.get());
    }

    private RemoteTaskDetailData remoteTaskDetailData() {
      return new RemoteTaskDetailData(
          provideAuthenticatedOrchestratorApiServiceProvider.get(),
          provideAuthenticatedTripExecutorApiServiceProvider.get(),
          pODUpdateScheduleInteractor(),
          provideWorkManagerProvider.get(),
          pXManagerProvider.get());
    }

    private RemoteAvailabilityData remoteAvailabilityData() {
      return new RemoteAvailabilityData(provideAuthenticatedApiServiceProvider.get());
    }

    private RemoteFeedback remoteFeedback() {
      return new RemoteFeedback(
          provideAuthenticatedApiServiceProvider.get(), provideWorkManagerProvider.get());
    }

    private RemoteNotificationData remoteNotificationData() {
      return new RemoteNotificationData(
          provideAuthenticatedApiServiceProvider.get(),
          provideAuthenticatedOrchestratorApiServiceProvider.get(),
          pXManagerProvider.get());
    }

    private RemoteToteData remoteToteData() {
      return new RemoteToteData(
          provideAuthenticatedApiServiceProvider.get(),
          provideWorkManagerProvider.get(),
          localTripData(),
          updateContainerRepository(),
          provideGson$SPARK_4_17_2_caProdReleaseProvider.get(),
          provideAuthenticatedTripExecutorApiServiceProvider.get());
    }

    /**
     * Reads both the authenticated failsafe service and the normal authenticated services. Each
     * one comes from its own provider.
     */
    private RemoteTripData remoteTripData() {
      return new RemoteTripData(
          provideAuthenticatedApiServiceProvider.get(),
          provideAuthenticatedOrchestratorApiServiceProvider.get(),
          provideAuthenticatedFailsafeApiServiceProvider.get(),
          provideWorkManagerProvider.get(),
          tripAnalyticsManager(),
          tripCompleteRepository(),
          pXManagerProvider.get());
    }

    private RemoteOfferData remoteOfferData() {
      return new RemoteOfferData(
          provideAuthenticatedTripExecutorApiServiceProvider.get(),
          provideAuthenticatedOrchestratorApiServiceProvider.get(),
          pXManagerProvider.get());
    }

    private RemoveContainerInteractor removeContainerInteractor() {
      return new RemoveContainerInteractor(
          sortationTripRepository(), sortationTripAnalyticsManager());
    }

    private RemoveContainerPresenter removeContainerPresenter() {
      return injectRemoveContainerPresenter(
          RemoveContainerPresenter_Factory.newInstance(
              removeContainerInteractor(), networkUtilsProvider.get()));
    }

    /**
     * Arguments are positional and must follow the constructor's parameter order. Each call
     * rebuilds every repository produced by a private method here, for example
     * reasonCodesRepository() and settingsRepository(). So a RepositoryDataManager never shares
     * those objects with another one or with the reschedule interactor.
     */
    private RepositoryDataManager repositoryDataManager() {
      return new RepositoryDataManager(
          providerAuthenticationRepositoryProvider.get(),
          taskRepository(),
          tripUseCaseProvider.get(),
          driverInteractor(),
          settingsRepository(),
          returnReasonsRepository(),
          returnsItemsUseCaseProvider.get(),
          feedbackRepository(),
          offerPriceRepository(),
          notificationRepository(),
          cacheRepository(),
          availabilityRepository(),
          reasonCodesRepository(),
          onBoardingConfigRepositoryProvider.get(),
          coldChainRepository(),
          getShoppingTaskDB(),
          parkingBayNumberDB(),
          sparkNowRepository(),
          proofOfDeliveryRepository(),
          chainingTripRepository(),
          featureFlagProvider.get(),
          getPlannedDistanceDb(),
          commsManagerProvider.get());
    }

    /**
     * Takes TripAnalytics rather than the Analytics binding used by the other analytics managers
     * in this class.
     */
    private RescheduleAnalyticsManager rescheduleAnalyticsManager() {
      return new RescheduleAnalyticsManager(tripAnalyticsProvider.get());
    }

    /**
     * reasonCodesRepository() is rebuilt here, giving this interactor its own
     * ReasonCodesRepository. It is separate from the one inside RepositoryDataManager.
     */
    private RescheduleInteractor rescheduleInteractor() {
      return new RescheduleInteractor(
          tripRepository(),
          taskRepository(),
          rescheduleAnalyticsManager(),
          reasonCodesRepository(),
          rescheduleRepository(),
          currentTripInteractor());
    }

    private ReschedulePresenter reschedulePresenter() {
      return injectReschedulePresenter(
          ReschedulePresenter_Factory.newInstance(rescheduleInteractor()));
    }

    private RescheduleRepository rescheduleRepository() {
      return new RescheduleRepository(provideAuthenticatedApiServiceProvider.get());
    }
  

  /**
   * Builds the dependency graph behind ApplicationComponent. Longer-lived dependencies come from
   * the Provider fields through get(). Every private method shown here builds its result with new
   * or a factory's newInstance on each call and stores nothing. So two callers of the same method
   * never receive the same object from it.
   */





    /**
     * Final and read directly by shopperRouter() to obtain the Context, so it has to be set before
     * any router is built.
     */

    private ReturnItemChecklistResourceWrapper returnItemChecklistResourceWrapper(
        ) {
      return new ReturnItemChecklistResourceWrapper(resourceWrapperImpl());
    }

    private ReturnItemsCheckListPresenter returnItemsCheckListPresenter() {
      // The feature flag provider is read once, when the presenter is built. The presenter keeps
      // whatever get() returned at that moment. Arguments are positional, so their order must
      // match the factory's newInstance signature.
      return injectReturnItemsCheckListPresenter(ReturnItemsCheckListPresenter_Factory.newInstance(returnChecklistInteractor(), startDeliveryInteractor(), currentTripInteractor(), currentChainTripInteractor(), featureFlagProvider.get(), returnItemChecklistResourceWrapper()));
    }

    private ReturnItemsInteractor returnItemsInteractor() {
      // Ten positional arguments whose order must match the ReturnItemsInteractor constructor.
      // tripUseCaseProvider is the only one read from a provider.
      return new ReturnItemsInteractor(tripUseCaseProvider.get(), tripAnalyticsManager(), taskRepository(), driverInteractor(), tripRepository(), settingsRepository(), toteRepository(), repositoryDataManager(), trackingServiceManager(), currentTripInteractor());
    }

    private ReturnItemsPresenter returnItemsPresenter() {
      return injectReturnItemsPresenter(ReturnItemsPresenter_Factory.newInstance(returnItemsInteractor(), featureFlagProvider.get()));
    }

    private ReturnLabelCheckListItemMapper returnLabelCheckListItemMapper() {
      return new ReturnLabelCheckListItemMapper(deliveryCheckListWrapper());
    }

    /**
     * Fully qualified because the simple name ReturnLabelCheckListItemMapper already refers to the
     * chaining.dropoff class. That one wraps deliveryCheckListWrapper(), while this one wraps
     * chainingDropoffResourceWrapper(). They are different types.
     */
    private com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnLabelCheckListItemMapper returnLabelCheckListItemMapper2(
        ) {
      return new com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnLabelCheckListItemMapper(chainingDropoffResourceWrapper());
    }

    private ReturnLabelScanPresenter returnLabelScanPresenter() {
      return injectReturnLabelScanPresenter(ReturnLabelScanPresenter_Factory.newInstance(featureFlagProvider.get(), returnLabelScanResourceWrapper(), barcodeGeneratorUtil(), totesInteractor(), scanItemsAnalyticsManager()));
    }

    private ReturnLabelScanResourceWrapper returnLabelScanResourceWrapper() {
      return new ReturnLabelScanResourceWrapper(resourceWrapperImpl());
    }

    private ReturnOrderItemsInteractor returnOrderItemsInteractor() {
      // Both ReturnOrderItemsInteractor and SelectReasonInteractor take their ReturnsUseCase from
      // returnsUseCaseProvider rather than building one.
      return new ReturnOrderItemsInteractor(taskRepository(), returnsUseCaseProvider.get());
    }

    private ReturnOrderItemsPresenter returnOrderItemsPresenter() {
      return injectReturnOrderItemsPresenter(ReturnOrderItemsPresenter_Factory.newInstance(returnOrderItemsInteractor(), featureFlagProvider.get(), driverCommunicationInteractor()));
    }

    private ReturnReasonsRepository returnReasonsRepository() {
      // Combines the local and remote return-reason sources with its own DateUtilsWrapper. Since
      // it is rebuilt per call, every SelectReasonInteractor gets a separate repository.
      return new ReturnReasonsRepository(getLocalReturnReasonRepository(), remoteReturnReasonsData(), new DateUtilsWrapper());
    }

    private ReturnReasonsResourceWrapper returnReasonsResourceWrapper(
        ) {
      return new ReturnReasonsResourceWrapper(resourceWrapperImpl());
    }

    private ReturnScanBarcodeCheckListItemMapper returnScanBarcodeCheckListItemMapper(
        ) {
      return new ReturnScanBarcodeCheckListItemMapper(chainingDropoffResourceWrapper());
    }

    private ReturnsDataSource returnsDataSource() {
      // The data source is created from the current substitute data source and then passed through
      // injectReturnsDataSource before it is returned.
      return injectReturnsDataSource(ReturnsDataSource_Factory.newInstance(substituteDataSourceProvider.get()));
    }

    private ReviewManagerWrapper reviewManagerWrapper() {
      // The review wrapper only needs the logger, which is taken from its provider on every call.
      return new ReviewManagerWrapper(bindLoggerProvider.get());
    }

    private ReviewStopInteractor reviewStopInteractor() {
      return new ReviewStopInteractor(sortationTripRepository(), sortationTaskStatusUseCase(), settingsRepository(), sortationTripAnalyticsManager());
    }

    private ReviewStopPresenter reviewStopPresenter() {
      return injectReviewStopPresenter(ReviewStopPresenter_Factory.newInstance(reviewStopInteractor(), networkUtilsProvider.get()));
    }

    private ScanConfirmationCheckListItemMapper scanConfirmationCheckListItemMapper() {
      return new ScanConfirmationCheckListItemMapper(deliveryCheckListWrapper());
    }

    private ScanDeleteToteInteractor scanDeleteToteInteractor() {
      // The delete-tote interactor uses both the trip-level and the chained tote and trip
      // repositories, and each one is built separately on this call.
      return new ScanDeleteToteInteractor(taskRepository(), toteRepository(), tripAnalyticsManager(), currentTripInteractor(), chainToteRepository(), activityRepository(), chainingTripRepository(), scanItemsAnalyticsManager());
    }

    private ScanDeliverInteractor scanDeliverInteractor() {
      return new ScanDeliverInteractor(sortationTripRepository(), sortationTaskStatusUseCase(), sortationTripAnalyticsManager());
    }

    private ScanDeliverPresenter scanDeliverPresenter() {
      return injectScanDeliverPresenter(ScanDeliverPresenter_Factory.newInstance(scanDeliverInteractor(), networkUtilsProvider.get()));
    }

    private ScanDropOffItemsInteractor scanDropOffItemsInteractor() {
      // The driver repository comes from its provider, while the tote, task and stop repositories
      // are rebuilt here.
      return new ScanDropOffItemsInteractor(taskRepository(), toteRepository(), chainToteRepository(), tripAnalyticsManager(), currentTripInteractor(), tripRepository(), getStopRepository(), driverRepositoryProvider.get(), scanItemsAnalyticsManager());
    }

    private ScanDropOffItemsPresenter scanDropOffItemsPresenter() {
      // The bare new ScanOrderListItemMapper() here is the baseScan.mapper class from the imports.
      // It is not the chaining.pickup.mappers class that scanOrderListItemMapper() returns.
      // scanItemsAnalyticsManager() is called here and again inside scanDropOffItemsInteractor(),
      // so the presenter and its interactor hold two distinct ScanItemsAnalyticsManager objects.
      return injectScanDropOffItemsPresenter(ScanDropOffItemsPresenter_Factory.newInstance(scanDropOffItemsInteractor(), tripAnalyticsManager(), cameraAnalyticsManager(), new ScanDropOffOrderListItemMapper(), featureFlagProvider.get(), scanItemsAnalyticsManager(), itemScanInteractor(), baseScanItemsInteractor(), new ScanOrderListItemMapper()));
    }

    private ScanInstructionPresenter scanInstructionPresenter() {
      // The presenter takes no constructor arguments. Everything it needs arrives through
      // injectScanInstructionPresenter.
      return injectScanInstructionPresenter(ScanInstructionPresenter_Factory.newInstance());
    }

    /**
     * A new manager on every call, so any state meant to be shared between screens can only live
     * in the object from analyticsProvider.
     */
    private ScanItemsAnalyticsManager scanItemsAnalyticsManager() {
      return new ScanItemsAnalyticsManager(analyticsProvider.get());
    }

    private ScanLabelsCheckListItemMapper scanLabelsCheckListItemMapper() {
      return new ScanLabelsCheckListItemMapper(pickupChecklistResourceWrapper());
    }

    private ScanLoadInteractor scanLoadInteractor() {
      // This is the only interactor here that takes the authenticated ApiService directly. The
      // sortation repository, task status use case and analytics come from their own builder
      // methods.
      return new ScanLoadInteractor(sortationTripRepository(), provideAuthenticatedApiServiceProvider.get(), sortationTripAnalyticsManager(), sortationTaskStatusUseCase());
    }

    private ScanLoadPresenter scanLoadPresenter() {
      return injectScanLoadPresenter(ScanLoadPresenter_Factory.newInstance(scanLoadInteractor(), networkUtilsProvider.get()));
    }

    private ScanOrderItemListResourceWrapper scanOrderItemListResourceWrapper(
        ) {
      return new ScanOrderItemListResourceWrapper(resourceWrapperImpl());
    }

    /**
     * Fully qualified to keep it apart from the imported baseScan.mapper ScanOrderListItemMapper.
     * It is built over a fresh ScanOrderItemListResourceWrapper on every call.
     */
    private com.miroro.sparkdriver.chaining.pickup.mappers.ScanOrderListItemMapper scanOrderListItemMapper(
        ) {
      return new com.miroro.sparkdriver.chaining.pickup.mappers.ScanOrderListItemMapper(scanOrderItemListResourceWrapper());
    }

    private ScanPickupDeleteTotePresenter scanPickupDeleteTotePresenter() {
      return injectScanPickupDeleteTotePresenter(ScanPickupDeleteTotePresenter_Factory.newInstance(scanDeleteToteInteractor(), scanOrderListItemMapper(), featureFlagProvider.get()));
    }

    private ScanPickupItemsInteractor scanPickupItemsInteractor() {
      return new ScanPickupItemsInteractor(tripRepository(), taskRepository(), toteRepository(), chainToteRepository(), tripAnalyticsManager(), currentTripInteractor(), getStopRepository(), scanItemsAnalyticsManager());
    }

    private ScanPickupItemsPresenter scanPickupItemsPresenter() {
      // As in scanDropOffItemsPresenter, scanPickupItemsInteractor() builds its own
      // ScanItemsAnalyticsManager, which is separate from the one passed here. The arguments are
      // positional and must follow the presenter's constructor order, with thirteen in all.
      return injectScanPickupItemsPresenter(ScanPickupItemsPresenter_Factory.newInstance(scanPickupItemsInteractor(), startDeliveryInteractor(), tripAnalyticsManager(), cameraAnalyticsManager(), featureFlagProvider.get(), driverCommunicationInteractor(), scanOrderListItemMapper(), scanItemsAnalyticsManager(), currentChainTripInteractor(), scanPickupItemsResourceWrapper(), appLocationManager(), new DateUtilsWrapper(), screenLoadTimeAnalyticsManager()));
    }

    private ScanPickupItemsResourceWrapper scanPickupItemsResourceWrapper() {
      return new ScanPickupItemsResourceWrapper(resourceWrapperImpl());
    }

    private ScannedItemStatusUpdateInteractor scannedItemStatusUpdateInteractor() {
      // Uses the authenticated trip executor API service, and the logger from bindLoggerProvider.
      return new ScannedItemStatusUpdateInteractor(provideAuthenticatedTripExecutorApiServiceProvider.get(), bindLoggerProvider.get(), updateItemAnalytics());
    }

    private ScreenLoadTimeAnalyticsManager screenLoadTimeAnalyticsManager(
        ) {
      return new ScreenLoadTimeAnalyticsManager(analyticsProvider.get());
    }

    private SelectOptionsPresenter selectOptionsPresenter() {
      // Each SelectOptionsPresenter gets its own SubjectProvider, so subjects are not shared
      // between presenter instances.
      return injectSelectOptionsPresenter(SelectOptionsPresenter_Factory.newInstance(new SubjectProvider()));
    }

    private SelectReasonDialogInteractor selectReasonDialogInteractor() {
      return new SelectReasonDialogInteractor(settingsRepository());
    }

    private SelectReasonDialogPresenter selectReasonDialogPresenter() {
      return injectSelectReasonDialogPresenter(SelectReasonDialogPresenter_Factory.newInstance(selectReasonDialogInteractor()));
    }

    private SelectReasonInteractor selectReasonInteractor() {
      return new SelectReasonInteractor(taskRepository(), returnReasonsRepository(), returnsUseCaseProvider.get());
    }

    private SelectReasonPresenter selectReasonPresenter() {
      return injectSelectReasonPresenter(SelectReasonPresenter_Factory.newInstance(selectReasonInteractor()));
    }

    private SettingsListInteractor settingsListInteractor() {
      // Mixes provider-held objects (the orchestrator API service, token authenticator, refresh
      // time repository and PXManager) with ones built per call. Only the provider-held ones can
      // be shared with other screens.
      return new SettingsListInteractor(driverInteractor(), termsAndConditionsAnalytics(), provideAuthenticatedOrchestratorApiServiceProvider.get(), logoutAnalyticsManager(), tokenAuthenticatorProvider.get(), refreshTimeRepositoryProvider.get(), repositoryDataManager(), pXManagerProvider.get());
    }

    private SettingsListPresenter settingsListPresenter() {
      // getResources() is passed in as it is at build time, alongside a fresh
      // SettingsListInteractor.
      return injectSettingsListPresenter(SettingsListPresenter_Factory.newInstance(uIAnalyticsManager(), sparkCredentialsManagerProvider.get(), logoutAnalyticsManager(), settingsListInteractor(), getResources(), featureFlagProvider.get()));
    }

    private SettingsRepository settingsRepository() {
      // Rebuilt on every call. returnItemsInteractor, reviewStopInteractor and
      // selectReasonDialogInteractor each receive their own SettingsRepository object, all built
      // from settingsSharedPreferences() and the Gson from its provider.
      return new SettingsRepository(settingsSharedPreferences(), provideGson$SPARK_4_17_2_caProdReleaseProvider.get(), new TextUtilsWrapper());
    }

    private SharedHomeCardResourceWrapper sharedHomeCardResourceWrapper() {
      return new SharedHomeCardResourceWrapper(resourceWrapperImpl());
    }

    private ShopperOfferAcceptanceAlertPresenter shopperOfferAcceptanceAlertPresenter(
        ) {
      return injectShopperOfferAcceptanceAlertPresenter(ShopperOfferAcceptanceAlertPresenter_Factory.newInstance(availableOffersInteractor()));
    }

    private ShopperRouter shopperRouter() {
      // The router receives the Context taken from the application module, not one passed in by a
      // caller.
      return new ShopperRouter(ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
    }

    private ShuffleOrderAnalyticsManager shuffleOrderAnalyticsManager() {
      return new ShuffleOrderAnalyticsManager(analyticsProvider.get());
    }

    private ShuffleOrderInteractor shuffleOrderInteractor() {
      return new ShuffleOrderInteractor(driverInteractor(), taskRepository(), shuffleOrderAnalyticsManager(), deliveryChecklistRepository(), currentTripInteractor());
    }

    private ShuffleOrderPresenter shuffleOrderPresenter() {
      // shuffleOrderAnalyticsManager() runs twice for one presenter, once here and once inside
      // shuffleOrderInteractor(). The presenter and the interactor therefore hold separate manager
      // objects.
      return injectShuffleOrderPresenter(ShuffleOrderPresenter_Factory.newInstance(shuffleOrderInteractor(), shuffleOrderAnalyticsManager()));
    }

    private SignatureCheckListItemMapper signatureCheckListItemMapper() {
      return new SignatureCheckListItemMapper(deliveryCheckListWrapper());
    }

    private SingleActivityDropOffChecklistInteractor singleActivityDropOffChecklistInteractor(
        ) {
      // A new interactor is built on each call over whatever
      // singleActivityDropOffStateRepository() returns.
      return new SingleActivityDropOffChecklistInteractor(singleActivityDropOffStateRepository());
    }
  

/**
 * Holds the object graph for the app; every private method here builds one dependency from the
 * others, and none of them caches what it returns.
 */

    /**
     * Two kinds of source are mixed: Provider fields, read with get(), and private methods that
     * call new on every use. Only the Provider fields can hand out the same object twice; the
     * methods never do.
     */

        /**
         * Used only to obtain the Context and the SplitInstallManager; it is read directly rather
         * than through a Provider.
         */

        /**
         * Arguments are positional and several share a shape (many CheckListItemMapper types), so
         * the order must match the factory's parameter list exactly. Java evaluates them left to
         * right, so the interactors are built before the mappers.
         */
        private SingleActivityDropOffChecklistPresenter singleActivityDropOffChecklistPresenter() {
            // ReturnOrderCheckListItemMapper, DateUtilsWrapper, UriWrapper,
            // GuidedDeliveryInstructionMapper and CustomerPasscodeValidationListItemMapper take no
            // dependencies, so each call creates fresh ones.
            return injectSingleActivityDropOffChecklistPresenter(SingleActivityDropOffChecklistPresenter_Factory.newInstance(singleActivityDropOffChecklistInteractor(), activityChecklistInteractor(), rejectionInteractor2(), driverCommunicationInteractor(), proofOfDeliveryInteractor(), this.featureFlagProvider.get(), chainingDropoffMapper(), deliveryInstructionsCheckListItemMapper(), dropOffLocationCheckListItemMapper(), takePhotoCheckListItemMapper(), signatureCheckListItemMapper(), ageConfirmationCheckListItemMapper(), contactCustomerCheckListItemMapper(), new ReturnOrderCheckListItemMapper(), imageStoringMediator(), new DateUtilsWrapper(), new UriWrapper(), new GuidedDeliveryInstructionMapper(), orderDetailMapper(), chainingDropoffResourceWrapper(), new CustomerPasscodeValidationListItemMapper(), chatInteractor(), appLocationManager()));
        }

        /**
         * Reads its state from the drop-off preferences and shares the Gson provider with
         * surveyLocalDataSource.
         */
        private SingleActivityDropOffStateRepository singleActivityDropOffStateRepository() {
            return new SingleActivityDropOffStateRepository(this.provideSingleActivityDropOffStateSharedPreferencesProvider.get(), this.provideGson$SPARK_4_17_2_caProdReleaseProvider.get());
        }

        /**
         * Both sortCenterArrivalPresenter and sortCenterAuthorizePresenter call this, so each
         * presenter receives its own interactor and no state passes between them.
         */
        private SortCenterArrivalInteractor sortCenterArrivalInteractor() {
            return new SortCenterArrivalInteractor(sortationTripRepository(), sortationTripUseCase(), settingsRepository(), sortationTripAnalyticsManager());
        }

        /**
         * The presenter is returned only after passing through injectSortCenterArrivalPresenter,
         * so work done there is done on every call.
         */
        private SortCenterArrivalPresenter sortCenterArrivalPresenter() {
            return injectSortCenterArrivalPresenter(SortCenterArrivalPresenter_Factory.newInstance(sortCenterArrivalInteractor(), this.networkUtilsProvider.get()));
        }

        private SortCenterAuthorizePresenter sortCenterAuthorizePresenter() {
            return injectSortCenterAuthorizePresenter(SortCenterAuthorizePresenter_Factory.newInstance(sortCenterArrivalInteractor()));
        }

        private SortCenterInteractor sortCenterInteractor() {
            return new SortCenterInteractor(driverInteractor(), sortationTripUseCase());
        }

        private SortCenterPresenter sortCenterPresenter() {
            return injectSortCenterPresenter(SortCenterPresenter_Factory.newInstance(sortCenterInteractor()));
        }

        /**
         * Built from the same pieces as sortCenterInteractor, but as a separate instance.
         */
        private SortationHomeInteractor sortationHomeInteractor() {
            return new SortationHomeInteractor(driverInteractor(), sortationTripUseCase());
        }

        private SortationHomePresenter sortationHomePresenter() {
            return injectSortationHomePresenter(SortationHomePresenter_Factory.newInstance(sortationHomeInteractor(), termsConditionsInteractor()));
        }

        private SortationHomeTripsInteractor sortationHomeTripsInteractor() {
            return new SortationHomeTripsInteractor(sortationTripRepository(), settingsRepository(), driverInteractor(), sortationTripAnalyticsManager());
        }

        private SortationHomeTripsPresenter sortationHomeTripsPresenter() {
            return injectSortationHomeTripsPresenter(SortationHomeTripsPresenter_Factory.newInstance(sortationHomeTripsInteractor(), this.networkUtilsProvider.get()));
        }

        /**
         * This and sortationTripAnalyticsManager wrap the same tripAnalyticsProvider, so events
         * from both reach the same TripAnalytics only if that provider returns one shared
         * instance.
         */
        private SortationJobAnalyticsManager sortationJobAnalyticsManager() {
            return new SortationJobAnalyticsManager(this.tripAnalyticsProvider.get());
        }

        /**
         * Local trip data and sortationTripUseCase both read
         * sortationTripSharedPrefRepositoryProvider, which keeps the local copy and the use case
         * working on the same preferences.
         */
        private SortationLocalTripData sortationLocalTripData() {
            return new SortationLocalTripData(this.sortationTripSharedPrefRepositoryProvider.get());
        }

        /**
         * Needs the authenticated ApiService, so it works only after
         * providerAuthenticationRepositoryProvider and the authenticators have been set up.
         */
        private SortationRemoteTripData sortationRemoteTripData() {
            return new SortationRemoteTripData(this.provideAuthenticatedApiServiceProvider.get(), sortationTripUseCase(), sortationJobAnalyticsManager());
        }

        private SortationTaskStatusUseCase sortationTaskStatusUseCase() {
            return new SortationTaskStatusUseCase(this.provideAuthenticatedApiServiceProvider.get(), sortationTripUseCase(), sortationJobAnalyticsManager());
        }

        private SortationTripAnalyticsManager sortationTripAnalyticsManager() {
            return new SortationTripAnalyticsManager(this.tripAnalyticsProvider.get());
        }

        /**
         * One call builds sortationTripUseCase three times (directly through the two data sources
         * and through sortationTaskStatusUseCase) and sortationTripAnalyticsManager twice. Those
         * copies share state only through their Provider-backed inputs.
         */
        private SortationTripRepository sortationTripRepository() {
            return new SortationTripRepository(driverInteractor(), sortationTaskStatusUseCase(), sortationRemoteTripData(), sortationLocalTripData(), sortationTripAnalyticsManager());
        }

        /**
         * Holds no state of its own beyond the shared-prefs repository, which is why it is cheap
         * to rebuild on every call.
         */
        private SortationTripUseCase sortationTripUseCase() {
            return new SortationTripUseCase(this.sortationTripSharedPrefRepositoryProvider.get());
        }

        /**
         * The Context comes straight from applicationModule, so each manager is bound to that
         * module's Context.
         */
        private SparkLinkManager sparkLinkManager() {
            return new SparkLinkManager(ApplicationModule_ProvideContextFactory.provideContext(this.applicationModule));
        }

        private SparkNowAttentionBottomSheetPresenter sparkNowAttentionBottomSheetPresenter() {
            return injectSparkNowAttentionBottomSheetPresenter(SparkNowAttentionBottomSheetPresenter_Factory.newInstance(homeBottomSheetResourceWrapper()));
        }

        private SparkNowRepository sparkNowRepository() {
            return new SparkNowRepository(this.provideSparkNowSharedPreferencesProvider.get());
        }

        /**
         * Eleven collaborators in fixed order. The two authenticators and the three repositories
         * come from Provider fields, while driverInteractor, settingsRepository and the analytics
         * managers are built fresh.
         */
        private SplashInteractor splashInteractor() {
            return new SplashInteractor(driverInteractor(), this.providerAuthenticationRepositoryProvider.get(), settingsRepository(), repositoryDataManager(), logoutAnalyticsManager(), this.failsafeAuthenticatorProvider.get(), this.tokenAuthenticatorProvider.get(), this.refreshTimeRepositoryProvider.get(), this.provideAuthenticatedOrchestratorApiServiceProvider.get(), this.screenLoadTimeRepositoryProvider.get(), this.pXManagerProvider.get());
        }

        private SplashPresenter splashPresenter() {
            return injectSplashPresenter(SplashPresenter_Factory.newInstance(splashInteractor(), featureFlagManager(), termsConditionsInteractor(), quantumMetricsWrapper()));
        }

        /**
         * Asks applicationModule for a new SplitInstallManager on each call, passing the module's
         * Context.
         */
        private SplitInstallManager splitInstallManager() {
            return ApplicationModule_ProvideSplitInstallManagerFactory.provideSplitInstallManager(this.applicationModule, ApplicationModule_ProvideContextFactory.provideContext(this.applicationModule));
        }

        private StartDeliveryInteractor startDeliveryInteractor() {
            return new StartDeliveryInteractor(tripRepository(), taskRepository(), driverInteractor(), tripAnalyticsManager(), currentTripInteractor());
        }

        /**
         * appLocationManager, mockLocationAnalyticsManager and the fraud-detection pieces are
         * rebuilt here, so this interactor does not share them with StopArrivalInteractor or
         * StopListPresenter.
         */
        private StartTripInteractor startTripInteractor() {
            return new StartTripInteractor(this.locationUtilsImplProvider.get(), this.featureFlagProvider.get(), mockLocationAnalyticsManager(), fraudDetectionRepository(), fraudDetectionAnalyticsManager(), getChainTripDetailsAnalyticsManager(), getStopRepository(), currentChainTripInteractor(), chainingTripRepository(), chainingTripLiteRepository(), appLocationManager());
        }

        /**
         * The eighteen arguments are positional. chainTripAnalyticsProvider and bindLoggerProvider
         * are the only Provider-backed objects that can be shared with other interactors.
         */
        private StopArrivalInteractor stopArrivalInteractor() {
            return new StopArrivalInteractor(getStopRepository(), tripRepository(), callCustomerRepository(), this.bindLoggerProvider.get(), activityRepository(), taskDetailRepository(), chainingStopAnalyticsManager(), this.chainTripAnalyticsProvider.get(), chainingTripRepository(), new DateUtilsWrapper(), currentChainTripInteractor(), appLocationManager(), this.locationUtilsImplProvider.get(), this.featureFlagProvider.get(), mockLocationAnalyticsManager(), fraudDetectionManager(), coldChainInteractor(), geofenceDetectionInteractor());
        }

        private StopArrivalMapper stopArrivalMapper() {
            return new StopArrivalMapper(stopArrivalResourceWrapper(), this.featureFlagProvider.get());
        }

        private StopArrivalPresenter stopArrivalPresenter() {
            // IdFlowProvider, DriverInquiryDataManager and GeofenceUIModelMapper are created with
            // new, so each presenter starts with an empty copy of whatever they hold.
            return injectStopArrivalPresenter(StopArrivalPresenter_Factory.newInstance(stopArrivalInteractor(), pickStatusInteractor(), stopArrivalMapper(), this.featureFlagProvider.get(), this.bindLoggerProvider.get(), driverCommunicationInteractor(), new GuidedDeliveryInstructionMapper(), coldChainInteractor(), orderItemListMapper(), chainingPickStatusAnalyticsManager(), prepPickupCancellationResourceWrapper(), this.deviceUtilImplProvider.get(), new GeofenceUIModelMapper(), driverInteractor(), new IdFlowProvider(), new DriverInquiryDataManager(), personaInteractor(), idVerificationNotificationHandler()));
        }

        /**
         * This and stopListResourceWrapper both wrap resourceWrapperImpl(), which is called afresh
         * for each.
         */
        private StopArrivalResourceWrapper stopArrivalResourceWrapper() {
            return new StopArrivalResourceWrapper(resourceWrapperImpl());
        }

        /**
         * Pairs the stop DAO with a new StopDBMapperImpl; the mapper takes no arguments.
         */
        private StopDataSourceImpl stopDataSourceImpl() {
            return new StopDataSourceImpl(getStopDao(), new StopDBMapperImpl());
        }

        /**
         * StopListAnalyticsManager, StopStatusAnalytics and TermsAndConditionsAnalytics all wrap
         * analyticsProvider rather than tripAnalyticsProvider.
         */
        private StopListAnalyticsManager stopListAnalyticsManager() {
            return new StopListAnalyticsManager(this.analyticsProvider.get());
        }

        private StopListInteractor stopListInteractor() {
            return new StopListInteractor(currentChainTripInteractor(), getStopRepository(), stopListAnalyticsManager(), chatInteractor());
        }

        private StopListMapper stopListMapper() {
            return new StopListMapper(stopListResourceWrapper());
        }

        private StopListPresenter stopListPresenter() {
            return injectStopListPresenter(StopListPresenter_Factory.newInstance(stopListInteractor(), latestETAInteractor(), stopListMapper(), this.locationUtilsImplProvider.get(), this.featureFlagProvider.get(), mockLocationAnalyticsManager(), driverCommunicationInteractor(), coldChainInteractor(), appLocationManager()));
        }

        private StopListResourceWrapper stopListResourceWrapper() {
            return new StopListResourceWrapper(resourceWrapperImpl());
        }

        private StopStatusAnalytics stopStatusAnalytics() {
            return new StopStatusAnalytics(this.analyticsProvider.get());
        }

        /**
         * Uses the authenticated trip-executor service, not ApiService; mixing the two up still
         * compiles if the constructor types allow it.
         */
        private StopStatusUpdateInteractor stopStatusUpdateInteractor() {
            return new StopStatusUpdateInteractor(this.provideAuthenticatedTripExecutorApiServiceProvider.get(), stopStatusAnalytics());
        }

        private StoreReturnInteractor storeReturnInteractor() {
            return new StoreReturnInteractor(driverInteractor(), tripRepository(), this.returnsUseCaseProvider.get(), tripAnalyticsManager(), currentTripInteractor(), estimatedArrivalInteractor());
        }

        private StoreReturnPresenter storeReturnPresenter() {
            return injectStoreReturnPresenter(StoreReturnPresenter_Factory.newInstance(storeReturnInteractor(), this.featureFlagProvider.get(), fraudDetectionManager(), tripAnalyticsManager(), this.locationUtilsImplProvider.get()));
        }

        /**
         * Reads the feedback preferences with the same Gson provider as the drop-off state
         * repository.
         */
        private SurveyLocalDataSource surveyLocalDataSource() {
            return new SurveyLocalDataSource(this.provideFeedbackSharedPreferencesProvider.get(), this.provideGson$SPARK_4_17_2_caProdReleaseProvider.get());
        }

        private SurveyPresenter surveyPresenter() {
            return injectSurveyPresenter(SurveyPresenter_Factory.newInstance(cRFeedbackWorkScheduler(), cRSurveyInteractor()));
        }

        private SurveyQuestionInteractor surveyQuestionInteractor() {
            return new SurveyQuestionInteractor(this.bindSurveyQuestionRepositoryContractProvider.get());
        }

        private SurveyQuestionPresenter surveyQuestionPresenter() {
            return injectSurveyQuestionPresenter(SurveyQuestionPresenter_Factory.newInstance(surveyQuestionInteractor()));
        }

        private TakePhotoCheckListItemMapper takePhotoCheckListItemMapper() {
            return new TakePhotoCheckListItemMapper(deliveryCheckListWrapper());
        }

        /**
         * Remote source first and local second; both are rebuilt on every call.
         */
        private TaskDetailRepository taskDetailRepository() {
            return new TaskDetailRepository(remoteTaskDetailData(), localTaskDetailData());
        }

        private TaskDetailsSqlDataSourceImpl taskDetailsSqlDataSourceImpl() {
            return new TaskDetailsSqlDataSourceImpl(getTaskDetailsDao(), new TaskDetailsDBMapperImpl());
        }

        /**
         * Written with its full name because TaskRepository is not imported here. The full name
         * picks out the class from com.miroro.sparkdriver.data.task.
         */
        private com.miroro.sparkdriver.data.task.TaskRepository taskRepository() {
            return new com.miroro.sparkdriver.data.task.TaskRepository(remoteTaskData(), localTaskData(), returnsDataSource());
        }

        private TermsAndConditionsAnalytics termsAndConditionsAnalytics() {
            return new TermsAndConditionsAnalytics(this.analyticsProvider.get());
        }
    

/**
 * Holds the application component implementation; all wiring lives in the nested class.
 */

    /**
     * Every private method below builds new objects on each call and caches nothing. Two calls
     * give two separate instances, so state is shared only through objects that come from the
     * Provider fields.
     */


        /**
         * Final and used only as the source of the application context, so every object here sees
         * the same module for the component's lifetime.
         */






        private TopSnappedSmoothScroller topSnappedSmoothScroller() {
            return new TopSnappedSmoothScroller(ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
        }

        /**
         * Two different classes share the simple name ToteLocalData, so this one uses its fully
         * qualified name to avoid an import clash with the data.tote version.
         */
        private com.miroro.sparkdriver.chaining.repository.tote.local.ToteLocalData toteLocalData() {
            return new com.miroro.sparkdriver.chaining.repository.tote.local.ToteLocalData(toteSqlDataSource());
        }

        /**
         * Builds its own ToteSqlDataSource rather than reusing one. This instance and the chaining
         * one never hold the same data source object.
         */
        private ToteLocalData toteLocalData2() {
            return new ToteLocalData(toteSqlDataSource());
        }

        /**
         * Members are injected right after newInstance() and before the object is returned, so
         * callers never receive a data source with unset injected members.
         */
        private ToteSqlDataSource toteSqlDataSource() {
            return injectToteSqlDataSource(ToteSqlDataSource_Factory.newInstance());
        }

        private ToteRemoteData toteRemoteData() {
            // Arguments must match the ToteRemoteData constructor order. Java evaluates them left
            // to right, so the providers are read in exactly this order.
            return new ToteRemoteData(provideAuthenticatedTripExecutorApiServiceProvider.get(), provideWorkManagerProvider.get(), updateContainerRepository(), pXManagerProvider.get(), provideGson$SPARK_4_17_2_caProdReleaseProvider.get());
        }

        private ToteRepository toteRepository() {
            // Uses the data.tote ToteLocalData from toteLocalData2(), not the chaining one from
            // toteLocalData().
            return new ToteRepository(toteLocalData2(), remoteToteData());
        }

        private TotesInteractor totesInteractor() {
            return new TotesInteractor(chainToteRepository(), scanItemsAnalyticsManager());
        }

        private TrackingServiceAnalyticsManager trackingServiceAnalyticsManager() {
            return new TrackingServiceAnalyticsManager(tripAnalyticsProvider.get());
        }

        private TrackingServiceManager trackingServiceManager() {
            return new TrackingServiceManager(ApplicationModule_ProvideContextFactory.provideContext(applicationModule), trackingServiceAnalyticsManager(), tripRepositoryProvider.get(), permissionManager());
        }

        private TrackingInteractor trackingInteractor() {
            return new TrackingInteractor(tripRepositoryProvider.get(), driverInteractor(), currentChainTripInteractor());
        }

        private TierOneErrorListItemMapper tierOneErrorListItemMapper() {
            return new TierOneErrorListItemMapper(homeBottomSheetResourceWrapper());
        }

        private TierTwoCarouselListItemMapper tierTwoCarouselListItemMapper() {
            return new TierTwoCarouselListItemMapper(homeBottomSheetResourceWrapper());
        }

        /**
         * Each call builds a new manager. tripDetailsPresenter2() gets one directly and another
         * inside tripDetailsHomeInteractor(), so the two do not share an instance.
         */
        private TripAnalyticsManager tripAnalyticsManager() {
            return new TripAnalyticsManager(tripAnalyticsProvider.get(), provideGson$SPARK_4_17_2_caProdReleaseProvider.get());
        }

        private TripDetailsCompletedInteractor tripDetailsCompletedInteractor() {
            return new TripDetailsCompletedInteractor(tripRepository(), driverInteractor(), tripAnalyticsManager());
        }

        /**
         * Chaining-package presenter, built from the interactor and feature flags only.
         */
        private TripDetailsCompletedPresenter tripDetailsCompletedPresenter() {
            return injectTripDetailsCompletedPresenter(TripDetailsCompletedPresenter_Factory.newInstance(tripDetailsCompletedInteractor(), featureFlagProvider.get()));
        }

        /**
         * Same simple name as the presenter above but a different package, with a six-argument
         * factory that also takes mappers, the link manager and the disclaimer wrapper. Keep the
         * argument order in step with that factory.
         */
        private com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedPresenter tripDetailsCompletedPresenter2() {
            return injectTripDetailsCompletedPresenter2(
            com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedPresenter_Factory.newInstance(tripDetailsCompletedInteractor(), featureFlagProvider.get(), tripDetailsListMapper(), disclaimerMapper(), sparkLinkManager(), disclaimerResourceWrapper()));
        }

        private TermsConditionsInteractor termsConditionsInteractor() {
            return new TermsConditionsInteractor(settingsRepository(), driverInteractor(), buildWrapperImpl(), provideAuthenticatedOrchestratorApiServiceProvider.get(), termsAndConditionsAnalytics());
        }

        private TermsConditionsPresenter termsConditionsPresenter() {
            return injectTermsConditionsPresenter(TermsConditionsPresenter_Factory.newInstance(termsConditionsInteractor(), featureFlagProvider.get()));
        }

        private TripAmendAnalyticsManager tripAmendAnalyticsManager() {
            return new TripAmendAnalyticsManager(analyticsProvider.get());
        }

        private TripAmendBottomSheetInteractor tripAmendBottomSheetInteractor() {
            return new TripAmendBottomSheetInteractor(chainingTripRepository(), localNotificationRepositoryProvider.get(), chainTripLiteAnalyticsManager(), tripAmendAnalyticsManager());
        }

        private TripAmendResourceWrapper tripAmendResourceWrapper() {
            // Takes the shared resourceWrapperImpl() and also a TripCardResourceWrapper built on a
            // second call to it.
            return new TripAmendResourceWrapper(resourceWrapperImpl(), tripCardResourceWrapper());
        }

        private TripCardMapper tripCardMapper() {
            return new TripCardMapper(tripCardResourceWrapper(), homeSharedCardMapper());
        }

        private TripCardResourceWrapper tripCardResourceWrapper() {
            return new TripCardResourceWrapper(resourceWrapperImpl());
        }

        private TripAmendMapper tripAmendMapper() {
            return new TripAmendMapper(tripAmendResourceWrapper());
        }

        private TripAmendBottomSheetPresenter tripAmendBottomSheetPresenter() {
            return injectTripAmendBottomSheetPresenter(TripAmendBottomSheetPresenter_Factory.newInstance(tripAmendBottomSheetInteractor(), tripAmendMapper()));
        }

        private TripDetailsHeaderMapper tripDetailsHeaderMapper() {
            return new TripDetailsHeaderMapper(tripDetailsResourceWrapper());
        }

        private TripDetailsHeaderChainingMapper tripDetailsHeaderChainingMapper() {
            return new TripDetailsHeaderChainingMapper(tripDetailsResourceWrapper());
        }

        private TripDetailsHeaderPresenter tripDetailsHeaderPresenter() {
            // The two earning breakdown mappers are created with new because they take no
            // dependencies. The header mappers each get their own resource wrapper.
            return injectTripDetailsHeaderPresenter(TripDetailsHeaderPresenter_Factory.newInstance(featureFlagProvider.get(), mapsSdkInteractor(), tripDetailsHeaderMapper(), new EarningBreakdownMapper(), tripDetailsHeaderChainingMapper(), new EarningBreakdownChainingMapper(), driverInteractor()));
        }

        private TripDetailsInteractor tripDetailsInteractor() {
            return new TripDetailsInteractor(driverInteractor(), chainingTripRepository());
        }

        private TripDetailsListMapper tripDetailsListMapper() {
            return new TripDetailsListMapper(tripDetailsResourceWrapper());
        }

        private TripCompleteLocalDataSource tripCompleteLocalDataSource() {
            // Preferences and Gson come from providers. The local data source itself is rebuilt on
            // every call, including each time tripCompleteRepository() is called.
            return new TripCompleteLocalDataSource(provideTripCompleteSharedPreferencesProvider.get(), provideGson$SPARK_4_17_2_caProdReleaseProvider.get());
        }

        private TripCompleteRepository tripCompleteRepository() {
            return new TripCompleteRepository(tripCompleteLocalDataSource());
        }

        private TripCompletePresenter tripCompletePresenter() {
            return injectTripCompletePresenter(TripCompletePresenter_Factory.newInstance(completeTripInteractor(), tripAnalyticsManager()));
        }

        private TripDataSource tripDataSource() {
            // Mixes one provider-supplied source with four built per call. Members are injected
            // after construction, as with toteSqlDataSource().
            return injectTripDataSource(TripDataSource_Factory.newInstance(taskDataSourceProvider.get(), offerPriceDataSource(), getShoppingTaskDB(), parkingBayNumberDB(), getPlannedDistanceDb()));
        }

        private TripFlowRouter tripFlowRouter() {
            // Gets a new SparkSchedulers and FeedbackUiModelMapper per router, not a shared one.
            return new TripFlowRouter(tripAnalyticsManager(), newTripInteractor(), completeTripInteractor(), new SparkSchedulers(), coldChainInteractor(), new FeedbackUiModelMapper());
        }

        private TrainingCertificationRepository trainingCertificationRepository() {
            return new TrainingCertificationRepository(provideAuthenticatedOrchestratorApiServiceProvider.get(), new DateUtilsWrapper(), pXManagerProvider.get());
        }

        private TrainingCertificationAnalyticsManager trainingCertificationAnalyticsManager() {
            return new TrainingCertificationAnalyticsManager(analyticsProvider.get());
        }

        private TrainingCertificationInteractor trainingCertificationInteractor() {
            // Thirteen arguments in constructor order. Two separate DateUtilsWrapper instances end
            // up here: one passed directly and one inside trainingCertificationRepository().
            return new TrainingCertificationInteractor(provideAuthenticatedApiServiceProvider.get(), fileUtils(), ApplicationModule_ProvideContextFactory.provideContext(applicationModule), trainingCertificationRepository(), featureFlagProvider.get(), taskRepositoryProvider.get(), driverRepositoryProvider.get(), trainingCertificationAnalyticsManager(), provideWorkManagerProvider.get(), driverInteractor(), new DateUtilsWrapper(), bindLoggerProvider.get(), currentChainTripInteractor());
        }

        private TrainingResourceWrapper trainingResourceWrapper() {
            return new TrainingResourceWrapper(resourceWrapperImpl());
        }

        private TrainingCertificationPresenter trainingCertificationPresenter() {
            // The presenter gets its own trainingCertificationAnalyticsManager(), separate from
            // the one inside its interactor. Both wrap the same analyticsProvider.get() result
            // only if that provider returns a shared object.
            return injectTrainingCertificationPresenter(TrainingCertificationPresenter_Factory.newInstance(sparkLinkManager(), homeActivityAnalyticsManager(), featureFlagProvider.get(), trainingCertificationInteractor(), trainingCertificationAnalyticsManager(), trainingResourceWrapper()));
        }

        private TrainingWebViewPresenter trainingWebViewPresenter() {
            // Builds a second, independent TrainingCertificationInteractor. It shares nothing with
            // the presenter above except what comes from the Provider fields.
            return injectTrainingWebViewPresenter(TrainingWebViewPresenter_Factory.newInstance(trainingCertificationInteractor()));
        }

        private TrainingNotificationInteractor trainingNotificationInteractor() {
            return new TrainingNotificationInteractor(providerAuthenticationRepositoryProvider.get(), appNotificationManagerProvider.get());
        }

        private TripDetailsAvailableInteractor tripDetailsAvailableInteractor() {
            return new TripDetailsAvailableInteractor(tripUseCaseProvider.get(), offerRepository(), driverInteractor(), chainingTripRepository(), availableOffersAnalytics());
        }

        private TripDetailsAvailablePresenter tripDetailsAvailablePresenter() {
            return injectTripDetailsAvailablePresenter(TripDetailsAvailablePresenter_Factory.newInstance(tripDetailsAvailableInteractor(), featureFlagProvider.get()));
        }

        private com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter tripDetailsAvailablePresenter2() {
            // Fully qualified because a different TripDetailsAvailablePresenter is imported. Its
            // ten arguments must follow that factory's order.
            return injectTripDetailsAvailablePresenter2(
            com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter_Factory.newInstance(tripDetailsAvailableInteractor(), chainAvailableOffersInteractor(), featureFlagProvider.get(), tripAnalyticsManager(), tripDetailsListMapper(), tripDetailsChainingMapper(), disclaimerMapper(), sparkLinkManager(), commsManagerProvider.get(), deviceUtilImplProvider.get()));
        }

        private TripDetailsUIModelFactory tripDetailsUIModelFactory() {
            // Gets a new OfferCountDownMapper and EarningBreakdownChainingMapper on each build.
            // The header and chaining mappers each get their own resource wrapper.
            return new TripDetailsUIModelFactory(tripDetailsHeaderChainingMapper(), new OfferCountDownMapper(), new EarningBreakdownChainingMapper(), tripDetailsChainingMapper(), featureFlagProvider.get());
        }

        private TripDetailsPresenter tripDetailsPresenter() {
            // Fourteen arguments in factory order. Each presenter gets its own new TimerProvider,
            // so timers are not shared between presenters.
            return injectTripDetailsPresenter(TripDetailsPresenter_Factory.newInstance(tripDetailsInteractor(), cancelTripInteractor(), mapsSdkInteractor(), tripDetailsHeaderChainingMapper(), driverInteractor(), tripDetailsUIModelFactory(), startTripInteractor(), chainAvailableOffersInteractor(), prePickupOrderCancelMapper(), prepPickupCancellationResourceWrapper(), prePickupCancellationAnalytics(), new TimerProvider(), featureFlagProvider.get(), commsManagerProvider.get()));
        }

        private TripDetailsHomeInteractor tripDetailsHomeInteractor() {
            // Seven collaborators, all built fresh here, including its own tripAnalyticsManager().
            return new TripDetailsHomeInteractor(tripRepository(), tripAnalyticsManager(), estimatedArrivalInteractor(), currentTripInteractor(), taskRepository(), fraudDetectionRepository(), fraudDetectionAnalyticsManager());
        }

        /**
         * A new wrapper on every call. For example, tripDetailsPresenter2() ends up with four
         * separate instances: one passed directly, one in tripDetailsListMapper() and two in
         * tripDetailsChainingMapper()'s chain.
         */
        private TripDetailsResourceWrapper tripDetailsResourceWrapper() {
            return new TripDetailsResourceWrapper(resourceWrapperImpl());
        }

        private TripDetailsChainingMapper tripDetailsChainingMapper() {
            return new TripDetailsChainingMapper(tripDetailsResourceWrapper(), new DateUtilsWrapper());
        }

        private com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter tripDetailsPresenter2() {
            // Fully qualified to avoid a clash with the imported chaining TripDetailsPresenter.
            // Seventeen arguments must match the home package factory's order exactly, since
            // several neighbours share types like the mappers and interactors.
            return injectTripDetailsPresenter2(
            com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter_Factory.newInstance(tripDetailsHomeInteractor(), cancelTripInteractor(), tripAnalyticsManager(), featureFlagProvider.get(), tripDetailsListMapper(), driverInteractor(), currentChainTripInteractor(), tripDetailsChainingMapper(), tripDetailsResourceWrapper(), locationUtilsImplProvider.get(), prePickupOrderCancelMapper(), prepPickupCancellationResourceWrapper(), prePickupCancellationAnalytics(), commsManagerProvider.get(), appLocationManager(), startTripInteractor(), getPushNotificationInteractor()));
        }
    

/**
 * Outer holder for the component implementation. Callers reach the object graph through
 * ApplicationComponentImpl rather than through this class.
 */

	/**
	 * Wires every ApplicationComponent binding. A binding held in a Provider field comes from that
	 * provider, which decides whether one instance is shared. A binding built with "new" in a
	 * method below gives a fresh object on every call, so no state is shared between callers.
	 */

		/**
		 * Handed to subcomponent factories so that subcomponents resolve parent bindings against
		 * this same instance and its providers.
		 */
		/**
		 * Bindings such as the application, the context and the feature flag query are read from
		 * this module on every call. Nothing in this class caches them.
		 */




		private TripIdVerificationDisclaimerBottomSheetPresenter tripIdVerificationDisclaimerBottomSheetPresenter() {
			// The presenter is constructed first and its members are injected afterwards, so
			// injected members are not set yet while its constructor runs. The same order holds
			// for every inject...(newInstance(...)) pair below.
			return injectTripIdVerificationDisclaimerBottomSheetPresenter(TripIdVerificationDisclaimerBottomSheetPresenter_Factory.newInstance());
		}

		private TripListUIModelFactory tripListUIModelFactory() {
			return new TripListUIModelFactory(tripCardMapper(), featureFlagProvider.get(), buttonListItemMapper());
		}

		private TripLiteAnalyticsManager tripLiteAnalyticsManager() {
			return new TripLiteAnalyticsManager(tripAnalyticsProvider.get());
		}

		private TripLiteDB tripLiteDB() {
			// Each call builds a new TripLiteMapper and asks for the DAO again. Two TripLiteDB
			// objects never share a mapper.
			return new TripLiteDB(getTripLiteDao(), new TripLiteMapper());
		}

		private TripNotificationHandler tripNotificationHandler() {
			return new TripNotificationHandler(providerAuthenticationRepositoryProvider.get(), localBroadcastManager(), settingsRepository(), appNotificationManagerProvider.get(), appStatusRepository(), notificationRepository(), localNotificationRepositoryProvider.get());
		}

		private TripProgressInteractor tripProgressInteractor() {
			return new TripProgressInteractor(sortationTripRepository(), sortationTaskStatusUseCase(), settingsRepository(), sortationTripAnalyticsManager());
		}

		private TripProgressPresenter tripProgressPresenter() {
			return injectTripProgressPresenter(TripProgressPresenter_Factory.newInstance(tripProgressInteractor(), networkUtilsProvider.get()));
		}

		private TripReportInteractor tripReportInteractor() {
			return new TripReportInteractor(sortationTripRepository(), sortationTripAnalyticsManager());
		}

		private TripReportPresenter tripReportPresenter() {
			return injectTripReportPresenter(TripReportPresenter_Factory.newInstance(tripReportInteractor(), networkUtilsProvider.get()));
		}

		private com.miroro.sparkdriver.data.trip.TripRepository tripRepository() {
			// Every call builds a new repository from freshly built local and remote data objects.
			// tripToReturnInteractor gets its own copy, not one shared with other callers.
			return new com.miroro.sparkdriver.data.trip.TripRepository(remoteTripData(), localTripData(), tripAnalyticsManager(), tripLiteAnalyticsManager(), remoteFeedback(), localTripLiteData(), featureFlagProvider.get(), locationUtilsImplProvider.get());
		}

		private TripToReturnInteractor tripToReturnInteractor() {
			// Builds its own trip repository through tripRepository(), so it shares no instance
			// with other interactors.
			return new TripToReturnInteractor(driverInteractor(), tripRepository(), tripAnalyticsManager(), currentTripInteractor());
		}

		private TripToReturnPresenter tripToReturnPresenter() {
			return injectTripToReturnPresenter(TripToReturnPresenter_Factory.newInstance(tripToReturnInteractor(), featureFlagProvider.get()));
		}

		private UIAnalyticsManager uIAnalyticsManager() {
			return new UIAnalyticsManager(analyticsProvider.get());
		}

		private UnattendedTakePicturePresenter<IUnattendedTakePictureView> unattendedTakePicturePresenterOfIUnattendedTakePictureView(
				) {
			return injectUnattendedTakePicturePresenter(UnattendedTakePicturePresenter_Factory.newInstance(driverInteractor(), cameraAnalyticsManager(), permissionManager(), fileUtils(), featureFlagProvider.get()));
		}

		private UnconfirmedTipsPresenter unconfirmedTipsPresenter() {
			return injectUnconfirmedTipsPresenter(UnconfirmedTipsPresenter_Factory.newInstance());
		}

		private UpdateAnalyticsManager updateAnalyticsManager() {
			return new UpdateAnalyticsManager(analyticsProvider.get());
		}

		private UpdateContainerLocalDataSource updateContainerLocalDataSource() {
			// Both arguments come from providers, so the data source is new but the preferences
			// and Gson it wraps follow those providers.
			return new UpdateContainerLocalDataSource(provideUpdateContainerSharedPreferencesProvider.get(), provideGson$SPARK_4_17_2_caProdReleaseProvider.get());
		}

		private UpdateContainerRepository updateContainerRepository() {
			return new UpdateContainerRepository(updateContainerLocalDataSource());
		}

		private UpdateIndependentPreferencesRepository updateIndependentPreferencesRepository() {
			return new UpdateIndependentPreferencesRepository(provideUndyingSharedPreferencesProvider.get());
		}

		private UpdateItemAnalytics updateItemAnalytics() {
			return new UpdateItemAnalytics(analyticsProvider.get());
		}

		private UserAcknowledgementBottomSheetPresenter userAcknowledgementBottomSheetPresenter() {
			return injectUserAcknowledgementBottomSheetPresenter(UserAcknowledgementBottomSheetPresenter_Factory.newInstance(termsConditionsInteractor(), bitmapToBase64Converter()));
		}

		private UserSignatureInteractor userSignatureInteractor() {
			return new UserSignatureInteractor(taskDetailRepository(), chainingTripRepository());
		}

		private UserSignaturePresenter userSignaturePresenter() {
			// Builds a new UserSignatureSetupLayoutMapper for each presenter. Only the device
			// utility comes from a provider.
			return injectUserSignaturePresenter(UserSignaturePresenter_Factory.newInstance(userSignatureInteractor(), tripAnalyticsManager(), bitmapToBase64Converter(), new UserSignatureSetupLayoutMapper(), deviceUtilImplProvider.get()));
		}

		private UserThanksPresenter userThanksPresenter() {
			return injectUserThanksPresenter(UserThanksPresenter_Factory.newInstance());
		}

		private VehicleInfoAnalyticsManager vehicleInfoAnalyticsManager() {
			return new VehicleInfoAnalyticsManager(analyticsProvider.get());
		}

		private VehicleInformationInteractor vehicleInformationInteractor() {
			return new VehicleInformationInteractor(vehicleInformationRepository(), driverInteractor(), vehicleInfoAnalyticsManager());
		}

		private VehicleInformationRepository vehicleInformationRepository() {
			return new VehicleInformationRepository(provideAuthenticatedOrchestratorApiServiceProvider.get(), pXManagerProvider.get());
		}

		private WalkingDirectionsBtmSheetPresenter walkingDirectionsBtmSheetPresenter() {
			return injectWalkingDirectionsBtmSheetPresenter(WalkingDirectionsBtmSheetPresenter_Factory.newInstance());
		}

		private WebNotificationHandler webNotificationHandler() {
			return new WebNotificationHandler(appNotificationManagerProvider.get());
		}

		private WebViewAnalyticsManager webViewAnalyticsManager() {
			return new WebViewAnalyticsManager(analyticsProvider.get());
		}

		private WeeklyEarningPresenter weeklyEarningPresenter() {
			return injectWeeklyEarningPresenter(WeeklyEarningPresenter_Factory.newInstance(featureFlagProvider.get(), sparkLinkManager(), disclaimerMapper(), disclaimerResourceWrapper()));
		}

		private WorkerFactoryFactory workerFactoryFactory() {
			// Pairs the worker-factory map with the bound logger. The map is rebuilt on each call.
			return new WorkerFactoryFactory(mapOfClassOfAndProviderOfRxWorkerFactory(), bindLoggerProvider.get());
		}

		private ZoneChangeAnalyticsManager zoneChangeAnalyticsManager() {
			return new ZoneChangeAnalyticsManager(analyticsProvider.get());
		}

		private ZoneChangeInteractor zoneChangeInteractor() {
			// The API service and PX manager come from the same providers that
			// VehicleInformationRepository uses.
			return new ZoneChangeInteractor(provideAuthenticatedOrchestratorApiServiceProvider.get(), driverInteractor(), featureFlagManager(), zoneChangeAnalyticsManager(), sparkNowRepository(), cacheRepository(), pXManagerProvider.get());
		}

		private ZoneChangePresenter zoneChangePresenter() {
			return injectZoneChangePresenter(ZoneChangePresenter_Factory.newInstance(zoneChangeInteractor()));
		}

		@Override
		public AlcoholConfirmationViewModel alcoholConfirmationViewModel() {
			// DocumentDateUtils and DateWrapper are built new for each view model, while the
			// logger and feature flags come from providers. Every call gives a distinct view
			// model.
			return new AlcoholConfirmationViewModel(new DocumentDateUtils(), idScanStatusRepository(), alcoholConfirmationViewModelAnalytics(), trainingCertificationInteractor(), ageConfirmationResourceWrapper(), featureFlagProvider.get(), bindLoggerProvider.get(), new DateWrapper(), documentVerificationInteractor());
		}

		@Override
		public SharedPreferences deliveryStatusSharedPreferences() {
			// Exposes the same provider that the delivery-status bindings use, not a separate
			// store.
			return provideDeliveryStatusSharedPreferencesProvider.get();
		}

		@Override
		public String featureFlagQuery() {
			// Read from the module each time it is called. The value is not held in this class.
			return ApplicationModule_ProvideFeatureFlagQueryFactory.provideFeatureFlagQuery(applicationModule);
		}

		@Override
		public ActivityChecklistStateRepository getActivityChecklistStateRepository() {
			// Each call gives a new repository. State persists only through the drop-off checklist
			// preferences it wraps.
			return new ActivityChecklistStateRepository(provideDropOffChecklistSharedPreferencesProvider.get(), provideGson$SPARK_4_17_2_caProdReleaseProvider.get());
		}

		@Override
		public ActivityDao getActivityDao() {
			// Asks the module for a DAO on every call. Whether the same DAO object comes back
			// depends on the module and the database.
			return RoomModule_ProvideActivityDaoFactory.provideActivityDao(roomModule, provideSparkDatabaseProvider.get());
		}

		@Override
		public ActivityDataSource getActivityDataSource() {
			return activityDataSourceImpl();
		}

		@Override
		public Analytics getAnalytics() {
			return analyticsProvider.get();
		}

		@Override
		public AnalyticsCommon getAnalyticsCommon() {
			return analyticsCommonProvider.get();
		}

		@Override
		public EventTracker getAniviaTracker() {
			return provideAniviaTrackerProvider.get();
		}

		@Override
		public ApiService getApiService() {
			return provideAuthenticatedApiServiceProvider.get();
		}

		@Override
		public AppNotificationManager getAppNotificationManager() {
			return appNotificationManagerProvider.get();
		}

		@Override
		public Application getApplication() {
			// Delegates to the module each call, with no caching here.
			return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule);
		}

		@Override
		public AudioManager getAudioManager() {
			return provideAudioManagerProvider.get();
		}

		@Override
		public IAuthenticationRepository getAuthenticationRepository() {
			return providerAuthenticationRepositoryProvider.get();
		}

		@Override
		public BuildWrapper getBuildWrapper() {
			return buildWrapperImpl();
		}

		@Override
		public Cache getCache() {
			return provideOKHttpCacheResponseProvider.get();
		}

		@Override
		public ChainTripDao getChainTripDao() {
			// Goes through the same database provider as the activity and chain-trip-lite DAOs.
			return RoomModule_ProvideChainTripDaoFactory.provideChainTripDao(roomModule, provideSparkDatabaseProvider.get());
		}

		@Override
		public ChainTripDataSource getChainTripDataSource() {
			return chainTripDataSourceImpl();
		}

		@Override
		public ChainTripDetailsAnalyticsManager getChainTripDetailsAnalyticsManager() {
			// A new manager wraps the chain trip analytics from its provider on every call.
			return new ChainTripDetailsAnalyticsManager(chainTripAnalyticsProvider.get());
		}

		@Override
		public ChainTripLiteDao getChainTripLiteDao() {
			return RoomModule_ProvideChainTripLiteDaoFactory.provideChainTripLiteDao(roomModule, provideSparkDatabaseProvider.get());
		}

		@Override
		public ChainTripListLiteDataSource getChainTripLiteDataSource() {
			return chainTripLiteDataSourceImpl();
		}

		@Override
		public CommsComponent.Factory getCommsComponent() {
			// Each call gives a new factory bound to this component. Subcomponents created from
			// different factories still share this component's providers.
			return new CommsComponentFactory(applicationComponentImpl, 0);
		}

		@Override
		public ConfigVersionRepository getConfigVersionRepository() {
			return configVersionRepositoryProvider.get();
		}

		@Override
		public Context getContext() {
			// Delegates to the module each call.
			return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
		}

		@Override
		public CurrentTripStateDataSource getCurrentTripStateDataSource() {
			// Each call gives a new data source over the chain trip state preferences. Callers
			// share state only through those preferences.
			return new CurrentTripStateDataSource(provideChainTripStatePreferencesProvider.get());
		}

		@Override
		public CustomerDataSource getCustomerDataSource() {
			return customerDataSourceProvider.get();
		}

		@Override
		public DeviceRepository getDeviceRepository() {
			return deviceRepositoryProvider.get();
		}

		@Override
		public DocumentReaderComponent.Factory getDocumentReaderComponent() {
			// As with the comms factory, each call gives a new factory bound to this component.
			return new DocumentReaderComponentFactory(applicationComponentImpl, 0);
		}

		@Override
		public DriverRepository getDriverRepository() {
			return driverRepositoryProvider.get();
		}

		@Override
		public FailsafeApiService getFailsafeApiService() {
			return provideAuthenticatedFailsafeApiServiceProvider.get();
		}

		@Override
		public FeatureFlagProvider getFeatureFlagProvider() {
			return featureFlagProvider.get();
		}

	

/**
 * Holds the application component and the two child components it hands out. Each child keeps a
 * reference to one ApplicationComponentImpl and reads shared objects through it.
 */

  /**
   * Getters that call a provider's get() leave instance lifetime to that provider. Getters that
   * call `new` or a module factory method return a fresh object on every call, so callers must not
   * rely on identity or shared state for those.
   */







    /**
     * Kept as a field because several getters call this module's factory methods directly instead
     * of going through a provider.
     */

    @Override
    public FeatureFlagRepository getFeatureFlagRepository() {
      return featureFlagRepositoryProvider.get();
    }

    @Override
    public Gson getGson() {
      return provideGson$SPARK_4_17_2_caProdReleaseProvider.get();
    }

    @Override
    public ItemScanDao getItemScanDao() {
      return RoomModule_ProvideItemScanDaoFactory.provideItemScanDao(roomModule, provideSparkDatabaseProvider.get());
    }

    @Override
    public ItemScanSqlDataSource getItemScanSqlDataSource() {
      return itemScanSqlDataSourceImpl();
    }

    @Override
    public LocalReturnReasonRepository getLocalReturnReasonRepository() {
      return new LocalReturnReasonRepository(returnsReasonDataSourceProvider.get(), provideReturnReasonSharedPrefsProvider.get());
    }

    @Override
    public LocationManager getLocationManager() {
      return provideLocationManagerProvider.get();
    }

    @Override
    public LocationUtils getLocationUtils() {
      return locationUtilsImplProvider.get();
    }

    @Override
    public NetworkUtils getNetworkUtils() {
      return networkUtilsProvider.get();
    }

    @Override
    public NotificationManager getNotificaManager() {
      return provideNotificationManagerProvider.get();
    }

    @Override
    public NotificationSoundManager getNotificationSoundManager() {
      return new NotificationSoundManager(provideAudioManagerProvider.get());
    }

    @Override
    public OrchestratorApiService getOrchestratorApiService() {
      return provideAuthenticatedOrchestratorApiServiceProvider.get();
    }

    @Override
    public OrchestratorFailsafeApiService getOrchestratorFailsafeApiService() {
      return provideAuthenticatedOrchestratorFailsafeApiServiceProvider.get();
    }

    @Override
    public OrderItemDataSource getOrderItemDataSource() {
      return orderItemDataSourceProvider.get();
    }

    @Override
    public ParkingBayDao getParkingBayDao() {
      return RoomModule_ProvideParkingBayDaoFactory.provideParkingBayDao(roomModule, provideSparkDatabaseProvider.get());
    }

    @Override
    public PickupChecklistStateLocalData getPickupCheckListStateDataSource() {
      return new PickupChecklistStateLocalData(provideChainPickupStatePreferencesProvider.get());
    }

    @Override
    public PlannedDistanceDao getPlannedDistanceDao() {
      return RoomModule_ProvidePlannedDistanceDaoFactory.providePlannedDistanceDao(roomModule, provideSparkDatabaseProvider.get());
    }

    @Override
    public PlannedDistanceDB getPlannedDistanceDb() {
      // Each call builds a new PlannedDistanceDB with a new mapper. The DAO is looked up again
      // through getPlannedDistanceDao(), so two DB objects do not share a wrapper instance.
      return new PlannedDistanceDB(getPlannedDistanceDao(), new PlannedDistanceMapper());
    }

    @Override
    public ProofOfDeliveryDao getProofOfDeliveryDao() {
      return RoomModule_ProvideProofOfDeliveryDaoFactory.provideProofOfDeliveryDao(roomModule, provideSparkDatabaseProvider.get());
    }

    @Override
    public PushNotificationInteractor getPushNotificationInteractor() {
      // Arguments are positional and must follow the PushNotificationInteractor constructor's
      // parameter order. The helper methods run on every call, so each interactor gets its own
      // helpers. Provider-backed arguments such as the logger and WorkManager follow their
      // providers' lifetimes.
      return new PushNotificationInteractor(providerAuthenticationRepositoryProvider.get(), driverInteractor(),
          notificationRepository(), deviceRepositoryProvider.get(), trainingNotificationInteractor(),
          deviceTokenAnalyticsManager(), tripNotificationHandler(), offerNotificationHandler(),
          partnersNotificationHandler(), webNotificationHandler(), notificationParserUtils(),
          notificationAnalyticsManager(), diagnosticNotificationHandler(), notificationDiagnosticAnalytics(),
          provideWorkManagerProvider.get(), appRatingInteractor(), pickStatusInteractor(),
          bindLoggerProvider.get(), localNotificationRepositoryProvider.get(), tripAmendAnalyticsManager(),
          idVerificationNotificationHandler());
    }

    @Override
    public ResourceWrapper getResourceWrapper() {
      return resourceWrapperImpl();
    }

    @Override
    public Resources getResources() {
      // Read once into a local so the context factory and the resources factory both receive the
      // same module instance.
      ApplicationModule applicationModule = this.applicationModule;
      // Resources are derived from the context this module provides. They are not cached here;
      // each call asks the factory again.
      return ApplicationModule_ProvideResourcesFactory.provideResources(applicationModule,
          ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
    }

    @Override
    public ReturnsReasonDataSource getReturnReasonDataSource() {
      return returnsReasonDataSourceProvider.get();
    }

    @Override
    public Schedulers getSchedulers() {
      // A new SparkSchedulers on every call. Holders of different instances are not guaranteed to
      // share anything.
      return new SparkSchedulers();
    }

    @Override
    public ShoppingTaskDB getShoppingTaskDB() {
      return new ShoppingTaskDB(getShoppingTaskDao(), new ShoppingTaskMapper());
    }

    @Override
    public ShoppingTaskDao getShoppingTaskDao() {
      return RoomModule_ProvideShoppingTaskDaoFactory.provideShoppingTaskDao(roomModule, provideSparkDatabaseProvider.get());
    }

    @Override
    public SpadeDatabaseHelper getSpadeDatabaseHelper() {
      return provideSpadeDatabaseHelperProvider.get();
    }

    @Override
    public StopDao getStopDao() {
      return RoomModule_ProvideStopDaoFactory.provideStopDao(roomModule, provideSparkDatabaseProvider.get());
    }

    @Override
    public StopDataSource getStopDataSource() {
      return stopDataSourceImpl();
    }

    @Override
    public StopRepository getStopRepository() {
      // Builds a new StopRepository each time, with a fresh StopDataSource from
      // stopDataSourceImpl() and a new DateUtilsWrapper.
      return new StopRepository(remoteStopData(), localStopData(), stopDataSourceImpl(), new DateUtilsWrapper(),
          localChainTripData());
    }

    @Override
    public SubstituteDataSource getSubstituteDataSource() {
      return substituteDataSourceProvider.get();
    }

    @Override
    public TaskDataSource getTaskDataSource() {
      return taskDataSourceProvider.get();
    }

    @Override
    public TaskDetailsDao getTaskDetailsDao() {
      return RoomModule_ProvideTaskDetailsDaoFactory.provideTaskDetailsDao(roomModule, provideSparkDatabaseProvider.get());
    }

    @Override
    public TaskDetailsSqlDataSource getTaskDetailsDataSource() {
      return taskDetailsSqlDataSourceImpl();
    }

    @Override
    public TaskRepository getTaskRepository() {
      return taskRepositoryProvider.get();
    }

    @Override
    public TaskStatusDataSource getTaskStatusDataSource() {
      return taskStatusDataSourceProvider.get();
    }

    @Override
    public TripAnalytics getTripAnalytics() {
      return tripAnalyticsProvider.get();
    }

    @Override
    public TripExecutorApiService getTripExecutorApiService() {
      return provideAuthenticatedTripExecutorApiServiceProvider.get();
    }

    @Override
    public TripLiteDao getTripLiteDao() {
      return RoomModule_ProvideTripLiteDaoFactory.provideTripLiteDao(roomModule, provideSparkDatabaseProvider.get());
    }

    @Override
    public TripRepository getTripRepository() {
      return tripRepositoryProvider.get();
    }

    @Override
    public UnauthenticatedApiService getUnauthenticatedApiService() {
      return provideUnauthenticatedApiServiceProvider.get();
    }

    @Override
    public WorkManager getWorkManager() {
      return provideWorkManagerProvider.get();
    }

    @Override
    public String key() {
      // The same provider feeds settingsSharedPreferences(), so this value selects the preferences
      // returned there.
      return provideKeyProvider.get();
    }

    @Override
    public LoggerContract logger() {
      return bindLoggerProvider.get();
    }

    @Override
    public PXManager pXManager() {
      return pXManagerProvider.get();
    }

    @Override
    public SharedPreferences proofOfDeliverySharedPreferences() {
      return providesProofOfDeliverySharedPreferencesProvider.get();
    }

    @Override
    public SharedPreferences settingsSharedPreferences() {
      // Not provider-backed. The module is asked again on each call, using the current value from
      // provideKeyProvider.
      return ApplicationModule_ProvideSettingsSharedPreferencesFactory.provideSettingsSharedPreferences(applicationModule,
          provideKeyProvider.get());
    }

    @Override
    public SharedPreferences sharedPreferences() {
      // The unqualified sharedPreferences() accessor returns the availability preferences, not the
      // user, settings or trip-complete ones.
      return provideAvailabilitySharedPreferencesProvider.get();
    }

    @Override
    public SharedPreferences sparkNowSharedPreferences() {
      return provideSparkNowSharedPreferencesProvider.get();
    }

    @Override
    public SharedPreferences tripCompleteSharedPreferences() {
      return provideTripCompleteSharedPreferencesProvider.get();
    }

    @Override
    public SharedPreferences updateContainerSharedPreferences() {
      return provideUpdateContainerSharedPreferencesProvider.get();
    }

    @Override
    public SharedPreferences userSharedPreferences() {
      return provideUserSharedPreferencesProvider.get();
    }
  
  }

  /**
   * Child component for comms. It owns no providers and resolves everything through the parent
   * ApplicationComponentImpl.
   */
  public static final class CommsComponentImpl implements CommsComponent {

    private final CommsComponentImpl commsComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    // The int argument is unused; it only distinguishes this constructor from the private one.
    public CommsComponentImpl(ApplicationComponentImpl impl, int i) {
      this(impl);
    }

    /**
     * Reached only through the public constructor above, so the int value never affects the
     * result.
     */
    private CommsComponentImpl(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public CommsManager getCommsManager() {
      return applicationComponentImpl.commsManagerProvider.get();
    }

    @Override
    public com.miroro.sparkdriver.comms.utils.log.LoggerContract getLogger() {
      // Returns the comms package's own LoggerContract type, built from the parent by
      // logMessagesUtilFrom. It is a separate type from the application-level logger() returned by
      // bindLoggerProvider.
      return ApplicationComponentImpl.logMessagesUtilFrom(applicationComponentImpl);
    }
  }

  /**
   * Child component for document reading and scanning. Each instance is bound to the single
   * DocumentReaderModule passed at construction.
   */
  public static final class DocumentReaderComponentImpl implements DocumentReaderComponent {

    private final DocumentReaderModule documentReaderModule;

    private final DocumentReaderComponentImpl documentReaderComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    // The int argument is unused; it only distinguishes this constructor from the private one.
    public DocumentReaderComponentImpl(ApplicationComponentImpl impl, DocumentReaderModule module, int i) {
      this(impl, module);
    }

    /**
     * Module and parent are fixed for this component's lifetime. Both fields are final and set
     * only here.
     */
    private DocumentReaderComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        DocumentReaderModule documentReaderModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.documentReaderModule = documentReaderModuleParam;
    }

    private CameraHardwareDetailsUtils cameraHardwareDetailsUtils() {
      // Gson comes from the parent's provider. The context wrapper and camera characteristics
      // wrapper are new on every call.
      return new CameraHardwareDetailsUtils(applicationComponentImpl.provideGson$SPARK_4_17_2_caProdReleaseProvider.get(), contextCompatWrapper(), new CameraCharacteristicsWrapper());
    }

    private ContextCompatWrapper contextCompatWrapper() {
      // Wraps the context provided by the parent's ApplicationModule, not a fragment context. The
      // wrapper does not follow any single fragment's lifecycle.
      return new ContextCompatWrapper(ApplicationModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.applicationModuleOf(applicationComponentImpl)));
    }

    private BarcodeAnalyzer barcodeAnalyzer() {
      // Each analyzer gets its own DocumentDateUtils.
      return new BarcodeAnalyzer(new DocumentDateUtils());
    }

    @Override
    public void inject(DocumentReaderFragment documentReaderFragment) {
      injectDocumentReaderFragment(documentReaderFragment);
    }

    @CanIgnoreReturnValue
    private DocumentReaderFragment injectDocumentReaderFragment(DocumentReaderFragment instance) {
      // The view model factory comes from this component's own module. Fragments injected by
      // different DocumentReaderComponentImpl instances receive factories from different modules.
      DocumentReaderFragment_MembersInjector.injectViewModelFactory(instance, DocumentReaderModule_ProvidesDocumentReaderViewModelFactoryFactory.providesDocumentReaderViewModelFactory(documentReaderModule));
      return instance;
    }

    @Override
    public void inject(ScannerFragment scannerFragment) {
      injectScannerFragment(scannerFragment);
    }

    @CanIgnoreReturnValue
    private ScannerFragment injectScannerFragment(ScannerFragment instance) {
      // Every injection builds new helpers. Two ScannerFragments injected by the same component do
      // not share camera utilities or analyzers.
      ScannerFragment_MembersInjector.injectCameraHardwareDetailsUtils(instance, cameraHardwareDetailsUtils());
      ScannerFragment_MembersInjector.injectBarcodeAnalyzer(instance, barcodeAnalyzer());
      // PassportAnalyzer has no dependencies here and is created directly for each fragment.
      ScannerFragment_MembersInjector.injectPassportAnalyzer(instance, new PassportAnalyzer());
      return instance;
    }
  }

  /**
   * Creates comms components bound to one parent. Repeated create() calls return distinct
   * components that share that parent.
   */
  public static final class CommsComponentFactory implements CommsComponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * The int argument is unused; it only distinguishes this constructor from the private one.
     */
    public CommsComponentFactory(ApplicationComponentImpl impl, int i) {
      this(impl);
    }

    private CommsComponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public CommsComponent create() {
      // The 0 selects the public constructor; its value is ignored.
      return new CommsComponentImpl(applicationComponentImpl, 0);
    }
  }

  /**
   * Creates document reader components bound to one parent ApplicationComponentImpl.
   */
  public static final class DocumentReaderComponentFactory implements DocumentReaderComponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * The int argument is unused; it only distinguishes this constructor from the private one.
     */
    public DocumentReaderComponentFactory(ApplicationComponentImpl impl, int i) {
      this(impl);
    }

    private DocumentReaderComponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public DocumentReaderComponent create() {
      // Each create() supplies a new DocumentReaderModule, so no module state carries over between
      // document reader components.
      return new DocumentReaderComponentImpl(applicationComponentImpl, new DocumentReaderModule(), 0);
    }
  }
}
