/*
 * Runs a CR survey screen by moving an interactor through its questions and telling the view what
 * to show. initSurvey must run first, because it sets surveyMeta, which postSurvey reads, and it
 * may record a thumbs answer the driver gave before the survey opened. Going forward and going
 * back both ask the interactor for the next step. Reaching the end going forward posts the
 * collected response through the work scheduler and then lets the view finish. Reaching the end
 * going back leaves to the landing page. Skipping marks feedback as given and posts no answers.
 */
package com.miroro.sparkdriver.features.trips.feedback.crSurvey

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.DisplayType
import com.miroro.sparkdriver.data.model.feedback.Feedback
import com.miroro.sparkdriver.data.model.survey.CRSurvey
import com.miroro.sparkdriver.data.model.survey.firstRequiredQuestion
import com.miroro.sparkdriver.features.trips.survey.CRSurveyInteractor
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackWorkScheduler

import io.reactivex.Completable
import javax.inject.Inject

class SurveyPresenter @Inject constructor(
    private val crFeedbackWorkScheduler: CRFeedbackWorkScheduler,
    private val interactor: CRSurveyInteractor
) : LifecyclePresenter<SurveyView>() {

    /**
     * Extra key/value pairs sent with the survey response. Reading it before initSurvey throws
     * UninitializedPropertyAccessException.
     */
    lateinit var surveyMeta: Map<String, String>

    fun back() {
        loadPreviousQuestion()
    }

    fun initSurvey(survey: CRSurvey, feedback: Feedback, meta: HashMap<String, String>?) {
        // A null meta becomes an empty map, so postSurvey always has a map to pass.
        surveyMeta = meta ?: mapOf()
        interactor.initializeSurvey(survey)
        interactor.skipFirstQuestion()
        // Any Feedback value other than POSITIVE or NEGATIVE makes the view skip the survey
        // straight away.
        when (feedback) {
            Feedback.POSITIVE -> {
                // On thumbs up, the first required question's THUMBS_UP element is answered with
                // true and the survey advances. If no such element exists, nothing is saved and no
                // question is shown.
                val thumbsUpElement = survey.firstRequiredQuestion
                    ?.elements
                    ?.firstOrNull { element -> element.displayType == DisplayType.THUMBS_UP }

                if (thumbsUpElement != null) {
                    interactor.saveAnswer(thumbsUpElement.questionId, true)

                    loadNextQuestion()
                }
            }
            Feedback.NEGATIVE -> {
                val thumbsDownElement = survey.firstRequiredQuestion
                    ?.elements
                    ?.firstOrNull { element -> element.displayType == DisplayType.THUMBS_DOWN }

                if (thumbsDownElement != null) {
                    interactor.saveAnswer(thumbsDownElement.questionId, true)

                    loadNextQuestion()
                }
            }
            else -> view?.skip()
        }
    }

    fun next() {
        loadNextQuestion()
    }

    fun postSurvey(): Completable {
        // The body is built at call time from the answers saved so far plus surveyMeta.
        val body = interactor.getSurveyResponse(surveyMeta)
        return crFeedbackWorkScheduler.schedule(body)
    }

    fun saveAnswer(answers: Map<String, Any>) {
        interactor.saveAnswer(answers)
    }

    fun skipFeedback() {
        markSurveySubmittedAndProceedToNextTask()
    }

    private fun loadNextQuestion() {
        // A Step shows the question as a forward move and passes whether it is the last one. End
        // posts the survey and shows a loader until it completes or fails. Only on success is
        // control handed back to the view.
        when (interactor.fetchNextQuestion()) {
            SurveyNavigationResult.End -> {
                postSurvey()
                    .applySchedulers()
                    .doOnSubscribe { view?.displayLoading(true) }
                    .doFinally { view?.displayLoading(false) }
                    .subscribe(
                        { view?.finishTripOrStartNextTask() },
                        { logger.printErrorLog("SurveyPresenter", it, "Error on load next question") }
                    )
                    .autoDispose()
            }
            is SurveyNavigationResult.Step -> view?.displayQuestion(
                true,
                interactor.isQuestionLast()
            )
        }
    }

    private fun loadPreviousQuestion() {
        // When the interactor reports End, the view exits to the landing page. Otherwise the
        // question is shown as a backward move and is never flagged as last.
        when (interactor.fetchPreviousQuestion()) {
            SurveyNavigationResult.End -> view?.exitToLandingPage()
            is SurveyNavigationResult.Step -> view?.displayQuestion(false, false)
        }
    }

    /**
     * On failure the view shows a skip error and does not proceed to the next task.
     */
    private fun markSurveySubmittedAndProceedToNextTask() {
        interactor.markFeedbackAsGiven()
            .applySchedulers()
            .doOnSubscribe { view?.displayLoading(true) }
            .doFinally { view?.displayLoading(false) }
            .subscribe(
                {
                    view?.finishTripOrStartNextTask()
                },
                {
                    view?.showSkipFeedbackError()
                    logger.printErrorLog("SurveyPresenter", it, "Error on skip feedback")
                }
            )
            .autoDispose()
    }
}
