/*
 * States a diagnostic row can take, each showing different indicators in DiagnosticListItemView.
 */
package com.miroro.sparkdriver.features.settings

enum class DiagnosticStatus {
    DIAGNOSTICS_LOADING,
    DIAGNOSTICS_ERROR,
    DIAGNOSTICS_WARNING,
    DIAGNOSTICS_COMPLETE
}
