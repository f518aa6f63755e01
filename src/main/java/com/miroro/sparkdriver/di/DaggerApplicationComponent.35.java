package com.miroro.sparkdriver.di;

import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.LocationManager;
import android.media.AudioManager;

import androidx.work.WorkManager;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.miroro.sparkdriver.analytics.TripAnalytics;
import com.miroro.sparkdriver.chaining.repository.pickup.local.PickupChecklistStateLocalData;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.common.SparkSchedulers;
import com.miroro.sparkdriver.comms.CommsManager;
import com.miroro.sparkdriver.comms.di.CommsComponent;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.data.reasons.local.LocalReturnReasonRepository;
import com.miroro.sparkdriver.db.OrderItemDataSource;
import com.miroro.sparkdriver.db.ReturnsReasonDataSource;
import com.miroro.sparkdriver.db.SpadeDatabaseHelper;
import com.miroro.sparkdriver.db.SubstituteDataSource;
import com.miroro.sparkdriver.db.TaskDataSource;
import com.miroro.sparkdriver.db.TaskStatusDataSource;
import com.miroro.sparkdriver.documentReader.DocumentReaderFragment;
import com.miroro.sparkdriver.documentReader.DocumentReaderFragment_MembersInjector;
import com.miroro.sparkdriver.documentReader.di.DocumentReaderComponent;
import com.miroro.sparkdriver.documentReader.di.DocumentReaderModule;
import com.miroro.sparkdriver.documentReader.di.DocumentReaderModule_ProvidesDocumentReaderViewModelFactoryFactory;
import com.miroro.sparkdriver.documentReader.utils.CameraCharacteristicsWrapper;
import com.miroro.sparkdriver.documentReader.utils.CameraHardwareDetailsUtils;
import com.miroro.sparkdriver.documentReader.utils.ContextCompatWrapper;
import com.miroro.sparkdriver.documentReader.utils.DocumentDateUtils;
import com.miroro.sparkdriver.features.notification.NotificationSoundManager;
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.OrchestratorFailsafeApiService;
import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.rest.UnauthenticatedApiService;
import com.miroro.sparkdriver.room.RoomModule;
import com.miroro.sparkdriver.room.RoomModule_ProvideItemScanDaoFactory;
import com.miroro.sparkdriver.room.RoomModule_ProvideParkingBayDaoFactory;
import com.miroro.sparkdriver.room.RoomModule_ProvidePlannedDistanceDaoFactory;
import com.miroro.sparkdriver.room.RoomModule_ProvideProofOfDeliveryDaoFactory;
import com.miroro.sparkdriver.room.RoomModule_ProvideShoppingTaskDaoFactory;
import com.miroro.sparkdriver.room.RoomModule_ProvideStopDaoFactory;
import com.miroro.sparkdriver.room.RoomModule_ProvideTaskDetailsDaoFactory;
import com.miroro.sparkdriver.room.RoomModule_ProvideTripLiteDaoFactory;
import com.miroro.sparkdriver.room.ShoppingTaskDB;
import com.miroro.sparkdriver.room.ShoppingTaskDao;
import com.miroro.sparkdriver.room.ShoppingTaskMapper;
import com.miroro.sparkdriver.room.SparkDatabase;
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanDao;
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanSqlDataSource;
import com.miroro.sparkdriver.room.chaining.stop.StopDao;
import com.miroro.sparkdriver.room.chaining.stop.StopDataSource;
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsDao;
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsSqlDataSource;
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayDao;
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDB;
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDao;
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceMapper;
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDao;
import com.miroro.sparkdriver.room.triplite.TripLiteDao;
import com.miroro.sparkdriver.scanner.BarcodeAnalyzer;
import com.miroro.sparkdriver.scanner.PassportAnalyzer;
import com.miroro.sparkdriver.scanner.ScannerFragment;
import com.miroro.sparkdriver.scanner.ScannerFragment_MembersInjector;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.DeviceRepository;
import com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository;
import com.miroro.sparkdriver.sharedprefs.LocalNotificationRepository;
import com.miroro.sparkdriver.sharedprefs.TaskRepository;
import com.miroro.sparkdriver.sharedprefs.TripRepository;
import com.miroro.sparkdriver.util.LocationUtils;
import com.miroro.sparkdriver.util.LocationUtilsImpl;
import com.miroro.sparkdriver.util.NetworkUtils;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import com.miroro.sparkdriver.wrapper.ResourceWrapper;

