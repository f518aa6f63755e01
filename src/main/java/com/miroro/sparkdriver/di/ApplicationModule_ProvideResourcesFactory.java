/*
 * Derives a Resources object from a Context by way of ApplicationModule.provideResources. get()
 * pulls the Context from contextProvider and routes it, with the module, through the static
 * provideResources. That static method is the only place the null check runs.
 */
package com.miroro.sparkdriver.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideResourcesFactory implements Factory<Resources> {
    private final ApplicationModule module;

    private final Provider<Context> contextProvider;

    public ApplicationModule_ProvideResourcesFactory(ApplicationModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Resources get() {
        // The Context is requested at call time, not at construction, so building the factory does
        // not require a Context yet.
        return provideResources(module, contextProvider.get());
    }

    public static ApplicationModule_ProvideResourcesFactory create(ApplicationModule module,
            Provider<Context> contextProvider) {
        return new ApplicationModule_ProvideResourcesFactory(module, contextProvider);
    }

    public static Resources provideResources(ApplicationModule instance, Context context) {
        Resources resources = instance.provideResources(context);
        // Rejects a null Resources with NullPointerException before it reaches any injected class.
        Preconditions.checkNotNullFromProvides(resources);
        return resources;
    }
}
