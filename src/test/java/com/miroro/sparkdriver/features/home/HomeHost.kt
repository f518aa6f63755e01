package com.miroro.sparkdriver.features.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.maps.SupportMapFragment
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.features.assertFingerReaches
import com.miroro.sparkdriver.features.startOnLoopback
import com.miroro.sparkdriver.ui.SparkDriverApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tests only: the app's server on loopback (rest_server_url) and a signed-in freelancer, as the
 * login leaves them. Each answer is a payload keyed by the start of its path; the longest key that
 * fits wins, anything else gets a 404. [plain] answers are sent as they are, outside the app's
 * envelope (the chat server's). Every request is kept with its body.
 */
class HomeHost {
    val answers = ConcurrentHashMap<String, String>().apply { put("api/driver/get", DRIVER) }
    val plain = ConcurrentHashMap<String, String>()
    val requests = CopyOnWriteArrayList<Pair<String, String>>()

    /** Runs as each request comes, before it is answered, with its path: what a request changes on the server. */
    @Volatile var onRequest: (String) -> Unit = {}
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty().removePrefix("/")
                requests += path to request.body.readUtf8()
                onRequest(path)
                plain.keys.firstOrNull { path.startsWith(it) }?.let { return MockResponse().setBody(plain[it]!!) }
                val payload = answers.keys.filter { path.startsWith(it) }.maxByOrNull { it.length }?.let { answers[it] }
                    ?: return MockResponse().setResponseCode(404).setBody("""{"status":"ERROR"}""")
                return MockResponse().setBody("""{"status":"OK","payload":$payload}""")
            }
        }
        startOnLoopback()
    }

    init {
        // A frame runs only when the clock moves: a screen with an endless animation (a progress
        // bar) would otherwise keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
    }

    val component get() = SparkDriverApplication.instance.component

    fun signIn(): HomeHost = apply {
        component.authenticationRepository.saveUser(User("d1", "pw").apply { authToken = "token-1" })
        component.driverRepository.saveDriver(component.gson.fromJson(DRIVER, Driver::class.java))
    }

    /** The device's position, with the location permissions the home asks for granted. */
    fun locate(): HomeHost = apply {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.5; longitude = -73.6 })
    }

    fun sent(path: String) = requests.filter { it.first.startsWith(path) }

    /** Runs the screen until its fetches have ended: no request but analytics events has come for a second. */
    fun settle() {
        var seen = -1
        var since = 0L
        assertTrue("the screen's fetches end", idleUntil(20_000) {
            val fetches = requests.count { !it.first.startsWith("anivia/") }
            if (fetches != seen) { seen = fetches; since = System.currentTimeMillis() }
            System.currentTimeMillis() - since >= 1000
        })
    }

    fun close() = server.shutdown()

    companion object {
        const val DRIVER = """{"driverUserId":"d1","driverUUID":"u1","firstName":"Ana","lastName":"Li","market":"M7",
            "active":true,"driverType":"regular","contractType":"freelancer","batchingPreference":"MANUAL_ACCEPT"}"""

        /** Runs the main looper, 20 ms a step, and waits for background work until [done] holds, at most 10 s. */
        fun idleUntil(timeout: Long = 10_000, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + timeout
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                if (done()) return true
                Thread.sleep(20)
            }
            return false
        }

        /**
         * Taps [view] as a finger does: a press and a release at its centre, handed to its
         * window's root, which passes them to whatever view is there. The view must be on screen
         * with a size and enabled, its centre inside the window where the view shows (a tap
         * elsewhere is refused: scroll the view into view first), the texts and images it holds (a
         * button is a text) may not be drawn over each other, and no other may stay drawn over any
         * part of it.
         */
        fun tap(view: View) {
            idleUntil(100) { false }
            val name = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
            val box = Rect().also { view.getGlobalVisibleRect(it) }
            assertTrue("$name is shown with a size", view.isShown && box.width() > 0 && box.height() > 0)
            assertTrue("$name is enabled", view.isEnabled)
            // What draws text or an image, [skip]'s own left out, and a map's own views too: they
            // stand for the map a device draws, under the views placed on it.
            fun drawn(other: View, skip: View?): List<View> = when {
                !other.isShown || other === skip ||
                    other.getTag(androidx.fragment.R.id.fragment_container_view_tag) is SupportMapFragment -> emptyList()
                other is ViewGroup -> (0 until other.childCount).flatMap { drawn(other.getChildAt(it), skip) }
                other is TextView && other.text.isNotEmpty() || other is ImageView && other.drawable != null -> listOf(other)
                else -> emptyList()
            }
            fun rect(v: View) = Rect().also { v.getGlobalVisibleRect(it) }
            val own = drawn(view, null)
            val piled = own.flatMapIndexed { i, a -> own.drop(i + 1).filter { Rect.intersects(rect(a), rect(it)) } }
            assertTrue("$name holds ${piled.map { (it as? TextView)?.text ?: it.javaClass.simpleName }} drawn over each other", piled.isEmpty())
            // What the window draws after the view lies over it, what comes before lies under it (a
            // view group draws its children in the order that their z and the group give).
            val drawingOrder = ViewGroup::class.java.getDeclaredMethod("buildOrderedChildList").apply { isAccessible = true }
            fun children(group: ViewGroup) = (drawingOrder.invoke(group) as List<*>?)?.map { it as View }
                ?: (0 until group.childCount).map { group.getChildAt(it) }
            var passed = false
            fun after(other: View): List<View> = when {
                other === view -> emptyList<View>().also { passed = true }
                passed -> drawn(other, view)
                other is ViewGroup && other.isShown -> children(other).flatMap { after(it) }
                else -> emptyList()
            }
            // A snackbar drawn over the view goes once it times out (5 s of the clock at most), as a
            // finger waits for it.
            fun overNow(): List<View> { passed = false; return after(view.rootView).filter { Rect.intersects(rect(it), box) } }
            var over = overNow()
            for (step in 1..50) {
                if (over.isEmpty()) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                over = overNow()
            }
            assertTrue("$name has ${over.map { (it as? TextView)?.text ?: it.javaClass.simpleName }} drawn over it", over.isEmpty())
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0] + view.width / 2f
            val y = at[1] + view.height / 2f
            touch(view, x, y)
        }

        /** Taps [words] in [text] (a link in it) as a finger does: on their first letters. */
        fun tapWords(text: TextView, words: String) {
            idleUntil(100) { false }
            val start = text.text.indexOf(words)
            assertTrue("\"${text.text}\" shows $words", text.isShown && start >= 0)
            val line = text.layout.getLineForOffset(start)
            val at = IntArray(2).also { text.getLocationInWindow(it) }
            val x = at[0] + text.totalPaddingLeft + text.layout.getPrimaryHorizontal(start + 1)
            val y = at[1] + text.totalPaddingTop + (text.layout.getLineTop(line) + text.layout.getLineBottom(line)) / 2f
            touch(text, x, y)
        }

        /** A finger's down and up at ([x], [y]) in [view]'s window, where it must reach the view. */
        private fun touch(view: View, x: Float, y: Float) {
            view.assertFingerReaches(x, y)
            val time = SystemClock.uptimeMillis()
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
            idleUntil(200) { false }
        }

        /** The next activity [activity] started, waiting for it. */
        fun next(activity: Activity): Intent? {
            var intent: Intent? = null
            idleUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
            return intent
        }
    }
}
