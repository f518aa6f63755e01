package com.miroro.sparkdriver.workManager.feedback

import com.miroro.sparkdriver.data.model.survey.CRSurvey
import com.miroro.sparkdriver.data.model.survey.CRSurveyPayload
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Fetches a task's customer survey (kept locally until answered) and posts its answers.
 */
class CRFeedbackRepository(
    private val orchestratorApiService: OrchestratorApiService,
    private val surveyLocalDataSource: SurveyLocalDataSource,
    private val pxManager: PXManager
) {

    fun getSurvey(taskId: String, tenantId: String): Single<CRSurvey> =
        orchestratorApiService.getCRSurvey(taskId, tenantId)
            .captcha(pxManager)
            .doOnSuccess { surveyLocalDataSource.saveSurvey(taskId, it) }

    fun postSurvey(payload: CRSurveyPayload): Completable =
        orchestratorApiService.postCRSurvey(payload, payload.entityId, payload.tenantId, payload.entityType)
            .captcha(pxManager)
            .ignoreElement()

    /** The survey kept for the entity, if it was fetched and not answered yet. */
    fun loadFeedback(entityId: String): CRSurvey? = surveyLocalDataSource.loadSurvey(entityId)

    fun deleteSurvey(entityId: String) = surveyLocalDataSource.deleteSurvey(entityId)
}
