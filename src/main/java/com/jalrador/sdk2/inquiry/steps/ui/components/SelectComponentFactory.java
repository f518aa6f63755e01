package com.jalrador.sdk2.inquiry.steps.ui.components;

import com.jalrador.sdk2.inquiry.steps.ui.components.utils.OptionsFormatter;

import java.util.List;

/**
 * Builds a T from the initially selected options and exposes its OptionsFormatter.
 */
public interface SelectComponentFactory<T extends UiComponent> {
    T createComponent(final List<OptionItem> initialValue);
    OptionsFormatter getOptionsFormatter();
}
