/*
 * Produces a String by calling ApplicationModule.provideKey with a Resources, a CrashReportWrapper
 * and a FileUtils, each taken from its own Provider. get() resolves all three providers on every
 * call and passes them to the static provideKey. That method can also be called directly with
 * values already in hand. A null result from the module is turned into a NullPointerException
 * rather than handed to the caller.
 */
package com.miroro.sparkdriver.di;

import android.content.res.Resources;

import com.miroro.sparkdriver.util.CrashReportWrapper;
import com.miroro.sparkdriver.util.FileUtils;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideKeyFactory implements Factory<String> {
    private final ApplicationModule module;

    private final Provider<Resources> resourcesProvider;

    private final Provider<CrashReportWrapper> crashReportWrapperProvider;

    private final Provider<FileUtils> fileUtilsProvider;

    public ApplicationModule_ProvideKeyFactory(ApplicationModule module,
            Provider<Resources> resourcesProvider,
            Provider<CrashReportWrapper> crashReportWrapperProvider,
            Provider<FileUtils> fileUtilsProvider) {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
        this.crashReportWrapperProvider = crashReportWrapperProvider;
        this.fileUtilsProvider = fileUtilsProvider;
    }

    @Override
    public String get() {
        // Java evaluates arguments left to right, so the providers are queried in the order
        // resources, crash reporter, file utils. Nothing is cached here, so each get() asks each
        // provider again and calls the module again.
        return provideKey(module, resourcesProvider.get(), crashReportWrapperProvider.get(), fileUtilsProvider.get());
    }

    public static ApplicationModule_ProvideKeyFactory create(ApplicationModule module,
            Provider<Resources> resourcesProvider,
            Provider<CrashReportWrapper> crashReportWrapperProvider,
            Provider<FileUtils> fileUtilsProvider) {
        return new ApplicationModule_ProvideKeyFactory(module, resourcesProvider, crashReportWrapperProvider, fileUtilsProvider);
    }

    public static String provideKey(ApplicationModule instance, Resources resources,
            CrashReportWrapper crashReportWrapper, FileUtils fileUtils) {
        String key = instance.provideKey(resources, crashReportWrapper, fileUtils);
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }
}
