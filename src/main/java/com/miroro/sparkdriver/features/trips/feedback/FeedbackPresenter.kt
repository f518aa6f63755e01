/*
 * Drives the trip feedback screen. On initialize it shows the title and current task, then either
 * fetches a survey from the CR interactor (when that is enabled and the client id equals the
 * companion constant) or loads a list of feedback causes. The view writes the user's choices into
 * selectedCauses, feedback and comments, and each setter redraws the matching layout right away;
 * on the survey path, setting feedback opens the survey with order metadata. Finishing goes
 * through markFeedbackAsGiven and then onFeedbackFlowFinished, and every Rx subscription shows
 * progress on subscribe and is passed to autoDispose.
 */
package com.miroro.sparkdriver.features.trips.feedback

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.common.FeedbackUIModelNotFoundException
import com.miroro.sparkdriver.data.model.feedback.Feedback
import com.miroro.sparkdriver.data.model.feedback.FeedbackCause
import com.miroro.sparkdriver.data.model.survey.CRSurvey
import com.miroro.sparkdriver.features.feedback.CRFeedbackInteractor
import com.miroro.sparkdriver.features.trips.feedback.model.FeedbackUIModel
import com.miroro.sparkdriver.features.trips.feedback.view.FeedbackTaskListHeader
import com.miroro.sparkdriver.features.trips.feedback.view.FeedbackTaskListItem
import com.miroro.sparkdriver.features.trips.feedback.wrapper.FeedbackResourceWrapper

import io.reactivex.Completable

import java.util.HashMap
import java.util.LinkedHashSet

