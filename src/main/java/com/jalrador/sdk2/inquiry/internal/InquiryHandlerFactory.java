/*
 * Builds InquiryWorker instances by joining per-inquiry arguments from the caller with shared
 * dependencies taken from an InquiryDependencyFactory. Each create call asks every provider for a
 * value, so when an instance is built depends on the providers, not on this class.
 */
package com.jalrador.sdk2.inquiry.internal;

import android.content.Context;

import com.jalrador.sdk2.inquiry.internal.fallbackmode.FallbackModeController;
import com.jalrador.sdk2.inquiry.internal.network.InquiryService;
import com.jalrador.sdk2.inquiry.sandbox.SandboxManager;
import com.jalrador.sdk2.inquiry.shared.device.DeviceIdStorage;
import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySession;

public final class InquiryHandlerFactory implements InquiryWorker.Factory {
    public final InquiryDependencyFactory dependencies;

    /**
     * The dependency holder is kept for the factory's lifetime and is read on every create call.
     */
    public InquiryHandlerFactory(InquiryDependencyFactory dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Calls get on the five providers in field order, then passes the caller's inquiryId,
     * sessionToken, pollingMode and inquirySession first and the resolved dependencies after them
     * to the worker constructor.
     */
    @Override
    public final InquiryWorker create(String inquiryId, String sessionToken, PollingMode pollingMode, InquirySession inquirySession) {
        InquiryDependencyFactory dependencies = this.dependencies;
        Context context = dependencies.contextProvider.get();
        InquiryService inquiryService = dependencies.networkClientProvider.get();
        DeviceIdStorage deviceIdStorage = dependencies.deviceInfoProvider.get();
        SandboxManager sandboxManager = dependencies.sandboxProvider.get();
        FallbackModeController fallbackModeController = dependencies.fallbackModeProvider.get();
        return new InquiryWorker(inquiryId, sessionToken, pollingMode, inquirySession, context, inquiryService, deviceIdStorage, sandboxManager, fallbackModeController);
    }
}
