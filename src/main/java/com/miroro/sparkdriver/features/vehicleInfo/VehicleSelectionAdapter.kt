/*
 * Shows vehicles as selectable cards and reports a tap through a callback. Only one card is
 * highlighted at a time: the chosen card's adapter position is kept in lastSelectedIndex, with -1
 * meaning none. bind reads that index to pick each card's background, and the click handler moves
 * it, redraws the old and new cards, then calls selectVehicleObserver. setVehicles refills the
 * backing list in place and clears the selection.
 */
package com.miroro.sparkdriver.features.vehicleInfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.vehicleInfo.Vehicle
import com.miroro.sparkdriver.databinding.ItemVehicleCardsBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.loadUrl

/**
 * The adapter keeps and mutates this list rather than copying it, so a caller that still holds the
 * same ArrayList will see setVehicles change it.
 */
class VehicleSelectionAdapter(
    private val item: ArrayList<Vehicle>,
    private var lastSelectedIndex: Int = -1
) :
    RecyclerView.Adapter<VehicleSelectionAdapter.VehicleSelectionVH>() {

    /**
     * Set by the owning screen. While it is null, a tap only moves the highlight.
     */
    var selectVehicleObserver: ((vehicle: Vehicle) -> Unit)? = null

    fun setVehicles(newList: List<Vehicle>) {
        item.clear()
        item.addAll(newList)
        this.notifyDataSetChanged()
        // The stored index points into the old list, so it is cleared after the swap to avoid
        // highlighting an unrelated vehicle.
        deSelectVehicle()
    }

    override fun onBindViewHolder(holder: VehicleSelectionVH, position: Int) =
        holder.bind(item[holder.absoluteAdapterPosition])


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleSelectionVH {
        return VehicleSelectionVH(
            ItemVehicleCardsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun deSelectVehicle() {
        // The old index is saved before the reset so that card can be rebound with the unselected
        // background.
        val index = lastSelectedIndex
        lastSelectedIndex = -1
        notifyItemChanged(index)
    }

    override fun getItemCount(): Int = item.size

    inner class VehicleSelectionVH(private val binding: ItemVehicleCardsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(vehicle: Vehicle) {
            with(vehicle) {
                binding.tvCarType.text = this.name
                binding.ivCarType.loadUrl(
                    url,
                    loadingPlaceHolder = R.drawable.car_bright_blue
                )

                //To change background when cards are selected or unselected
                binding.rootCardView.setBackgroundResource(
                    if (lastSelectedIndex == absoluteAdapterPosition) {
                        R.drawable.shape_blue_curve_border_white_bg
                    } else {
                        R.drawable.shape_transparent_curve_border_white_bg
                    }
                )

                // Only vehicles flagged isPrimary show the primary label. GONE also removes the
                // label's space from the card layout.
                binding.tvPrimaryVehicle.visibility = if (isPrimary) View.VISIBLE else View.GONE

                // Example: card 2 is selected and card 5 is tapped. last becomes 2 and the index
                // becomes 5. Both cards are rebound, so card 2 turns transparent and card 5 gets
                // the blue border. Tapping the selected card again rebinds it twice and leaves it
                // selected.
                binding.rootCardView.clickWithDebounce {
                    val last = lastSelectedIndex
                    lastSelectedIndex = absoluteAdapterPosition
                    notifyItemChanged(last)
                    notifyItemChanged(lastSelectedIndex)
                    selectVehicleObserver?.invoke(this)
                }
            }
        }
    }
}
