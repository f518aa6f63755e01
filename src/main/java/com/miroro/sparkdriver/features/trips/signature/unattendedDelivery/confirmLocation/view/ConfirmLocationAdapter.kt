/*
 * Shows each package-location string as a radio-button row and keeps at most one row checked. A
 * tap stores that row's index, redraws the old and new rows, and sends the chosen string to the
 * observer it was given. The selection is held only in lastCheckedPosition, and bind reads it to
 * set each row's checked state.
 */
package com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.view

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ConfirmLocationListItemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

import io.reactivex.Observer

class ConfirmLocationAdapter(
    private val packageLocationList: Array<String>,
    private val packageLocationObserver: Observer<String>,
) : RecyclerView.Adapter<ConfirmLocationAdapter.ViewHolder>() {
    /**
     * A value of -1 means nothing is selected yet, so no row matches it in bind.
     */
    private var lastCheckedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(View.inflate(parent.context, R.layout.confirm_location_list_item, null))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int = packageLocationList.size

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding: ConfirmLocationListItemBinding = ConfirmLocationListItemBinding.bind(containerView)

        fun bind() {
            binding.radioButton.apply {
                this.text = packageLocationList[bindingAdapterPosition]
                // Rows are recycled, so the checked state is set again on every bind and not
                // carried over from a row's earlier use.
                isChecked = bindingAdapterPosition == lastCheckedPosition
                clickWithDebounce {
                    // The old index is saved before it is overwritten so that row can be redrawn
                    // unchecked. For example, moving from row 2 to row 0 refreshes rows 2 and 0.
                    val copyOfLastCheckedPosition = lastCheckedPosition
                    lastCheckedPosition = bindingAdapterPosition
                    notifyItemChanged(copyOfLastCheckedPosition)
                    notifyItemChanged(lastCheckedPosition)
                    packageLocationObserver.onNext(packageLocationList[lastCheckedPosition])
                }
            }
        }
    }
}
