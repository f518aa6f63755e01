/*
 * Renders an image message received from someone other than the local user. For agent and bot
 * chats it first sets up the sender badge: the item's initials on a round gradient background, or
 * a loading icon when no initials exist. It then picks the matching spoken prefix. The prefix,
 * image source text and conversation id go to MessageUtils.bindImage. Tapping the image opens it
 * full screen through MessageUtils, using the chat type the holder was built with.
 */
package com.miroro.voice.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import com.miroro.voice.R
import com.miroro.voice.model.ChatMessageItem
import com.miroro.voice.utils.MessageUtils
import com.miroro.voice.view.applyGradientColor
import com.miroro.voice.view.chat.ChatType
import com.miroro.voice.view.visible
import java.text.DateFormat
import java.util.Locale

/**
 * chatType is fixed per holder, so whether the badge is shown is decided once per holder type, not
 * per message.
 */
class OtherImageViewHolder(
    val view: View, val chatType: ChatType
) : MessageViewHolder<ChatMessageItem>(view) {

    private val imageView: ImageView = view.findViewById(R.id.other_image)
    private val cardView: CardView = view.findViewById(R.id.card_view_other_image)
    private val timeTextView: TextView = view.findViewById(R.id.status)
    private val receiverViewLayout: LinearLayout = view.findViewById(R.id.receiverLogoLayout)
    private val receiverView: TextView = receiverViewLayout.findViewById(R.id.receiverLogo)

    override fun bind(item: ChatMessageItem) {
        // Stays the customer prefix for any chat type other than AGENT or BOT. In that case the
        // badge layout's visibility is left as inflated.
        var senderPrefix = view.context.getString(R.string.converse_lib_view_holder_prefix_customer)
        if (listOf(
                ChatType.AGENT,
                ChatType.BOT
            ).contains(this.chatType)
        ) {
            receiverViewLayout.visible()
            // Null, empty or whitespace-only initials all count as missing and switch to the bot
            // prefix with the loading icon.
            if (item.agentInitials.isNullOrBlank()) {
                // Clears initials left from an earlier bind of this recycled holder.
                receiverView.text = ""
                receiverView.background = ResourcesCompat.getDrawable(
                    view.context.resources, R.drawable.converse_lib_loading_icon, null
                )
                senderPrefix = view.context.getString(R.string.converse_lib_view_holder_prefix_bot)

            } else {
                receiverView.text = item.agentInitials
                receiverView.applyGradientColor(view.context)
                receiverView.background = ResourcesCompat.getDrawable(
                    view.context.resources, R.drawable.converse_lib_drawable_round_bg, null
                )
                senderPrefix =
                    view.context.getString(R.string.converse_lib_view_holder_prefix_agent)

            }
        }
        // Gets the prefix chosen above, so the image binding can label the image by sender.
        MessageUtils.bindImage(
            view.context, imageView, senderPrefix, item.messageText, item.conversationId, cardView
        )
        timeTextView.text = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
            .format(item.createdAt)
        // The listener is replaced on every bind so the click always refers to the item currently
        // shown, not one from an earlier bind.
        imageView.setOnClickListener { onImageClick(this, item, it) }
        timeTextView.visible()
    }


    companion object {
        /**
         * The message text is passed as the image source. The tapped view argument is not used.
         */
        private fun onImageClick(holder: OtherImageViewHolder, item: ChatMessageItem, view: View) {
            MessageUtils.showFullScreenImage(
                holder.view.context, item.messageText, holder.chatType
            )
        }
    }
}
