/*
 * Shows a cold chain expiry warning as a bottom sheet, taking its title, description and colour
 * from arguments set by createInstance. When OK is pressed, it posts a fragment result under
 * COLD_CHAIN_EXPIRY_ALERT_REQUEST_KEY with COLD_CHAIN_EXPIRY_ALERT_IS_ACKNOWLEDGED set to true,
 * then dismisses itself. A parent that wants to react must register a fragment result listener
 * with that same key.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetColdChainExpiryAlertBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication

import androidx.fragment.app.setFragmentResult

/**
 * These argument keys are private, so the bundle can only be filled through createInstance.
 */
private const val TITLE = "ColdChainExpiryAlertBottomSheet.TITLE"
private const val DESCRIPTION = "ColdChainExpiryAlertBottomSheet.DESCRIPTION"
private const val ALERT_IN_ORANGE = "ColdChainExpiryAlertBottomSheet.ALERT_IN_ORANGE"

/**
 * These keys are public so the result listener and the sender use identical strings.
 */
const val COLD_CHAIN_EXPIRY_ALERT_REQUEST_KEY = "coldChainExpiryAlertRequestKey"
const val COLD_CHAIN_EXPIRY_ALERT_IS_ACKNOWLEDGED = "isAcknowledged"

/**
 * Create through createInstance, so its arguments are always set.
 */
class ColdChainExpiryAlertBottomSheet constructor(
    override val uniqueTag: String = "ColdChainExpiryAlertBottomSheet"
) : BottomSheet<BottomSheetColdChainExpiryAlertBinding>(false) {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetColdChainExpiryAlertBinding =
        BottomSheetColdChainExpiryAlertBinding.inflate(inflater, parent, attachToParent)

    /**
     * Tints only when alertInOrange is true. Otherwise the layout's own colours stay. If context
     * is null, the sheet is detached and nothing is tinted.
     */
    private fun updateTitleColor(alertInOrange: Boolean) {
        if (alertInOrange) {
            context?.let {
                val color = it.getColor(R.color.light_brown)
                val colorStateList = ColorStateList.valueOf(color)
                ImageViewCompat.setImageTintList(binding.icon, colorStateList)
                binding.title.setTextColor(colorStateList)
            }
        }
    }

    /**
     * Dependency injection runs before the superclass attach handling.
     */
    override fun onAttach(context: Context) {
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun setupView() {
        // If arguments are null the whole block is skipped, leaving the layout's text and colours
        // untouched.
        arguments?.let {
            // A missing key falls back to the default title or description resource.
            binding.title.text = it.getString(TITLE) ?: getString(R.string.cold_chain_expiry_alert_default_title)
            binding.description.text = it.getString(DESCRIPTION) ?: getString(R.string.cold_chain_expiry_alert_default_desc_bold_text)
            updateTitleColor(it.getBoolean(ALERT_IN_ORANGE, false))
        }
        // Debouncing keeps rapid taps from posting the result or calling dismiss more than once in
        // quick succession.
        binding.btnOk.clickWithDebounce {
            setFragmentResult(
                COLD_CHAIN_EXPIRY_ALERT_REQUEST_KEY,
                bundleOf(COLD_CHAIN_EXPIRY_ALERT_IS_ACKNOWLEDGED to true)
            )
            dismiss()
        }
    }

    companion object {
        fun createInstance(
            title: String,
            description: SpannableString,
            alertInOrange: Boolean = false,
        ): ColdChainExpiryAlertBottomSheet {
            return ColdChainExpiryAlertBottomSheet().withArgs {
                putString(TITLE, title)
                // The description is stored through toString, so only its characters reach the
                // sheet and any span styling is dropped.
                putString(DESCRIPTION, description.toString())
                putBoolean(ALERT_IN_ORANGE, alertInOrange)

            }
        }
    }
}
