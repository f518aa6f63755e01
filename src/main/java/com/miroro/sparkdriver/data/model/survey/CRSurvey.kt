package com.miroro.sparkdriver.data.model.survey

import com.miroro.sparkdriver.data.model.DisplayType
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
    val questionCollectionsVisited: List<String>? = null,
    val questionElementGroups: List<QuestionElementGroup>? = null
) : Parcelable

/** The groups the driver must answer, in the survey's order. */
fun getRequiredQuestions(survey: CRSurvey): List<QuestionElementGroup> =
    survey.questionElementGroups.orEmpty().filter { it.required == true }

/** The groups the driver may skip. */
fun getOptionalQuestions(survey: CRSurvey): List<QuestionElementGroup> =
    survey.questionElementGroups.orEmpty().filter { it.required != true }

fun getFirstRequiredQuestion(survey: CRSurvey): QuestionElementGroup? = getRequiredQuestions(survey).firstOrNull()

@get:JvmName("firstRequiredQuestionOf")
val CRSurvey.firstRequiredQuestion: QuestionElementGroup?
    get() = getFirstRequiredQuestion(this)

/** A thumbs-up or thumbs-down question, which opens follow-up questions. */
fun isThumbedType(displayType: DisplayType): Boolean =
    displayType == DisplayType.THUMBS_UP || displayType == DisplayType.THUMBS_DOWN