class FeedbackPresenter(
    private val interactor: FeedbackWorkSchedulerInteractor,
    private val crFeedbackInteractor: CRFeedbackInteractor,
    private val resourceWrapper: FeedbackResourceWrapper
) : LifecyclePresenter<FeedbackView>() {
    /**
     * Set only by initialize. While it is null, chaining reads as false, the survey path is off
     * and buildOrderMeta returns an empty map.
     */
    private var feedbackUIModel: FeedbackUIModel? = null
    /**
     * Filled only by a successful getSurvey; checkFeedbackValue opens the survey only once this is
     * non-null.
     */
    private var survey: CRSurvey? = null
    var causeList: List<FeedbackCause> = listOf()
    /**
     * Holds cause names, not codes; postFeedback maps the names back to codes through causeList.
     */
    var selectedCauses: Set<String> = LinkedHashSet()
        set(value) {
            field = value
            // The type is read-only, so the selection changes only by assigning a new set, and
            // every assignment refreshes the cause layout.
            checkFeedbackCauses()
        }
    var feedback: Feedback = Feedback.NONE
        set(value) {
            field = value
            // With the survey path on and a survey loaded, any assignment opens the survey;
            // otherwise the layout for the new rating is drawn.
            checkFeedbackValue()
        }

    var comments: String = ""
        set(value) {
            field = value
            checkCommentsValue()
        }

    /**
     * Must run before the other public methods, because every path reads feedbackUIModel.
     */
    fun initialize(feedbackUIModel: FeedbackUIModel) {
        this.feedbackUIModel = feedbackUIModel
        displayTitle()
        showOrders(feedbackUIModel)

        // Exactly one loader runs; the survey path never fills causeList.
        if (getShouldDisplayCRSurvey()) {
            loadReasonsFromCr()
        } else {
            loadData()
        }
    }

    private fun checkCommentsValue() {
        if (comments.isEmpty()) {
            view?.changeCommentButtonToAdd()
        } else {
            view?.changeCommentButtonToEdit()
        }
    }

    private fun checkFeedbackCauses() = if (selectedCauses.isEmpty()) {
        view?.setupLayoutForNoneCauseSelected()
    } else {
        view?.setupLayoutForAtLeastOneCauseSelected()
    }

    private fun checkFeedbackValue() {
        val survey = survey
        if (getShouldDisplayCRSurvey() && survey != null) {
            view?.startCRSurveyFor(survey, feedback, buildOrderMeta() as HashMap<String, String>)
        } else {
            when (feedback) {
                Feedback.POSITIVE -> view?.setupLayoutForPositiveFeedback()
                Feedback.NEGATIVE -> view?.setupLayoutForNegativeFeedback()
                else -> {
                    view?.setupLayoutForNoneFeedback()
                    // Clearing the rating restores whichever cause layout matches the current
                    // selectedCauses.
                    checkFeedbackCauses()
                }
            }
        }
    }

    private fun displayTitle() {
        view?.displayTitle(
            if (isFeedbackForChaining()) resourceWrapper.getFeedbackShortTitle() else resourceWrapper.getFeedbackTitle(),
            isFeedbackForChaining()
        )
    }

    private fun getShouldDisplayCRSurvey(): Boolean {
        // Both parts must hold. With no model, the null clientId never equals the constant; with
        // the flag on and clientId 5, the cause-list path is taken.
        return crFeedbackInteractor.isCrSurveyEnabled() &&
            feedbackUIModel?.clientId == WALMART_TENANT_CLIENT_ID
    }

    private fun handleSuccess(feedbackCauseList: List<FeedbackCause>) {
        causeList = feedbackCauseList
        view?.showFeedbackCauses(getCauseNames())
    }

    private fun isFeedbackForChaining(): Boolean = feedbackUIModel?.isChaining ?: false

    private fun loadData() {
        interactor.getFeedbackCauses()
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally {
                view?.handleToolbar()
                view?.dismissProgress()
            }
            .subscribe(
                { handleSuccess(it) },
                { logger.printErrorLog(javaClass.simpleName, it, "Error on load data - getting feedback causes") }
            ).autoDispose()
    }

    private fun loadReasonsFromCr() {
        // Does nothing when no model has been set.
        feedbackUIModel?.let { feedbackUIModel ->
            val taskId = feedbackUIModel.taskId
            val clientId = feedbackUIModel.clientId.toString()
            crFeedbackInteractor.getSurvey(taskId, clientId)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.dismissProgress() }
                .subscribe(
                    {
                        survey = it
                        view?.handleToolbar()
                    },
                    {
                        logger.printErrorLog(javaClass.simpleName, it, "Error on load reasons from CR - get survey")
                        // A failed survey fetch still ends the flow by marking feedback as given.
                        skipFeedback()
                    }
                ).autoDispose()
        }
    }

    private fun markFeedbackAsGiven(): Completable {
      // Chaining tasks skip the server-side mark and complete at once.
      return if (isFeedbackForChaining()) {
          Completable.complete()
      } else {
          interactor.markFeedbackAsGiven()
      }
    }

    /**
     * Progress is dismissed only on error; on success onFeedbackFlowFinished runs with the
     * progress still showing.
     */
    private fun markSurveySubmitted() {
        markFeedbackAsGiven()
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .subscribe(
                { onFeedbackFlowFinished() },
                {
                    view?.dismissProgress()
                    view?.showSkipFeedbackError()
                    logger.printErrorLog(javaClass.simpleName, it, "Error on markSurveySubmitted")
                }
            ).autoDispose()
    }

    private fun onFeedbackFlowFinished() {
        if (isFeedbackForChaining()) {
            view?.goToNextChainingTask()
        } else {
            view?.finishTripOrStartNextTask()
        }
    }

    private fun postFeedback(selectedCodes: HashSet<String>): Completable {
        // Returning an error rather than throwing lets the caller's error handler show
        // showPostFeedbackError.
        val uiModel = feedbackUIModel ?: return Completable.error(FeedbackUIModelNotFoundException())
        return interactor.scheduleFeedbackPosting(
            uiModel.driverUserId,
            uiModel.tripId,
            uiModel.storeId,
            uiModel.orderId,
            feedback,
            selectedCodes,
            comments
        )
    }

    private fun showOrders(model: FeedbackUIModel) {
        // No task means nothing is shown and the view gets no list.
        val task = model.task ?: return
        val items = mutableListOf<FeedbackTaskListItem>()

        val header = FeedbackTaskListHeader(task)
        items.add(FeedbackTaskListItem(task, header))

        view?.showCurrentTask(items)
    }

    fun onSurveyFeedbackSubmitted() {
        markSurveySubmitted()
    }

    fun resetRatingSelection() {
        if (getShouldDisplayCRSurvey()) {
            feedback = Feedback.NONE
            // Drawn explicitly because checkFeedbackValue's survey branch never draws the
            // none-feedback layout.
            view?.setupLayoutForNoneFeedback()
        }
    }

    fun buildOrderMeta(): HashMap<String, String?> {
        // When customerInfo is null, the customer keys are still present with null values.
        val uiModel = feedbackUIModel ?: return hashMapOf()
        return hashMapOf(
            "addressLine1" to uiModel.customerInfo?.addressLine1,
            "addressLine2" to uiModel.customerInfo?.addressLine2,
            "city" to uiModel.customerInfo?.city,
            "state" to uiModel.customerInfo?.state,
            "postalCode" to uiModel.customerInfo?.postalCode,
            "country" to uiModel.customerInfo?.country,
            "id" to uiModel.customerInfo?.id,
            "customerId" to uiModel.customerInfo?.cid,
            "orderId" to uiModel.orderId,
            "tripId" to uiModel.tripId,
            "tripExternalId" to uiModel.tripExternalId
        )
    }

    fun getCauseNames(): List<String> = causeList.map { it.causeName }

    fun skipFeedback() {
        markSurveySubmitted()
    }

    fun postFeedback() {
        // On the survey path this does nothing; completion comes through onSurveyFeedbackSubmitted
        // or skipFeedback instead.
        if (!getShouldDisplayCRSurvey()) {
            // Names missing from causeList are dropped. For example, selecting "Late" and
            // "Damaged" when only "Late" exists posts just the code for "Late".
            val selectedCauseList = causeList.filter { selectedCauses.contains(it.causeName) }
            val selectedCodes = selectedCauseList.mapTo(hashSetOf()) { it.causeCode }
            // andThen marks feedback as given only after posting succeeds, so a failed post leaves
            // it unmarked and shows the post error.
            postFeedback(selectedCodes)
                .andThen(markFeedbackAsGiven())
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.dismissProgress() }
                .subscribe(
                    { onFeedbackFlowFinished() },
                    {
                        view?.showPostFeedbackError()
                        logger.printErrorLog(javaClass.simpleName, it, "Error on posting feedback")
                    }
                ).autoDispose()
        }
    }

    companion object {
        /**
         * Compared against feedbackUIModel.clientId to decide whether the survey path applies.
         */
        const val WALMART_TENANT_CLIENT_ID = 0
    }
}
