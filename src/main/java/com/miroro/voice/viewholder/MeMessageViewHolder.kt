/*
 * Renders a message the local user sent, with its text and detected links, a spoken label, a short
 * send time and a bubble styled by send status. The inherited resend logic runs first and handles
 * the progress indicator and the retry/delete row. This class then sets the text and applies
 * status styling. RecyclerView reuses the holder for different messages, so each bind must rewrite
 * every view whose look depends on the message.
 */
package com.miroro.voice.viewholder

import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.miroro.voice.R
import com.miroro.voice.adapter.ChatAdapter
import com.miroro.voice.model.ChatMessageItem
import com.miroro.voice.view.gone
import com.miroro.voice.view.visible
import java.text.DateFormat
import java.util.Locale

/**
 * The listener and resend flag go straight to the base class, which uses them only for
 * failed-message retry and delete.
 */
internal class MeMessageViewHolder(
    private val view: View, listener: ChatAdapter.OnChatItemClickListener,
    isResendEnabled: Boolean
) : SparkResendCapableViewHolder<ChatMessageItem>(view, listener, isResendEnabled) {
    private val messageTextView: TextView = view.findViewById(R.id.me_message)
    private val timeTextView: TextView = view.findViewById(R.id.status)
    private val msgLayout: View = view.findViewById(R.id.msg_layout)


    /**
     * The content description is built from the plain message text before Linkify runs, so screen
     * readers hear the raw text after the localized prefix.
     */
    private fun setContent(item: ChatMessageItem) {
        this.messageTextView.text = item.messageText
        this.messageTextView.contentDescription = "${
            view.context.getString(
                R.string.converse_lib_view_holder_prefix_you
            )
        } ${this.messageTextView.text}"
        // A short time style in the device locale, such as "3:05 PM" in a US locale, taken from
        // the message's creation time.
        this.timeTextView.text = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
            .format(item.createdAt)
        Linkify.addLinks(this.messageTextView, Linkify.ALL)
    }

    // Status codes: 1 = sending, 2 = sent, 3 = failed
    private fun updateUIByMessageStatus(messageStatus: Int) {
        // A status outside 1 to 3 matches no branch, so the views keep whatever a previous bind of
        // this recycled holder set.
        when (messageStatus) {
            1 -> {
                // The time is visible only once the message has been sent. While sending and after
                // a failure it is hidden.
                timeTextView.gone()
                messageTextView.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.converse_lib_lmd_sent_msg_color
                    )
                )
                msgLayout.setBackgroundResource(R.drawable.converse_lib_out_message_item_bubble)
            }

            2 -> {
                timeTextView.visible()
                messageTextView.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.converse_lib_lmd_sent_msg_color
                    )
                )
                msgLayout.setBackgroundResource(R.drawable.converse_lib_out_message_item_bubble)
            }

            // A failed send changes both the text color and the bubble background, so a recycled
            // holder must get branch 1 or 2 to restore the normal look.
            3 -> {
                timeTextView.gone()
                messageTextView.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.converse_lib_lmd_send_message_failed_text_color
                    )
                )
                msgLayout.setBackgroundResource(R.drawable.converse_lib_failed_msg_chat_bubble_background)
            }
        }
    }

    override fun bind(item: ChatMessageItem) {
        // Runs before setContent so the progress and failed-message views are updated even if
        // later steps throw.
        super.bind(item)
        setContent(item)
        updateUIByMessageStatus(item.messageStatus)
    }
}
