/*
 * Puts a referral code on the system clipboard, or opens the system share chooser with an invite
 * message that contains it, and records each action with the referral analytics. Each public
 * action first builds its payload through an open factory method that tests or subclasses can
 * override. It then hands the payload to the clipboard or to startActivity, and reports to
 * analytics only after that.
 */
package com.miroro.sparkdriver.features.earning.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.annotation.VisibleForTesting
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.features.earning.referral.analytics.ReferralAnalyticsManager

open class CopyAndShareManager(
    private val context: Context,
    val analyticsManager: ReferralAnalyticsManager
) {

    @VisibleForTesting
    var clipBoardManager: ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Analytics runs after setPrimaryClip, so an exception from the clipboard skips it and
     * propagates to the caller.
     */
    fun copyCode(code: String) {
        val clipData: ClipData = createClipData(code)
        clipBoardManager.setPrimaryClip(clipData)
        analyticsManager.copyCode(code)
    }

    @VisibleForTesting
    open fun createClipData(code: String): ClipData {
        return ClipData.newPlainText("REFERRAL_CODE", code)
    }

    @VisibleForTesting
    open fun createShareIntent(code: String): Intent {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                context.getString(
                    R.string.invite_message_with_code,
                    context.getString(R.string.app_signup_url),
                    code,
                    context.getString(R.string.eligible_zones_url)
                )
            )
            type = "text/plain"
        }

        // NEW_TASK lets startActivity succeed when the context is not an Activity.
        return Intent.createChooser(intent, context.getString(R.string.share_code_title, code)).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    fun onShareInviteCodeClicked(code: String) {
        val intent: Intent = createShareIntent(code)
        context.startActivity(intent)
        analyticsManager.shareCode(code)
    }

}
