/*
 * Runs a signature screen: it configures the view's OK button, title and optional buttons from a
 * UI model, and enables the action buttons only while a confirmation checkbox is ticked and the
 * pad holds a signature. A drawn bitmap is turned into a PNG Base64 string and handed back to the
 * view. The model is built in one of two ways: initialize uses a given trip and task, while
 * initializeWithChaining loads task details and the current trip id through the interactor. In
 * production the view's secure flag is set on create and cleared on detach.
 */
package com.miroro.sparkdriver.features.trips.signature

import android.graphics.Bitmap

import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.chaining.dropoff.UserSignatureSetupLayoutMapper
import com.miroro.sparkdriver.chaining.dropoff.ui.models.UserSignatureUIModel
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.BitmapToBase64Converter
import com.miroro.sparkdriver.util.DeviceUtil
import com.miroro.sparkdriver.util.LogMessagesUtil

import io.reactivex.Single

class UserSignaturePresenter(
    private val interactor: UserSignatureInteractor,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val bitmapToBase64Converter: BitmapToBase64Converter,
    private val userSignatureSetupLayoutMapper: UserSignatureSetupLayoutMapper,
    private val deviceUtil: DeviceUtil
) : LifecyclePresenter<IUserSignatureView>() {

    private lateinit var task: Task
    private lateinit var trip: Trip
    private lateinit var tripId: String
    private var taskId: String? = null
    private lateinit var taskDetails: TaskDetails

    private fun convertToBase64AndProceed(signature: Bitmap) {
        // On success the encoded string goes to the view; on failure only an error is logged and
        // the view is not told.
        autoDispose(bitmapToBase64Converter.toBase64(signature, format = Bitmap.CompressFormat.PNG).applySchedulers().subscribe(
            { view?.setSignature(it) },
            { logger.printErrorLog(TAG, it, "User signature compression error") })
        )
    }

    fun handleError(throwable: Throwable) {
        LogMessagesUtil.printErrorLog(TAG, throwable, "Error on loading task details")
        view?.showFetchTaskDetailsError()
    }

    fun initialize(trip: Trip, task: Task) {
        this.trip = trip
        this.task = task
        // The screen is tracked under a fixed name, whatever view hosts the presenter.
        tripAnalyticsManager.trackScreen(trip, "UserSignatureFragment")
        setupLayout(userSignatureSetupLayoutMapper.getUserSignatureUIModel(trip, task))
    }

    fun initializeWithChaining(taskId: String) {
        this.taskId = taskId
        fetchTaskDetails(taskId)
    }

    fun navigateToPhotographProofOfDelivery() = view?.navigateToPhotoProofOfDelivery(trip, task)

    fun onCheckboxStateChange(isChecked: Boolean, isSignatureViewEmpty: Boolean) {
        // Both conditions are required: a ticked box with an empty pad, or a drawn signature with
        // the box unticked, disables the buttons.
        if (isChecked && !isSignatureViewEmpty) view?.enableButtons() else view?.disableButtons()
    }

    fun onCreate() {
        if (deviceUtil.isProdEnvironment()) {
            view?.setSecureFlag()
        }
    }

    fun onDetach() {
        if (deviceUtil.isProdEnvironment()) {
            view?.clearSecureFlag()
        }
    }

    fun signatureReceived(signature: Bitmap) {
        convertToBase64AndProceed(signature)
    }

    fun customerNotHomeClicked() = view?.navigateToPhotoProofOfDelivery(trip, task)

    /**** CHAINING IMPLEMENTATION ****/

    private fun fetchTaskDetails(taskId: String) {
        // Task details are stored, then the current trip id is fetched and stored. handleSuccess
        // runs only after both calls succeed, because it reads both fields. An error from either
        // call goes to handleError. The progress bar is hidden on success, on error and on
        // dispose.
        autoDispose(interactor.fetchTaskDetailsByTaskId(taskId)
            .flatMap {
                taskDetails = it
                // Only stores the details and passes them on unchanged.
                Single.just(it)
            }
            .flatMap {
                interactor.fetchCurrentTripId().doOnSuccess { tripId = it }
            }
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe({
                handleSuccess()
            }, ::handleError)
        )
    }

    private fun handleSuccess() {
        setupLayout(userSignatureSetupLayoutMapper.getUserSignatureUIModelForChaining(tripId, taskDetails))
    }

    private fun setupLayout(userSignatureUIModel: UserSignatureUIModel) {
        // Optional elements are only shown here and never hidden, so a later call with a different
        // model cannot hide them.
        view?.setupOkButton(userSignatureUIModel.tripId)

        if (userSignatureUIModel.shouldShowCustomerNotHomeButton) {
            view?.showCustomerNotHomeButton()
        }

        // Contactless deliveries show the self-signature title. All others show the
        // customer-signature title.
        if (userSignatureUIModel.isContactlessDelivery) {
            view?.showSelfSignatureTitle()
        } else {
            view?.showCustomerSignatureTitle()
        }

        if(userSignatureUIModel.shouldShowManualVerificationView) {
            view?.showManualVerificationView()
        }
    }

    companion object {
        private const val TAG = "UserSignaturePresenter"
    }
}
