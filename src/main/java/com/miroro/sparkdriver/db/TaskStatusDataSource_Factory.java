/*
 * Gives Dagger a fresh TaskStatusDataSource on every get, built with the no-argument constructor
 * and then filled with the four inherited values. No provider is consulted until get runs.
 */
package com.miroro.sparkdriver.db;

import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a TaskStatusDataSource for Dagger: constructor arguments first, then the four AbstractBaseDataSource fields through AbstractBaseDataSource_MembersInjector.
 */
public final class TaskStatusDataSource_Factory implements Factory<TaskStatusDataSource> {
    /**
     * All four providers serve inherited fields; the constructor takes none of them.
     */
    private final Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<String> keyProvider;
    private final Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider;

    public TaskStatusDataSource_Factory(Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<String> keyProvider, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider) {
        this.dataBaseAnalyticsManagerProvider = dataBaseAnalyticsManagerProvider;
        this.loggerProvider = loggerProvider;
        this.keyProvider = keyProvider;
        this.spadeDatabaseHelperProvider = spadeDatabaseHelperProvider;
    }

    @Override
    public TaskStatusDataSource get() {
        // The constructor finishes before any injected value is assigned, so it cannot read them.
        TaskStatusDataSource instance = newInstance();
        // Order matches AbstractBaseDataSource_MembersInjector.injectMembers; a throwing provider
        // leaves the object half-filled and unreturned.
        AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManagerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectLogger(instance, loggerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectKey(instance, keyProvider.get());
        AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, spadeDatabaseHelperProvider.get());
        // Each call hands back a distinct object, never a cached one.
        return instance;
    }

    /**
     * Same argument order as the constructor.
     */
    public static TaskStatusDataSource_Factory create(Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<String> keyProvider, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider) {
        return new TaskStatusDataSource_Factory(dataBaseAnalyticsManagerProvider, loggerProvider, keyProvider, spadeDatabaseHelperProvider);
    }

    /**
     * Bare construction; the inherited fields stay as the class defines them.
     */
    public static TaskStatusDataSource newInstance() {
        return new TaskStatusDataSource();
    }
}
