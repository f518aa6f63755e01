/*
 * Stateless provider whose get() always returns the static value w.b, shared through the lazily
 * initialized SingletonHolder instance.
 */
package com.jalrador.sdk2.inquiry.internal.network;

import kotlin.collections.w;

public final class EmptyListProvider implements dagger.internal.e {

    public static final class SingletonHolder {
        public static final EmptyListProvider INSTANCE = new EmptyListProvider();
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return w.b;
    }
}
