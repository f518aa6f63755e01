/*
 * Renders the stops section header as a FlexibleAdapter row. On every bind it writes the model's
 * title and description into the stops_header_list_item layout through view binding, ignoring
 * payloads.
 */
package com.miroro.sparkdriver.chaining.tripdetails.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.StopsHeaderUIModel
import com.miroro.sparkdriver.databinding.StopsHeaderListItemBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class StopsHeaderListItem(private val model: StopsHeaderUIModel) : AbstractFlexibleItem<StopsHeaderListItem.ViewHolder>() {
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ViewHolder, position: Int, payloads: MutableList<Any?>) {
        holder.bind(model)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) = ViewHolder(view, adapter)

    /**
     * Items are equal only when they wrap the same model instance. hashCode follows the model's
     * hash, which stays consistent because one instance always has one hash.
     */
    override fun equals(other: Any?) = (model === (other as? StopsHeaderListItem)?.model)

    override fun getLayoutRes() = R.layout.stops_header_list_item

    override fun hashCode() = model.hashCode()

    class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(containerView, adapter) {

        private val binding = StopsHeaderListItemBinding.bind(containerView)

        fun bind(model: StopsHeaderUIModel) = with(binding) {
            title.text = model.title
            subTitle.text = model.description
        }
    }
}
