/*
 * Reacts to the package-replaced broadcast. It injects its dependencies from the application
 * component, reports the upgrade, then starts clearing the cached responses and the stored return
 * reasons. Both deletions run on the io scheduler, and their success or failure is reported to the
 * analytics manager. onReceive returns without waiting for either deletion.
 */
package com.miroro.sparkdriver.common

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.miroro.sparkdriver.analytics.UpdateAnalyticsManager
import com.miroro.sparkdriver.data.cache.CacheRepository
import com.miroro.sparkdriver.data.reasons.ReturnReasonsRepository
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import com.miroro.sparkdriver.ui.SparkDriverApplication
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Runs once the app was updated: the cached responses and the stored return reasons of the old
 * version are dropped, so the new version fetches them again.
 */
class AppUpgradeReceiver : BroadcastReceiver() {

    @Inject
    lateinit var cacheRepository: CacheRepository

    @Inject
    lateinit var analyticsManager: UpdateAnalyticsManager

    @Inject
    lateinit var returnReasonsRepository: ReturnReasonsRepository

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @SuppressLint("CheckResult")
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action returns before injection, so the lateinit fields stay unset on that
        // path.
        if (intent.action != Intent.ACTION_MY_PACKAGE_REPLACED) return
        // Must run before any field below is read, because the lateinit fields are unset until
        // this call.
        SparkDriverApplication.instance.component.inject(this)
        analyticsManager.onAppUpgrade()
        // The returned disposable is not kept, hence the CheckResult suppression. The outcome only
        // reaches analytics.
        cacheRepository.cleanCacheResponse()
            .subscribeOn(Schedulers.io())
            .subscribe({ analyticsManager.onCacheCleanedOnUpgrade() }, { analyticsManager.onCacheCleanError(it) })
        // Called directly rather than through a subscription, unlike the repository deletion that
        // follows.
        settingsRepository.clearReturnReason()
        returnReasonsRepository.deleteReturnReasons()
            .subscribeOn(Schedulers.io())
            .subscribe({ analyticsManager.onReturnReasonsCleared() }, { analyticsManager.onReturnCleanReasonsError(it) })
    }
}
