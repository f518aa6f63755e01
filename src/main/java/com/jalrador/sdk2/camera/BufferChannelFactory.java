/*
 * Dagger factory that returns a fresh result of d0.b(0, 0, null, 7) on each get call; it checks
 * only that the held dependency is not null.
 */
package com.jalrador.sdk2.camera;

import kotlinx.coroutines.flow.d0;

public final class BufferChannelFactory implements dagger.internal.Factory {
    public final androidx.camera.core.impl.utils.c dependency;

    public BufferChannelFactory(androidx.camera.core.impl.utils.c dependency) {
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        // Throws NullPointerException when the dependency is null, before anything is built.
        this.dependency.getClass();
        return d0.b(0, 0, null, 7);
    }
}
