/*
 * Hosts the identity inquiry for a driver. It reads a DriverInquiryData parcel from its launch
 * intent, passes it to the injected presenter, and launches the inquiry when the presenter calls
 * launchPersonaInquiryFlow. The SDK's result goes to presenter.onInquiryResult, and the presenter
 * ends the screen through one of the three outcome methods, each of which sets a result code and
 * finishes. inject must run before setupView or initializePresenter, since presenter is lateinit.
 */
package com.miroro.sparkdriver.features.idVerification.persona

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ActivityPersonaBinding
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryData
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.jalrador.sdk2.inquiry.Environment
import com.jalrador.sdk2.inquiry.Fields
import com.jalrador.sdk2.inquiry.Inquiry
import com.jalrador.sdk2.inquiry.ServerThemeSource
import javax.inject.Inject

class PersonaActivity: BaseActivity<ActivityPersonaBinding>(), IPersonaView {
    companion object {
        const val INTENT_DATA_DRIVER_INQUIRY = "PersonaActivity.INTENT_DATA_DRIVER_INQUIRY"
        const val INTENT_DATA_INQUIRY_ID = "PersonaActivity.INTENT_DATA_INQUIRY_ID"
        const val INTENT_DATA_INQUIRY_START_TIME_IN_UTC = "PersonaActivity.INTENT_DATA_INQUIRY_START_TIME_IN_UTC"
        const val INTENT_DATA_IS_ID_VERIFICATION_DECLINED = "PersonaActivity.INTENT_DATA_IS_ID_VERIFICATION_DECLINED"

        /**
         * Puts the inquiry data under the same key that initializePresenter reads; launch this
         * intent for a result to receive the outcome codes.
         */
        fun createInstance(context: Context, driverInquiryData: DriverInquiryData): Intent {
            return Intent(context, PersonaActivity::class.java).apply {
                putExtra(INTENT_DATA_DRIVER_INQUIRY, driverInquiryData)
            }
        }
    }

    @Inject
    lateinit var presenter: PersonaPresenter

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    override fun setupView() {
        presenter.attachView(this, lifecycle)
    }

    override fun initializePresenter() {
        // API 33 added a typed getParcelableExtra, so older versions need the deprecated form. A
        // missing extra yields null, which is still passed on to the presenter.
        val inquiryData: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(INTENT_DATA_DRIVER_INQUIRY, Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(INTENT_DATA_DRIVER_INQUIRY)
        }
        presenter.onInquiryData(inquiryData)
    }

    override fun inflateBinding() = ActivityPersonaBinding.inflate(layoutInflater)

    override fun launchPersonaInquiryFlow(templateId: String, environment: Environment, fields: Fields, referenceId: String) {
        val inquiry = Inquiry.fromTemplate(templateId)
            .theme(ServerThemeSource(R.style.PersonaTheme))
            .referenceId(referenceId)
            .environment(environment)
            .fields(fields)
            .build()
        // Each outcome from the inquiry contract is handed to the presenter rather than handled
        // here.
        registerForActivityResult( Inquiry.Contract(this), presenter::onInquiryResult).launch(inquiry)
    }

    override fun onCompleteFlow(inquiryData: DriverInquiryData, inquiryId: String, startTimeInUTC: String) {
        sendInquiryFlowResult(RESULT_OK, Intent().apply {
            putExtra(INTENT_DATA_DRIVER_INQUIRY, inquiryData)
            putExtra(INTENT_DATA_INQUIRY_ID, inquiryId)
            putExtra(INTENT_DATA_INQUIRY_START_TIME_IN_UTC, startTimeInUTC)
        })
    }

    override fun onDeclinedFlow() {
        // Declined and dismissed both return RESULT_CANCELED; only this extra lets the caller tell
        // them apart.
        sendInquiryFlowResult(RESULT_CANCELED, Intent().apply {
            putExtra(INTENT_DATA_IS_ID_VERIFICATION_DECLINED, true)
        })
    }

    override fun onDismissedFlow() {
        sendInquiryFlowResult(RESULT_CANCELED)
    }

    private fun sendInquiryFlowResult(resultCode: Int, data: Intent? = null) {
        // With no data only the code is set, so a dismissal returns no intent extras.
        data?.let { setResult(resultCode, it) } ?: setResult(resultCode)
        finish()
    }
}
