package com.jalrador.sdk2.inquiry

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import kotlinx.parcelize.Parcelize

/**
 * One inquiry to run: the template it is created from and the host's settings. The Contract starts
 * the inquiry screen with it and reads the InquiryResponse the screen returns.
 */
@Parcelize
data class Inquiry(
    val templateId: String,
    val referenceId: String? = null,
    val environment: Environment = Environment.PRODUCTION,
    val fields: Fields? = null,
    val theme: ServerThemeSource? = null
) : Parcelable {

    class Builder internal constructor(private val templateId: String) {
        private var referenceId: String? = null
        private var environment: Environment = Environment.PRODUCTION
        private var fields: Fields? = null
        private var theme: ServerThemeSource? = null

        fun referenceId(referenceId: String): Builder = apply { this.referenceId = referenceId }

        fun environment(environment: Environment): Builder = apply { this.environment = environment }

        fun fields(fields: Fields): Builder = apply { this.fields = fields }

        fun theme(theme: ServerThemeSource): Builder = apply { this.theme = theme }

        fun build(): Inquiry = Inquiry(templateId, referenceId, environment, fields, theme)
    }

    /**
     * The screen is asked for by ACTION_START_INQUIRY within the host's package; a result without
     * a response reads as a cancel.
     */
    class Contract(private val context: Context) : ActivityResultContract<Inquiry, InquiryResponse>() {
        override fun createIntent(context: Context, input: Inquiry): Intent =
            Intent(ACTION_START_INQUIRY).setPackage(this.context.packageName).putExtra(EXTRA_INQUIRY, input)

        override fun parseResult(resultCode: Int, intent: Intent?): InquiryResponse {
            @Suppress("DEPRECATION")
            val response = intent?.getParcelableExtra<InquiryResponse>(EXTRA_RESPONSE)
            return response ?: if (resultCode == Activity.RESULT_OK) {
                InquiryResponse.Error("The inquiry ended without a response")
            } else {
                InquiryResponse.Cancel(null, null)
            }
        }
    }

    companion object {
        const val ACTION_START_INQUIRY = "com.jalrador.sdk2.inquiry.START_INQUIRY"
        const val EXTRA_INQUIRY = "com.jalrador.sdk2.inquiry.INQUIRY"
        const val EXTRA_RESPONSE = "com.jalrador.sdk2.inquiry.RESPONSE"

        fun fromTemplate(templateId: String): Builder = Builder(templateId)
    }
}
