/*
 * Groups unrelated static helpers beside an SLF4J logger factory that hands back the logger held
 * in org.slf4j.helpers.b.b for any name. The helpers name crash report fields, check foreground
 * state and emulator builds, read a charset from a content type, wrap executors for
 * kotlinx.coroutines, look up drawables and WebView features, bind workflow renderings to views,
 * and copy a ByteBuffer into a ktor output buffer. The workflow helpers all write the
 * workflow_ui_view_state tag: d stores an N.a_2, while l and k store an N.b, and k first requires
 * s.d(view) to be an N.b.
 */
package androidx.appcompat.content.res

import android.app.ActivityManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.g
import androidx.camera.camera2.internal.compat.workaround.s
import androidx.webkit.internal.b
import androidx.webkit.internal.f
import com.squareup.workflow1.ui.C
import com.squareup.workflow1.ui.M
import com.squareup.workflow1.ui.N
import com.miroro.sparkdriver.R
import io.ktor.http.h
import io.ktor.utils.io.core.InsufficientSpaceException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.util.HashSet
import java.util.concurrent.Executor
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.B
import kotlinx.coroutines.T
import kotlinx.coroutines.f0
import org.slf4j.ILoggerFactory
import org.slf4j.Logger

class a_2 : ILoggerFactory {

