package com.miroro.sparkdriver.features.settings

/**
 * The list of push notification checks and their results.
 */
interface INotificationDiagnosticsView {
    fun showDiagnosticsResult(data: List<DiagnosticListItemView>)
    fun updateDiagnosticListItem(index: Int, item: DiagnosticListItemView)
}
