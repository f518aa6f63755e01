package com.jalrador.sdk2.inquiry.ui;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;
import com.jalrador.sdk2.inquiry.steps.ui.databinding.FormBinding;
import com.jalrador.sdk2.inquiry.steps.ui.network.Suggestion;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Handles a tap on an address-style suggestion list. It locks every input layout, shows the
 * progress indicator, then hands the chosen suggestion's text and the bound component to the entry
 * screen's onSuggestionSelected callback.
 */
public final class SuggestionClickListener implements AdapterView.OnItemClickListener {
    public final List inputLayouts;
    public final FormBinding binding;
    public final InquiryWorkflow.Screen.EntryScreen selectionState;
    public final UiComponent component;
    public final List suggestions;

    public SuggestionClickListener(List inputLayouts, FormBinding binding, InquiryWorkflow.Screen.EntryScreen selectionState, UiComponent component, List suggestions) {
        this.inputLayouts = inputLayouts;
        this.binding = binding;
        this.selectionState = selectionState;
        this.component = component;
        this.suggestions = suggestions;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Every element must be a TextInputLayout, or the cast throws. The layouts stay disabled
        // here, and nothing in this class enables them again.
        Iterator inputLayoutsIterator = this.inputLayouts.iterator();

        while (inputLayoutsIterator.hasNext()) {
            Object element = inputLayoutsIterator.next();
            ((TextInputLayout) element).setEnabled(false);
        }

        // The progress indicator is made visible before the callback runs.
        binding.progressIndicator.setVisibility(View.VISIBLE);
        // The position must be a valid index into suggestions, which have to be in the adapter's
        // order; otherwise get throws or picks the wrong entry.
        String inputText = ((Suggestion) this.suggestions.get(position)).text;

        ((Function2) this.selectionState.onSuggestionSelected).invoke(this.component, inputText);
    }
}
