package com.miroro.sparkdriver.di;

import com.miroro.sparkdriver.FlipperModule;
import com.miroro.sparkdriver.analytics.ActivityStatusAnalytics;
import com.miroro.sparkdriver.analytics.ActivityStatusAnalytics_Factory;
import com.miroro.sparkdriver.analytics.Analytics;
import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.analytics.DeviceTokenAnalyticsManager;
import com.miroro.sparkdriver.analytics.DeviceTokenAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.NotificationAnalyticsManager;
import com.miroro.sparkdriver.analytics.RejectionStatusAnalytics;
import com.miroro.sparkdriver.analytics.RejectionStatusAnalytics_Factory;
import com.miroro.sparkdriver.analytics.TripAmendAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.TripLiteAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.chaining.ChainTripAnalytics;
import com.miroro.sparkdriver.analytics.chaining.ChainTripDetailsAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ChainTripDetailsAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.chaining.PodAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.PodAnalyticsManager_Factory;
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository;
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository_Factory;
import com.miroro.sparkdriver.chaining.repository.activity.local.LocalActivityData;
import com.miroro.sparkdriver.chaining.repository.activity.local.LocalActivityData_Factory;
import com.miroro.sparkdriver.chaining.repository.activity.remote.RemoteActivityData_Factory;
import com.miroro.sparkdriver.chaining.repository.itemscan.ScannedItemStatusUpdateInteractor_Factory;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository_Factory;
import com.miroro.sparkdriver.chaining.repository.stop.local.LocalStopData;
import com.miroro.sparkdriver.chaining.repository.stop.local.LocalStopData_Factory;
import com.miroro.sparkdriver.chaining.repository.stop.remote.RemoteStopData_Factory;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripLiteRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripLiteRepository_Factory;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository_Factory;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor_Factory;
import com.miroro.sparkdriver.chaining.repository.trip.local.CurrentTripStateDataSource;
import com.miroro.sparkdriver.chaining.repository.trip.local.CurrentTripStateDataSource_Factory;
import com.miroro.sparkdriver.chaining.repository.trip.local.LocalChainTripData;
import com.miroro.sparkdriver.chaining.repository.trip.local.LocalChainTripData_Factory;
import com.miroro.sparkdriver.chaining.repository.trip.local.LocalChainTripLiteDataSource;
import com.miroro.sparkdriver.chaining.repository.trip.local.LocalChainTripLiteDataSource_Factory;
import com.miroro.sparkdriver.chaining.repository.trip.mapper.OrderLabelMapper;
import com.miroro.sparkdriver.chaining.repository.trip.mapper.OrderLabelMapper_Factory;
import com.miroro.sparkdriver.chaining.repository.trip.remote.RemoteChainTripLiteDataSource_Factory;
import com.miroro.sparkdriver.chaining.repository.trip.wrapper.OrderLabelResourceWrapper;
import com.miroro.sparkdriver.chaining.repository.trip.wrapper.OrderLabelResourceWrapper_Factory;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.comms.di.CommsModule;
import com.miroro.sparkdriver.data.feedback.remote.RemoteFeedback_Factory;
import com.miroro.sparkdriver.data.notification.LocalNotificationData;
import com.miroro.sparkdriver.data.notification.LocalNotificationData_Factory;
import com.miroro.sparkdriver.data.notification.NotificationRepository;
import com.miroro.sparkdriver.data.notification.NotificationRepository_Factory;
import com.miroro.sparkdriver.data.notification.remote.RemoteNotificationData_Factory;
import com.miroro.sparkdriver.data.trip.local.LocalTripData;
import com.miroro.sparkdriver.data.trip.local.LocalTripData_Factory;
import com.miroro.sparkdriver.data.trip.local.LocalTripLiteData;
import com.miroro.sparkdriver.data.trip.local.LocalTripLiteData_Factory;
import com.miroro.sparkdriver.data.trip.remote.RemoteTripData_Factory;
import com.miroro.sparkdriver.db.OfferPriceDataSource;
import com.miroro.sparkdriver.db.OfferPriceDataSource_Factory;
import com.miroro.sparkdriver.db.TripDataSource_Factory;
import com.miroro.sparkdriver.features.appRating.AppRatingInteractor;
import com.miroro.sparkdriver.features.appRating.AppRatingInteractor_Factory;
import com.miroro.sparkdriver.features.appRating.AppRatingRepository;
import com.miroro.sparkdriver.features.appRating.AppRatingRepository_Factory;
import com.miroro.sparkdriver.features.chat.ChatNotificationInteractor;
import com.miroro.sparkdriver.features.chat.ChatNotificationInteractor_Factory;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.features.notification.DiagnosticNotificationHandler;
import com.miroro.sparkdriver.features.notification.DiagnosticNotificationHandler_Factory;
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor_Factory;
import com.miroro.sparkdriver.features.notification.ReceiveNotificationWorker;
import com.miroro.sparkdriver.features.notification.ReceiveNotificationWorker_Factory;
import com.miroro.sparkdriver.features.notification.ReceiveNotificationWorker_Factory_Impl;
import com.miroro.sparkdriver.features.notification.SubmitNotificationTokenWorker;
import com.miroro.sparkdriver.features.notification.SubmitNotificationTokenWorker_Factory;
import com.miroro.sparkdriver.features.notification.SubmitNotificationTokenWorker_Factory_Impl;
import com.miroro.sparkdriver.features.notification.idVerification.IdVerificationNotificationHandler;
import com.miroro.sparkdriver.features.notification.idVerification.IdVerificationNotificationHandler_Factory;
import com.miroro.sparkdriver.features.notification.idVerification.wrapper.IdVerificationResourceWrapper;
import com.miroro.sparkdriver.features.notification.idVerification.wrapper.IdVerificationResourceWrapper_Factory;
import com.miroro.sparkdriver.features.notification.offer.OfferNotificationHandler;
import com.miroro.sparkdriver.features.notification.offer.OfferNotificationHandler_Factory;
import com.miroro.sparkdriver.features.notification.partners.PartnersNotificationHandler;
import com.miroro.sparkdriver.features.notification.partners.PartnersNotificationHandler_Factory;
import com.miroro.sparkdriver.features.notification.training.TrainingNotificationInteractor_Factory;
import com.miroro.sparkdriver.features.notification.trip.TripNotificationHandler_Factory;
import com.miroro.sparkdriver.features.notification.web.WebNotificationHandler_Factory;
import com.miroro.sparkdriver.features.settings.analytics.NotificationDiagnosticAnalytics;
import com.miroro.sparkdriver.features.settings.analytics.NotificationDiagnosticAnalytics_Factory;
import com.miroro.sparkdriver.features.training.TrainingCertificationInteractor_Factory;
import com.miroro.sparkdriver.features.trips.orderToPickup.PickStatusInteractor;
import com.miroro.sparkdriver.features.trips.orderToPickup.PickStatusInteractor_Factory;
import com.miroro.sparkdriver.modules.ShopperNotificationWorker;
import com.miroro.sparkdriver.modules.ShopperNotificationWorker_Factory;
import com.miroro.sparkdriver.modules.ShopperNotificationWorker_Factory_Impl;
import com.miroro.sparkdriver.modules.ShopperRouter_Factory;
import com.miroro.sparkdriver.room.RoomModule;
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
import com.miroro.sparkdriver.room.chaining.activity.ActivityDataSourceImpl;
import com.miroro.sparkdriver.room.chaining.activity.ActivityDataSourceImpl_Factory;
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDBEntityMapper;
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDBEntityMapperImpl_Factory;
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDataSourceImpl;
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDataSourceImpl_Factory;
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDataSourceImpl;
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanDBMapper;
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanDBMapperImpl_Factory;
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanSqlDataSourceImpl;
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanSqlDataSourceImpl_Factory;
import com.miroro.sparkdriver.room.chaining.stop.StopDBMapper;
import com.miroro.sparkdriver.room.chaining.stop.StopDBMapperImpl_Factory;
import com.miroro.sparkdriver.room.chaining.stop.StopDataSourceImpl_Factory;
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsDBMapper;
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsDBMapperImpl_Factory;
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsSqlDataSourceImpl_Factory;
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayMapper;
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayMapper_Factory;
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayNumberDB;
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayNumberDB_Factory;
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDB;
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDB_Factory;
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceMapper;
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceMapper_Factory;
import com.miroro.sparkdriver.room.triplite.TripLiteDB_Factory;
import com.miroro.sparkdriver.room.triplite.TripLiteMapper;
import com.miroro.sparkdriver.room.triplite.TripLiteMapper_Factory;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.AppStatusRepository;
import com.miroro.sparkdriver.sharedprefs.DeviceRepository;
import com.miroro.sparkdriver.sharedprefs.DriverRepository;
import com.miroro.sparkdriver.sharedprefs.LocalNotificationRepository;
import com.miroro.sparkdriver.sharedprefs.SettingsRepository;
import com.miroro.sparkdriver.sharedprefs.SettingsRepository_Factory;
import com.miroro.sparkdriver.util.FileUtils;
import com.miroro.sparkdriver.util.LocationUtilsImpl;
import com.miroro.sparkdriver.util.NotificationParserUtils;
import com.miroro.sparkdriver.util.NotificationParserUtils_Factory;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper_Factory;
import com.miroro.sparkdriver.workManager.alcohol.SubmitCustomerDetailsWorker;
import com.miroro.sparkdriver.workManager.alcohol.SubmitCustomerDetailsWorker_Factory;
import com.miroro.sparkdriver.workManager.alcohol.SubmitCustomerDetailsWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.chaining.activity.ActivityStatusWorker;
import com.miroro.sparkdriver.workManager.chaining.activity.ActivityStatusWorker_Factory;
import com.miroro.sparkdriver.workManager.chaining.activity.ActivityStatusWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.chaining.activity.ActivityUpdateInteractor;
import com.miroro.sparkdriver.workManager.chaining.activity.ActivityUpdateInteractor_Factory;
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionInteractor;
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionInteractor_Factory;
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionWorker;
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionWorker_Factory;
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusUpdateInteractor;
import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusUpdateInteractor_Factory;
import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusWorker;
import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusWorker_Factory;
import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.chaining.stops.analytics.StopStatusAnalytics;
import com.miroro.sparkdriver.workManager.chaining.stops.analytics.StopStatusAnalytics_Factory;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateInteractor;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateInteractor_Factory;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateWorker;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateWorker_Factory;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.chaining.tasks.returnassociatecapture.ReturnAssociateCaptureInteractor_Factory;
import com.miroro.sparkdriver.workManager.chaining.tasks.returnassociatecapture.ReturnAssociateCaptureWorker;
import com.miroro.sparkdriver.workManager.chaining.tasks.returnassociatecapture.ReturnAssociateCaptureWorker_Factory;
import com.miroro.sparkdriver.workManager.chaining.tasks.returnassociatecapture.ReturnAssociateCaptureWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.chat.ChatNotificationWorker;
import com.miroro.sparkdriver.workManager.chat.ChatNotificationWorker_Factory;
import com.miroro.sparkdriver.workManager.chat.ChatNotificationWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusRepository;
import com.miroro.sparkdriver.workManager.itemUpdate.ScannedItemsUpdateWorker_Factory;
import com.miroro.sparkdriver.workManager.itemUpdate.analytics.UpdateItemAnalytics;
import com.miroro.sparkdriver.workManager.itemUpdate.analytics.UpdateItemAnalytics_Factory;
import com.miroro.sparkdriver.wrapper.AppNotificationWrapper;
import com.miroro.sparkdriver.wrapper.TextUtilsWrapper;
import com.miroro.sparkdriver.wrapper.TextUtilsWrapper_Factory;

