/*
 * A FlexibleAdapter list item that shows one Instruction as an icon and a text line whose leading
 * part is colored. The adapter calls createViewHolder to wrap the inflated layout, then
 * bindViewHolder hands the stored Instruction to ViewHolder.bind. Bind sets the drawable from
 * iconResId and builds a SpannableString whose colored prefix ends at spannableIndex. Equality and
 * hashing follow the wrapped Instruction.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.view

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.FreelancerItemInstructionListBinding
import com.miroro.sparkdriver.extensions.getColor
import com.miroro.sparkdriver.extensions.getDrawable
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.model.Instruction
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

class InstructionListItem(private val instruction: Instruction) : AbstractFlexibleItem<InstructionListItem.ViewHolder>() {

    override fun getLayoutRes() = R.layout.freelancer_item_instruction_list

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?,
                                holder: ViewHolder,
                                position: Int,
                                payloads: List<Any>?) {
        holder.bind(instruction)

    }

    override fun equals(other: Any?): Boolean {
        if (other is InstructionListItem) {
            // Item equality depends on how Instruction defines equals, and hashCode below uses the
            // same object, so the two agree.
            return other.instruction == instruction
        }
        return false

    }

    override fun hashCode(): Int {
        return instruction.hashCode()
    }

    class ViewHolder(val containerView: View,
                     adapter: FlexibleAdapter<*>?) : FlexibleViewHolder(containerView, adapter) {

        private val binding = FreelancerItemInstructionListBinding.bind(containerView)

        /**
         * Colors characters from 0 through spannableIndex inclusive, because the end argument is
         * exclusive; with spannableIndex 4 the span ends at 5 and covers the first five
         * characters. spannableIndex must be below the text length, or setSpan throws.
         */
        private fun getSpannableString(instruction: Instruction): SpannableString {
            val spannableText = SpannableString(instruction.instruction)
            spannableText.setSpan(ForegroundColorSpan(getColor(R.color.sw_blue_100)),
                                  0,
                                  instruction.spannableIndex + 1,
                                  Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            return spannableText
        }

        /**
         * Sets both the icon and the text on every bind, so a recycled holder never keeps the
         * previous row's content.
         */
        fun bind(instruction: Instruction) {
            binding.instructionIcon.setImageDrawable(getDrawable(instruction.iconResId))
            binding.instructionTv.setText(getSpannableString(instruction))
        }
    }
}
