package com.jalrador.sdk2.inquiry.modal;

import java.util.List;

/**
 * Wraps a back stack with a base rendering and a key. Nothing reassigns the rendering after
 * construction.
 */
public final class BackStackModal<B, T> implements com.squareup.workflow1.ui.modal.g<B, com.squareup.workflow1.ui.backstack.c<T>>,
        com.squareup.workflow1.ui.j {
    public final B currentRendering;
    public final List<com.squareup.workflow1.ui.backstack.c<T>> backStack;
    public final String key;
    public final B initialRendering;

    public BackStackModal(B initialRendering, List<com.squareup.workflow1.ui.backstack.c<T>> backStack, String key) {
        this.initialRendering = initialRendering;
        // The list is stored by reference, so later changes by the caller show through a.
        this.backStack = backStack;
        this.key = key;
        this.currentRendering = initialRendering;
    }

    @Override
    public final List<com.squareup.workflow1.ui.backstack.c<T>> a() {
        return this.backStack;
    }

    @Override
    public final B b() {
        return this.currentRendering;
    }

    @Override
    public final String c() {
        return this.key;
    }
}
