/*
 * Shows one in-app Message as a row in a FlexibleAdapter list. The adapter inflates
 * item_notification via getLayoutRes, wraps the view in the inner ViewHolder through
 * createViewHolder, and then bindViewHolder calls ViewHolder.bind. That call sets the read-state
 * styling, the title and the relative creation time.
 */
package com.miroro.sparkdriver.features.inapp.ui

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.inapp.Message
import com.miroro.sparkdriver.databinding.ItemNotificationBinding
import com.miroro.sparkdriver.util.formatToRelativeTimeText
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * The data class derives equals and hashCode from message, so items wrapping equal messages
 * compare equal.
 */
data class NotificationItem(val message: Message) : AbstractFlexibleItem<NotificationItem.ViewHolder>() {
    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(containerView, adapter) {

        /**
         * Bound once per holder and reused whenever the adapter rebinds the row to another item.
         */
        private val binding = ItemNotificationBinding.bind(containerView)

        // Unread items show the dot and a medium-weight title
        private fun handleIsReadValue(isRead: Boolean) {
            binding.dotview.isVisible = !isRead
            val titleFont = if (isRead) R.font.rubik_regular else R.font.rubik_medium
            // Both branches set the font and dot, so a recycled row never keeps the previous
            // item's read styling.
            binding.notificationTitle.typeface = ResourcesCompat.getFont(containerView.context, titleFont)
        }

        fun bind(message: Message) {
            handleIsReadValue(message.isRead)
            binding.notificationTitle.text = message.request.title
            binding.notificationCreatedDate.text = formatToRelativeTimeText(message.createdTime, containerView.context)
        }
    }

    override fun getLayoutRes(): Int = R.layout.item_notification

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder = ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // Position and payloads are ignored, so every bind redraws the whole row.
        holder.bind(this.message)
    }
}
