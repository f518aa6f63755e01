/*
 * Wraps a map from string keys to UiComponentItem. A LinkedHashMap keeps entries in insertion
 * order.
 */
package com.jalrador.sdk2.inquiry.steps.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StepViewRegistry {
    public final Map<String, UiComponentItem> views;

    public StepViewRegistry(LinkedHashMap views) {
        this.views = views;
    }
}
