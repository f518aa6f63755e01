/*
 * Renders a shopping event. The icon is picked by messageSubType, the creation time is shown in
 * the locale's short time format, and the message text is split on newlines into a header line and
 * a body.
 */
package com.miroro.voice.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.miroro.voice.R
import com.miroro.voice.model.ChatMessageItem
import java.text.DateFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * ViewHolder for shopping event messages.
 */
internal class LDEventMessageInViewHolder(val view: View) : MessageViewHolder<ChatMessageItem>(view) {

    private val eventIcon = view.findViewById<ImageView>(R.id.shopping_event_icon)
    private val eventTime = view.findViewById<TextView>(R.id.shopping_event_time)
    private val eventHeader = view.findViewById<TextView>(R.id.shopping_event_header)
    private val eventLabelLine1 = view.findViewById<TextView>(R.id.shopping_event_label_line1)

    override fun bind(item: ChatMessageItem) {
        val messageSubType = item.messageSubType
        val messageText = item.messageText
        // Pattern.split drops trailing empty strings, so "A\nB\n" gives two lines. An empty text
        // gives one empty line, which hides both views.
        val messageLines = Pattern.compile("\\n").split(messageText)
        // Sub types: 23 shopping started, 24 shopping finished, 25 order delivered
        when (messageSubType) {
            // Any other sub type leaves whatever icon the recycled view showed before.
            23 -> eventIcon.setImageResource(R.drawable.converse_lib_ld_ic_shopping_started)
            24 -> eventIcon.setImageResource(R.drawable.converse_lib_ld_ic_shopping_finished)
            25 -> eventIcon.setImageResource(R.drawable.converse_lib_ld_ic_order_delivered)
        }

        eventTime.text = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(
            item.createdAt)
        if (messageLines.isNotEmpty() && messageLines[0].isNotEmpty()) {
            eventHeader.visibility = View.VISIBLE
            eventHeader.text = messageLines[0]
            // Blanked so the join below doesn't repeat the header. For "H\nA\nB" the array becomes
            // ["", "A", "B"] and the label gets "\n\nA\n\nB".
            messageLines[0] = ""
        } else {
            eventHeader.visibility = View.GONE
        }
        // The body shows only when the second line is non-empty, so for "H\n\nC" the label is
        // hidden even though C exists.
        if (messageLines.size > 1 && messageLines[1].isNotEmpty()) {
            eventLabelLine1.visibility = View.VISIBLE

            val contentSB = messageLines.joinToString(prefix = "", postfix = "", separator = "\n\n")
            eventLabelLine1.text = contentSB

        } else {
            eventLabelLine1.visibility = View.GONE
        }
    }
}
