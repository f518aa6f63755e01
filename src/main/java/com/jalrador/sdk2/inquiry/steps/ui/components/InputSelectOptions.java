/*
 * Presents a form component model and its id options as a single-choice select input. Each option
 * becomes an OptionItem with the same label and value, there is no label for the select itself,
 * and the style is the model's input-select style when the model has styles.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components;

import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig;

import java.util.ArrayList;
import java.util.List;

public final class InputSelectOptions implements InputSelectComponent {

    public final FormComponentModel internationalDb;

    public final List<FormComponentModel.IdOption> choices;

    public InputSelectOptions(FormComponentModel internationalDb, List<FormComponentModel.IdOption> choices) {
        this.internationalDb = internationalDb;
        this.choices = choices;
    }

    @Override
    public String getLabel() {
        // No label is given for this select.
        return null;
    }

    @Override
    public List<OptionItem> getOptions() {
        List<FormComponentModel.IdOption> choices=this.choices;
        List<OptionItem> options=new ArrayList<>(kotlin.collections.m.m(choices,10));
        for( FormComponentModel.IdOption option:choices){
            // Choices keep their order, and duplicates are kept as separate items.
            options.add(new OptionItem(option.label,option.value));
        }
        return options;
    }

    @Override
    public boolean isMultiSelect() {
        return false;
    }

    @Override
    public List<OptionItem> getSelectedOptions() {
        return kotlin.collections.u.b;
    }

    @Override
    public UiComponentConfig.InputSelectComponentStyle getStyle() {
        // Returns null when the model has no styles, so callers must handle a missing style.
        UiComponentConfig.InputInternationalDbComponentStyle styles = internationalDb.config.getStyles();
        return styles != null ? styles.getInputSelectStyle(): null;
    }

    }
