/*
 * Builds the objects behind the shopper screen and its notification updater, and sets them into a
 * ShopperActivity or ShopperNotificationUpdaterImpl on request. A Factory takes the
 * application-wide component and creates a ShopperComponentImpl. That component memoizes three
 * providers in initialize: the Gif2 SDK, the Shopper built on it and the shopper
 * SharedPreferences. Every other dependency is built fresh by a private method each time it is
 * asked for. Leaf values are read from the application component, which must also implement
 * AppExternallyProvidedDependencies, and each such read is null-checked. Presenters and database
 * data sources are constructed first, then get their logger, schedulers or database fields by
 * member injection before they are handed out.
 */
package com.miroro.sparkdriver.shopper.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import androidx.work.WorkManager;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.miroro.gif2.IPicking2SDK;
import com.miroro.sparkdriver.analytics.ActivityStatusAnalytics;
import com.miroro.sparkdriver.analytics.Analytics;
import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.analytics.DriverAnalyticsManager;
import com.miroro.sparkdriver.analytics.LocationAnalyticsManager;
import com.miroro.sparkdriver.analytics.NotificationAnalyticsManager;
import com.miroro.sparkdriver.analytics.RejectionStatusAnalytics;
import com.miroro.sparkdriver.analytics.TripAnalytics;
import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripLiteAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.PodAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository;
import com.miroro.sparkdriver.chaining.repository.activity.local.LocalActivityData;
import com.miroro.sparkdriver.chaining.repository.activity.remote.RemoteActivityData;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.repository.task.TaskDetailRepository;
import com.miroro.sparkdriver.chaining.repository.task.local.LocalTaskDetailData;
import com.miroro.sparkdriver.chaining.repository.task.remote.RemoteTaskDetailData;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.chaining.repository.trip.local.CurrentTripStateDataSource;
import com.miroro.sparkdriver.chaining.repository.trip.local.LocalChainTripData;
import com.miroro.sparkdriver.chaining.repository.trip.mapper.OrderLabelMapper;
import com.miroro.sparkdriver.chaining.repository.trip.remote.RemoteChainTripData;
import com.miroro.sparkdriver.chaining.repository.trip.wrapper.OrderLabelResourceWrapper;
import com.miroro.sparkdriver.common.LifecyclePresenter;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.PermissionManager;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.data.cache.CacheRepository;
import com.miroro.sparkdriver.data.feedback.remote.RemoteFeedback;
import com.miroro.sparkdriver.data.proofofdelivery.ProofOfDeliveryRepository;
import com.miroro.sparkdriver.data.proofofdelivery.local.ProofOfDeliverySharedPreferences;
import com.miroro.sparkdriver.data.task.local.LocalTaskData;
import com.miroro.sparkdriver.data.task.remote.RemoteTaskData;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.data.trip.analytics.CurrentTripAnalytics;
import com.miroro.sparkdriver.data.trip.local.LocalTripData;
import com.miroro.sparkdriver.data.trip.local.LocalTripLiteData;
import com.miroro.sparkdriver.data.trip.remote.RemoteTripData;
import com.miroro.sparkdriver.db.AbstractBaseDataSource_MembersInjector;
import com.miroro.sparkdriver.db.OfferPriceDataSource;
import com.miroro.sparkdriver.db.OfferPriceDataSource_Factory;
import com.miroro.sparkdriver.db.ReturnsDataSource;
import com.miroro.sparkdriver.db.ReturnsDataSource_Factory;
import com.miroro.sparkdriver.db.SpadeDatabaseHelper;
import com.miroro.sparkdriver.db.SubstituteDataSource;
import com.miroro.sparkdriver.db.TaskDataSource;
import com.miroro.sparkdriver.db.ToteSqlDataSource;
import com.miroro.sparkdriver.db.ToteSqlDataSource_Factory;
import com.miroro.sparkdriver.db.TripDataSource;
import com.miroro.sparkdriver.db.TripDataSource_Factory;
import com.miroro.sparkdriver.di.AppExternallyProvidedDependencies;
import com.miroro.sparkdriver.di.ApplicationComponent;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.rest.ApiService;
import com.miroro.sparkdriver.rest.FailsafeApiService;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.OrchestratorFailsafeApiService;
import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.room.ShoppingTaskDB;
import com.miroro.sparkdriver.room.chaining.activity.ActivityDataSource;
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDataSource;
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripListLiteDataSource;
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanSqlDataSource;
import com.miroro.sparkdriver.room.chaining.stop.StopDataSource;
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsSqlDataSource;
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayDao;
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayMapper;
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayNumberDB;
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDB;
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDB;
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDao;
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryMapper;
import com.miroro.sparkdriver.room.triplite.TripLiteDB;
import com.miroro.sparkdriver.room.triplite.TripLiteDao;
import com.miroro.sparkdriver.room.triplite.TripLiteMapper;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.DriverRepository;
import com.miroro.sparkdriver.sharedprefs.SparkNowRepository;
import com.miroro.sparkdriver.sharedprefs.TaskRepository;
import com.miroro.sparkdriver.sharedprefs.TripRepository;
import com.miroro.sparkdriver.shopper.GifShopper;
import com.miroro.sparkdriver.shopper.GifShopper_Factory;
import com.miroro.sparkdriver.shopper.Shopper;
import com.miroro.sparkdriver.shopper.ShopperActivity;
import com.miroro.sparkdriver.shopper.ShopperActivity_MembersInjector;
import com.miroro.sparkdriver.shopper.ShopperNotificationUpdaterImpl;
import com.miroro.sparkdriver.shopper.ShopperNotificationUpdaterImpl_MembersInjector;
import com.miroro.sparkdriver.shopper.ShopperPresenter;
import com.miroro.sparkdriver.shopper.ShopperPresenter_Factory;
import com.miroro.sparkdriver.shopper.StartShoppingInteractor;
import com.miroro.sparkdriver.shopper.analytics.ShopperAnalytics;
import com.miroro.sparkdriver.shopper.notification.ShopperPreferencesData;
import com.miroro.sparkdriver.shopper.notification.ShoppingPushNotificationInteractor;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.tracking.LocationProviderFactory;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationActivity_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter_Factory;
import com.miroro.sparkdriver.util.LocationUtils;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import com.miroro.sparkdriver.workManager.chaining.activity.ActivityUpdateInteractor;
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionInteractor;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateInteractor;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateScheduleInteractor;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusLocalDataSource;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusRepository;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorkScheduleInteractor;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteLocalDataSource;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteRepository;
import com.miroro.sparkdriver.wrapper.ActivityCompatWrapper;
import com.miroro.sparkdriver.wrapper.BuildWrapper;
import com.miroro.sparkdriver.wrapper.ResourceWrapper;
import dagger.internal.Preconditions;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Objects;

/**
 * Holder class with a private constructor, so it is never instantiated; the only way in is the
 * static factory() method.
 */
public final class DaggerShopperComponent {
    private DaggerShopperComponent() {
    }

    /**
     * Returns a new Factory on each call. Callers then pass the application component to create(),
     * which is the only way to get a ShopperComponentImpl, because that class has a private
     * constructor.
     */
    public static ShopperComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Has no fields, so one Factory can create any number of independent components. Each
     * component keeps its own memoized providers.
     */
    public static final class Factory implements ShopperComponent.Factory {
        private Factory() {
        }

