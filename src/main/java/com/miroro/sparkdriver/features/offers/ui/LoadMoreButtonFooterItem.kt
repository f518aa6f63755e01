/*
 * Renders a footer row with a load-more button, and each tap emits Unit into the supplied
 * loadMoreObserver for its subscribers to act on. Being a data class, it takes equality and hash
 * from loadMoreObserver, so footers built with the same subject are equal.
 */
package com.miroro.sparkdriver.features.offers.ui

import io.reactivex.subjects.PublishSubject
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ItemCompletedTripFooterBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

data class LoadMoreButtonFooterItem(
    private val loadMoreObserver: PublishSubject<Unit>
) : AbstractFlexibleItem<LoadMoreButtonFooterItem.ViewHolder>() {

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): ViewHolder =
        ViewHolder(view, adapter)

    override fun getLayoutRes(): Int = R.layout.item_completed_trip_footer

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>?
    ) {
        holder.bind()
    }

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(containerView, adapter) {
        private val binding = ItemCompletedTripFooterBinding.bind(containerView)

        fun bind() {
            // This runs on every bind and sets the click handler again. The handler emits to the
            // subject held by this footer item.
            binding.loadMoreButton.clickWithDebounce {
                loadMoreObserver.onNext(Unit)
            }
        }
    }
}
