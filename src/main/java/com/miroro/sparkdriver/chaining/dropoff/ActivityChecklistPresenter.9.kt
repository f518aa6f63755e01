package com.miroro.sparkdriver.chaining.dropoff

import android.net.Uri
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.chaining.dropoff.mapper.ChainingDropoffMapper
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityChecklistState
import com.miroro.sparkdriver.chaining.dropoff.ui.IActivityChecklistView
import com.miroro.sparkdriver.chaining.pickup.mappers.GuidedDeliveryInstructionMapper
import com.miroro.sparkdriver.chaining.returnreason.RejectionInteractor
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.chaining.shared.model.CollapsibleListItemUiModel
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.extensions.hasAlcohol
import com.miroro.sparkdriver.features.chat.ChatInteractor
import com.miroro.sparkdriver.features.chat.sendEvents.MilestoneEvent
import com.miroro.sparkdriver.util.ImageStoringMediator
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class ActivityChecklistPresenter(
    private val interactor: ActivityChecklistInteractor,
    private val rejectionInteractor: RejectionInteractor,
    private val dropoffMapper: ChainingDropoffMapper,
    private val imageMediator: ImageStoringMediator,
    private val guidedDeliveryInstructionMapper: GuidedDeliveryInstructionMapper,
    private val chatInteractor: ChatInteractor
) : LifecyclePresenter<IActivityChecklistView>() {

    var state: State? = null
    private var activity: Activity? = null
    private var timerSubscription: Disposable? = null
    /**
     * These are PublishSubjects, so an event emitted before its setup method subscribes is
     * dropped, not replayed.
     */
    private val actionViewObserver: io.reactivex.subjects.c<BaseCheckListUiModel> = PublishSubject.create<BaseCheckListUiModel>()
    private val collapseButtonObserver: io.reactivex.subjects.c<BaseCheckListUiModel> = PublishSubject.create<BaseCheckListUiModel>()
    private val contactObserver: io.reactivex.subjects.c<String> = PublishSubject.create<String>()
    private val navigateButtonObserver: io.reactivex.subjects.c<String> = PublishSubject.create<String>()
    private val contactCustomerObserver: io.reactivex.subjects.c<Unit> = PublishSubject.create<Unit>()
    private val issueResolvedObserver: io.reactivex.subjects.c<Unit> = PublishSubject.create<Unit>()
    private var checklistState: ActivityChecklistState? = null
    private var checklistModels: List<BaseCheckListUiModel>? = null

    private fun resizePhotoForDisplay(photoUri: Uri) {
        view?.showProgressBar()
        val disposable = imageMediator.compressAndStore(photoUri)
                .applySchedulers()
                .doFinally {
                    // doFinally runs on success, error and disposal, so the progress bar is always
                    // hidden once the request ends.
                    view?.hideProgressBar()
                }
                .subscribe(
                    { compressedPhotoUri: Uri ->
                        onPhotoUriResized(photoUri, compressedPhotoUri)
                    },
                    { error: Throwable ->
                        logger.printErrorLog(TAG, error, "Error on compressing and saving bitmap")
                    })
        // If this is disposed before compression finishes, onPhotoUriResized is never called.
        autoDispose(disposable)
    }

    private fun saveChecklistState() {
        // Without a loaded state there is no stop id, so nothing is saved.
        val state = this.state ?: return
        autoDispose(interactor.saveChecklistState(state.stop.stopId, checklistState)
            .applySchedulers()
            .subscribe())
    }

    private fun sendMilestoneEvent(milestoneEvent: MilestoneEvent) {
        // Events are sent only when a stop is known. A failed send is only logged and not retried.
        state?.stop?.let { stop ->
            val disposable = chatInteractor.sendDeliveryStateEvent(createCustomerDetailsList(stop), milestoneEvent)
                .applySchedulers()
                .subscribe({
                    logger.printLog(TAG, "Send event successful with eventType as " + milestoneEvent.name)
                }, { error ->
                    logger.printErrorLog(TAG, error, "Send event failed with eventType as " + milestoneEvent.name)
                })
            autoDispose(disposable)
        }
    }

    private fun setDisplayInfo(stop: Stop) {
        view?.showTitle(dropoffMapper.getDropOffTitle(stop, activity))
        view?.setCompleteButtonText(dropoffMapper.getCompleteButtonText(stop))
        view?.setupNotes(dropoffMapper.getNotesText(stop))
        view?.setDeliveryIssueButtonText(dropoffMapper.getDeliveryIssueTitle(stop))
    }

    private fun setGuidedDeliveryInstruction(stop: Stop) {
        val guidedDeliveryInstructionsUIModel = guidedDeliveryInstructionMapper
            .getGuidedDeliveryInstructionsUIModel(stop, activity)
        view?.showGuidedDeliveryInstructions(guidedDeliveryInstructionsUIModel)
    }

    // Starts a timer for the remaining return wait time; when it ends the rejection checklist is updated and reloaded
    private fun setWaitDurationTimerForReturn(stop: Stop) {
        val disposable = Completable.timer(rejectionInteractor.getRemainingTimeToReturnOrder(stop), TimeUnit.SECONDS)
                                .applySchedulers()
                                .subscribe(
                                    {
                                        // The state is updated before the reload, so the reloaded
                                        // checklist already reflects the ended wait.
                                        updateRejectionCheckListState(onWaitDurationEnded = true)
                                        reloadCheckList()
                                    },
                                    {
                                        logger.printErrorLog(TAG, it, "Error in setting timer for return wait time")
                                    }
                                )
        // Kept so the issue-resolved handler can cancel the timer early. autoDispose still covers
        // it when the presenter is torn down.
        timerSubscription = disposable
        autoDispose(disposable)
    }

    private fun setupActionViewObserver() {
        autoDispose(
            actionViewObserver.subscribe(
            {
                if (it is CollapsibleListItemUiModel) {
                    // The toggle changes the clicked model in place. The redraw below shows it
                    // only if that same instance is in checklistModels.
                    it.showDetails = !it.showDetails
                 }
                view?.showReturnCheckList(checklistModels)
            }, {
                    logger.printErrorLog(TAG, it, "Error in setup action observer")
                }
            ))
    }

    private fun setupBannerView(isCustomerDropoff: Boolean, stop: Stop) {
        // Visibility is set only for customer dropoffs. Otherwise the banner keeps whatever
        // visibility it already has.
        if (isCustomerDropoff) {
            view?.setAlcoholInstructionsVisibility(stop.hasAlcohol())
        }
    }

    private fun setupCollapseButtonObserver() {
        autoDispose(collapseButtonObserver.subscribe
        {
            if (it is CollapsibleListItemUiModel) {
                it.showDetails = !it.showDetails
            }
            view?.showReturnCheckList(checklistModels)
        })
    }

    private fun setupContactCustomerObserver() {
        autoDispose(
            contactCustomerObserver.subscribe(
                {
                    // This source screen separates calls from the return wait screen from
                    // AT_DROPOFF calls.
                    onCallButtonClicked(SourceScreen.WAITING_TO_RETURN)
                    logger.printLog(TAG, "contactCustomerObserver clicked")
                },
                {
                    logger.printErrorLog(TAG, it, "Error on contactCustomerObserver")
                }
            ))
    }

    private fun setupContactObserver() {
        autoDispose(contactObserver.subscribe
            {
                logger.printLog(TAG, "contact observer $it")
                // The emitted value is only logged. The call always uses AT_DROPOFF as its source
                // screen.
                onCallButtonClicked(SourceScreen.AT_DROPOFF)
            }
        )
    }

    private fun setupIssueResolvedObserver() {
        autoDispose(issueResolvedObserver.subscribe(
            {
                // Cancel the pending wait timer first. Otherwise it could still fire later, mark
                // the wait as ended and reload over the resolved state.
                timerSubscription?.dispose()
                updateRejectionCheckListState(0, false)
                updateReturnReasonCheckListState(null)
                // Reload after both resets, so the checklist is rebuilt from the cleared rejection
                // and return reason state.
                reloadCheckList()
                logger.printLog(TAG, "issueResolvedObserver clicked")
            },
            {
                logger.printErrorLog(TAG, it, "Error on resolvedIssueObserver")
            }
        ))
    }

    private fun setupNavigationObserver() {
        autoDispose(navigateButtonObserver.subscribe
            {
                logger.printLog(TAG, "navigation observer $it")
                // A click before state is set is ignored. The emitted string is only logged and
                // does not choose the destination.
                state?.let {
                    view?.navigateToMaps(getMapMetadata(it.stop), it.currentTripId, it.stop.stopId)
                }
            }
        )
    }

    companion object {
        private const val TAG = "ReturnChecklistPresenter"
    }
}