import javax.inject.Provider;

/**
 * Holds the component implementation. Its providers are plain fields linked by hand in the
 * initialize methods, so the order of the assignments is the order of the dependencies.
 */
public final class DaggerApplicationComponent {

    /**
     * Each provider field is written once during initialization and only read after that. A
     * factory keeps the provider reference it was handed at create time, so assigning the field
     * later does not reach a factory that already captured the earlier value.
     */
    public static final class ApplicationComponentImpl implements ApplicationComponent {
        private dagger.internal.Provider<ActivityDataSourceImpl> activityDataSourceImplProvider;
        private dagger.internal.Provider<ActivityRepository> activityRepositoryProvider;
        private dagger.internal.Provider<ActivityStatusAnalytics> activityStatusAnalyticsProvider;
        /**
         * This field holds the concrete worker factory rather than a Provider because the same
         * object is handed to the assisted Factory_Impl wrapper, which takes the concrete factory
         * type. The same applies to the chat and POD worker fields.
         */
        private ActivityStatusWorker_Factory activityStatusWorkerProvider;
        private dagger.internal.Provider<ActivityUpdateInteractor> activityUpdateInteractorProvider;
        private dagger.internal.Provider<Analytics> analyticsProvider;
        private dagger.internal.Provider<AppNotificationManager> appNotificationManagerProvider;
        private dagger.internal.Provider<AppNotificationWrapper> appNotificationWrapperProvider;
        private dagger.internal.Provider<AppRatingInteractor> appRatingInteractorProvider;
        private dagger.internal.Provider<AppRatingRepository> appRatingRepositoryProvider;
        private dagger.internal.Provider<AppStatusRepository> appStatusRepositoryProvider;
        private dagger.internal.Provider<LoggerContract> bindLoggerProvider;
        private dagger.internal.Provider<ChainTripAnalytics> chainTripAnalyticsProvider;
        private dagger.internal.Provider<ChainTripDataSourceImpl> chainTripDataSourceImplProvider;
        private dagger.internal.Provider<ChainTripDetailsAnalyticsManager> chainTripDetailsAnalyticsManagerProvider;
        private dagger.internal.Provider<ChainTripLiteDataSourceImpl> chainTripLiteDataSourceImplProvider;
        private dagger.internal.Provider<ChainingTripLiteRepository> chainingTripLiteRepositoryProvider;
        private dagger.internal.Provider<ChainingTripRepository> chainingTripRepositoryProvider;
        private dagger.internal.Provider<ChatNotificationInteractor> chatNotificationInteractorProvider;
        private ChatNotificationWorker_Factory chatNotificationWorkerProvider;
        private dagger.internal.Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider;
        private dagger.internal.Provider<CurrentTripStateDataSource> currentTripStateDataSourceProvider;
        private dagger.internal.Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider;
        private dagger.internal.Provider<DeliveryStatusRepository> deliveryStatusRepositoryProvider;
        private dagger.internal.Provider<DeviceRepository> deviceRepositoryProvider;
        private dagger.internal.Provider<DeviceTokenAnalyticsManager> deviceTokenAnalyticsManagerProvider;
        private dagger.internal.Provider<DiagnosticNotificationHandler> diagnosticNotificationHandlerProvider;
        private dagger.internal.Provider<DriverInteractor> driverInteractorProvider;
        private dagger.internal.Provider<DriverRepository> driverRepositoryProvider;
        /**
         * The numbered fields each yield a worker's assisted Factory. The numbers are only names,
         * and the fields are listed alphabetically, which is why 9 sorts after 18. All of 9 to 18
         * are assigned once in initialize3.
         */
        private dagger.internal.Provider<ReceiveNotificationWorker.Factory> factoryProvider10;
        private dagger.internal.Provider<SubmitNotificationTokenWorker.Factory> factoryProvider11;
        private dagger.internal.Provider<ShopperNotificationWorker.Factory> factoryProvider12;
        private dagger.internal.Provider<ChatNotificationWorker.Factory> factoryProvider13;
        private dagger.internal.Provider<StopStatusWorker.Factory> factoryProvider14;
        private dagger.internal.Provider<ActivityStatusWorker.Factory> factoryProvider15;
        private dagger.internal.Provider<RejectionWorker.Factory> factoryProvider16;
        private dagger.internal.Provider<PODUpdateWorker.Factory> factoryProvider17;
        private dagger.internal.Provider<ReturnAssociateCaptureWorker.Factory> factoryProvider18;
        private dagger.internal.Provider<SubmitCustomerDetailsWorker.Factory> factoryProvider9;
        private dagger.internal.Provider<FeatureFlagProvider> featureFlagProvider;
        private dagger.internal.Provider<FileUtils> fileUtilsProvider;
        private dagger.internal.Provider<IdVerificationNotificationHandler> idVerificationNotificationHandlerProvider;
        private dagger.internal.Provider<IdVerificationResourceWrapper> idVerificationResourceWrapperProvider;
        private dagger.internal.Provider<ItemScanSqlDataSourceImpl> itemScanSqlDataSourceImplProvider;
        private dagger.internal.Provider<LocalActivityData> localActivityDataProvider;
        private dagger.internal.Provider<LocalChainTripData> localChainTripDataProvider;
        private dagger.internal.Provider<LocalChainTripLiteDataSource> localChainTripLiteDataSourceProvider;
        private dagger.internal.Provider<LocalNotificationData> localNotificationDataProvider;
        private dagger.internal.Provider<LocalNotificationRepository> localNotificationRepositoryProvider;
        private dagger.internal.Provider<LocalStopData> localStopDataProvider;
        private dagger.internal.Provider<LocalTripData> localTripDataProvider;
        private dagger.internal.Provider<LocalTripLiteData> localTripLiteDataProvider;
        private dagger.internal.Provider<LocationUtilsImpl> locationUtilsImplProvider;
        private dagger.internal.Provider<NotificationAnalyticsManager> notificationAnalyticsManagerProvider;
        private dagger.internal.Provider<NotificationDiagnosticAnalytics> notificationDiagnosticAnalyticsProvider;
        private dagger.internal.Provider<NotificationParserUtils> notificationParserUtilsProvider;
        private dagger.internal.Provider<NotificationRepository> notificationRepositoryProvider;
        private dagger.internal.Provider<OfferNotificationHandler> offerNotificationHandlerProvider;
        private dagger.internal.Provider<OfferPriceDataSource> offerPriceDataSourceProvider;
        private dagger.internal.Provider<OrderLabelMapper> orderLabelMapperProvider;
        private dagger.internal.Provider<OrderLabelResourceWrapper> orderLabelResourceWrapperProvider;
        private dagger.internal.Provider<PODUpdateInteractor> pODUpdateInteractorProvider;
        private PODUpdateWorker_Factory pODUpdateWorkerProvider;
        private dagger.internal.Provider<PXManager> pXManagerProvider;
        private dagger.internal.Provider<ParkingBayNumberDB> parkingBayNumberDBProvider;
        private dagger.internal.Provider<PartnersNotificationHandler> partnersNotificationHandlerProvider;
        private dagger.internal.Provider<PickStatusInteractor> pickStatusInteractorProvider;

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
    }
}
