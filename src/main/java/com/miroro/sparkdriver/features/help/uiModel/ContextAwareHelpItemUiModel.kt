/*
 * Pairs the help menu entries to display with the subject that receives whichever entry is chosen.
 */
package com.miroro.sparkdriver.features.help.uiModel

import com.miroro.sparkdriver.data.model.ContextAwareHelpMenuItem
import io.reactivex.subjects.PublishSubject

data class ContextAwareHelpItemUiModel(
    val menuItems: List<ContextAwareHelpMenuItem>,
    val itemClickObserver: PublishSubject<ContextAwareHelpMenuItem>
)
