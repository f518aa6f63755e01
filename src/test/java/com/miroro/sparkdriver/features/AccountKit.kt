package com.miroro.sparkdriver.features

import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.data.model.earnings.TransactionStatus
import com.miroro.sparkdriver.data.model.earnings.WeeklyEarning
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningActivity
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.sharedprefs.DriverRepository
import com.miroro.sparkdriver.ui.SparkDriverApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.SocketAddress
import java.time.Duration
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import javax.net.ServerSocketFactory

/**
 * Starts the server on this machine's [port], where the app's settings point. A test run beside this
 * one (another checkout's) may hold the port for a while: the server waits until it is free, so the
 * runs take it in turn (5 minutes at most: a port that stays taken fails the test).
 */
fun MockWebServer.startOnLoopback(port: Int = 8080) {
    val address = InetSocketAddress(InetAddress.getLoopbackAddress(), port)
    serverSocketFactory = object : ServerSocketFactory() {
        override fun createServerSocket(): ServerSocket {
            val end = System.nanoTime() + TimeUnit.MINUTES.toNanos(5)
            while (true) {
                // bound here, where it can wait; the server's own bind then finds it bound
                val socket = object : ServerSocket() {
                    override fun bind(endpoint: SocketAddress?, backlog: Int) { if (!isBound) super.bind(endpoint, backlog) }
                }
                socket.reuseAddress = true
                try {
                    socket.bind(address, 50)
                    return socket
                } catch (taken: BindException) {
                    if (System.nanoTime() > end) throw taken
                    Thread.sleep(100)
                }
            }
        }
        override fun createServerSocket(port: Int): ServerSocket = throw UnsupportedOperationException()
        override fun createServerSocket(port: Int, backlog: Int): ServerSocket = throw UnsupportedOperationException()
        override fun createServerSocket(port: Int, backlog: Int, ifAddress: InetAddress?): ServerSocket = throw UnsupportedOperationException()
    }
    start(address.address, port)
}

/**
 * The app's server (rest_server_url, this machine's port 8080): answers a path by its longest
 * matching prefix with the payload given for it, in the app's envelope, and keeps each request
 * with its body.
 */
class AppServer {
    private val answers = LinkedHashMap<String, () -> MockResponse>()
    val requests = CopyOnWriteArrayList<Pair<String, String>>()
    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = this@AppServer.dispatch(request)
        }
        startOnLoopback()
    }

    private fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.path.orEmpty().removePrefix("/")
        requests += request.method + " " + path to request.body.readUtf8()
        return answers.keys.filter { path.startsWith(it) }.maxByOrNull { it.length }?.let { answers[it]!!() }
            ?: MockResponse().setResponseCode(404)
    }

    fun answer(pathPrefix: String, payload: String = "null") {
        answers[pathPrefix] = { MockResponse().setBody("""{"status":"OK","payload":$payload}""") }
    }

    fun answer(pathPrefix: String, response: () -> MockResponse) {
        answers[pathPrefix] = response
    }

    /** The body of the first request whose method and path start with [request], once it came. */
    fun bodyOf(request: String): String {
        awaitMain("a request to $request among ${requests.map { it.first }}") { requests.any { it.first.startsWith(request) } }
        return requests.first { it.first.startsWith(request) }.second
    }

    fun shutdown() = server.shutdown()
}

/** One of the app's own objects, as its Dagger component provides it (a method or a provider field). */
inline fun <reified T> graph(): T {
    val component = SparkDriverApplication.instance.component
    component.javaClass.declaredMethods.firstOrNull { it.parameterCount == 0 && it.returnType == T::class.java }?.let {
        it.isAccessible = true
        return it.invoke(component) as T
    }
    val field = component.javaClass.declaredFields.first {
        Provider::class.java.isAssignableFrom(it.type) &&
            (it.genericType as? java.lang.reflect.ParameterizedType)?.actualTypeArguments?.get(0) == T::class.java
    }
    field.isAccessible = true
    return (field.get(component) as Provider<*>).get() as T
}

