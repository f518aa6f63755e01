/*
 * A singleton gathers unrelated helpers and interface implementations that share only `storage`.
 * `storage` must be assigned before `f`, `c` or `e` runs. `f` and `c` write and read single values
 * through it. `e` copies keys from a second store into it, gated by a flag. The rest are pure
 * conversions (rotation degrees, data-type names), a suspending wrapper around a `Task`,
 * navigation-bar and navigation-option builders, a GIF file encoder and fixed constants for `d`.
 */
package androidx.camera.core.impl.utils

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.v0
import androidx.core.view.i0
import androidx.fragment.app.Fragment
import androidx.navigation.B
import androidx.navigation.C
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.google.android.gms.tasks.Task
import com.evreren.mobile_sdk.doctor_app.state.d
import com.evreren.mobile_sdk.doctor_app.ui.t
import com.evreren.mobile_sdk.local_data.i
import com.evreren.mobile_sdk.local_data.k
import com.jalrador.sdk2.inquiry.selfie.v
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.H
import org.tensorflow.lite.DataType

object c : i0, ResourceEncoder<GifDrawable>, d {

    /**
     * Lateinit backing store for `f`, `c` and the migration in `e`; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var storage: k

    @JvmField
    var c: Application? = null

    @JvmStatic
    fun f(value: String?, key: i, fileNameHash: String) {
        // A null value is written as the empty string, so `storage.f` never receives null.
        storage.f(value ?: "", key, fileNameHash)
    }

    @JvmStatic
    fun c(key: i, fileNameHash: String) =
        storage.e(key, fileNameHash)

    @JvmStatic
    fun i(selfieCaptureState: v) {
        // The Boolean from `File.delete` is ignored, so a missing or undeletable file does not
        // stop the loop over the remaining selfies.
        selfieCaptureState.k().forEach { selfie ->
            File(selfie.a()).delete()
        }
    }

    // Moves every value of the legacy storage into the current storage and clears it in the legacy one.
    @JvmStatic
    fun e(legacyStorage: k, fileNameHashes: ArrayList<String>) {
        val migrate = legacyStorage.d(
            i.STORAGE_ENABLED,
            "PXSDK"
        )
        // A missing flag counts the same as false: nothing is read, written or cleared.
        if (migrate == false || migrate == null)
            return

        // The flag is cleared before any value is copied, so a later call returns at the check
        // above and each value moves at most once.
        legacyStorage.c(
            false,
            i.STORAGE_ENABLED,
            "PXSDK"
        )
        i.values().forEach { key ->
            fileNameHashes.forEach { fileNameHash ->
                when (com.evreren.mobile_sdk.block.f.a(
                    when (key.ordinal) {
                        0 -> 3
                        3 -> 2
                        1, 2, 4, 5, 6, 7, 8 -> 1
                        else -> throw NoWhenBranchMatchedException()
                    }
                )) {
                    0 -> {
                        // A non-null string is copied, then the old entry is overwritten with the
                        // empty string whether or not it was copied.
                        val value = legacyStorage.e(key, fileNameHash)
                        value?.let {
                            storage.f(value, key, fileNameHash)
                        }
                        legacyStorage.f("", key, fileNameHash)
                    }
                    1 -> {
                        // The value is narrowed with `toInt()` before writing, and the old entry
                        // is reset to 0.
                        val value = legacyStorage.b(key, fileNameHash)
                        value?.let {
                            storage.a(value.toInt(), key, fileNameHash)
                        }
                        legacyStorage.a(0, key, fileNameHash)
                    }
                    2 -> {
                        // The Boolean is copied as is, and the old entry is reset to false.
                        val value = legacyStorage.d(key, fileNameHash)
                        value?.let {
                            storage.c(value, key, fileNameHash)
                        }
                        legacyStorage.c(false, key, fileNameHash)
                    }
                }
            }
        }
        // Runs once per hash, after every key of every hash has been moved.
        fileNameHashes.forEach { fileNameHash ->
                legacyStorage.a(fileNameHash)
        }
    }

    // region Binding

    @JvmStatic
    fun g(
        state: com.jalrador.sdk2.inquiry.shared.navigation.a,
        onPrevious: () -> Unit,
        onExit: () -> Unit,
        rendering: Pi2NavigationBar,
        viewEnvironment: ViewGroup
    ) {
        val binding = rendering.b

        // When `state.d` is false, both buttons are hidden whatever `b` and `c` say, and their
        // listeners and enabled state keep their previous values.
        if (state.d) {
            binding.c.visibility =
                if (state.b) View.VISIBLE else View.GONE
            binding.c.setOnClickListener { onPrevious() }
            binding.d.visibility = if (state.c) View.VISIBLE else View.GONE
            binding.d.setOnClickListener { onExit() }

            // Both buttons share the one enabled flag `state.e`, set after visibility.
            binding.c.isEnabled = state.e
            binding.d.isEnabled = state.e
        } else {
            binding.c.visibility = View.GONE
            binding.d.visibility = View.GONE
        }

        // Called after the buttons are set, with the same state and callbacks wrapped in
        // `navigation.c`.
        com.squareup.workflow1.ui.h.a(
            com.jalrador.sdk2.inquiry.shared.navigation.c(state, onPrevious, onExit),
            viewEnvironment
        )
    }

    // endregion

    // Awaits the task without blocking; an already finished task is unwrapped directly.
    @JvmStatic
    suspend fun h(task: Task<Any?>): Any? {
        // The fast path skips suspension entirely. The exception is checked before cancellation,
        // so a failed task rethrows its own exception rather than a CancellationException.
        if (task.isComplete) {
            val exception = task.exception
            if (exception != null) {
                throw exception
            }
            if (task.isCanceled) {
                throw CancellationException("Task $task was cancelled normally.")
            }
            return task.result
        }
        return suspendCancellableCoroutine { continuation ->
            task.addOnCompleteListener(Executor { command -> command.run() }) { completed ->
                val exception = completed.exception
                if (exception != null) {
                    continuation.resumeWithException(exception)
                } else if (completed.isCanceled) {
                    // Cancelling the continuation makes the awaiting caller receive a
                    // CancellationException.
                    continuation.cancel()
                } else {
                    continuation.resume(completed.result)
                }
            }
        }
    }

    override fun b(): Fragment {
        // A new `t` fragment is created on every call.
        return t()
    }

    @JvmStatic
    fun k(block: C.() -> Unit): B {
        // `block` configures a fresh `C`; its fields and the four `anim` values are copied into
        // `B` in order, with the second and fourth arguments always false.
        val builder = C()
        builder.block()
        val singleTop = builder.b
        val anim = builder.a
        return B(
            singleTop,
            false,
            builder.c,
            false,
            builder.d,
            anim.a,
            anim.b,
            anim.c,
            anim.d
        )
    }

    /**
     * Assumes both angles lie in 0..359. Opposite facing, source 90 and dest 270 give (90 - 270 +
     * 360) % 360 = 180; same facing gives (90 + 270) % 360 = 0.
     */
    @JvmStatic
    fun j(destRotationDegrees: Int, sourceRotationDegrees: Int, isOppositeFacing: Boolean): Int =
        if (isOppositeFacing) (sourceRotationDegrees - destRotationDegrees + 360) % 360
        else (sourceRotationDegrees + destRotationDegrees) % 360

