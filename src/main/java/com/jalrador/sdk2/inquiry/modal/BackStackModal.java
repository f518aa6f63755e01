/*
 * Describes a base rendering with a list of back-stack screens shown as modals above it for the
 * workflow UI. getBeneathModals returns the base rendering, getModals returns the stacked screens,
 * and getCompatibilityKey returns the key that workflow compares when deciding whether an existing
 * view can show a new instance.
 */
package com.jalrador.sdk2.inquiry.modal;

import com.squareup.workflow1.ui.Compatible;
import com.squareup.workflow1.ui.backstack.BackStackScreen;
import com.squareup.workflow1.ui.modal.HasModals;

import java.util.List;

public final class BackStackModal<B, T> implements HasModals<B, BackStackScreen<T>>,
        Compatible {
    public final B currentRendering;
    public final List<BackStackScreen<T>> backStack;
    public final String key;
    public final B initialRendering;

    public BackStackModal(B initialRendering, List<BackStackScreen<T>> backStack, String key) {
        this.initialRendering = initialRendering;
        // The list is stored by reference, so later changes by the caller show through getModals.
        this.backStack = backStack;
        this.key = key;
        // currentRendering and initialRendering are both final and set from one argument, so they
        // always refer to the same object.
        this.currentRendering = initialRendering;
    }

    @Override
    public final List<BackStackScreen<T>> getModals() {
        return this.backStack;
    }

    @Override
    public final B getBeneathModals() {
        return this.currentRendering;
    }

    @Override
    public final String getCompatibilityKey() {
        return this.key;
    }
}
