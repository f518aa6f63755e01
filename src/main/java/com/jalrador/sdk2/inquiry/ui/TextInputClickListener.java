package com.jalrador.sdk2.inquiry.ui;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputSelectComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.SelectComponentFactory;

/**
 * Routes a click on a select-style text input to InquiryScreen.onSelectInputClicked with the
 * screen, layout, component and factory captured at construction.
 */
public final class TextInputClickListener implements View.OnClickListener {
    public final InquiryScreen screen;
    public final TextInputLayout inputLayout;
    public final InputSelectComponent component;
    public final SelectComponentFactory state;

    public TextInputClickListener(InquiryScreen screen, TextInputLayout inputLayout, InputSelectComponent component, SelectComponentFactory state) {
        this.screen = screen;
        this.inputLayout = inputLayout;
        this.component = component;
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        // The clicked View is ignored; the static helper receives only the captured values, in
        // this order.
        InquiryScreen.onSelectInputClicked(this.screen, this.inputLayout, this.component, this.state);
    }
}
