/*
 * ViewHolder for one row of a trip card's stop summary. It inflates its own binding from the
 * parent unless one is passed in. bind then sets the title, the optional subtitle and the leading
 * icon from the UI model, and re-anchors the title when there is no subtitle.
 */
package com.miroro.sparkdriver.features.home.ui.stops_summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.chaining.home.ui.models.StopSummaryListItemUIModel
import com.miroro.sparkdriver.databinding.StopSummaryListItemBinding
import com.miroro.sparkdriver.extensions.setImageFrom
import com.miroro.sparkdriver.extensions.setTextAndVisibility

class StopSummaryListItem(
    parent: ViewGroup,
    private val binding: StopSummaryListItemBinding =
        StopSummaryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(uiModel: StopSummaryListItemUIModel) {
        binding.content.title.setText(uiModel.title)
        binding.content.subTitle.setTextAndVisibility(uiModel.subTitle)
        binding.content.leadingIcon.setImageFrom(uiModel.imageSource)

        // Tying both the top and the bottom of the title to the icon's id centres the title
        // vertically on the icon.
        if (uiModel.subTitle == null) {
            // Without a subtitle, align the title vertically with the leading icon
            binding.content.title.layoutParams = (binding.content.title.layoutParams
                as ConstraintLayout.LayoutParams).apply {
                    topToTop = binding.content.leadingIcon.id
                    bottomToBottom = binding.content.leadingIcon.id
                }
        }
    }
}
