/*
 * Provides SubstituteDataSource instances to the Dagger graph. get() constructs one with a
 * ProductsDataSource through newInstance, then injects the analytics manager, logger, key and
 * database helper into its base-class members in that order. create() wraps the five providers in
 * a new factory for the graph to hold.
 */
package com.miroro.sparkdriver.db;

import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.room.upc.ProductsDataSource;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubstituteDataSource_Factory implements Factory<SubstituteDataSource> {
    private final Provider<ProductsDataSource> productsDataSourceProvider;

    private final Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider;

    private final Provider<LoggerContract> loggerProvider;

    /**
     * Source of the String given to injectKey; this factory passes it on without reading it.
     */
    private final Provider<String> keyProvider;

    private final Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider;

    public SubstituteDataSource_Factory(Provider<ProductsDataSource> productsDataSourceProvider, Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<String> keyProvider, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider) {
        this.productsDataSourceProvider = productsDataSourceProvider;
        this.dataBaseAnalyticsManagerProvider = dataBaseAnalyticsManagerProvider;
        this.loggerProvider = loggerProvider;
        this.keyProvider = keyProvider;
        this.spadeDatabaseHelperProvider = spadeDatabaseHelperProvider;
    }

    @Override
    public SubstituteDataSource get() {
        // Every call pulls fresh values from all five providers, so whether dependencies are
        // shared depends on the providers, not on this factory.
        SubstituteDataSource instance = newInstance(productsDataSourceProvider.get());
        // These four calls must follow construction because they write into the instance just
        // created; an instance returned without them lacks its database helper and other
        // base-class members.
        AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManagerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectLogger(instance, loggerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectKey(instance, keyProvider.get());
        AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, spadeDatabaseHelperProvider.get());
        return instance;
    }

    public static SubstituteDataSource_Factory create(Provider<ProductsDataSource> productsDataSourceProvider, Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<String> keyProvider, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider) {
        return new SubstituteDataSource_Factory(productsDataSourceProvider, dataBaseAnalyticsManagerProvider, loggerProvider, keyProvider, spadeDatabaseHelperProvider);
    }

    /**
     * Constructor-only creation; callers using it directly get no member injection.
     */
    public static SubstituteDataSource newInstance(ProductsDataSource productsDataSource) {
        return new SubstituteDataSource(productsDataSource);
    }
}
