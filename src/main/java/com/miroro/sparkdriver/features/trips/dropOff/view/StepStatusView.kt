/*
 * Draws a checklist step's status badge: a number over a circle image, plus an optional progress
 * line. setStepBasedOnStatus writes the step number and then picks the image and number colour for
 * the status. Completed, skipped and cancelled steps replace the number with an icon.
 * showProgressLineBasedOnStatus is called separately and takes the line's drawable from the status
 * itself.
 */
package com.miroro.sparkdriver.features.trips.dropOff.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ViewStepStatusBinding
import com.miroro.sparkdriver.extensions.getDrawable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus

class StepStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as parent attaches the layout's children directly into this
     * ConstraintLayout.
     */
    private val binding = ViewStepStatusBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Any status not matched by the four named branches falls back to the grey not-started look.
     */
    private fun setStepStatusView(status: CheckListItemStatus) {
        when (status) {
            CheckListItemStatus.IN_PROGRESS -> {
                setInProgress()
            }
            CheckListItemStatus.COMPLETED -> {
                setCompleted()
            }
            CheckListItemStatus.SKIPPED -> {
                setSkipped()
            }

            CheckListItemStatus.CANCELLED -> {
                setCancelled()
            }
            else -> {
                return setNotStarted()
            }
        }
    }

    private fun stepNumber(step: Int) {
        binding.statusNumber.text = step.toString()
    }

    /**
     * When showProgress is false, the line is made gone. Otherwise its background comes from the
     * status's progressLine drawable.
     */
    fun showProgressLineBasedOnStatus(status: CheckListItemStatus, showProgress: Boolean) {
        if (showProgress) {
            binding.progressLine.visible()
            binding.progressLine.background = getDrawable(status.progressLine)
        } else {
            binding.progressLine.gone()
        }
    }

    private fun setNotStarted() {
        binding.statusImage.setImageResource(R.drawable.ic_number_grey)
        binding.statusNumber.visible()
        binding.statusNumber.setTextColor(
            getColor(
                context,
                R.color.grey_83
            )
        )
    }

    private fun setInProgress() {
        binding.statusImage.setImageResource(R.drawable.ic_number_blue)
        binding.statusNumber.visible()
        binding.statusNumber.setTextColor(
            getColor(
                context,
                R.color.blue_31
            )
        )
    }

    private fun setCompleted() {
        binding.statusImage.setImageResource(R.drawable.ic_blue_tick)
        // The number text stays set but is hidden, so a COMPLETED step 3 shows only the tick.
        binding.statusNumber.gone()
    }

    private fun setSkipped() {
        binding.statusImage.setImageResource(R.drawable.ic_circle_with_cross_orange)
        binding.statusNumber.gone()
    }
    private fun setCancelled() {
        binding.statusImage.setImageResource(R.drawable.ic_circle_with_cross_red)
        binding.statusNumber.gone()
    }

    fun setStepBasedOnStatus(status: CheckListItemStatus, step: Int) {
        // The text is written before the status is applied, because the status step alone decides
        // whether that number is visible. For IN_PROGRESS at step 2, the result is a blue 2 on the
        // blue circle.
        stepNumber(step)
        setStepStatusView(status)
    }
}
