/*
 * Builds the resend timer's texts through ResourceWrapper on each call and keeps no state.
 */
package com.miroro.sparkdriver.features.manageAccount

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * The texts of the verification code's resend timer.
 */
class DeleteAccountResourceWrapper(private val resourceWrapper: ResourceWrapper) {
    /**
     * seconds reaches getString already as text, so the caller decides how the count is formatted.
     */
    fun getSendCodeIn(seconds: String): String = resourceWrapper.getString(R.string.delete_account_send_code_in, seconds)

    fun getResendCode(): String = resourceWrapper.getString(R.string.delete_account_resend_code)
}
