/*
 * Shows the driver's weekly availability list, delivery area, booster offers and busy-hour chart,
 * acting as the passive view for AvailabilityPresenter. setupView wires the list, click handlers
 * and pager, then setState attaches the presenter and initializes it with any snapshot restored
 * from saved state; onSaveInstanceState writes the presenter's snapshot back under the same key.
 * Tapping a schedule row stores its position and opens the day-update screen, whose OK result is
 * passed with that stored position to the presenter. The booster slot sheet reports back through
 * the listener methods, which forward straight to the presenter.
 */
package com.miroro.sparkdriver.features.availability

import eu.davidea.flexibleadapter.items.IFlexible
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.SparkNowOpenSourceScreen
import com.miroro.sparkdriver.common.LifecycleAdapter
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.coreutils.extensions.onActivityResult
import com.miroro.sparkdriver.data.model.ObjectAndPosition
import com.miroro.sparkdriver.data.model.availability.AvailabilityDayUpdateResult
import com.miroro.sparkdriver.data.model.availability.AvailabilityPresenterSnapshot
import com.miroro.sparkdriver.data.model.availability.DayOfWeekSchedule
import com.miroro.sparkdriver.data.model.availability.ScheduleTimeRange
import com.miroro.sparkdriver.data.model.availability.busyHour.OrderVolumeByDate
import com.miroro.sparkdriver.databinding.FragmentAvailabilityBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.overridePendingTransition
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.availability.busyHour.BusyHourDaySelectionBottomSheet
import com.miroro.sparkdriver.features.availability.busyHour.BusyHourViewPager
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdateActivity
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdateActivity
import com.miroro.sparkdriver.features.availability.ui.DayOfWeekScheduleItemList
import com.miroro.sparkdriver.features.boosterOffers.errorView.BoosterOfferErrorBottomSheet
import com.miroro.sparkdriver.features.boosterOffers.slotsView.BoosterOfferSlotsBottomSheet
import com.miroro.sparkdriver.ui.BaseFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.DateUtils
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

/**
 * Implementing the slot sheet listener lets showBoosterSlots pass this fragment to the sheet, so
 * the sheet's start, timer and stop events reach the presenter.
 */
