/*
 * Inflates the date field layout by hand, looks up each required child by ID and wraps them in an
 * InputDateBinding, failing early with the missing view's resource name. When attributes are
 * present, it sets the label and hints, fills the month dropdown from the text month list, and
 * binds the day, month and year views to the given DateController. Styling is deferred until after
 * layout. The binding is stored in the root's tag, so it can be read back from the returned view.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.steps.ui.adapter.StyledArrayAdapter
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.DateController
import com.jalrador.sdk2.inquiry.steps.ui.databinding.InputDateBinding
import com.jalrador.sdk2.inquiry.steps.ui.styling.InputSelectStyler
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyInputStyle
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextViewStyler
import com.jalrador.sdk2.inquiry.steps.ui.view.ViewMarginApplier
import com.squareup.workflow1.ui.control

internal fun createInputDateView(
    component: InputDateComponent,
    viewEnvironment: ComponentViewContext,
    dateController: DateController,
): ConstraintLayout {
    val view = LayoutInflater.from(viewEnvironment.context).inflate(
        R.layout.pi2_ui_date_field,
        null,
        false
    )

    // a required child view is missing from the inflated layout
    fun missingView(id: Int): Nothing = throw NullPointerException(
        "Missing required view with ID: " + view.resources.getResourceName(id)
    )

    // missingView returns Nothing, so it fits on the right of each elvis and every lookup stays
    // non-null; a null lookup throws with the resource name, while a view of another type throws
    // ClassCastException from the cast.
    val dateLabel = ViewBindings.findChildViewById<android.view.View>(view, R.id.date_label) as TextView?
        ?: missingView(R.id.date_label)
    val day = ViewBindings.findChildViewById<android.view.View>(view, R.id.day) as TextInputLayout?
        ?: missingView(R.id.day)
    val dayEditText = ViewBindings.findChildViewById<android.view.View>(view, R.id.day_edit_text) as TextInputEditText?
        ?: missingView(R.id.day_edit_text)
    val errorLabel = ViewBindings.findChildViewById<android.view.View>(view, R.id.error_label) as TextView?
        ?: missingView(R.id.error_label)
    val month = ViewBindings.findChildViewById<android.view.View>(view, R.id.month) as TextInputLayout?
        ?: missingView(R.id.month)
    val monthEditText = ViewBindings.findChildViewById<android.view.View>(view, R.id.month_edit_text) as AutoCompleteTextView?
        ?: missingView(R.id.month_edit_text)
    val year = ViewBindings.findChildViewById<android.view.View>(view, R.id.year) as TextInputLayout?
        ?: missingView(R.id.year)
    val yearEditText = ViewBindings.findChildViewById<android.view.View>(view, R.id.year_edit_text) as TextInputEditText?
        ?: missingView(R.id.year_edit_text)

    // The arguments are positional, so their order has to match the binding's constructor; the
    // cast also smart-casts view, which lets it be returned as a ConstraintLayout.
    val binding = InputDateBinding(
        view as ConstraintLayout,
        dateLabel,
        day,
        dayEditText,
        errorLabel,
        month,
        monthEditText,
        year,
        yearEditText,
    )

    val style = component.config.styles
    // This block is skipped entirely when attributes are null, which leaves the label, hints,
    // month choices and all three controller bindings unset.
    component.config.attributes?.run {
        binding.label.text = label
        // A null month list yields an empty dropdown rather than a failure.
        val textMonthAdapter = StyledArrayAdapter(
            viewEnvironment.context,
            R.layout.pi2_ui_date_list_item,
            textMonths ?: emptyList(),
            style?.inputSelectStyle?.textBasedStyle
        )
        dateController.month.control(binding.month)
        binding.month.setAdapter(textMonthAdapter)
        // The color value is converted with toInt() and used as a packed ARGB color for the
        // dropdown popup.
        style?.backgroundColor?.inputSelectBackgroundColor?.let {
            binding.month.setDropDownBackgroundDrawable(ColorDrawable(it.toInt()))
        }

        binding.dayLayout.hint = placeholderDay
        dateController.day.control(binding.day)

        binding.yearLayout.hint = placeholderYear
        dateController.year.control(binding.year)
    }

    // The same inputTextStyle is applied to both day and year, while only the month gets the
    // select styling.
    viewEnvironment.afterLayout {
        style?.margin?.base?.base?.let {
            ViewMarginApplier.applyMargins(binding.root, it)
        }
        style?.inputSelectStyle?.labelStyle?.let {
            TextViewStyler.applyTextStyle(binding.label, it)
        }
        style?.inputSelectStyle?.errorTextStyle?.let {
            TextViewStyler.applyTextStyle(binding.error, it)
        }
        style?.inputSelectStyle?.let {
            InputSelectStyler.applyInputSelectStyle(binding.monthLayout, it)
        }
        style?.inputTextStyle?.let {
            applyInputStyle(binding.dayLayout, it)
        }
        style?.inputTextStyle?.let {
            applyInputStyle(binding.yearLayout, it)
        }
    }

    view.tag = binding

    return view
}
