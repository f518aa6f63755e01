/*
 * Two-mode provider selected by constructor. The ApiConfig constructor sets switchId 0, and get()
 * asks the injected Retrofit to create a NetworkClient. The SharedModule constructor sets switchId
 * 1 and wires in the SharedServiceFactory singleton, whose SharedService get() returns unchanged.
 */
package com.jalrador.sdk2.inquiry.internal.network;

import com.jalrador.sdk2.inquiry.shared.SharedModule;
import com.jalrador.sdk2.inquiry.shared.SharedService;
import com.jalrador.sdk2.inquiry.shared.SharedServiceFactory;
import com.jalrador.sdk2.inquiry.ui.network.NetworkClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceFactory implements dagger.internal.e {
    public final int switchId;
    public final Object arg;
    public final Provider provider;

    public ServiceFactory(ApiConfig apiConfig, Provider provider) {
        this.switchId = 0;
        this.arg = apiConfig;
        this.provider = provider;
    }

    public ServiceFactory(SharedModule module) {
        this.switchId = 1;
        SharedServiceFactory instance = SharedServiceFactory.SingletonHolder.INSTANCE;
        this.arg = module;
        this.provider = instance;
    }

    @Override
    public final Object get() {
        // In either branch arg is touched only through getClass(), so a null ApiConfig or
        // SharedModule throws NullPointerException after the provider has already been queried.
        switch (this.switchId) {
            case 0:
                Retrofit retrofit = (Retrofit) provider.get();
                ((ApiConfig) this.arg).getClass();
                return (NetworkClient) retrofit.create(NetworkClient.class);
            default:
                SharedService sharedService = (SharedService) provider.get();
                ((SharedModule) this.arg).getClass();
                return sharedService;
        }
    }
}
