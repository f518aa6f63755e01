package com.miroro.sparkdriver.data.model.survey

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A customer-relations survey started for one entity (a task), handed to the survey screen; its
 * identifying fields are sent back with the answers.
 */
@Parcelize
data class CRSurvey(
    val tenantId: String,
    val questionCollectionId: String,
    val entityType: String,
    val entityId: String,
    val createdId: String? = null,
    val createdDate: String? = null,
    val prevFeedback: List<String>? = null,
    val questionCollectionsVisited: List<String>? = null
) : Parcelable
