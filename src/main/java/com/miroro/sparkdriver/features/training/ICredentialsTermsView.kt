package com.miroro.sparkdriver.features.training

import com.miroro.sparkdriver.features.home.IProgress

/**
 * The terms of a credential, read in a web view before signing.
 */
interface ICredentialsTermsView : IProgress {
    fun enableSignButton()
    fun fetchUrlData(url: String)
    fun hideActionButton()
    fun hidePageLoadingProgress()
    fun launchCredentialsSignatureActivity(credentialTitle: String, url: String)
    fun returnSignatureAsResult(signatureBase64: String, issueDate: Long)
    fun setScreenTitle(title: String)
    fun showActionButton()
    fun showMalformedUrlError()
    fun showPageLoadingProgress(newProgress: Int)
}
