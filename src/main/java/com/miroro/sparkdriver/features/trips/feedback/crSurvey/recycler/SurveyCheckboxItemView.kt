/*
 * Binds one checkbox row: it shows the title and the stored state, then reports each toggle to
 * onAnswerUpdated with the element id and the new checked value.
 */
package com.miroro.sparkdriver.features.trips.feedback.crSurvey.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.databinding.ItemSurveyCheckboxBinding
import com.miroro.sparkdriver.extensions.invalidateCheckChangedListener
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyElement

class SurveyCheckboxItemView(
    parent: ViewGroup,
    private val binding: ItemSurveyCheckboxBinding = ItemSurveyCheckboxBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: SurveyElement.Checkbox) {
        binding.checkbox.invalidateCheckChangedListener()
        binding.checkbox.setText(data.title)
        binding.checkbox.isChecked = data.answer
        // Attached after isChecked is assigned, so setting the bound state does not call this
        // element's callback.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            data.onAnswerUpdated.invoke(data.id, isChecked)
        }
    }
}
