package com.jalrador.sdk2.inquiry.ui;

import com.jalrador.sdk2.inquiry.shared.device.DeviceIdStorage;
import com.jalrador.sdk2.inquiry.ui.network.NetworkClient;

import javax.inject.Provider;

/**
 * Builds an InquiryViewModel from four request strings and three dependencies. The dependencies
 * come from the Provider objects stored in the fields b, c and d of the held dependencies object.
 */
public final class ProvidedInquiryViewModelFactory implements InquiryViewModel.InquiryViewModelFactory {

    public final androidx.camera.view.c dependencies;

    public ProvidedInquiryViewModelFactory(androidx.camera.view.c dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final InquiryViewModel create(String referenceId, String templateId, String inquiryUrl, String clientSessionToken) {
        // Each create call invokes get on all three providers. The fetch order differs from the
        // constructor argument order.
        final NetworkClient networkClient = (NetworkClient) ((Provider) dependencies.b).get();
        final DeviceIdStorage deviceIdStorage = (DeviceIdStorage) ((Provider) dependencies.c).get();
        final androidx.activity.result.d customTabsLauncher = (androidx.activity.result.d) ((Provider) dependencies.d).get();

        // Argument order matters: the launcher, the storage and the client come before the four
        // strings.
        return new InquiryViewModel(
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
