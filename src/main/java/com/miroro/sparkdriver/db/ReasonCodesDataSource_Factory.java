/*
 * Creates ReasonCodesDataSource objects for Dagger, one new object per get. Two providers, Gson
 * and Context, go into the constructor; the remaining four are resolved afterward and written into
 * inherited fields.
 */
package com.miroro.sparkdriver.db;

import android.content.Context;

import com.google.gson.Gson;
import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ReasonCodesDataSource for Dagger: constructor arguments first, then the four AbstractBaseDataSource fields through AbstractBaseDataSource_MembersInjector.
 */
public final class ReasonCodesDataSource_Factory implements Factory<ReasonCodesDataSource> {
    private final Provider<Gson> gsonProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<String> keyProvider;
    private final Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider;

    /**
     * Holds the providers unresolved; get is the only place they are called.
     */
    public ReasonCodesDataSource_Factory(Provider<Gson> gsonProvider, Provider<Context> contextProvider, Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<String> keyProvider, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider) {
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
        this.dataBaseAnalyticsManagerProvider = dataBaseAnalyticsManagerProvider;
        this.loggerProvider = loggerProvider;
        this.keyProvider = keyProvider;
        this.spadeDatabaseHelperProvider = spadeDatabaseHelperProvider;
    }

    @Override
    public ReasonCodesDataSource get() {
        // gson is fetched before context by Java's left-to-right argument evaluation; the
        // inherited fields are still unset by this factory while the constructor runs.
        ReasonCodesDataSource instance = newInstance(gsonProvider.get(), contextProvider.get());
        // Mirrors the order of AbstractBaseDataSource_MembersInjector.injectMembers; if one
        // provider throws, the partly injected object is never returned.
        AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManagerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectLogger(instance, loggerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectKey(instance, keyProvider.get());
        AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, spadeDatabaseHelperProvider.get());
        return instance;
    }

    /**
     * Parameters follow the constructor exactly: constructor inputs first, field inputs after.
     */
    public static ReasonCodesDataSource_Factory create(Provider<Gson> gsonProvider, Provider<Context> contextProvider, Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<String> keyProvider, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider) {
        return new ReasonCodesDataSource_Factory(gsonProvider, contextProvider, dataBaseAnalyticsManagerProvider, loggerProvider, keyProvider, spadeDatabaseHelperProvider);
    }

    /**
     * Direct construction from ready values; the four inherited fields are not set on this path.
     */
    public static ReasonCodesDataSource newInstance(Gson gson, Context context) {
        return new ReasonCodesDataSource(gson, context);
    }
}
