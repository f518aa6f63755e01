/*
 * Builds BrazeManager instances for Dagger from application, logger and wrapper providers, reading
 * each provider when get runs. newInstance does the construction and can also be called with plain
 * values instead of providers.
 */
package com.miroro.sparkdriver.comms;

import android.app.Application;

import com.miroro.sparkdriver.comms.utils.log.LoggerContract;
import com.miroro.sparkdriver.comms.wrapper.BrazeWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrazeManager_Factory implements Factory {
    private final Provider<BrazeWrapper> brazeWrapperProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<LoggerContract> loggerProvider;

    /**
     * Every call reads all three providers and builds a new BrazeManager, so any sharing of one
     * instance must come from scoping outside this factory.
     */
    public BrazeManager get() {
        return newInstance(this.applicationProvider.get(), this.loggerProvider.get(), this.brazeWrapperProvider.get());
    }
    /**
     * Providers arrive in the order application, logger, wrapper, the same order BrazeManager's
     * constructor takes, even though the fields are declared in a different order.
     */
    public BrazeManager_Factory(Provider<Application> provider, Provider<LoggerContract> provider2, Provider<BrazeWrapper> provider3){
        applicationProvider = provider;
        loggerProvider = provider2;
        brazeWrapperProvider = provider3;
    }

    public static  BrazeManager_Factory create(Provider<Application> provider,Provider<LoggerContract> loggerContractProvider,Provider<BrazeWrapper> wrapperProvider){
        return new BrazeManager_Factory(provider,loggerContractProvider,wrapperProvider);
    }

    public static BrazeManager newInstance(Application application,LoggerContract loggerContract, BrazeWrapper brazeWrapper){
        return new BrazeManager(application,loggerContract,brazeWrapper);
    }
}
