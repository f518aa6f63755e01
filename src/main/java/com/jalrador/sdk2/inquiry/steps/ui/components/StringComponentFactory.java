package com.jalrador.sdk2.inquiry.steps.ui.components;

import com.jalrador.sdk2.inquiry.steps.ui.components.utils.DateController;

/**
 * Builds a T from an initial string and exposes its DateController.
 */
public interface StringComponentFactory<T extends UiComponent> {
    T createComponent(final String initialValue);
    DateController getValidator();
}
