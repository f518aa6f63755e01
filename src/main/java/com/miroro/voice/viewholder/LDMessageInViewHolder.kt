/*
 * Binds an incoming text message. It sets the time label, shown only when showTime is set, the raw
 * text, a shopper-prefixed content description and clickable links.
 */
package com.miroro.voice.viewholder

import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import com.miroro.voice.R
import com.miroro.voice.model.ChatMessageItem
import com.miroro.voice.utils.VoiceUtils

/**
 * View holder for incoming text messages
 */
internal class LDMessageInViewHolder(val view: View) : MessageViewHolder<ChatMessageItem>(view) {

    private val messageTextView: TextView = view.findViewById(R.id.ld_in_message)
    private val timeTextView: TextView = view.findViewById(R.id.ld_time_label)

    override fun bind(item: ChatMessageItem) {

        timeTextView.text = VoiceUtils.getDisplayTime(item)

        timeTextView.visibility = if (item.showTime) View.VISIBLE else View.GONE

        messageTextView.text = item.messageText

        // Built from the plain text before Linkify runs. For text "Hi" the description is the
        // prefix string, a space, then "Hi".
        messageTextView.contentDescription = view.context
            .getString(R.string.converse_lib_view_holder_prefix_shopper) + " " + messageTextView.text
        // Must follow setting the text, because it scans the current text and turns web addresses,
        // emails, phone numbers and similar matches into link spans.
        Linkify.addLinks(messageTextView, Linkify.ALL)
    }
}
