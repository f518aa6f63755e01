package com.miroro.sparkdriver.data.model.survey

/**
 * Body of a survey post: the survey's identifying fields, the answers by question key and the
 * order's metadata.
 */
data class CRSurveyPayload(
    val tenantId: String,
    val questionCollectionId: String,
    val entityType: String,
    val entityId: String,
    val createdId: String? = null,
    val createdDate: String? = null,
    val prevFeedback: List<String> = emptyList(),
    val questionCollectionsVisited: List<String>? = null,
    val answers: Map<String, Any?>,
    val meta: Map<String, String>
)
