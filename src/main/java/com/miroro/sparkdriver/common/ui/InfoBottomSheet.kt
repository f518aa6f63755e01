/*
 * Base for simple informational bottom sheets configured entirely by resource ids: title, an
 * optional description shown as plain text or HTML, button text, icon and an optional second
 * description. setupView fills the binding from these once the view exists, and the button calls
 * onOkButton, which dismisses by default and can be overridden.
 */
package com.miroro.sparkdriver.common.ui

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.BottomSheetInfoBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible

abstract class InfoBottomSheet(
    @StringRes private val title: Int,
    @StringRes private val description: Int? = null,
    @StringRes private val buttonText: Int = R.string.ok,
    @DrawableRes private val icon: Int = R.drawable.ic_round_warning_blue,
    @StringRes private val description2: Int? = null,
    isCancelable: Boolean = true,
    private val hasHtmlDescription: Boolean = false
) : BottomSheet<BottomSheetInfoBinding>(isCancelable) {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = BottomSheetInfoBinding.inflate(inflater, parent, attachToParent)

    /**
     * When no description id is given, nothing is set and the layout's own text stays; inside,
     * description is the resolved string that shadows the id property.
     */
    private fun handleDescription() {
        description?.also { textDescription ->
            val description = this.getString(textDescription)
            binding.description.text =
                if (hasHtmlDescription) Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY) else description
        }
    }

    override fun setupView() {
        binding.title.setText(title)
        handleDescription()
        binding.okButton.run {
            setText(buttonText)
            clickWithDebounce { onOkButton() }
        }
        binding.icon.setImageResource(icon)
        // The second description is shown only when an id is given; otherwise it is set to gone,
        // so it takes no space.
        description2?.let {
            binding.description2.setText(it)
            binding.description2.visible()
        } ?: binding.description2.gone()
    }

    open fun onOkButton() = dismiss()
}
