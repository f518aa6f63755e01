/*
 * Lets the driver pick which order items to return, narrowing the list by typed text or a scanned
 * barcode. Rows come from the presenter through orderInfo into an OrderDetailsAdapter, and search,
 * barcode and check-all events flow back into adapter filtering or presenter calls. Proceeding
 * asks the presenter, which calls goToReviewItems to open the reason screen; that screen's result
 * and goToArrivedAtCustomerLocation both move the trip on through the host's listener. Cancel goes
 * only to the presenter.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectItems

import android.animation.LayoutTransition
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.databinding.FragmentReturnOrderItemsBinding
import com.miroro.sparkdriver.extensions.clearText
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.dropOffEtaFormatted
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.getPlural
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.makeCall
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.BarcodeScannerWrapper
import com.miroro.sparkdriver.features.trips.OnNextTripStepListener
import com.miroro.sparkdriver.features.trips.OrderLineHostActivity
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.ui.OrderDetailsAdapter
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.model.ReturnItemViewModel
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonActivity
import com.miroro.sparkdriver.features.trips.ui.DeliveryDetailsHeaderView
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.ui.view.SearchViewWithCheck
import com.miroro.swift.sortation.trips.ContactCustomerBottomSheet

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

class ReturnOrderItemsFragment : BarcodeScannerWrapper<FragmentReturnOrderItemsBinding>(),
    IReturnOrderItemsView, SearchViewWithCheck.SearchViewWithCheckListener, OrderDetailsAdapter.OrderDetailsAdapterListener, DeliveryDetailsHeaderView.DeliveryDetailsHeaderListener {

    lateinit var presenter: ReturnOrderItemsPresenter
    lateinit var adapter: OrderDetailsAdapter
    /**
     * The callback advances the trip through the host listener; listener is nullable, so nothing
     * happens when no host listener is set.
     */
    private val selectReasonActivityResultLauncher = onActivityOkResult {
        listener?.onNextTripStep()
    }

    companion object {
        fun createInstance(): ReturnOrderItemsFragment {
            return ReturnOrderItemsFragment()
        }

    }

    /**
     * attachToParent is ignored and false is always passed, leaving attachment to the fragment
     * machinery.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        FragmentReturnOrderItemsBinding.inflate(inflater, parent, false)

    override fun setupView(savedInstanceState: Bundle?) {
        // Ties the presenter to the view lifecycle rather than the fragment's, since the binding
        // only exists while the view does.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)

        setTitle(R.string.select_return_items_title)
        // The adapter starts empty; rows arrive later through orderInfo, with headers shown at
        // start-up but not kept sticky.
        adapter = OrderDetailsAdapter(mutableListOf(), this)
        adapter.setStickyHeaders(false)
        adapter.setDisplayHeadersAtStartUp(true)

        binding.productList.adapter = adapter
        binding.searchView.listener = this
        binding.associateHeader.listener = this

        binding.scannerButton.clickWithDebounce {
            onClickBarcodeScanIcon()
        }

        binding.cancelButton.clickWithDebounce {
            presenter.cancelReturnItems()
        }

        binding.proceedButton.clickWithDebounce {
            presenter.askForSelectedReturnedItems()
        }

        // Animates size changes of the root's children, such as itemsFoundText appearing in
        // onPostFilter; relies on the root layout having a LayoutTransition set.
        binding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    /**
     * setFilter stores the term and filterItems applies it; an empty string shows the full list
     * again.
     */
    private fun searchTermEntered(constraint: String) {
        adapter.setFilter(constraint)
        adapter.filterItems()
    }

    override fun disableProceedButton() {
        binding.proceedButton.disable()
    }

    override fun enableProceedButton() {
        binding.proceedButton.enable()
    }

    /**
     * Redraws every row without replacing the data set, unlike orderInfo, which swaps in a new
     * list.
     */
    override fun updateListItems() {
        adapter.notifyDataSetChanged()
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun fillHeader(task: Task) {
        binding.associateHeader.fillAssociateHeader(task)
    }

    override fun launchPhoneDialer(phoneNumber: String) {
        makeCall(phoneNumber)
    }

    override fun orderInfo(productListItem: List<AbstractFlexibleItem<*>>) {
        adapter.updateDataSet(productListItem)
    }

    override fun onCheckedTextViewChange(checked: Boolean) {
        // Only adapter.currentItems is passed, which are the rows left after filtering, so the
        // check-all toggle affects just the items matching the current search.
        presenter.checkItems(adapter.currentItems, checked)
    }

    override fun goToReviewItems(returnItems: ArrayList<ReturnItemViewModel>, isFullReject: Boolean) {
        context?.let {
            // Skipped when the fragment has no context, and nothing is launched if createInstance
            // returns null.
            SelectReasonActivity.createInstance(it, returnItems, isFullReject)?.apply {
                selectReasonActivityResultLauncher.launch(this)
            }
        }
    }

    override fun goToArrivedAtCustomerLocation() {
        listener?.onNextTripStep()
    }

    override fun progressBarVisibility(show: Boolean) {
        binding.includedProgressBar.loadingProgressBar.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    override fun showContactCustomerBottomSheet(contactInfo: ContactInfo, tripType: TripTemplateType, sourceScreen: SourceScreen) {
        showBottomSheet(ContactCustomerBottomSheet.createInstance(contactInfo, tripType, sourceScreen))
    }

    override fun onCallButtonClicked(task: Task) {
        presenter.onContactCustomerBtnClicked(task)
    }

    // region SearchViewWithCheckListener
    override fun searchViewOnClearButtonClicked() {
        // Clears the count text before resetting the filter; searchViewOnFieldEmpty resets the
        // filter without touching that text.
        binding.itemsFoundText.clearText()
        searchTermEntered("")
    }

    override fun searchViewOnFieldEmpty() {
        searchTermEntered("")
    }

    override fun searchViewOnTextChanged(term: String) {
        searchTermEntered(term)
    }
    // endregion

    override fun onPostFilter(count: Int) {
        // Binding is only touched while the view is attached. An empty search hides the count;
        // otherwise, for example, a count of 3 picks the plural form and fills in 3.
        if (isViewAttached()) {
            if (binding.searchView.isEmpty()) {
                binding.itemsFoundText.gone()
            } else {
                binding.itemsFoundText.visible()
                binding.itemsFoundText.text = getPlural(R.plurals.details_order_items_found, count, count)
            }
        }
    }

    override fun onOrderItemLabelClicked(task: Task) {
        context?.let { context ->
            OrderLineHostActivity.createInstance(
                context,
                task.id,
                task.packageIdentifier ?: task.orderId,
                task.itemCount,
                task.dropOffEtaFormatted(context)
            )?.let { startActivity(it) }
        }
    }

    override fun onBarcodeRead(barcode: String) {
        // Puts the scanned code into the search field and filters by it directly, so a scan
        // narrows the list the same way typed text does.
        binding.searchView.onBarcodeNumberFound(barcode)
        searchTermEntered(barcode)
    }
}
