/*
 * Dagger factory that produces ColdChainCancellationDataSource instances. get creates the object
 * with its no-argument constructor and then sets the four base-class fields from their providers,
 * because the data source receives them by field injection rather than through its constructor.
 * Each get call asks every provider again.
 */
package com.miroro.sparkdriver.db;

import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColdChainCancellationDataSource_Factory implements Factory<ColdChainCancellationDataSource> {
    private final Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider;
    private final Provider<String> keyProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider;

    @Override
    public ColdChainCancellationDataSource get() {
        // The instance has no database helper or key until the injection calls below run, so
        // getReadableDatabase or getWritableDatabase must not be used on it before then.
        ColdChainCancellationDataSource instance = newInstance();
        AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, this.dataBaseAnalyticsManagerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectKey(instance, this.keyProvider.get());
        AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, this.spadeDatabaseHelperProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; nothing is requested from them until get runs. The static create
     * method forwards its arguments in this same order: analytics, logger, key, helper.
     */
    public ColdChainCancellationDataSource_Factory(Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider2, Provider<LoggerContract> loggerProvider2, Provider<String> keyProvider2, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider2) {
        this.dataBaseAnalyticsManagerProvider = dataBaseAnalyticsManagerProvider2;
        this.loggerProvider = loggerProvider2;
        this.keyProvider = keyProvider2;
        this.spadeDatabaseHelperProvider = spadeDatabaseHelperProvider2;
    }

    public static ColdChainCancellationDataSource_Factory create(Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider2, Provider<LoggerContract> loggerProvider2, Provider<String> keyProvider2, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider2) {
        return new ColdChainCancellationDataSource_Factory(dataBaseAnalyticsManagerProvider2, loggerProvider2, keyProvider2, spadeDatabaseHelperProvider2);
    }

    public static ColdChainCancellationDataSource newInstance() {
        return new ColdChainCancellationDataSource();
    }
}
