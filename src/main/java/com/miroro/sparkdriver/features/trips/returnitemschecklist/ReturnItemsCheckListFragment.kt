/*
 * Shows the return-items checklist step of a trip flow as the passive view of
 * ReturnItemsCheckListPresenter. setupView configures the static UI, then attaches this fragment
 * to the presenter, which drives everything else through the IReturnCheckListView callbacks: the
 * header, button visibility and enabled state, warning bottom sheets, error snackbars and
 * navigation. A child PickupOrderDetailsChecklistFragment receives this fragment as its callback
 * and reports item selections through updateSelectedReturnItems, which forwards them to the
 * presenter. Both confirm buttons lead to presenter.onConfirmClicked.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.FragmentReturnItemsCheckListBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.model.OrderItemViewModel
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ui.PickupAllItemsWarningBottomSheet
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ui.PickupChecklistGenericWarningBottomSheet
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ui.model.ReturnItemChecklistHeaderUIModel
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.TaskViewUtil
import javax.inject.Inject

/**
 * Instances are created through getInstance().
 */
class ReturnItemsCheckListFragment : BaseTripFlowFragment<FragmentReturnItemsCheckListBinding>(),
    IReturnCheckListView {

    /**
     * Filled by inject(); it must run before setupView or any click, because reading an unset
     * lateinit property throws.
     */
    @Inject
    lateinit var presenter: ReturnItemsCheckListPresenter

    companion object {
        fun getInstance(): ReturnItemsCheckListFragment {
            return ReturnItemsCheckListFragment()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentReturnItemsCheckListBinding {
        // Passes false whatever attachToParent says, so the root is not added to parent here.
        return FragmentReturnItemsCheckListBinding.inflate(inflater, parent, false)
    }

    override fun inject() = SparkDriverApplication.getInstance().component.inject(this)

    override fun showInternetError() {
        showErrorSnackBar(binding.returnItemChecklistRootLayout,
            getString(R.string.network_error),
            R.color.label_text_red
        )
    }

    override fun showError() {
        showErrorSnackBar(binding.returnItemChecklistRootLayout,
            getString(R.string.unknown_error_try_again),
            R.color.label_text_red
        )
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.root.gone()
    }

    override fun showProgressBar() {
        binding.includedProgressBar.root.visible()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        setupUI()
        // Runs after setupUI so the views are configured before the presenter can call back, and
        // passes the view lifecycle rather than the fragment's, which can outlive its view.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun goToDeliveryProgress() {
        listener?.onNextTripStep()
    }

    /**
     * Uses add, not replace, so a second call stacks another checklist in orderLineContainerView;
     * commit is asynchronous, so the child is not present when this returns.
     */
    override fun showOrderLineListFragment(taskId: String) {
        childFragmentManager
            .beginTransaction()
            .apply {
                setReorderingAllowed(true)
                add(
                    R.id.orderLineContainerView,
                    PickupOrderDetailsChecklistFragment.newInstance(taskId, this@ReturnItemsCheckListFragment), null
                )
                commit()
            }
    }

    override fun updateConfirmPickupButtonVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the button also gives up its layout space.
        binding.confirmPickupButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun updateConfirmItemsPickupButtonVisibility(isVisible: Boolean) {
        binding.confirmOrdersContainerView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showCollectAllItemsWarningBottomSheet() {
        showBottomSheet(
            PickupAllItemsWarningBottomSheet.createInstance {
                // Runs only if the driver confirms in the sheet; it then confirms just the items
                // currently selected.
                presenter.onConfirmPickupForSelectedItems()
            }
        )
    }

    override fun showGenericWarningBottomSheet() {
        showBottomSheet(PickupChecklistGenericWarningBottomSheet.createInstance())
    }

    override fun enableConfirmPickupButton() {
        binding.confirmPickupButton.enable()
    }

    override fun disableConfirmPickupButton() {
        binding.confirmPickupButton.disable()
    }

    /**
     * Tells the base flow fragment to show a back button for this step.
     */
    override fun showBackButton() = true

    private fun setupUI() {
        setTitle(R.string.return_item_checklist)
        binding.returnCheckListWarningView.description.setText(R.string.text_return_checklist_instructions)
        binding.header.apply {
            osnTitleTextView.setText(R.string.cspd_complete_order)
            dropOffTimeTitleTextView.setText(R.string.deliver_by)
            units.visible()
            unitsTitleTextView.visible()
        }
        // The debounce drops rapid repeat taps; resetButtonState is called right after handing the
        // click to the presenter, and only for this button.
        binding.confirmPickupButton.clickWithDebounce {
            presenter.onConfirmClicked()
            binding.confirmPickupButton.resetButtonState()
        }
        // Shares the presenter entry point with confirmPickupButton, so the presenter, not the
        // button, decides what confirming means.
        binding.confirmItemsButton.clickWithDebounce {
            presenter.onConfirmClicked()
        }
    }

    override fun startDelivery(trip: Trip) {
        // The location lookup belongs to the base fragment; only when it returns a location does
        // the presenter continue starting the delivery for trip.
        retrieveLastLocation({
            presenter.onLocationRetrievedForStartDelivery(it)
        }, trip)
    }

    override fun updateOrderHeader(returnItemChecklistHeaderUIModel: ReturnItemChecklistHeaderUIModel) {
        binding.header.apply {
            dropOffTimeTitleTextView.text = returnItemChecklistHeaderUIModel.deliverBy
            osnTextView.text = returnItemChecklistHeaderUIModel.orderId
            // itemCount and units are numbers, converted with toString, so they show with no
            // formatting, e.g. 3 shows as "3".
            items.text = returnItemChecklistHeaderUIModel.itemCount.toString()
            unitsTitleTextView.text = returnItemChecklistHeaderUIModel.unitsLiteral
            units.text = returnItemChecklistHeaderUIModel.units.toString()

            // context is null once the fragment is detached; then the drop-off time is left as it
            // was, while the other header fields are still set.
            context?.run {
                dropOffTime.text = TaskViewUtil.dropOffEtaFormatted(
                    this,
                    returnItemChecklistHeaderUIModel.deliveryTimeStampText,
                    returnItemChecklistHeaderUIModel.eta,
                    returnItemChecklistHeaderUIModel.isLimitedDelivery,
                    returnItemChecklistHeaderUIModel.limitPrice,
                    returnItemChecklistHeaderUIModel.taxWarning
                )
            }
        }
    }

    override fun updateSelectedReturnItems(
        selectedReturnItems: List<OrderItemViewModel>,
        allItemsSelected: Boolean
    ) {
        // Hands the child's selection, and whether every item is selected, to the presenter, which
        // uses it to update the confirm state.
        presenter.updateSelectedItems(selectedReturnItems, allItemsSelected)
    }

    override fun enableConfirmItemsPickupButton() {
        binding.confirmItemsButton.enable()
    }

    override fun disableConfirmItemsPickupButton() {
        binding.confirmItemsButton.disable()
    }

    /**
     * Uses a safe cast, so nothing happens if the hosting activity does not implement
     * ReturnItemsCheckListFragmentListener.
     */
    override fun notifyPickupItemsUpdated() {
        (activity as? ReturnItemsCheckListFragmentListener)?.onItemsConfirmed()
    }
}
