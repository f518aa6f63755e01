/*
 * Provides a DocumentApi implementation by asking Retrofit to create that interface, fetching the
 * Retrofit from the injected provider on each get().
 */
package com.jalrador.sdk2.inquiry.internal.network;

import com.jalrador.sdk2.inquiry.document.network.DocumentApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DocumentApiFactory implements dagger.internal.e {
    public final ApiConfig config;
    public final Provider<Retrofit> retrofitProvider;

    public DocumentApiFactory(ApiConfig config, Provider<Retrofit> retrofitProvider) {
        this.config = config;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        Retrofit retrofit = (Retrofit) this.retrofitProvider.get();
        // The discarded getClass() call throws NullPointerException when config is null, and it
        // runs after the Retrofit has already been fetched.
        this.config.getClass();
        return (DocumentApi) retrofit.create(DocumentApi.class);
    }
}
