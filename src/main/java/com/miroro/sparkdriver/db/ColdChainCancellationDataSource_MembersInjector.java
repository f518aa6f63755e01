/*
 * Dagger members injector that fills the four inherited AbstractBaseDataSource fields on an
 * already constructed ColdChainCancellationDataSource. injectMembers pulls one value from each
 * provider and hands the assignment to AbstractBaseDataSource_MembersInjector. It follows the same
 * order the factory uses: analytics manager, logger, key, then database helper.
 */
package com.miroro.sparkdriver.db;

import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColdChainCancellationDataSource_MembersInjector implements MembersInjector<ColdChainCancellationDataSource> {
    private final Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider;
    private final Provider<String> keyProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider;

    @Override
    public void injectMembers(ColdChainCancellationDataSource instance) {
        AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, this.dataBaseAnalyticsManagerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectKey(instance, this.keyProvider.get());
        AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, this.spadeDatabaseHelperProvider.get());
    }

    /**
     * Stores the providers only. create is a static shortcut to this constructor with the same
     * argument order.
     */
    public ColdChainCancellationDataSource_MembersInjector(Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider2, Provider<LoggerContract> loggerProvider2, Provider<String> keyProvider2, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider2) {
        this.dataBaseAnalyticsManagerProvider = dataBaseAnalyticsManagerProvider2;
        this.loggerProvider = loggerProvider2;
        this.keyProvider = keyProvider2;
        this.spadeDatabaseHelperProvider = spadeDatabaseHelperProvider2;
    }

    public static MembersInjector<ColdChainCancellationDataSource> create(Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider2, Provider<LoggerContract> loggerProvider2, Provider<String> keyProvider2, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider2) {
        return new ColdChainCancellationDataSource_MembersInjector(dataBaseAnalyticsManagerProvider2, loggerProvider2, keyProvider2, spadeDatabaseHelperProvider2);
    }
}