        @Override
        public ShopperComponent create(ApplicationComponent applicationComponent) {
            // Fails fast here with a NullPointerException. Without this check, a null component
            // would be stored silently and would only fail on the first injection or provider
            // get().
            Objects.requireNonNull(applicationComponent);
            // A fresh ShopperModule is made for every component, so no module object is shared
            // between two components.
            return new ShopperComponentImpl(
                    new ShopperModule(),
                    applicationComponent);
        }
    }

    /**
     * Each instance owns separate memoized providers. Two components built from the same
     * application component therefore cache their Gif2 SDK and Shopper separately, while
     * everything else is rebuilt per request in both.
     */
    public static final class ShopperComponentImpl implements ShopperComponent {
        private final ShopperComponentImpl shopperComponentImpl = this;

        /**
         * Reads the context from the application component on every get(), with no caching of its
         * own; it is used only to build provideSharedPreferenceProvider.
         */
        private Provider<Context> getContextProvider;

        /**
         * Memoized. The first get() builds a GifShopper and later calls return that same object,
         * typed as Shopper. Both shoppingPushNotificationInteractor() and
         * startShoppingInteractor() read it, so they share one Shopper per component.
         */
        private Provider<Shopper> bindGifShopperProvider;

        /**
         * Not memoized; it is consulted through gifShopperProvider when a GifShopper is built.
         */
        private Provider<Application> getApplicationProvider;

        /**
         * Unmemoized GifShopper provider. It is only used as the delegate of
         * bindGifShopperProvider, which adds the caching, so through this component at most one
         * GifShopper is made.
         */
        private Provider<GifShopper> gifShopperProvider;

        /**
         * Memoized Gif2 SDK, handed to gifShopperProvider when the Shopper is built.
         */
        private Provider<IPicking2SDK> provideGif2SdkProvider;

        /**
         * Memoized shopper SharedPreferences. Every ShopperPreferencesData built by
         * shopperPreferencesData() wraps this one object.
         */
        private Provider<SharedPreferences> provideSharedPreferenceProvider;

        /**
         * Source of all app-wide dependencies. Every read casts it to
         * AppExternallyProvidedDependencies, so an ApplicationComponent that does not implement
         * that interface fails with ClassCastException on first use, not at construction.
         */
        private final ApplicationComponent applicationComponent;

        /**
         * The field is stored before initialize runs. The provider wrappers built there take the
         * parameter directly, while the private builder methods below read the field later.
         */
        private ShopperComponentImpl(ShopperModule shopperModule, ApplicationComponent applicationComponentParam) {
            this.applicationComponent = applicationComponentParam;
            initialize(shopperModule, applicationComponentParam);
        }

        /**
         * Order matters: gifShopperProvider is built from the current values of
         * getApplicationProvider and provideGif2SdkProvider, so both must be assigned first or a
         * null would be captured. Likewise getContextProvider must be assigned before
         * provideSharedPreferenceProvider. None of these providers has get() called here, so no
         * SDK, Shopper or preferences exist until first demand.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ShopperModule shopperModule, final ApplicationComponent applicationComponentParam) {
            this.getApplicationProvider = new GetApplicationProvider(applicationComponentParam);
            // DoubleCheck caches the first result with double-checked locking. The SDK is
            // therefore created lazily, at most once per component, even if several threads ask at
            // the same time.
            this.provideGif2SdkProvider = DoubleCheck.provider(ShopperModule_ProvideGif2SdkFactory.create(shopperModule));
            this.gifShopperProvider = GifShopper_Factory.create(getApplicationProvider, provideGif2SdkProvider);
            // The raw cast lets the GifShopper provider stand in where a Provider of Shopper is
            // needed; the unchecked warning it raises is what the annotation on initialize
            // silences. Wrapping it in DoubleCheck makes the Shopper a per-component singleton,
            // even though gifShopperProvider itself does not cache.
            this.bindGifShopperProvider = DoubleCheck.provider((Provider) gifShopperProvider);
            this.getContextProvider = new GetContextProvider(applicationComponentParam);
            // Preferences are created on the first shopperPreferencesData() call and reused
            // afterwards; the context provider is only consulted through this factory.
            this.provideSharedPreferenceProvider = DoubleCheck.provider(ShopperModule_ProvideSharedPreferenceFactory.create(shopperModule, getContextProvider));
        }

        /**
         * Entry point for the shopper activity; the activity's fields are filled in place and the
         * returned instance is discarded.
         */
        @Override
        public void inject(ShopperActivity shopperActivity) {
            injectShopperActivity(shopperActivity);
        }

        /**
         * Fields are set in a fixed order: the base-activity logger and UI analytics, then the
         * trip-location presenter and location analytics, then the shopper presenter. Each call
         * builds fresh presenters and managers, so injecting the same activity twice replaces them
         * with new objects rather than reusing the old ones.
         */
        @CanIgnoreReturnValue
        private ShopperActivity injectShopperActivity(ShopperActivity instance) {
            // A null logger from the application component throws NullPointerException here,
            // before any field on the activity has been set.
            LoggerContract logger = ((AppExternallyProvidedDependencies) applicationComponent).logger();
            Preconditions.checkNotNullFromComponent(logger);
            BaseActivity_MembersInjector.injectLogger(instance, logger);
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            // Building this presenter builds a full AppLocationManager, which contains its own
            // LocationAnalyticsManager. That manager is a different object from the one injected
            // on the next line.
            CheckTripLocationActivity_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
            CheckTripLocationActivity_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
            // The heaviest step: shopperPresenter() constructs the whole start-shopping graph of
            // repositories, data sources and interactors. It may also be the first point where the
            // memoized Shopper and Gif2 SDK are created.
            ShopperActivity_MembersInjector.injectPresenter(instance, shopperPresenter());
            return instance;
        }

        /**
         * Entry point for the notification updater, filled in place like the activity.
         */
        @Override
        public void inject(ShopperNotificationUpdaterImpl shopperNotificationUpdaterImpl) {
            injectShopperNotificationUpdaterImpl(shopperNotificationUpdaterImpl);
        }

        /**
         * Only the interactor field is set. Building it calls bindGifShopperProvider.get() and
         * reads the memoized preferences, so this may be where the Shopper, the SDK and the
         * preferences are first created.
         */
        @CanIgnoreReturnValue
        private ShopperNotificationUpdaterImpl injectShopperNotificationUpdaterImpl(ShopperNotificationUpdaterImpl instance) {
            ShopperNotificationUpdaterImpl_MembersInjector.injectInteractor(instance, shoppingPushNotificationInteractor());
            return instance;
        }

        /**
         * Combines fresh notification analytics, the component's single Shopper and a new
         * preferences wrapper. The Shopper here is the same instance that StartShoppingInteractor
         * receives from this component.
         */
        private ShoppingPushNotificationInteractor shoppingPushNotificationInteractor() {
            return new ShoppingPushNotificationInteractor(notificationAnalyticsManager(),
                    this.bindGifShopperProvider.get(),
                    shopperPreferencesData());
        }

