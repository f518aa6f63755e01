/*
 * Shows the items of one or more delivery orders in a filterable list, with customer, associate
 * and store headers, as the view half of a presenter pair. setupView reads the fragment arguments,
 * attaches the presenter, builds the adapter and wires listeners, then calls presenter.initialize.
 * The presenter pushes content back through the IDeliveryDetailsOrderDetailsView methods. Typed
 * search text, the clear button and scanned barcodes all funnel into searchTermEntered. The
 * adapter then reports the match count to onPostFilter.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.orders

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.databinding.FragmentDeliveryOrderDetailsBinding
import com.miroro.sparkdriver.extensions.clearText
import com.miroro.sparkdriver.extensions.getPlural
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.setTextAndVisibility
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.trips.BarcodeScannerWrapper
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.ui.OrderDetailsAdapter
import com.miroro.sparkdriver.ui.ClickableChipsContainerView
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.ui.view.SearchView
import com.miroro.sparkdriver.util.HardwareUtil
import com.miroro.sparkdriver.util.UiUtil
import com.miroro.swift.sortation.trips.ContactCustomerBottomSheet
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * Bundle keys written by newInstance and read back by getBundleData; both sides must use the same
 * key or the value is silently lost.
 */
private const val TASK_IDS = "taskIds"
private const val TRIP_ID = "tripId"
private const val REQUEST_IDENTIFIER = "requestIdentifier"
private const val SHOW_ORDER_DETAIL_HEADER_ON_FRAGMENT = "showOrderHeader"

