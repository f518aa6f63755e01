/*
 * Shows a fixed list of BotPillsItem entries as tappable pills in a RecyclerView and reports taps
 * through a caller-supplied listener. Each row is inflated from one layout, gets its text from
 * displayText, and a tap on its root layout passes the bound item to BotPillItemClickListener. No
 * notify call appears here, so the rows change only when a new adapter is built.
 */
package com.miroro.voice.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.miroro.voice.R
import com.miroro.voice.model.BotPillsItem

internal class BotPillsAdapter(private val botPillsItemList: List<BotPillsItem>,
                               private val pillItemClickListener: BotPillItemClickListener): RecyclerView.Adapter<BotPillsAdapter.PillsItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PillsItemViewHolder {
        return PillsItemViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.converse_lib_bot_pills_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return botPillsItemList.size
    }

    override fun onBindViewHolder(holder: PillsItemViewHolder, position: Int) {
        holder.bind(botPillsItemList[position])
    }

    /**
     * Declared inner so bind can reach the adapter's pillItemClickListener.
     */
    inner class PillsItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        private val pillsRootLayout: ConstraintLayout = itemView.findViewById(R.id.converse_lib_pills_root_layout)
        private val pillsTextView: TextView = itemView.findViewById(R.id.converse_lib_pills_textview)

        fun bind(botPillsItem: BotPillsItem) {
            pillsTextView.text = botPillsItem.displayText
            // The listener is set again on every bind, replacing the old one, so a recycled holder
            // reports the item it shows now and not the one it held before.
            pillsRootLayout.setOnClickListener {
                pillItemClickListener.onBotPillItemClick(botPillsItem)
            }
        }
    }

    interface BotPillItemClickListener {
        fun onBotPillItemClick(botPillsItem: BotPillsItem)
    }
}
