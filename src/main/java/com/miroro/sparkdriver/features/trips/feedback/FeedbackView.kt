/*
 * The fragment implements this contract and the presenter calls it to drive the feedback screen:
 * rendering the title, order items and causes, switching the layout for each rating and
 * cause-selection state, and moving on through the trip flow.
 */
package com.miroro.sparkdriver.features.trips.feedback

import com.miroro.sparkdriver.data.model.feedback.Feedback
import com.miroro.sparkdriver.data.model.survey.CRSurvey
import eu.davidea.flexibleadapter.items.IFlexible

interface FeedbackView {

    fun displayTitle(title: String, shouldShowStandaloneTitle: Boolean)
    fun showCurrentTask(items: List<IFlexible<*>>)

    fun showProgress()

    fun dismissProgress()

    fun setupLayoutForNoneFeedback()

    fun setupLayoutForPositiveFeedback()

    fun setupLayoutForNegativeFeedback()

    fun showFeedbackCauses(causeNames: List<String>)

    fun changeCommentButtonToAdd()

    fun changeCommentButtonToEdit()

    fun setupLayoutForAtLeastOneCauseSelected()

    fun setupLayoutForNoneCauseSelected()

    fun handleToolbar()

    fun finishTripOrStartNextTask()

    fun goToNextChainingTask()

    fun showPostFeedbackError()

    fun showSkipFeedbackError()

    /**
     * Receives the chosen feedback and order metadata so the survey screen can be started for that
     * rating.
     */
    fun startCRSurveyFor(survey: CRSurvey, feedback: Feedback, orderMeta: HashMap<String, String>)
}
