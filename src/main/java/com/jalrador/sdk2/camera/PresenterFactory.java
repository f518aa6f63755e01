/*
 * Dagger factory that builds a new SelfieDirectionFeed on each get call. It pairs a FrameAnalyzer
 * from the shared FrameAnalyzerFactory with the flow from the provider given at construction.
 */
package com.jalrador.sdk2.camera;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class PresenterFactory implements dagger.internal.Factory {
    public final Provider<MutableSharedFlow<kotlin.Result<CapturedBitmap>>> flowProvider;
    public final Provider<FrameAnalyzer> analyzerProvider;

    public PresenterFactory(Provider provider) {
        FrameAnalyzerFactory analyzerFactory = FrameAnalyzerFactory.Holder.instance;
        // The cast goes through raw Provider so the untyped factory fits the generic field; the
        // type is not checked at runtime.
        this.analyzerProvider = (Provider<FrameAnalyzer>) (Provider) analyzerFactory;
        this.flowProvider = provider;
    }

    @Override
    public final Object get() {
        return new SelfieDirectionFeed(this.analyzerProvider.get(), this.flowProvider.get());
    }
}
