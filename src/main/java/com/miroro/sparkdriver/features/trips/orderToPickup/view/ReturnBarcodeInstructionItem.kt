/*
 * Shows a two-part instruction about scanning the customer's return label as a header row in a
 * FlexibleAdapter list. The second part of the text is coloured. A tap on the text pushes Unit
 * into the observer subject. The item carries no data besides that subject, so equality and
 * hashing rest on it alone.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup.view

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.EmptyTotesWarningViewBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getColor
import com.miroro.sparkdriver.extensions.getString
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.Subject

class ReturnBarcodeInstructionItem(
    private val returnPickupInstructionClickObserver: Subject<Unit>
) : AbstractHeaderItem<ReturnBarcodeInstructionItem.ViewHolder>() {

    override fun getLayoutRes(): Int {
        return R.layout.empty_totes_warning_view
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>?
    ) {
        holder.bind()
    }

    override fun equals(other: Any?): Boolean {
        val equals = other as? ReturnBarcodeInstructionItem
        // Items built with the same subject compare equal, so the adapter sees them as one item; a
        // non-matching type gives null and so false.
        return equals?.returnPickupInstructionClickObserver == returnPickupInstructionClickObserver
    }

    override fun hashCode(): Int {
        return returnPickupInstructionClickObserver.hashCode()
    }

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(containerView, adapter, false) {

        private val binding = EmptyTotesWarningViewBinding.bind(containerView)

        fun bind() {
            // The text is rebuilt on every bind, so a recycled view never keeps spans from an
            // earlier bind.
            val spannableText = SpannableStringBuilder()
            spannableText.append(getString(R.string.scan_customers_return_label_bulb_message_part_1))
            val color = ForegroundColorSpan(getColor(R.color.sw_blue_100))
            // start is taken after part 1 is appended, so the span covers exactly part 2. For
            // example, if part 1 is 20 characters and part 2 is 15, the colour covers 20 to 35.
            val start = spannableText.length
            spannableText.append(getString(R.string.scan_customers_return_label_bulb_message_part_2))
            // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start takes the colour, but
            // text appended at its end does not.
            spannableText.setSpan(color, start, spannableText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.description.text = spannableText

            // The listener is on the whole description, so tapping either part sends the event,
            // not just the coloured part.
            binding.description.clickWithDebounce { returnPickupInstructionClickObserver.onNext(Unit) }
        }
    }
}
