package com.miroro.sparkdriver.features.healthcare

/**
 * A screen that lets the driver upload a document: HealthCareUploadCardView's upload button asks
 * it to show its upload sheet.
 */
interface IDocumentUploadView {
    fun displayUploadBottomSheet()
}
