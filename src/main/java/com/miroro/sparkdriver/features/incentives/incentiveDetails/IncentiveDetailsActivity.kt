/*
 * Shows the details of one incentive. setupView first configures a vertical events list and a
 * default background. It then attaches the presenter and asks it for details, using ids that
 * createInstance puts into the intent. The presenter answers through the view methods. Every list
 * display goes through setupRecyclerView, which swaps the adapter, layout manager and start margin
 * on the same RecyclerView. Both error methods hide the scroll container and fill the shared error
 * view.
 */
package com.miroro.sparkdriver.features.incentives.incentiveDetails

import eu.davidea.flexibleadapter.items.IFlexible
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.incentive.EventProgress
import com.miroro.sparkdriver.databinding.ActivityIncentiveDetailsBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.toSpanned
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.incentives.incentiveList.ui.PayPerTripAdapter
import com.miroro.sparkdriver.features.incentives.incentiveList.ui.ReferringDriverAdapter
import com.miroro.sparkdriver.features.incentives.incentiveList.ui.TierAdapter
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.UiUtil
import eu.davidea.flexibleadapter.FlexibleAdapter
import javax.inject.Inject

class IncentiveDetailsActivity : BaseActivity<ActivityIncentiveDetailsBinding>(), IIncentiveDetailsView {

    @Inject
    lateinit var presenter: IncentiveDetailsPresenter
    /**
     * Starts empty and is installed by setupUi. The progress methods replace it on the
     * RecyclerView with their own adapters, so a later updateDataSet call would not be shown until
     * it is installed again.
     */
    private val eventsListAdapter = FlexibleAdapter<IFlexible<*>>(mutableListOf())

    override fun showIncentiveEventsList(eventsList: List<IFlexible<*>>) {
        eventsListAdapter.updateDataSet(eventsList)
        // Only the summary is hidden here, and visibility of the list itself is left to the other
        // overload.
        binding.incentiveSummary.gone()
    }

    override fun inflateBinding() = ActivityIncentiveDetailsBinding.inflate(layoutInflater)

    override fun showIncentiveEventsList() {
        binding.incentiveEventsList.visible()
    }

    /**
     * Only the incentive id is required. A missing execution id makes getStringExtra return null,
     * which is passed to the presenter as it is.
     */
    private fun hasNecessaryArguments() = intent.hasExtra("IncentiveDetails.INCENTIVE_ID")

    private fun setState() {
        // The view is attached before the request, so callbacks from getIncentiveDetails have a
        // view to update.
        presenter.attachView(this, lifecycle)
        if (hasNecessaryArguments()) {
            val incentiveId = intent.getStringExtra("IncentiveDetails.INCENTIVE_ID")
            val executionId = intent.getStringExtra("IncentiveDetails.EXECUTION_ID")
            presenter.getIncentiveDetails(incentiveId, executionId)
        } else {
            // Without an id nothing is requested, and the screen stays as setupUi left it.
            logger.printLog("IncentiveDetailsActivity", "Pass all the necessary arguments to $this")
        }
    }

    /**
     * Each call makes the list visible and replaces its layout manager and adapter. setMargins
     * takes pixels and sets the top, end and bottom margins to 0. The cast throws if the list's
     * layout params are not MarginLayoutParams.
     */
    private fun setupRecyclerView(adapter: RecyclerView.Adapter<*>, manager: RecyclerView.LayoutManager, startMargin: Int) {
        with(binding.incentiveEventsList) {
            visible()
            layoutManager = manager
            this.adapter = adapter
            (this.layoutParams as ViewGroup.MarginLayoutParams).setMargins(startMargin, 0, 0, 0)
        }
    }

    private fun setupUi() {
        showBackButton()
        // This is the default background. The pay-per-trip and referring-driver views replace it,
        // but the tiered view keeps whatever is set.
        binding.textAndProgressLayout.setBackgroundResource(R.drawable.btn_background_transparent_border_white)
        val verticalLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The events list uses no start margin, while every progress view uses 156.
        setupRecyclerView(eventsListAdapter, verticalLayoutManager, 0)
    }

