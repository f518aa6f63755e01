/*
 * Dagger factory whose kind, set at construction, decides what get returns from the held provider.
 */
package com.jalrador.sdk2.camera;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class CameraFactory implements dagger.internal.Factory {
    public final int kind;
    public final Provider provider;

    public CameraFactory(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Kind 0 wraps the provider's value in a new GovernmentIdFeed; a value that is not a
        // MutableSharedFlow throws ClassCastException. Any other kind returns the provider's value
        // unchanged.
        switch (this.kind) {
            case 0:
                return new GovernmentIdFeed((MutableSharedFlow) this.provider.get());
            default:
                return this.provider.get();
        }
    }
}
