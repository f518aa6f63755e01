/*
 * Shows an available offer's trip and lets the driver claim it. The intent extras built by
 * createInstance are checked and passed to the injected presenter, which fills the header and the
 * list through this view's callbacks. The claim button asks the presenter to accept the offer. On
 * success the screen returns the offer as its result and closes. The presenter must be injected
 * before setupView runs, since setupView attaches to it.
 */
package com.miroro.sparkdriver.associate.feature.trips.tripDetails.available

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.TripDetailsActivity
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.offer.AvailableOffer
import com.miroro.sparkdriver.data.model.offer.Offer
import com.miroro.sparkdriver.databinding.ActivityTripDetailsAssociateAvailableBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

@SuppressWarnings("MaxLineLength", "StringLiteralDuplication")
class TripDetailsAvailableActivity :
    TripDetailsActivity<ActivityTripDetailsAssociateAvailableBinding>(), ITripDetailsAvailableView {

    override fun inflateBinding(): ActivityTripDetailsAssociateAvailableBinding =
        ActivityTripDetailsAssociateAvailableBinding.inflate(layoutInflater)

    companion object {
        // The offer and driver go under the base class keys, and hasNecessaryArguments later
        // requires them to read back as Offer and Driver.
        fun createInstance(context: Context, availableOffer: AvailableOffer, driver: Driver): Intent {
            return Intent(context, TripDetailsAvailableActivity::class.java)
                .putExtra(INTENT_OFFER_EXTRA, availableOffer)
                .putExtra(INTENT_DRIVER_EXTRA, driver)
        }
    }

    @Inject
    lateinit var presenter: TripDetailsAvailablePresenter

    override fun getTripDetailsListView(): RecyclerView = binding.tripDetailsListView

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    /**
     * Both extras must be present with those types, and a missing or wrong-typed value makes this
     * false.
     */
    private fun hasNecessaryArguments() =
        intent.getSerializableExtra(INTENT_OFFER_EXTRA) is Offer &&
            intent.getSerializableExtra(INTENT_DRIVER_EXTRA) is Driver

    private fun setupArguments() {
        if (hasNecessaryArguments()) {
            val offer = intent.getSerializableExtra(INTENT_OFFER_EXTRA) as Offer
            // Same extra as offer, read again as AvailableOffer, so both presenter arguments are
            // one object.
            val availableOffer = intent.getSerializableExtra(INTENT_OFFER_EXTRA) as AvailableOffer
            val driver = intent.getSerializableExtra(INTENT_DRIVER_EXTRA) as Driver
            presenter.initialize(offer, availableOffer, driver)
            setupView(offer.trip, getToolbar())
        } else {
            // Without these arguments the presenter is never initialized, so no header or rows are
            // shown and only this log is written.
            logger.printLog(
                "TripDetailsAvailableActivity",
                "Pass all the necessary arguments to $intent"
            )
        }
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }

    override fun sendResultBackToOffer(offer: AvailableOffer) {
        // The claimed offer goes back under the same offer key, so the caller reads it with
        // INTENT_OFFER_EXTRA.
        setResult(RESULT_OK, Intent().putExtra(INTENT_OFFER_EXTRA, offer))
        finish()
        // Called after finish so that the closing transition uses the push-right animations.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }

    override fun onClaimOfferError() {
        showSnackBar(this, binding.root, R.string.accept_offer_error_try_again)
    }

    override fun setupView() {
        presenter.attachView(this, lifecycle)
        setupArguments()
        // Debounced so rapid taps do not send several claim requests. The claim runs with the last
        // known location.
        binding.bottomSheetView.claimButton.clickWithDebounce {
            retrieveLastLocation(presenter::claimOffer)
        }
    }

    override fun disableClaimButton() {
        binding.bottomSheetView.claimButton.disable()
    }

    override fun showClaimedOfferSuccessMessage() {
        // The button stays disabled through the presenter's delay before the result is sent, so no
        // second claim can start.
        disableClaimButton()
        showSnackBar(this, binding.root, R.string.trip_claimed)
    }

    override fun setupHeader(offer: Offer, driver: Driver) {
        // No header is drawn when the offer has no trip.
        offer.trip?.let {
            binding.headerView.setupHeader(it, driver, supportFragmentManager)
        }
    }

    override fun showTripDetailsListView(listItems: List<IFlexible<*>>) {
        adapter.updateDataSet(listItems)
    }

    override fun onDestroy() {
        // Rows are cleared here before the base onDestroy detaches the adapter from the list.
        adapter.clear()
        super.onDestroy()
    }
}
