/*
 * Renders one support-chat queue as a FlexibleAdapter row. The item holds the shared click subject
 * and its QueueItem, and it builds a ViewHolder over the row layout. On each bind the holder shows
 * the queue name and sets the icon, then forwards taps on the availability-time layout to the
 * subject. Equality uses only queueName, so the adapter treats two items with the same name as the
 * same row.
 */
package com.miroro.sparkdriver.features.help.driverSupportChat.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.driverSupportChat.QueueItem
import com.miroro.sparkdriver.databinding.ItemCadViewDriverSupportChatBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.loadUrl
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.PublishSubject

class DriverSupportChatItemView(
    private val clickObserver: PublishSubject<QueueItem>,
    private val queueItem: QueueItem
) : AbstractFlexibleItem<DriverSupportChatItemView.ViewHolder>() {

    override fun getLayoutRes(): Int {
        return R.layout.item_cad_view_driver_support_chat
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // The holder gets this item's data on every bind, so a recycled holder shows and emits
        // whichever QueueItem it was last bound to.
        holder.bind(clickObserver,queueItem)
    }

    override fun equals(other: Any?): Boolean {
        // Queues with equal names count as duplicates even when their ids, serial numbers or
        // images differ.
        return other is DriverSupportChatItemView && other.queueItem.queueName == queueItem.queueName
    }

    override fun hashCode(): Int {
        // Built from the same field as equals, so equal items always produce equal hash codes.
        return this.queueItem.queueName.hashCode()
    }

    class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(containerView, adapter, true) {

        private val binding: ItemCadViewDriverSupportChatBinding =
            ItemCadViewDriverSupportChatBinding.bind(containerView)

        fun bind(clickObserver: PublishSubject<QueueItem>, queueItem: QueueItem) {

            binding.helpQuestion.text = queueItem.queueName

            // A null or empty URL sets the FAQ drawable directly. Otherwise the URL is loaded, and
            // the same drawable shows while it loads.
            if (queueItem.imageUrl.isNotNullOrEmpty()) {
                binding.helpQuestionIcon.loadUrl(
                    url = queueItem.imageUrl,
                    loadingPlaceHolder = R.drawable.ic_action_faq
                )
            } else {
                binding.helpQuestionIcon.setImageResource(R.drawable.ic_action_faq)
            }

            // Only this layout reacts to taps, and clickWithDebounce keeps rapid repeat taps from
            // pushing the same queue several times.
            binding.itemAvailabilityTimeLayout.clickWithDebounce {
                clickObserver.onNext(queueItem)
            }
        }
    }
}
