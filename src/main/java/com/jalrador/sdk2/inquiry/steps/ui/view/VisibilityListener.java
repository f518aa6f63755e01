/*
 * Contract for views that recompute their visibility from form inputs and a disabled flag.
 */
package com.jalrador.sdk2.inquiry.steps.ui.view;

import java.util.LinkedHashMap;

public interface VisibilityListener {
    void updateVisibility(LinkedHashMap inputs, boolean disabled);
}
