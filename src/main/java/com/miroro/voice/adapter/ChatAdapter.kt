/*
 * Renders a chat transcript of ChatMessageItem entries in a RecyclerView, picking a holder and
 * layout for each message from its messageType. Lists are submitted through ListAdapter, which
 * diffs them with ChatMessageDiffUtil by localMessageId and equality. onCreateViewHolder maps each
 * type constant to a holder, and onBindViewHolder hands the item to that holder. Outgoing-message,
 * end-chat, pills and call-card holders receive the click listener, and several also receive
 * chatType or isResendEnabled, all fixed when the holder is created. An unknown type throws at
 * creation, and a holder class with no bind branch throws at bind.
 */
package com.miroro.voice.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.miroro.voice.Converse
import com.miroro.voice.R
import com.miroro.voice.model.BotPillsItem
import com.miroro.voice.model.ChatMessageItem
import com.miroro.voice.utils.Constants
import com.miroro.voice.view.chat.ChatType
import com.miroro.voice.viewholder.AgentAssignedViewHolder
import com.miroro.voice.viewholder.AgentEscalationViewHolder
import com.miroro.voice.viewholder.BotCallCardMessageViewHolder
import com.miroro.voice.viewholder.BotPillsViewHolder
import com.miroro.voice.viewholder.EndMessageViewHolder
import com.miroro.voice.viewholder.LDEventMessageInViewHolder
import com.miroro.voice.viewholder.LDImageInViewHolder
import com.miroro.voice.viewholder.LDImageOutViewHolder
import com.miroro.voice.viewholder.LDMessageInViewHolder
import com.miroro.voice.viewholder.LDMessageOutViewHolder
import com.miroro.voice.viewholder.LabelMessageViewHolder
import com.miroro.voice.viewholder.MeImageViewHolder
import com.miroro.voice.viewholder.MeMessageViewHolder
import com.miroro.voice.viewholder.MessageViewHolder
import com.miroro.voice.viewholder.OtherImageViewHolder
import com.miroro.voice.viewholder.OtherMessageViewHolder

import java.lang.IllegalAccessException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * listener is a var, but each holder keeps the reference it was given in onCreateViewHolder.
 * Assigning a new listener therefore reaches only holders created after the change, not holders
 * already on screen or in the recycle pool.
 */
