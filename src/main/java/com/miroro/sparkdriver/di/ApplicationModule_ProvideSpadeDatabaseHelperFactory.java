/*
 * Creates a SpadeDatabaseHelper by calling ApplicationModule.provideSpadeDatabaseHelper with three
 * inputs: a Context, a DataBaseAnalyticsManager and an SQLiteDatabaseWrapper. Each input comes
 * from its own Provider held as a field. get() resolves all three at call time and passes them to
 * the static provideSpadeDatabaseHelper. That static method calls the module and rejects a null
 * helper with NullPointerException.
 */
package com.miroro.sparkdriver.di;

import android.content.Context;

import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.db.SQLiteDatabaseWrapper;
import com.miroro.sparkdriver.db.SpadeDatabaseHelper;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSpadeDatabaseHelperFactory implements Factory<SpadeDatabaseHelper> {
    private final ApplicationModule module;

    private final Provider<Context> contextProvider;

    private final Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider;

    private final Provider<SQLiteDatabaseWrapper> sqLiteDatabaseWrapperProvider;

    /**
     * The constructor only stores the module and the three providers; no dependency is resolved
     * until get() is called.
     */
    public ApplicationModule_ProvideSpadeDatabaseHelperFactory(ApplicationModule module,
            Provider<Context> contextProvider,
            Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider,
            Provider<SQLiteDatabaseWrapper> sqLiteDatabaseWrapperProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dataBaseAnalyticsManagerProvider = dataBaseAnalyticsManagerProvider;
        this.sqLiteDatabaseWrapperProvider = sqLiteDatabaseWrapperProvider;
    }

    @Override
    public SpadeDatabaseHelper get() {
        // Arguments are evaluated left to right, so the Context is resolved first, then the
        // analytics manager, then the database wrapper. If any provider throws, the module is
        // never called. Nothing is retained, so a second get() resolves all three again and asks
        // the module for a helper again.
        return provideSpadeDatabaseHelper(module, contextProvider.get(), dataBaseAnalyticsManagerProvider.get(), sqLiteDatabaseWrapperProvider.get());
    }

    public static ApplicationModule_ProvideSpadeDatabaseHelperFactory create(
            ApplicationModule module, Provider<Context> contextProvider,
            Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider,
            Provider<SQLiteDatabaseWrapper> sqLiteDatabaseWrapperProvider) {
        return new ApplicationModule_ProvideSpadeDatabaseHelperFactory(module, contextProvider, dataBaseAnalyticsManagerProvider, sqLiteDatabaseWrapperProvider);
    }

    public static SpadeDatabaseHelper provideSpadeDatabaseHelper(ApplicationModule instance,
            Context context, DataBaseAnalyticsManager dataBaseAnalyticsManager,
            SQLiteDatabaseWrapper sqLiteDatabaseWrapper) {
        // The three values are passed in the same order the module method declares them: context,
        // analytics manager, database wrapper.
        SpadeDatabaseHelper helper = instance.provideSpadeDatabaseHelper(context, dataBaseAnalyticsManager,
                sqLiteDatabaseWrapper);
        // A null helper from the module ends in NullPointerException rather than being handed to
        // callers.
        Preconditions.checkNotNullFromProvides(helper);
        return helper;
    }
}
