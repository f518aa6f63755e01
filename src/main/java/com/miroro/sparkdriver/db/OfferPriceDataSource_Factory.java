/*
 * Produces OfferPriceDataSource instances for Dagger, a fresh one per get call. Its four providers
 * are only read inside get, after the no-argument constructor has already returned.
 */
package com.miroro.sparkdriver.db;

import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a OfferPriceDataSource for Dagger: constructor arguments first, then the four AbstractBaseDataSource fields through AbstractBaseDataSource_MembersInjector.
 */
public final class OfferPriceDataSource_Factory implements Factory<OfferPriceDataSource> {
    /**
     * None of these providers reaches the constructor; all four serve the inherited fields.
     */
    private final Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<String> keyProvider;
    private final Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider;

    /**
     * Stores the providers without calling them, so building the factory triggers no lookups.
     */
    public OfferPriceDataSource_Factory(Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<String> keyProvider, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider) {
        this.dataBaseAnalyticsManagerProvider = dataBaseAnalyticsManagerProvider;
        this.loggerProvider = loggerProvider;
        this.keyProvider = keyProvider;
        this.spadeDatabaseHelperProvider = spadeDatabaseHelperProvider;
    }

    @Override
    public OfferPriceDataSource get() {
        // Construction comes first, so the constructor cannot observe the values this factory
        // injects below.
        OfferPriceDataSource instance = newInstance();
        // Order mirrors AbstractBaseDataSource_MembersInjector.injectMembers; an exception from
        // any provider discards the half-filled instance.
        AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManagerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectLogger(instance, loggerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectKey(instance, keyProvider.get());
        AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, spadeDatabaseHelperProvider.get());
        return instance;
    }

    /**
     * Wraps the constructor with identical parameter order.
     */
    public static OfferPriceDataSource_Factory create(Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<String> keyProvider, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider) {
        return new OfferPriceDataSource_Factory(dataBaseAnalyticsManagerProvider, loggerProvider, keyProvider, spadeDatabaseHelperProvider);
    }

    /**
     * Returns the object with its four inherited fields not set by this class.
     */
    public static OfferPriceDataSource newInstance() {
        return new OfferPriceDataSource();
    }
}
