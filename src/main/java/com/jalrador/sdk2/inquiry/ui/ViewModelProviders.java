/*
 * Bundles the three typed providers for the custom-tabs launcher, the network client and the
 * device ID storage. ProvidedScreenViewModelFactory reads all three on each create call.
 */
package com.jalrador.sdk2.inquiry.ui;

import com.jalrador.sdk2.inquiry.launchers.CustomTabsRequest;
import com.jalrador.sdk2.inquiry.shared.device.DeviceIdStorage;
import com.jalrador.sdk2.inquiry.ui.network.NetworkClient;

import javax.inject.Provider;

public final class ViewModelProviders {
    public final Provider<androidx.activity.result.d<CustomTabsRequest>> launcherProvider;
    public final Provider<NetworkClient> networkProvider;
    public final Provider<DeviceIdStorage> deviceProvider;

    public ViewModelProviders(
            Provider<androidx.activity.result.d<CustomTabsRequest>> launcherProvider,
            Provider<NetworkClient> networkProvider,
            Provider<DeviceIdStorage> deviceProvider
    ) {
        this.launcherProvider = launcherProvider;
        this.networkProvider = networkProvider;
        this.deviceProvider = deviceProvider;
    }
}
