/*
 * Shows the empty state of the offers screens, inflating NoOffersBinding into this
 * ConstraintLayout. Callers set offerType, then call setupViewAssociate or setupViewFreelancer
 * with the offer count. A count of zero picks a message by offerType and role and shows the view,
 * while any other number hides it. A null count shows the pull-to-refresh message. Only the
 * AVAILABLE message differs between the two roles, and every other type shows the
 * no-completed-trips text.
 */
package com.miroro.sparkdriver.features.offers.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.NoOffersBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.offers.model.OfferType

class NoOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * This is read only when a setup method runs, so changing it later does not update the text
     * already shown.
     */
    var offerType: OfferType = OfferType.AVAILABLE

    /**
     * Passing true attaches the inflated layout as children of this view.
     */
    private val binding = NoOffersBinding.inflate(LayoutInflater.from(context), this, true)

    private fun hideNoOfferView() {
        gone()
    }

    private fun setupAssociateViewAccordingToOfferType(){
        when(offerType){
            OfferType.AVAILABLE -> {
                showNoAvailableOfferAssociate()
            }
            else -> {
                showNoCompletedTrips()
            }
        }

        visible()
    }

    private fun setupFreelancerViewAccordingToOfferType(){
        when(offerType){
            OfferType.AVAILABLE -> {
                showNoAvailableOfferFreelancer()
            }
            else -> {
                showNoCompletedTrips()
            }
        }

        visible()
    }

    private fun showNoAvailableOfferAssociate(){
        binding.noOfferTitle.setText(R.string.no_available_offer_associate)
    }

    private fun showNoAvailableOfferFreelancer(){
        binding.noOfferTitle.setText(R.string.no_available_offer_freelancer)
    }

    private fun showNoCompletedTrips(){
        binding.noOfferTitle.setText(R.string.no_completed_trips)
    }

    private fun showPullToRefresh() {
        binding.noOfferTitle.setText(R.string.offers_empty_response)
    }

    // A null size means the offers could not be loaded
    fun setupViewAssociate(offerSize: Int? = null) {
        if (offerSize != null) {
            if (offerSize == 0) {
                setupAssociateViewAccordingToOfferType()
            } else {
                // Any non-zero count hides the view, including a negative one; for example, 3
                // offers leads to gone.
                hideNoOfferView()
            }
        } else {
            showPullToRefresh()
            visible()
        }
    }

    /**
     * This follows the same null, zero and non-zero rules as setupViewAssociate but uses the
     * freelancer text for AVAILABLE.
     */
    fun setupViewFreelancer(offerSize: Int? = null) {
        if (offerSize != null) {
            if (offerSize == 0) {
                setupFreelancerViewAccordingToOfferType()
            } else {
                hideNoOfferView()
            }
        } else {
            showPullToRefresh()
            visible()
        }
    }
}
