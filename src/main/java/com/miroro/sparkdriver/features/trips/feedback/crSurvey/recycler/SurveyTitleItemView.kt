/*
 * Display-only holder: it inflates the title layout and replaces its text with the element's title
 * whenever the row is bound, with no input handling.
 */
package com.miroro.sparkdriver.features.trips.feedback.crSurvey.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.databinding.ItemSurveyTitleBinding
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyElement

class SurveyTitleItemView (
    parent: ViewGroup,
    private val binding: ItemSurveyTitleBinding = ItemSurveyTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: SurveyElement.Title) {
        binding.title.setText(data.title)
    }
}
