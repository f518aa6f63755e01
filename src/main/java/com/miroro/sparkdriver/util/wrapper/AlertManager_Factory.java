/*
 * Dagger factory that builds AlertManager from an injected Context provider. Each call to get
 * pulls a Context and constructs a new AlertManager. newInstance lets callers build one directly
 * without a provider.
 */
package com.miroro.sparkdriver.util.wrapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertManager_Factory implements Factory{
    private final Provider<Context> contextProvider;

    @Override
    public AlertManager get() {
        return newInstance(contextProvider.get());
    }

    public AlertManager_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static AlertManager_Factory create(Provider<Context> provider) {
        return new AlertManager_Factory(provider);
    }

    public static AlertManager newInstance(Context context) {
        return new AlertManager(context);
    }
}
