/*
 * Shows guided delivery details: a collapsible container of instruction rows plus a customer note.
 * setupView rebuilds the rows on each call. The chevron's click listener, wired once in init,
 * toggles the container open or closed and swaps its icon to match, and collapseCustomerNoteView
 * closes the container from outside.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ViewGuidedDeliveryInstructionBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible

class GuidedDeliveryInstructionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewGuidedDeliveryInstructionBinding =
        ViewGuidedDeliveryInstructionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initializeChevronClickListener()
    }

    private fun initializeChevronClickListener() {
        binding.ivUpDownChevron.clickWithDebounce {
            val isContainerVisible = binding.accessCodeAndDropOffContainer.isVisible

            binding.accessCodeAndDropOffContainer.isVisible = !isContainerVisible

            // Checked after the toggle, so the icon reflects the new state: an open container
            // becomes hidden and gets the down chevron.
            if (binding.accessCodeAndDropOffContainer.isVisible) {
                binding.ivUpDownChevron.setImageResource(R.drawable.ic_chevron_up)
            } else {
                binding.ivUpDownChevron.setImageResource(R.drawable.ic_chevron_down)
            }
        }
    }

    fun collapseCustomerNoteView() {
        // Only collapses when the note group is showing; with no customer note, the container and
        // chevron are left as they are.
        if (binding.customerNoteGroup.isVisible) {
            binding.accessCodeAndDropOffContainer.isVisible = false
            binding.ivUpDownChevron.setImageResource(R.drawable.ic_chevron_down)
        }
    }

    fun setupView(
        accessCode: String?,
        preferredDropOffLocation: String?,
        deliveryInstructions: String?
    ) {
        // Cleared first so repeated calls replace the rows instead of stacking them.
        binding.accessCodeAndDropOffContainer.removeAllViews()
        if (accessCode != null) {
            val guidedInstructionItemView = GuidedDeliveryInstructionItem(
                context
            )
            guidedInstructionItemView.setupView(
                R.string.access_code, accessCode, R.drawable.security_gate_code
            )
            binding.accessCodeAndDropOffContainer.addView(
                guidedInstructionItemView
            )
            // Each non-null value shows the chevron, and nothing here hides it first. The chevron
            // stays as an earlier call left it unless the else branch below runs.
            binding.ivUpDownChevron.visible()
        }
        if (preferredDropOffLocation != null) {
            val guidedInstructionItemView = GuidedDeliveryInstructionItem(
                context
            )
            guidedInstructionItemView.setupView(
                R.string.preferred_drop_off_location,
                preferredDropOffLocation,
                R.drawable.ic_pin_out
            )
            binding.accessCodeAndDropOffContainer.addView(
                guidedInstructionItemView
            )
            binding.ivUpDownChevron.visible()
        }
        if (deliveryInstructions != null) {
            binding.tvCustomerNotes.text = deliveryInstructions
            binding.customerNoteGroup.visible()
        } else {
            // With no note, the chevron is hidden even when access code or drop-off rows were
            // added, so the container cannot be toggled from it.
            binding.customerNoteGroup.gone()
            binding.ivUpDownChevron.gone()
        }
    }
}
