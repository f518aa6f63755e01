/*
 * Test helpers for trip analytics that post to a MockWebServer on loopback. loopbackTripAnalytics
 * wires TripAnalytics to an EventTracker aimed at the server's /events path, with its repositories
 * over the given preferences. eventServer starts a server that accepts every request. postedEvent
 * reads posted batches until one holds an event with the wanted name.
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
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/**
 * The trip analytics over the event poster, which posts to [events] (a server on loopback).
 */
fun loopbackTripAnalytics(app: Application, prefs: SharedPreferences, events: MockWebServer) = TripAnalytics(
    EventTracker(app, OkHttpSender(OkHttpClient()), AniviaConfig.Builder().run {
        // The "trip-" part keeps this tracker's profile name apart from loopbackAnalytics's over
        // the same preferences.
        secretProfile = "aniviadb-trip-" + prefs.hashCode()
        // Unlike loopbackAnalytics, no this. is needed: the parameter here is named events, so url
        // refers to the builder's property.
        url = events.url("/events").toString()
        AniviaConfig(this)
    }),
    NetworkUtils(app.getSystemService(ConnectivityManager::class.java)), app.resources,
    AnalyticsCommon(DriverRepository(prefs, Gson()), DeviceRepository(prefs)),
    FeatureFlagProvider(FeatureFlagRepository(prefs)), AppStatusRepository(prefs), LogMessagesUtilV2(TimberWrapper())
)

/** A server on loopback that takes every event batch. */
fun eventServer() = MockWebServer().apply {
    dispatcher = object : Dispatcher() {
        // A default MockResponse is a 200 with an empty body, which is all the poster needs.
        override fun dispatch(request: RecordedRequest) = MockResponse()
    }
    // Port 0 lets the system pick a free port; events.url reports the one chosen.
    start(InetAddress.getLoopbackAddress(), 0)
}

/** The first posted event named [name]. */
fun MockWebServer.postedEvent(name: String): JSONObject {
    // Reads at most ten requests, waiting up to ten seconds for each. Every body is parsed as a
    // JSON array of events, and the first one whose name matches is returned. A timeout makes
    // takeRequest return null, which !! turns into an exception. Batches read on the way are
    // consumed, so a later call cannot find their events.
    repeat(10) {
        val posted = JSONArray(takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8())
        for (i in 0 until posted.length()) {
            posted.getJSONObject(i).takeIf { it.optString("name") == name }?.let { return it }
        }
    }
    // Reached only when ten batches in a row held no event of that name.
    throw AssertionError("no $name event posted")
}