        /**
         * Wraps the result of getAnalytics() in a new manager. The other analytics builders below
         * follow the same pattern, and each call yields a separate wrapper object.
         */
        private NotificationAnalyticsManager notificationAnalyticsManager() {
            Analytics analytics = ((AppExternallyProvidedDependencies) applicationComponent).getAnalytics();
            Preconditions.checkNotNullFromComponent(analytics);
            return new NotificationAnalyticsManager(analytics);
        }

        /**
         * Another fresh analytics wrapper, set on the base activity; no instance is shared with
         * other managers.
         */
        private UIAnalyticsManager uIAnalyticsManager() {
            Analytics analytics = ((AppExternallyProvidedDependencies) applicationComponent).getAnalytics();
            Preconditions.checkNotNullFromComponent(analytics);
            return new UIAnalyticsManager(analytics);
        }

        /**
         * The factory's newInstance takes only the location manager. Schedulers and logger are
         * then set through injectCheckTripLocationPresenter before the presenter is returned.
         */
        private CheckTripLocationPresenter checkTripLocationPresenter() {
            return injectCheckTripLocationPresenter(CheckTripLocationPresenter_Factory.newInstance(appLocationManager()));
        }

        /**
         * Gathers six collaborators. The context, location manager and schedulers come from the
         * application component, while the location provider factory, permission manager and
         * location analytics are built fresh here.
         */
        private AppLocationManager appLocationManager() {
            Context context = ((AppExternallyProvidedDependencies) applicationComponent).getContext();
            Preconditions.checkNotNullFromComponent(context);
            // getContext() is read again inside locationProviderFactory() and inside
            // activityCompatWrapper() via permissionManager(). Building one AppLocationManager
            // therefore reads it three times, and each read is null-checked.
            LocationProviderFactory locationProviderFactory = locationProviderFactory();
            PermissionManager permissionManager = permissionManager();
            LocationAnalyticsManager locationAnalyticsManager = locationAnalyticsManager();
            LocationManager locationManager = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getLocationManager();
            // A null LocationManager throws here, after the three collaborators above have already
            // been built; they are then discarded.
            Preconditions.checkNotNullFromComponent(locationManager);
            Schedulers schedulers = ((AppExternallyProvidedDependencies) applicationComponent).getSchedulers();
            Preconditions.checkNotNullFromComponent(schedulers);
            // Argument order follows the constructor: context, provider factory, permissions,
            // analytics, system location manager, schedulers.
            return new AppLocationManager(
                    context,
                    locationProviderFactory,
                    permissionManager,
                    locationAnalyticsManager,
                    locationManager,
                    schedulers);
        }

        /**
         * The provider factory is bound to the context returned by the application component at
         * the moment of this call.
         */
        private LocationProviderFactory locationProviderFactory() {
            Context context = ((AppExternallyProvidedDependencies) applicationComponent).getContext();
            Preconditions.checkNotNullFromComponent(context);
            return new LocationProviderFactory(context);
        }

        /**
         * Permission checks are built from an ActivityCompatWrapper over the context plus the
         * application component's BuildWrapper.
         */
        private PermissionManager permissionManager() {
            ActivityCompatWrapper activityCompatWrapper = activityCompatWrapper();
            BuildWrapper buildWrapper = ((AppExternallyProvidedDependencies) applicationComponent).getBuildWrapper();
            Preconditions.checkNotNullFromComponent(buildWrapper);
            return new PermissionManager(activityCompatWrapper, buildWrapper);
        }

        /**
         * A new wrapper per call; nothing here is cached.
         */
        private ActivityCompatWrapper activityCompatWrapper() {
            Context context = ((AppExternallyProvidedDependencies) applicationComponent).getContext();
            Preconditions.checkNotNullFromComponent(context);
            return new ActivityCompatWrapper(context);
        }

        /**
         * Location analytics wraps the trip analytics object, not the general Analytics used by
         * the UI and notification managers.
         */
        private LocationAnalyticsManager locationAnalyticsManager() {
            TripAnalytics tripAnalytics = ((AppExternallyProvidedDependencies) applicationComponent).getTripAnalytics();
            Preconditions.checkNotNullFromComponent(tripAnalytics);
            return new LocationAnalyticsManager(tripAnalytics);
        }

        /**
         * Sets the two LifecyclePresenter fields. These fields are not set by this component until
         * this method runs, so the instance must not be used between newInstance and this call.
         * The cast selects the injector overload typed for LifecyclePresenter.
         */
        @CanIgnoreReturnValue
        private CheckTripLocationPresenter injectCheckTripLocationPresenter(CheckTripLocationPresenter instance) {
            Schedulers schedulers = ((AppExternallyProvidedDependencies) applicationComponent).getSchedulers();
            Preconditions.checkNotNullFromComponent(schedulers);
            // Schedulers are injected before the logger; if the logger read below throws, the
            // presenter is left with schedulers only, but it is never returned.
            LifecyclePresenter_MembersInjector.injectSchedulers((LifecyclePresenter) instance, schedulers);
            LoggerContract logger = ((AppExternallyProvidedDependencies) applicationComponent).logger();
            Preconditions.checkNotNullFromComponent(logger);
            LifecyclePresenter_MembersInjector.injectLogger((LifecyclePresenter) instance, logger);
            return instance;
        }

        /**
         * Same two fields, in the same order, as for the trip-location presenter, applied here to
         * a ShopperPresenter.
         */
        @CanIgnoreReturnValue
        private ShopperPresenter injectShopperPresenter(ShopperPresenter instance) {
            Schedulers schedulers = ((AppExternallyProvidedDependencies) applicationComponent).getSchedulers();
            Preconditions.checkNotNullFromComponent(schedulers);
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulers);
            LoggerContract logger = ((AppExternallyProvidedDependencies) applicationComponent).logger();
            Preconditions.checkNotNullFromComponent(logger);
            LifecyclePresenter_MembersInjector.injectLogger(instance, logger);
            return instance;
        }

        /**
         * Builds the start-shopping interactor first and then reads the feature-flag provider. The
         * presenter is returned only after member injection, so callers never see it without
         * schedulers and logger.
         */
        private ShopperPresenter shopperPresenter() {
            StartShoppingInteractor startShoppingInteractor = startShoppingInteractor();
            FeatureFlagProvider featureFlagProvider = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getFeatureFlagProvider();
            Preconditions.checkNotNullFromComponent(featureFlagProvider);
            return injectShopperPresenter(ShopperPresenter_Factory.newInstance(startShoppingInteractor, featureFlagProvider));
        }

