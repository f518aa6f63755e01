/*
 * Opens a URL in a Custom Tab when an installed browser offers a custom tabs service, preferring
 * Chrome, and otherwise in the app's own WebViewActivity. Blank URLs are logged and ignored. Both
 * paths add FLAG_ACTIVITY_NEW_TASK because the launch goes through a plain Context.
 */
package com.miroro.sparkdriver.common.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.core.content.ContextCompat
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.WebViewActivity
import com.miroro.sparkdriver.extensions.TAG
import com.miroro.sparkdriver.util.LogMessagesUtil

private const val CHROME_PACKAGE_NAME = "com.android.chrome"

class SparkLinkManager(private val context: Context) {

    /**
     * Scans every activity that can view the URL and keeps one whose package also exposes a custom
     * tabs service. Chrome wins whenever it is present; otherwise the first match is kept. For [A,
     * chrome, B], all with services, A is taken, chrome replaces it and B is skipped. Null means
     * none was found.
     */
    private fun getChromeCustomTabsHandlerPackage(url: String): String? {
        val packageManager = context.packageManager

        var customTabsHandler: String? = null
        val activitiesList = packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse(url)), 0)

        activitiesList.forEach { resolveInfo ->
            val intent = Intent()
            intent.apply {
                action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
                setPackage(resolveInfo.activityInfo.packageName)
            }

            val serviceMatch = packageManager.resolveService(intent, 0)

            if (serviceMatch != null) {
                if (resolveInfo.activityInfo.packageName == CHROME_PACKAGE_NAME || customTabsHandler == null) {
                    customTabsHandler = resolveInfo.activityInfo.packageName
                }
            }
        }

        return customTabsHandler
    }

    fun openInAppLink(title: String, url: String) {

        if (url.isBlank()) {
            LogMessagesUtil.printErrorLog(this.TAG, "url is null or blank")
            return
        }

        val customTabsHandlerPackage = getChromeCustomTabsHandlerPackage(url)
        if (customTabsHandlerPackage != null) {
            val builder = CustomTabsIntent.Builder()

            builder.apply {
                // OR-ing 0xFF shl 24 forces the alpha byte to fully opaque, so a colour of
                // 0x800000FF becomes 0xFF0000FF.
                setToolbarColor(ContextCompat.getColor(context, R.color.sw_blue_100) or (0xFF shl 24))
            }

            builder.apply {
                setShowTitle(true)
                enableUrlBarHiding()
            }

            val customTabsIntent = builder.build()
            customTabsIntent.intent.apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Pinning the package sends the intent to the handler chosen above rather than to
                // whatever browser the system would pick.
                setPackage(customTabsHandlerPackage)
                data = Uri.parse(url)
            }
            ContextCompat.startActivity(context, customTabsIntent.intent, customTabsIntent.startAnimationBundle)
        } else {
            val intent = WebViewActivity.newIntent(context, url, title)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
