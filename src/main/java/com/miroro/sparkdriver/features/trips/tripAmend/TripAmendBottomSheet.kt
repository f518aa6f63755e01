/*
 * A bottom sheet that tells the driver a trip was amended, showing the new price, the old price
 * and the updated duration. createInstance puts AmendNotificationData into the arguments.
 * Injection happens in onAttach, and setupView then attaches the presenter, reads that data, and
 * initializes the presenter with it. The presenter drives the sheet through
 * ITripAmendBottomSheetView: progress bar, price, duration, error snackbar and opening trip
 * details.
 */
package com.miroro.sparkdriver.features.trips.tripAmend

import android.content.Context
import android.os.Build
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.tripAmend.model.AmendNotificationData
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.TripAmendBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsHomeActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class TripAmendBottomSheet(override val uniqueTag: String) :
    BottomSheet<TripAmendBottomSheetBinding>(false), ITripAmendBottomSheetView {

    @Inject
    lateinit var presenter: TripAmendBottomSheetPresenter

    companion object {
        private const val AMEND_NOTIFICATION_DATA = "amendNotificationData"

        fun createInstance(amendData: AmendNotificationData): TripAmendBottomSheet {
            return TripAmendBottomSheet().withArgs {
                putParcelable(AMEND_NOTIFICATION_DATA, amendData)
            }
        }
    }

    /**
     * createInstance builds the sheet through this no-argument constructor, which sets the tag to
     * "TripAmendDialogFragment".
     */
    constructor() : this("TripAmendDialogFragment")

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): TripAmendBottomSheetBinding {
        return TripAmendBottomSheetBinding.inflate(inflater, parent, attachToParent)
    }

    private fun hasNecessaryArguments(): Boolean {
        // Returns false when the arguments are null or lack the key.
        return arguments?.containsKey(AMEND_NOTIFICATION_DATA) ?: false
    }

    private fun setupPresenter() {
        // The view is attached before initialize, so any callbacks that initialize makes have a
        // view to reach.
        presenter.attachView(this, this.lifecycle)
        if (hasNecessaryArguments()) {
            val amendNotificationData = arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable(AMEND_NOTIFICATION_DATA, AmendNotificationData::class.java)
                } else {
                    args.getParcelable<Parcelable>(AMEND_NOTIFICATION_DATA) as? AmendNotificationData
                }
            }
            // When the data is null, initialize is skipped without any log.
            amendNotificationData?.let {
                presenter.initialize(it)
            }
        } else {
            // A missing argument is only logged; the presenter stays attached but is never
            // initialized.
            logger.printLog("TripAmendBottomSheetPresenter", "Pass all the necessary arguments to $this")
        }
    }

    override fun hideProgressBar() {
        binding.loadingProgressBar.gone()
    }

    override fun navigateToTripDetailsScreen(tripId: String) {
        // Nothing starts when the fragment is not attached to an activity.
        activity?.let {
            startActivity(
                TripDetailsHomeActivity.createInstance(
                    it,
                    tripId,
                    true
                )
            )
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so presenter is set before setupView uses it.
        SparkDriverApplication.getInstance().component
            .inject(this)
        super.onAttach(context)
    }

    override fun setAmendPrice(newOfferPrice: String, oldOfferPrice: String) {
        binding.newEstimateLayout.setAmendOfferPrice(newOfferPrice, oldOfferPrice)
    }

    override fun setupView() {
        setupPresenter()

        binding.gotItButton.clickWithDebounce {
            presenter.onGotItButtonClick()
        }

        binding.tripDetailsBtn.clickWithDebounce {
            presenter.onViewTripDetailsClick()
        }
    }

    override fun showErrorToast() {
        showSnackBar(binding.root, R.string.unknown_error_try_again)
    }

    override fun showProgressBar() {
        binding.loadingProgressBar.visible()
    }

    override fun showUpdatedTripDuration(updatedTripDuration: String) {
        binding.newEstimateLayout.setUpdatedTripDuration(updatedTripDuration)
    }
}
