package com.jalrador.sdk2.inquiry.ui;

import com.jalrador.sdk2.inquiry.launchers.CustomTabsRequest;
import com.jalrador.sdk2.inquiry.shared.device.DeviceIdStorage;
import com.jalrador.sdk2.inquiry.ui.network.NetworkClient;

/**
 * Builds a VerifyReusablePersonaWorker from four request strings and three dependencies. The
 * dependencies come from the typed providers bundled in ViewModelProviders.
 */
public final class ProvidedScreenViewModelFactory implements VerifyReusablePersonaWorker.VerifyWorkerFactory {

    public final ViewModelProviders providers;

    public ProvidedScreenViewModelFactory(ViewModelProviders providers) {
        this.providers = providers;
    }

    @Override
    public final VerifyReusablePersonaWorker create(String referenceId, String templateId, String inquiryUrl, String clientSessionToken) {
        // Every create call invokes get on each provider. Whether that yields fresh or shared
        // instances depends on the providers.
        final androidx.activity.result.d<CustomTabsRequest> customTabsLauncher = providers.launcherProvider.get();
        final NetworkClient networkClient = providers.networkProvider.get();
        final DeviceIdStorage deviceIdStorage = providers.deviceProvider.get();

        // The constructor takes the launcher, the storage and the client first, then the four
        // strings in the order received.
        return new VerifyReusablePersonaWorker(
                customTabsLauncher,
                deviceIdStorage,
                networkClient,
                referenceId,
                templateId,
                inquiryUrl,
                clientSessionToken
        );
    }
}
