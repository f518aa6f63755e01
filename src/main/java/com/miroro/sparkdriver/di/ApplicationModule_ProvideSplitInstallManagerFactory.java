/*
 * Returns a SplitInstallManager obtained from ApplicationModule.provideSplitInstallManager with a
 * Context taken from contextProvider. The Context is resolved each time get() runs and is passed
 * to the static provideSplitInstallManager. That method calls the module and applies the null
 * check, so direct callers with a Context in hand get the same result and guarantee.
 */
package com.miroro.sparkdriver.di;

import android.content.Context;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSplitInstallManagerFactory implements Factory<SplitInstallManager> {
    private final ApplicationModule module;

    private final Provider<Context> contextProvider;

    public ApplicationModule_ProvideSplitInstallManagerFactory(ApplicationModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SplitInstallManager get() {
        // No manager is kept between calls; each get() asks the provider for a Context and the
        // module for a manager again.
        return provideSplitInstallManager(module, contextProvider.get());
    }

    public static ApplicationModule_ProvideSplitInstallManagerFactory create(
            ApplicationModule module, Provider<Context> contextProvider) {
        return new ApplicationModule_ProvideSplitInstallManagerFactory(module, contextProvider);
    }

    public static SplitInstallManager provideSplitInstallManager(ApplicationModule instance,
            Context context) {
        SplitInstallManager manager = instance.provideSplitInstallManager(context);
        // A null manager from the module causes NullPointerException here instead of being
        // returned.
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }
}
