/*
 * Shows the driver's available offers and sends taps on them (accept, reject, open details) to the
 * injected presenter, then draws whatever the presenter reports back through the view callbacks.
 * The presenter is attached with the view lifecycle in setupView, after the adapter is built.
 * availableOfferItemPosition holds one shared row index, set before each accept, reject or details
 * launch and later read by the success, error, expiry and activity-result handlers to remove or
 * update that row. Local broadcasts about new or refreshed offers are passed to the presenter
 * while the view exists, and every onResume refreshes the data.
 */
package com.miroro.sparkdriver.features.offers.available

import eu.davidea.flexibleadapter.items.IFlexible
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOffer
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOfferModel
import com.miroro.sparkdriver.data.model.chaining.tripDetail.StartPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.TripMetaData
import com.miroro.sparkdriver.data.model.offer.AvailableOffer
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.FragmentOfferListBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.overridePendingTransition
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.home.HomeActivity
import com.miroro.sparkdriver.features.offers.NewClientOfferAcceptanceAlertBottomSheet
import com.miroro.sparkdriver.features.offers.OfferAdapter
import com.miroro.sparkdriver.features.offers.OfferErrorBottomSheet
import com.miroro.sparkdriver.features.offers.ShopperOfferAcceptanceAlertBottomSheet
import com.miroro.sparkdriver.features.offers.XLOrderBottomSheet
import com.miroro.sparkdriver.features.offers.model.OfferType
import com.miroro.sparkdriver.features.offers.ui.AvailableOfferItemList
import com.miroro.sparkdriver.features.offers.ui.OfferItemAnimator
import com.miroro.sparkdriver.features.security.UnsafeDeviceWarningBottomSheet
import com.miroro.sparkdriver.features.trips.expressDelivery.ExpressDeliveryBottomSheet
import com.miroro.sparkdriver.modules.AppModuleRouter
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.ui.offerlocation.CheckOfferLocationFragment
import javax.inject.Inject