        /**
         * Assembles thirteen constructor arguments. A worked count for one call: two independent
         * data.task.TaskRepository objects (one built here, one inside currentTripInteractor()),
         * three LocalTripData each with its own TripDataSource, and four DeliveryStatusRepository
         * instances. Only the Shopper and the underlying shopper SharedPreferences are shared with
         * other parts of the component.
         */
        private StartShoppingInteractor startShoppingInteractor() {
            Context context = ((AppExternallyProvidedDependencies) applicationComponent).getContext();
            Preconditions.checkNotNullFromComponent(context);
            // The memoized Shopper; repeated calls to this method all receive the same instance.
            Shopper shopper = this.bindGifShopperProvider.get();
            IAuthenticationRepository authenticationRepository = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getAuthenticationRepository();
            Preconditions.checkNotNullFromComponent(authenticationRepository);
            DriverInteractor driverInteractor = driverInteractor();
            // Uses the fully qualified data.task.TaskRepository, because the simple name
            // TaskRepository is imported from the sharedprefs package and is what localTaskData()
            // reads from the application component.
            com.miroro.sparkdriver.data.task.TaskRepository taskRepository = taskRepository();
            ShopperAnalytics shopperAnalytics = shopperAnalytics();
            CurrentTripInteractor currentTripInteractor = currentTripInteractor();
            ShopperPreferencesData shopperPreferencesData = shopperPreferencesData();
            ActivityRepository activityRepository = activityRepository();
            // Unlike the other repositories passed here, the stop repository is taken ready-made
            // from the application component rather than built.
            StopRepository stopRepository = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getStopRepository();
            Preconditions.checkNotNullFromComponent(stopRepository);
            TaskDetailRepository taskDetailRepository = taskDetailRepository();
            ChainingTripRepository chainingTripRepository = chainingTripRepository();
            // A new DateUtilsWrapper is created directly instead of being requested from the
            // application component; localTripData(), chainingTripRepository() and
            // localChainTripData() do the same.
            return new StartShoppingInteractor(context,
                    shopper,
                    authenticationRepository,
                    driverInteractor,
                    taskRepository,
                    shopperAnalytics,
                    currentTripInteractor,
                    shopperPreferencesData,
                    activityRepository,
                    stopRepository,
                    taskDetailRepository,
                    chainingTripRepository,
                    new DateUtilsWrapper());
        }

        /**
         * Six collaborators. Driver repository, authentication and orchestrator API come from the
         * application component, while cache, spark-now and driver analytics are built fresh here.
         */
        private DriverInteractor driverInteractor() {
            DriverRepository driverRepository = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getDriverRepository();
            Preconditions.checkNotNullFromComponent(driverRepository);
            // Built between two application-component reads; a null OkHttp cache throws inside
            // cacheRepository() before the authentication repository is read.
            CacheRepository cacheRepository = cacheRepository();
            IAuthenticationRepository authenticationRepository = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getAuthenticationRepository();
            Preconditions.checkNotNullFromComponent(authenticationRepository);
            OrchestratorApiService orchestratorApiService = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getOrchestratorApiService();
            Preconditions.checkNotNullFromComponent(orchestratorApiService);
            SparkNowRepository sparkNowRepository = sparkNowRepository();
            DriverAnalyticsManager driverAnalyticsManager = driverAnalyticsManager();
            return new DriverInteractor(
                    driverRepository,
                    cacheRepository,
                    authenticationRepository,
                    orchestratorApiService,
                    sparkNowRepository,
                    driverAnalyticsManager);
        }

        /**
         * Wraps the OkHttp Cache returned by the application component; a new CacheRepository is
         * made on every call.
         */
        private CacheRepository cacheRepository() {
            okhttp3.Cache cache = ((AppExternallyProvidedDependencies) applicationComponent).getCache();
            Preconditions.checkNotNullFromComponent(cache);
            return new CacheRepository(cache);
        }

        /**
         * Reads the spark-now SharedPreferences from the application component and wraps them in a
         * new repository each time.
         */
        private SparkNowRepository sparkNowRepository() {
            SharedPreferences preferences = ((AppExternallyProvidedDependencies) applicationComponent)
                    .sparkNowSharedPreferences();
            Preconditions.checkNotNullFromComponent(preferences);
            return new SparkNowRepository(preferences);
        }

        /**
         * Fresh driver analytics wrapper over getAnalytics().
         */
        private DriverAnalyticsManager driverAnalyticsManager() {
            Analytics analytics = ((AppExternallyProvidedDependencies) applicationComponent).getAnalytics();
            Preconditions.checkNotNullFromComponent(analytics);
            return new DriverAnalyticsManager(analytics);
        }

        /**
         * Three collaborators: remote task data, local task data and the returns data source. Each
         * call yields a complete new chain, including a new TripDataSource inside the remote part.
         */
        private com.miroro.sparkdriver.data.task.TaskRepository taskRepository() {
            return new com.miroro.sparkdriver.data.task.TaskRepository(remoteTaskData(), localTaskData(), returnsDataSource());
        }

        /**
         * Seven constructor arguments. The work manager, the API services and the PX manager come
         * from the application component, while local trip data, trip analytics and the
         * delivery-status scheduler are built here.
         */
        private RemoteTaskData remoteTaskData() {
            WorkManager workManager = ((AppExternallyProvidedDependencies) applicationComponent).getWorkManager();
            Preconditions.checkNotNullFromComponent(workManager);
            LocalTripData localTripData = localTripData();
            TripAnalyticsManager tripAnalyticsManager = tripAnalyticsManager();
            OrchestratorApiService orchestratorApiService = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getOrchestratorApiService();
            Preconditions.checkNotNullFromComponent(orchestratorApiService);
            ApiService apiService = ((AppExternallyProvidedDependencies) applicationComponent).getApiService();
            Preconditions.checkNotNullFromComponent(apiService);
            // This scheduler gets its own DeliveryStatusRepository, separate from the ones built
            // in pODUpdateScheduleInteractor() and pODUpdateInteractor().
            DeliveryStatusWorkScheduleInteractor deliveryStatusWorkScheduleInteractor = deliveryStatusWorkScheduleInteractor();
            PXManager pxManager = ((AppExternallyProvidedDependencies) applicationComponent).pXManager();
            Preconditions.checkNotNullFromComponent(pxManager);
            return new RemoteTaskData(
                    workManager,
                    localTripData,
                    tripAnalyticsManager,
                    orchestratorApiService,
                    apiService,
                    deliveryStatusWorkScheduleInteractor,
                    pxManager);
        }

        /**
         * Combines the database TripDataSource with the sharedprefs TripRepository taken from the
         * application component. That is not the data.trip TripRepository built in
         * tripRepository().
         */
        private LocalTripData localTripData() {
            TripDataSource tripDataSource = tripDataSource();
            TripRepository tripRepository = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getTripRepository();
            Preconditions.checkNotNullFromComponent(tripRepository);
            // The third argument is a new DateUtilsWrapper rather than a shared one.
            return new LocalTripData(
                    tripDataSource,
                    tripRepository,
                    new DateUtilsWrapper());
        }

