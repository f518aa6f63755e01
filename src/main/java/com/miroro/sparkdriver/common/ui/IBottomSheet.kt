package com.miroro.sparkdriver.common.ui

/**
 * A view that is shown as a bottom sheet and can be closed by its presenter.
 */
interface IBottomSheet {
    fun dismissBottomSheet()
}
