package com.miroro.sparkdriver.features.settings

import com.miroro.sparkdriver.features.settings.DiagnosticStatus.DIAGNOSTICS_COMPLETE

/**
 * One diagnostic row: a label, optional error text, and a status that defaults to complete.
 */
data class DiagnosticDetail(val label: String,
                            val errorDetail: String? = null,
                            val status:DiagnosticStatus = DIAGNOSTICS_COMPLETE)
