/*
 * Builds a web-view dialog for a legal document; the title comes from a boolean argument and the
 * page address from the URI argument.
 */
package com.miroro.sparkdriver.features.settings

import android.app.Dialog
import android.os.Bundle
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.features.login.login.WebViewDialogFragment

const val URI = "URI"
const val IS_TERMS_AND_CONDITION = "IS_TERMS_AND_CONDITION"

class LegalDocumentDialogFragment : WebViewDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing flag reads as false, which gives the NDA title. The cast needs arguments to be
        // set, as launchWebView does.
        val isTermsAndCondition = arguments?.getBoolean(IS_TERMS_AND_CONDITION) as Boolean

        titleResId = (
            when (isTermsAndCondition) {
                true -> {
                    R.string.terms_and_condition
                }
                else -> {
                    R.string.nda
                }
            }
        )
        url = arguments?.getString(URI, getString(R.string.empty))
        return super.onCreateDialog(savedInstanceState)
    }
}