import dagger.internal.Provider;

/**
 * Holds the application component and the two child components it hands out. Each child keeps a
 * reference to one ApplicationComponentImpl and reads shared objects through it.
 */
public final class DaggerApplicationComponent {

  /**
   * Getters that call a provider's get() leave instance lifetime to that provider. Getters that
   * call `new` or a module factory method return a fresh object on every call, so callers must not
   * rely on identity or shared state for those.
   */
  public static final class ApplicationComponentImpl implements ApplicationComponent {

    private Provider<LoggerContract> bindLoggerProvider;

    private Provider<DeviceRepository> deviceRepositoryProvider;

    private Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

    private Provider<LocalNotificationRepository> localNotificationRepositoryProvider;

    private Provider<LocationUtilsImpl> locationUtilsImplProvider;

    private Provider<NetworkUtils> networkUtilsProvider;

    private Provider<OrderItemDataSource> orderItemDataSourceProvider;

    private Provider<PXManager> pXManagerProvider;

    private Provider<AudioManager> provideAudioManagerProvider;

    private Provider<OrchestratorApiService> provideAuthenticatedOrchestratorApiServiceProvider;

    private Provider<OrchestratorFailsafeApiService> provideAuthenticatedOrchestratorFailsafeApiServiceProvider;

    private Provider<TripExecutorApiService> provideAuthenticatedTripExecutorApiServiceProvider;

    private Provider<SharedPreferences> provideAvailabilitySharedPreferencesProvider;

    private Provider<SharedPreferences> provideChainPickupStatePreferencesProvider;

    private Provider<Gson> provideGson$SPARK_4_17_2_caProdReleaseProvider;

    private Provider<String> provideKeyProvider;

    private Provider<LocationManager> provideLocationManagerProvider;

    private Provider<NotificationManager> provideNotificationManagerProvider;

    private Provider<SharedPreferences> provideReturnReasonSharedPrefsProvider;

    private Provider<SpadeDatabaseHelper> provideSpadeDatabaseHelperProvider;

    private Provider<SparkDatabase> provideSparkDatabaseProvider;

    private Provider<SharedPreferences> provideSparkNowSharedPreferencesProvider;

    private Provider<SharedPreferences> provideTripCompleteSharedPreferencesProvider;

    private Provider<UnauthenticatedApiService> provideUnauthenticatedApiServiceProvider;

    private Provider<SharedPreferences> provideUpdateContainerSharedPreferencesProvider;

    private Provider<SharedPreferences> provideUserSharedPreferencesProvider;

    private Provider<WorkManager> provideWorkManagerProvider;

    private Provider<IAuthenticationRepository> providerAuthenticationRepositoryProvider;

    private Provider<SharedPreferences> providesProofOfDeliverySharedPreferencesProvider;

    private Provider<ReturnsReasonDataSource> returnsReasonDataSourceProvider;

    private Provider<SubstituteDataSource> substituteDataSourceProvider;

    private Provider<TaskDataSource> taskDataSourceProvider;

    private Provider<TaskRepository> taskRepositoryProvider;

    private Provider<TaskStatusDataSource> taskStatusDataSourceProvider;

    private Provider<TripAnalytics> tripAnalyticsProvider;

    private Provider<TripRepository> tripRepositoryProvider;

    /**
     * Kept as a field because several getters call this module's factory methods directly instead
     * of going through a provider.
     */
    private final ApplicationModule applicationModule;

    /**
     * Every DAO getter passes this module plus the SparkDatabase from
     * provideSparkDatabaseProvider. Changing how the database is provided changes every DAO getter
     * at once.
     */
    private final RoomModule roomModule;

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
      // The cast assumes the parent's provider yields a CommsManager. Any other object makes this
      // getter throw ClassCastException.
      return (CommsManager) ApplicationComponentImpl.getCommsManagerProvider(applicationComponentImpl).get();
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
      return new CameraHardwareDetailsUtils((Gson) ApplicationComponentImpl.getGsonProvider(applicationComponentImpl).get(), contextCompatWrapper(), new CameraCharacteristicsWrapper());
    }

    private ContextCompatWrapper contextCompatWrapper() {
      // Wraps the context provided by the parent's ApplicationModule, not a fragment context. The
      // wrapper does not follow any single fragment's lifecycle.
      return new ContextCompatWrapper(ApplicationModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getApplicationModule(applicationComponentImpl)));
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
