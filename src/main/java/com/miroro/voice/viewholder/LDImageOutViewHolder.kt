/*
 * Binds an outgoing image message on top of the resend behavior of
 * GlassResendCapableMessageViewHolder. bind runs the base bind first and then fills the time label
 * and image, with a you-prefixed content description. Last, it picks the bubble background from
 * messageStatus. A tap on the image opens the full-screen viewer for this chatType.
 */
package com.miroro.voice.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.miroro.voice.R
import com.miroro.voice.adapter.ChatAdapter
import com.miroro.voice.model.ChatMessageItem
import com.miroro.voice.utils.MessageUtils
import com.miroro.voice.utils.VoiceUtils
import com.miroro.voice.view.chat.ChatType

internal class LDImageOutViewHolder(val view: View,
                                    listener: ChatAdapter.OnChatItemClickListener,
                                    isResendEnabled: Boolean,
                                    val chatType: ChatType)
    :   GlassResendCapableMessageViewHolder<ChatMessageItem>(view, listener, isResendEnabled) {

    private val imageView: ImageView = view.findViewById(R.id.ld_image_out)
    private val cardView: CardView  = view.findViewById(R.id.card_view_ld_out_image)
    private val timeTextView: TextView = view.findViewById(R.id.ld_time_label)
    private val messageLayout: View = view.findViewById(R.id.msg_layout)

    private fun setContent(item: ChatMessageItem) {

        timeTextView.text = VoiceUtils.getDisplayTime(item)

        timeTextView.visibility = if (item.showTime) View.VISIBLE else View.GONE

        val contentDescriptionPrefix = view.context.getString(R.string.converse_lib_view_holder_prefix_you)
        MessageUtils.bindImage(view.context, imageView, contentDescriptionPrefix, item.messageText, item.conversationId, cardView)
        // Set per bind so the listener captures the current item's messageText.
        imageView.setOnClickListener {
            MessageUtils.showFullScreenImage(view.context, item.messageText, chatType)
        }
    }

    /**
     * Statuses 1 and 2 share the normal outgoing bubble, and 3 uses the failed bubble. Any other
     * value leaves the background from the previous bind of this recycled view.
     */
    private fun updateUIByMessageStatus(messageStatus: Int) {
        when (messageStatus) {
            1 -> messageLayout.setBackgroundResource(R.drawable.converse_lib_ld_out_message_item_bubble)
            2 -> messageLayout.setBackgroundResource(R.drawable.converse_lib_ld_out_message_item_bubble)
            3 -> messageLayout.setBackgroundResource(R.drawable.converse_lib_failed_msg_chat_bubble_background)
        }
    }


    override fun bind(item: ChatMessageItem) {
        super.bind(item)
        setContent(item)
        updateUIByMessageStatus(item.messageStatus)
    }
}
