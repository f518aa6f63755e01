/*
 * Supplies ReturnsDataSource instances to the Dagger graph from five providers. get() builds the
 * object through newInstance with a SubstituteDataSource, then writes the analytics manager,
 * logger, key and database helper into it with the base-class members injector. create() wraps the
 * providers in a new factory.
 */
package com.miroro.sparkdriver.db;

import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnsDataSource_Factory implements Factory<ReturnsDataSource> {
    private final Provider<SubstituteDataSource> substituteDataSourceProvider;

    private final Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider;

    private final Provider<LoggerContract> loggerProvider;

    /**
     * Supplies the String handed to injectKey; its value is not inspected here.
     */
    private final Provider<String> keyProvider;

    private final Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider;

    public ReturnsDataSource_Factory(Provider<SubstituteDataSource> substituteDataSourceProvider, Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<String> keyProvider, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider) {
        this.substituteDataSourceProvider = substituteDataSourceProvider;
        this.dataBaseAnalyticsManagerProvider = dataBaseAnalyticsManagerProvider;
        this.loggerProvider = loggerProvider;
        this.keyProvider = keyProvider;
        this.spadeDatabaseHelperProvider = spadeDatabaseHelperProvider;
    }

    @Override
    public ReturnsDataSource get() {
        // Each call draws from every provider, so sharing of these dependencies depends on the
        // providers' scoping; injection has to come after construction because it writes into the
        // new instance.
        ReturnsDataSource instance = newInstance(substituteDataSourceProvider.get());
        AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManagerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectLogger(instance, loggerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectKey(instance, keyProvider.get());
        AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, spadeDatabaseHelperProvider.get());
        return instance;
    }

    public static ReturnsDataSource_Factory create(Provider<SubstituteDataSource> substituteDataSourceProvider, Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<String> keyProvider, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider) {
        return new ReturnsDataSource_Factory(substituteDataSourceProvider, dataBaseAnalyticsManagerProvider, loggerProvider, keyProvider, spadeDatabaseHelperProvider);
    }

    /**
     * Constructs without member injection, so an instance from this method alone has none of the
     * four base-class members set.
     */
    public static ReturnsDataSource newInstance(SubstituteDataSource substituteDataSource) {
        return new ReturnsDataSource(substituteDataSource);
    }
}
