/*
 * Binds the engaged-hours layout and acts as the view that the presenter drives. setupView
 * attaches the fragment to the presenter using the view lifecycle and starts the first load. It
 * then wires the period buttons so that the disabled button marks the selected period. The
 * presenter calls back into the error, detail, chart and progress methods below. The enabled state
 * of biWeekly is the only record of the current period, and the snackbar's refresh action reads it
 * back.
 */
package com.miroro.sparkdriver.features.engagedHours

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.WebViewActivity
import com.miroro.sparkdriver.data.model.engagedHours.AggregationType
import com.miroro.sparkdriver.data.model.engagedHours.EngagedHours
import com.miroro.sparkdriver.data.model.engagedHours.EngagedTime
import com.miroro.sparkdriver.databinding.FragmentEngagedHoursBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.formatToUTC
import com.miroro.sparkdriver.extensions.getHoursMinutes
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyActivity
import com.miroro.sparkdriver.ui.BaseFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

const val ENGAGED_HOURS_FRAGMENT_TAG = "EngagedHoursFragment"
private const val MONTH_DAY_MASK = "MMM. d" // e.g. Mar. 24

/**
 * Displays the "Engaged hours" screen
 */
class EngagedHoursFragment : BaseFragment<FragmentEngagedHoursBinding>(), IEngagedHourView {

    /**
     * Filled from the application component in inject(); setupView reads it first, when it
     * attaches this view.
     */
    @Inject
    internal lateinit var presenter: EngagedHoursPresenter

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentEngagedHoursBinding {
        // Ignores the attachToParent argument and always passes false, so inflation never adds the
        // root to parent.
        return FragmentEngagedHoursBinding.inflate(
            inflater, parent, false
        )
    }

    override fun hideLoadHoursError() {
        binding.errorPlaceholder.root.gone()
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun launchWebViewUrl(title: Int, url: String) {
        // With no context, as when the fragment is detached, the navigation is silently skipped;
        // the title is a string resource resolved here.
        context?.let {
            startActivity(WebViewActivity.newIntent(it, url, getString(title)))
        }
    }

    override fun navigateToHealthCareSubsidyScreen() {
        context?.let {
            startActivity(HealthCareSubsidyActivity.createInstance(it))
        }
    }

    override fun progressBarVisibility(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        binding.progressBar.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setupDetails(engagedTime: EngagedTime) {
        context?.let {
            binding.apply {
                weeklyAverageValue.text =
                    getHoursMinutes(it, engagedTime.weeklyAvgEngagedTimeInMinutes.toInt())
                // Both quarter bounds are formatted in UTC with the month-day mask, e.g. "Mar.
                // 24", and joined through the hyphen format resource.
                currentPeriod.text = getString(
                    R.string.strings_with_hiphen,
                    engagedTime.quarterStartDate.formatToUTC(MONTH_DAY_MASK),
                    engagedTime.quarterEndDate.formatToUTC(MONTH_DAY_MASK)
                )
            }
        }
    }

    /**
     * Used on the presenter's error path, so values from an earlier successful load do not stay on
     * screen after a failure.
     */
    override fun setupNoDataText() {
        binding.apply {
            weeklyAverageValue.text = getString(R.string.no_data_placeholder)
            currentPeriod.text = getString(R.string.no_data_placeholder)
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        activity?.setTitle(R.string.california_driver_info)

        presenter.apply {
            // Passing the view lifecycle rather than the fragment's own lifecycle scopes the
            // presenter's work to this view; initialize() then requests BIWEEKLY data.
            attachView(this@EngagedHoursFragment, viewLifecycleOwner.lifecycle)
            initialize()
        }

        // Starts disabled to match initialize()'s BIWEEKLY load; throughout, the disabled button
        // is the selected one.
        binding.biWeekly.disable()

        binding.apply {
            // The enabled states are swapped before the presenter loads, so the now-disabled
            // button cannot request the same period again until the other is chosen.
            biWeekly.clickWithDebounce {
                quarterly.enable()
                biWeekly.disable()
                presenter.handleTimePeriodSelected(AggregationType.BIWEEKLY)
            }

            quarterly.clickWithDebounce {
                quarterly.disable()
                biWeekly.enable()
                presenter.handleTimePeriodSelected(AggregationType.QUARTERLY)
            }

            healthcareSubsidyView.clickWithDebounce {
                presenter.onHealthCareSubsidyClick()
            }

            earningAdjustmentView.clickWithDebounce {
                presenter.onEarningsAdjustmentClick()
            }
        }
    }

    override fun showErrorSnackBar() {
        showSnackBar(
            binding.root,
            R.string.error_try_again,
            R.string.refresh,
            ContextCompat.getColor(requireContext(), R.color.light_brown),
            listener = {
                if (isViewAttached()) {
                    // Derives the period from the button state: with biWeekly disabled, the value
                    // is true and BIWEEKLY reloads; after quarterly was chosen, biWeekly is
                    // enabled and QUARTERLY reloads. The isViewAttached check keeps a late tap
                    // from touching the binding or presenter after the view is gone.
                    presenter.onRefreshClicked(!binding.biWeekly.isEnabled)
                }
            })
    }

    override fun showLoadHoursError() {
        binding.errorPlaceholder.root.visible()
    }

    override fun updateChart(engagedHoursList: List<EngagedHours>, type: AggregationType) {
        binding.chart.setupView(engagedHoursList, type)
    }

    companion object {
        /**
         * Takes no arguments; all data arrives through the presenter after setupView.
         */
        fun createInstance(): EngagedHoursFragment {
            return EngagedHoursFragment()
        }
    }
}
