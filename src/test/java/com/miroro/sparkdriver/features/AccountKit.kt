package com.miroro.sparkdriver.features

import android.os.Looper
import com.google.gson.Gson
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.sharedprefs.DriverRepository
import com.miroro.sparkdriver.ui.SparkDriverApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider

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
        start(InetAddress.getLoopbackAddress(), 8080)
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

/** Runs the main looper until [done] holds (work on other threads posts back to it). */
fun awaitMain(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        assertTrue("waited for $what", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}
