/*
 * Delivers the OnVersionError returned by ApplicationModule.provideOnVersionError through the
 * Factory interface. The factory has no dependencies of its own beyond the module.
 */
package com.miroro.sparkdriver.di;

import com.miroro.sparkdriver.features.version.OnVersionError;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideOnVersionErrorFactory implements Factory<OnVersionError> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideOnVersionErrorFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public OnVersionError get() {
        // Every get() calls the module again; this class holds no OnVersionError between calls.
        return provideOnVersionError(module);
    }

    public static ApplicationModule_ProvideOnVersionErrorFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideOnVersionErrorFactory(module);
    }

    public static OnVersionError provideOnVersionError(ApplicationModule instance) {
        OnVersionError onVersionError = instance.provideOnVersionError();
        // A null handler is rejected with NullPointerException, so places that inject
        // OnVersionError can rely on having a value.
        Preconditions.checkNotNullFromProvides(onVersionError);
        return onVersionError;
    }
}
