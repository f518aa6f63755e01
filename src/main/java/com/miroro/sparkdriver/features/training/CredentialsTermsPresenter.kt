/*
 * Holds the state behind the credential terms screen and decides what the view shows.
 * defaultValuesFromIntent fills the title, the URL and the button visibility from the credential.
 * initialize then pushes these to the view and starts loading. Web view callbacks update the
 * loaded and error flags that gate the sign button.
 */
package com.miroro.sparkdriver.features.training

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.training.CertificateStatus
import com.miroro.sparkdriver.data.model.training.Credential
import com.miroro.sparkdriver.util.URLUtilWrapper
import java.io.Serializable

class CredentialsTermsPresenter(
    private val urlUtil: URLUtilWrapper
) : LifecyclePresenter<ICredentialsTermsView>() {

    /**
     * A COMPLETED credential hides the sign button; any other status keeps it shown.
     */
    private val hiddenButtonStatuses: Set<CertificateStatus> = setOf(CertificateStatus.COMPLETED)

    private var hasPageError = false
    private var isPageLoaded = false
    private var title = ""
    private var url = ""
    private var showActionButton = true

    /**
     * Checked only when the bottom is reached: the page must have finished loading and no error
     * may have been reported, so reaching the bottom before onPageFinished leaves the button
     * unchanged.
     */
    private fun checkSignButtonState() {
        if (isPageLoaded && !hasPageError) {
            view?.enableSignButton()
        }
    }

    /**
     * Anything other than a Credential, including null, leaves the defaults: empty title and URL,
     * with the button shown.
     */
    fun defaultValuesFromIntent(credential: Serializable?) {
        if (credential is Credential) {
            title = credential.institutionName
            url = credential.trainingUrl
            showActionButton = (hiddenButtonStatuses.contains(credential.status) == false)
        }
    }

    fun initialize() {
        view?.setScreenTitle(title)
        if (showActionButton) view?.showActionButton()
        else view?.hideActionButton()
        if (!urlUtil.isValidUrl(url)) view?.showMalformedUrlError()
        else {
            view?.showProgressBar()
            view?.fetchUrlData(url)
        }
    }

    fun onPageFinished() {
        isPageLoaded = true
        view?.hideProgressBar()
    }

    /**
     * For example, 42 shows the loading message with 42, while 100 or more hides it.
     */
    fun onProgressChanged(newProgress: Int) {
        if (newProgress < 100) view?.showPageLoadingProgress(newProgress)
        else view?.hidePageLoadingProgress()
    }

    fun onReachBottom() {
        checkSignButtonState()
    }

    fun onSignButton() = view?.launchCredentialsSignatureActivity(title, url)

    /**
     * A signature that is not a String is dropped and the screen stays open.
     */
    fun onSignatureReturn(signatureBase64: Serializable?, issueDate: Long) {
        if (signatureBase64 is String) {
            view?.returnSignatureAsResult(signatureBase64, issueDate)
        }
    }

    fun onWebViewError() {
        hasPageError = true
    }
}
