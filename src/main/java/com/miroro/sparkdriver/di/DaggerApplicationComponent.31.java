package com.miroro.sparkdriver.di;
import com.google.gson.Gson;
import com.miroro.sparkdriver.analytics.Analytics;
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
import com.miroro.sparkdriver.chaining.repository.itemscan.ScannedItemStatusUpdateInteractor;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager;
import com.miroro.sparkdriver.data.reasons.ReturnReasonsRepository;
import com.miroro.sparkdriver.db.ReturnsDataSource;
import com.miroro.sparkdriver.db.ReturnsDataSource_Factory;
import com.miroro.sparkdriver.db.SubstituteDataSource;
import com.miroro.sparkdriver.features.offers.ShopperOfferAcceptanceAlertPresenter;
import com.miroro.sparkdriver.features.offers.ShopperOfferAcceptanceAlertPresenter_Factory;
import com.miroro.sparkdriver.features.settings.SettingsListInteractor;
import com.miroro.sparkdriver.features.settings.SettingsListPresenter;
import com.miroro.sparkdriver.features.settings.SettingsListPresenter_Factory;
import com.miroro.sparkdriver.features.trips.ReturnsUseCase;
import com.miroro.sparkdriver.features.trips.ScanInstructionPresenter;
import com.miroro.sparkdriver.features.trips.ScanInstructionPresenter_Factory;
import com.miroro.sparkdriver.features.trips.TripUseCase;
import com.miroro.sparkdriver.features.trips.baseScan.mapper.ScanOrderListItemMapper;
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.wrapper.ReturnReasonsResourceWrapper;
import com.miroro.sparkdriver.features.trips.dropOff.SelectOptionsPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.SelectOptionsPresenter_Factory;
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnLabelScanPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnLabelScanPresenter_Factory;
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.wrapper.ReturnLabelScanResourceWrapper;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsInteractor;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsPresenter_Factory;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonInteractor;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonPresenter_Factory;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.SelectReasonDialogInteractor;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.SelectReasonDialogPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.SelectReasonDialogPresenter_Factory;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsInteractor;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsPresenter;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsPresenter_Factory;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListPresenter_Factory;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.wrapper.ReturnItemChecklistResourceWrapper;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsInteractor;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsPresenter;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsPresenter_Factory;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanDeleteToteInteractor;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupDeleteTotePresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupDeleteTotePresenter_Factory;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupItemsInteractor;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter_Factory;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.wrapper.ScanPickupItemsResourceWrapper;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderInteractor;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderPresenter;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderPresenter_Factory;
import com.miroro.sparkdriver.features.trips.shuffleOrder.analytics.ShuffleOrderAnalyticsManager;
import com.miroro.sparkdriver.modules.ShopperRouter;
import com.miroro.sparkdriver.rest.ApiService;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.rest.authenticator.TokenAuthenticator;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.DriverRepository;
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository;
import com.miroro.sparkdriver.sharedprefs.SettingsRepository;
import com.miroro.sparkdriver.util.NetworkUtils;
import com.miroro.sparkdriver.util.SubjectProvider;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import com.miroro.sparkdriver.wrapper.ReviewManagerWrapper;
import com.miroro.sparkdriver.wrapper.TextUtilsWrapper;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopInteractor;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopPresenter;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopPresenter_Factory;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverInteractor;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverPresenter;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverPresenter_Factory;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadInteractor;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadPresenter_Factory;

import dagger.internal.Provider;

public final class DaggerApplicationComponent {
  /**
   * Builds the dependency graph behind ApplicationComponent. Longer-lived dependencies come from
   * the Provider fields through get(). Every private method shown here builds its result with new
   * or a factory's newInstance on each call and stores nothing. So two callers of the same method
   * never receive the same object from it.
   */
  public static final class ApplicationComponentImpl implements ApplicationComponent {
    private Provider<Gson> provideGson$SPARK_4_17_2_caProdReleaseProvider;

    private Provider<LoggerContract> bindLoggerProvider;

    private Provider<DriverRepository> driverRepositoryProvider;

    private Provider<SubstituteDataSource> substituteDataSourceProvider;

    private Provider<NetworkUtils> networkUtilsProvider;

    private Provider<FeatureFlagProvider> featureFlagProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<ReturnsUseCase> returnsUseCaseProvider;

    private Provider<TripUseCase> tripUseCaseProvider;

    private Provider<PXManager> pXManagerProvider;

    private Provider<TokenAuthenticator> tokenAuthenticatorProvider;

    private Provider<RefreshTimeRepository> refreshTimeRepositoryProvider;

    private Provider<ApiService> provideAuthenticatedApiServiceProvider;

    private Provider<TripExecutorApiService> provideAuthenticatedTripExecutorApiServiceProvider;

    private Provider<OrchestratorApiService> provideAuthenticatedOrchestratorApiServiceProvider;

    private Provider<SparkCredentialsManager> sparkCredentialsManagerProvider;

    /**
     * Final and read directly by shopperRouter() to obtain the Context, so it has to be set before
     * any router is built.
     */
    private final ApplicationModule applicationModule;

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
  }
}
