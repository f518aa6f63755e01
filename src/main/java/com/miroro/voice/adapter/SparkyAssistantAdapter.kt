/*
 * Shows a chat conversation in a RecyclerView, where each SparkyMessageItem's messageType picks a
 * layout and view holder in onCreateViewHolder, and onBindViewHolder passes the item to that
 * holder's bind. ListAdapter diffs each submitted list with SparkyAssistMessageDiffUtil, and
 * stable ids come from localMessageId. Each product-list row gets its own nested
 * SparkyAssistantCarouselAdapter, built with the shared click listener, and that adapter is given
 * the row's products on every bind. Received, label and carousel rows request accessibility focus
 * only when the item's forceAccessibilityFocus flag is set.
 */
package com.miroro.voice.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.miroro.voice.R
import com.miroro.voice.model.sparkyassistant.SparkyMessageItem
import com.miroro.voice.utils.Constants
import com.miroro.voice.utils.UIUtils
import com.miroro.voice.utils.setFocusForAccessibility
import com.miroro.voice.view.visible

class SparkyAssistantAdapter(private val carouselItemClickListener: SparkyAssistantCarouselAdapter.OnProductItemClickListener) :
    ListAdapter<SparkyMessageItem, SparkyAssistantAdapter.SparkyViewHolder<in SparkyMessageItem>>(
        SparkyAssistantAdapter.SparkyAssistMessageDiffUtil
    ) {

    init {
        // Called in init, before any observer is attached, which setHasStableIds requires; from
        // then on getItemId must give each item a distinct id.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The id is localMessageId, so two items sharing one localMessageId would be treated as
        // the same row during recycling and animations.
        return getItem(position).localMessageId
    }

    override fun getItemViewType(position: Int): Int {
        // The message type doubles as the view type, so it must be one of the constants handled in
        // onCreateViewHolder, or creation throws.
        return getItem(position).messageType
    }

    /**
     * Dispatches on the holder's runtime class so each branch can smart-cast and call bind with
     * the item; a holder of any other class throws IllegalAccessException.
     */
    override fun onBindViewHolder(holder: SparkyViewHolder<in SparkyMessageItem>, position: Int) {
        val item = getItem(position)
        if (holder is SparkyAssistantSentMessageViewHolder) {
            holder.bind(item)
        } else if (holder is SparkyAssistantReceivedMessageViewHolder) {
            holder.bind(item)
        } else if (holder is SparkyAssistantLabelMessageViewHolder) {
            holder.bind(item)
        } else if (holder is SparkyAssistantDisclaimerMessageViewHolder) {
            holder.bind(item)
        } else if (holder is SparkyAssistantCarouselViewHolder) {
            holder.bind(item)
        } else if (holder is SparkyAssistantLoadingViewHolder) {
            holder.bind(item)
        } else {
            throw IllegalAccessException("No such holder exist")
        }
    }

    /**
     * Every layout is inflated with attachToRoot false because RecyclerView attaches the item view
     * itself; a view type not listed below throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SparkyViewHolder<SparkyMessageItem> {
        val context = parent.context
        val holder: SparkyViewHolder<SparkyMessageItem> = when (viewType) {
            // Sent message
            Constants.SPARKY_MESSAGE_SENT_TEXT -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.converse_lib_sparky_sent_text_item, parent, false)
                SparkyAssistantSentMessageViewHolder(view)
            }

            // Received messages share one layout
            Constants.SPARKY_MESSAGE_RECEIVED_TEXT, Constants.SPARKY_ERROR_MESSAGE_RECEIVED_TEXT -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.converse_lib_sparky_received_text_item, parent, false)
                SparkyAssistantReceivedMessageViewHolder(view)
            }

            // Product carousel
            Constants.SPARKY_MESSAGE_PRODUCT_LIST -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.converse_lib_sparky_product_list_layout, parent, false)
                // A new carousel adapter is made per holder, so each product-list row keeps its
                // own product list, while all rows report taps to the same
                // carouselItemClickListener.
                SparkyAssistantCarouselViewHolder(view, SparkyAssistantCarouselAdapter(carouselItemClickListener))
            }

            // Label message
            Constants.SPARKY_MESSAGE_LABEL_TEXT -> {
                val view = LayoutInflater.from(context).inflate(R.layout.converse_lib_label_message_item, parent, false)
                SparkyAssistantLabelMessageViewHolder(view)
            }

            // Disclaimer message
            Constants.SPARKY_MESSAGE_DISCLAIMER_TEXT -> {
                val view = LayoutInflater.from(context).inflate(R.layout.converse_lib_sparky_disclaimer_message_item, parent, false)
                SparkyAssistantDisclaimerMessageViewHolder(view)
            }

            // Loading indicator
            Constants.SPARKY_MESSAGE_LOADING -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.converse_lib_sparky_received_loading, parent, false)
                SparkyAssistantLoadingViewHolder(view)
            }

            else -> {
                throw IllegalArgumentException("No such type of view holder")
            }
        }
        return holder
    }

    /**
     * Item identity also compares forceAccessibilityFocus, so the same message with a changed
     * focus flag counts as one item removed and another inserted rather than an update, which
     * forces a fresh bind.
     */
    object SparkyAssistMessageDiffUtil : DiffUtil.ItemCallback<SparkyMessageItem>() {
        override fun areItemsTheSame(oldItem: SparkyMessageItem, newItem: SparkyMessageItem): Boolean {
            return oldItem.localMessageId == newItem.localMessageId && oldItem.forceAccessibilityFocus == newItem.forceAccessibilityFocus
        }

        override fun areContentsTheSame(oldItem: SparkyMessageItem, newItem: SparkyMessageItem): Boolean {
            // Content equality relies on SparkyMessageItem's equals.
            return oldItem == newItem
        }
    }

    /**
     * The adapter's holder type is declared with `in SparkyMessageItem`, so bind on any subclass
     * accepts a SparkyMessageItem.
     */
    abstract class SparkyViewHolder<T>(itemView: View, listener: SparkyAssistantCarouselAdapter.OnProductItemClickListener?) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    class SparkyAssistantSentMessageViewHolder(private val view: View) : SparkyViewHolder<SparkyMessageItem>(view, null) {
        private val messageTextView: TextView = view.findViewById(R.id.converse_lib_sparky_text_sent_textview)
        private val timeTextView: TextView = view.findViewById(R.id.converse_lib_sparky_text_sent_time)

        override fun bind(item: SparkyMessageItem) {
            setContent(item)
        }

        /**
         * The accessibility description is the "you" prefix string, a space, then the message
         * text, so screen readers announce who sent it.
         */
        private fun setContent(item: SparkyMessageItem) {
            messageTextView.text = item.messageText
            messageTextView.contentDescription =
                view.context.getString(R.string.converse_lib_view_holder_prefix_you) + " " + messageTextView.text
            // The text is captured once per bind, so a long press copies the text of the message
            // this holder was last bound to.
            val string = messageTextView.text.toString()
            messageTextView.setOnLongClickListener {
                UIUtils.copyTextToClipboard(view.context, string)
                true
            }
            timeTextView.text = item.createdAt
            // Runs last so the web URL spans are added to the final text already set on the view.
            Linkify.addLinks(messageTextView, Linkify.WEB_URLS)
        }
    }

    class SparkyAssistantReceivedMessageViewHolder(private val view: View) :
        SparkyViewHolder<SparkyMessageItem>(view, null) {

        private val parentView: ConstraintLayout = view.findViewById(R.id.parent_received_message)
        private val messageTextView: TextView = view.findViewById(R.id.converse_lib_sparky_received_textview)
        private val timeTextView: TextView = view.findViewById(R.id.converse_lib_sparky_received_time)

        override fun bind(item: SparkyMessageItem) {
            setContent(item)
        }

        private fun setContent(item: SparkyMessageItem) {
            messageTextView.text = item.messageText
            messageTextView.contentDescription =
                view.context.getString(R.string.converse_lib_view_holder_prefix_bot) + " " + messageTextView.text
            // The focus request goes to the whole message layout rather than just the text view.
            if (item.forceAccessibilityFocus) {
                parentView.setFocusForAccessibility()
            }
            val string = messageTextView.text.toString()
            messageTextView.setOnLongClickListener {
                UIUtils.copyTextToClipboard(view.context, string)
                true
            }
            timeTextView.text = item.createdAt
            Linkify.addLinks(messageTextView, Linkify.WEB_URLS)
        }
    }
    class SparkyAssistantLoadingViewHolder(val view: View) : SparkyViewHolder<SparkyMessageItem>(view, null) {
        private val loadingProgressBarLayout: LinearLayout = view.findViewById(R.id.sparky_loading_layout)

        override fun bind(item: SparkyMessageItem) {
            // Compared with true so a null loadingIndicator counts as false; in that case the
            // layout is neither shown nor focused, and keeps whatever state the layout or an
            // earlier bind left it in.
            if (item.loadingIndicator == true) {
                loadingProgressBarLayout.setFocusForAccessibility()
                loadingProgressBarLayout.visible()
            }
        }
    }

    class SparkyAssistantDisclaimerMessageViewHolder(val view: View) : SparkyViewHolder<SparkyMessageItem>(view, null) {
        /**
         * Bind writes nothing, so this row shows only what its layout holds.
         */
        override fun bind(item: SparkyMessageItem) {
        }
    }

    class SparkyAssistantLabelMessageViewHolder(val view: View) : SparkyViewHolder<SparkyMessageItem>(view, null) {
        private val messageTextView: TextView = view.findViewById(R.id.label_message)
        override fun bind(item: SparkyMessageItem) {
            messageTextView.text = item.messageText
            // Converts the HTML to styled text and trims surrounding whitespace; for example
            // "<p>Hi</p>" yields "Hi" with no trailing blank lines.
            messageTextView.text = HtmlCompat.fromHtml(item.messageText, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
            if (item.forceAccessibilityFocus) {
                messageTextView.setFocusForAccessibility()
            }
            // Links are added after the HTML conversion, so they apply to the converted text.
            // Linkify drops the URL spans already on the text, so the HTML's links are put back.
            val parsed = SpannableString(messageTextView.text)
            Linkify.addLinks(messageTextView, Linkify.ALL)
            (messageTextView.text as? Spannable)?.let {
                // Runs only if the text is Spannable, and copies every URLSpan from the
                // pre-Linkify snapshot back over the same range.
                TextUtils.copySpansFrom(parsed, 0, parsed.length, URLSpan::class.java, it, 0)
            }
        }
    }

    /**
     * The carousel adapter is nullable; when it is null the row gets no adapter and bind submits
     * nothing.
     */
    class SparkyAssistantCarouselViewHolder(
        private val view: View,
        private val sparkyAssistantCarouselAdapter: SparkyAssistantCarouselAdapter?
    ) : SparkyViewHolder<SparkyMessageItem>(view, sparkyAssistantCarouselAdapter?.listener) {

        override fun bind(item: SparkyMessageItem) {
            val recyclerView: RecyclerView = view.findViewById(R.id.product_carousel)
            // The layout manager and adapter are set again on every bind, so a recycled holder
            // always points at its own carousel adapter.
            recyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = sparkyAssistantCarouselAdapter
            if (item.forceAccessibilityFocus) {
                // The flag is only ever turned on here, never off, so once a message requests
                // focus its carousel adapter keeps requesting it on later binds.
                sparkyAssistantCarouselAdapter?.enableForceFocus(focus = true)
            }
            // A new list copy is submitted because ListAdapter ignores a submitList call with the
            // same list instance it already holds.
            sparkyAssistantCarouselAdapter?.submitList(ArrayList(item.productList))
        }
    }
}
