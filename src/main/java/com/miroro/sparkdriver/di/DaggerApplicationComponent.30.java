package com.miroro.sparkdriver.di;

import androidx.work.WorkManager;
import com.google.gson.Gson;
import com.miroro.sparkdriver.analytics.Analytics;
import com.miroro.sparkdriver.analytics.RecoveryPasswordAnalyticsManager;
import com.miroro.sparkdriver.analytics.RejectionStatusAnalytics;
import com.miroro.sparkdriver.analytics.RescheduleAnalyticsManager;
import com.miroro.sparkdriver.analytics.ResetPasswordAnalyticsManager;
import com.miroro.sparkdriver.analytics.ResourcesHubAnalyticsManager;
import com.miroro.sparkdriver.analytics.ReturnChecklistAnalyticManager;
import com.miroro.sparkdriver.analytics.TripAnalytics;
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnAddressConfirmationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnAssociateCaptureCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnConfirmationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.repository.activity.remote.RemoteActivityData;
import com.miroro.sparkdriver.chaining.repository.offer.remote.RemoteOfferData;
import com.miroro.sparkdriver.chaining.repository.pin.remote.RemotePinData;
import com.miroro.sparkdriver.chaining.repository.stop.remote.RemoteStopData;
import com.miroro.sparkdriver.chaining.repository.task.remote.RemoteTaskDetailData;
import com.miroro.sparkdriver.chaining.repository.trip.remote.RemoteChainTripData;
import com.miroro.sparkdriver.chaining.repository.trip.remote.RemoteChainTripLiteDataSource;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.comms.CommsManager;
import com.miroro.sparkdriver.data.RepositoryDataManager;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.data.availablity.remote.RemoteAvailabilityData;
import com.miroro.sparkdriver.data.boosterOffers.remote.RemoteBoosterOfferData;
import com.miroro.sparkdriver.data.coldchain.remote.RemoteColdChainExpiryDetails;
import com.miroro.sparkdriver.data.driverResources.DriverResourcesRepositoryContract;
import com.miroro.sparkdriver.data.feedback.remote.RemoteFeedback;
import com.miroro.sparkdriver.data.notification.remote.RemoteNotificationData;
import com.miroro.sparkdriver.data.reasons.ReasonCodesRepository;
import com.miroro.sparkdriver.data.reasons.remote.RemoteReasonCodesData;
import com.miroro.sparkdriver.data.reasons.remote.RemoteReturnReasonsData;
import com.miroro.sparkdriver.data.reschedule.RescheduleRepository;
import com.miroro.sparkdriver.data.task.remote.RemoteTaskData;
import com.miroro.sparkdriver.data.tote.RemoteToteData;
import com.miroro.sparkdriver.data.trip.remote.RemoteTripData;
import com.miroro.sparkdriver.features.earning.referral.ReferAndEarnPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferAndEarnPresenter_Factory;
import com.miroro.sparkdriver.features.earning.referral.ReferralCodeEntryPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferralCodeEntryPresenter_Factory;
import com.miroro.sparkdriver.features.earning.referral.ReferralInteractor;
import com.miroro.sparkdriver.features.earning.referral.ReferralStatusPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferralStatusPresenter_Factory;
import com.miroro.sparkdriver.features.earning.referral.analytics.ReferralAnalyticsManager;
import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordInteractor;
import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordPresenter;
import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordPresenter_Factory;
import com.miroro.sparkdriver.features.login.reset_password_using_code.ResetPasswordUsingCodeInteractor;
import com.miroro.sparkdriver.features.login.reset_password_using_code.ResetPasswordUsingCodePresenter;
import com.miroro.sparkdriver.features.login.reset_password_using_code.ResetPasswordUsingCodePresenter_Factory;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubInteractor;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubJsBridge;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubPresenter;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubPresenter_Factory;
import com.miroro.sparkdriver.features.trips.ReturnsItemsUseCase;
import com.miroro.sparkdriver.features.trips.TripUseCase;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask.RejectTaskInteractor;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask.RejectTaskPresenter;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask.RejectTaskPresenter_Factory;
import com.miroro.sparkdriver.features.trips.proofofdelivery.takepicture.IProofOfDeliveryTakePictureView;
import com.miroro.sparkdriver.features.trips.proofofdelivery.takepicture.ProofOfDeliveryTakePicturePresenter;
import com.miroro.sparkdriver.features.trips.proofofdelivery.takepicture.ProofOfDeliveryTakePicturePresenter_Factory;
import com.miroro.sparkdriver.features.trips.reschedule.RescheduleInteractor;
import com.miroro.sparkdriver.features.trips.reschedule.ReschedulePresenter;
import com.miroro.sparkdriver.features.trips.reschedule.ReschedulePresenter_Factory;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnChecklistInteractor;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnChecklistRepository;
import com.miroro.sparkdriver.rest.ApiService;
import com.miroro.sparkdriver.rest.FailsafeApiService;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.OrchestratorFailsafeApiService;
import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.rest.UnauthenticatedApiService;
import com.miroro.sparkdriver.rest.UnauthenticatedOrchestratorApiService;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.OnBoardingConfigRepository;
import com.miroro.sparkdriver.thirdparty.QuantumMetricsWrapper;
import com.miroro.sparkdriver.uikit.radiolistbottomsheet.RadioListPresenter;
import com.miroro.sparkdriver.uikit.radiolistbottomsheet.RadioListPresenter_Factory;
import com.miroro.sparkdriver.util.NetworkUtils;
import com.miroro.sparkdriver.util.SubjectProvider;
import com.miroro.sparkdriver.util.ValidationUtils;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionInteractor;
import com.miroro.sparkdriver.wrapper.ResourceWrapperImpl;
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerInteractor;
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerPresenter;
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerPresenter_Factory;

