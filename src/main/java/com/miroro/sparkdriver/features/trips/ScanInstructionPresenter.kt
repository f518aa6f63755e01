/*
 * Builds a fixed three-row scan instruction list and hands it to the attached view when initialize
 * is called. Each row pairs one of the first three template strings with a scan, check or alert
 * icon.
 */
package com.miroro.sparkdriver.features.trips

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.swift.sortation.trips.ui.ScanInstructionTemplateItem

class ScanInstructionPresenter : LifecyclePresenter<IScanInstructionView>() {

    fun initialize(easyReturnTemplates: Array<String>?) {
        setupTemplates(easyReturnTemplates)
    }

    private fun setupTemplates(easyReturnTemplates: Array<String>?) {
        // If no view is attached at this point, nothing is shown, and the list is not kept for
        // later.
        view?.showTemplateList(prepareTemplateList(easyReturnTemplates))
    }

    private fun prepareTemplateList(templateList: Array<String>?): List<ScanInstructionTemplateItem> {
        // A null array gives three rows with empty text while keeping the scan, check, alert icon
        // order.
        return listOf(
            ScanInstructionTemplateItem(
                templateList?.firstOrNull() ?: "",
                R.drawable.ic_scan_blue,
            ),
            ScanInstructionTemplateItem(
                templateList?.get(1) ?: "",
                R.drawable.ic_check_blue,
            ),
            ScanInstructionTemplateItem(
                templateList?.get(2) ?: "",
                R.drawable.ic_bluealert,
            )
        )
    }
}
