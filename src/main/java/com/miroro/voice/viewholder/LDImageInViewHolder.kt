/*
 * Binds an incoming image message. The time label shows only when showTime is set, and
 * MessageUtils.bindImage loads the card with a shopper-prefixed content description. A tap passes
 * the same messageText to MessageUtils.showFullScreenImage for this chatType.
 */
package com.miroro.voice.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.miroro.voice.R
import com.miroro.voice.model.ChatMessageItem
import com.miroro.voice.utils.MessageUtils
import com.miroro.voice.utils.VoiceUtils
import com.miroro.voice.view.chat.ChatType

internal class LDImageInViewHolder(val view: View, val chatType: ChatType) :
        MessageViewHolder<ChatMessageItem>(view) {

    private val imageView: ImageView = view.findViewById(R.id.ld_in_image)
    private val cardView: CardView  = view.findViewById(R.id.card_view_ld_in_image)
    private val timeTextView: TextView = view.findViewById(R.id.ld_time_label)

    override fun bind(item: ChatMessageItem) {

        timeTextView.text = VoiceUtils.getDisplayTime(item)

        timeTextView.visibility = if (item.showTime) View.VISIBLE else View.GONE
        val contentDescriptionPrefix = view.context.getString(R.string.converse_lib_image_view_holder_prefix_shopper)
        MessageUtils.bindImage(view.context, imageView, contentDescriptionPrefix, item.messageText, item.conversationId, cardView)

        // Reassigned on every bind so the tap opens the current item's image, not one this
        // recycled holder showed earlier.
        imageView.setOnClickListener {
            MessageUtils.showFullScreenImage(view.context, item.messageText, chatType)
        }
    }
}
