package com.miroro.sparkdriver.features.splash

import android.os.Looper
import com.miroro.sparkdriver.features.graph
import com.miroro.sparkdriver.features.login.login.LoginActivity
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsActivity
import com.miroro.sparkdriver.features.signIn
import com.miroro.sparkdriver.features.startOnLoopback
import com.miroro.sparkdriver.sharedprefs.OnboardingScreen
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import com.miroro.sparkdriver.ui.SparkDriverApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app starts as the manifest declares it: the Application builds its graph in onCreate, the
 * launcher is the splash screen, which asks the app's server (rest_server_url, this machine, served
 * here by a MockWebServer) for the feature flags and then, with no driver signed in, opens the login.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val paths = CopyOnWriteArrayList<String>()
    /** Answers to the driver requests, one each, in order; past them the server is down. */
    private val driverAnswers = ConcurrentLinkedQueue<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path.orEmpty()
                if (request.path.orEmpty().startsWith("/api/driver/get")) driverAnswers.poll()?.let { return MockResponse().setBody(it) }
                return MockResponse().setResponseCode(503)
            }
        }
        startOnLoopback()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun splashSendsADriverWhoIsNotSignedInToLoginAfterAskingForFeatureFlags() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is SparkDriverApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component?.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        var next = shadowOf(splash).nextStartedActivity
        val end = System.currentTimeMillis() + 300_000 // for what never comes, not for a loaded machine
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity
        }

        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        assertTrue(paths.toString(), paths.any { "config=ca.android.featureflag" in it })
    }

    @Test
    fun splashShowsTheNdaToADriverOnTheTermsStepWhenTheNdaStatusCannotBeFetched() {
        val driver = """{"driverUserId":"d1","driverUUID":"u1","firstName":"Dana","lastName":"Lee","market":"M7",
            "driverType":"REGULAR","batchingPreference":"MANUAL_ACCEPT","acceptedDocuments":[{"docType":"TNC","showUpdatedDoc":false}]}"""
        signIn(driver)
        graph<SettingsRepository>().currentOnboardingScreen = OnboardingScreen.ONBOARDING_TERMS_CONDITIONS
        // The terms status comes (nothing new to accept); then the server goes down before the NDA status.
        driverAnswers += """{"status":"OK","payload":$driver}"""

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next = shadowOf(splash).nextStartedActivity
        val end = System.currentTimeMillis() + 60_000 // for what never comes, not for a loaded machine
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity
        }

        assertEquals(paths.toString(), TermsConditionsActivity::class.java.name, next?.component?.className)
        assertEquals(paths.toString(), 2, paths.count { it.startsWith("/api/driver/get") })
    }
}
