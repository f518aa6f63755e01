/*
 * A lifecycle observer that keeps an activity and its back-press dispatcher. It forwards every
 * lifecycle event, along with the owner and the event, to ComponentActivity.d together with both
 * stored objects.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class j implements LifecycleEventObserver {
    public final OnBackPressedDispatcher b;
    public final ComponentActivity c;

    public j(ComponentActivity componentActivity, OnBackPressedDispatcher onBackPressedDispatcher) {
        this.b = onBackPressedDispatcher;
        this.c = componentActivity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        ComponentActivity.d(this.b, this.c, lifecycleOwner, event);
    }
}
