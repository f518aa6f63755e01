/*
 * Callbacks the signing screen offers its presenter: showing the driver's name, date and
 * acknowledgement text, toggling buttons, opening the credential link and handing back the
 * signature with its issue date.
 */
package com.miroro.sparkdriver.features.training

import com.miroro.sparkdriver.features.home.IProgress

/**
 * The screen where the driver signs a credential's terms.
 */
interface ICredentialsSignatureView : IProgress {
    fun disableButtons()
    fun enableButtons()
    fun openCredentialUrl(url: String)
    fun returnSignatureAsResult(signatureBase64: String, issueDate: Long)
    fun setAlcoholSignatureAcknowledgement(signatureAcknowledgement: String)
    fun setSignatureAcknowledgement(credentialTitle: String)
    fun showDate(date: String)
    fun showDriverName(name: String)
}
