package com.miroro.swift.sortation.profile

import com.miroro.swift.sortation.profile.ui.MapChooserListItem

/**
 * Implemented by ChooserBottomSheet, which ChooserPresenter drives.
 */
interface IChooserView {
    fun dismissBottomSheet()

    fun showMapListItems(listItems: List<MapChooserListItem>)
}