import dagger.internal.Provider;

/**
 * Outer holder for the component implementation; all wiring lives in ApplicationComponentImpl
 * below.
 */
public final class DaggerApplicationComponent {
  /**
   * The Provider fields hand out bindings through get(), while each private method below builds a
   * new object with the new keyword on every call. Two callers of the same method therefore never
   * share the returned instance, and any state kept inside it is not seen by the other caller.
   */
  public static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * In this class only remoteToteData() reads this Gson provider, so the field name must stay in
     * step with that call.
     */
    private Provider<Gson> provideGson$SPARK_4_17_2_caProdReleaseProvider;

    private Provider<OrchestratorFailsafeApiService>
        provideAuthenticatedOrchestratorFailsafeApiServiceProvider;

    private Provider<OrchestratorApiService> provideAuthenticatedOrchestratorApiServiceProvider;

    private Provider<TripExecutorApiService> provideAuthenticatedTripExecutorApiServiceProvider;

    private Provider<LoggerContract> bindLoggerProvider;

    private Provider<WorkManager> provideWorkManagerProvider;

    private Provider<PXManager> pXManagerProvider;

    private Provider<ApiService> provideAuthenticatedApiServiceProvider;

    private Provider<TripUseCase> tripUseCaseProvider;

    private Provider<ReturnsItemsUseCase> returnsItemsUseCaseProvider;

    private Provider<DriverResourcesRepositoryContract>
        bindDriverResourcesRepositoryContractProvider;

    private Provider<NetworkUtils> networkUtilsProvider;

    private Provider<OnBoardingConfigRepository> onBoardingConfigRepositoryProvider;

    private Provider<FailsafeApiService> provideAuthenticatedFailsafeApiServiceProvider;

    private Provider<TripAnalytics> tripAnalyticsProvider;

    private Provider<IAuthenticationRepository> providerAuthenticationRepositoryProvider;

    private Provider<CommsManager> commsManagerProvider;

    private Provider<UnauthenticatedOrchestratorApiService>
        provideUnAuthenticatedAuthenticationApiServiceProvider;

    private Provider<UnauthenticatedApiService> provideUnauthenticatedApiServiceProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<FeatureFlagProvider> featureFlagProvider;

    /**
     * Kept so quantumMetricsWrapper() can pass it to ApplicationModule_ProvideApplicationFactory
     * and get the Application on each call.
     */
    private final ApplicationModule applicationModule;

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
  }
}
