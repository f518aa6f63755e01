/*
 * Shows one available offer, either a plain AvailableOffer or a chained ChainOfferModel, and lets
 * the driver accept or reject it. Callers build the launch Intent with createInstance, and
 * setupView then attaches the presenter, reads those extras, passes them to presenter.initialize
 * and wires the accept and reject buttons. The presenter then updates the screen through the
 * ITripDetailsAvailableView callbacks: header, list items, the expiry countdown on the accept
 * button, success and error messages, and the expired or already-taken states. Both buttons fetch
 * the last location before calling the presenter. Outcomes go back to the calling screen through
 * setResult followed by finish.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.available

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOfferModel
import com.miroro.sparkdriver.data.model.chaining.tripDetail.StartPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.TripMetaData
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.data.model.offer.AvailableOffer
import com.miroro.sparkdriver.databinding.ActivityTripDetailsAvailableBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.getRemainingExpiryTimeString
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.offers.OfferExpiredOrAlreadyAcceptedBottomSheet
import com.miroro.sparkdriver.features.offers.available.RejectOfferBottomSheet
import com.miroro.sparkdriver.features.security.UnsafeDeviceWarningBottomSheet
import com.miroro.sparkdriver.features.trips.OrderLineHostActivity
import com.miroro.sparkdriver.features.trips.tripDetails.AlcoholLicenseBottomSheet
import com.miroro.sparkdriver.features.trips.tripDetails.TripDetailsActivity
import com.miroro.sparkdriver.features.trips.tripDetails.header.TripDetailsHeaderView
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.TaskViewUtil
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import android.content.Intent
import javax.inject.Inject

class TripDetailsAvailableActivity : TripDetailsActivity<ActivityTripDetailsAvailableBinding>(),
    ITripDetailsAvailableView {

    @Inject
    lateinit var presenter: TripDetailsAvailablePresenter

    /**
     * Lazy, so the color is resolved on first use, once the activity's context is ready.
     */
    private val redColor by lazy {
        ContextCompat.getColor(this, R.color.sw_red)
    }

    companion object {
        /**
         * The offer and driver are stored as Serializable extras. The key strings must match the
         * ones read in hasNecessaryArguments and setupArguments.
         */
        fun createInstance(context: Context, offer: AvailableOffer, driver: Driver): Intent =
            Intent(context, TripDetailsAvailableActivity::class.java)
                .putExtra("TripDetailsActivity.INTENT_OFFER_EXTRA", offer)
                .putExtra("TripDetailsActivity.INTENT_DRIVER_EXTRA", driver)

        /**
         * The chain offer goes in as a Parcelable, which is why setupArguments reads it with
         * getParcelableExtra and not getSerializableExtra.
         */
        fun createInstance(
            context: Context,
            chainOfferModel: ChainOfferModel,
            driver: Driver
        ): Intent {
            return Intent(context, TripDetailsAvailableActivity::class.java)
                .putExtra("TripDetailsActivity.INTENT_CHAIN_OFFER_EXTRA", chainOfferModel)
                .putExtra("TripDetailsActivity.INTENT_DRIVER_EXTRA", driver)
        }
    }

    override val headerView: TripDetailsHeaderView
        get() = binding.headerView

    override val tripDetailsListView: RecyclerView
        get() = binding.tripDetailsListView

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun inflateBinding(): ActivityTripDetailsAvailableBinding {
        return ActivityTripDetailsAvailableBinding.inflate(layoutInflater)
    }

    /**
     * Returns RESULT_OK with no extras, unlike the two sendResultBackToOffer variants, which
     * attach the offer or trip data.
     */
    override fun sendResultBackOnRejectOffer() {
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun sendResultBackToOffer(availableOffer: AvailableOffer) {
        val intent = Intent()
            .putExtra("TripDetailsActivity.INTENT_OFFER_EXTRA", availableOffer)
        setResult(Activity.RESULT_OK, intent)
        finish()
        // Called after finish so that the push-right animation applies to this activity closing.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }

    override fun sendResultBackToOffer(
        tripMetaData: TripMetaData,
        startPoint: StartPoint,
        isShopperBatching: Boolean
    ) {
        val intent = Intent().apply {
            putExtra("TripDetailsActivity.INTENT_TRIP_METADATA", tripMetaData)
            // The cast picks the Parcelable overload of putExtra, so the start point is stored as
            // a Parcelable.
            putExtra("TripDetailsActivity.INTENT_TRIP_STARTPOINT", startPoint as Parcelable)
        }.putExtra("TripDetailsActivity.INTENT_IS_SHOPPER_BATCHING", isShopperBatching)

        setResult(Activity.RESULT_OK, intent)
        finish()
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }

    override fun showOrderLineDetails(model: OrderLinesUiModel) {
        val intent = OrderLineHostActivity.createInstance(this, model)
        startActivity(intent)
    }

    override fun showOrderLineDetails(task: Task, showOrderlineWarning: Boolean) {
        val taskId = task.id
        // Falls back to the order id when the task has no package identifier.
        val packageIdentifier = task.packageIdentifier ?: task.orderId
        startActivity(
            OrderLineHostActivity.createInstance(
                this,
                taskId,
                packageIdentifier,
                task.itemCount,
                TaskViewUtil.dropOffEtaFormatted(task, applicationContext),
                showOrderlineWarning
            )
        )
    }

    /**
     * True only when the driver extra is a Driver and there is either an AvailableOffer extra or a
     * chain offer key. With no driver, the result is false even if an offer is present.
     */
    private fun hasNecessaryArguments(): Boolean {
        // For the chain offer, only the presence of the key is checked, not its type.
        if (intent.getSerializableExtra("TripDetailsActivity.INTENT_OFFER_EXTRA") !is AvailableOffer &&
            intent.extras?.containsKey("TripDetailsActivity.INTENT_CHAIN_OFFER_EXTRA") != true
        ) return false

        return intent.getSerializableExtra("TripDetailsActivity.INTENT_DRIVER_EXTRA") is Driver
    }

    private fun setOfferExpiryBottomSheetActionListener() {
        // Only one listener is kept per key, so registering again replaces the earlier one.
        // Because it is tied to this activity's lifecycle, it stops delivering once the activity
        // is destroyed.
        supportFragmentManager.setFragmentResultListener(
            "offerExpiryResultKey",
            this
        ) { _, bundle ->
            val isExpiryBottomSheetDismissed = bundle.getBoolean(
                "offerExpiryResultDismiss",
                false
            )
            // A missing flag defaults to false, so the screen closes only when the bottom sheet
            // explicitly reports a dismissal.
            if (isExpiryBottomSheetDismissed) finish()
        }
    }

    private fun setupArguments() {
        if (hasNecessaryArguments()) {
            val driver: Driver =
                intent.getSerializableExtra("TripDetailsActivity.INTENT_DRIVER_EXTRA") as Driver
            val availableOffer: AvailableOffer? =
                intent.getSerializableExtra("TripDetailsActivity.INTENT_OFFER_EXTRA") as AvailableOffer?
            val chainOffer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "TripDetailsActivity.INTENT_CHAIN_OFFER_EXTRA",
                    ChainOfferModel::class.java
                )
            } else {
                intent.getParcelableExtra<ChainOfferModel>("TripDetailsActivity.INTENT_CHAIN_OFFER_EXTRA")
            }
            // The plain offer path also sets the toolbar from the offer's trip. The chain path
            // sets no toolbar here; that happens when setupHeaderForChaining is called.
            availableOffer?.let { offer ->
                presenter.initialize(offer, driver)
                setupView(offer.trip, getToolbar())
            }
            chainOffer?.let { presenter.initialize(it, driver) }
        } else {
            // When arguments are missing, the screen only logs the problem and the presenter is
            // never initialized.
            logger.printLog(
                "TripDetailsAvailableActivity",
                "Pass all the necessary arguments to $this"
            )
        }
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }

    override fun onDestroy() {
        // The adapter is cleared before the base class tears down.
        adapter.clear()
        super.onDestroy()
    }

    /**
     * Unlike onOfferExpired, this also shows a red label saying the offer was taken, in addition
     * to disabling both buttons and showing the bottom sheet.
     */
    override fun onOfferAlreadyAcceptedByAnotherDriver() {
        binding.bottomSheetView.apply {
            acceptButton.disable()
            acceptButton.hideProgressView()
            rejectButton.disable()
            offerExpiryLabel.visible()
            offerExpiryLabel.text = getString(R.string.offer_has_already_been_taken)
            offerExpiryLabel.setTextColor(redColor)
        }

        showBottomSheet(OfferExpiredOrAlreadyAcceptedBottomSheet.createInstance())
    }

    override fun onOfferExpired() {
        binding.bottomSheetView.apply {
            acceptButton.disable()
            acceptButton.hideProgressView()
            rejectButton.disable()
        }

        showBottomSheet(OfferExpiredOrAlreadyAcceptedBottomSheet.createInstance())
    }

    /**
     * The progress view is made visible before its maximum is set. updateExpiryTime later moves
     * the progress toward that maximum.
     */
    override fun setMaxProgressForAcceptButton(maxProgress: Long) {
        binding.bottomSheetView.apply {
            acceptButton.showProgressView()
            acceptButton.maxProgress = maxProgress
        }
    }

    override fun setupHeader(availableOffer: AvailableOffer, driver: Driver) {
        binding.headerView.setupHeader(availableOffer.trip, driver, supportFragmentManager)
    }

    override fun setupHeaderForChaining(trip: ChainTripDetailLite, title: String) {
        setupView(title, getToolbar())
        binding.headerView.setupHeaderForChaining(trip, supportFragmentManager)
    }

    override fun setupOtherOptions() {
        binding.bottomSheetView.root.visible()
    }

    override fun setupView() {
        trackOpenScreenEvent(OpenScreen.OFFER_DETAILS)
        // attachView runs before setupArguments, so the presenter already holds this view when
        // initialize is called.
        presenter.attachView(this, lifecycle)
        setupArguments()
        // Registered on every setupView call. Any earlier listener for the same key is replaced.
        setOfferExpiryBottomSheetActionListener()
        binding.bottomSheetView.acceptButton.setAdditionalProgressBarLayoutPadding(10)

        binding.bottomSheetView.acceptButton.clickWithDebounce {
            // The presenter method is passed as a reference to retrieveLastLocation, so the accept
            // call happens only after a location lookup. clickWithDebounce ignores rapid repeat
            // taps.
            retrieveLastLocation(presenter::acceptOffer)
        }

        binding.bottomSheetView.rejectButton.clickWithDebounce {
            // Reject first goes through a location lookup into
            // onCurrentLocationAccessForRejectOffer. The actual reject call comes later, from the
            // listener set up in listenForRejectedOfferResult.
            retrieveLastLocation(presenter::onCurrentLocationAccessForRejectOffer)
        }
    }

    override fun showAcceptedOfferSuccessMessage() {
        // Both buttons are disabled so an offer that has already been accepted cannot be accepted
        // or rejected again from this screen.
        binding.bottomSheetView.acceptButton.disable()
        binding.bottomSheetView.rejectButton.disable()
        showSnackBar(binding.root, R.string.offer_accepted_successfully)
    }

    override fun showAlcoholLicenseInfo(storeName: String, alcoholLicense: String) {
        showBottomSheet(AlcoholLicenseBottomSheet.createInstance(storeName, alcoholLicense))
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    override fun showRejectOfferBottomSheet() {
        showBottomSheet(RejectOfferBottomSheet())
    }

    /**
     * The location is captured when the listener is registered. Any result posted under this key
     * then calls rejectOffer with that stored location, whatever the bundle contains.
     */
    override fun listenForRejectedOfferResult(location: Location?) {
        supportFragmentManager.setFragmentResultListener(
            "rejectOfferResultKey",
            this
        ) { _, _ ->
            presenter.rejectOffer(location)
        }
    }

    override fun onRejectOfferError() {
        // The retry action fetches a fresh location and calls rejectOffer directly, without
        // showing the reject bottom sheet again.
        showSnackBar(binding.root, R.string.error_try_again) {
            retrieveLastLocation(presenter::rejectOffer)
        }
    }

    override fun onAcceptOfferError() {
        // The retry action repeats the same location-then-accept sequence as the accept button.
        showSnackBar(binding.root, R.string.error_try_again) {
            retrieveLastLocation(presenter::acceptOffer)
        }
    }

    override fun showRejectedOfferSuccessMessage() {
        binding.bottomSheetView.acceptButton.disable()
        binding.bottomSheetView.rejectButton.disable()
        showSnackBar(binding.root, R.string.offer_rejected_successfully)
    }

    override fun showTripDetailsListView(listItems: List<AbstractFlexibleItem<*>>) {
        // The adapter's whole data set is replaced with these items on each call.
        adapter.updateDataSet(listItems)
    }

    override fun updateExpiryTime(timer: Long) {
        // One timer value drives both the button's progress and its countdown text. For example, a
        // value equal to the maximum passed to setMaxProgressForAcceptButton shows a full bar.
        binding.bottomSheetView.acceptButton.setUpdateProgress(timer.toInt())
        binding.bottomSheetView.acceptButton.setTimerText(timer.getRemainingExpiryTimeString(this))
    }

    override fun showUnsafeDeviceWarningBottomSheet() {
        showBottomSheet(
            UnsafeDeviceWarningBottomSheet.createInstance(
                OpenScreen.OFFER_DETAILS
            )
        )
    }
}
