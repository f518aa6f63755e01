/*
 * Lets a view open the help sheet either by category, defaulting to USING_THE_APP, or with a full
 * help model that includes the cancel-trip card.
 */
package com.miroro.sparkdriver.chaining.newTrip

import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.features.help.uiModel.HelpScreenUIModel

interface IHelpBottomSheetView {
    fun showHelpBottomSheetWithoutCancelTripCard(selectedCategory: ContextAwareCategory = ContextAwareCategory.USING_THE_APP)
    fun showHelpBottomSheetWithCancelTripCard(helpScreenUIModel: HelpScreenUIModel)
}
