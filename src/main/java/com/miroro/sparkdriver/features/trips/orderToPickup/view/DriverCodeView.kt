/*
 * A ConstraintLayout that inflates the driver code layout into itself and offers two setters: one
 * writes the code text, and the other makes taps on the info control emit Unit to a given subject.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.databinding.DriverCodeHandshakeBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import io.reactivex.subjects.Subject

class DriverCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Passing true for attachToParent adds the inflated layout to this view as its children, so
     * the view is complete once it is constructed.
     */
    private val binding: DriverCodeHandshakeBinding = DriverCodeHandshakeBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun setDriverCode(driverCode: String) {
        binding.driverCodeNumber.text = driverCode
    }

    fun setInfoClickListener(itemClickObserver: Subject<Unit>) {
        binding.infoDriverCode.clickWithDebounce {
            itemClickObserver.onNext(Unit)
        }
    }
}
