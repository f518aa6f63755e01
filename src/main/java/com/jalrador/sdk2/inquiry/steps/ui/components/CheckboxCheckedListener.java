/*
 * Forwards each checked-state change of a compound button to the checkbox component's two-state
 * controller as its autocompleted value.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components;

import android.widget.CompoundButton;

public final class CheckboxCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public  final InputCheckboxComponent checkboxComponent;

    public CheckboxCheckedListener(InputCheckboxComponent checkboxComponent) {
        this.checkboxComponent = checkboxComponent;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean checked) {
        // The new state is passed straight through, so unchecking sets autocompleted to false.
        this.checkboxComponent.getTwoStateViewController().setAutocompleted(checked);
    }

}
