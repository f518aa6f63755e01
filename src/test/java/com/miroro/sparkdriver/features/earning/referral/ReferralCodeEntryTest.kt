package com.miroro.sparkdriver.features.earning.referral

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.features.home.HomeHost
import com.miroro.sparkdriver.features.home.HomeHost.Companion.idleUntil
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
 * The onboarding's referral code entry: submit waits for a code of two characters or more, sends
 * it for the driver and hands the onboarding back its result.
 */
@RunWith(RobolectricTestRunner::class)
class ReferralCodeEntryTest {

    private val host = HomeHost().signIn()

    @After
    fun tearDown() = host.close()

    @Test
    fun aTypedCodeIsSentForTheDriverOnceLongEnough() {
        host.answers["api/driver/d1/referral-code"] = "{}"
        val screen = Robolectric.buildActivity(ReferralCodeEntryActivity::class.java,
            ReferralCodeEntryActivity.createInstance(RuntimeEnvironment.getApplication())).setup().get()
        val submit = screen.findViewById<View>(R.id.submitButton)
        val code = screen.findViewById<EditText>(R.id.referralEditText)
        assertFalse(submit.isEnabled)
        code.setText("A")
        assertFalse(submit.isEnabled)
        code.setText("ANA-42")
        assertTrue(submit.isEnabled)

        submit.performClick()
        assertTrue(idleUntil { screen.isFinishing })
        assertTrue(host.sent("api/driver/d1/referral-code").single().second.contains("ANA-42"))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
