/*
 * One provider class with two roles chosen by which constructor ran. The ApiConfig constructor
 * yields an InquiryService that the injected Retrofit creates. The SharedModule constructor yields
 * whatever the AppSetIdProviderFactory singleton supplies. In both roles arg is only checked for
 * null.
 */
package com.jalrador.sdk2.inquiry.internal.network;

import com.jalrador.sdk2.inquiry.shared.SharedModule;
import com.jalrador.sdk2.inquiry.shared.device.AppSetIdProvider;
import com.jalrador.sdk2.inquiry.shared.device.AppSetIdProviderFactory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements dagger.internal.e {
    public final int switchId;
    public final Object arg;
    public final Provider provider;

    public ApiServiceFactory(ApiConfig apiConfig, dagger.internal.e provider) {
        this.switchId = 0;
        this.arg = apiConfig;
        this.provider = provider;
    }

    public ApiServiceFactory(SharedModule module) {
        this.switchId = 1;
        AppSetIdProviderFactory holderInstance = AppSetIdProviderFactory.SingletonHolder.INSTANCE;
        this.arg = module;
        this.provider = holderInstance;
    }

    @Override
    public final Object get() {
        // Each constructor sets switchId to 0 or 1, so the cast of arg in each branch always
        // matches the type its constructor stored.
        switch (this.switchId) {
            case 0:
                Retrofit retrofit = (Retrofit) provider.get();
                ((ApiConfig) this.arg).getClass();
                return (InquiryService) retrofit.create(InquiryService.class);
            default:
                AppSetIdProvider appSetIdProvider = (AppSetIdProvider) provider.get();
                ((SharedModule) this.arg).getClass();
                return appSetIdProvider;
        }
    }
}
