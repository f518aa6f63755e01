/*
 * Builds OrderItemDataSource objects for the Dagger graph from six providers. get() first calls
 * the two-argument constructor with the substitute and products data sources. It then pushes the
 * analytics manager, logger, key and database helper into the instance through the base-class
 * members injector, and returns it. create() wraps the providers in a new factory, while
 * newInstance() constructs the object with only its constructor arguments and leaves the
 * base-class members unset.
 */
package com.miroro.sparkdriver.db;

import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.room.upc.ProductsDataSource;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderItemDataSource_Factory implements Factory<OrderItemDataSource> {
    private final Provider<SubstituteDataSource> substituteDataSourceProvider;

    private final Provider<ProductsDataSource> productsDataSourceProvider;

    private final Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider;

    private final Provider<LoggerContract> loggerProvider;

    /**
     * Supplies the String passed to injectKey; nothing here reads or checks its value.
     */
    private final Provider<String> keyProvider;

    private final Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider;

    public OrderItemDataSource_Factory(Provider<SubstituteDataSource> substituteDataSourceProvider, Provider<ProductsDataSource> productsDataSourceProvider, Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<String> keyProvider, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider) {
        this.substituteDataSourceProvider = substituteDataSourceProvider;
        this.productsDataSourceProvider = productsDataSourceProvider;
        this.dataBaseAnalyticsManagerProvider = dataBaseAnalyticsManagerProvider;
        this.loggerProvider = loggerProvider;
        this.keyProvider = keyProvider;
        this.spadeDatabaseHelperProvider = spadeDatabaseHelperProvider;
    }

    @Override
    public OrderItemDataSource get() {
        // Every call asks each provider for a value, so whether the resulting dependencies are
        // shared or new depends on how the providers are scoped.
        OrderItemDataSource instance = newInstance(substituteDataSourceProvider.get(), productsDataSourceProvider.get());
        // Member injection must follow construction because it writes into the instance just
        // built; skipping these calls leaves the base-class fields unset.
        AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManagerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectLogger(instance, loggerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectKey(instance, keyProvider.get());
        AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, spadeDatabaseHelperProvider.get());
        return instance;
    }

    public static OrderItemDataSource_Factory create(Provider<SubstituteDataSource> substituteDataSourceProvider, Provider<ProductsDataSource> productsDataSourceProvider, Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<String> keyProvider, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider) {
        return new OrderItemDataSource_Factory(substituteDataSourceProvider, productsDataSourceProvider, dataBaseAnalyticsManagerProvider, loggerProvider, keyProvider, spadeDatabaseHelperProvider);
    }

    /**
     * get() uses this for its constructor step; callers using it directly must inject the
     * base-class members themselves.
     */
    public static OrderItemDataSource newInstance(SubstituteDataSource substituteDataSource, ProductsDataSource productsDataSource) {
        return new OrderItemDataSource(substituteDataSource, productsDataSource);
    }
}
