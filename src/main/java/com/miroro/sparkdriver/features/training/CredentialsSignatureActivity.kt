/*
 * Runs a screen where a driver draws a signature, shows their printed name and the date under an
 * acknowledgement, and returns the signature to the caller. Callers build the launch intent with
 * createInstance and read INTENT_DRIVER_SIGNATURE and INTENT_ISSUE_DATE from the RESULT_OK result.
 * The drawing view reports start, finish and clear events to this activity, which forwards them to
 * the presenter. The presenter calls back through ICredentialsSignatureView to toggle the submit
 * button, fill in the labels, open the credential link or finish with the result.
 */
package com.miroro.sparkdriver.features.training

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ActivityCredentialsSignatureBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.startActionViewIntent
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.ui.view.SimpleDrawingView

class CredentialsSignatureActivity : BaseActivity<ActivityCredentialsSignatureBinding>(), ICredentialsSignatureView, SimpleDrawingView.DrawingLister {

    /**
     * Set through the component in inject(); as a lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: CredentialsSignaturePresenter

    /**
     * The presenter calls this when the drawing is cleared, so an empty pad cannot be submitted.
     */
    override fun disableButtons() {
        binding.submitButton.disable()
    }

    /**
     * The presenter calls this as soon as a stroke starts.
     */
    override fun enableButtons() {
        binding.submitButton.enable()
    }

    override fun hideProgressBar() {
        binding.loadingProgressBarInclude.loadingProgressBar.gone()
    }

    override fun initializePresenter() {
        // Attaching comes first, so the view calls made inside initialize reach this activity
        // instead of being skipped.
        presenter.attachView(this, lifecycle)
        presenter.initialize()
    }

    override fun inflateBinding(): ActivityCredentialsSignatureBinding = ActivityCredentialsSignatureBinding.inflate(layoutInflater)

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun onClearBitmap() {
        presenter.onClearBitmap()
    }

    override fun onFinishWritingBitmap() {
        // Runs after every finished stroke, so the presenter re-encodes the whole drawing each
        // time.
        presenter.onFinishWritingBitmap(binding.viewSignature.getBitmap())
    }

    override fun onStartWritingBitmap() {
        presenter.onStartWritingBitmap()
    }

    override fun openCredentialUrl(url: String) {
        startActionViewIntent(url)
    }

    override fun restorePresenterState(savedInstanceState: Bundle?) {
        with(intent) {
            // Either extra is null when the caller left it out, and the presenter then keeps its
            // empty default.
            val credentialTitle = getStringExtra(INTENT_CREDENTIAL_TITLE)
            val url = getStringExtra(INTENT_CREDENTIAL_URL)
            // -1 means no acknowledgement string resource was passed
            val signatureAcknowledgementId = getIntExtra(INTENT_SIGNATURE_ACKNOWLEDGEMENT, -1)

            // The extra holds a string resource id that createInstance received, and it is
            // resolved to text here.
            val signatureAcknowledgement: String? =
                if (signatureAcknowledgementId != -1) getString(signatureAcknowledgementId)
                else null

            // These values decide whether initialize shows a linked title or plain acknowledgement
            // text.
            presenter.defaultValuesFromIntent(credentialTitle, url, signatureAcknowledgement)
        }
    }

    /**
     * The signature is a Base64 PNG, and the issue date is in epoch milliseconds from the
     * presenter's fixed issue date.
     */
    override fun returnSignatureAsResult(signatureBase64: String, issueDate: Long) {
        val mIntent = Intent()
            .putExtra(INTENT_DRIVER_SIGNATURE, signatureBase64)
            .putExtra(INTENT_ISSUE_DATE, issueDate)
        setResult(Activity.RESULT_OK, mIntent)
        finish()
        // Called after finish so the closing screen slides out with the right-push animation.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }

    /**
     * Used when no URL was given: the text is shown as is, with no link or colour.
     */
    override fun setAlcoholSignatureAcknowledgement(signatureAcknowledgement: String) {
        binding.signatureAcknowledgement.text = signatureAcknowledgement
    }

    override fun setSignatureAcknowledgement(credentialTitle: String) {
        // The template is formatted with the title, and only the title's part of the result
        // becomes a blue tappable link.
        val signAcknowledgement = getString(R.string.signature_acknowledgment, credentialTitle)
        var linkSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                presenter.onCredentialTitleClick()
                // Redraws the text after the tap so the link's appearance updates.
                widget.invalidate()
            }
        }
        val spannableString = SpannableString(signAcknowledgement)
        // Only the first occurrence is linked; for example, a title "Hazmat" found at index 12
        // gives spans covering 12 to 18.
        val startIndex = signAcknowledgement.indexOf(credentialTitle)
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the title is not covered by
        // the link.
        spannableString.setSpan(
            linkSpan, startIndex, startIndex + credentialTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val colorSpan = ForegroundColorSpan((getColor(R.color.sw_blue_100)))
        spannableString.setSpan(
            colorSpan, startIndex, startIndex + credentialTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.signatureAcknowledgement.text = spannableString
        // Without this movement method the ClickableSpan never receives taps.
        binding.signatureAcknowledgement.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setupView() {
        setToolbarTitle(R.string.signature)
        // Registering here is what delivers the start, finish and clear callbacks from the drawing
        // view.
        binding.viewSignature.setListener(this@CredentialsSignatureActivity)
        binding.submitButton.clickWithDebounce {
            // The presenter returns a result only once an encoded signature exists, so a tap
            // before encoding finishes does nothing.
            presenter.onSubmitButton()
        }
    }

    override fun showDate(date: String) {
        binding.date.text = date
    }

    override fun showDriverName(name: String) {
        binding.printedName.text = name
    }

    override fun showProgressBar() {
        binding.loadingProgressBarInclude.loadingProgressBar.visible()
    }

    /**
     * The result keys are public for callers, while the input keys stay private and are written
     * only by createInstance.
     */
    companion object {
        const val INTENT_DRIVER_SIGNATURE = "CredentialsSignatureActivity.INTENT_DRIVER_SIGNATURE"
        const val INTENT_ISSUE_DATE = "CredentialsSignatureActivity.INTENT_ISSUE_DATE"
        private const val INTENT_CREDENTIAL_TITLE = "CredentialsSignatureActivity.INTENT_CREDENTIAL_TITLE"
        private const val INTENT_CREDENTIAL_URL = "CredentialsSignatureActivity.INTENT_CREDENTIAL_URL"
        private const val INTENT_SIGNATURE_ACKNOWLEDGEMENT = "CredentialsSignatureActivity.INTENT_SIGNATURE_ACKNOWLEDGEMENT"

        /**
         * Every argument is optional: userAcknowledgement is a string resource id, and url decides
         * which acknowledgement form the screen shows.
         */
        fun createInstance(context: Context, credentialTitle: String? = null, url: String? = null, userAcknowledgement: Int? = null) =
            Intent(context, CredentialsSignatureActivity::class.java)
                .putExtra(CredentialsSignatureActivity.INTENT_CREDENTIAL_TITLE, credentialTitle)
                .putExtra(INTENT_CREDENTIAL_URL, url)
                .putExtra(INTENT_SIGNATURE_ACKNOWLEDGEMENT, userAcknowledgement)
    }
}
