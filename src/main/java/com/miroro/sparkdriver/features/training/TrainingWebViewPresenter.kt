/*
 * Drives a training web screen: it shows a credential's institution name and training page, and
 * submits completion through the interactor. On success the view returns to the certification
 * list; on failure it shows an error.
 */
package com.miroro.sparkdriver.features.training

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.training.CertificateStatus
import com.miroro.sparkdriver.data.model.training.Credential
import com.miroro.sparkdriver.util.LogMessagesUtil
import javax.inject.Inject

class TrainingWebViewPresenter @Inject constructor(private val interactor: TrainingCertificationInteractor) :
    LifecyclePresenter<ITrainingWebView>() {
    /**
     * Set only by initialize and read by onCompleteButtonClicked, so a click before initialize
     * fails on the uninitialized lateinit field.
     */
    lateinit var credential: Credential

    fun initialize(credential: Credential) {
        this.credential = credential
        view?.apply {
            setTitle(credential.institutionName)
            loadTrainingUrl(credential.trainingUrl)
            // Already completed credentials get no complete button, so this screen does not offer
            // a second submission.
            if (credential.status == CertificateStatus.COMPLETED) {
                hideCompleteButton()
            }
        }
    }

    fun onCompleteButtonClicked() {
        autoDispose(
            interactor.submitTrainingCompleted(credential)
                .applySchedulers()
                .doOnSubscribe { view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .subscribe(
                    { view?.navigateBackToTrainingCertification() },
                    { err ->
                        LogMessagesUtil.printErrorLog(
                            "TrainingWebViewPresenter",
                            err,
                            "Error in submitting training with completion time"
                        )
                        view?.showSubmitFailedError()
                    }
                )
        )
    }
}
