package com.miroro.sparkdriver.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkManager;
import com.google.gson.Gson;
import com.miroro.sparkdriver.FlipperModule;
import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.comms.BrazeManager;
import com.miroro.sparkdriver.comms.CommsManager;
import com.miroro.sparkdriver.comms.CommsManager_Factory;
import com.miroro.sparkdriver.comms.di.CommsModule;
import com.miroro.sparkdriver.comms.di.CommsModule_ProvideBrazeManagerFactory;
import com.miroro.sparkdriver.comms.di.CommsModule_ProvideSharedPreferenceFactory;
import com.miroro.sparkdriver.comms.repository.CommsRepository;
import com.miroro.sparkdriver.comms.repository.CommsRepository_Factory;
import com.miroro.sparkdriver.comms.wrapper.BrazeWrapper;
import com.miroro.sparkdriver.comms.wrapper.BrazeWrapperImpl;
import com.miroro.sparkdriver.comms.wrapper.BrazeWrapperImpl_Factory;
import com.miroro.sparkdriver.data.driverResources.DriverResourcesLocalDataSource;
import com.miroro.sparkdriver.data.driverResources.DriverResourcesLocalDataSource_Factory;
import com.miroro.sparkdriver.data.driverResources.DriverResourcesRemoteDataSource;
import com.miroro.sparkdriver.data.driverResources.DriverResourcesRemoteDataSource_Factory;
import com.miroro.sparkdriver.data.driverResources.DriverResourcesRepository;
import com.miroro.sparkdriver.data.driverResources.DriverResourcesRepositoryContract;
import com.miroro.sparkdriver.data.driverResources.DriverResourcesRepository_Factory;
import com.miroro.sparkdriver.data.proofofdelivery.ProofOfDeliveryRepository;
import com.miroro.sparkdriver.data.proofofdelivery.ProofOfDeliveryRepository_Factory;
import com.miroro.sparkdriver.data.proofofdelivery.local.ProofOfDeliverySharedPreferences;
import com.miroro.sparkdriver.data.proofofdelivery.local.ProofOfDeliverySharedPreferences_Factory;
import com.miroro.sparkdriver.data.survey.SurveyQuestionRepositoryContract;
import com.miroro.sparkdriver.data.survey.SurveyQuestionRepository_Factory;
import com.miroro.sparkdriver.data.task.local.LocalTaskData;
import com.miroro.sparkdriver.data.task.local.LocalTaskData_Factory;
import com.miroro.sparkdriver.data.task.remote.RemoteTaskData;
import com.miroro.sparkdriver.data.task.remote.RemoteTaskData_Factory;
import com.miroro.sparkdriver.data.tote.RemoteToteData;
import com.miroro.sparkdriver.data.tote.RemoteToteData_Factory;
import com.miroro.sparkdriver.data.tote.ToteLocalData_Factory;
import com.miroro.sparkdriver.data.tote.ToteRepository_Factory;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor_Factory;
import com.miroro.sparkdriver.data.trip.analytics.CurrentTripAnalytics;
import com.miroro.sparkdriver.data.trip.analytics.CurrentTripAnalytics_Factory;
import com.miroro.sparkdriver.data.trip.local.LocalTripData;
import com.miroro.sparkdriver.data.trip.local.LocalTripLiteData;
import com.miroro.sparkdriver.db.FeedbackCausesDataSource;
import com.miroro.sparkdriver.db.FeedbackCausesDataSource_Factory;
import com.miroro.sparkdriver.db.ReasonCodesDataSource;
import com.miroro.sparkdriver.db.ReasonCodesDataSource_Factory;
import com.miroro.sparkdriver.db.ReturnsDataSource;
import com.miroro.sparkdriver.db.ReturnsDataSource_Factory;
import com.miroro.sparkdriver.db.SpadeDatabaseHelper;
import com.miroro.sparkdriver.db.SubstituteDataSource;
import com.miroro.sparkdriver.db.TaskDataSource;
import com.miroro.sparkdriver.features.trips.ReturnsItemsUseCase;
import com.miroro.sparkdriver.features.trips.ReturnsItemsUseCase_Factory;
import com.miroro.sparkdriver.features.trips.ReturnsUseCase;
import com.miroro.sparkdriver.features.trips.ReturnsUseCase_Factory;
import com.miroro.sparkdriver.features.trips.TripUseCase_Factory;
import com.miroro.sparkdriver.modules.AppModule;
import com.miroro.sparkdriver.modules.AppModule_Factory;
import com.miroro.sparkdriver.modules.CanadaModule;
import com.miroro.sparkdriver.modules.CanadaModule_Factory;
import com.miroro.sparkdriver.rest.ApiService;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.room.RoomModule;
import com.miroro.sparkdriver.room.RoomModule_ProvideProofOfDeliveryDaoFactory;
import com.miroro.sparkdriver.room.SparkDatabase;
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDB;
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDB_Factory;
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDao;
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryMapper;
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryMapper_Factory;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.FraudDetectionRepository;
import com.miroro.sparkdriver.sharedprefs.FraudDetectionRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.OnBoardingConfigRepository;
import com.miroro.sparkdriver.sharedprefs.OnBoardingConfigRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.ScreenLoadTimeRepository;
import com.miroro.sparkdriver.sharedprefs.ScreenLoadTimeRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.TaskRepository;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper_Factory;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusRepository;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorkScheduleInteractor;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorkScheduleInteractor_Factory;
import com.miroro.sparkdriver.workManager.itemUpdate.ScannedItemsUpdateWorker;
import com.miroro.sparkdriver.workManager.itemUpdate.ScannedItemsUpdateWorker_Factory;
import com.miroro.sparkdriver.workManager.itemUpdate.ScannedItemsUpdateWorker_Factory_Impl;
import com.miroro.swift.sortation.sharedprefs.SortationTripSharedPrefRepository;
import com.miroro.swift.sortation.sharedprefs.SortationTripSharedPrefRepository_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Holder of the application-wide object graph; all wiring lives in the nested implementation.
 */
