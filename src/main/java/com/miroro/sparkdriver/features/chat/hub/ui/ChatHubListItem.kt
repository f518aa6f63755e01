/*
 * One customer-chat row. Each bind writes this item's name, order line, unread badge and optional
 * order label into the holder's binding, and hooks the row's tap to onClick with this item's
 * details.
 */
package com.miroro.sparkdriver.features.chat.hub.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.chat.CustomerChatDetails
import com.miroro.sparkdriver.databinding.ChatHubListItemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * One customer's chat: name, order, its label, and the count of unread messages when there are any.
 */
data class ChatHubListItem(
    val customerChatDetails: CustomerChatDetails,
    val title: String,
    val description: String,
    val unreadCount: Int,
    val onClick: (CustomerChatDetails) -> Unit
) : AbstractFlexibleItem<ChatHubListItem.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.chat_hub_list_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): ViewHolder =
        ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) = with(holder.binding) {
        tvTitle.text = title
        tvDescription.text = description
        // The badge hides at 0 or below, and its text caps at "99+", so 150 shows "99+" and 7
        // shows "7".
        chatNotificationBadge.isVisible = unreadCount > 0
        chatNotificationBadge.text = if (unreadCount > 99) "99+" else unreadCount.toString()
        val label = customerChatDetails.orderLabelInfo
        // Visibility is set on every bind because holders are reused, so a row without a label
        // hides one left over from an earlier item.
        orderLabel.isVisible = label != null
        label?.let {
            orderLabel.text = it.label
            orderLabel.setColor(it.color)
        }
        // The tap handler captures this item's details, so it reports the customer shown in this
        // row.
        container.clickWithDebounce { onClick(customerChatDetails) }
    }

    class ViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) :
        FlexibleViewHolder(view, adapter) {
        /**
         * Bound once when the holder is made and reused across binds.
         */
        val binding: ChatHubListItemBinding = ChatHubListItemBinding.bind(view)
    }
}
