/*
 * Renders one order line in a return checklist as a selectable, filterable FlexibleAdapter row
 * with an image, a name, an optional UPC and a quantity picker. Selection lives in the adapter:
 * tapping the checkbox toggles it, enables the quantity picker and sends the full list of selected
 * order items to checkReturnItemObserver. Changing the quantity of a selected row sends that list
 * again. Reading a row through getItemAt writes the picker's current quantity into its orderItem,
 * so emitted items carry the chosen counts, while orderedQuantity keeps the original count as the
 * picker's limit. Tapping the zoom image sends the product image URL to zoomClickObserver.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist

import android.view.View

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ItemPickupOrderDetailsChecklistBinding
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.hideKeyboardWhenClicked
import com.miroro.sparkdriver.extensions.loadImage
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.model.OrderItemViewModel

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import io.reactivex.Observer

class PickUpCheckListOrderDetailsItemView(
    val orderItem: OrderItemViewModel,
    val checkReturnItemObserver: Observer<List<OrderItemViewModel>>,
    val zoomClickObserver: Observer<String>
) :
    AbstractFlexibleItem<PickUpCheckListOrderDetailsItemView.ViewHolder>(), IFilterable<String> {
    /**
     * Selected order items keyed by productId, so a second entry for the same product replaces the
     * first. The checkbox and quantity handlers add to it and remove from it.
     */
    private val selectedItems = hashMapOf<Long, OrderItemViewModel>()

    /**
     * The ordered count, kept apart because the chosen count is written into orderItem.quantity.
     */
    private val orderedQuantity = orderItem.quantity

    override fun getLayoutRes() = R.layout.item_pickup_order_details_checklist
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) = ViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: ViewHolder, position: Int, payloads: List<Any?>?) {
        holder.bind(orderItem, position)
    }

    // An item without a description always matches
    override fun filter(constraint: String?): Boolean {
        // Matches ignoring case and checks the barcode only when the description lacks the text:
        // e.g. constraint "ab" matches description "Tab" or, failing that, barcode "AB12". The
        // constraint must be non-null whenever a description is set, because !! throws on null.
        return orderItem.description?.contains(constraint!!, true) != false || orderItem.productBarcode?.contains(
            constraint!!, true
        ) == true
    }

    override fun equals(other: Any?): Boolean {
        return if (other is PickUpCheckListOrderDetailsItemView) {
            orderItem == other.orderItem
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return orderItem.hashCode()
    }

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) : FlexibleViewHolder(containerView, adapter, true) {
        private val binding = ItemPickupOrderDetailsChecklistBinding.bind(containerView)

        /**
         * Copies the picker's current quantity into the item's orderItem before returning it, so
         * callers read the count shown on screen.
         */
        private fun getItemAt(position: Int): PickUpCheckListOrderDetailsItemView {
            val item = mAdapter.getItem(position) as PickUpCheckListOrderDetailsItemView
            item.orderItem.quantity = binding.productQty.quantity
            return item
        }

        /**
         * Quantity changes on an unselected row still update the orderItem through getItemAt but
         * emit nothing; the selected list goes out only for selected rows.
         */
        private fun onQuantityUpdateListener(position: Int) {
            var item = getItemAt(position)
            if (mAdapter.isSelected(position)) {
                selectedItems[item.orderItem.productId] = item.orderItem
                checkReturnItemObserver.onNext(selectedOrderItems())
            }
        }

        /**
         * Builds the emitted list from the adapter's selected positions rather than from
         * selectedItems; distinctBy keeps the first item for each productId.
         */
        private fun selectedOrderItems(): List<OrderItemViewModel> =
            mAdapter.selectedPositions
                .map { (mAdapter.getItem(it) as PickUpCheckListOrderDetailsItemView).orderItem }
                .distinctBy { it.productId }

        private fun setupCheckBoxClickListener(position: Int) {
            mAdapter.isSelectable(position)

            // The toggle must come before reading isSelected, so that the checkbox state, the
            // picker's enabled state and the emitted list all reflect the new selection.
            binding.checkbox.setOnClickListener { view ->
                mAdapter.toggleSelection(position)
                view.isSelected = mAdapter.isSelected(position)
                binding.productQty.updateViewState(view.isSelected)
                updateSelectedItems(position, view.isSelected)
                checkReturnItemObserver.onNext(selectedOrderItems())
            }
        }

        private fun setupZoomClickObserver(position: Int) {
            val item = mAdapter.getItem(position) as PickUpCheckListOrderDetailsItemView
            val orderItemViewModel = item.orderItem

            binding.productImageContainerLayout.zoomImage.loadImage(
                "https://cdn.example/dfw/20b65082-9cb8/k2-_aa4b5e66-a2cf-4c55-ba51-cddebae79210.v1.png",
                false
            )
            binding.productImageContainerLayout.zoomImage.setOnClickListener {
                // Clicks on an item without a product image URL send nothing.
                orderItemViewModel.productImageURL?.let {
                    zoomClickObserver.onNext(it)
                }
            }
        }

        private fun showUpcCode(position: Int) {
            val item = mAdapter.getItem(position) as PickUpCheckListOrderDetailsItemView
            // The UPC line is made visible only when upc is non-null.
            item.orderItem.upc?.let {
                binding.upcCode.visible()
                binding.upcCode.text = getString(R.string.text_upc_code, it)
            }
        }

        private fun updateSelectedItems(position: Int, isChecked: Boolean) {
            val item = getItemAt(position)
            if (isChecked)
                selectedItems[item.orderItem.productId] = item.orderItem
            else
                selectedItems.remove(item.orderItem.productId)
        }

        private fun updateUiForReturnChecklistItem(position: Int) {
            showUpcCode(position)
            setupCheckBoxClickListener(position)
            setupZoomClickObserver(position)
            // Every quantity change on this row runs onQuantityUpdateListener with the position
            // captured at bind time.
            binding.productQty.setListener {
                onQuantityUpdateListener(position)
            }
        }

        fun bind(item: OrderItemViewModel, position: Int) {
            binding.productImageContainerLayout.productImage.loadImage(item.productImageURL)
            binding.productName.text = item.description
            // The ordered count is the upper limit, e.g. 3 ordered allows at most 3 to be chosen;
            // the count chosen so far is shown.
            binding.productQty.setMaxValue(orderedQuantity, item.quantity)

            updateUiForReturnChecklistItem(position)
            containerView.hideKeyboardWhenClicked()
        }
    }
}
