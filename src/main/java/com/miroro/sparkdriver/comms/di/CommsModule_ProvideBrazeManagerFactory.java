/*
 * Supplies a BrazeManager to Dagger by calling CommsModule's own provideBrazeManager with values
 * read from three providers, rather than calling the BrazeManager constructor. The static
 * provideBrazeManager adds a non-null check, so a null from the module fails at once instead of
 * reaching callers.
 */
package com.miroro.sparkdriver.comms.di;

import android.app.Application;

import com.miroro.sparkdriver.comms.BrazeManager;
import com.miroro.sparkdriver.comms.utils.log.LoggerContract;
import com.miroro.sparkdriver.comms.wrapper.BrazeWrapper;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommsModule_ProvideBrazeManagerFactory implements Factory {
    private final Provider<Application> applicationProvider;
    private final Provider<BrazeWrapper> brazeWrapperProvider;
    private final Provider<LoggerContract> loggerProvider;
    /**
     * Module instance whose method builds the manager; kept so get can call it on every request.
     */
    private final CommsModule module;

    /**
     * Reads the providers in the order application, logger, wrapper on each call. Whether the
     * result is a new object each time depends on the module method.
     */
    public BrazeManager get() {
        return provideBrazeManager(this.module, this.applicationProvider.get(), this.loggerProvider.get(), this.brazeWrapperProvider.get());
    }

    public CommsModule_ProvideBrazeManagerFactory(CommsModule module, Provider<Application> provider, Provider<LoggerContract> provider2, Provider<BrazeWrapper> provider3) {
        this.module = module;
        this.applicationProvider = provider;
        this.loggerProvider = provider2;
        this.brazeWrapperProvider = provider3;
    }

    public static CommsModule_ProvideBrazeManagerFactory create(CommsModule module, Provider<Application> provider, Provider<LoggerContract> provider2, Provider<BrazeWrapper> provider3) {
        return new CommsModule_ProvideBrazeManagerFactory(module, provider, provider2, provider3);
    }

    public static BrazeManager provideBrazeManager(CommsModule commsModule, Application application, LoggerContract loggerContract, BrazeWrapper brazeWrapper) {
        BrazeManager brazeManager = commsModule.provideBrazeManager(application, loggerContract, brazeWrapper);
        // Throws NullPointerException if the module returned null, so every consumer of this
        // factory gets a non-null manager.
        Preconditions.checkNotNullFromProvides(brazeManager);
        return brazeManager;
    }
}
