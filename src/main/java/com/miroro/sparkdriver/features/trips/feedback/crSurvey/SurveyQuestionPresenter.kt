/*
 * Holds the answers for one survey question screen and turns them into the rows the view shows.
 * initialize loads the interactor's question elements and saved answers into a map keyed by
 * question id, renders the rows and sets the action button. Row callbacks come back through
 * onAnswerChanged, which updates the map, redraws where needed and rechecks the button.
 * onActionButtonPressed passes on only the answered entries.
 */
package com.miroro.sparkdriver.features.trips.feedback.crSurvey

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.DisplayType
import com.miroro.sparkdriver.data.model.DisplayType.CHECKBOX
import com.miroro.sparkdriver.data.model.DisplayType.HEADING1
import com.miroro.sparkdriver.data.model.DisplayType.HEADING2
import com.miroro.sparkdriver.data.model.DisplayType.RADIO_BUTTON
import com.miroro.sparkdriver.data.model.DisplayType.TEXT_AREA
import com.miroro.sparkdriver.data.model.survey.QuestionElement
import com.miroro.sparkdriver.features.trips.survey.SurveyQuestionInteractorContract

internal class SurveyQuestionPresenter(
    val interactor: SurveyQuestionInteractorContract
) : LifecyclePresenter<SurveyQuestionView>() {
    /**
     * mutableMapOf keeps insertion order, so rows follow the question list's order. A repeated
     * questionId overwrites the earlier entry but keeps its first position.
     */
    private val wrappedElements = mutableMapOf<String, ElementWrapper>()

    data class ElementWrapper(
        val label: String?,
        val answer: Any?,
        val type: DisplayType
    )

    fun initialize() {
        // A null result only clears the map. displayElements then returns without touching the
        // view, and the button is disabled.
        interactor.getCurrentQuestionData().let {
            cacheElements(it?.questionElements, it?.answers)
        }
        displayElements()
        setActionButtonClickability()
    }

    fun onActionButtonPressed() {
        // Null answers and empty strings are dropped, and any other value counts only if it equals
        // true. For example {a=true, b=false, c="", d="late"} sends {a=true, d="late"}. The !!
        // holds because nulls were already removed.
        view?.saveAndLoadNext(wrappedElements.filter {
            when (val answer = it.value.answer) {
                null -> false
                is String -> answer.isNotEmpty()
                else -> answer == true
            }
        }.mapValues { it.value.answer!! })
    }

    fun onAnswerChanged(selectedId: String, answer: Any?) {
        // Ids not in the map are ignored, and the button is not rechecked for them.
        wrappedElements[selectedId]?.let {
            when (it.type) {
                CHECKBOX -> {
                    wrappedElements[selectedId] = it.copy(answer = answer)
                    displayElements()
                }
                RADIO_BUTTON -> {
                    // Only the selected radio option stays checked
                    wrappedElements.forEach { entry ->
                        if (entry.value.type == RADIO_BUTTON) {
                            wrappedElements[entry.key] = entry.value.copy(answer = entry.key == selectedId)
                        }
                    }
                    displayElements()
                }
                // Text is stored without redrawing, so the rows are not rebound on each keystroke.
                TEXT_AREA -> wrappedElements[selectedId] = it.copy(answer = answer)
                else -> logger.printLog(TAG, "Unknown type changed")
            }
            setActionButtonClickability()
        }
    }

    private fun cacheElements(list: List<QuestionElement>?, answers: Map<String, Any>?) {
        wrappedElements.clear()
        list?.forEach {
            wrappedElements[it.questionId] = ElementWrapper(
                label = it.label,
                answer = answers?.get(it.questionId),
                type = it.displayType
            )
        }
    }

    private fun displayElements() {
        if (wrappedElements.isEmpty()) return

        val elementsToDisplay = mutableListOf<SurveyElement>()
        wrappedElements.forEach {
            val id = it.key
            val data = it.value
            when (data.type) {
                HEADING1 -> SurveyElement.Title(data.label)
                HEADING2 -> SurveyElement.SubTitle(data.label)
                RADIO_BUTTON -> SurveyElement.RadioOption(data.label, id, data.answer.isTrue(), ::onAnswerChanged)
                CHECKBOX -> SurveyElement.Checkbox(data.label, id, data.answer.isTrue(), ::onAnswerChanged)
                TEXT_AREA -> SurveyElement.EditText(data.label, id, data.answer as? String ?: "", ::onAnswerChanged)
                else -> null
            }?.let { elementToDisplay -> elementsToDisplay.add(elementToDisplay) }
        }

        view?.displayElements(elementsToDisplay)
    }

    private fun setActionButtonClickability() {
        // Only a Boolean true enables the button, so a filled text area alone leaves it disabled.
        if (wrappedElements.isNotEmpty() && wrappedElements.any { it.value.answer.isTrue() }) view?.enableActionButton()
        else view?.disableActionButton()
    }

    private fun Any?.isTrue() = (this as? Boolean ?: false)

    companion object {
        private const val TAG = "SURVEY_QUESTION_PRESENTER_TAG"
    }

}