    override fun hideIncentiveImage() {
        this.binding.incentiveImage.gone()
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setSummaryAndDescription(summary: String, description: String?) {
        binding.incentiveTitle.text = summary.toSpanned()
        binding.incentiveDescription.text = description.toSpanned(true)
    }

    override fun setToolbarTitle(title: String) {
        // If there is no toolbar, the title is silently not set.
        getToolbar()?.title = title
    }

    override fun setupView() {
        // The UI goes first so the RecyclerView is configured before setState starts loading data.
        setupUi()
        setState()
    }

    override fun showActiveReferralIcon() {
        this.binding.incentiveImage.setImageResource(R.drawable.ic_referral_invite)
    }

    /**
     * This differs from showInternetError only in its two strings. Neither method hides the
     * progress bar, and showDetailsView does not hide the error view again.
     */
    override fun showApiError() {
        binding.detailViewScroll.gone()
        val icon = AppCompatResources.getDrawable(this, R.drawable.no_connection)
        binding.errorView.root.visible()
        binding.errorView.errorImage.setImageDrawable(icon)
        binding.errorView.errorTitle.text = getString(R.string.data_not_available_right_now)
        binding.errorView.errorSubTitle.text = getString(R.string.please_check_back_later)
    }

    override fun showDetailsView() {
        binding.detailViewScroll.visible()
    }

    override fun showExpiredReferralIcon() {
        this.binding.incentiveImage.setImageResource(R.drawable.ic_icon_referral_invite_expired)
    }

    override fun showIncentiveImage() {
        binding.incentiveImage.visible()
    }

    override fun showInternetError() {
        binding.detailViewScroll.gone()
        val icon = AppCompatResources.getDrawable(this, R.drawable.no_connection)
        binding.errorView.root.visible()
        binding.errorView.errorImage.setImageDrawable(icon)
        binding.errorView.errorTitle.text = getString(R.string.you_seem_offline)
        binding.errorView.errorSubTitle.text = getString(R.string.connect_to_internet)
    }

    override fun showPayPerTripIncentiveProgress(
        eventProgress: EventProgress,
        showThreeDots: Boolean,
        actualTargetIncentive: Double
    ) {
        binding.textAndProgressLayout.setBackgroundResource(R.drawable.background_white_border_grey_small_radius)
        binding.incentiveSummary.text = eventProgress.summary.toSpanned()
        // The column count comes from UiUtil.calculateNumberOfColumns. The same setup is repeated
        // in showReferringDriverIncentiveProgress.
        val layoutManager =
            GridLayoutManager(this, UiUtil.calculateNumberOfColumns(this, 90f))
        // The adapter receives the actual progress, the target and the three-dots flag. Swapping
        // it in drops the events adapter from the list.
        setupRecyclerView(
            PayPerTripAdapter(eventProgress.actual, actualTargetIncentive, showThreeDots),
            layoutManager,
            156
        )
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    override fun showReferringDriverIncentiveProgress(
        eventProgress: EventProgress,
        showThreeDots: Boolean
    ) {
        binding.textAndProgressLayout.setBackgroundResource(R.drawable.background_white_border_grey_small_radius)
        binding.incentiveSummary.text = eventProgress.summary.toSpanned()
        // This uses the same grid and margin as pay-per-trip, but the adapter gets no target
        // value.
        val layoutManager =
            GridLayoutManager(this, UiUtil.calculateNumberOfColumns(this, 90f))
        setupRecyclerView(
            ReferringDriverAdapter(eventProgress.actual, showThreeDots),
            layoutManager,
            156
        )
    }

    override fun showTieredIncentiveProgress(eventProgress: EventProgress) {
        binding.incentiveSummary.text = eventProgress.summary.toSpanned()
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // This is a horizontal single-row list. The background is not changed here.
        setupRecyclerView(TierAdapter(eventProgress), linearLayoutManager, 156)
    }

    companion object {
        /**
         * The extra keys must match those read in setState. A null executionId is still stored as
         * an extra, and hasNecessaryArguments checks only the incentive id.
         */
        fun createInstance(
            context: Context,
            incentiveId: String,
            executionId: String? = null
        ): Intent {
            return Intent(context, IncentiveDetailsActivity::class.java).apply {
                putExtra("IncentiveDetails.INCENTIVE_ID", incentiveId)
                putExtra("IncentiveDetails.EXECUTION_ID", executionId)
            }
        }
    }

}