internal class ChatAdapter(var listener: OnChatItemClickListener,
                           val chatType: ChatType,
                           val isResendEnabled: Boolean
): ListAdapter<ChatMessageItem, MessageViewHolder<ChatMessageItem>>(ChatMessageDiffUtil) {

    init {
        // Stable ids come from localMessageId through getItemId, so that id must be unique across
        // the submitted list. RecyclerView treats two items that share an id as the same row.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).localMessageId
    }

    override fun onBindViewHolder(holder: MessageViewHolder<ChatMessageItem>, position: Int) {
        // Each branch smart-casts to the concrete holder so that holder's own bind runs. Types
        // that share a holder class, such as label and agent error, both go to the
        // LabelMessageViewHolder branch.
        when(holder) {
            is MeMessageViewHolder -> {
                holder.bind(getItem(position))
            }
            is MeImageViewHolder -> {
                holder.bind(getItem(position))
            }
            is OtherMessageViewHolder -> {
                holder.bind(getItem(position))
            }
            is OtherImageViewHolder -> {
                holder.bind(getItem(position))
            }
            is LabelMessageViewHolder -> {
                holder.bind(getItem(position))
            }
            is EndMessageViewHolder -> {
                holder.bind(getItem(position))
            }
            is LDMessageInViewHolder -> {
                holder.bind(getItem(position))
            }
            is LDImageInViewHolder -> {
                holder.bind(getItem(position))
            }
            is LDMessageOutViewHolder -> {
                holder.bind(getItem(position))
            }
            is LDImageOutViewHolder -> {
                holder.bind(getItem(position))
            }
            is LDEventMessageInViewHolder -> {
                holder.bind(getItem(position))
            }
            is BotPillsViewHolder -> {
                holder.bind(getItem(position))
            }
            is BotCallCardMessageViewHolder -> {
                holder.bind(getItem(position))
            }
            is AgentEscalationViewHolder -> {
                holder.bind(getItem(position))
            }
            is AgentAssignedViewHolder -> {
                holder.bind(getItem(position))
            }
            else -> {
                // Reached only if onCreateViewHolder returned a holder class with no branch above,
                // so a new holder added there also needs a branch here.
                throw IllegalAccessException("No such holder exist")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The raw messageType is used as the view type, so every value an item may carry needs a
        // branch in onCreateViewHolder. For example, an item whose messageType equals
        // Constants.IMAGE_TYPE_IN gets an OtherImageViewHolder.
        return getItem(position).messageType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder<ChatMessageItem> {
        return when(viewType) {
            Constants.MESSAGE_TYPE_OUT -> {
                MeMessageViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.converse_lib_out_message_item, parent, false), listener, isResendEnabled)
            }
            Constants.MESSAGE_TYPE_IN -> {
                OtherMessageViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.converse_lib_in_message_item, parent, false), chatType)
            }
            Constants.MESSAGE_TYPE_LABEL -> {
                LabelMessageViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.converse_lib_label_message_item, parent, false), chatType)
            }
            Constants.IMAGE_TYPE_OUT -> {
                MeImageViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.converse_lib_out_image_item, parent, false), listener, isResendEnabled, chatType)
            }
            Constants.IMAGE_TYPE_IN -> {
                OtherImageViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.converse_lib_in_image_item, parent, false), chatType)
            }
            Constants.MESSAGE_TYPE_END_CHAT -> {
                EndMessageViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.converse_lib_end_message_item, parent, false), listener)
            }
            Constants.LD_MESSAGE_TYPE_IN -> {
                LDMessageInViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.converse_lib_ld_in_message_item, parent, false))
            }
            Constants.LD_IMAGE_TYPE_IN -> {
                LDImageInViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.converse_lib_ld_in_image_item, parent, false), chatType)
            }
            Constants.LD_MESSAGE_TYPE_OUT -> {
                LDMessageOutViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.converse_lib_ld_out_message_item, parent, false), listener, isResendEnabled)
            }
            Constants.LD_IMAGE_TYPE_OUT -> {
                LDImageOutViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.converse_lib_ld_out_image_item, parent, false), listener, isResendEnabled, chatType)
            }
            Constants.MESSAGE_TYPE_EVENT -> {
                LDEventMessageInViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.converse_lib_ld_shopping_event_item, parent, false).also {
                        // Only the event item's view is passed to maskView, and only when
                        // Converse.config is non-null; the safe call skips it otherwise.
                        Converse.config?.maskView(it)
                    })
            }
            Constants.MESSAGE_TYPE_BOT_PILLS -> {
                BotPillsViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.converse_lib_bot_pills_item, parent, false), listener)
            }
            Constants.MESSAGE_TYPE_BOT_AGENT_CALL -> {
                BotCallCardMessageViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.converse_lib_call_message_card, parent, false), listener)
            }
            Constants.MESSAGE_TYPE_ENGAGEMENT_WAIT_INFORMATION -> {
                // Inflates the same layout as MESSAGE_TYPE_EVENT, but binds through
                // AgentEscalationViewHolder and does not pass the view through maskView.
                AgentEscalationViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.converse_lib_ld_shopping_event_item, parent, false))
            }
            // Uses the same holder class as MESSAGE_TYPE_LABEL, but with a different layout.
            Constants.MESSAGE_TYPE_AGENT_ERROR -> LabelMessageViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.converse_lib_agent_unavailable_error, parent, false), chatType)
            Constants.MESSAGE_TYPE_AGENT_ASSIGNMENT -> AgentAssignedViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.converse_lib_ld_shopping_agent_assigned_item, parent, false))
            else -> {
                // A messageType with no branch here throws this exception as soon as RecyclerView
                // tries to create a row of that type.
                throw IllegalArgumentException("No such type of view holder")
            }
        }
    }

    /**
     * When a caller leaves out the dispatcher, the retry and pill callbacks take Dispatchers.Main as the
     * default.
     */
    interface OnChatItemClickListener {
        /**
         * The adapter never calls these methods itself; it only passes listener into the holders
         * that take one.
         */
        fun onRetryFailedMessage(failedChatMessageItem: ChatMessageItem, receiveFrom: CoroutineDispatcher = Dispatchers.Main)
        fun onDeleteFailedMessage(failedChatMessageItem: ChatMessageItem)
        fun onBotPillsClick(botPillsItem: BotPillsItem, selectedChatMessageItem: ChatMessageItem, receiveFrom: CoroutineDispatcher = Dispatchers.Main)
        fun callAgent(callAgentMessageItem: ChatMessageItem)
        fun onCreateNewSessionClick(createNewSessionMessageItem: ChatMessageItem)
    }

    object ChatMessageDiffUtil: DiffUtil.ItemCallback<ChatMessageItem>() {
        override fun areItemsTheSame(oldItem: ChatMessageItem, newItem: ChatMessageItem): Boolean {
            // Identity rests on localMessageId alone. An item whose other fields change but whose
            // localMessageId stays the same is treated as the same row and rebound, not removed
            // and reinserted.
            return oldItem.localMessageId == newItem.localMessageId
        }

        override fun areContentsTheSame(oldItem: ChatMessageItem, newItem: ChatMessageItem): Boolean {
            // Relies on ChatMessageItem's equals. When it reports two items as equal, the row is
            // not rebound, so a field that equals does not compare never refreshes on screen.
            return oldItem == newItem
        }
    }
}
