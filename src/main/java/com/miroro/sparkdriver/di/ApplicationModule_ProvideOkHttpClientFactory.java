/*
 * Wraps ApplicationModule.provideOkHttpClient, which takes no inputs, as a Factory of
 * OkHttpClient. get() forwards to the static helper, and a null client is rejected with
 * NullPointerException.
 */
package com.miroro.sparkdriver.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideOkHttpClientFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        // Each call invokes the module method anew, so sharing one client across callers must come
        // from the module or an outer scope.
        return provideOkHttpClient(module);
    }

    public static ApplicationModule_ProvideOkHttpClientFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideOkHttpClientFactory(module);
    }

    public static OkHttpClient provideOkHttpClient(ApplicationModule instance) {
        OkHttpClient client = instance.provideOkHttpClient();
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }
}
