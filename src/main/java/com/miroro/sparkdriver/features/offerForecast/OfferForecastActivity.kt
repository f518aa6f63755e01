/*
 * Shows the offer forecast screen: a horizontal day strip, a vertical list of daily busy-hour
 * charts, a colour legend and the driver's zone. The presenter drives the screen through the
 * IOfferForecastView methods. updateBusyHourList passes one model to both adapters, so strip cell
 * i and chart row i show the same day. updateCalendar and scrollToPosition move the strip's
 * highlight and the chart list. The view switches between the content area and an error view with
 * a retry button.
 */
package com.miroro.sparkdriver.features.offerForecast

import io.reactivex.subjects.PublishSubject
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.OfferForecastInfoBottomSheet
import com.miroro.sparkdriver.chaining.home.SparkProgressDialog
import com.miroro.sparkdriver.data.model.availability.busyHour.Color
import com.miroro.sparkdriver.databinding.ActivityOfferForecastBinding
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.features.offerForecast.model.DriverBusyHoursUIModel
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication


class OfferForecastActivity : BaseActivity<ActivityOfferForecastBinding>(), IOfferForecastView {

    /**
     * Both lateinit fields must be assigned before use. Otherwise initializePresenter or
     * scrollToPosition throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: OfferForecastPresenter
    lateinit var topSnappedSmoothScroller: TopSnappedSmoothScroller
    private val busyHourBarChartAdapter = BusyHourBarChartAdapter()
    /**
     * A single lazily created dialog lets the show and hide checks test the same fragment's
     * isAdded state.
     */
    private val progressLoaderInstance by lazy { SparkProgressDialog() }
    private var daysViewAdapter = DaysViewAdapter()

    override fun inflateBinding(): ActivityOfferForecastBinding = ActivityOfferForecastBinding.inflate(layoutInflater)

    override fun initializePresenter() {
        presenter.attachView(this, lifecycle)
        presenter.initialize()
    }

    override fun inject() = SparkDriverApplication.instance.component.inject(this)

    /**
     * The content state is shown first, so the error view starts hidden. The adapters are attached
     * with empty data until updateBusyHourList arrives.
     */
    override fun setupView() {
        showDataLoadedState()
        setupActionListeners()
        binding.busyHourRecyclerView.adapter = busyHourBarChartAdapter
        binding.busyHourRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = daysViewAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setupActionListeners() {
        binding.forecastInfo.setOnClickListener { presenter.navigateToInfoBottomSheet() }
    }

    /**
     * Calling showDataLoadedState here restores the content area after showNetworkError has hidden
     * it.
     */
    override fun updateBusyHourList(driverBusyHoursUIModel: DriverBusyHoursUIModel, calendarItemClickObserver: PublishSubject<Int>?) {
        showDataLoadedState()
        busyHourBarChartAdapter.updateAdapterData(driverBusyHoursUIModel)
        daysViewAdapter.updateAdapterData(driverBusyHoursUIModel, calendarItemClickObserver)
        updateLegendView(driverBusyHoursUIModel.colors)
    }

    override fun updateCalendar(position: Int) {
        daysViewAdapter.updateClickedDate(position)
    }

    /**
     * Starts the smooth scroll to the target row, then resizes the footer below the last day.
     */
    override fun scrollToPosition(position: Int) {
        topSnappedSmoothScroller.targetPosition = position
        binding.busyHourRecyclerView.layoutManager?.startSmoothScroll(topSnappedSmoothScroller)
        var footerHeight = 0
        if (position > 2) {
            // The measured height of the first attached child is taken as the row height. For
            // example, with position 5 and a 300px row, the footer becomes 300 × 3 = 900. For
            // positions 0 to 2 the footer is reset to 0.
            footerHeight = (binding.busyHourRecyclerView.getChildAt(0).measuredHeight) * (position - 2)
        }
        busyHourBarChartAdapter.updateFooterHeight(footerHeight)
    }

    override fun setDriverZone(market: String?) {
        binding.zoneText.text = market
    }

    fun updateLegendView(colors: ArrayList<Color>) {
        binding.legendView.setupView(colors)
    }

    private fun showDataLoadedState() {
        with(binding) {
            appBarContent.visibility = View.VISIBLE
            errorView.visibility = View.GONE
        }
    }

    override fun showProgressBar() {
        // Repeated calls while the dialog is already added only log a message, so the fragment is
        // never added twice.
        if (!progressLoaderInstance.isAdded) {
            showDialog(progressLoaderInstance)
        } else {
            logger.printLog("OfferForecastActivity", "progressLoaderInstance already added")
        }
    }

    override fun hideProgressBar() {
        if (progressLoaderInstance.isAdded)
            // dismissAllowingStateLoss does not throw if the activity state has already been
            // saved.
            progressLoaderInstance.dismissAllowingStateLoss()
        else
            logger.printLog("OfferForecastActivity", "progressLoaderInstance already dismissed")
    }

    /**
     * Hides the content, shows the error texts and emits Unit to the given subject on retry. The
     * content returns when showDataLoadedState runs again.
     */
    override fun showNetworkError(retryClickObserver: PublishSubject<Unit>) {
        with(binding) {
            appBarContent.visibility = View.GONE
            errorView.visibility = View.VISIBLE
            errorInclude.errorTitle.text = resources.getString(R.string.data_not_available_right_now)
            errorInclude.errorSubTitle.text = resources.getString(R.string.please_check_back_later)
            retryTv.setOnClickListener { retryClickObserver.onNext(Unit) }
        }
    }

    override fun showOfferForecastInfoBottomSheet() {
        this.showBottomSheet(OfferForecastInfoBottomSheet())
    }

    companion object {
        /**
         * Returns only the Intent; the caller must start the activity.
         */
        fun createInstance(context: Context) = Intent(context, OfferForecastActivity::class.java)
    }
}
