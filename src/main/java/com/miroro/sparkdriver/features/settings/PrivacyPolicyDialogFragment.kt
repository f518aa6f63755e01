/*
 * Web-view dialog for the privacy statement; the title is fixed, and the page address comes from
 * the URI argument, falling back to R.string.empty.
 */
package com.miroro.sparkdriver.features.settings

import android.app.Dialog
import android.os.Bundle
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.features.login.login.WebViewDialogFragment

class PrivacyPolicyDialogFragment : WebViewDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        titleResId = R.string.privacy_statement
        url = arguments?.getString(URI, getString(R.string.empty))
        return super.onCreateDialog(savedInstanceState)
    }
}
