/*
 * Click listener whose onClick runs the same steps as ConfirmClickListener: it shows the
 * presenter's input select picker for the callbacks' component.
 */
package com.jalrador.sdk2.inquiry.governmentid.autoClassification;

import android.view.View;

import com.jalrador.sdk2.inquiry.governmentid.ButtonState;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputSelectComponent;

public final class DismissClickListener implements View.OnClickListener {
    public final CountryAndIdClassRunner presenter;
    public final ButtonState.GovernmentIdRenderingCallbacks tipsState;

    public DismissClickListener(CountryAndIdClassRunner presenter,
            ButtonState.GovernmentIdRenderingCallbacks tipsState) {
        this.presenter = presenter;
        this.tipsState = tipsState;
    }

    @Override
    public final void onClick(View view) {
        ButtonState.GovernmentIdRenderingCallbacks callbacks = this.tipsState;
        InputSelectComponent component = callbacks.inputSelectComponent;
        androidx.work.o selectionAction = new androidx.work.o(callbacks.selectionHandler, 1);
        // The picker gets a new wrapper around selectionHandler, built with the constant 1 on
        // every click, so no wrapper is shared between clicks.
        presenter.inputSelectPicker.show(component, selectionAction);
    }
}
