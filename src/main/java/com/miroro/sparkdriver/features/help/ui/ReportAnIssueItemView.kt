/*
 * Shows one "report an issue" card in a FlexibleAdapter list and reports taps on it by emitting
 * the card's CardType on a shared PublishSubject. The item holds the card's text, icon and type.
 * The adapter inflates the layout named by getLayoutRes and wraps it with createViewHolder. It
 * then calls bindViewHolder, which passes the item's values to the holder's bind.
 */
package com.miroro.sparkdriver.features.help.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.help.CardType
import com.miroro.sparkdriver.databinding.CardViewReportAnIssueBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getColor
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.PublishSubject

class ReportAnIssueItemView(
    private val clickObserver: PublishSubject<CardType>,
    private val title: String,
    private val description: String,
    private val iconId: Int,
    private val cardType: CardType
) : AbstractFlexibleItem<ReportAnIssueItemView.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.card_view_report_an_issue

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder =
        ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // Position and payloads are ignored, so every bind, partial updates included, resets all
        // views and the click listener.
        holder.bind(clickObserver, title, description, iconId, cardType)
    }

    /**
     * The subject is not compared, so items with the same text, icon and type count as equal even
     * when they emit to different observers.
     */
    override fun equals(other: Any?): Boolean {
        return other is ReportAnIssueItemView &&
                title == other.title &&
                description == other.description &&
                iconId == other.iconId &&
                cardType == other.cardType
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields equals compares, so equal items get equal hashes; the Int sum
        // simply wraps on overflow.
        return title.hashCode() + description.hashCode() + iconId.hashCode() + cardType.hashCode()
    }

    class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(containerView, adapter, true) {

        /**
         * Built once per holder and reused each time a recycled view is bound again.
         */
        private val binding = CardViewReportAnIssueBinding.bind(containerView)

        fun bind(clickObserver: PublishSubject<CardType>, title: String, description: String, iconId: Int, cardType: CardType) {
            with(binding) {
                issueTitle.text = title
                issueDescription.text = description
                issueButton.setImageResource(iconId)
                // Colors are reapplied on every bind, so a recycled view never keeps another
                // state's colors.
                issueTitle.setTextColor(getColor(R.color.help_screen_card_title_black))
                issueDescription.setTextColor(getColor(R.color.grey))
                // The listener is replaced on each bind, so a recycled holder emits the CardType
                // of whichever item was bound to it last.
                container.clickWithDebounce {
                    clickObserver.onNext(cardType)
                }
            }
        }
    }

}
