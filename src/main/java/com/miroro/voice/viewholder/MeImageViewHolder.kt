/*
 * Binds an image message sent by the user on top of SparkResendCapableViewHolder. After the base
 * bind it loads the image through MessageUtils.bindImage with a you-prefixed content description.
 * It writes the creation time in the locale's short time format and makes the image open full
 * screen for this chatType. messageStatus then picks the bubble background and whether the time
 * shows.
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
import com.miroro.voice.view.gone
import com.miroro.voice.view.visible
import com.miroro.voice.view.chat.ChatType
import java.text.DateFormat
import java.util.Locale

/**
 * ViewHolder for image messages sent from 'me'
 */
internal class MeImageViewHolder(
    private val view: View,
    listener: ChatAdapter.OnChatItemClickListener,
    isResendEnabled: Boolean,
    val chatType: ChatType
) :
        SparkResendCapableViewHolder<ChatMessageItem>(view, listener, isResendEnabled) {

    private val imageView: ImageView = view.findViewById(R.id.me_image)
    private val timeTextView: TextView = view.findViewById(R.id.status)
    private val msgLayout: View = view.findViewById(R.id.msg_layout)
    private val cardView: CardView = view.findViewById(R.id.card_view_me_image)

    private fun setContent(item: ChatMessageItem) {

        val contentDescriptionPrefix = view.context.getString(R.string.converse_lib_view_holder_prefix_you)
        MessageUtils.bindImage(view.context, imageView, contentDescriptionPrefix, item.messageText, item.conversationId, cardView)
        // Set time item sent
        timeTextView.text = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(
            item.createdAt)
        // Reattached on each bind so the tap uses the current item's messageText.
        imageView.setOnClickListener {
            MessageUtils.showFullScreenImage(view.context, item.messageText, chatType)
        }
    }


    /**
     * Only status 2 shows the time; 1 and 3 hide it, and 3 also switches to the failed bubble. For
     * any other status the time visibility and the background stay as the recycled view last had
     * them.
     */
    private fun updateUIByMessageStatus(messageStatus: Int) {
        when (messageStatus) {
            1 -> {
                timeTextView.gone()
                msgLayout.setBackgroundResource(R.drawable.converse_lib_out_message_item_bubble)
            }
            2 -> {
                timeTextView.visible()
                msgLayout.setBackgroundResource(R.drawable.converse_lib_out_message_item_bubble)
            }
            3 -> {
                timeTextView.gone()
                msgLayout.setBackgroundResource(R.drawable.converse_lib_failed_msg_chat_bubble_background)
            }
        }
    }

    override fun bind(item: ChatMessageItem) {
        super.bind(item)
        setContent(item)
        updateUIByMessageStatus(item.messageStatus)
    }
}
