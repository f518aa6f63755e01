/*
 * Shows a pair of positive and negative checkboxes that cannot both be checked, and turns their
 * clicks into one Feedback value. A click on either box unchecks the other box, stores a value
 * based on the clicked box's new checked state, and then passes that value to the optional
 * listener.
 */
package com.miroro.sparkdriver.ui.view.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.data.model.feedback.Feedback
import com.miroro.sparkdriver.databinding.FeedbackContainerBinding

class FeedbackContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: FeedbackContainerBinding =
        FeedbackContainerBinding.inflate(LayoutInflater.from(context), this, true)
    var listener: Listener? = null

    private var feedback = Feedback.NONE

    private fun onNegativeFeedbackClicked(v: View) {
        with(binding) {
            // The opposite box is unchecked first so that at most one box is checked at a time.
            positiveFeedbackButton.isChecked = false
        }
        feedbackChanges(v as CheckBox, Feedback.NEGATIVE)
        listener?.onValueChanged(feedback)
    }

    private fun onPositiveFeedbackClicked(v: View) {
        with(binding) {
            negativeFeedbackButton.isChecked = false
        }
        feedbackChanges(v as CheckBox, Feedback.POSITIVE)
        listener?.onValueChanged(feedback)
    }

    /**
     * A checked box gives its own value. An unchecked box gives NONE, which happens when the user
     * clicks the box that was already selected, because the click toggles it off.
     */
    private fun feedbackChanges(checkbox: CheckBox, value: Feedback) {
        feedback = if (checkbox.isChecked) {
            value
        } else {
            Feedback.NONE
        }
    }

    init {
        binding.negativeFeedbackButton.setOnClickListener {
            onNegativeFeedbackClicked(it)
        }
        binding.positiveFeedbackButton.setOnClickListener {
            onPositiveFeedbackClicked(it)
        }
    }

    interface Listener {
        fun onValueChanged(feedback: Feedback)
    }
}
