package com.miroro.sparkdriver.features.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData
import com.miroro.sparkdriver.features.AppServer
import com.miroro.sparkdriver.features.awaitMain
import com.miroro.sparkdriver.features.graph
import com.miroro.sparkdriver.features.home.HomeActivity
import com.miroro.sparkdriver.features.login.login.LoginActivity
import com.miroro.sparkdriver.features.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * A new driver signs in from the launcher: the splash opens the login, which shows the email field
 * alone; Continue asks the server for the login type and shows the password and Sign in. A wrong
 * password is refused and the driver stays; the right one posts auth/login, fetches the driver and
 * the flags, saves the credential on the device and opens the home.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val server = AppServer().apply {
        answer("configure/featureflags", """{"user":{},"menu":{}}""")
        answer("auth/type", "{}")
        answer("api/driver/get", """{"driverUserId":"d1","driverUUID":"u1","firstName":"Dana","market":"M7","active":true,
            "driverType":"REGULAR","contractType":"freelancer","batchingPreference":"MANUAL_ACCEPT","appOnboardingStatus":"Completed"}""")
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aDriverSignsInFromTheLauncherOnceAWrongPasswordIsRefused() {
        val login = openLogin()
        val password = login.findViewById<View>(R.id.passwordEditText)
        val continueButton = login.findViewById<View>(R.id.continueButton)
        val signIn = login.findViewById<View>(R.id.signInButton)
        assertFalse("the password shows before Continue", password.isShown)
        assertFalse("Sign in shows before Continue", signIn.isShown)
        assertFalse("Continue is enabled with no email", continueButton.isEnabled)
        assertEquals("Email", login.findViewById<EditText>(R.id.emailEditText).hint)

        type(login, R.id.emailEditText, "dana@mail")
        tap(continueButton)
        assertEquals("""{"payload":{"driverUserId":"dana@mail"}}""", server.bodyOf("POST auth/type"))
        awaitMain("the password") { password.isShown }
        assertFalse(continueButton.isShown)

        server.answer("auth/login", """{"username":"dana@mail","isAuthenticationSuccess":false}""")
        type(login, R.id.passwordEditText, "wrong")
        tap(signIn)
        awaitMain("the refusal") { shows(login.window.decorView, "Wrong email or password") }
        assertFalse(login.isFinishing)

        server.answer("auth/login", """{"username":"dana@mail","authToken":"token-1","validity":3600,"isAuthenticationSuccess":true}""")
        type(login, R.id.passwordEditText, "pw-1")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        tap(signIn)
        var next: Intent? = null
        awaitMain("the home") { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        assertTrue(login.isFinishing)
        assertTrue(server.requests.last { it.first == "POST auth/login" }.second.contains(""""password":"pw-1""""))
        assertEquals("token-1", graph<LocalAuthenticationData>().getCurrentUser()?.authToken)
    }

    private fun openLogin(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        var next: Intent? = null
        awaitMain("the login") { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        return Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
    }

    /** A finger taps only what the driver sees: a shown, enabled view with a size. */
    private fun tap(view: View) {
        assertTrue("${view.resources.getResourceEntryName(view.id)} shows, enabled, with a size",
            view.isShown && view.isEnabled && view.width > 0 && view.height > 0)
        view.performClick()
    }

    private fun type(activity: Activity, field: Int, text: String) {
        val view = activity.findViewById<EditText>(field)
        assertTrue("${view.resources.getResourceEntryName(field)} shows", view.isShown && view.width > 0)
        view.setText(text)
    }

    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.isShown && view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }
}
