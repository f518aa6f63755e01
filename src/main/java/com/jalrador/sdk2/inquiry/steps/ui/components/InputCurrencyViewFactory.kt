/*
 * Builds a currency text field that reformats each edit as money: the typed digits are read as
 * hundredths, shown with the configured currency, and the amount is pushed to the component's
 * number controller. Attributes supply the label, placeholder and currency code, a preset value is
 * shown before the watcher attaches, and styles wait until after layout.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.google.android.material.textfield.TextInputLayout
import com.jalrador.sdk2.inquiry.shared.ui.TextInputHelper
import com.jalrador.sdk2.inquiry.steps.ui.databinding.InputCurrencyBinding
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyInputStyle
import java.text.NumberFormat
import java.util.Currency
import java.util.regex.Pattern

internal fun createInputCurrencyView(
    component: InputCurrencyComponent,
    viewEnvironment: ComponentViewContext
): TextInputLayout {
    val binding = InputCurrencyBinding.inflate(LayoutInflater.from(viewEnvironment.context))

    // Used when the attributes or their currency code are null; Currency.getInstance below throws
    // for a code it does not know.
    var code = "USD"

    with(component.config.attributes) {
        this?.label?.let {
            binding.inputLayout.hint = it
        }

        this?.placeholder?.let {
            binding.inputLayout.placeholderText = it
            TextInputHelper.limitPlaceholderToSingleLine(binding.inputLayout)
        }

        code = this?.currencyCode ?: code
    }

    val currency = Currency.getInstance(code)
    val format = NumberFormat.getCurrencyInstance().apply {
        this.currency = currency
    }
    val parseFormat = NumberFormat.getInstance()

    // Last text the watcher wrote; comparing against it skips the callback fired by the watcher's
    // own setText.
    var current: String? = binding.editText.text?.toString()

    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            val s = editable.toString()
            if (s != current && editable != null && !editable.isBlank()) {
                // Detached so that setText below does not re-enter this callback; it is added
                // again once the new text is set.
                binding.editText.removeTextChangedListener(this)

                // remove currency symbol
                val replaceable = Pattern.quote(currency.symbol)
                val cleanString = Pattern.compile(replaceable)
                    .matcher(editable)
                    .replaceAll("")

                // Separators are dropped too, so every digit counts toward the amount: "$12.34"
                // followed by a typed 5 gives "$12.345" and then 12345.
                val onlyDigitsString = cleanString.filter { it.isDigit() }

                // re-registered once the formatted text is set
                val watcher = this
                val parsed = parseFormat.parse(onlyDigitsString)
                parsed?.apply {
                    // The digits are read as hundredths: 12345 becomes 123.45, shown as $123.45 in
                    // a US locale.
                    val dividedValue = toDouble() / 100.0
                    val formatted = format.format(dividedValue)
                    current = formatted
                    binding.editText.apply {
                        setText(formatted)
                        setSelection(formatted.length)
                        addTextChangedListener(watcher)
                    }

                    component.numberController.numberValue = dividedValue
                }
            }
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            // do nothing
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // do nothing
        }
    }

    // Set before the watcher is added, so the preset is formatted but not reparsed or sent to the
    // number controller; a preset that fails to convert is ignored.
    component.value?.let {
        try {
            binding.editText.setText(format.format(it.toDouble()))
        } catch (ignore: Exception) {}
    }

    binding.editText.addTextChangedListener(textWatcher)

    viewEnvironment.afterLayout {
        component.config.styles?.let {
            applyInputStyle(binding.inputLayout, it)
        }
    }

    return binding.root
}
