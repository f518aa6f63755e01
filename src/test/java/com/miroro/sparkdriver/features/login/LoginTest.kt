/*
 * Drives the sign-in screens end to end under Robolectric against an AppServer that gives a set
 * answer for each path and records every request as a method-and-path with its body, so a test can
 * read what was sent. Each test starts with openLogin, which runs the splash on the launcher
 * intent and builds LoginActivity from the intent the splash starts. Every later screen is built
 * from the intent the screen before it started. The helpers act as a driver would: tap and type
 * refuse hidden or sizeless views, fill also checks a field's width, hint and masking, and shows
 * searches a window for a visible text.
 */
package com.miroro.sparkdriver.features.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.text.method.PasswordTransformationMethod
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.featureflag.FeatureFlag
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData
import com.miroro.sparkdriver.features.AppServer
import com.miroro.sparkdriver.features.awaitMain
import com.miroro.sparkdriver.features.graph
import com.miroro.sparkdriver.features.home.HomeActivity
import com.miroro.sparkdriver.features.home.HomeHost
import com.miroro.sparkdriver.features.login.enter_code.EnterCodeActivity
import com.miroro.sparkdriver.features.login.login.LoginActivity
import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordActivity
import com.miroro.sparkdriver.features.login.reset_password_using_code.ResetPasswordUsingCodeActivity
import com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordActivity
import com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository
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
 * the flags, saves the credential on the device and opens the home. A driver who forgot the
 * password gets a code by email and sets a new one with it; one with a temporary password sets
 * their own. Each screen's title stands above its text and its field, which is wide, says what it
 * takes and hides a password as it is typed.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Default answers for the flags, the login type and the driver are set before any screen
     * opens. A test replaces one by answering the same path again, as the first test does twice
     * with auth/login.
     */
    private val server = AppServer().apply {
        answer("configure/featureflags", """{"user":{},"menu":{}}""")
        answer("auth/type", "{}")
        answer("api/driver/get", """{"driverUserId":"d1","driverUUID":"u1","firstName":"Dana","market":"M7","active":true,
            "driverType":"REGULAR","contractType":"freelancer","batchingPreference":"MANUAL_ACCEPT","appOnboardingStatus":"Completed"}""")
    }

    /**
     * JUnit makes a new instance, and so a new server, for each test; this shuts down the server
     * that test used.
     */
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
        // Continue posts the typed email as driverUserId inside a payload object. The empty object
        // answered for auth/type is all the test gives before it expects the password step.
        assertEquals("""{"payload":{"driverUserId":"dana@mail"}}""", server.bodyOf("POST auth/type"))
        awaitMain("the password") { password.isShown }
        assertFalse(continueButton.isShown)

        // The first attempt is answered with isAuthenticationSuccess false, so the screen must
        // show the refusal text and keep running rather than finish.
        server.answer("auth/login", """{"username":"dana@mail","isAuthenticationSuccess":false}""")
        type(login, R.id.passwordEditText, "wrong")
        tap(signIn)
        awaitMain("the refusal") { shows(login.window.decorView, "Wrong email or password") }
        assertFalse(login.isFinishing)

        // The second answer succeeds with a token. The test then expects the login to start
        // HomeActivity, finish itself and keep token-1 as the current user's token.
        server.answer("auth/login", """{"username":"dana@mail","authToken":"token-1","validity":3600,"isAuthenticationSuccess":true}""")
        type(login, R.id.passwordEditText, "pw-1")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        tap(signIn)
        var next: Intent? = null
        // Reading nextStartedActivity takes the intent off Robolectric's queue, so the first
        // non-null one is kept in next at once; a second read would give null or a later intent.
        awaitMain("the home") { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        assertTrue(login.isFinishing)
        // last picks the newest auth/login request, which is the accepted attempt, since the
        // refused attempt carried the password wrong.
        assertTrue(server.requests.last { it.first == "POST auth/login" }.second.contains(""""password":"pw-1""""))
        // This reads what was saved in LocalAuthenticationData on the device, not the server's
        // answer.
        assertEquals("token-1", graph<LocalAuthenticationData>().getCurrentUser()?.authToken)
    }

    @Test
    fun aDriverWhoForgotThePasswordSetsANewOneWithTheEmailedCode() {
        // Both reset calls get their answers up front: a literal null body for the code request
        // and an empty object for the reset itself.
        server.answer("auth/resetpasswordcode", "null")
        server.answer("api/driver/resetPassword/resetCode", "{}")
        val login = openLogin()
        // The flag is set after the login has opened and before Continue. The test expects the
        // forgot-password link once the password step shows.
        graph<FeatureFlagRepository>().setFeatureEnabled(FeatureFlag.USER_FORGOT_PASSWORD, true)
        type(login, R.id.emailEditText, "dana@mail.com")
        tap(login.findViewById(R.id.continueButton))
        awaitMain("forgot password") { login.findViewById<View>(R.id.forgotPasswordTextView).isShown }
        HomeHost.tap(login.findViewById(R.id.forgotPasswordTextView))

        // Each screen in the chain is built from the intent its predecessor started, as
        // HomeHost.next returns it.
        val recovery = Robolectric.buildActivity(RecoveryPasswordActivity::class.java, HomeHost.next(login)).setup().get()
        assertStacked(recovery, R.id.tv_title, R.id.tv_description, R.id.et_email, R.id.btn_continue)
        fill(recovery, R.id.et_email, "dana@mail.com")
        HomeHost.tap(recovery.findViewById(R.id.btn_continue))
        server.bodyOf("GET auth/resetpasswordcode/dana@mail.com")

        val intent = HomeHost.next(recovery)
        assertEquals(EnterCodeActivity::class.java.name, intent?.component?.className)
        val code = Robolectric.buildActivity(EnterCodeActivity::class.java, intent).setup().get()
        assertStacked(code, R.id.tv_title, R.id.tv_description, R.id.et_code, R.id.btn_continue)
        fill(code, R.id.et_code, "482913")
        HomeHost.tap(code.findViewById(R.id.btn_continue))

        val reset = Robolectric.buildActivity(ResetPasswordUsingCodeActivity::class.java, HomeHost.next(code)).setup().get()
        fill(reset, R.id.etPassword, "newpw-1")
        HomeHost.tap(reset.findViewById(R.id.btnSavePassword))
        val sent = server.bodyOf("POST api/driver/resetPassword/resetCode")
        // Passing the body as the message prints the whole request if any of the three fields is
        // missing. The code typed on the previous screen must reach this request along with the
        // email and the new password.
        assertTrue(sent, listOf(""""email":"dana@mail.com"""", """"newPassword":"newpw-1"""", """"code":"482913"""").all { it in sent })
        awaitMain("the new password saved") { reset.isFinishing }
    }

    @Test
    fun aDriverWithATemporaryPasswordSetsTheirOwn() {
        // isChangePassword true on a successful login sends the driver to CreatePasswordActivity
        // instead of the home, and the first change is answered changed false.
        server.answer("auth/login", """{"username":"dana@mail","authToken":"token-1","isAuthenticationSuccess":true,"isChangePassword":true}""")
        server.answer("api/driver/changePassword", """{"changed":false}""")
        val login = openLogin()
        type(login, R.id.emailEditText, "dana@mail")
        tap(login.findViewById(R.id.continueButton))
        awaitMain("the password") { login.findViewById<View>(R.id.passwordEditText).isShown }
        type(login, R.id.passwordEditText, "temp-1")
        tap(login.findViewById(R.id.signInButton))

        val intent = HomeHost.next(login)
        assertEquals(CreatePasswordActivity::class.java.name, intent?.component?.className)
        val create = Robolectric.buildActivity(CreatePasswordActivity::class.java, intent).setup().get()
        fill(create, R.id.etPassword, "mine-22")
        HomeHost.tap(create.findViewById(R.id.btnSavePassword))
        // A password the server leaves unchanged is told to the driver, who stays to try again.
        awaitMain("the refusal", 20_000) { shows(create.window.decorView, "Something went wrong. Try again.") }
        assertFalse(create.isFinishing)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // Only the second save is answered changed true, and only after it does the test expect
        // the screen to finish.
        server.answer("api/driver/changePassword", """{"changed":true}""")
        HomeHost.tap(create.findViewById(R.id.btnSavePassword))
        val sent = server.bodyOf("POST api/driver/changePassword")
        // The change request must carry the temporary password, the new one and the username
        // together.
        assertTrue(sent, "\"temp-1\"" in sent && "\"mine-22\"" in sent && "\"dana@mail\"" in sent)
        awaitMain("the password saved") { create.isFinishing }
    }

    /** A finger taps the field, wide enough to reach and saying what it takes, and the driver types; a password shows as dots. */
    private fun fill(activity: Activity, field: Int, text: String) {
        val view = activity.findViewById<EditText>(field)
        val name = view.resources.getResourceEntryName(field)
        // A field passes when it is wider than half its root view. For example, a 320-pixel field
        // in a 600-pixel root passes, and 280 pixels would fail.
        assertTrue("$name is wide and has a hint", view.width > view.rootView.width / 2 && !view.hint.isNullOrEmpty())
        HomeHost.tap(view)
        view.setText(text)
        // The masking check runs only when the entry name contains Password. For example,
        // etPassword is checked after its text is set, while et_email and et_code are not.
        if (name.contains("Password")) assertTrue("$name hides the password", view.transformationMethod is PasswordTransformationMethod)
    }

    /** The views stand one below the other, in this order. */
    private fun assertStacked(activity: Activity, vararg ids: Int) {
        val views = ids.map { activity.findViewById<View>(it) }
        // getLocationInWindow fills the two-element array with x then y, so index 1 is the view's
        // top in window coordinates.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        // zipWithNext pairs each view with the next, so four ids give three checks. A pair passes
        // when the upper view is shown and its bottom, top plus height, is at or above the lower
        // view's top; for example, 100 + 48 = 148 is at or above 160.
        views.zipWithNext().forEach { (above, below) ->
            assertTrue("${above.resources.getResourceEntryName(above.id)} stands above ${below.resources.getResourceEntryName(below.id)}",
                above.isShown && top(above) + above.height <= top(below))
        }
    }

    private fun openLogin(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The splash is started with the app's launcher intent, the intent the launcher uses to
        // open the app.
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        var next: Intent? = null
        // As in the first test, the popped intent is kept the moment it appears, because it cannot
        // be read a second time.
        awaitMain("the login") { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        return Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
    }

    /** A finger taps only what the driver sees: a shown, enabled view with a size. */
    private fun tap(view: View) {
        // The view must have a resource id, since its entry name is looked up for the message even
        // when the check passes.
        assertTrue("${view.resources.getResourceEntryName(view.id)} shows, enabled, with a size",
            view.isShown && view.isEnabled && view.width > 0 && view.height > 0)
        view.performClick()
    }

    /**
     * Unlike fill, this only asserts that the field shows with a width, then sets the text without
     * a tap and without checking the hint or masking.
     */
    private fun type(activity: Activity, field: Int, text: String) {
        val view = activity.findViewById<EditText>(field)
        assertTrue("${view.resources.getResourceEntryName(field)} shows", view.isShown && view.width > 0)
        view.setText(text)
    }

    /**
     * Searches depth-first from view for a shown TextView whose whole text equals text; buttons
     * and edit texts count because they are TextView subclasses. Any other leaf view yields false,
     * so a window holding a shown TextView reading Wrong email or password returns true for that
     * string.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.isShown && view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }
}