class AvailabilityFragment : BaseFragment<FragmentAvailabilityBinding>(), IAvailabilityView,
    BoosterOfferSlotsBottomSheet.BoosterOfferSlotsBottomSheetListener {

    /**
     * Set by inject(); being lateinit, any read before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: AvailabilityPresenter

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    /**
     * Remembers the row of the last tapped schedule, because the result launcher receives only an
     * Intent and needs to know which row the returned result belongs to.
     */
    private var availabilityPositionClicked = 0

    private val availabilityDeliveryAreaUpdateActivityResultLauncher: ActivityResultLauncher<Intent> =
        this.onActivityResult {
            // Only a non-null MIGRATE_ZONE_RESULT string replaces the area label; a result with no
            // data or no such extra leaves the label unchanged.
            it.data?.getStringExtra("MIGRATE_ZONE_RESULT")
                ?.let {
                    updateAreaName(it)
                }
        }

    private val availabilityDayUpdateActivityResultLauncher: ActivityResultLauncher<Intent> =
        onActivityOkResult {
            logger.printLog(
                "AvailabilityFragment",
                "REQUEST_CODE_NEW_DAY_SCHEDULE"
            )
            // The nullable cast turns a missing extra into null so nothing happens; an extra of
            // some other type would throw ClassCastException.
            val availabilityDayUpdateResult =
                it.data?.getSerializableExtra("AVAILABILITY_DAY_UPDATE_BUNDLE") as AvailabilityDayUpdateResult?
            availabilityDayUpdateResult?.let {
                // The presenter gets the position saved in onScheduleClicked, so the result is
                // applied to the row that opened the day-update screen.
                presenter.updateSchedule(availabilityPositionClicked, availabilityDayUpdateResult)
                binding.root.showSnackBar(R.string.availability_set_to_message)
            }
        }

    /**
     * Lazy because viewLifecycleOwner throws IllegalStateException until the view exists; the
     * first access happens in setupView.
     */
    private val adapter by lazy {
        LifecycleAdapter(lifecycle = viewLifecycleOwner.lifecycle)
    }

    companion object {
        /**
         * Same key for writing the presenter snapshot in onSaveInstanceState and reading it in
         * setState.
         */
        private const val USER_AVAILABILITY_RESPONSE =
            "AvailabilityFragment.USER_AVAILABILITY_RESPONSE"

        fun getFragment() = AvailabilityFragment()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAvailabilityBinding =
        FragmentAvailabilityBinding.inflate(inflater, parent, false)

    /**
     * setState runs last, after the list, listeners and pager are ready, so presenter callbacks
     * during initialization find every view in place.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        with(binding) {
            availabilityTimeList.adapter = adapter
            val layoutManager = LinearLayoutManager(context)
            availabilityTimeList.layoutManager = layoutManager
            availabilityTimeList.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    layoutManager.orientation
                )
            )
            deliveryAreaCardView.clickWithDebounce {
                onDeliveryAreaClicked()
            }
            boosterOffersCardView.clickWithDebounce {
                presenter.onBoosterOffersClicked()
            }
            busyTimeDayText.clickWithDebounce {
                presenter.onBusyTimeDaySelectionClick()
            }
            busyTimeInfoImage.clickWithDebounce {
                binding.root.showSnackBar(R.string.tentative_order_based_on_history)
            }
            // Swiping reports the new index to the presenter. setCurrentItem in
            // changeBusyTimeTabIndex also fires this callback when the page actually changes.
            busyTimeViewpager.addOnPageChangeListener(object :
                ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    presenter.onBusyHourDaySelection(position)
                }
            })

            setState(savedInstanceState)
        }
    }

    private fun onDeliveryAreaClicked() {
        logger.printLog("AvailabilityFragment", "onDeliveryAreaClicked")
        // With no host activity the click does nothing.
        activity?.let {
            val intent = AvailabilityDeliveryAreaUpdateActivity.createInstance(it)
            availabilityDeliveryAreaUpdateActivityResultLauncher.launch(intent)
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)
        }
    }

    private fun setState(bundle: Bundle?) {
        // Attaching before initialize lets any view calls made during initialization reach this
        // fragment, tied to the view's lifecycle.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        // On first creation the bundle is null, so the presenter starts with a null snapshot.
        // After recreation it gets the snapshot saved in onSaveInstanceState.
        presenter.initialize(
            bundle?.getSerializable(USER_AVAILABILITY_RESPONSE) as AvailabilityPresenterSnapshot?
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(
            USER_AVAILABILITY_RESPONSE,
            presenter.getAvailabilityPresenterSnapshot()
        )
        super.onSaveInstanceState(outState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.setTitle(R.string.menu_availability_title)
    }

    override fun showHoursMinutesWorkloadText(hours: Int, minutes: Int) {
        binding.workloadText.text =
            getString(R.string.availability_workload_total, hours, minutes)
    }

    override fun showHourWorkloadText(hours: Int) {
        binding.workloadText.text = getString(R.string.availability_workload_hour, hours)
    }

    override fun onScheduleClicked(
        objectAndPosition: ObjectAndPosition<DayOfWeekSchedule>,
        scheduleTimeRange: ScheduleTimeRange
    ) {
        // The position comes from the tapped item's wrapper, not from the adapter, and is kept for
        // the result launcher.
        availabilityPositionClicked = objectAndPosition.position
        navigateToDayUpdate(objectAndPosition.data, scheduleTimeRange)
    }

    private fun navigateToDayUpdate(
        dayOfWeekSchedule: DayOfWeekSchedule,
        scheduleTimeRange: ScheduleTimeRange
    ) {
        val intent =
            AvailabilityDayUpdateActivity.createInstance(
                requireActivity(),
                dayOfWeekSchedule,
                scheduleTimeRange
            )
        availabilityDayUpdateActivityResultLauncher.launch(intent)
    }

    override fun updateAreaName(areaName: String) {
        binding.deliveryAreaInfo.text = areaName
    }

    override fun showWeeklySchedule(listItems: List<IFlexible<*>>) {
        adapter.updateDataSet(listItems)
    }

    /**
     * Rows that are not DayOfWeekScheduleItemList are left untouched; a matching row has its
     * schedule replaced in place and only that row is redrawn.
     */
    override fun updateModifiedSchedule(position: Int, dayOfWeekSchedule: DayOfWeekSchedule) {
        val schedule = adapter.getItem(position)
        if (schedule is DayOfWeekScheduleItemList) {
            schedule.dayOfWeekSchedule = dayOfWeekSchedule
            adapter.notifyItemChanged(position)
        }
    }

    override fun onLoadScheduleError() {
        // The snackbar's action retries by asking the presenter to reload the whole week.
        showSnackBar(binding.root, R.string.error_try_again, listener = {
            presenter.loadWeeklySchedule()
        })
    }

    override fun changeDeliveryAreaCardViewEnablebility(enable: Boolean) {
        binding.deliveryAreaCardView.isEnabled = enable
    }

    override fun progressBarVisibility(show: Boolean) {
        binding.includedProgressBar.loadingProgressBar.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    /**
     * Every call builds a new page adapter on childFragmentManager and rebinds the tabs, so
     * earlier chart pages are replaced rather than merged.
     */
    override fun showBusyHoursBarChart(orderVolumeByDate: List<OrderVolumeByDate>) {
        binding.busyTimeViewpager.adapter =
            BusyHourViewPager(childFragmentManager, orderVolumeByDate)
        binding.busyTimeDayIndicatorTabs.setupWithViewPager(binding.busyTimeViewpager)
    }

    override fun displayBusyHoursViews() {
        binding.busyTimeText.visible()
        binding.busyTimeDayText.visible()
        binding.busyTimeInfoImage.visible()
        binding.busyHoursGroup.visible()
    }

    /**
     * Shows the same header views as displayBusyHoursViews, but reveals the error view instead of
     * the chart group.
     */
    override fun showBusyHoursErrorView() {
        binding.busyTimeText.visible()
        binding.busyTimeDayText.visible()
        binding.busyTimeInfoImage.visible()
        binding.barChartErrorView.root.visible()
    }

    override fun changeBusyTimeTabIndex(selectedIndex: Int) {
        binding.busyTimeViewpager.setCurrentItem(selectedIndex, true)
    }

    override fun showDaySelectionBottomSheet(
        orderVolumeByDate: ArrayList<OrderVolumeByDate>?,
        selectedDayIndex: Int
    ) {
        // A null list shows no sheet.
        orderVolumeByDate?.let {
            val daySelectionBottomSheet =
                BusyHourDaySelectionBottomSheet.createInstance(orderVolumeByDate, selectedDayIndex)
            // A day picked in the sheet follows the same presenter path as swiping the pager.
            daySelectionBottomSheet.onDaySelectionListener = {
                presenter.onBusyHourDaySelection(it)
            }

            showDialog(daySelectionBottomSheet)
        }
    }

    override fun setDayNameForBusyTimeChart(dayName: String) {
        binding.busyTimeDayText.text = dayName
    }

    override fun showDeactivationView() {
        binding.deactivatedUserView.visible()
        binding.deactivatedUserView.showDeactivationMessage { openUri(it) }
    }

    override fun hideDeactivationView() {
        binding.deactivatedUserView.gone()
    }

    /**
     * The card's enabled flag and the visibility of the card and its label always change together.
     */
    override fun setBoosterOfferState(isEnabled: Boolean) {
        binding.boosterOffersCardView.isEnabled = isEnabled
        if (isEnabled) {
            binding.boosterOffersText.visible()
            binding.boosterOffersCardView.visible()
        } else {
            binding.boosterOffersText.gone()
            binding.boosterOffersCardView.gone()
        }
    }

    override fun setBoosterOffersInfo(timeUntil: Date) {
        // Fills the until-string with the end time formatted by DateUtils.
        binding.boosterOffersInfo.text =
            getString(R.string.until, DateUtils.getHourMinutesZeroAndSpace(timeUntil))
    }

    /**
     * The slot sheet's callbacks here and in the next two methods are handed to the presenter,
     * which owns the booster timer state.
     */
    override fun startBoosterOffers(timeUntil: Long) {
        presenter.startBoosterOffers(timeUntil)
    }

    override fun startBoosterOfferTimer(timeUntil: Date) {
        presenter.startBoosterOfferTimer(timeUntil)
    }

    override fun stopBoosterOffers() {
        presenter.stopBoosterOffers()
    }

    override fun markBoosterOffersNotSet() {
        binding.boosterOffersInfo.text = getString(R.string.not_set)
    }

    override fun showBoosterSlots(
        slotsList: List<Date?>,
        sparkNowOpenSourceScreen: SparkNowOpenSourceScreen
    ) {
        // Null slots are dropped before the sheet gets the list, and this fragment is passed as
        // the sheet's listener.
        val boosterOfferSlotsBottomSheet = BoosterOfferSlotsBottomSheet.createInstance(
            slotsList.filterNotNull(),
            sparkNowOpenSourceScreen,
            this
        )
        showBottomSheet(boosterOfferSlotsBottomSheet)
    }

    override fun showBoosterSlotError() {
        // Shown in place of the slot list when the presenter reports a slot error.
        val boosterSlotErrorBottomSheet = BoosterOfferErrorBottomSheet.createInstance()
        showBottomSheet(boosterSlotErrorBottomSheet)
    }
}
