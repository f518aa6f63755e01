/*
 * A list row for FlexibleAdapter that shows one scan instruction, with an image resource beside a
 * line of text. The item holds the text and the icon id. The adapter inflates
 * scan_instruction_template and creates the inner ViewHolder. Then bindViewHolder passes both
 * stored values to bind.
 */
package com.miroro.swift.sortation.trips.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ScanInstructionTemplateBinding
import com.miroro.sparkdriver.extensions.toSpanned
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * As a data class, two items with the same text and icon compare equal.
 */
data class ScanInstructionTemplateItem(
    private val text: String,
    private val icon: Int
) : AbstractFlexibleItem<ScanInstructionTemplateItem.ViewHolder>() {

    override fun getLayoutRes() = R.layout.scan_instruction_template
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) = ViewHolder(view, adapter)
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>?
    ) = holder.bind(text, icon)

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(containerView, adapter, false) {
        private val binding = ScanInstructionTemplateBinding.bind(containerView)

        // The text passes through toSpanned before it is set, rather than being shown as a raw
        // String.
        fun bind(text: String, icon: Int) {
            binding.barcodeScan.setImageResource(icon)
            binding.description.text = text.toSpanned()
        }
    }
}
