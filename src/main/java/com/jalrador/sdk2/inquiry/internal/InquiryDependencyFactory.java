/*
 * Holds five dependency providers (Android context, inquiry network service, device id storage,
 * sandbox manager, fallback mode controller) as public fields. The handler factory reads these
 * fields each time it builds a worker, so every get call happens per worker and none happens here.
 */
package com.jalrador.sdk2.inquiry.internal;

import android.content.Context;

import com.jalrador.sdk2.inquiry.internal.fallbackmode.FallbackModeController;
import com.jalrador.sdk2.inquiry.internal.network.InquiryService;
import com.jalrador.sdk2.inquiry.sandbox.SandboxManager;
import com.jalrador.sdk2.inquiry.shared.device.DeviceIdStorage;

import javax.inject.Provider;

public final class InquiryDependencyFactory {
    public final Provider<Context> contextProvider;
    public final Provider<InquiryService> networkClientProvider;
    public final Provider<DeviceIdStorage> deviceInfoProvider;
    public final Provider<SandboxManager> sandboxProvider;
    public final Provider<FallbackModeController> fallbackModeProvider;

    /**
     * Stores each provider as given without calling get, so no dependency is resolved while this
     * object is constructed.
     */
    public InquiryDependencyFactory(Provider contextProvider, Provider networkClientProvider, dagger.internal.e deviceInfoProvider, Provider sandboxProvider, Provider fallbackModeProvider) {
        this.contextProvider = contextProvider;
        this.networkClientProvider = networkClientProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.sandboxProvider = sandboxProvider;
        this.fallbackModeProvider = fallbackModeProvider;
    }
}
