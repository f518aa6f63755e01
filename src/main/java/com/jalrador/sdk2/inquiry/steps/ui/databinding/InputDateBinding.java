/*
 * Holds the date input's views so code reaches them without looking them up. It has no inflate
 * method: whoever builds it passes each view already found, and getRoot returns the constraint
 * layout given as root.
 */
package com.jalrador.sdk2.inquiry.steps.ui.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of pi2_ui_date_field, a date input: its label, the month picked from a list, the day
 * and the year typed, and the error label.
 */
public final class InputDateBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView label;
    public final TextInputLayout dayLayout;
    public final TextInputEditText day;
    public final TextView error;
    /**
     * monthLayout and month are a separate pair from day and year: month is an
     * AutoCompleteTextView, while the other two are TextInputEditTexts.
     */
    public final TextInputLayout monthLayout;
    public final AutoCompleteTextView month;
    public final TextInputLayout yearLayout;
    public final TextInputEditText year;

    /**
     * No argument is checked; a null view is stored as given and only fails where a caller uses
     * it.
     */
    public InputDateBinding(ConstraintLayout root, TextView label, TextInputLayout dayLayout, TextInputEditText day,
            TextView error, TextInputLayout monthLayout, AutoCompleteTextView month, TextInputLayout yearLayout,
            TextInputEditText year) {
        this.root = root;
        this.label = label;
        this.dayLayout = dayLayout;
        this.day = day;
        this.error = error;
        this.monthLayout = monthLayout;
        this.month = month;
        this.yearLayout = yearLayout;
        this.year = year;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
