package com.miroro.sparkdriver.data.model.reportIssue

/**
 * The category and sub-categories the driver picked for an issue report.
 */
data class FeedBack(
    val categoryId: Int,
    val subCategoryIds: List<Int>
)
