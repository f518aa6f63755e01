/*
 * Keeps a screen's root CoordinatorLayout as its container, plus a step layout and a toolbar
 * component that stay null until set.
 */
package com.jalrador.sdk2.inquiry.ui;

import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.jalrador.sdk2.inquiry.steps.ui.StepLayout;
import com.jalrador.sdk2.inquiry.steps.ui.components.ShowableComponentView;

/**
 * Tiny class that holds the container [ViewGroup] for the given screen.
 */
public final class ContainerHolder {

    /**
     * These fields are mutable, so readers must handle null.
     */
    public StepLayout stepLayout = null;
    public ShowableComponentView toolbarComponent = null;

    public final ViewGroup container;

    public ContainerHolder(CoordinatorLayout rootView) {
        container = rootView;
    }
}