public final class DaggerApplicationComponent {

  /**
   * Every field is a provider, not an instance. A provider wrapped in DoubleCheck yields one
   * lazily built instance per component, and an unwrapped one builds a new instance on every
   * get().
   */
  public static final class ApplicationComponentImpl implements ApplicationComponent {
    private Provider<Context> provideContextProvider;

    private Provider<String> provideKeyProvider;

    private Provider<SpadeDatabaseHelper> provideSpadeDatabaseHelperProvider;

    private Provider<Application> provideApplicationProvider;

    private Provider<SharedPreferences> provideSharedPreferenceProvider;

    private Provider<Gson> provideGson$SPARK_4_17_2_caProdReleaseProvider;

    private Provider<CommsRepository> commsRepositoryProvider;

    private Provider<SharedPreferences> provideDeliveryChecklistSharedPreferencesProvider;

    private Provider<SharedPreferences> provideFraudDetectionSharedPreferencesProvider;

    private Provider<SharedPreferences> provideOnboardingConfigSharedPreferencesProvider;

    private Provider<FraudDetectionRepository> fraudDetectionRepositoryProvider;

    private Provider<OnBoardingConfigRepository> onBoardingConfigRepositoryProvider;

    private Provider<SparkDatabase> provideSparkDatabaseProvider;

    private Provider<ProofOfDeliveryDB> proofOfDeliveryDBProvider;

    private Provider<LoggerContract> bindLoggerProvider;

    private Provider<FeatureFlagProvider> featureFlagProvider;

    private Provider<SharedPreferences> provideColdChainSharedPreferencesProvider;

    private Provider<ProofOfDeliveryDao> provideProofOfDeliveryDaoProvider;

    private Provider<ProofOfDeliverySharedPreferences> proofOfDeliverySharedPreferencesProvider;