    companion object {

        // Maps a 1-based key index to its crash report field name.
        @JvmStatic
        public fun b(key: Int): String = when (key) {
            0 -> throw NullPointerException()
            1 -> "crash_name"
            2 -> "crash_reason"
            3 -> "user_info"
            4 -> "callstack"
            5 -> "timestamp"
            6 -> "app_id"
            7 -> "sdk_version"
            8 -> "app_name"
            9 -> "host_app_version"
            10 -> "bundle_identifier"
            11 -> "device_model"
            12 -> "device_os_version"
            else -> throw NoWhenBranchMatchedException()
        }

        // Any failure while checking is treated as being in the foreground.
        @JvmStatic
        public fun c(context: Context): Boolean {
            // True only when some running process has foreground importance and a name exactly
            // equal to the package name; a null process list returns false.
            return try {
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val runningAppProcesses = activityManager.runningAppProcesses ?: return false
                val packageName = context.packageName
                runningAppProcesses.any { processInfo ->
                    processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && processInfo.processName == packageName
                }
            } catch (ignore: Exception) {
                true
            }
        }

        @JvmStatic
        public fun d(
            view: View,
            initialRendering: Any?,
            initialEnvironment: C,
            onRenderingUpdate: (Any?, C) -> Unit
        ) {
            // If the view's current state is already an N.a_2, the d value from s.e(view) is
            // carried into the new state; otherwise M.o is used.
            val newState =
                if (s.f(view) is N.a_2) {
                    N.a_2(
                        initialRendering,
                        initialEnvironment,
                        onRenderingUpdate,
                        s.e(view).d
                    )
                } else {
                    N.a_2(
                        initialRendering,
                        initialEnvironment,
                        onRenderingUpdate,
                        M.o
                    )
                }
            // Setting the tag replaces whatever state the view held under it before.
            view.setTag(R.id.workflow_ui_view_state, newState)
        }

        @JvmStatic
        public fun e(
            view: View,
            rendering: Any?
        ): Boolean {
            // A missing state or a null current rendering gives false before g.i compares the two
            // renderings.
            val currentRendering = s.f(view)?.c() ?: return false
            return g.i(currentRendering, rendering)
        }

        @JvmStatic
        public fun f(contentType: h): Charset? {
            // The first parameter named charset, in any letter case, supplies the name; with no
            // such parameter the result is null without calling forName.
            val charset = contentType.b.firstOrNull { it.a.equals("charset", ignoreCase = true) }
                ?.b
            return try {
                charset?.let { Charset.forName(it) }
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        @JvmStatic
        public fun g(executor: Executor): B {
            // An executor that is a T has its b field reused; any other executor gets a new f0
            // wrapper on each call.
            return (executor as? T)?.b ?: f0(
                executor
            )
        }

        @JvmStatic
        public fun h(context: Context, resId: Int): Drawable? {
            return androidx.appcompat.widget.N.c().e(context, resId)
        }

        // Heuristic check of build properties for emulator signatures.
        @JvmStatic
        public fun i(): Boolean {
            // Any null Build field makes the check report an emulator at once. Matching is
            // case-sensitive, and a brand starting with generic counts only when the device also
            // starts with generic.
            val brand = Build.BRAND ?: return true
            val device = Build.DEVICE ?: return true
            val fingerprint = Build.FINGERPRINT ?: return true
            val hardware = Build.HARDWARE ?: return true
            val model = Build.MODEL ?: return true
            val manufacturer = Build.MANUFACTURER ?: return true
            val product = Build.PRODUCT ?: return true
            return (brand.startsWith("generic") && device.startsWith("generic")
                    || fingerprint.startsWith("generic")
                    || fingerprint.startsWith("unknown")
                    || hardware.contains("goldfish", false)
                    || hardware.contains("ranchu", false)
                    || model.contains("google_sdk", false)
                    || model.contains("Emulator", false)
                    || model.contains("Android SDK built for x86", false)
                    || manufacturer.contains("Genymotion", false)
                    || product.contains("sdk_google", false)
                    || product.contains("google_sdk", false)
                    || product.contains("sdk", false)
                    || product.contains("sdk_x86", false)
                    || product.contains("sdk_gphone64_arm64", false)
                    || product.contains("vbox86p", false)
                    || product.contains("emulator", false)
                    || product.contains("simulator", false))
        }

        @JvmStatic
        public fun j(featureName: String): Boolean {
            // Every value of f is gathered first, then filtered to those whose a() equals
            // featureName.
            val allFeatures: MutableSet<b> = HashSet()
            for (feature in f.values()) {
                allFeatures.add(feature)
            }
            val featuresWithMatchingName: MutableSet<b> = HashSet()
            for (feature in allFeatures) {
                if (feature.a() == featureName) {
                    featuresWithMatchingName.add(feature)
                }
            }
            if (featuresWithMatchingName.isEmpty()) {
                // An unmatched name throws instead of returning false, so callers must pass a name
                // that some f value reports.
                throw RuntimeException("Unknown feature $featureName")
            }
            var isSupported = false
            // Several values may share one name; the result is true as soon as any of them reports
            // isSupported().
            for (feature in featuresWithMatchingName) {
                if (feature.isSupported()) {
                    isSupported = true
                    break
                }
            }
            return isSupported
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun k(
            view: View,
            rendering: Any?,
            environment: C
        ) {
            // s.d(view) must give an N.b; otherwise error throws IllegalStateException with the
            // start message.
            val currentBoundClient =
                s.d(view) as? N.b<Any?>
                    ?: error("Expected $view to have been started, but View.start() has not been called")
            // The new rendering must pass g.i against the previous one, or the update is refused
            // with an IllegalStateException.
            if (!g.i(currentBoundClient.a, rendering)) {
                error(
                    "Expected $view to be able to show rendering $rendering, but that did not match previous " +
                            "rendering ${currentBoundClient.a}. Consider using WorkflowViewStub to display " +
                            "arbitrary types."
                )
            }
            val newState =
                N.b(
                    rendering,
                    environment,
                    currentBoundClient.c
                )
            // The new state keeps the previous c callback and is stored before that callback runs
            // with the new rendering and environment.
            view.setTag(R.id.workflow_ui_view_state, newState)
            currentBoundClient.c.invoke(rendering, environment)
        }

        @JvmStatic
        public fun l(view: View) {
            // Values a, b and c from s.e(view) move into an N.b, which is stored before d is
            // called with the view.
            val boundClient = s.e(view)
            val newState =
                N.b(
                    boundClient.a,
                    boundClient.b,
                    boundClient.c
                )
            view.setTag(R.id.workflow_ui_view_state, newState)
            boundClient.d.invoke(view)
        }

        @JvmStatic
        public fun m(output: io.ktor.utils.io.core.a_2, buffer: ByteBuffer) {
            // Space is checked before any copying: with output.e at 100 and output.c at 90 only 10
            // bytes fit, so a buffer with 16 remaining throws InsufficientSpaceException and
            // nothing is written.
            val size = buffer.remaining()
            val outputWrite = output.c
            val outputSpace = output.e - outputWrite
            if (outputSpace < size) {
                throw InsufficientSpaceException(
                    "buffer content",
                    size,
                    outputSpace
                )
            }
            // A writable array-backed buffer is read from its backing array, starting at
            // arrayOffset plus position, as a big-endian slice of the remaining bytes passed to
            // bits.b.a with output.a and the write index.
            if (buffer.hasArray() && !buffer.isReadOnly) {
                val length = buffer.remaining()
                io.ktor.utils.io.bits.b.a(
                    ByteBuffer.wrap(
                        buffer.array(),
                        buffer.arrayOffset() + buffer.position(),
                        length
                    ).slice().order(ByteOrder.BIG_ENDIAN), output.a, 0, length, outputWrite
                )
                // Wrapping the backing array leaves buffer's own position unchanged, so it is
                // moved to the limit here to mark every byte consumed, as put does in the other
                // branch.
                buffer.position(buffer.limit())
            } else {
                // Other buffers go through put, which advances buffer's position itself; the
                // target comes from p over output.a at the write index.
                com.fasterxml.uuid.b.p(
                    output.a,
                    outputWrite,
                    buffer.remaining()
                ).put(buffer)
            }
            // The count passed to output.a was taken before copying, since buffer.remaining() is
            // zero by now.
            output.a(size)
        }
    }


    override fun getLogger(s: String): Logger {
        return org.slf4j.helpers.b.b
    }
}
