/*
 * Runs a step-by-step survey in which each step is a group of question elements kept on a
 * navigation stack, and answers are stored by question id. Going forward, the answered elements of
 * the current step are pushed onto a follow-up stack. The most recently pushed one leads to its
 * sub-questions or to a matching optional group. When no follow-up remains, the first required
 * group with no answer comes next. Going back pops the current step, drops its answers and shows
 * the previous step again with its saved answers. Steps returned by fetchNextQuestion and
 * fetchPreviousQuestion are written to the question repository, and initializeSurvey must run
 * first because it sets the lateinit survey and resets all state.
 */
package com.miroro.sparkdriver.features.trips.survey

import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.survey.CRSurvey
import com.miroro.sparkdriver.data.model.survey.CRSurveyPayload
import com.miroro.sparkdriver.data.model.survey.QuestionElement
import com.miroro.sparkdriver.data.model.survey.getFirstRequiredQuestion
import com.miroro.sparkdriver.data.model.survey.getOptionalQuestions
import com.miroro.sparkdriver.data.model.survey.getRequiredQuestions
import com.miroro.sparkdriver.data.model.survey.isThumbedType
import com.miroro.sparkdriver.data.survey.SurveyQuestionRepositoryContract
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyNavigationResult
import com.miroro.sparkdriver.features.trips.survey.data.CurrentQuestionData
import com.miroro.sparkdriver.features.trips.survey.data.FollowUpQuestion
import com.miroro.sparkdriver.features.trips.survey.data.QuestionWithElements

import io.reactivex.Single

import java.util.Collections
import java.util.HashMap
import java.util.Stack