    private Provider<ProofOfDeliveryRepository> proofOfDeliveryRepositoryProvider;

    private Provider<SharedPreferences> provideScreenLoadTimeSharedPreferencesProvider;

    private Provider<ScreenLoadTimeRepository> screenLoadTimeRepositoryProvider;

    private Provider<CurrentTripAnalytics> currentTripAnalyticsProvider;

    private Provider<CurrentTripInteractor> currentTripInteractorProvider;

    private Provider<ReturnsDataSource> returnsDataSourceProvider;

    private Provider<FeedbackCausesDataSource> feedbackCausesDataSourceProvider;

    private Provider<ReasonCodesDataSource> reasonCodesDataSourceProvider;

    private Provider<SurveyQuestionRepositoryContract> bindSurveyQuestionRepositoryContractProvider;

    private Provider<SortationTripSharedPrefRepository> sortationTripSharedPrefRepositoryProvider;

    private Provider<DriverResourcesRepositoryContract> bindDriverResourcesRepositoryContractProvider;

    private Provider<com.miroro.sparkdriver.comms.utils.log.LogMessagesUtilV2> logMessagesUtilV2Provider2;

    private Provider<BrazeManager> provideBrazeManagerProvider;

    private Provider<DeliveryStatusRepository> deliveryStatusRepositoryProvider;

    private Provider<BrazeWrapperImpl> brazeWrapperImplProvider;

    private Provider<CommsManager> commsManagerProvider;

    private Provider<SharedPreferences> provideSingleActivityDropOffStateSharedPreferencesProvider;

    private Provider<SharedPreferences> provideUndyingSharedPreferencesProvider;

    private Provider<PXManager> pXManagerProvider;

    private Provider<ApiService> provideAuthenticatedApiServiceProvider;

    private Provider<TripExecutorApiService> provideAuthenticatedTripExecutorApiServiceProvider;

    private Provider<WorkManager> provideWorkManagerProvider;

    private Provider<RemoteToteData> remoteToteDataProvider;

    private Provider<LocalTripData> localTripDataProvider;

    private Provider<LocalTripLiteData> localTripLiteDataProvider;

    private Provider<OrchestratorApiService> provideAuthenticatedOrchestratorApiServiceProvider;

    private Provider<DriverResourcesRemoteDataSource> driverResourcesRemoteDataSourceProvider;

    private Provider<DriverResourcesRepository> driverResourcesRepositoryProvider;

    private Provider<DeliveryStatusWorkScheduleInteractor> deliveryStatusWorkScheduleInteractorProvider;

    private Provider<TaskRepository> taskRepositoryProvider;

    private Provider<TaskDataSource> taskDataSourceProvider;

    private Provider<RemoteTaskData> remoteTaskDataProvider;

    private Provider<LocalTaskData> localTaskDataProvider;

    private Provider<com.miroro.sparkdriver.data.task.TaskRepository> taskRepositoryProvider2;

    private Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider;

    private Provider<SubstituteDataSource> substituteDataSourceProvider;

    private Provider<ReturnsItemsUseCase> returnsItemsUseCaseProvider;

    private Provider<ReturnsUseCase> returnsUseCaseProvider;

    private Provider<AppModule> appModuleProvider;

    private Provider<CanadaModule> canadaModuleProvider;

    private Provider<SharedPreferences> provideIdScanStatusSharedPreferencesProvider;

    /**
     * Kept as the concrete factory type, not a Provider, because the assisted factory built from
     * it needs the class itself.
     */
    private ScannedItemsUpdateWorker_Factory scannedItemsUpdateWorkerProvider;

    private Provider<ScannedItemsUpdateWorker.Factory> factoryProvider19;

    private Provider<SharedPreferences> provideSortationTripSharedPreferencesProvider;

    private Provider<SharedPreferences> providesProofOfDeliverySharedPreferencesProvider;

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
  }
}
