/*
 * Builds a real Analytics instance for tests. It is wired to an EventTracker whose sender posts
 * through a new OkHttpClient to the given URL. The driver, device, feature-flag and app-status
 * repositories all read and write the one SharedPreferences passed in.
 */
package com.miroro.sparkdriver.analytics

import android.app.Application
import android.content.SharedPreferences
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.lanletra.anivia.AniviaConfig
import com.lanletra.anivia.EventTracker
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.scanner.analytics.OkHttpSender
import com.miroro.sparkdriver.sharedprefs.AppStatusRepository
import com.miroro.sparkdriver.sharedprefs.DeviceRepository
import com.miroro.sparkdriver.sharedprefs.DriverRepository
import com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository
import com.miroro.sparkdriver.util.NetworkUtils
import com.miroro.sparkdriver.util.log.LogMessagesUtilV2
import com.miroro.sparkdriver.wrapper.TimberWrapper
import okhttp3.OkHttpClient

/**
 * The app's analytics path: Analytics over the event poster, which posts to [url] (a server on
 * loopback in the tests).
 */
fun loopbackAnalytics(app: Application, prefs: SharedPreferences, url: String): Analytics {
    val tracker = EventTracker(app, OkHttpSender(OkHttpClient()), AniviaConfig.Builder().run {
        // The profile name includes prefs.hashCode(), so trackers over different preference
        // objects get different names unless their hash codes happen to match.
        secretProfile = "aniviadb-" + prefs.hashCode()
        // this. is required here: a bare url inside run names the function's parameter, which
        // hides the builder's property of that name.
        this.url = url
        // The config is the last expression of run, so it is the value handed to the tracker.
        AniviaConfig(this)
    })
    return Analytics(
        tracker, NetworkUtils(app.getSystemService(ConnectivityManager::class.java)), app.resources,
        AnalyticsCommon(DriverRepository(prefs, Gson()), DeviceRepository(prefs)),
        FeatureFlagProvider(FeatureFlagRepository(prefs)), AppStatusRepository(prefs), LogMessagesUtilV2(TimberWrapper())
    )
}
