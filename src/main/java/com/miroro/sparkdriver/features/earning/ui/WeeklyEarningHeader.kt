/*
 * Shows a week's or a day's confirmed pay total with an expandable breakdown below it, made of
 * four rows: trips, incentive bonuses, adjustment credits and adjustments. A caller passes an
 * earning model and three PublishSubjects to setupHeader. That call sets the total, then runs one
 * setup method per row. Each row is shown only when its category is present with an amount above
 * zero; it then gets a title, a formatted value and a detail list, and its clicks are pushed into
 * the subjects. Taps on the chevron or on the total toggle the breakdown, with the collapsed flag
 * as the only record of its state.
 */
package com.miroro.sparkdriver.features.earning.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.earnings.DailyEarning
import com.miroro.sparkdriver.data.model.earnings.EarningDetails
import com.miroro.sparkdriver.data.model.earnings.WeeklyEarning
import com.miroro.sparkdriver.databinding.WeeklyEarningHeaderBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.getAdjustmentCreditValueFormatted
import com.miroro.sparkdriver.extensions.getAdjustmentValueFormatted
import com.miroro.sparkdriver.extensions.getBonusValueFormatted
import com.miroro.sparkdriver.extensions.getBonusesValueFormatted
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.getTripEarningValueFormatted
import com.miroro.sparkdriver.extensions.getValueFormatted
import com.miroro.sparkdriver.extensions.visible
import io.reactivex.subjects.PublishSubject

class WeeklyEarningHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Starts true, so the first tap runs the expand path. Only setupExpandIcon changes it; it is
     * never read back from the real visibility of expandableLayout.
     */
    private var collapsed = true

    /**
     * Passing attachToParent true makes the inflated views children of this layout. It must be
     * declared above init because Kotlin runs property initializers and init blocks in source
     * order, and setupExpandHeader reads binding.
     */
    private val binding: WeeklyEarningHeaderBinding = WeeklyEarningHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupExpandHeader()
    }

    /**
     * Weekly variant, which resolves to the WeeklyEarning overloads below. Every setup step sets
     * its own row to either visible or gone, so calling this again with new data also hides rows
     * whose category has since dropped to zero or null.
     */
    fun setupHeader(
        weeklyEarning: WeeklyEarning,
        detailClickObserver: PublishSubject<EarningDetails>,
        headerClickObserver: PublishSubject<Unit>,
        adjustmentCreditHeaderClickObserver: PublishSubject<Unit>
    ) {
        setValuesToHeader(R.string.confirmed_weekly_pay, weeklyEarning.getValueFormatted())
        setupTripEarningView(weeklyEarning, detailClickObserver)
        setupBonusEarningView(weeklyEarning, detailClickObserver, headerClickObserver)
        setupAdjustmentCreditEarningView(weeklyEarning, detailClickObserver, adjustmentCreditHeaderClickObserver)
        setupAdjustmentEarningView(weeklyEarning, detailClickObserver)
    }

    /**
     * Daily variant. It sets the adjustment row first, unlike the weekly order. Each step writes
     * only to its own row, so the order does not change the result.
     */
    fun setupHeader(
        dailyEarning: DailyEarning,
        detailClickObserver: PublishSubject<EarningDetails>,
        headerClickObserver: PublishSubject<Unit>,
        adjustmentCreditHeaderClickObserver: PublishSubject<Unit>
    ) {
        setValuesToHeader(R.string.daily_confirmed_pay, dailyEarning.getValueFormatted())
        setupAdjustmentEarningView(dailyEarning, detailClickObserver)
        setupTripEarningView(dailyEarning, detailClickObserver)
        setupBonusEarningView(dailyEarning, detailClickObserver, headerClickObserver)
        setupAdjustmentCreditEarningView(dailyEarning, detailClickObserver, adjustmentCreditHeaderClickObserver)
    }

    /**
     * Three outcomes. With credit null, `also` is skipped, `with` yields null and the elvis hides
     * the row. With amount 0.0 or negative, the else branch hides it. With amount 12.5, the row is
     * shown and filled.
     */
    private fun setupAdjustmentCreditEarningView(
        dailyEarning: DailyEarning,
        detailClickObserver: PublishSubject<EarningDetails>,
        adjustmentCreditHeaderClickObserver: PublishSubject<Unit>
    ) {
        with(binding.adjustmentCreditBreakdownView) {
            dailyEarning.adjustmentCredit?.also { adjustmentCredit ->
                if (adjustmentCredit.amount > 0.0) {
                    visible()
                    // A null name falls back to the generic adjustment credits label.
                    this@with.setTitle(adjustmentCredit.name ?: getString(R.string.adjustment_credits_label))
                    // The info tap carries no data; it only emits Unit, and the subscriber decides
                    // what to open.
                    this@with.infoClickListener {
                        adjustmentCreditHeaderClickObserver.onNext(Unit)
                    }
                    this@with.setValue(dailyEarning.getAdjustmentCreditValueFormatted())
                    // Every row gets the same detailClickObserver, so a subscriber receives detail
                    // clicks from all rows through one stream.
                    this@with.setDetails(adjustmentCredit.detailsList, dailyEarning.currency, detailClickObserver)
                } else {
                    this@with.gone()
                }
            }
        } ?: binding.adjustmentCreditBreakdownView.gone()
    }

    /**
     * Same null/zero/positive rule as the other rows. The trip row registers no info click
     * listener.
     */
    private fun setupTripEarningView(dailyEarning: DailyEarning, detailClickObserver: PublishSubject<EarningDetails>) {
        with(binding.tripsEarningBreakdownView) {
            dailyEarning.tripEarning?.let { tripEarning ->
                if (tripEarning.amount > 0.0) {
                    visible()
                    dailyEarning.tripEarning?.also {
                        // A null name falls back to the trips menu title.
                        this@with.setTitle(it.name ?: getString(R.string.menu_trips_title))
                        this@with.setValue(dailyEarning.getTripEarningValueFormatted())
                        this@with.setDetails(it.detailsList, dailyEarning.currency, detailClickObserver)
                    }
                } else {
                    this@with.gone()
                }
            }
        } ?: binding.tripsEarningBreakdownView.gone()
    }

    /**
     * The adjustment row has no fallback title and no info listener. When the name is null,
     * setTitle is not called, so the view keeps whatever title it already had.
     */
    private fun setupAdjustmentEarningView(dailyEarning: DailyEarning, detailClickObserver: PublishSubject<EarningDetails>) {
        with(binding.adjustmentsBreakdownView) {
            dailyEarning.adjustmentEarning?.let { adjustmentEarning ->
                if (adjustmentEarning.amount > 0.0) {
                    visible()
                    dailyEarning.adjustmentEarning?.also {
                        it.name?.also { name -> this@with.setTitle(name) }
                        this@with.setValue(dailyEarning.getAdjustmentValueFormatted())
                        this@with.setDetails(it.detailsList, dailyEarning.currency, detailClickObserver)
                    }
                } else {
                    this@with.gone()
                }
            }
        } ?: binding.adjustmentsBreakdownView.gone()
    }

    /**
     * Uses getBonusValueFormatted, while the weekly variant uses getBonusesValueFormatted. The
     * info tap goes to headerClickObserver.
     */
    private fun setupBonusEarningView(
        dailyEarning: DailyEarning,
        detailClickObserver: PublishSubject<EarningDetails>,
        headerClickObserver: PublishSubject<Unit>
    ) {
        with(binding.bonusBreakdownView) {
            dailyEarning.incentiveBonusEarning?.let { incentiveBonusEarning ->
                if (incentiveBonusEarning.amount > 0.0) {
                    visible()
                    dailyEarning.incentiveBonusEarning?.also {
                        // A null name falls back to the incentive programs label.
                        this@with.setTitle(it.name ?: getString(R.string.incentive_programs))
                        this@with.setValue(dailyEarning.getBonusValueFormatted())
                        this@with.infoClickListener {
                            headerClickObserver.onNext(Unit)
                        }
                        this@with.setDetails(it.detailsList, dailyEarning.currency, detailClickObserver)
                    }
                } else {
                    this@with.gone()
                }
            }
        } ?: binding.bonusBreakdownView.gone()
    }

    /**
     * Reads the weekly model's adjustmentCredits property. Its headerClickObserver parameter
     * receives adjustmentCreditHeaderClickObserver from setupHeader, so this info tap goes to the
     * credit stream, not the bonus stream.
     */
    private fun setupAdjustmentCreditEarningView(
        weeklyEarning: WeeklyEarning,
        detailClickObserver: PublishSubject<EarningDetails>,
        headerClickObserver: PublishSubject<Unit>
    ) {
        // If adjustmentCredits is null, this `with` block evaluates to null and the elvis hides
        // the row. Amounts of zero or below are hidden inside the block.
        with(binding.adjustmentCreditBreakdownView) {
            weeklyEarning.adjustmentCredits?.also { adjustmentCredits ->
                if (adjustmentCredits.amount > 0.0) {
                    visible()
                    this@with.setTitle(adjustmentCredits.name ?: getString(R.string.adjustment_credits_label))
                    this@with.setValue(weeklyEarning.getAdjustmentCreditValueFormatted())
                    this@with.infoClickListener {
                        headerClickObserver.onNext(Unit)
                    }
                    this@with.setDetails(adjustmentCredits.detailsList, weeklyEarning.currency, detailClickObserver)
                } else {
                    this@with.gone()
                }
            }
        } ?: binding.adjustmentCreditBreakdownView.gone()
    }

    /**
     * Weekly counterpart of the daily adjustment row, with the same rules: shown only for an
     * amount above zero, and the title is changed only when a name exists.
     */
    private fun setupAdjustmentEarningView(weeklyEarning: WeeklyEarning, detailClickObserver: PublishSubject<EarningDetails>) {
        with(binding.adjustmentsBreakdownView) {
            weeklyEarning.adjustmentEarning?.let { adjustmentEarning ->
                if (adjustmentEarning.amount > 0.0) {
                    visible()
                    weeklyEarning.adjustmentEarning?.also {
                        this@with.visible()
                        it.name?.also { name -> this@with.setTitle(name) }
                        this@with.setValue(weeklyEarning.getAdjustmentValueFormatted())
                        this@with.setDetails(it.detailsList, weeklyEarning.currency, detailClickObserver)
                    }
                } else {
                    this@with.gone()
                }
            }
        } ?: binding.adjustmentsBreakdownView.gone()
    }

    /**
     * Weekly bonus row. Its info tap emits into the headerClickObserver that setupHeader passes
     * through unchanged.
     */
    private fun setupBonusEarningView(
        weeklyEarning: WeeklyEarning,
        detailClickObserver: PublishSubject<EarningDetails>,
        headerClickObserver: PublishSubject<Unit>
    ) {
        with(binding.bonusBreakdownView) {
            weeklyEarning.incentiveBonusEarning?.let { incentiveBonusEarning ->
                if (incentiveBonusEarning.amount > 0.0) {
                    visible()
                    weeklyEarning.incentiveBonusEarning?.also {
                        this@with.setTitle(it.name ?: getString(R.string.incentive_programs))
                        // The value comes from the weekly model's getBonusesValueFormatted
                        // extension.
                        this@with.setValue(weeklyEarning.getBonusesValueFormatted())
                        this@with.infoClickListener {
                            headerClickObserver.onNext(Unit)
                        }
                        this@with.setDetails(it.detailsList, weeklyEarning.currency, detailClickObserver)
                    }
                } else {
                    this@with.gone()
                }
            }
        } ?: binding.bonusBreakdownView.gone()
    }

    /**
     * Weekly trip row: hidden when tripEarning is null or its amount is not above zero, and it
     * registers no info listener.
     */
    private fun setupTripEarningView(weeklyEarning: WeeklyEarning, detailClickObserver: PublishSubject<EarningDetails>) {
        with(binding.tripsEarningBreakdownView) {
            weeklyEarning.tripEarning?.let { tripEarning ->
                if (tripEarning.amount > 0.0) {
                    visible()
                    weeklyEarning.tripEarning?.also {
                        this@with.setTitle(it.name ?: getString(R.string.menu_trips_title))
                        this@with.setValue(weeklyEarning.getTripEarningValueFormatted())
                        this@with.setDetails(it.detailsList, weeklyEarning.currency, detailClickObserver)
                    }
                } else {
                    this@with.gone()
                }
            }
        } ?: binding.tripsEarningBreakdownView.gone()
    }

    /**
     * Hides the whole breakdown and points the chevron down. setupExpandIcon updates the collapsed
     * flag after this call.
     */
    private fun onClickCollapseIcon() {
        binding.expandableLayout.gone()
        binding.headerLayout.chevronIcon.setImageResource(R.drawable.ic_chevron_down)
    }

    /**
     * Shows the breakdown and points the chevron up, the reverse of onClickCollapseIcon.
     */
    private fun onClickExpandIcon() {
        binding.expandableLayout.visible()
        binding.headerLayout.chevronIcon.setImageResource(R.drawable.ic_chevron_up)
    }

    /**
     * labelResId is resolved through the view's getString extension. The value string is already
     * formatted by the caller's extension function.
     */
    private fun setValuesToHeader(labelResId: Int, value: String) {
        binding.headerLayout.paymentsLabel.text = getString(labelResId)
        binding.headerLayout.totalPaidValue.text = value
    }

    /**
     * Both the chevron and the total value toggle the breakdown. clickWithDebounce wraps each
     * listener, so the two click paths share the toggle logic in setupExpandIcon.
     */
    private fun setupExpandHeader() {
        binding.headerLayout.chevronIcon.clickWithDebounce {
            setupExpandIcon()
        }
        binding.headerLayout.totalPaidValue.clickWithDebounce {
            setupExpandIcon()
        }
    }

    /**
     * Applies the view change for the current state, then flips the flag. Starting from true, a
     * tap expands and sets it to false; the next tap collapses and sets it back to true.
     */
    private fun setupExpandIcon() {
        if (collapsed) {
            onClickExpandIcon()
            collapsed = false
        } else {
            onClickCollapseIcon()
            collapsed = true
        }
    }

}
