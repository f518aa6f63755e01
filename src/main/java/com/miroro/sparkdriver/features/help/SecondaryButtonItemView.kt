/*
 * A FlexibleAdapter list item for a help card with a title, description, secondary button and an
 * optional icon. bindViewHolder passes the stored data to ViewHolder.bind, which fills the layout.
 * When iconId is null, the icon view is hidden instead of showing an image. A click on the button
 * emits the item's CardType through the shared PublishSubject.
 */
package com.miroro.sparkdriver.features.help

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.help.CardType
import com.miroro.sparkdriver.databinding.CardViewHelpSecondaryButtonBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.getColor
import com.miroro.sparkdriver.extensions.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.PublishSubject

/**
 * With the default null iconId, the card is drawn without an icon.
 */
class SecondaryButtonItemView(
    private val clickObserver: PublishSubject<CardType>, private val title: String,
    private val description: String, private val buttonLabel: String,
    private val iconId: Int? = null, private val cardType: CardType,
    private val isNotificationUnread: Boolean = false
) : AbstractFlexibleItem<SecondaryButtonItemView.ViewHolder>() {

    public override fun getLayoutRes(): Int {
        return R.layout.card_view_help_secondary_button
    }

    public override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    public override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.bind(
            clickObserver,
            title,
            description,
            buttonLabel,
            iconId,
            cardType,
            isNotificationUnread
        )
    }

    /**
     * Cards match on title, description, iconId, buttonLabel and cardType, and two cards with null
     * icons count as equal on that field. clickObserver and the unread flag are not compared.
     */
    override fun equals(other: Any?) =
        other is SecondaryButtonItemView && this.title == other.title && this.description == other.description && this.iconId == other.iconId && this.buttonLabel == other.buttonLabel && this.cardType == other.cardType

    /**
     * iconId is not part of the hash, but equal items still hash alike because every summed field
     * is also compared in equals.
     */
    override fun hashCode() =
        title.hashCode() + description.hashCode() + buttonLabel.hashCode() + cardType.hashCode()

    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) :
        FlexibleViewHolder(
            containerView,
            adapter,
            true
        ) {

        // The binding is bound to the holder's view once and reused for every later item.
        private val binding: CardViewHelpSecondaryButtonBinding =
            CardViewHelpSecondaryButtonBinding.bind(
                containerView
            )

        fun bind(
            clickObserver: PublishSubject<CardType>,
            title: String,
            description: String,
            buttonLabel: String,
            iconId: Int?,
            cardType: CardType,
            isNotificationUnread: Boolean
        ) {

            with(binding) {

                cardViewTitle.text = title
                cardViewDescription.text = description

                // Both states are set explicitly because holders are recycled between items.
                notificationUnreadView.visibility =
                    if (isNotificationUnread) View.VISIBLE else View.GONE

                // The else branch hides the icon so that a recycled holder doesn't keep showing an
                // earlier item's image.
                if (iconId != null) {
                    cardViewIcon.setImageResource(iconId)
                    cardViewIcon.visible()
                } else
                    cardViewIcon.gone()

                cardViewSecondaryButton.text = buttonLabel
                // Text colours are set again on each bind to keep recycled holders consistent.
                cardViewDescription.setTextColor(getColor(R.color.grey))
                cardViewTitle.setTextColor(getColor(R.color.help_screen_card_title_black))

                cardViewSecondaryButton.visible()

                // The listener is replaced on every bind, so the emitted type always belongs to
                // the item currently shown, and the debounce filters out rapid repeated taps.
                cardViewSecondaryButton.clickWithDebounce {
                    clickObserver.onNext(cardType)
                }
            }

        }

    }
}