class CRSurveyInteractor(private val taskRepository: TaskRepository,
                         private val surveyQuestionRepository: SurveyQuestionRepositoryContract) {

    /**
     * Set only by initializeSurvey; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var survey: CRSurvey
    private val answers = mutableMapOf<String, Any?>()
    /**
     * The top entry is the step currently shown; the entries below it are the path taken, which
     * back navigation unwinds.
     */
    val navigatedQuestions = Stack<List<QuestionElement>>()
    /**
     * Holds answered elements whose follow-ups have not been explored yet, popped last-in
     * first-out.
     */
    private val toFollowUp = Stack<QuestionElement>()
    /**
     * Flattened ids of every element in every required group, used by isQuestionLast.
     */
    val requiredQuestionsIds = mutableListOf<String>()

    fun saveAnswer(questionIndex: String, answer: Any?) {
        val questionToAnswerMap = Collections.singletonMap(questionIndex, answer)
        saveAnswer(questionToAnswerMap)
    }

    /**
     * Clears every answer of the step on top of the navigation stack before storing the new
     * entries, so an answer left out of the map does not survive. Keys are trimmed, so " q1 " and
     * "q1" end up as the same entry.
     */
    fun saveAnswer(questionToAnswerMap: Map<String, Any?>) {
        navigatedQuestions.peek()?.forEach { questionElement ->
            answers.remove(questionElement.questionId)
        }

        questionToAnswerMap.forEach { entry ->
            answers[entry.key.trim()] = entry.value
        }
    }

    fun fetchNextQuestion(): SurveyNavigationResult {
        var step: SurveyNavigationResult = fetchNext()
        if (step is SurveyNavigationResult.Step) {
            // Forward steps are persisted with no answers, because the default argument is an
            // empty map.
            persistQuestionForStep(step)
        }

        return step
    }

    private fun checkIfHasOptionalRoute(questionElement: QuestionElement): FollowUpQuestion {
        // Only thumbed display types can branch into an optional group.
        if (!isThumbedType(questionElement.displayType)) return FollowUpQuestion.None

        val optionalQuestions = getOptionalQuestions(survey)
        // The optional group whose tag equals this element's label is used; with no match the
        // result is an OptionalQuestion with an empty list, which fetchStepForSelectedQuestion
        // treats as no follow-up.
        val elements = optionalQuestions.firstOrNull { it.tag == questionElement.label }?.elements ?: emptyList()
        return FollowUpQuestion.OptionalQuestion(elements)
    }

    private fun fetchFollowUpQuestions(
            questionElement: QuestionElement
    ): FollowUpQuestion = when {
        !questionElement.subQuestions.isNullOrEmpty() -> {
            FollowUpQuestion.SubQuestion(questionElement.subQuestions)
        }
        // Same condition as the branch above, so it is never reached.
        !questionElement.subQuestions.isNullOrEmpty() -> {
            FollowUpQuestion.None
        }
        else -> {
            checkIfHasOptionalRoute(questionElement)
        }
    }

    private fun fetchNext(): SurveyNavigationResult {
        // On the first call, the first required group becomes the first step; if it has no
        // elements, the survey ends immediately.
        if(navigatedQuestions.empty()) {
            val firstRequiredQuestion = getFirstRequiredQuestion(survey)
            val questionElements = firstRequiredQuestion?.elements.orEmpty()
            return if (questionElements.isEmpty()) {
                SurveyNavigationResult.End
            } else {
                navigatedQuestions.push(questionElements)
                SurveyNavigationResult.Step(questionElements)
            }
        } else {
            // Any step in which nothing was answered yields no selected element and, so, the end
            // of the survey.
            val selectedQuestionElement: QuestionElement? = getNextQuestion()
            selectedQuestionElement?.let {
                fetchStepForSelectedQuestion(it)?.let { step ->
                    return step
                }
            }

            return SurveyNavigationResult.End
        }
    }

    private fun fetchStepForSelectedQuestion(
            selectedQuestionElement: QuestionElement
    ): SurveyNavigationResult? {
        val followUpQuestions = fetchFollowUpQuestions(selectedQuestionElement)
        // A follow-up group is pushed as a new step only when it has elements.
        if (followUpQuestions is QuestionWithElements && followUpQuestions.elements.isNotEmpty()) {
            navigatedQuestions.push(followUpQuestions.elements)
            return SurveyNavigationResult.Step(followUpQuestions.elements)
        }

        // With no follow-ups for this element, the next pending answered element is tried
        // recursively before falling back to the required groups.
        return if (toFollowUp.isNotEmpty()) {
            // Try with the next call to process the element saved here
            fetchStepForSelectedQuestion(toFollowUp.pop())
        } else {
            // The required step is pushed here so that back navigation can return to it; End
            // pushes nothing.
            nextRequiredQuestion().also {
                if (it is SurveyNavigationResult.Step)
                    navigatedQuestions.push(it.questionElements)
            }
        }
    }

    /**
     * Collects only the step's elements that have a non-null stored answer, for restoring them on
     * screen.
     */
    private fun getAnswersForStep(step: SurveyNavigationResult.Step): Map<String, Any> {
        val result = hashMapOf<String, Any>()
        step.questionElements.forEach { questionElement ->
            answers[questionElement.questionId]?.let {
                result[questionElement.questionId] = it
            }
        }
        return result
    }

    private fun getNextQuestion(): QuestionElement? {
        // Every answered element of the current step is pushed, in list order, so the last
        // answered one is popped first. For a step [A, B] with both answered, B is explored now
        // and A stays pending.
        val testQuestions: List<QuestionElement> = navigatedQuestions.peek().filter {
            answers.keys.contains(it.questionId)
        }

        testQuestions.forEach { toFollowUp.push(it) }
        return if (toFollowUp.isNotEmpty()) toFollowUp.pop() else null
    }

    private fun nextRequiredQuestion(): SurveyNavigationResult {
        val requiredQuestions = getRequiredQuestions(survey)
        val questionsWithElements = requiredQuestions.map { it.elements }
        val questionsIds = questionsWithElements.map { elements -> elements.map { it.questionId } }
        // Skip the leading groups that already have an answer
        var indexOfNext = 0
        // For groups [[a], [b], [c]] with answers for a and b, the index stops at 2 and the step
        // is [c]; if every group has an answer, the result is End.
        while (indexOfNext < questionsIds.size && isRequiredQuestionAnswered(questionsIds[indexOfNext])) {
            indexOfNext++
        }

        return if (indexOfNext >= questionsIds.size) SurveyNavigationResult.End else SurveyNavigationResult.Step(requiredQuestions[indexOfNext].elements)
    }

    fun fetchPreviousQuestion(): SurveyNavigationResult {
        // On an empty stack, going back just ends.
        if (navigatedQuestions.empty()) return SurveyNavigationResult.End

        val current: List<QuestionElement> = navigatedQuestions.pop().filter{
            answers.keys.contains(it.questionId)
        }

        // Remove answers and also remove questions that should be followed up
        current.forEach { questionElement ->
            answers.remove(questionElement.questionId)
            // Only the top of the follow-up stack is compared, so a pending element is dropped
            // only when it matches the element being removed in that order.
            if (toFollowUp.isNotEmpty() && toFollowUp.peek().questionId == questionElement.questionId)
                toFollowUp.pop()
        }
        if (navigatedQuestions.isNotEmpty()) {
            val previous = navigatedQuestions.peek()

            val firstRequiredQuestion = getFirstRequiredQuestion(survey)
            val firstRequiredQuestions = firstRequiredQuestion?.elements.orEmpty()
            // Going back onto the first required group gives End instead of re-showing it.
            return if (previous.containsAll(firstRequiredQuestions)) {
                SurveyNavigationResult.End
            } else {
                val step = SurveyNavigationResult.Step(previous)
                // The previous step's answers were left in place, so they go back to the
                // repository with it.
                persistQuestionForStep(step, getAnswersForStep(step))
                step
            }
        }

        return SurveyNavigationResult.End
    }

    fun getSurveyResponse(surveyMeta: Map<String, String>): CRSurveyPayload {
        val finalAnswers = HashMap<String, Any?>()
        finalAnswers.putAll(answers)

        // If both keys are present, the good rating of 2 wins because it is applied last.
        if (finalAnswers.keys.contains("driver_feedback_loop_delivery_experience_bad")) {
            finalAnswers["data_rating"] = 1
        }

        if (finalAnswers.keys.contains("driver_feedback_loop_delivery_experience_good")) {
            finalAnswers["data_rating"] = 2
        }

        return CRSurveyPayload(
                tenantId = survey.tenantId,
                questionCollectionId = survey.questionCollectionId,
                entityType = survey.entityType,
                entityId = survey.entityId,
                createdId = survey.createdId,
                createdDate = survey.createdDate,
                prevFeedback = survey.prevFeedback.orEmpty(),
                questionCollectionsVisited = survey.questionCollectionsVisited,
                answers = finalAnswers,
                meta = surveyMeta
        )
    }

    fun initializeSurvey(crSurvey: CRSurvey) {
        survey = crSurvey
        answers.clear()
        navigatedQuestions.clear()
        toFollowUp.clear()
        populateRequiredQuestionsIds()
    }

    fun markFeedbackAsGiven(): Single<Task> = taskRepository.setFeedbackStatus()

    /**
     * Advances like fetchNext but discards the result and writes nothing to the repository. On a
     * fresh survey it only pushes the first required group.
     */
    fun skipFirstQuestion() {
        fetchNext()
    }

    fun isQuestionLast(): Boolean {
        // Counts only steps still on the stack, so going back can turn a true result false again.
        val questionsConsulted = navigatedQuestions.flatMap { elements -> elements.map { it.questionId } }

        return questionsConsulted.containsAll(requiredQuestionsIds)
    }

    private fun populateRequiredQuestionsIds() {
        requiredQuestionsIds.clear()
        getRequiredQuestions(survey).map { it.elements }.forEach { elements ->
            val ids = elements.map { it.questionId }
            requiredQuestionsIds.addAll(ids)
        }
    }

    // True when at least one of the given question ids already has an answer
    private val isRequiredQuestionAnswered = { questionsIds: List<String> ->
        (answers.keys.toSet() - questionsIds.toSet()).size < answers.keys.toSet().size
    }

    private fun persistQuestionForStep(step: SurveyNavigationResult.Step, answers: Map<String, Any> = emptyMap()) {
        surveyQuestionRepository.setCurrentQuestionData(CurrentQuestionData(step.questionElements, answers))
    }
}