        /**
         * Member injection for trip data sources: analytics manager, logger, key and database
         * helper, in that order. A null from the application component throws before later fields
         * are set, which leaves the instance half-filled, but it is then never returned.
         */
        @CanIgnoreReturnValue
        private TripDataSource injectTripDataSource(TripDataSource instance) {
            AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManager());
            LoggerContract logger = ((AppExternallyProvidedDependencies) applicationComponent).logger();
            Preconditions.checkNotNullFromComponent(logger);
            AbstractBaseDataSource_MembersInjector.injectLogger(instance, logger);
            // The key string is passed through unchanged; only its non-null status is checked
            // here.
            String key = ((AppExternallyProvidedDependencies) applicationComponent).key();
            Preconditions.checkNotNullFromComponent(key);
            AbstractBaseDataSource_MembersInjector.injectKey(instance, key);
            // The database helper is set last, so every other injected field is already present
            // when it arrives.
            SpadeDatabaseHelper spadeDatabaseHelper = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getSpadeDatabaseHelper();
            Preconditions.checkNotNullFromComponent(spadeDatabaseHelper);
            AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, spadeDatabaseHelper);
            return instance;
        }

        /**
         * Constructs with five sources: two built here (offer price data source and parking bay
         * DB) and three taken from the application component. The result then gets member
         * injection.
         */
        private TripDataSource tripDataSource() {
            TaskDataSource taskDataSource = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getTaskDataSource();
            Preconditions.checkNotNullFromComponent(taskDataSource);
            // The offer price source is itself member-injected before it is passed in, so
            // TripDataSource receives it fully filled.
            OfferPriceDataSource offerPriceDataSource = offerPriceDataSource();
            ShoppingTaskDB shoppingTaskDB = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getShoppingTaskDB();
            Preconditions.checkNotNullFromComponent(shoppingTaskDB);
            ParkingBayNumberDB parkingBayNumberDB = parkingBayNumberDB();
            PlannedDistanceDB plannedDistanceDb = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getPlannedDistanceDb();
            Preconditions.checkNotNullFromComponent(plannedDistanceDb);
            // The constructor is called before injection, so during construction the four base
            // fields of TripDataSource are not yet set by this component.
            return injectTripDataSource(TripDataSource_Factory.newInstance(
                    taskDataSource,
                    offerPriceDataSource,
                    shoppingTaskDB,
                    parkingBayNumberDB,
                    plannedDistanceDb));
        }

        /**
         * Sets the same four fields as injectTripDataSource, in the same order, on an
         * OfferPriceDataSource; each call gets a new analytics manager.
         */
        @CanIgnoreReturnValue
        private OfferPriceDataSource injectOfferPriceDataSource(OfferPriceDataSource instance) {
            AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManager());
            LoggerContract logger = ((AppExternallyProvidedDependencies) applicationComponent).logger();
            Preconditions.checkNotNullFromComponent(logger);
            AbstractBaseDataSource_MembersInjector.injectLogger(instance, logger);
            String key = ((AppExternallyProvidedDependencies) applicationComponent).key();
            Preconditions.checkNotNullFromComponent(key);
            AbstractBaseDataSource_MembersInjector.injectKey(instance, key);
            SpadeDatabaseHelper spadeDatabaseHelper = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getSpadeDatabaseHelper();
            Preconditions.checkNotNullFromComponent(spadeDatabaseHelper);
            AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, spadeDatabaseHelper);
            return instance;
        }

        /**
         * newInstance takes no arguments, so every dependency of this source arrives through
         * member injection.
         */
        private OfferPriceDataSource offerPriceDataSource() {
            return injectOfferPriceDataSource(OfferPriceDataSource_Factory.newInstance());
        }

        /**
         * Called once per data-source injection, so each data source gets its own manager over
         * whatever getAnalytics() returns.
         */
        private DataBaseAnalyticsManager dataBaseAnalyticsManager() {
            Analytics analytics = ((AppExternallyProvidedDependencies) applicationComponent).getAnalytics();
            Preconditions.checkNotNullFromComponent(analytics);
            return new DataBaseAnalyticsManager(analytics);
        }

        /**
         * Pairs the application component's parking bay DAO with a new mapper per call.
         */
        private ParkingBayNumberDB parkingBayNumberDB() {
            ParkingBayDao parkingBayDao = ((AppExternallyProvidedDependencies) applicationComponent).getParkingBayDao();
            Preconditions.checkNotNullFromComponent(parkingBayDao);
            return new ParkingBayNumberDB(parkingBayDao, new ParkingBayMapper());
        }

        /**
         * Needs both trip analytics and Gson. It is built anew in remoteTaskData(),
         * tripRepository() and remoteTripData(), so one data.trip TripRepository alone ends up
         * with two TripAnalyticsManager instances: its own and the one inside RemoteTripData.
         */
        private TripAnalyticsManager tripAnalyticsManager() {
            TripAnalytics tripAnalytics = ((AppExternallyProvidedDependencies) applicationComponent).getTripAnalytics();
            Preconditions.checkNotNullFromComponent(tripAnalytics);
            Gson gson = ((AppExternallyProvidedDependencies) applicationComponent).getGson();
            Preconditions.checkNotNullFromComponent(gson);
            return new TripAnalyticsManager(tripAnalytics, gson);
        }

        /**
         * The work manager is read here and again by remoteTaskData() itself, so one
         * RemoteTaskData triggers two getWorkManager() reads.
         */
        private DeliveryStatusWorkScheduleInteractor deliveryStatusWorkScheduleInteractor() {
            WorkManager workManager = ((AppExternallyProvidedDependencies) applicationComponent).getWorkManager();
            Preconditions.checkNotNullFromComponent(workManager);
            return new DeliveryStatusWorkScheduleInteractor(workManager,
                    deliveryStatusRepository());
        }

        /**
         * A new repository over a new local data source on every call; four such repositories are
         * built per start-shopping interactor.
         */
        private DeliveryStatusRepository deliveryStatusRepository() {
            return new DeliveryStatusRepository(deliveryStatusLocalDataSource());
        }

        /**
         * Reads the delivery-status SharedPreferences and Gson from the application component,
         * null-checking each.
         */
        private DeliveryStatusLocalDataSource deliveryStatusLocalDataSource() {
            SharedPreferences preferences = ((AppExternallyProvidedDependencies) applicationComponent)
                    .deliveryStatusSharedPreferences();
            Preconditions.checkNotNullFromComponent(preferences);
            Gson gson = ((AppExternallyProvidedDependencies) applicationComponent).getGson();
            Preconditions.checkNotNullFromComponent(gson);
            return new DeliveryStatusLocalDataSource(preferences, gson);
        }

        /**
         * Takes the sharedprefs TaskRepository (the imported simple name) together with the
         * application component's TaskDataSource; both come ready-made.
         */
        private LocalTaskData localTaskData() {
            TaskRepository taskRepository = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getTaskRepository();
            Preconditions.checkNotNullFromComponent(taskRepository);
            TaskDataSource taskDataSource = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getTaskDataSource();
            Preconditions.checkNotNullFromComponent(taskDataSource);
            return new LocalTaskData(taskRepository, taskDataSource);
        }

        /**
         * Same four-field member injection as the other data sources, applied to a
         * ReturnsDataSource.
         */
        @CanIgnoreReturnValue
        private ReturnsDataSource injectReturnsDataSource(ReturnsDataSource instance) {
            AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManager());
            LoggerContract logger = ((AppExternallyProvidedDependencies) applicationComponent).logger();
            Preconditions.checkNotNullFromComponent(logger);
            AbstractBaseDataSource_MembersInjector.injectLogger(instance, logger);
            String key = ((AppExternallyProvidedDependencies) applicationComponent).key();
            Preconditions.checkNotNullFromComponent(key);
            AbstractBaseDataSource_MembersInjector.injectKey(instance, key);
            SpadeDatabaseHelper spadeDatabaseHelper = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getSpadeDatabaseHelper();
            Preconditions.checkNotNullFromComponent(spadeDatabaseHelper);
            AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, spadeDatabaseHelper);
            return instance;
        }

        /**
         * The substitute data source comes from the application component and goes into the
         * constructor; the base fields follow by injection.
         */
        private ReturnsDataSource returnsDataSource() {
            SubstituteDataSource substituteDataSource = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getSubstituteDataSource();
            Preconditions.checkNotNullFromComponent(substituteDataSource);
            return injectReturnsDataSource(ReturnsDataSource_Factory.newInstance(substituteDataSource));
        }

        /**
         * Fresh shopper analytics wrapper over getAnalytics(), passed only to
         * StartShoppingInteractor.
         */
        private ShopperAnalytics shopperAnalytics() {
            Analytics analytics = ((AppExternallyProvidedDependencies) applicationComponent).getAnalytics();
            Preconditions.checkNotNullFromComponent(analytics);
            return new ShopperAnalytics(analytics);
        }

        /**
         * Argument order: trip repository, task repository, proof-of-delivery repository, trip
         * analytics. The task repository here is a second data.task.TaskRepository, distinct from
         * the one startShoppingInteractor() passes separately.
         */
        private CurrentTripInteractor currentTripInteractor() {
            return new CurrentTripInteractor(tripRepository(), taskRepository(), proofOfDeliveryRepository(), currentTripAnalytics());
        }

        /**
         * Uses the fully qualified data.trip.TripRepository, distinct from the imported
         * sharedprefs TripRepository that localTripData() consumes. It builds six collaborators
         * first, then reads the feature flags and location utilities from the application
         * component.
         */
        private com.miroro.sparkdriver.data.trip.TripRepository tripRepository() {
            RemoteTripData remoteTripData = remoteTripData();
            LocalTripData localTripData = localTripData();
            TripAnalyticsManager tripAnalyticsManager = tripAnalyticsManager();
            TripLiteAnalyticsManager tripLiteAnalyticsManager = tripLiteAnalyticsManager();
            RemoteFeedback remoteFeedback = remoteFeedback();
            LocalTripLiteData localTripLiteData = localTripLiteData();
            FeatureFlagProvider featureFlagProvider = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getFeatureFlagProvider();
            Preconditions.checkNotNullFromComponent(featureFlagProvider);
            LocationUtils locationUtils = ((AppExternallyProvidedDependencies) applicationComponent).getLocationUtils();
            Preconditions.checkNotNullFromComponent(locationUtils);
            return new com.miroro.sparkdriver.data.trip.TripRepository(remoteTripData,
                    localTripData,
                    tripAnalyticsManager,
                    tripLiteAnalyticsManager,
                    remoteFeedback,
                    localTripLiteData,
                    featureFlagProvider,
                    locationUtils);
        }

        /**
         * The three API services and the work manager come from the application component. The two
         * built collaborators follow, and the PX manager is read last.
         */
        private RemoteTripData remoteTripData() {
            ApiService apiService = ((AppExternallyProvidedDependencies) applicationComponent).getApiService();
            Preconditions.checkNotNullFromComponent(apiService);
            OrchestratorApiService orchestratorApiService = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getOrchestratorApiService();
            Preconditions.checkNotNullFromComponent(orchestratorApiService);
            FailsafeApiService failsafeApiService = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getFailsafeApiService();
            Preconditions.checkNotNullFromComponent(failsafeApiService);
            WorkManager workManager = ((AppExternallyProvidedDependencies) applicationComponent).getWorkManager();
            Preconditions.checkNotNullFromComponent(workManager);
            TripAnalyticsManager tripAnalyticsManager = tripAnalyticsManager();
            // The trip-complete repository is built fresh here; nothing else in this component
            // creates one.
            TripCompleteRepository tripCompleteRepository = tripCompleteRepository();
            PXManager pxManager = ((AppExternallyProvidedDependencies) applicationComponent).pXManager();
            Preconditions.checkNotNullFromComponent(pxManager);
            return new RemoteTripData(apiService,
                    orchestratorApiService,
                    failsafeApiService,
                    workManager,
                    tripAnalyticsManager,
                    tripCompleteRepository,
                    pxManager);
        }

        /**
         * A new repository over a new local data source on each call.
         */
        private TripCompleteRepository tripCompleteRepository() {
            return new TripCompleteRepository(tripCompleteLocalDataSource());
        }

        /**
         * Reads the trip-complete SharedPreferences and Gson, null-checking both before
         * construction.
         */
        private TripCompleteLocalDataSource tripCompleteLocalDataSource() {
            SharedPreferences preferences = ((AppExternallyProvidedDependencies) applicationComponent)
                    .tripCompleteSharedPreferences();
            Preconditions.checkNotNullFromComponent(preferences);
            Gson gson = ((AppExternallyProvidedDependencies) applicationComponent).getGson();
            Preconditions.checkNotNullFromComponent(gson);
            return new TripCompleteLocalDataSource(preferences, gson);
        }

        /**
         * Wraps the same kind of trip analytics as LocationAnalyticsManager, but as a separate,
         * lighter manager object.
         */
        private TripLiteAnalyticsManager tripLiteAnalyticsManager() {
            TripAnalytics tripAnalytics = ((AppExternallyProvidedDependencies) applicationComponent).getTripAnalytics();
            Preconditions.checkNotNullFromComponent(tripAnalytics);
            return new TripLiteAnalyticsManager(tripAnalytics);
        }

        /**
         * Needs the API service and the work manager; both are null-checked before construction.
         */
        private RemoteFeedback remoteFeedback() {
            ApiService apiService = ((AppExternallyProvidedDependencies) applicationComponent).getApiService();
            Preconditions.checkNotNullFromComponent(apiService);
            WorkManager workManager = ((AppExternallyProvidedDependencies) applicationComponent).getWorkManager();
            Preconditions.checkNotNullFromComponent(workManager);
            return new RemoteFeedback(apiService,
                    workManager);
        }

        /**
         * Local trip-lite data wraps a TripLiteDB built fresh on each call.
         */
        private LocalTripLiteData localTripLiteData() {
            return new LocalTripLiteData(tripLiteDB());
        }

        /**
         * Pairs the application component's DAO with a new TripLiteMapper.
         */
        private TripLiteDB tripLiteDB() {
            TripLiteDao tripLiteDao = ((AppExternallyProvidedDependencies) applicationComponent).getTripLiteDao();
            Preconditions.checkNotNullFromComponent(tripLiteDao);
            return new TripLiteDB(tripLiteDao, new TripLiteMapper());
        }

        /**
         * Another trip analytics wrapper, used only by CurrentTripInteractor.
         */
        private CurrentTripAnalytics currentTripAnalytics() {
            TripAnalytics tripAnalytics = ((AppExternallyProvidedDependencies) applicationComponent).getTripAnalytics();
            Preconditions.checkNotNullFromComponent(tripAnalytics);
            return new CurrentTripAnalytics(tripAnalytics);
        }

        /**
         * Combines a database store and a SharedPreferences store; both are built on each call.
         */
        private ProofOfDeliveryRepository proofOfDeliveryRepository() {
            return new ProofOfDeliveryRepository(proofOfDeliveryDB(), proofOfDeliverySharedPreferences());
        }

        /**
         * Pairs the application component's proof-of-delivery DAO with a new mapper.
         */
        private ProofOfDeliveryDB proofOfDeliveryDB() {
            ProofOfDeliveryDao proofOfDeliveryDao = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getProofOfDeliveryDao();
            Preconditions.checkNotNullFromComponent(proofOfDeliveryDao);
            return new ProofOfDeliveryDB(proofOfDeliveryDao, new ProofOfDeliveryMapper());
        }

        /**
         * Reads the proof-of-delivery SharedPreferences from the application component, separate
         * from the shopper preferences memoized in this component.
         */
        private ProofOfDeliverySharedPreferences proofOfDeliverySharedPreferences() {
            SharedPreferences preferences = ((AppExternallyProvidedDependencies) applicationComponent)
                    .proofOfDeliverySharedPreferences();
            Preconditions.checkNotNullFromComponent(preferences);
            return new ProofOfDeliverySharedPreferences(preferences);
        }

        /**
         * Each call creates a new wrapper, but every wrapper sits over the one memoized
         * SharedPreferences. The notification interactor and the start-shopping interactor
         * therefore work over the same preferences object.
         */
        private ShopperPreferencesData shopperPreferencesData() {
            return new ShopperPreferencesData(this.provideSharedPreferenceProvider.get());
        }

        /**
         * A remote and a local activity source, both built fresh per call.
         */
        private ActivityRepository activityRepository() {
            return new ActivityRepository(remoteActivityData(), localActivityData());
        }

        /**
         * The two interactors passed here each make their own read of TripExecutorApiService and
         * each get their own analytics wrapper.
         */
        private RemoteActivityData remoteActivityData() {
            WorkManager workManager = ((AppExternallyProvidedDependencies) applicationComponent).getWorkManager();
            Preconditions.checkNotNullFromComponent(workManager);
            ActivityUpdateInteractor activityUpdateInteractor = activityUpdateInteractor();
            RejectionInteractor rejectionInteractor = rejectionInteractor();
            return new RemoteActivityData(workManager,
                    activityUpdateInteractor,
                    rejectionInteractor);
        }

        /**
         * Activity updates go through the trip executor API with a fresh status analytics wrapper.
         */
        private ActivityUpdateInteractor activityUpdateInteractor() {
            TripExecutorApiService tripExecutorApiService = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getTripExecutorApiService();
            Preconditions.checkNotNullFromComponent(tripExecutorApiService);
            return new ActivityUpdateInteractor(tripExecutorApiService, activityStatusAnalytics());
        }

        /**
         * Another fresh wrapper over getAnalytics().
         */
        private ActivityStatusAnalytics activityStatusAnalytics() {
            Analytics analytics = ((AppExternallyProvidedDependencies) applicationComponent).getAnalytics();
            Preconditions.checkNotNullFromComponent(analytics);
            return new ActivityStatusAnalytics(analytics);
        }

        /**
         * Same shape as activityUpdateInteractor(), but with a rejection analytics wrapper.
         */
        private RejectionInteractor rejectionInteractor() {
            TripExecutorApiService tripExecutorApiService = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getTripExecutorApiService();
            Preconditions.checkNotNullFromComponent(tripExecutorApiService);
            return new RejectionInteractor(tripExecutorApiService, rejectionStatusAnalytics());
        }

        /**
         * Fresh rejection analytics wrapper over getAnalytics().
         */
        private RejectionStatusAnalytics rejectionStatusAnalytics() {
            Analytics analytics = ((AppExternallyProvidedDependencies) applicationComponent).getAnalytics();
            Preconditions.checkNotNullFromComponent(analytics);
            return new RejectionStatusAnalytics(analytics);
        }

        /**
         * All three sources come ready-made from the application component; nothing is constructed
         * here except LocalActivityData.
         */
        private LocalActivityData localActivityData() {
            ActivityDataSource activityDataSource = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getActivityDataSource();
            Preconditions.checkNotNullFromComponent(activityDataSource);
            CurrentTripStateDataSource currentTripStateDataSource = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getCurrentTripStateDataSource();
            Preconditions.checkNotNullFromComponent(currentTripStateDataSource);
            TaskDetailsSqlDataSource taskDetailsDataSource = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getTaskDetailsDataSource();
            Preconditions.checkNotNullFromComponent(taskDetailsDataSource);
            return new LocalActivityData(activityDataSource,
                    currentTripStateDataSource,
                    taskDetailsDataSource);
        }

        /**
         * Remote and local task-detail sources, built fresh per call.
         */
        private TaskDetailRepository taskDetailRepository() {
            return new TaskDetailRepository(remoteTaskDetailData(), localTaskDetailData());
        }

        /**
         * Five arguments: two API services, a scheduling interactor built here, the work manager
         * and the PX manager.
         */
        private RemoteTaskDetailData remoteTaskDetailData() {
            OrchestratorApiService orchestratorApiService = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getOrchestratorApiService();
            Preconditions.checkNotNullFromComponent(orchestratorApiService);
            TripExecutorApiService tripExecutorApiService = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getTripExecutorApiService();
            Preconditions.checkNotNullFromComponent(tripExecutorApiService);
            PODUpdateScheduleInteractor podUpdateScheduleInteractor = pODUpdateScheduleInteractor();
            WorkManager workManager = ((AppExternallyProvidedDependencies) applicationComponent).getWorkManager();
            Preconditions.checkNotNullFromComponent(workManager);
            PXManager pxManager = ((AppExternallyProvidedDependencies) applicationComponent).pXManager();
            Preconditions.checkNotNullFromComponent(pxManager);
            return new RemoteTaskDetailData(orchestratorApiService,
                    tripExecutorApiService,
                    podUpdateScheduleInteractor,
                    workManager,
                    pxManager);
        }

        /**
         * Receives a DeliveryStatusRepository of its own plus a PODUpdateInteractor that holds yet
         * another one, so the two work against separate repository objects.
         */
        private PODUpdateScheduleInteractor pODUpdateScheduleInteractor() {
            WorkManager workManager = ((AppExternallyProvidedDependencies) applicationComponent).getWorkManager();
            Preconditions.checkNotNullFromComponent(workManager);
            DeliveryStatusRepository deliveryStatusRepository = deliveryStatusRepository();
            PODUpdateInteractor podUpdateInteractor = pODUpdateInteractor();
            return new PODUpdateScheduleInteractor(workManager,
                    deliveryStatusRepository,
                    podUpdateInteractor);
        }

        /**
         * The API service comes from the application component, while the delivery-status
         * repository and analytics are new objects.
         */
        private PODUpdateInteractor pODUpdateInteractor() {
            ApiService apiService = ((AppExternallyProvidedDependencies) applicationComponent).getApiService();
            Preconditions.checkNotNullFromComponent(apiService);
            DeliveryStatusRepository deliveryStatusRepository = deliveryStatusRepository();
            PodAnalyticsManager podAnalyticsManager = podAnalyticsManager();
            return new PODUpdateInteractor(apiService,
                    deliveryStatusRepository,
                    podAnalyticsManager);
        }

        /**
         * Fresh analytics wrapper for the POD update interactor.
         */
        private PodAnalyticsManager podAnalyticsManager() {
            Analytics analytics = ((AppExternallyProvidedDependencies) applicationComponent).getAnalytics();
            Preconditions.checkNotNullFromComponent(analytics);
            return new PodAnalyticsManager(analytics);
        }

        /**
         * The task-details data source and logger both come from the application component.
         */
        private LocalTaskDetailData localTaskDetailData() {
            TaskDetailsSqlDataSource taskDetailsDataSource = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getTaskDetailsDataSource();
            Preconditions.checkNotNullFromComponent(taskDetailsDataSource);
            LoggerContract logger = ((AppExternallyProvidedDependencies) applicationComponent).logger();
            Preconditions.checkNotNullFromComponent(logger);
            return new LocalTaskDetailData(taskDetailsDataSource, logger);
        }

        /**
         * Remote and local chain-trip data are built first; the logger, a new DateUtilsWrapper and
         * the location utilities follow, matching the constructor's parameter order.
         */
        private ChainingTripRepository chainingTripRepository() {
            RemoteChainTripData remoteChainTripData = remoteChainTripData();
            LocalChainTripData localChainTripData = localChainTripData();
            LoggerContract logger = ((AppExternallyProvidedDependencies) applicationComponent).logger();
            Preconditions.checkNotNullFromComponent(logger);
            DateUtilsWrapper dateUtilsWrapper = new DateUtilsWrapper();
            LocationUtils locationUtils = ((AppExternallyProvidedDependencies) applicationComponent).getLocationUtils();
            Preconditions.checkNotNullFromComponent(locationUtils);
            return new ChainingTripRepository(remoteChainTripData,
                    localChainTripData,
                    logger,
                    dateUtilsWrapper,
                    locationUtils);
        }

        /**
         * All four values come from the application component; none is built here.
         */
        private RemoteChainTripData remoteChainTripData() {
            TripExecutorApiService tripExecutorApiService = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getTripExecutorApiService();
            Preconditions.checkNotNullFromComponent(tripExecutorApiService);
            OrchestratorFailsafeApiService orchestratorFailsafeApiService = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getOrchestratorFailsafeApiService();
            Preconditions.checkNotNullFromComponent(orchestratorFailsafeApiService);
            FeatureFlagProvider featureFlagProvider = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getFeatureFlagProvider();
            Preconditions.checkNotNullFromComponent(featureFlagProvider);
            PXManager pxManager = ((AppExternallyProvidedDependencies) applicationComponent).pXManager();
            Preconditions.checkNotNullFromComponent(pxManager);
            return new RemoteChainTripData(tripExecutorApiService,
                    orchestratorFailsafeApiService,
                    featureFlagProvider,
                    pxManager);
        }

        /**
         * Eleven constructor arguments: eight taken from the application component, plus a new
         * DateUtilsWrapper, a member-injected tote data source and an order label mapper.
         */
        private LocalChainTripData localChainTripData() {
            ChainTripListLiteDataSource chainTripLiteDataSource = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getChainTripLiteDataSource();
            Preconditions.checkNotNullFromComponent(chainTripLiteDataSource);
            ChainTripDataSource chainTripDataSource = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getChainTripDataSource();
            Preconditions.checkNotNullFromComponent(chainTripDataSource);
            ActivityDataSource activityDataSource = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getActivityDataSource();
            Preconditions.checkNotNullFromComponent(activityDataSource);
            StopDataSource stopDataSource = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getStopDataSource();
            Preconditions.checkNotNullFromComponent(stopDataSource);
            TaskDetailsSqlDataSource taskDetailsDataSource = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getTaskDetailsDataSource();
            Preconditions.checkNotNullFromComponent(taskDetailsDataSource);
            CurrentTripStateDataSource currentTripStateDataSource = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getCurrentTripStateDataSource();
            Preconditions.checkNotNullFromComponent(currentTripStateDataSource);
            DateUtilsWrapper dateUtilsWrapper = new DateUtilsWrapper();
            // The tote source is fully member-injected before LocalChainTripData receives it.
            ToteSqlDataSource toteSqlDataSource = toteSqlDataSource();
            OrderLabelMapper orderLabelMapper = orderLabelMapper();
            ItemScanSqlDataSource itemScanSqlDataSource = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getItemScanSqlDataSource();
            Preconditions.checkNotNullFromComponent(itemScanSqlDataSource);
            LoggerContract logger = ((AppExternallyProvidedDependencies) applicationComponent).logger();
            Preconditions.checkNotNullFromComponent(logger);
            // The logger is the last argument and is read last, so a null logger throws only after
            // the tote source and mapper have been built.
            return new LocalChainTripData(chainTripLiteDataSource,
                    chainTripDataSource,
                    activityDataSource,
                    stopDataSource,
                    taskDetailsDataSource,
                    currentTripStateDataSource,
                    dateUtilsWrapper,
                    toteSqlDataSource,
                    orderLabelMapper,
                    itemScanSqlDataSource,
                    logger);
        }

        /**
         * Same four-field member injection as the trip, offer price and returns sources, applied
         * to a ToteSqlDataSource.
         */
        @CanIgnoreReturnValue
        private ToteSqlDataSource injectToteSqlDataSource(ToteSqlDataSource instance) {
            AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManager());
            LoggerContract logger = ((AppExternallyProvidedDependencies) applicationComponent).logger();
            Preconditions.checkNotNullFromComponent(logger);
            AbstractBaseDataSource_MembersInjector.injectLogger(instance, logger);
            String key = ((AppExternallyProvidedDependencies) applicationComponent).key();
            Preconditions.checkNotNullFromComponent(key);
            AbstractBaseDataSource_MembersInjector.injectKey(instance, key);
            SpadeDatabaseHelper spadeDatabaseHelper = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getSpadeDatabaseHelper();
            Preconditions.checkNotNullFromComponent(spadeDatabaseHelper);
            AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, spadeDatabaseHelper);
            return instance;
        }

        /**
         * newInstance takes no arguments, so every dependency of the tote source comes through
         * injectToteSqlDataSource.
         */
        private ToteSqlDataSource toteSqlDataSource() {
            return injectToteSqlDataSource(ToteSqlDataSource_Factory.newInstance());
        }

        /**
         * The mapper wraps a new OrderLabelResourceWrapper on each call.
         */
        private OrderLabelMapper orderLabelMapper() {
            return new OrderLabelMapper(orderLabelResourceWrapper());
        }

        /**
         * Wraps the application component's ResourceWrapper, null-checked first.
         */
        private OrderLabelResourceWrapper orderLabelResourceWrapper() {
            ResourceWrapper resourceWrapper = ((AppExternallyProvidedDependencies) applicationComponent)
                    .getResourceWrapper();
            Preconditions.checkNotNullFromComponent(resourceWrapper);
            return new OrderLabelResourceWrapper(resourceWrapper);
        }

        /**
         * Reads the application on every get() without caching. It is handed to
         * GifShopper_Factory, and caching happens only at the bindGifShopperProvider level above
         * it.
         */
        public static final class GetApplicationProvider implements Provider<Application> {
            private final ApplicationComponent applicationComponent;

            public GetApplicationProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public Application get() {
                Application application = ((AppExternallyProvidedDependencies) applicationComponent).getApplication();
                // A null application throws NullPointerException from inside get(), that is, when
                // the Shopper is first requested, not when the component is created.
                Preconditions.checkNotNullFromComponent(application);
                return application;
            }
        }

        /**
         * Reads the context on every get() without caching; its only consumer is the memoized
         * shared-preferences provider.
         */
        public static final class GetContextProvider implements Provider<Context> {
            private final ApplicationComponent applicationComponent;

            public GetContextProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public Context get() {
                Context context = ((AppExternallyProvidedDependencies) applicationComponent).getContext();
                // A null context throws here, when the shopper preferences are first requested.
                Preconditions.checkNotNullFromComponent(context);
                return context;
            }
        }
    }
}
