/*
 * Binds a chat item as a fixed notice row. The header always shows the connected-to-agent string
 * with its own color, height and size, and the item's message text is parsed as HTML into the
 * single label line. The icon and time views are hidden.
 */
package com.miroro.voice.viewholder

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.miroro.voice.R
import com.miroro.voice.model.ChatMessageItem
import com.miroro.voice.view.gone
import com.miroro.voice.view.visible

// ViewHolder for the notice that the user is connected to an agent
internal class AgentEscalationViewHolder(private val view: View) : MessageViewHolder<ChatMessageItem>(
        view
) {

    private val eventIcon = view.findViewById<ImageView>(R.id.shopping_event_icon)
    private val eventTime = view.findViewById<TextView>(R.id.shopping_event_time)
    private val eventHeader = view.findViewById<TextView>(R.id.shopping_event_header)
    private val eventLabelLine1 = view.findViewById<TextView>(R.id.shopping_event_label_line1)

    override fun bind(item: ChatMessageItem) {
        // Header style is reapplied on every bind because a recycled row keeps whatever was last
        // set. The new height only takes effect through setLayoutParams, which requests a new
        // layout.
        eventHeader.setTextColor(view.context.resources.getColor(R.color.converse_lib_lmd_in_msg_color, null))
        val layoutParams = eventHeader.layoutParams
        layoutParams.height = eventHeader.context.resources.getDimensionPixelSize(R.dimen.converse_lib_space_24dp)
        eventHeader.setLayoutParams(layoutParams)
        eventHeader.setText(R.string.converse_lib_you_are_connected_to_agent)
        eventHeader.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ResourcesCompat.getFloat(eventHeader.context.resources, R.dimen.converse_lib_agent_escalation_testSize)
        )
        eventIcon.gone()
        eventTime.gone()
        eventLabelLine1.visible()

        // trim removes leading and trailing whitespace, such as newlines left by block tags in the
        // HTML.
        eventLabelLine1.text = HtmlCompat.fromHtml(item.messageText, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
    }
}
