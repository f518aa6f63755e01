package com.miroro.sparkdriver.chaining.shared.model

/**
 * A checklist row whose details the collapse button shows and hides.
 */
interface CollapsibleListItemUiModel {
    var showDetails: Boolean
}
