/*
 * Shows one free-text survey row and reports every edit back through the row's callback, under its
 * question id.
 */
package com.miroro.sparkdriver.features.trips.feedback.crSurvey.recycler

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.databinding.ItemSurveyEdittextBinding
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyElement

/**
 * The binding is inflated against the parent without being attached, since the RecyclerView adds
 * the item view itself.
 */
class SurveyTextInputItemView(
    parent: ViewGroup,
    private val binding: ItemSurveyEdittextBinding = ItemSurveyEdittextBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the listener from the latest bind so a rebind can detach it; it is null until the
     * first bind.
     */
    private var watcher: TextWatcher? = null

    fun bind(data: SurveyElement.EditText) {
        // The previous row's watcher goes first, so restoring the text reports no change.
        watcher?.let { binding.editText.removeTextChangedListener(it) }
        binding.editText.hint = data.title
        binding.editText.setText(data.answer)
        watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null text is reported as empty; typing "ab" reports "a", then "ab".
                data.onAnswerUpdated.invoke(data.id, s?.toString().orEmpty())
            }
        }.also { binding.editText.addTextChangedListener(it) }
    }
}
