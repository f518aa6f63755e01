/*
 * Lists the select sheet's options in a RecyclerView and tracks which are chosen. Setting
 * filterQuery and then calling filterOptions narrows the shown list; a press updates
 * selectedItems, redraws every row and then calls onClick.
 */
package com.jalrador.sdk2.inquiry.steps.ui.inputSelect

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.steps.ui.components.OptionItem
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextViewStyler

/**
 * The select sheet's options, those whose text holds [filterQuery] once [filterOptions] runs. A
 * press checks the option (alone, or toggled in a multi-select) and hands it to [onClick].
 */
internal class OptionsAdapter(
    private val context: Context,
    private val options: List<OptionItem>,
    private val style: UiComponentConfig.InputSelectComponentStyle?,
    private val isMultiSelect: Boolean,
    selectedOptions: List<OptionItem>,
    private val onClick: (OptionItem) -> Unit,
) : RecyclerView.Adapter<OptionsAdapter.OptionViewHolder>() {
    /**
     * A LinkedHashSet keeps options in the order they were chosen and holds each at most once.
     */
    val selectedItems = LinkedHashSet(selectedOptions)
    /**
     * Empty matches every option, since every string contains the empty string.
     */
    var filterQuery = ""
    private var shown = options

    class OptionViewHolder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

    fun filterOptions() {
        /**
         * Case is ignored: a query of "an" keeps both "Orange" and "Banana".
         */
        shown = options.filter { it.text.contains(filterQuery, ignoreCase = true) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(LayoutInflater.from(context).inflate(R.layout.pi2_input_select_option, parent, false) as CheckedTextView)

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = shown[position]
        holder.text.text = option.text
        holder.text.isChecked = option in selectedItems
        style?.let { TextViewStyler.applyTextStyle(holder.text, it.textBasedStyle) }
        holder.text.setOnClickListener {
            // Single select: clear, then remove finds nothing and the option is added, so it is
            // the only one chosen. Multi-select: a chosen option is removed and an unchosen one is
            // added.
            if (!isMultiSelect) selectedItems.clear()
            if (!selectedItems.remove(option) || !isMultiSelect) selectedItems.add(option)
            // Every row is redrawn because in single select the previously checked row must lose
            // its check.
            notifyDataSetChanged()
            onClick(option)
        }
    }
}
