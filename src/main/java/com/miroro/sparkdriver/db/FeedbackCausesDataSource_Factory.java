/*
 * Supplies FeedbackCausesDataSource objects for Dagger, constructing a new one on every get. The
 * Gson and Context providers feed the constructor and the other four feed inherited fields
 * afterward, so six provider lookups happen per call.
 */
package com.miroro.sparkdriver.db;

import android.content.Context;

import com.google.gson.Gson;
import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a FeedbackCausesDataSource for Dagger: constructor arguments first, then the four AbstractBaseDataSource fields through AbstractBaseDataSource_MembersInjector.
 */
public final class FeedbackCausesDataSource_Factory implements Factory<FeedbackCausesDataSource> {
    private final Provider<Gson> gsonProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<String> keyProvider;
    private final Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider;

    /**
     * Only stores the providers; nothing is resolved until get.
     */
    public FeedbackCausesDataSource_Factory(Provider<Gson> gsonProvider, Provider<Context> contextProvider, Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<String> keyProvider, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider) {
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
        this.dataBaseAnalyticsManagerProvider = dataBaseAnalyticsManagerProvider;
        this.loggerProvider = loggerProvider;
        this.keyProvider = keyProvider;
        this.spadeDatabaseHelperProvider = spadeDatabaseHelperProvider;
    }

    @Override
    public FeedbackCausesDataSource get() {
        // Java evaluates gson before context, both before the object exists; anything the
        // constructor reads from the four inherited fields has not yet been set by this factory.
        FeedbackCausesDataSource instance = newInstance(gsonProvider.get(), contextProvider.get());
        // Same field order as AbstractBaseDataSource_MembersInjector.injectMembers; a throwing
        // provider abandons the partly filled object.
        AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManagerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectLogger(instance, loggerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectKey(instance, keyProvider.get());
        AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, spadeDatabaseHelperProvider.get());
        return instance;
    }

    /**
     * Parameter order must match the constructor: two constructor inputs, then the four field
     * inputs.
     */
    public static FeedbackCausesDataSource_Factory create(Provider<Gson> gsonProvider, Provider<Context> contextProvider, Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<String> keyProvider, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider) {
        return new FeedbackCausesDataSource_Factory(gsonProvider, contextProvider, dataBaseAnalyticsManagerProvider, loggerProvider, keyProvider, spadeDatabaseHelperProvider);
    }

    /**
     * Takes ready values instead of providers and sets none of the inherited fields.
     */
    public static FeedbackCausesDataSource newInstance(Gson gson, Context context) {
        return new FeedbackCausesDataSource(gson, context);
    }
}
