/*
 * Binds one radio option row: it shows the title and the selected state, then sends each checked
 * change to onAnswerUpdated with the element id. In the presenter, that makes this option the only
 * selected radio.
 */
package com.miroro.sparkdriver.features.trips.feedback.crSurvey.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.databinding.ItemSurveyRadiobuttonBinding
import com.miroro.sparkdriver.extensions.invalidateCheckChangedListener
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyElement

class SurveyRadioButtonItemView(
    parent: ViewGroup,
    private val binding: ItemSurveyRadiobuttonBinding = ItemSurveyRadiobuttonBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: SurveyElement.RadioOption) {
        binding.radioButton.invalidateCheckChangedListener()
        binding.radioButton.setText(data.title)
        binding.radioButton.isChecked = data.answer
        // Set after isChecked, so assigning the bound state does not report back through this
        // element's callback.
        binding.radioButton.setOnCheckedChangeListener { _, isChecked ->
            data.onAnswerUpdated.invoke(data.id, isChecked)
        }
    }
}
