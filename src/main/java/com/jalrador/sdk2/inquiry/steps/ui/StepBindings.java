/*
 * Holds a step's view registry, its container and its footer. The container must be a
 * ConstraintLayout but is stored as a plain View.
 */
package com.jalrador.sdk2.inquiry.steps.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class StepBindings {
    public final StepViewRegistry viewMap;
    public final View container;
    public final View footer;

    public StepBindings(
        StepViewRegistry viewMap,
        ConstraintLayout container,
        View footer
    ) {
        this.viewMap = viewMap;
        this.container = container;
        this.footer = footer;
    }
}
