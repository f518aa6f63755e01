/*
 * Shows the trailing "add custom time" row and, on a debounced tap, pushes the row's
 * AvailabilityTime into the subject the adapter supplied, so that subject's subscribers receive
 * it.
 */
package com.miroro.sparkdriver.features.availability.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.data.model.availability.AvailabilityTime
import com.miroro.sparkdriver.databinding.ItemAvailabilityAddCustomTimeBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

import io.reactivex.subjects.Subject

class AddCustomButtonViewHolder(
    val containerView: View,
    private val addCustomButtonSubject: Subject<AvailabilityTime>
) : RecyclerView.ViewHolder(containerView) {

    private val binding = ItemAvailabilityAddCustomTimeBinding.bind(containerView)

    /**
     * The click listener is replaced on each bind, so a recycled holder emits the time of the item
     * it was most recently bound to.
     */
    fun bind(availabilityTime: AvailabilityTime) {
        binding.itemAvailabilityTimeLayout.clickWithDebounce {
            addCustomButtonSubject.onNext(availabilityTime)
        }
    }
}
