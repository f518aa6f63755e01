/*
 * Drives RejectTaskPresenter against a real SettingsRepository over a private SharedPreferences
 * file, a hand-made lifecycle owner, and a view stub that only counts dismissals. The presenter's
 * calls finish asynchronously, so each call is followed by a polling wait that runs the main
 * looper until the stored value or the counter changes. The order matters: the count is raised
 * twice first, then the checkbox is set, and only then is the choice stored.
 */
package com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask

import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.gson.Gson
import com.miroro.sparkdriver.common.SparkSchedulers
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import com.miroro.sparkdriver.util.log.LogMessagesUtilV2
import com.miroro.sparkdriver.wrapper.TextUtilsWrapper
import com.miroro.sparkdriver.wrapper.TimberWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The "can't reject this delivery" sheet counts each time it is set up, and its OK button keeps
 * the driver's "don't show again" choice on the device before it closes.
 */
@RunWith(RobolectricTestRunner::class)
class RejectTaskTest {

    @Test
    fun okKeepsTheChoiceThenClosesTheSheetAndEveryShowIsCounted() {
        // A named private preferences file, so the test reads back exactly what the interactor
        // writes.
        val settings = SettingsRepository(
            RuntimeEnvironment.getApplication().getSharedPreferences("reject_task_test", Context.MODE_PRIVATE),
            Gson(),
            TextUtilsWrapper()
        )
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // Raised to RESUMED before attachView, so the presenter is attached to a lifecycle that is
        // already active.
        owner.registry.currentState = Lifecycle.State.RESUMED
        var dismissed = 0
        // The schedulers and logger are properties set after construction, and must be in place
        // before the first presenter call.
        val presenter = RejectTaskPresenter(RejectTaskInteractor(settings)).apply {
            schedulers = SparkSchedulers()
            logger = LogMessagesUtilV2(TimberWrapper())
        }
        presenter.attachView(object : RejectTaskView {
            override fun dismissBottomSheet() {
                dismissed++
            }
        }, owner.lifecycle)

        // Each call adds one to the stored count. The second wait for 2 shows the count builds up
        // (0, 1, 2) rather than being reset.
        presenter.setBottomSheetDisplayCount()
        waitFor { settings.getTaskBottomSheetDisplayCount() == 1 }
        presenter.setBottomSheetDisplayCount()
        waitFor { settings.getTaskBottomSheetDisplayCount() == 2 }
        // Counting alone neither stores the choice nor closes the sheet.
        assertFalse(settings.getDoNotShowMeRejectTaskAgain())
        assertEquals(0, dismissed)

        // The checkbox state is set before the OK action, which stores it and then dismisses.
        presenter.isChecked = true
        presenter.markDoNotShowMeTimeSlot()
        waitFor { dismissed == 1 }
        assertTrue(settings.getDoNotShowMeRejectTaskAgain())
        // Storing the choice leaves the display count at 2.
        assertEquals(2, settings.getTaskBottomSheetDisplayCount())
    }

    /**
     * Always runs 100 rounds and idles the main looper every round. It sleeps 20 ms only while the
     * condition is false, so it waits about two seconds at most. It never fails by itself; the
     * assertion after it reports.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            if (!done()) Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
