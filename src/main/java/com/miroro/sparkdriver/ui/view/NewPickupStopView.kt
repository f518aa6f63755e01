/*
 * A card with a single text line showing the new pickup stop after a pre-pickup cancellation,
 * which updateData fills in.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.databinding.PrePickupCancellationNewPickupstopCardBinding

class NewPickupStopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PrePickupCancellationNewPickupstopCardBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Each call replaces the text completely.
     */
    fun updateData(newPickupInfo: String) {
        binding.newStopDetails.text = newPickupInfo
    }
}
