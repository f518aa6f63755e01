/*
 * Supplies TripDataSource objects for Dagger, creating a new one per get. Its constructor takes
 * two other data sources, task and offer price, plus three objects from the room packages for
 * shopping tasks, parking bay numbers and planned distances, each drawn from its own provider. The
 * four inherited fields are set only after construction, in the order the shared members injector
 * uses.
 */
package com.miroro.sparkdriver.db;

import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.room.ShoppingTaskDB;
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayNumberDB;
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDB;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a TripDataSource for Dagger: constructor arguments first, then the four AbstractBaseDataSource fields through AbstractBaseDataSource_MembersInjector.
 */
public final class TripDataSource_Factory implements Factory<TripDataSource> {
    /**
     * The first five providers go to the constructor, the last four to the inherited fields.
     */
    private final Provider<TaskDataSource> taskDataSourceProvider;
    private final Provider<OfferPriceDataSource> offerPriceDataSourceProvider;
    private final Provider<ShoppingTaskDB> shoppingTaskDBProvider;
    private final Provider<ParkingBayNumberDB> parkingBayNumberDBProvider;
    private final Provider<PlannedDistanceDB> plannedDistanceDBProvider;
    private final Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<String> keyProvider;
    private final Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider;

    /**
     * Holds the nine providers without calling them, so creating the factory builds no dependency.
     */
    public TripDataSource_Factory(Provider<TaskDataSource> taskDataSourceProvider, Provider<OfferPriceDataSource> offerPriceDataSourceProvider, Provider<ShoppingTaskDB> shoppingTaskDBProvider, Provider<ParkingBayNumberDB> parkingBayNumberDBProvider, Provider<PlannedDistanceDB> plannedDistanceDBProvider, Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<String> keyProvider, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider) {
        this.taskDataSourceProvider = taskDataSourceProvider;
        this.offerPriceDataSourceProvider = offerPriceDataSourceProvider;
        this.shoppingTaskDBProvider = shoppingTaskDBProvider;
        this.parkingBayNumberDBProvider = parkingBayNumberDBProvider;
        this.plannedDistanceDBProvider = plannedDistanceDBProvider;
        this.dataBaseAnalyticsManagerProvider = dataBaseAnalyticsManagerProvider;
        this.loggerProvider = loggerProvider;
        this.keyProvider = keyProvider;
        this.spadeDatabaseHelperProvider = spadeDatabaseHelperProvider;
    }

    @Override
    public TripDataSource get() {
        // Arguments are evaluated left to right: the task source is fetched first and the planned
        // distance object last, all before TripDataSource exists, and a throwing provider stops
        // get before construction.
        TripDataSource instance = newInstance(taskDataSourceProvider.get(), offerPriceDataSourceProvider.get(), shoppingTaskDBProvider.get(), parkingBayNumberDBProvider.get(), plannedDistanceDBProvider.get());
        // From this point the object exists, but the constructor already ran without the analytics
        // manager, logger, key and database helper this factory supplies.
        AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManagerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectLogger(instance, loggerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectKey(instance, keyProvider.get());
        AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, spadeDatabaseHelperProvider.get());
        // Returns a new, fully injected instance; get never caches.
        return instance;
    }

    /**
     * Parameter order must stay aligned with the constructor: five constructor inputs, then four
     * field inputs.
     */
    public static TripDataSource_Factory create(Provider<TaskDataSource> taskDataSourceProvider, Provider<OfferPriceDataSource> offerPriceDataSourceProvider, Provider<ShoppingTaskDB> shoppingTaskDBProvider, Provider<ParkingBayNumberDB> parkingBayNumberDBProvider, Provider<PlannedDistanceDB> plannedDistanceDBProvider, Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<String> keyProvider, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider) {
        return new TripDataSource_Factory(taskDataSourceProvider, offerPriceDataSourceProvider, shoppingTaskDBProvider, parkingBayNumberDBProvider, plannedDistanceDBProvider, dataBaseAnalyticsManagerProvider, loggerProvider, keyProvider, spadeDatabaseHelperProvider);
    }

    /**
     * Takes ready dependencies and sets none of the inherited fields, so only get yields a fully
     * injected object from this class.
     */
    public static TripDataSource newInstance(TaskDataSource taskDataSource, OfferPriceDataSource offerPriceDataSource, ShoppingTaskDB shoppingTaskDB, ParkingBayNumberDB parkingBayNumberDB, PlannedDistanceDB plannedDistanceDB) {
        return new TripDataSource(taskDataSource, offerPriceDataSource, shoppingTaskDB, parkingBayNumberDB, plannedDistanceDB);
    }
}