class DeliveryDetailsOrderDetailsFragment : BarcodeScannerWrapper<FragmentDeliveryOrderDetailsBinding>(),
    IDeliveryDetailsOrderDetailsView,
    OrderDetailsAdapter.OrderDetailsAdapterListener,
    SearchView.SearchViewListener {

    /**
     * These stay null unless getBundleData finds them in the arguments, and they are passed
     * unchanged to presenter.initialize.
     */
    private var taskIds: List<String>? = null
    private var tripId: String? = null
    private var hideOrderHeaderOnFragment: Boolean = false
    private var requestIdentifiers: ArrayList<TaskInfoItem>? = null

    /**
     * Created in setupView before presenter.initialize, so presenter callbacks that reach
     * updateOrderDetailsAdapter or searchTermEntered find it set.
     */
    lateinit var adapter: OrderDetailsAdapter

    @Inject
    lateinit var presenter: DeliveryDetailsOrderDetailsPresenter

    @Inject
    lateinit var hardwareUtil: HardwareUtil

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentDeliveryOrderDetailsBinding {
        // The attachToParent argument is ignored; the base class receives an unattached root.
        return FragmentDeliveryOrderDetailsBinding.inflate(inflater, parent, false)
    }

    /**
     * Fills the lateinit presenter and hardwareUtil from the application component, so setupView
     * and every callback using them depend on this having run first.
     */
    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    /**
     * Order matters: arguments must be read before initialize receives them, and the presenter
     * must be attached and the adapter built before initialize can push data back.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        getBundleData()
        // Binding the presenter to the view lifecycle rather than the fragment's ties it to the
        // lifetime of this binding.
        presenter.attachView(this, this.viewLifecycleOwner.lifecycle)
        adapter = OrderDetailsAdapter(ArrayList(), this)
        adapter.apply {
            setStickyHeaders(false)
            setDisplayHeadersAtStartUp(true)
        }

        binding.productList.adapter = adapter
        binding.includedHeaderSearch.searchView.listener = this
        binding.includedHeaderSearch.btnBarcodeScanner.setOnClickListener { onClickBarcodeScanIcon() }
        // Tapping empty space on the root dismisses the soft keyboard opened by the search field.
        binding.deliveryDetailsRoot.setOnClickListener {
            UiUtil.hideKeyboard(requireContext(), it)
        }

        presenter.initialize(
            taskIds,
            hideOrderHeaderOnFragment,
            tripId,
            requestIdentifiers
        )
    }

    override fun updateOrderDetailsAdapter(orderItemList: List<AbstractFlexibleItem<*>>) {
        binding.noContentView.root.gone()
        adapter.updateDataSet(orderItemList)
    }

    /**
     * The customer card takes the place of the associate header, so that header and its group are
     * hidden first. For example, orderNumberValue "123" is formatted into the trip_order_number
     * string.
     */
    override fun setupCustomerInfo(customerNameValue: String?, address: String?, totalItemsValue: Int, orderNumberValue: String?) {
        binding.includedHeaderSearch.associateHeaderGroup.gone()
        binding.includedHeaderSearch.associateHeader.gone()

        with(binding.includedCustomerHeader) {
            orderInfoCustomerCard.visible()
            customerName.setTextAndVisibility(customerNameValue)
            customerAddress.setTextAndVisibility(address)
            orderNumber.setTextAndVisibility(getString(R.string.trip_order_number, orderNumberValue))
        }
    }

    override fun launchPhoneDialer(phoneNumber: String) {
        hardwareUtil.callPhoneNumber(activity, phoneNumber)
    }

    /**
     * A scanned code is shown in the search field and then filters exactly as if it had been
     * typed.
     */
    override fun onBarcodeRead(barcode: String) {
        binding.includedHeaderSearch.searchView.onBarcodeNumberFound(barcode)
        searchTermEntered(barcode)
    }

    /**
     * Setting the filter alone does not change the list; filterItems applies it, and the result
     * count arrives in onPostFilter.
     */
    private fun searchTermEntered(text: String?) {
        adapter.setFilter(text)
        adapter.filterItems()
    }

    override fun fillAssociateHeader(task: Task) {
        binding.includedHeaderSearch.associateHeaderGroup.visible()
        binding.includedHeaderSearch.associateHeader.fillAssociateHeader(task)
    }

    /**
     * The adapter can report after the view is gone, so binding is touched only while the view is
     * attached.
     */
    override fun onPostFilter(count: Int) {
        if (!isViewAttached()) {
            return
        }

        // The count line shows only while a search term is present. For example, count 2 selects
        // the plural form for 2 and formats 2 into it.
        if (binding.includedHeaderSearch.searchView.isEmpty()) {
            binding.tvItemsFound.gone()

        } else {
            binding.tvItemsFound.visible()
            binding.tvItemsFound.text =
                getPlural(
                    R.plurals.details_order_items_found,
                    count,
                    count
                )
        }
    }

    override fun progressBarVisibility(show: Boolean) {
        binding.progressBar.loadingProgressBar.visibility  = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The total is formatted into details_order_items_value, and the quantity both picks the
     * plural form and fills its placeholder.
     */
    override fun showOrderInfo(itemsTotal: Double, itemsQuantity: Int) {
        binding.includedHeaderSearch.searchView.setItemsInfo(
            getString(R.string.details_order_items_value, itemsTotal),
            getPlural(
                R.plurals.details_order_items_quantity,
                itemsQuantity,
                itemsQuantity
            )
        )
    }

    override fun showNoContentView() {
        binding.noContentView.root.visible()
    }

    override fun searchViewOnFieldEmpty() = searchTermEntered("")
    override fun searchViewOnTextChanged(text: String) = searchTermEntered(text)

    /**
     * Clears the stale count text, then resets the filter in the same way as an emptied field.
     */
    override fun searchViewOnClearButtonClicked() {
        binding.tvItemsFound.clearText()
        searchTermEntered("")
    }

    /**
     * Hides only the customer card and the associate group; the search header stays visible.
     */
    override fun hideHeader() {
        binding.includedCustomerHeader.orderInfoCustomerCard.gone()

        binding.includedHeaderSearch.associateHeaderGroup.gone()
    }

    override fun showStoreNameSelectorView(chipsConfig: ClickableChipsContainerView.ChipsConfig){
        binding.storeNameSelectorViewContainer.addChips(chipsConfig)
        binding.storeNameSelectorViewContainer.visible()
    }

    override fun shouldUpdateNavigateIcon(): Boolean {
        return presenter.checkIfNeedToUpdateNavigateIcon()
    }

    /**
     * The chaining layout drops both headers and the top gradient, leaving the list and any other
     * views.
     */
    override fun setupLayoutForChaining() {
        binding.includedHeaderSearch.root.gone()
        binding.includedCustomerHeader.root.gone()
        binding.gradientTop.gone()
    }

    override fun showContactCustomerBottomSheet(contactInfo: ContactInfo, tripType: TripTemplateType, sourceScreen: SourceScreen) {
        showBottomSheet(ContactCustomerBottomSheet.createInstance(contactInfo, tripType, sourceScreen))
    }

    /**
     * Each field is overwritten only when its argument is present, so missing keys keep the
     * field's default.
     */
    private fun getBundleData() {
        arguments?.let { argument ->
            argument.getStringArrayList(TASK_IDS)?.let { ids ->
                taskIds = ids
            }

            argument.getString(TRIP_ID)?.let { tripIdValue ->
                tripId = tripIdValue
            }

            // From API 33 the typed getSerializable checks the class against ArrayList. Older
            // versions use the untyped call with a safe cast, which yields null for another type.
            // Element types are unchecked in both branches.
            val requestIdentifier = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                argument.getSerializable(REQUEST_IDENTIFIER, ArrayList::class.java) as ArrayList<TaskInfoItem>?
            } else {
                argument.getSerializable(REQUEST_IDENTIFIER) as? ArrayList<TaskInfoItem>
            }

            requestIdentifier?.let {
                requestIdentifiers = requestIdentifier
            }

            // Bundle.getBoolean returns false when the key is absent.
            hideOrderHeaderOnFragment = argument.getBoolean(SHOW_ORDER_DETAIL_HEADER_ON_FRAGMENT)

        }
    }

    companion object {

        /**
         * By default showHeader is true, and the null lists and trip id are stored as null, which
         * getBundleData skips.
         */
        @JvmStatic
        fun newInstance(
            taskIds: ArrayList<String>? = null,
            showHeader: Boolean = true,
            tripId: String? = null,
            requestIdentifiers: ArrayList<TaskInfoItem>? = null
        ) =
            DeliveryDetailsOrderDetailsFragment().withArgs {
                putStringArrayList(TASK_IDS, taskIds)
                putString(TRIP_ID, tripId)
                putSerializable(REQUEST_IDENTIFIER, requestIdentifiers)
                putBoolean(SHOW_ORDER_DETAIL_HEADER_ON_FRAGMENT, showHeader)
            }
    }
}