/** What the login stores: the user with a token, and the driver. */
fun signIn(driver: String = """{"driverUserId":"d1","driverUUID":"u1","firstName":"Dana","lastName":"Lee","market":"M7","driverType":"REGULAR"}"""): Driver {
    graph<LocalAuthenticationData>().setCurrentUser(User("dana@mail", "pw").apply { authToken = "token-1" })
    return Gson().fromJson(driver, Driver::class.java).also { graph<DriverRepository>().saveDriver(it).blockingGet() }
}

/** Runs the main looper until [done] holds (work on other threads posts back to it; the bound is for what never comes). */
fun awaitMain(what: String, timeoutMs: Long = 300_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        assertTrue("waited for $what", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

/** A finger reaches a view only at its centre ([x], [y] in the window), inside the window and where the view shows. */
fun View.assertFingerReaches(x: Float, y: Float) {
    val shown = Rect()
    assertTrue("$this has its centre ($x, $y) outside the window (${rootView.width} x ${rootView.height}) or where it doesn't show: scroll it into view first",
        x >= 0 && y >= 0 && x < rootView.width && y < rootView.height && getGlobalVisibleRect(shown) && shown.contains(x.toInt(), y.toInt()))
}

/**
 * A finger's tap on the middle of the view as the driver sees it: the touch goes to whatever is
 * drawn there, so the view must show and have a size, with its centre inside the window where the
 * view shows (a tap elsewhere is refused). The screen settles first, its clock moving on (taps are
 * debounced).
 */
fun View.fingerTap() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    assertTrue("$this shows with a size", isShown && width > 0 && height > 0)
    val at = IntArray(2).also { getLocationInWindow(it) }
    val (x, y) = at[0] + width / 2f to at[1] + height / 2f
    assertFingerReaches(x, y)
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
        val event = MotionEvent.obtain(0L, 0L, action, x, y, 0)
        rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The shown texts (typed text aside) of the screen under [root], as the driver reads them. */
fun readableTexts(root: View): List<TextView> = when {
    !root.isShown -> emptyList()
    root is ViewGroup -> (0 until root.childCount).flatMap { readableTexts(root.getChildAt(it)) }
    root is TextView && root !is EditText && root.text.isNotBlank() -> listOf(root)
    else -> emptyList()
}

/** The shown text with these words. */
fun View.textReading(words: String): TextView = readableTexts(rootView).first { it.text.toString() == words }

/** The pairs of shown texts drawn over each other. */
fun textsDrawnOverEachOther(root: View): List<String> {
    val placed = readableTexts(root).map { text -> text.text.toString() to Rect().also { text.getGlobalVisibleRect(it) } }
    return placed.flatMapIndexed { i, (a, ra) ->
        placed.drop(i + 1).filter { (_, rb) -> Rect.intersects(ra, rb) }.map { (b, _) -> "'$a' over '$b'" }
    }
}

/** The help screen (its window) as a week's earnings screen opens it from its help item. */
fun openHelp(): View {
    val week = WeeklyEarning(0.0, 0.0, 0.0, TransactionStatus.DDI_PAID, 0, 0, 1, "USD", Date(), Date(), emptyList(), emptyList())
    val earnings = Robolectric.buildActivity(WeeklyEarningActivity::class.java,
        WeeklyEarningActivity.createInstance(RuntimeEnvironment.getApplication(), week)).setup().get()
    shadowOf(earnings).clickMenuItem(R.id.helpAction)
    var help: DialogFragment? = null
    awaitMain("the help screen") {
        help = earnings.supportFragmentManager.fragments.firstOrNull { it is HelpDialogFragment } as DialogFragment?
        help?.dialog?.isShowing == true
    }
    return help!!.dialog!!.window!!.decorView
}
