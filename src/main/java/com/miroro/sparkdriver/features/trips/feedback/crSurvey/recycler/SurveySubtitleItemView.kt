/*
 * Display-only holder: it inflates the subtitle layout and sets its text from the element's title
 * on every bind. It has no listener, so these rows never report answers.
 */
package com.miroro.sparkdriver.features.trips.feedback.crSurvey.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.databinding.ItemSurveySubtitleBinding
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyElement

class SurveySubtitleItemView(
    parent: ViewGroup,
    private val binding: ItemSurveySubtitleBinding = ItemSurveySubtitleBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: SurveyElement.SubTitle) {
        binding.subtitle.setText(data.title)
    }
}
