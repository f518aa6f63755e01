package com.miroro.sparkdriver.chaining.home.ui.models

import com.miroro.sparkdriver.chaining.home.ui.ButtonBottomSheetListItem
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.subjects.Subject

/**
 * Card displayed as a button in the bottom sheet.
 *
 * @property [title] is the button message
 * @property [time] is a time value shown with the button
 * @property [type] identifies the kind of button
 * @property [enabled] represents the UI state of the button
 * @property [isGreyedOutButton] represents whether the button is shown greyed out
 *
 */
data class ButtonListItemUiModel(
    val title: String,
    val enabled: Boolean,
    val isGreyedOutButton: Boolean,
    val type: String,
    val time: Long,
    val proceedObserver: Subject<BottomSheetBaseListItemUiModel>,
    override var ranking: Int,
    override val priority: Priority = Priority.MEDIUM
) : BottomSheetBaseListItemUiModel {
    /**
     * Every read builds a new ButtonBottomSheetListItem, so two reads never return the same
     * instance. Ranking is mutable, and changing it moves the card in compareTo order and changes
     * data-class equality.
     */
    override val listItem: IFlexible<*>
        get() = ButtonBottomSheetListItem(this)
}
