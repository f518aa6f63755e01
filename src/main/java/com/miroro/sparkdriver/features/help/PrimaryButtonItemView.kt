/*
 * A FlexibleAdapter list item for a help card with a title, description, icon and primary button.
 * The item only holds the data, and bindViewHolder passes it to ViewHolder.bind, which fills the
 * layout through view binding. A click on the button pushes the item's CardType into the shared
 * PublishSubject, so one subscriber can handle the clicks from every card that shares it.
 */
package com.miroro.sparkdriver.features.help

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.help.CardType
import com.miroro.sparkdriver.databinding.CardViewHelpPrimaryButtonBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getColor
import com.miroro.sparkdriver.extensions.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.PublishSubject

class PrimaryButtonItemView(
    private val clickObserver: PublishSubject<CardType>,
    private val title: String,
    private val description: String,
    private val buttonLabel: String,
    private val iconId: Int,
    private val cardType: CardType,
    private val isNotificationUnread: Boolean = false
) : AbstractFlexibleItem<PrimaryButtonItemView.ViewHolder>() {

    public override fun getLayoutRes(): Int {
        return R.layout.card_view_help_primary_button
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
     * Equality compares title, description, iconId, buttonLabel and cardType. It ignores
     * clickObserver and isNotificationUnread, so two cards that differ only in their unread state
     * are equal.
     */
    override fun equals(other: Any?) =
        other is PrimaryButtonItemView && this.title == other.title && this.description == other.description && this.iconId == other.iconId && this.buttonLabel == other.buttonLabel && this.cardType == other.cardType

    /**
     * iconId is left out of the sum. This still agrees with equals, because equal items share
     * every field that is summed here.
     */
    override fun hashCode() =
        title.hashCode() + description.hashCode() + buttonLabel.hashCode() + cardType.hashCode()

    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) :
        FlexibleViewHolder(
            containerView,
            adapter,
            true
        ) {

        // The binding is created once per holder and reused each time the holder is bound to
        // another item.
        private val binding: CardViewHelpPrimaryButtonBinding =
            CardViewHelpPrimaryButtonBinding.bind(
                containerView
            )

        fun bind(
            clickObserver: PublishSubject<CardType>,
            title: String,
            description: String,
            buttonLabel: String,
            iconId: Int,
            cartType: CardType,
            isNotificationUnread: Boolean
        ) {

            with(binding) {

                cardViewTitle.text = title
                cardViewDescription.text = description

                // Visibility is set in both branches because a recycled holder may still show the
                // dot from an earlier item.
                notificationUnreadView.visibility =
                    if (isNotificationUnread) View.VISIBLE else View.GONE

                cardViewPrimaryButton.text = buttonLabel
                cardViewIcon.setImageResource(iconId)
                // Colours are reapplied on every bind, so a recycled holder never keeps colours
                // from another state.
                cardViewDescription.setTextColor(getColor(R.color.grey))
                cardViewTitle.setTextColor(getColor(R.color.help_screen_card_title_black))

                cardViewPrimaryButton.visible()

                // Each bind installs a new debounced listener, so a click always emits the card
                // type of the item that is currently bound.
                cardViewPrimaryButton.clickWithDebounce {
                    clickObserver.onNext(cartType)
                }
            }

        }

    }
}
