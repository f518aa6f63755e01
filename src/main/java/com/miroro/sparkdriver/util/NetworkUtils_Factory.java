/*
 * Dagger factory that creates a NetworkUtils from the ConnectivityManager its provider supplies.
 */
package com.miroro.sparkdriver.util;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkUtils_Factory implements Factory<NetworkUtils> {
    private final Provider<ConnectivityManager> connectivityManagerProvider;

    public NetworkUtils_Factory(Provider<ConnectivityManager> provider) {
        this.connectivityManagerProvider = provider;
    }

    public static NetworkUtils_Factory create(Provider<ConnectivityManager> provider) {
        return new NetworkUtils_Factory(provider);
    }

    public static NetworkUtils newInstance(ConnectivityManager connectivityManager) {
        return new NetworkUtils(connectivityManager);
    }

    /**
     * Each call fetches the manager and returns a new NetworkUtils; whether the manager itself is
     * shared is up to the provider.
     */
    @Override // javax.inject.Provider
    public NetworkUtils get() {
        return newInstance(this.connectivityManagerProvider.get());
    }
}
