package com.jalrador.sdk2.inquiry.steps.ui.components;

import com.jalrador.sdk2.inquiry.steps.ui.components.utils.AutocompleteController;

public interface CheckboxComponentFactory<T extends UiComponent> {
    /**
     * Returns an InputCheckboxComponent for the given checked state.
     */
    InputCheckboxComponent createCheckbox(boolean isChecked);

    AutocompleteController getState();

    }
