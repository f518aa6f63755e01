package com.jalrador.sdk2.inquiry.steps.ui.components;

import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig;

import java.util.List;

/**
 * Read-only view of a select input's label, style, options and current selection.
 */
public interface InputSelectComponent {
    String getLabel();

    boolean isMultiSelect();

    UiComponentConfig.InputSelectComponentStyle getStyle();

    List<OptionItem> getOptions();

    List<OptionItem> getSelectedOptions();
}
