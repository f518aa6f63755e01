/*
 * Binds an outgoing text message with resend support from GlassResendCapableMessageViewHolder.
 * After the base bind it sets the time label, the text, a you-prefixed content description and
 * links, then colors the text and bubble by messageStatus. Statuses 1 and 2 get the sent color and
 * the normal bubble, and 3 gets the failed text color and the failed bubble.
 */
package com.miroro.voice.viewholder

import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.miroro.voice.R
import com.miroro.voice.adapter.ChatAdapter
import com.miroro.voice.model.ChatMessageItem
import com.miroro.voice.utils.VoiceUtils

internal class LDMessageOutViewHolder(val view: View,
                                      listener: ChatAdapter.OnChatItemClickListener,
                                      isResendEnabled: Boolean)
    :   GlassResendCapableMessageViewHolder<ChatMessageItem>(view, listener, isResendEnabled) {

    private val messageTextView: TextView = view.findViewById(R.id.ld_message_out)
    private val timeTextView: TextView = view.findViewById(R.id.ld_time_label)
    private val messageLayout: View = view.findViewById(R.id.msg_layout)

    private fun setContent(item: ChatMessageItem) {

        timeTextView.text = VoiceUtils.getDisplayTime(item)

        timeTextView.visibility = if (item.showTime) View.VISIBLE else View.GONE

        messageTextView.text = item.messageText

        // The prefix, a space, then the text as set just above, taken before Linkify adds any
        // spans.
        messageTextView.contentDescription= view.context
            .getString(R.string.converse_lib_view_holder_prefix_you) + " " + messageTextView.text

        Linkify.addLinks(messageTextView, Linkify.ALL)
    }

    /**
     * Each known status sets text color and background together, so a recycled view going from 3
     * back to 1 or 2 loses the failed look. Any other status keeps both from the previous bind.
     */
    private fun updateUIByMessageStatus(messageStatus: Int) {
        when (messageStatus) {
            1 -> {
                messageTextView.setTextColor(ContextCompat.getColor(view.context,
                    R.color.converse_lib_lmd_sent_msg_color))
                messageLayout.setBackgroundResource(R.drawable.converse_lib_ld_out_message_item_bubble)
            }
            2 -> {
                messageTextView.setTextColor(ContextCompat.getColor(view.context,
                    R.color.converse_lib_lmd_sent_msg_color))
                messageLayout.setBackgroundResource(R.drawable.converse_lib_ld_out_message_item_bubble)
            }
            3 -> {
                messageTextView.setTextColor(ContextCompat.getColor(view.context,
                    R.color.converse_lib_lmd_send_message_failed_text_color))
                messageLayout.setBackgroundResource(R.drawable.converse_lib_failed_msg_chat_bubble_background)
            }
        }
    }


    override fun bind(item: ChatMessageItem) {
        super.bind(item)
        setContent(item)
        updateUIByMessageStatus(item.messageStatus)
    }
}
