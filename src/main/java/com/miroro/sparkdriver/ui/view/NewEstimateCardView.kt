/*
 * A card that compares the old and new offer price and trip summary shown during a pre-pickup
 * cancellation. The old values are drawn with a strike-through, set once at construction, next to
 * the new ones. updateData copies the four strings from the UI model into the matching text views.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.chaining.prePickupCancel.model.PrePickupOrderCancelUIModel
import com.miroro.sparkdriver.databinding.PrePickupCancellationNewEstimateCardBinding

class NewEstimateCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PrePickupCancellationNewEstimateCardBinding.inflate(
        LayoutInflater.from(
            context
        ),
        this,
        true
    )

    init {
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint flags already set, such as
        // anti-aliasing.
        binding.oldOfferPrice.apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        binding.oldStopDetails.apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * The strike-through stays on the paint, so new text set here is still crossed out.
     */
    fun updateData(prePickupOrderCancelModel: PrePickupOrderCancelUIModel) {
        binding.newOfferPrice.text = prePickupOrderCancelModel.newOfferPrice
        binding.oldOfferPrice.text = prePickupOrderCancelModel.oldOfferPrice
        binding.newStopDetails.text = prePickupOrderCancelModel.newTripSummaryToDisplay
        binding.oldStopDetails.text = prePickupOrderCancelModel.oldTripSummaryToDisplay
    }
}
