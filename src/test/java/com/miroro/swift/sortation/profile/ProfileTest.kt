/*
 * Signs the driver in, saves the driver again with a single accepted TNC document, and opens
 * ProfileActivity on that stored data. The terms row appears only once the driver loads, so the
 * test waits for it before checking that the other document rows stay hidden. Logging out starts
 * the splash and finishes the profile. The splash is then built from that same intent and must
 * route to login. By then the logout POST has reached the server, which answers any non-GET
 * without a payload with an OK envelope.
 */
package com.miroro.swift.sortation.profile

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.Finger
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.features.login.login.LoginActivity
import com.miroro.sparkdriver.features.settings.LegalDocumentDialogFragment
import com.miroro.sparkdriver.features.splash.SplashActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.SortationServer
import com.miroro.swift.sortation.SortationServer.Companion.idleUntil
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

/**
 * The sortation profile, opened from the drawer header: it lists the documents the driver has
 * accepted, opens one, and signs the driver out through the splash.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val server = SortationServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theProfileShowsTheDriversDocumentsAndSignsOut() {
        SortationServer.signIn()
        val component = SparkDriverApplication.getInstance().component
        // A copy of the signed-in driver carrying one document, saved over the first so the
        // profile reads it.
        val withTerms = Gson().fromJson(SortationServer.DRIVER, Driver::class.java)
            .apply { _acceptedDocuments = listOf(com.miroro.sparkdriver.data.model.documents.Documents("TNC", "http://localhost:8080/tnc")) }
        component.driverRepository.saveDriver(withTerms).blockingGet()
        val app = RuntimeEnvironment.getApplication()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, ProfileActivity.createInstance(app)).setup().get()
        val terms = profile.findViewById<TextView>(R.id.termsOfUse)
        idleUntil { terms.visibility == View.VISIBLE }

        assertEquals("Terms of use", terms.text.toString())
        assertEquals(View.GONE, profile.findViewById<View>(R.id.nda).visibility)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.privacyPolicy).visibility)
        Finger.assertReadable(profile.window.decorView)
        Finger.tap(terms)
        // Idling lets the dialog fragment's transaction commit before the fragment list is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // single also proves that no other fragment was added.
        val document = profile.supportFragmentManager.fragments.single() as LegalDocumentDialogFragment
        assertEquals("http://localhost:8080/tnc", document.requireArguments().getString("URI"))

        val logout = profile.findViewById<TextView>(R.id.logout)
        assertEquals("Log out", logout.text.toString())
        Finger.tap(logout)
        // The logout starts the splash directly; reading the intent removes it from the queue.
        val signOut = shadowOf(profile).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, signOut.component?.className)
        assertTrue(profile.isFinishing)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, signOut).setup().get()
        var next: Intent? = null
        // The splash's next activity is polled, since it does not start at once.
        idleUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(LoginActivity::class.java.name, next!!.component?.className)
        assertTrue(server.requests.toString(), server.sent("POST /api/driver/logout").single().contains("\"driverUserId\":\"d-9\""))
        // The stored sign-in is cleared, as well as the server being told.
        assertFalse(component.authenticationRepository.isSignedIn())
    }
}
