/*
 * Wraps a single NavigationStateManager in a final field set once by the constructor; it has no
 * behavior of its own.
 */
package com.jalrador.sdk2.inquiry.governmentid.autoClassification;

import com.jalrador.sdk2.inquiry.shared.navigation.NavigationStateManager;

public final class NavigationHolder {
    public final NavigationStateManager navigator;

    public NavigationHolder(NavigationStateManager navigator) {
        this.navigator = navigator;
    }
}
