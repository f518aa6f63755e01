/*
 * A card that shows where a load is placed, with an icon and a text line. setupView selects a
 * string resource for each LoadedLocationType, passes the same type to the inner
 * loadLocationImageView so it can pick its icon, and makes the card visible. For NONE or null the
 * card hides itself and leaves the inner image and text unchanged.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.LoadedLocationType
import com.miroro.sparkdriver.databinding.LoadedLocationViewBinding
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible

class LoadedLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {
    /**
     * Inflated into the card with attachToRoot true, so the image and text views are children of
     * this card.
     */
    private val binding: LoadedLocationViewBinding =
        LoadedLocationViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each helper updates the icon and the text before showing the card, so a card hidden earlier
     * appears already filled in.
     */
    private fun setupViewForFrontSeat(loadedLocationType: LoadedLocationType) {
        binding.loadLocationImageView.setupView(loadedLocationType)
        // The text is resolved through the getString extension and then set, rather than passed as
        // a resource id.
        binding.loadLocationText.setText(getString(R.string.loaded_in_front_seat))
        visible()
    }

    private fun setupViewForInside(loadedLocationType: LoadedLocationType) {
        binding.loadLocationImageView.setupView(loadedLocationType)
        binding.loadLocationText.setText(getString(R.string.loaded_location_inside))
        visible()
    }

    private fun setupViewForTrunk(loadedLocationType: LoadedLocationType) {
        binding.loadLocationImageView.setupView(loadedLocationType)
        binding.loadLocationText.setText(getString(R.string.loaded_location_trunk))
        visible()
    }

    /**
     * For example, TRUNK sets the inner icon for TRUNK, sets the loaded_location_trunk text and
     * shows the card.
     */
    fun setupView(loadedLocationType: LoadedLocationType?) {
        when (loadedLocationType) {
            LoadedLocationType.TRUNK -> {
                setupViewForTrunk(loadedLocationType)
            }
            LoadedLocationType.FRONT_SEAT -> {
                setupViewForFrontSeat(loadedLocationType)
            }
            LoadedLocationType.INSIDE -> {
                setupViewForInside(loadedLocationType)
            }
            // Only the card is hidden here; the inner image keeps whatever state an earlier call
            // gave it.
            LoadedLocationType.NONE -> {
                gone()
            }
            null -> {
                gone()
            }
        }
    }
}
