/*
 * Writes four shared dependencies straight into the inherited fields of an AbstractBaseDataSource.
 * injectMembers pulls one value from each stored provider and hands it to the matching static
 * setter, while the static setters take ready values and need no injector instance.
 */
package com.miroro.sparkdriver.db;

import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the four fields every data source inherits from AbstractBaseDataSource. The static inject
 * methods are what the subclasses' factories and members injectors call.
 */
public final class AbstractBaseDataSource_MembersInjector implements MembersInjector<AbstractBaseDataSource> {
    /**
     * The providers are held, not resolved, so nothing is fetched until injectMembers runs.
     */
    private final Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<String> keyProvider;
    private final Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider;

    public AbstractBaseDataSource_MembersInjector(Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<String> keyProvider, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider) {
        this.dataBaseAnalyticsManagerProvider = dataBaseAnalyticsManagerProvider;
        this.loggerProvider = loggerProvider;
        this.keyProvider = keyProvider;
        this.spadeDatabaseHelperProvider = spadeDatabaseHelperProvider;
    }

    /**
     * Only wraps the constructor, keeping its argument order.
     */
    public static MembersInjector<AbstractBaseDataSource> create(Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<String> keyProvider, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider) {
        return new AbstractBaseDataSource_MembersInjector(dataBaseAnalyticsManagerProvider, loggerProvider, keyProvider, spadeDatabaseHelperProvider);
    }

    @Override
    public void injectMembers(AbstractBaseDataSource instance) {
        // Each call fetches once from every provider in this fixed order and overwrites any values
        // the fields already hold; a provider that throws leaves the later fields untouched.
        injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManagerProvider.get());
        injectLogger(instance, loggerProvider.get());
        injectKey(instance, keyProvider.get());
        injectSpadeDatabaseHelper(instance, spadeDatabaseHelperProvider.get());
    }

    /**
     * The setters assign directly, so the fields must be visible from this package, and a null
     * argument is stored as is.
     */
    public static void injectDataBaseAnalyticsManager(AbstractBaseDataSource instance, DataBaseAnalyticsManager dataBaseAnalyticsManager) {
        instance.dataBaseAnalyticsManager = dataBaseAnalyticsManager;
    }

    public static void injectLogger(AbstractBaseDataSource instance, LoggerContract logger) {
        instance.logger = logger;
    }

    /**
     * No check is made on the value before it is stored.
     */
    public static void injectKey(AbstractBaseDataSource instance, String key) {
        instance.key = key;
    }

    public static void injectSpadeDatabaseHelper(AbstractBaseDataSource instance, SpadeDatabaseHelper spadeDatabaseHelper) {
        instance.spadeDatabaseHelper = spadeDatabaseHelper;
    }
}
