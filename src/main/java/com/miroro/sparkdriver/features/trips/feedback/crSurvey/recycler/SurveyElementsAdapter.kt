/*
 * Shows the presenter's flat list of survey elements. Each SurveyElement subclass maps to a
 * numeric view type, then to its own holder class, whose bind fills the row. setElements replaces
 * the whole list.
 */
package com.miroro.sparkdriver.features.trips.feedback.crSurvey.recycler

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyElement

internal class SurveyElementsAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val surveyElements = mutableListOf<SurveyElement>()

    override fun getItemCount() = surveyElements.size

    override fun getItemViewType(position: Int): Int {
        // These numbers must match the cases in onCreateViewHolder. A missing one throws there.
        // The when has no else, so a new SurveyElement subtype must be mapped before this
        // compiles.
        return when (surveyElements[position]) {
            is SurveyElement.Title -> 0
            is SurveyElement.SubTitle -> 1
            is SurveyElement.RadioOption -> 2
            is SurveyElement.Checkbox -> 3
            is SurveyElement.EditText -> 4
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> SurveyTitleItemView(parent)
            1 -> SurveySubtitleItemView(parent)
            2 -> SurveyRadioButtonItemView(parent)
            3 -> SurveyCheckboxItemView(parent)
            4 -> SurveyTextInputItemView(parent)
            else -> throw IllegalArgumentException("View type not valid: $viewType. Please add to mapping.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Because of the safe casts, a holder of the wrong class is skipped and the row stays
        // unbound.
        when (val element = surveyElements[position]) {
            is SurveyElement.Title -> (holder as? SurveyTitleItemView)?.bind(element)
            is SurveyElement.SubTitle -> (holder as? SurveySubtitleItemView)?.bind(element)
            is SurveyElement.RadioOption -> (holder as? SurveyRadioButtonItemView)?.bind(element)
            is SurveyElement.Checkbox -> (holder as? SurveyCheckboxItemView)?.bind(element)
            is SurveyElement.EditText -> (holder as? SurveyTextInputItemView)?.bind(element)

        }
    }

    fun setElements(elements: List<SurveyElement>) {
        surveyElements.clear()
        surveyElements.addAll(elements)
        // The whole list is replaced, so every visible row is rebound, including any edit text
        // being typed in.
        notifyDataSetChanged()
    }
}