class AvailableOffersFragment :
    CheckOfferLocationFragment<FragmentOfferListBinding>(),
    IAvailableOffersView {

    companion object {
        /**
         * The isFromPush flag is stored under the same bundle key that setupView reads back, where
         * a missing argument also becomes false.
         */
        fun createInstance(isFromPush: Boolean = false): AvailableOffersFragment {
            return AvailableOffersFragment().withArgs {
                putBoolean("OffersFragment.BUNDLE_IS_ORIGIN_FROM_PUSH", isFromPush)
            }
        }
    }

    @Inject
    lateinit var presenter: AvailableOffersPresenter

    @Inject
    lateinit var appModuleRouter: AppModuleRouter

    /**
     * The index of the row being acted on. It starts at 0 and each accept, reject or open-details
     * action overwrites it, so only one pending action is tracked at a time.
     */
    private var availableOfferItemPosition: Int = 0

    /**
     * Only the most recent reject dialog for a single offer is kept, so that
     * dismissRejectOfferDialogs can close it when an offer expires.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Made anew in setupView for each view, so it follows that view's lifecycle.
     */
    private lateinit var adapter: OfferAdapter

    /**
     * When the details screen returns OK, the row at the stored position is removed first. If the
     * result carries an AvailableOffer, it then goes to the presenter for its acceptance alert. A
     * missing or differently typed extra skips the alert, but the row is still removed.
     */
    private val tripDetailsAvailableActivityResultLauncher = onActivityOkResult {
        adapter.removeItem(availableOfferItemPosition)
        it.data?.getSerializableExtra("TripDetailsActivity.INTENT_OFFER_EXTRA")?.let { offer ->
            if (offer is AvailableOffer) {
                presenter.handleOfferAcceptaneAlert(offer)
            }
        }
    }

    /**
     * This is the chain counterpart: the row is removed, then metadata, start point and the
     * batching flag are read from the result.
     */
    private val tripDetailsChainAvailableActivityResultLauncher = onActivityOkResult { result ->
        adapter.removeItem(availableOfferItemPosition)

        val metadata =
            result.data?.getSerializableExtra("TripDetailsActivity.INTENT_TRIP_METADATA")
        val startPoint =
            result.data?.getParcelableExtra<Parcelable>("TripDetailsActivity.INTENT_TRIP_STARTPOINT")
        // getBooleanExtra defaults to false, so this is null only when result.data itself is null.
        val isShopperBatching =
            result.data?.getBooleanExtra("TripDetailsActivity.INTENT_IS_SHOPPER_BATCHING", false)

        // The else branch logs when the data or either extra is missing. Extras of the wrong type
        // fall through the inner check, with no alert and no log.
        if (metadata != null && startPoint != null && isShopperBatching != null) {
            if (metadata is TripMetaData && startPoint is StartPoint) {
                presenter.handleChainOfferAcceptanceAlert(
                    metadata,
                    startPoint,
                    isShopperBatching
                )
            }
        } else {
            logger.printLog("AvailableOffersFragment", "metadata or start point is null")
        }
    }

    private val newOffersReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intents without an action are ignored. Either registered action string is passed on
            // unchanged.
            intent.action?.let { action ->
                presenter.onOfferNotificationReceived(action)
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentOfferListBinding {
        // attachToParent is ignored and false is always passed, so inflation never adds the view
        // to the parent.
        return FragmentOfferListBinding.inflate(inflater, parent, false)
    }

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The adapter is built before the presenter is attached because callbacks such as
        // showAvailableOffers and getOfferListSizeObserver read this lateinit field.
        adapter = OfferAdapter(viewLifecycleOwner.lifecycle).apply {
            setAnimateChangesWithDiffUtil(true)
        }

        // A missing arguments bundle or key gives false.
        val isFromPush = arguments?.getBoolean("OffersFragment.BUNDLE_IS_ORIGIN_FROM_PUSH") ?: false
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        presenter.initialize(isFromPush)
        binding.offerList.layoutManager = LinearLayoutManager(context)
        // Removals animate over 400 ms through the custom item animator.
        binding.offerList.itemAnimator = OfferItemAnimator().apply { removeDuration = 400 }
        binding.offerList.adapter = adapter
        binding.noOfferView.offerType = OfferType.AVAILABLE
        setupSwipeToRefreshLayout()

        // Register Receiver
        registerReceiverNewOffersEvent()
    }

    override fun showUnsafeDeviceWarningBottomSheet() {
        showBottomSheet(UnsafeDeviceWarningBottomSheet.createInstance(OpenScreen.AVAILABLE_OFFERS_SCREEN))
    }

    override fun showErrorMessage() {
        showSnackBar(
            binding.root, R.string.error_try_again,
            listener = { presenter.onErrorRetryClicked() }
        )
    }

    override fun showErrorMessageForFetchDetails() {
        binding.root.showSnackBar(R.string.error_try_again)
    }

    override fun showAvailableOffers(listItems: List<IFlexible<*>>) {
        binding.offerList.visible()
        // The true flag, together with DiffUtil animation enabled in setupView, animates the
        // changes between the old and new lists.
        adapter.updateDataSet(listItems, true)
    }

    override fun askForCurrentLocation(
        position: Int,
        availableOffer: AvailableOffer,
        isAcceptOffer: Boolean
    ) {
        // The last known location from the base class can be null. acceptOrReject takes it as
        // Location? and passes it on unchanged.
        retrieveLastLocation(position) {
            acceptOrReject(position, isAcceptOffer, it, availableOffer)
        }
    }

    private fun acceptOrReject(
        position: Int,
        accept: Boolean,
        location: Location?,
        availableOffer: AvailableOffer
    ) {
        // The position is stored before branching so the success, error and expiry callbacks that
        // follow update this same row.
        availableOfferItemPosition = position
        // Acceptance goes straight to the presenter, while rejection first needs confirmation in
        // an AlertDialog.
        if (accept) presenter.executeOfferAcceptance(
            availableOffer,
            location
        ) else showRejectOfferDialog(
            availableOffer,
            location
        )
    }

    override fun showEasyReturnOfferAcceptanceBottomSheet() {
        showBottomSheet(
            EasyReturnOfferAcceptanceAlertBottomSheet.createInstance()
        )
    }

    override fun openTripDetail(availableOffer: AvailableOffer, driver: Driver, position: Int) {
        // The position is stored so the launcher's OK result removes the opened row.
        availableOfferItemPosition = position
        val intent: Intent =
            appModuleRouter.getTripDetailsAvailableActivity(requireContext(), availableOffer, driver)
        tripDetailsAvailableActivityResultLauncher.launch(intent)
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    override fun onOfferExpiryEvent(itemPosition: Int) {
        // An expired offer's card stays in the list: it is marked expired and rebound in place.
        // Any open reject dialog or sheet is then closed.
        val flexibleItem = adapter.getItem(itemPosition)
        if (flexibleItem is AvailableOfferItemList) {
            flexibleItem.availableOfferCardUIModel.isExpired = true
            adapter.updateItem(itemPosition, flexibleItem, null)
        }
        dismissRejectOfferDialogs()
    }

    override fun showNewClientBottomSheet(newClientInstructions: String, tenantId: String) {
        showBottomSheet(
            NewClientOfferAcceptanceAlertBottomSheet.createInstance(
                newClientInstructions, tenantId
            )
        )
    }

    override fun showShoppingAndDeliveryBottomSheet() {
        showBottomSheet(
            ShopperOfferAcceptanceAlertBottomSheet.createInstance()
        )
    }

    override fun showXLOrderBottomSheet() {
        showBottomSheet(
            XLOrderBottomSheet.createInstance()
        )
    }

    override fun showShopperBatchingBottomSheet() {
        // Unlike the other sheets, this one uses the chaining variant of the base helper.
        showBottomSheetForChaining(
            ShopperBatchingOfferAcceptanceAlertBottomSheet.createInstance()
        )
    }

    override fun showExpressDeliveryBottomSheet() {
        showBottomSheet(
            ExpressDeliveryBottomSheet.createInstance()
        )
    }

    override fun showDeactivationView() {
        binding.deactivatedUserView.visible()
        // Links in the deactivation message are opened through openUri.
        binding.deactivatedUserView.showDeactivationMessage { openUri(it) }
    }

    override fun hideDeactivationView() {
        binding.deactivatedUserView.gone()
    }

    override fun showSparkNowMessage() {
        // The action works only when the host activity is a HomeActivity. In any other host the
        // safe cast yields null and the click does nothing.
        showSnackBar(binding.root,
            getString(R.string.spark_now_go_online_message),
            R.string.ok, duration = 0, listener = {
                (activity as? HomeActivity)?.callClickOnBoosterOfferView()
            })
    }

    override fun showOfferRefreshView(numberOfOffers: Int) {
        // Analytics record the count once when the snackbar is shown and again, with the same
        // count, if Refresh is tapped.
        uiAnalyticsManager.actionRefreshOfferDisplayed(numberOfOffers)
        showSnackBar(
            binding.root,
            getString(R.string.offer_update),
            R.string.refresh, listener = {
                uiAnalyticsManager.actionRefreshButtonClicked(numberOfOffers)
                presenter.onRefreshOfferClicked()
            })
    }

    override fun setupNoOfferView(offerSize: Int?) {
        binding.noOfferView.setupViewFreelancer(offerSize)
    }

    override fun showProgressBar() {
        binding.includedProgressBar.root.visible()
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.root.gone()
        // binding.root is the swipe-refresh layout, so clearing isRefreshing also stops the
        // spinner started by a swipe.
        binding.root.isRefreshing = false
    }

    fun refreshData() {
        presenter.refreshOffersData()
    }

    override fun showNoOfferSnackbar() {
        binding.root.showSnackBar(R.string.no_offer_available)
    }

    override fun dismissErrorMessage() {
        dismissSnackBar()
    }

    override fun getOfferListSizeObserver(): io.reactivex.subjects.PublishSubject<Int> {
        // The presenter watches list size through the adapter's own subject, so this is only valid
        // once setupView has built the adapter.
        return adapter.getOfferListSizeObserver()
    }

    override fun hideOfferList() {
        // The data is cleared before the list is hidden, so no stale rows reappear when
        // showAvailableOffers makes it visible again.
        adapter.clear()
        binding.offerList.gone()
    }

    override fun onOfferAcceptanceSuccess(trip: Trip) {
        // The accepted row is removed and the presenter is asked to refresh both the home screen
        // and the offer notification.
        adapter.removeItem(availableOfferItemPosition)
        presenter.setRefreshHomeScreen()
        presenter.setRefreshOfferNotification()
    }

    override fun onOfferAcceptanceError(resMessageId: Int, location: Location?) {
        // Retry passes only the location, through the presenter overload that takes no offer.
        showSnackBar(binding.root,
            resMessageId,
            listener = { presenter.executeOfferAcceptance(location) })
    }

    override fun onChainOfferAcceptanceSuccess() {
        adapter.removeItem(availableOfferItemPosition)
        presenter.setRefreshHomeScreen()
        presenter.setRefreshOfferNotification()
    }

    /**
     * If the stored row is not an AvailableOfferItemList, the card update is skipped, but the
     * error sheet is still shown.
     */
    override fun onOfferAlreadyAcceptedByAnotherDriver(availableOffer: AvailableOffer) {
        (adapter.getItem(availableOfferItemPosition) as? AvailableOfferItemList)?.let {
            it.availableOfferCardUIModel.isTakenAlready = availableOffer.isTakenAlready
            adapter.updateItem(availableOfferItemPosition, it, null)
        }
        showBottomSheet(OfferErrorBottomSheet.createInstance())
    }

    /**
     * This mirrors the single-offer case, copying the taken flag from the ChainOffer onto the card
     * at the stored position.
     */
    override fun onChainOfferAlreadyAcceptedByAnotherDriver(chainOffer: ChainOffer) {
        (adapter.getItem(availableOfferItemPosition) as? AvailableOfferItemList)?.let {
            it.availableOfferCardUIModel.isTakenAlready = chainOffer.isTakenAlready
            adapter.updateItem(availableOfferItemPosition, it, null)
        }
        showBottomSheet(OfferErrorBottomSheet.createInstance())
    }

    /**
     * The expired flag is copied from the returned offer rather than forced to true, then the card
     * is rebound in place.
     */
    override fun onOfferExpired(availableOffer: AvailableOffer) {
        (adapter.getItem(availableOfferItemPosition) as? AvailableOfferItemList)?.let {
            it.availableOfferCardUIModel.isExpired = availableOffer.isExpired
            adapter.updateItem(availableOfferItemPosition, it, null)
        }
        showBottomSheet(
            OfferErrorBottomSheet.createInstance(
                R.string.offer_expired_bottom_sheet_description
            )
        )
    }

    override fun onChainOfferExpired(chainOffer: ChainOffer) {
        (adapter.getItem(availableOfferItemPosition) as? AvailableOfferItemList)?.let {
            it.availableOfferCardUIModel.isExpired = chainOffer.isExpired
            adapter.updateItem(availableOfferItemPosition, it, null)
        }
        showBottomSheet(
            OfferErrorBottomSheet.createInstance(
                R.string.offer_expired_bottom_sheet_description
            )
        )
    }

    override fun onOfferRejectionSuccess() {
        adapter.removeItem(availableOfferItemPosition)
        // The rejected row is removed before confirming, then only the notification refresh is
        // requested, not a home refresh.
        Snackbar.make(binding.root, R.string.offer_rejected_success, Snackbar.LENGTH_LONG)
            .show()
        presenter.setRefreshOfferNotification()
    }

    override fun onOfferRejectionError(resMessageId: Int, location: Location?) {
        // As with acceptance, the retry calls the presenter overload that takes only the location.
        showSnackBar(binding.root,
            resMessageId,
            listener = { presenter.executeOfferRejection(location) })
    }

    private fun showRejectOfferBottomSheet() {
        showBottomSheet(RejectOfferBottomSheet())
    }

    /**
     * Both reject UIs are closed: the AlertDialog used for single offers and the
     * RejectOfferBottomSheet used for chains. Only the first matching sheet is dismissed.
     */
    private fun dismissRejectOfferDialogs() {
        alertDialog?.dismiss()
        childFragmentManager.fragments
            .filterIsInstance<RejectOfferBottomSheet>()
            .firstOrNull()?.dismiss()
    }

    private fun showRejectOfferDialogForChaining(chainOffer: ChainOffer, location: Location?) {
        // The result listener is registered before the sheet is shown so its result is not missed.
        // Reusing the key replaces any earlier listener, so only the latest chain offer and
        // location are rejected.
        listenForRejectedOfferResult(chainOffer, location)
        showRejectOfferBottomSheet()
    }

    private fun showRejectOfferDialog(availableOffer: AvailableOffer, location: Location?) {
        val alertBuilder = setupRejectOfferDialog()
        alertBuilder.setPositiveButton(
            R.string.action_confirm_delivery_later
        ) { _, _ -> presenter.executeOfferRejection(availableOffer, location) }
        // The dialog is kept in the field so expiry can dismiss it. Any earlier reference is
        // overwritten.
        alertDialog = alertBuilder.create()
        alertDialog?.show()
    }

    private fun setupRejectOfferDialog(): AlertDialog.Builder {
        return AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.reject_offer)
            setMessage(R.string.offer_no_longer_available)
            // Cancel only closes the dialog. The presenter is not called and the row stays
            // unchanged.
            setNegativeButton(
                R.string.action_cancel_delivery_later
            ) { dialog, _ -> dialog.dismiss() }
        }
    }

    private fun listenForRejectedOfferResult(chainOffer: ChainOffer, location: Location?) {
        childFragmentManager.setFragmentResultListener(
            "rejectOfferResultKey",
            this
        ) { _, _ ->
            presenter.executeOfferRejectionForChaining(chainOffer, location)
            dismissRejectOfferDialogs()
        }
    }

    override fun askForCurrentLocationForChaining(
        position: Int,
        chainOffer: ChainOffer,
        isAcceptOffer: Boolean
    ) {
        retrieveLastLocation(position) {
            acceptOrRejectForChaining(position, isAcceptOffer, it, chainOffer)
        }
    }

    private fun acceptOrRejectForChaining(
        position: Int,
        accept: Boolean,
        location: Location?,
        chainOffer: ChainOffer
    ) {
        availableOfferItemPosition = position
        if (accept) presenter.executeOfferAcceptance(
            chainOffer,
            location
        ) else showRejectOfferDialogForChaining(
            chainOffer,
            location
        )
    }

    override fun openTripDetailForChaining(
        chainOfferModel: ChainOfferModel,
        driver: Driver,
        position: Int
    ) {
        availableOfferItemPosition = position
        // This is the ChainOfferModel overload of the router call, and its result goes to the
        // chain launcher.
        val intent: Intent = appModuleRouter.getTripDetailsAvailableActivity(requireContext(), chainOfferModel, driver)
        tripDetailsChainAvailableActivityResultLauncher.launch(intent)
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    private fun setupSwipeToRefreshLayout() {
        binding.root.apply {
            // The color resource array is spread into the vararg parameter.
            setColorSchemeColors(*resources.getIntArray(R.array.swipe_refresh_colors))
            setOnRefreshListener {
                // Any visible snackbar, such as an error with retry, is dismissed before a swipe
                // starts the refresh.
                dismissSnackBar()
                presenter.onSwipedToRefresh()
            }
        }
    }

    private fun registerReceiverNewOffersEvent() {
        // A single receiver listens for both actions: the filter is built with the first and the
        // second is added.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(newOffersReceiver, IntentFilter("NotificationType.NOTIFICATION_NEW_OFFERS_EVENT").apply {
                addAction("NotificationType.NOTIFICATION_REFRESH_OFFERS_EVENT")
            })
    }

    private fun unregisterReceiverNewOffersEvent() {
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(newOffersReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Data is refreshed on every resume, including a return from the trip details screen.
        refreshData()
    }

    override fun onDestroyView() {
        // Detaching the adapter stops it from keeping a reference to the destroyed RecyclerView.
        // Unregistering uses requireContext, so both steps run before super.
        binding.offerList.adapter = null
        unregisterReceiverNewOffersEvent()
        super.onDestroyView()
    }
}
