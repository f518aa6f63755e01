package com.jalrador.sdk2.inquiry.steps.ui.components

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.steps.ui.adapter.StyledArrayAdapter
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.DateController
import com.jalrador.sdk2.inquiry.steps.ui.databinding.InputDateBinding
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyInputSelectStyle
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyInputStyle
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyTextStyle
import com.jalrador.sdk2.inquiry.steps.ui.view.margin

internal fun createInputDateView(
    component: InputDateComponent,
    viewEnvironment: androidx.constraintlayout.core.c,
    dateController: DateController,
): ConstraintLayout {
    val view = (viewEnvironment.b as LayoutInflater).inflate(
        R.layout.pi2_ui_date_field,
        null,
        false
    )

    // a required child view is missing from the inflated layout
    fun missingView(id: Int): Nothing = throw NullPointerException(
        "Missing required view with ID: " + view.resources.getResourceName(id)
    )

    // Each lookup fails fast and names the missing ID. A view of the wrong type fails the cast
    // instead.
    val dateLabel = androidx.core.content.d.h(R.id.date_label, view) as TextView?
        ?: missingView(R.id.date_label)
    val day = androidx.core.content.d.h(R.id.day, view) as TextInputLayout?
        ?: missingView(R.id.day)
    val dayEditText = androidx.core.content.d.h(R.id.day_edit_text, view) as TextInputEditText?
        ?: missingView(R.id.day_edit_text)
    val errorLabel = androidx.core.content.d.h(R.id.error_label, view) as TextView?
        ?: missingView(R.id.error_label)
    val month = androidx.core.content.d.h(R.id.month, view) as TextInputLayout?
        ?: missingView(R.id.month)
    val monthEditText = androidx.core.content.d.h(R.id.month_edit_text, view) as AutoCompleteTextView?
        ?: missingView(R.id.month_edit_text)
    val year = androidx.core.content.d.h(R.id.year, view) as TextInputLayout?
        ?: missingView(R.id.year)
    val yearEditText = androidx.core.content.d.h(R.id.year_edit_text, view) as TextInputEditText?
        ?: missingView(R.id.year_edit_text)

    // The arguments are positional, so their order must match the InputDateBinding constructor.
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
    // When attributes are null, the label, month list, hints and controller bindings all stay
    // unset.
    component.config.attributes?.run {
        binding.label.text = label
        // A null textMonths gives an empty month list.
        val textMonthAdapter = StyledArrayAdapter(
            viewEnvironment.a as Context,
            R.layout.pi2_ui_date_list_item,
            textMonths ?: emptyList(),
            style?.inputSelectStyle?.textBasedStyle
        )
        com.squareup.workflow1.ui.v.b(dateController.month, binding.month)
        binding.month.setAdapter(textMonthAdapter)
        style?.backgroundColor?.inputSelectBackgroundColor?.let {
            // ColorDrawable takes an Int color, hence the conversion.
            binding.month.setDropDownBackgroundDrawable(ColorDrawable(it.toInt()))
        }

        binding.dayLayout.hint = placeholderDay
        com.squareup.workflow1.ui.v.b(dateController.day, binding.day)

        binding.yearLayout.hint = placeholderYear
        com.squareup.workflow1.ui.v.b(dateController.year, binding.year)
    }

    viewEnvironment.b {
        // The margin changes only when a base value is set.
        style?.margin?.base?.base?.let {
            binding.root.margin = it
        }
        style?.inputSelectStyle?.labelStyle?.let {
            binding.label.applyTextStyle(it)
        }
        style?.inputSelectStyle?.errorTextStyle?.let {
            binding.error.applyTextStyle(it)
        }
        // Month is a dropdown, so it takes the select style, while day and year take the text
        // input style.
        style?.inputSelectStyle?.let {
            binding.monthLayout.applyInputSelectStyle(it)
        }
        style?.inputTextStyle?.let {
            binding.dayLayout.applyInputStyle(it)
        }
        style?.inputTextStyle?.let {
            binding.yearLayout.applyInputStyle(it)
        }
    }

    // The binding is kept on the root's tag so it can be read back from the returned view.
    view.tag = binding

    return view
}
