/*
 * Shows a bottom sheet telling the driver that an order was canceled before pickup, optionally
 * with the new trip estimate, removed activities and new pickup stop. createInstance packs the
 * cancel model, launch flag and trip id into the fragment arguments. setupView reads them back,
 * fills the message and detail sections, and wires the two buttons. Each button reports its choice
 * to the parent as a fragment result under orderCancelledDataRequestKey and then dismisses the
 * sheet.
 */
package com.miroro.sparkdriver.features.trips.orderCanceled

import android.content.Context
import android.os.Build
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.prePickupCancel.model.PrePickupOrderCancelUIModel
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.SwTripCanceledNotificationBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getColor
import com.miroro.sparkdriver.extensions.getDrawable
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication

class OrderCanceledDialogFragment(override val uniqueTag: String = "OrderCanceledDialogFragment") :
        BottomSheet<SwTripCanceledNotificationBinding>(false) {
    private var prePickupTripCancelUIModel: PrePickupOrderCancelUIModel? = null
    private var launchFromHome: Boolean = false
    private var tripId: String? = null

    companion object {
        fun createInstance(
                launchFromHome: Boolean = false,
                prePickupOrderCancelUIModel: PrePickupOrderCancelUIModel? = null,
                tripId: String? = null
        ) = OrderCanceledDialogFragment().withArgs {
            // These keys must match the ones read back in setupView. A null model or trip id is
            // stored as null.
            putParcelable("prePickupTripCancelUIModel", prePickupOrderCancelUIModel)
            putBoolean("launchFromHome", launchFromHome)
            putString("tripId", tripId)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): SwTripCanceledNotificationBinding {
        return SwTripCanceledNotificationBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so injected members are filled before the base
        // class attaches.
        SparkDriverApplication.getInstance().component.inject(this)
        super.onAttach(context)
    }

    override fun setupView() {
        // Without arguments nothing is read: no message is set, the detail sections keep their
        // inflated state and tripId stays null. The buttons below are still wired.
        arguments?.let {
            binding.tripCanceledTitle.text = getString(R.string.trip_update)
            binding.tripCanceledImage.setImageDrawable(getDrawable(R.drawable.info))
            launchFromHome = it.getBoolean("launchFromHome")
            // Android 13 and later use the typed getParcelable. Older versions read an untyped
            // Parcelable, and the safe cast yields null if the stored object is of another type.
            prePickupTripCancelUIModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("prePickupTripCancelUIModel", PrePickupOrderCancelUIModel::class.java)
            } else {
                it.getParcelable<Parcelable>("prePickupTripCancelUIModel") as? PrePickupOrderCancelUIModel
            }
            updateTripCanceledMessage(prePickupTripCancelUIModel)
            prePickupTripCancelUIModel?.let { model ->
                updateOrderCancelledDetails(model)
            }
            tripId = it.getString("tripId")

        }
        // Both buttons send a result under the same request key and differ only in their flags:
        // orderCancelAcknowledged versus orderCancelledNavigateToTripDetails.
        binding.okButton.clickWithDebounce {
            setFragmentResult("orderCancelledDataRequestKey", bundleOf(
                "orderCancelAcknowledged" to true
            ))
            dismiss()
        }
        // This button is made visible only by updateOrderCancelledDetails, that is, only when a
        // cancel model was passed. Its result carries tripId, which may be null.
        binding.tripDetailsBtn.clickWithDebounce {
            setFragmentResult("orderCancelledDataRequestKey", bundleOf(
                "orderCancelledNavigateToTripDetails" to true,
                "tripId" to tripId
            ))
            dismiss()
        }
    }

    /**
     * Uses the model's displayMessage when present, otherwise the generic canceled text. A null
     * model and a null displayMessage both show the generic text.
     */
    private fun updateTripCanceledMessage(prePickupTripCancelUIModel: PrePickupOrderCancelUIModel?) {
        val message = prePickupTripCancelUIModel?.displayMessage
            ?: getString(R.string.pre_pickup_order_canceled_message_generic)
        binding.tripCanceledMessage.text = message
        binding.tripCanceledMessage.setTextColor(binding.tripCanceledMessage.getColor(R.color.color_dark_grey))
    }

    /**
     * True when any of the four price or summary fields is set. For example, having only
     * oldOfferPrice is enough to show the estimate section.
     */
    private fun tripSummaryAvailable(prePickupOrderCancelModel: PrePickupOrderCancelUIModel): Boolean {
        return prePickupOrderCancelModel.newOfferPrice != null ||
                prePickupOrderCancelModel.oldOfferPrice != null ||
                prePickupOrderCancelModel.newTripSummaryToDisplay != null ||
                prePickupOrderCancelModel.oldTripSummaryToDisplay != null
    }

    /**
     * Each section is shown only when its data is present and is never hidden here, so sections
     * without data keep their inflated visibility.
     */
    private fun updateOrderCancelledDetails(prePickupOrderCancelModel: PrePickupOrderCancelUIModel) {
        binding.tripDetailsBtn.visible()
        binding.tripCanceledTitle.apply {
            text = getString(R.string.trip_update)
            visible()
        }

        binding.newEstimateLayout.apply {
            if (tripSummaryAvailable(prePickupOrderCancelModel)) {
                visible()
                updateData(prePickupOrderCancelModel)
            }
        }

        binding.removedActivityLayout.apply {
            prePickupOrderCancelModel.removedActivities?.let {
                visible()
                updateData(it)
            }
        }

        binding.newPickupStopLayout.apply {
            prePickupOrderCancelModel.newPickupInfo?.let {
                visible()
                updateData(it)
            }
        }
    }
}
