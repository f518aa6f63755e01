package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.incentive.EventProgress
import com.miroro.sparkdriver.data.model.incentive.IncentiveDetails
import com.miroro.sparkdriver.data.model.incentive.IncentiveStatus
import com.miroro.sparkdriver.databinding.IncentiveItemLayoutBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.toBoolean
import com.miroro.sparkdriver.extensions.toSpanned
import com.miroro.sparkdriver.util.DateUtils

/**
 * Custom View for setting driver incentives
 */
class IncentiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = IncentiveItemLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Index 5 gives the initial title and index 1 the initial progress max, which is 10 when
        // unset.
        val array = context.obtainStyledAttributes(attrs, R.styleable.IncentiveView, defStyleAttr, 0)

        binding.incentiveTitle.text = array.getText(5)
        binding.progressIncentive.max = array.getInt(1, 10)

        array.recycle()
    }

    /**
     * @param incentiveDetails, object contains details of an incentive (all available info except progress)
     * @param getStringId, function to get string id to set subtitle
     * @return String, name and end date of incentive
     */
    private fun getProgramNameAndValidThru(
        incentiveDetails: IncentiveDetails,
        getStringId: (() -> Int) = {
            R.string.program_name_and_date_value
        }
    ): String =
        resources.getString(
            getStringId(),
            incentiveDetails.incentiveName,
            DateUtils.getMonthDayYear(
                incentiveDetails.incentiveEndDateEpochMillis
            )
        )

    /**
     * Set Drawable's color tint to [R.color.sw_blue_100]
     */
    private fun makeIconBlue() {
        // Tints only the drawable currently on incentiveImage, so an icon set later through
        // setIcon needs tinting again.
        DrawableCompat.setTint(
            binding.incentiveImage.drawable,
            ContextCompat.getColor(context, R.color.sw_blue_100)
        )
    }

    /**
     * Set Drawable's color tint to [R.color.grey]
     */
    private fun makeIconGrey() {
        DrawableCompat.setTint(
            binding.incentiveImage.drawable,
            ContextCompat.getColor(context, R.color.grey)
        )
    }

    /**
     * Populates the progress bar of the view with the target and actual progress
     * @param eventProgress, progress of an incentive event
     */
    private fun setIncentiveProgress(eventProgress: EventProgress?) {
        // A null progress leaves the bar's max and progress unchanged.
        eventProgress?.let {
            // Max is set before progress because ProgressBar clamps progress to max; with an old
            // max of 10, target 15 and actual 12, the reverse order would show 10.
            binding.progressIncentive.max = eventProgress.target
            setProgress(eventProgress.actual)
        }
    }

    /**
     * Read-only accessors that reflect what the widgets currently hold.
     */
    val progress
        get() = binding.progressIncentive.progress

    val progressVisibility
        get() = binding.progressIncentive.visibility.toBoolean()

    val subTitle
        get() = binding.incentiveSubtitle.text.toString()

    val subTitleVisibility
        get() = binding.incentiveSubtitle.visibility.toBoolean()


    val title
        get() = binding.incentiveTitle.text.toString()


    /**
     * Sets Incentive detail for IncentiveHistory Screen
     * @param incentiveDetails, Incentive will have the details to show on screen
     */
    fun setDataForIncentiveHistory(incentiveDetails: IncentiveDetails) {
        setTitle(incentiveDetails.incentiveSummary)
        setSubTitle(getProgramNameAndValidThru(incentiveDetails) {
            // Completed incentives use the completed wording; every other status uses the same
            // string as the incentive list.
            if (incentiveDetails.incentiveStatus == IncentiveStatus.COMPLETED)
                R.string.program_name_and_date_completed_value
            else
                R.string.program_name_and_date_value
        })
        setProgressVisibility(incentiveDetails.showProgressBar)
        // History rows are always grey, while list rows are always blue.
        makeIconGrey()
        // Only the first event progress is shown; an empty list leaves the bar's earlier max and
        // progress in place even though it is made visible.
        if (incentiveDetails.showProgressBar) {
            incentiveDetails.eventProgress.firstOrNull()?.let { eventProgress ->
                setIncentiveProgress(eventProgress)
            }
        }
    }

    /**
     * Sets Incentive detail for the incentive list
     * @param incentiveDetail, Incentive will have the details to show on screen
     */
    fun setDataForIncentiveList(incentiveDetail: IncentiveDetails) {
        setTitle(incentiveDetail.incentiveSummary)
        setSubTitle(getProgramNameAndValidThru(incentiveDetail))
        setProgressVisibility(incentiveDetail.showProgressBar)
        makeIconBlue()
        if (incentiveDetail.showProgressBar) {
            incentiveDetail.eventProgress.firstOrNull()?.let { eventProgress ->
                setIncentiveProgress(eventProgress)
            }
        }
    }

    /**
     * Sets event progress detail on the incentive card, hiding the subtitle
     * @param eventProgress, event progress will have the details to show on screen
     */
    fun setDataToIncentiveCardDetails(eventProgress: EventProgress) {
        setTitle(eventProgress.summary)
        // The subtitle is hidden here, but progress bar visibility is left as it was.
        binding.incentiveSubtitle.gone()
        setIncentiveProgress(eventProgress)
    }

    /**
     * Sets the icon of the view
     *
     * @param resourceId, Drawable to show as icon
     */
    fun setIcon(resourceId: Drawable?) {
        binding.incentiveImage.setImageDrawable(resourceId)
    }

    /**
     * Sets the progress value for view
     *
     * @param value, Int
     */
    fun setProgress(value: Int) {
        binding.progressIncentive.progress = value
    }

    /**
     * Sets the visibility for progress bar
     *
     * @param show, Boolean
     */
    fun setProgressVisibility(show: Boolean) {
        binding.progressIncentive.apply {
            visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Sets the subtitle text for view
     *
     * @param value, String
     */
    fun setSubTitle(value: String?) {
        // A null value clears the text.
        binding.incentiveSubtitle.text = value?.toSpanned()
    }

    /**
     * Sets the visibility for subtitle text view
     *
     * @param show, Boolean
     */
    fun setSubTitleVisibility(show: Boolean) {
        binding.incentiveSubtitle.apply {
            visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Sets the title text for view
     *
     * @param value, String
     */
    fun setTitle(value: String?) {
        binding.incentiveTitle.text = value?.toSpanned()
    }
}
