/*
 * Wraps a ShimmerLoaderUiModel as a FlexibleAdapter row that inflates shimmer_loader_list_item and
 * carries no data of its own. Its visibility follows the row's lifetime: bindViewHolder sets the
 * view visible, and onViewDetached calls the gone extension on it. Because holders are recycled,
 * the reset to visible in bindViewHolder is what undoes an earlier detach. Equality and hash code
 * follow the model.
 */
package com.miroro.sparkdriver.chaining.home.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.ui.models.ShimmerLoaderUiModel
import com.miroro.sparkdriver.extensions.gone
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * List item showing a shimmer loader
 */
class ShimmerLoaderListItem(
    val uiModel: ShimmerLoaderUiModel
) : AbstractFlexibleItem<ShimmerLoaderListItem.ViewHolder>() {
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // The shimmer layout shows no per-item data, so binding only makes the view visible again.
        holder.itemView.visibility = View.VISIBLE
        holder.bind()
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): ViewHolder = ViewHolder(view, adapter)

    override fun onViewDetached(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ViewHolder?,
        position: Int
    ) {
        // Runs before super, so the view is already changed when the library handles the detach; a
        // null holder skips it.
        holder?.itemView?.gone()
        super.onViewDetached(adapter, holder, position)
    }

    /**
     * Items wrapping equal models compare equal, so the adapter treats them as the same row.
     */
    override fun equals(other: Any?): Boolean =
        (other as? ShimmerLoaderListItem)?.uiModel == uiModel

    override fun getLayoutRes(): Int = R.layout.shimmer_loader_list_item

    override fun hashCode(): Int = uiModel.hashCode()

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>?
    ) : FlexibleViewHolder(containerView, adapter) {

        fun bind() {
        }
    }
}
