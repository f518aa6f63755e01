/*
 * Builds ToteSqlDataSource objects for Dagger with the no-argument constructor, then writes the
 * four inherited dependencies into each one. A new object comes back from every get call.
 */
package com.miroro.sparkdriver.db;

import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ToteSqlDataSource for Dagger: constructor arguments first, then the four AbstractBaseDataSource fields through AbstractBaseDataSource_MembersInjector.
 */
public final class ToteSqlDataSource_Factory implements Factory<ToteSqlDataSource> {
    /**
     * None of these reaches the constructor; they exist only for the inherited fields.
     */
    private final Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<String> keyProvider;
    private final Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider;

    /**
     * The providers are kept as handed in; nothing is resolved until get.
     */
    public ToteSqlDataSource_Factory(Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<String> keyProvider, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider) {
        this.dataBaseAnalyticsManagerProvider = dataBaseAnalyticsManagerProvider;
        this.loggerProvider = loggerProvider;
        this.keyProvider = keyProvider;
        this.spadeDatabaseHelperProvider = spadeDatabaseHelperProvider;
    }

    @Override
    public ToteSqlDataSource get() {
        // Because construction precedes injection, the constructor sees none of the values
        // assigned below.
        ToteSqlDataSource instance = newInstance();
        // The sequence mirrors AbstractBaseDataSource_MembersInjector.injectMembers; an exception
        // in any provider aborts get and the object is discarded.
        AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManagerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectLogger(instance, loggerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectKey(instance, keyProvider.get());
        AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, spadeDatabaseHelperProvider.get());
        return instance;
    }

    /**
     * Passes the providers through in constructor order.
     */
    public static ToteSqlDataSource_Factory create(Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<String> keyProvider, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider) {
        return new ToteSqlDataSource_Factory(dataBaseAnalyticsManagerProvider, loggerProvider, keyProvider, spadeDatabaseHelperProvider);
    }

    /**
     * Creates the object without assigning any inherited field.
     */
    public static ToteSqlDataSource newInstance() {
        return new ToteSqlDataSource();
    }
}
