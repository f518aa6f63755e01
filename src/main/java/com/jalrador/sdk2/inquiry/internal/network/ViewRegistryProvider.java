/*
 * Wraps every E in the injected set into a new A on each get().
 */
package com.jalrador.sdk2.inquiry.internal.network;

import com.squareup.workflow1.ui.A;
import com.squareup.workflow1.ui.E;

import java.util.Arrays;
import java.util.Set;

import javax.inject.Provider;

public final class ViewRegistryProvider implements dagger.internal.e {
    public final Provider<Set<E<?>>> viewFactories;

    public ViewRegistryProvider(Provider<Set<E<?>>> viewFactories) {
        this.viewFactories = viewFactories;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        Set<E<?>> viewBindings = this.viewFactories.get();
        // Passing a zero-length array lets toArray allocate an E[] of the set's size, and an empty
        // set gives an empty array; the two Arrays.copyOf calls then hand further copies to A.
        E<?>[] factories = viewBindings.toArray(new E[0]);
        E<?>[] factoriesCopy = Arrays.copyOf(factories, factories.length);
        return new A(Arrays.copyOf(factoriesCopy, factoriesCopy.length));
    }
}
