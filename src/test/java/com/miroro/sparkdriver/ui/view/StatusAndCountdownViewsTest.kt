/*
 * Drives two card views under Robolectric with the app theme. The trip status view is fed tasks
 * one after another and read back for its label and text colour. The offer countdown runs on a
 * test scheduler, so its legend and completion callback can be checked at chosen instants.
 * RxJava's computation scheduler and Android's main-thread scheduler are swapped inside one test,
 * so the @After reset must run before later tests can get the real schedulers again.
 */
package com.miroro.sparkdriver.ui.view

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.features.trips.ui.TripStatusView
import com.miroro.sparkdriver.ui.view.cardComponents.CountDownProgressView
import com.miroro.sparkdriver.ui.view.cardComponents.OfferCountDownView
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatusAndCountdownViewsTest {

    /**
     * The views resolve themed attributes and colours when they inflate, so the application is
     * wrapped in the app theme rather than used bare.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @After
    fun resetSchedulers() {
        // Undoes the handlers set in the countdown test; without it the test scheduler would stay
        // installed and other tests' timers would only move when someone advanced it.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Builds a task whose status is stored as the enum constant's name string, with returnable
     * false unless asked.
     */
    private fun task(status: TaskStatusType, returnable: Boolean = false) = Task().apply {
        taskStatus = status.name
        isReturnable = returnable
    }

    @Test
    fun tripStatusShowsTheTaskOutcomeInItsColour() {
        val view = TripStatusView(context)
        val text = view.findViewById<TextView>(R.id.statusText)
        // One view is reused for every case, so each assertion also shows that a new task
        // overwrites the previous label and colour.
        fun show(t: Task): Pair<String, Int> {
            view.updateViewState(t)
            return text.text.toString() to text.currentTextColor
        }
        // Colours are resolved through the same themed context the view uses, so the comparison is
        // between final colour ints.
        val green = ContextCompat.getColor(context, R.color.sw_green_100)
        val red = ContextCompat.getColor(context, R.color.sw_red)
        assertEquals("Delivered" to green, show(task(TaskStatusType.DELIVERED)))
        assertEquals("Partially delivered" to green, show(task(TaskStatusType.PARTIAL_DELIVERY)))
        // A returnable rejected task is undelivered; a plain rejected one is rejected.
        assertEquals("Undelivered" to red, show(task(TaskStatusType.REJECTED, returnable = true)))
        assertEquals("Rejected" to red, show(task(TaskStatusType.ENROUTE_TO_STORE)))
        assertEquals("Undelivered" to red, show(task(TaskStatusType.RETURNED_TO_STORE)))
        assertEquals("Reassigned" to red, show(task(TaskStatusType.REASSIGNED)))
        assertEquals("Delivered" to green, show(task(TaskStatusType.USER_THANKED)))
        assertEquals("Returned" to red, show(task(TaskStatusType.RETURNED)))
        // Every outcome above leaves the view shown; a task still under way, such as DISPATCHED,
        // hides it.
        assertEquals(View.VISIBLE, view.visibility)
        view.updateViewState(task(TaskStatusType.DISPATCHED))
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun offerCountdownTicksDownToTheDeadlineAndReportsWhenStopped() {
        val clock = TestScheduler()
        // Timers on the computation scheduler now advance only when the test calls triggerActions
        // or advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Trampoline runs main-thread work at once on the calling thread, so the legend is already
        // updated when triggerActions or advanceTimeBy returns.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val view = OfferCountDownView(context)
        val legend = view.findViewById<CountDownProgressView>(R.id.progressView).legend
        val completions = mutableListOf<Boolean>()
        val subscriptions = CompositeDisposable()

        // The deadline is 3,500 ms ahead. The first tick, run by triggerActions, shows 0:03. Two
        // seconds later about 1,500 ms remain and the legend reads 0:01, so partial seconds are
        // dropped.
        view.setupDeadline(System.currentTimeMillis() + 3_500, { completions.add(it) }, subscriptions)
        clock.triggerActions()
        assertEquals("0:03", legend.text.toString())
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        assertEquals("0:01", legend.text.toString())
        // Cancelling through the caller's subscriptions tells the caller the timer did not finish.
        subscriptions.dispose()
        assertEquals(listOf(false), completions)

        // A deadline already past completes at once.
        view.setupDeadline(System.currentTimeMillis() - 1_000, { completions.add(it) }, null)
        // A null subscriptions container is accepted, and the true is delivered during
        // setupDeadline itself, since no clock action ran in between.
        assertEquals(listOf(false, true), completions)

        // A deadline reached while the timer runs completes as well.
        view.setupDeadline(System.currentTimeMillis() + 1_500, { completions.add(it) }, null)
        // Two seconds of test time pass the 1.5 s deadline, which adds exactly one true; the timer
        // disposed earlier adds nothing more.
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        assertEquals(listOf(false, true, true), completions)
    }
}