    // Holds a single element as is and several elements as an ArrayList.
    @JvmStatic
    fun l(current: Any?, element: Any?): Any? {
        var result = current
        // `l(null, a)` returns `a`, `l(a, b)` returns `[a, b]` and `l([a, b], c)` appends in place
        // and returns the same list. A lone element that is itself an ArrayList is appended to,
        // not wrapped.
        if (result == null) {
            result = element
        } else if (result is ArrayList<*>) {
            @Suppress("UNCHECKED_CAST")
            (result as ArrayList<Any?>).add(element)
        } else {
            val list = ArrayList<Any?>(4)
            list.add(result)
            list.add(element)
            result = list
        }
        return result
    }

    // Binary search over the segment directory for the segment holding the given position.
    @JvmStatic
    fun m(byteString: H, pos: Int): Int {
        // Finds the first index whose `g` entry is at least `pos + 1`. With `g = [3, 7, 10]`, pos
        // 3 searches for 4: 7 > 4 sets high to 0, 3 < 4 sets low to 1, and `-2.inv()` returns 1.
        // Pos 2 matches 3 exactly and returns 0.
        val key = pos + 1
        var low = 0
        var high = byteString.f.size - 1
        while (true) {
            val index: Int
            if (low <= high) {
                // An unsigned shift halves the sum correctly even if `low + high` overflows Int.
                index = (low + high) ushr 1
                val value = byteString.g[index]
                if (value < key) {
                    low = index + 1
                    continue
                }
                if (value > key) {
                    high = index - 1
                    continue
                }
            } else {
                index = -low - 1
            }
            return if (index < 0) index.inv() else index
        }
    }

    @JvmStatic
    fun n(rotation: Int): Int = when (rotation) {
        0 -> 0
        1 -> 90
        2 -> 180
        3 -> 270
        else -> throw IllegalArgumentException(v0.c(rotation, "Unsupported surface rotation: "))
    }

    @JvmStatic
    fun o(dataType: DataType): String = when (dataType.ordinal) {
        0 -> "float"
        1 -> "int"
        2, 7 -> "byte"
        3 -> "long"
        4 -> "string"
        5 -> "bool"
        6 -> "short"
        else -> throw IllegalArgumentException("DataType error: DataType $dataType is not supported yet")
    }

    /**
     * No-op; this object does nothing at animation start.
     */
    override fun onAnimationStart(view: View) {}

    /**
     * No-op; cancellation is ignored.
     */
    override fun onAnimationCancel(view: View) {}

    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val drawable: GifDrawable = data.get()
        val result = try {
            // The read-only view has its own position, so writing does not move the position of
            // the GIF's stored buffer. Only IOException turns into false; other exceptions
            // propagate.
            ByteBufferUtil.toFile(drawable.b.a.a.data.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            false
        }
        return result
    }

    /**
     * SOURCE tells Glide to cache the original GIF bytes rather than a transformed result.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy = EncodeStrategy.SOURCE

    /**
     * Fixed value 0 for `d`.
     */
    override fun a(): Int = 0

    /**
     * Fixed value 3 for `d`.
     */
    override fun d(): Int = 3

    /**
     * A new empty list on every call, so callers may modify it.
     */
    override fun c(): ArrayList<Any> = arrayListOf()
}
