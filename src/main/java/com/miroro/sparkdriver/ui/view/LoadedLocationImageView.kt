/*
 * An image view that shows where a load is placed. It maps each LoadedLocationType to a background
 * drawable and hides itself for NONE or null.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.LoadedLocationType
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible

class LoadedLocationImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Each setup helper calls visible(), so a view hidden by an earlier call appears again when it
     * is reused.
     */
    private fun setupViewForFrontSeat() {
        // The icon is set as the background rather than as the image source.
        setBackgroundResource(R.drawable.ic_frontseat_location)
        visible()
    }

    private fun setupViewForInside() {
        setBackgroundResource(R.drawable.ic_back_seat_location)
        visible()
    }

    private fun setupViewForTrunk() {
        setBackgroundResource(R.drawable.ic_trunk_location)
        visible()
    }

    /**
     * TRUNK, FRONT_SEAT and INSIDE each show their own icon. NONE and null both hide the view.
     */
    fun setupView(loadedLocationType: LoadedLocationType?) {
        when (loadedLocationType) {
            LoadedLocationType.TRUNK -> {
                setupViewForTrunk()
            }
            LoadedLocationType.FRONT_SEAT -> {
                setupViewForFrontSeat()
            }
            LoadedLocationType.INSIDE -> {
                setupViewForInside()
            }
            LoadedLocationType.NONE -> {
                gone()
            }
            null -> {
                gone()
            }
        }
    }
}
