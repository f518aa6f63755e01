/*
 * Draws a referral earning card with a driver name, a currency-formatted incentive amount, a
 * status line with an end date, and a trip progress bar. Callers push each part through the public
 * setters. setCardByIncentiveStatus picks one of three private setups by status; each runs
 * setupCard for text and visibility, then setupCardColors for that state's palette. The inflated
 * binding is the only state, so every setter overwrites whatever a previous record left on a
 * reused view.
 */
package com.miroro.sparkdriver.features.earning.referral.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.referral.IncentiveStatusType
import com.miroro.sparkdriver.databinding.ViewReferralEarningItemBinding
import com.miroro.sparkdriver.extensions.formatTo
import com.miroro.sparkdriver.extensions.formatWithUSCurrency
import com.miroro.sparkdriver.extensions.getColor
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone

class ReferralEarningView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the card layout becomes a child of this
     * ConstraintLayout.
     */
    private val binding =
        ViewReferralEarningItemBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setupCard(
        incentiveEndDateEpochMillis: Long,
        incentiveStatus: String,
        isIncentiveAmountVisible: Boolean
    ) {
        // The status label and the formatted date are joined directly. TIME_MASK begins with a
        // space, and that space is what separates them.
        binding.textViewDescription.text =
            incentiveStatus + incentiveEndDateEpochMillis.formatTo(TIME_MASK)
        binding.textViewIncentiveAmount.isVisible = isIncentiveAmountVisible
        // Both are forced visible because the UNKNOWN branch hides them, and a reused view may
        // still carry that hidden state.
        binding.separator.isVisible = true
        binding.textViewDescription.isVisible = true
    }

    /**
     * The separator background and the progress bar take tints as ColorStateList, while text
     * colors take plain color ints.
     */
    private fun setupCardColors(
        separatorColor: ColorStateList,
        driverNameColor: Int,
        textDescriptionColor: Int,
        textProgressColor: Int,
        textIncentiveAmountColor: Int,
        progressBarColor: ColorStateList
    ) {
        binding.separator.backgroundTintList = separatorColor
        binding.textViewDriverName.setTextColor(driverNameColor)
        binding.textViewDescription.setTextColor(textDescriptionColor)
        binding.textViewProgress.setTextColor(textProgressColor)
        binding.textViewIncentiveAmount.setTextColor(textIncentiveAmountColor)
        binding.viewProgressBar.progressTintList = progressBarColor
    }

    private fun setupIncentiveCompleted(
        incentiveEndDateEpochMillis: Long,
        incentiveStatus: String
    ) {
        setupCard(incentiveEndDateEpochMillis, incentiveStatus, true)
        setupCardColors(
            ColorStateList.valueOf(getColor(R.color.grey_aa)),
            getColor(R.color.blue_31),
            getColor(R.color.grey_aa),
            getColor(R.color.grey_aa),
            getColor(R.color.blue_31),
            ColorStateList.valueOf(getColor(R.color.aquamarine))
        )
    }

    private fun setupIncentiveExpired(
        incentiveEndDateEpochMillis: Long,
        incentiveStatus: String
    ) {
        // Expired is the only state that hides the incentive amount; completed and in-progress
        // both show it.
        setupCard(incentiveEndDateEpochMillis, incentiveStatus, false)
        setupCardColors(
            ColorStateList.valueOf(getColor(R.color.grey_cd)),
            getColor(R.color.grey_cd),
            getColor(R.color.grey_cd),
            getColor(R.color.grey_cd),
            getColor(R.color.grey_aa),
            ColorStateList.valueOf(getColor(R.color.scan_success_59))
        )
    }

    private fun setupIncentiveInProgress(
        incentiveEndDateEpochMillis: Long,
        incentiveStatus: String
    ) {
        setupCard(incentiveEndDateEpochMillis, incentiveStatus, true)
        setupCardColors(
            ColorStateList.valueOf(getColor(R.color.grey_83)),
            getColor(R.color.blue_31),
            getColor(R.color.label_text_brown),
            getColor(R.color.grey_83),
            getColor(R.color.grey_cd),
            ColorStateList.valueOf(getColor(R.color.aquamarine))
        )
    }

    fun setCardByIncentiveStatus(
        incentiveStatusType: IncentiveStatusType,
        incentiveEndDate: Long
    ) {
        // Each known status resolves its statusName resource to text and passes that text on
        // together with the end date.
        when (incentiveStatusType) {
            IncentiveStatusType.COMPLETED -> {
                setupIncentiveCompleted(
                    incentiveEndDate,
                    context.getString(incentiveStatusType.statusName)
                )
            }
            IncentiveStatusType.EXPIRED -> {
                setupIncentiveExpired(
                    incentiveEndDate,
                    context.getString(incentiveStatusType.statusName)
                )
            }
            IncentiveStatusType.IN_PROGRESS -> {
                setupIncentiveInProgress(
                    incentiveEndDate,
                    context.getString(incentiveStatusType.statusName)
                )
            }
            // UNKNOWN only hides the separator and the description. Colors, description text and
            // amount visibility stay as they were last set.
            IncentiveStatusType.UNKNOWN -> {
                binding.run {
                    separator.gone()
                    textViewDescription.gone()
                }
            }
        }
    }

    fun setDriverNameText(name: String?) {
        binding.textViewDriverName.text = name
    }

    fun setIncentiveAmountText(amount: Double) {
        binding.textViewIncentiveAmount.text = amount.formatWithUSCurrency()
    }

    /**
     * max is set before progress because ProgressBar clamps progress to the current max. With an
     * old max of 5, a new target of 10 and an actual of 7, setting progress first would stop at 5.
     */
    fun setIncentiveProgressBar(expectedAmount: Int, currentAmount: Int) {
        binding.viewProgressBar.max = expectedAmount
        binding.viewProgressBar.progress = currentAmount
    }

    /**
     * The actual count is passed before the target into the referral_earnings_progress string.
     */
    fun setProgressText(expectedAmount: Int, currentAmount: Int) {
        binding.textViewProgress.text = getString(
            R.string.referral_earnings_progress,
            currentAmount,
            expectedAmount
        )
    }

    /**
     * The bar's max is left untouched; only the text and the progress are reset.
     */
    fun clearProgress() {
        binding.textViewProgress.text = null
        binding.viewProgressBar.progress = 0
    }

    companion object {
        private const val TIME_MASK = " MMM dd, yyyy"
    }
}
