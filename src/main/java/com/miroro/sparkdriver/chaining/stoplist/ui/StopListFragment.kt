/*
 * Renders the stop list screen, forwards user taps to the injected presenter, and receives the
 * presenter's calls back through IStopListView. setupView attaches the view, creates the adapter,
 * wires the update button and only then initializes the presenter, so callbacks such as
 * showStopList find the adapter already set. Stop models are wrapped as flexible items. Dialogs
 * open as bottom sheets. Navigation goes through the chaining listener or by finishing the
 * activity.
 */
package com.miroro.sparkdriver.chaining.stoplist.ui

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter
import com.miroro.sparkdriver.chaining.stoplist.model.StopListItemUiModel
import com.miroro.sparkdriver.chaining.stoplist.ui.bottomsheets.StopListTroubleshootingBottomSheet
import com.miroro.sparkdriver.chaining.stoplist.ui.bottomsheets.StopListUpdateErrorBottomSheet
import com.miroro.sparkdriver.common.ui.FakeLocationDetectionBottomSheet
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.databinding.FragmentTripStopListBinding
import com.miroro.sparkdriver.extensions.getStyledText
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.makeCall
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.offers.available.ShopperBatchingLoadingNotesBottomSheet
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.ColdChainExpiryAlertBottomSheet
import com.miroro.sparkdriver.ui.BaseFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.ui.view.TopInstructionsBlackBgView
import com.miroro.swift.sortation.trips.ContactCustomerBottomSheet
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

class StopListFragment : BaseTripFlowFragment<FragmentTripStopListBinding>(),
    IStopListView {

    @Inject
    lateinit var presenter: StopListPresenter

    /**
     * Assigned in setupView; a showStopList call before that would throw, since the lateinit is
     * still uninitialized.
     */
    private lateinit var adapter: FlexibleAdapter<IFlexible<*>>

    /**
     * Always inflates with attachToParent false, whatever the argument says.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentTripStopListBinding = FragmentTripStopListBinding.inflate(inflater, parent, false)

    companion object {
        fun createInstance(): StopListFragment =
            StopListFragment()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Passes the view lifecycle rather than the fragment's own, tying the presenter to this
        // view hierarchy.
        presenter.attachView(this@StopListFragment, viewLifecycleOwner.lifecycle)
        showToolbar()

        // Starts empty; rows arrive through showStopList, which replaces the whole data set.
        adapter = FlexibleAdapter(ArrayList())
        binding.stopList.adapter = adapter

        binding.updateStopListBottomSheet.ctaButton.setOnClickListener { presenter.onCompleteClicked() }

        // Runs last, after the adapter and the button listener exist, so any view callback it
        // triggers finds them in place.
        presenter.initialize()
    }

    /**
     * Called each time the ETA calibration view is shown; a refresh tap first logs an analytics
     * event, then asks the presenter to refresh.
     */
    private fun setupSnackViewRefreshButtonListener() {
        binding.topInstructionsView.setRefreshListener(object : TopInstructionsBlackBgView.RefreshClickListener {
            override fun onRefreshButtonClicked() {
                uiAnalyticsManager.refreshButtonTappedForEtaCalibration()
                presenter.onRefreshButtonClicked()
            }
        })
    }

    override fun showTitle(title: String) {
        setTitle(title)
    }

    override fun goToNextStep() {
        // Does nothing when chainingListener is null.
        chainingListener?.onNextTripStep()
    }

    /**
     * Builds a fresh list on each call, one StopListItem per model in input order, and swaps it in
     * with updateDataSet; an empty input clears the list.
     */
    override fun showStopList(stopListItems: List<StopListItemUiModel>) {
        val items = ArrayList<IFlexible<*>>()
        stopListItems.forEach {
            items.add(StopListItem(it))
        }
        adapter.updateDataSet(items)
    }

    /**
     * Toggles only the sheet root's visibility; its CTA listener was set once in setupView.
     */
    override fun showUpdateStopListButton() {
        binding.updateStopListBottomSheet.ordersBottomSheetRootView.visible()
    }

    override fun hideUpdateStopListButton() {
        binding.updateStopListBottomSheet.ordersBottomSheetRootView.gone()
    }

    override fun showUpdateStopListErrorView() {
        showBottomSheet(StopListUpdateErrorBottomSheet.createInstance())
    }

    override fun showUpdateStopListTroubleshootingView() {
        showBottomSheet(StopListTroubleshootingBottomSheet.createInstance())
    }

    override fun showMockLocationDetectedBottomSheet() {
        showBottomSheet(FakeLocationDetectionBottomSheet.createInstance())
    }

    override fun inject() =
        SparkDriverApplication.instance.component.inject(this)

    override fun showNewStopAddedSnackBar(text: String) {
        showSnackBar(binding.root, text)
    }

    override fun showEtaCalibrationView() {
        // The refresh listener is set before the banner becomes visible, so a tap on a freshly
        // shown banner reaches the presenter.
        setupSnackViewRefreshButtonListener()
        binding.topInstructionsView.visible()
    }

    override fun dismissEtaCalibrationView() {
        binding.topInstructionsView.gone()
    }

    override fun showContactCustomerBottomSheet(contactInfo: ContactInfo, tripType: TripTemplateType, sourceScreen: SourceScreen) {
        showBottomSheet(
            ContactCustomerBottomSheet.createInstance(
                contactInfo,
                tripType,
                sourceScreen
            )
        )
    }

    override fun launchPhoneDialer(phoneNumber: String) {
        makeCall(phoneNumber)
    }

    override fun showStopTimesUpdatedSnackBar() {
        // Uses showErrorSnackBar, but passes black as the color with the stop_updated text.
        showErrorSnackBar(binding.root, getString(R.string.stop_updated), R.color.black)
    }

    override fun navigateToHome() {
        // Finishes the hosting activity; does nothing when the fragment has no activity.
        activity?.finish()
    }

    override fun progressBarVisibility(show: Boolean) {
        // Uses GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        binding.progressBarLayout.loadingProgressBar.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    override fun showShopperBatchingLoadingNotesBottomSheet() {
        // Unlike the other sheets here, this one is shown through showBottomSheetForChaining.
        showBottomSheetForChaining(ShopperBatchingLoadingNotesBottomSheet.createInstance())
    }

    override fun showColdChainExpiryAlertBottomSheet(title: String, description: SpannableString) {
        showBottomSheet(ColdChainExpiryAlertBottomSheet.createInstance(
            title,
            description,
        ))
    }

    override fun autoPopupColdChainExpiryAlertBottomSheet(time: String) {
        // Returns without showing anything when the fragment has no context, because getStyledText
        // needs one.
        val context = context ?: return
        // The bold-text string is formatted with the same time twice: once embedded in the
        // description, and once passed to getStyledText together with the
        // BottomSheetDescriptionBold style.
        showColdChainExpiryAlertBottomSheet(
            getString(
                R.string.cold_chain_expiry_alert_auto_popup_title,
                time
            ),
            getString(
                R.string.cold_chain_expiry_alert_auto_popup_desc,
                getString(
                    R.string.cold_chain_expiry_alert_desc_bold_text,
                    time
                )
            ).getStyledText(
                context,
                getString(
                    R.string.cold_chain_expiry_alert_desc_bold_text,
                    time
                ),
                R.style.BottomSheetDescriptionBold,
            )
        )
    }
}
