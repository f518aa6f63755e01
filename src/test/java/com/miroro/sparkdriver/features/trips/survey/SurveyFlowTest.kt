/*
 * Walks the survey interactor through a three-group survey, answering as a driver would and
 * reading the next or previous step it returns. The interactor keeps the current step in the
 * SurveyQuestionRepository. A SurveyQuestionInteractor over the same repository reads that step
 * back, so both must share one instance. getSurveyResponse builds the final payload from the saved
 * answers.
 */
package com.miroro.sparkdriver.features.trips.survey

import com.miroro.sparkdriver.data.model.DisplayType
import com.miroro.sparkdriver.data.model.survey.CRSurvey
import com.miroro.sparkdriver.data.model.survey.QuestionElement
import com.miroro.sparkdriver.data.model.survey.QuestionElementGroup
import com.miroro.sparkdriver.data.survey.SurveyQuestionRepository
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyNavigationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.objenesis.ObjenesisStd
import org.robolectric.RobolectricTestRunner

/**
 * The survey flow as the survey screen joins it: the interactor walks the groups and stores the
 * current step for the question screen to read.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyFlowTest {

    /**
     * The question id of the thumbs up in the first group; answering it true leads to the middle
     * group.
     */
    private val good = "driver_feedback_loop_delivery_experience_good"

    /**
     * Each question is built with a null last argument.
     */
    private fun question(id: String, type: DisplayType, label: String) = QuestionElement(id, type, label, null)

    /**
     * The middle group is built with false where the other two have true. The tests treat it as
     * the group that is reached only after a thumbs up.
     */
    private val survey = CRSurvey(
        tenantId = "t", questionCollectionId = "qc", entityType = "task", entityId = "task-1",
        questionElementGroups = listOf(
            QuestionElementGroup(true, "first", listOf(question(good, DisplayType.THUMBS_UP, "good"), question("bad", DisplayType.THUMBS_DOWN, "bad"))),
            QuestionElementGroup(false, "good", listOf(question("h", DisplayType.HEADING1, "What went well?"), question("fast", DisplayType.RADIO_BUTTON, "Fast"), question("kind", DisplayType.RADIO_BUTTON, "Kind"))),
            QuestionElementGroup(true, "last", listOf(question("note", DisplayType.TEXT_AREA, "Anything else?")))
        )
    )

    @Test
    fun thumbsUpOpensItsOptionalGroupThenTheNextRequiredOneThenEnds() {
        val repository = SurveyQuestionRepository()
        // Marking feedback as given is not part of this walk, so the task repository stays unbuilt.
        val interactor = CRSurveyInteractor(ObjenesisStd().newInstance(TaskRepository::class.java), repository)
        interactor.initializeSurvey(survey)
        // The first group is skipped as a step; its thumbs up is answered directly below.
        interactor.skipFirstQuestion()
        interactor.saveAnswer(good, true)

        // The cast fails if the interactor returns End instead of a step.
        val optional = interactor.fetchNextQuestion() as SurveyNavigationResult.Step
        assertEquals(listOf("h", "fast", "kind"), optional.questionElements.map { it.questionId })

        // The question screen reads the step the interactor stored, with no answers yet.
        val shown = SurveyQuestionInteractor(repository).getCurrentQuestionData()!!
        assertEquals(listOf("h", "fast", "kind"), shown.questionElements.map { it.questionId })
        assertTrue(shown.answers.isEmpty())

        // This overload takes a map of question ids to answers.
        interactor.saveAnswer(mapOf("fast" to true))
        val last = interactor.fetchNextQuestion() as SurveyNavigationResult.Step
        assertEquals(listOf("note"), last.questionElements.map { it.questionId })
        // The note group is the survey's last.
        assertTrue(interactor.isQuestionLast())

        interactor.saveAnswer("note", "on time")
        // Once the last group is answered, the next fetch ends the survey.
        assertEquals(SurveyNavigationResult.End, interactor.fetchNextQuestion())
        val payload = interactor.getSurveyResponse(mapOf("city" to "Springfield"))
        // The payload carries the data_rating value that the thumbs up produced, alongside the
        // answers given.
        assertEquals(2, payload.answers["data_rating"])
        assertEquals("on time", payload.answers["note"])
    }

    @Test
    fun goingBackDropsTheStepsAnswersAndLeavesFromTheFirstStep() {
        val repository = SurveyQuestionRepository()
        // Objenesis creates the repository without running its constructor.
        val interactor = CRSurveyInteractor(ObjenesisStd().newInstance(TaskRepository::class.java), repository)
        interactor.initializeSurvey(survey)
        interactor.skipFirstQuestion()
        interactor.saveAnswer(good, true)
        interactor.fetchNextQuestion()
        interactor.saveAnswer("fast", true)

        // Going back from the first step the walk reached returns End instead of a step.
        assertEquals(SurveyNavigationResult.End, interactor.fetchPreviousQuestion())
        // The answer given on the step that was left is gone from the payload.
        assertEquals(null, interactor.getSurveyResponse(emptyMap()).answers["fast"])
    }
}
