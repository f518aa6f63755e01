/*
 * Builds RemoteReturnReasonsData for Dagger from an ApiService provider and a DriverInteractor
 * provider. get() asks both providers for a value on each call and passes them to newInstance, so
 * every call constructs a new object.
 */
package com.miroro.sparkdriver.data.reasons.remote;

import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.rest.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteReturnReasonsData_Factory implements Factory<RemoteReturnReasonsData> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;

    @Override
    public RemoteReturnReasonsData get() {
        return newInstance(this.apiServiceProvider.get(), this.driverInteractorProvider.get());
    }

    public RemoteReturnReasonsData_Factory(Provider<ApiService> provider, Provider<DriverInteractor> provider2) {
        this.apiServiceProvider = provider;
        this.driverInteractorProvider = provider2;
    }

    public static RemoteReturnReasonsData_Factory create(Provider<ApiService> provider, Provider<DriverInteractor> provider2) {
        return new RemoteReturnReasonsData_Factory(provider, provider2);
    }

    /**
     * Lets callers that already hold both dependencies build the object directly, without going
     * through providers.
     */
    public static RemoteReturnReasonsData newInstance(ApiService apiService, DriverInteractor driverInteractor) {
        return new RemoteReturnReasonsData(apiService, driverInteractor);
    }
}
