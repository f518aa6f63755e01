/*
 * `f` adapts a Tasks `Continuation` by passing the finished task to `FcmBroadcastProcessor.d`. Its
 * companion holds static helpers for Parcel reading and writing, size arithmetic, string joining
 * and a zero check.
 */
package androidx.camera.core.impl.utils

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdj
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FcmBroadcastProcessor
import java.util.ArrayList
import kotlin.jvm.internal.Intrinsics

class f : Continuation<Any?, Any?> {
        override fun then(task: Task<Any?>): Any? {
            return FcmBroadcastProcessor.d(task)
        }

    companion object {
        @JvmStatic
        fun a(value: Int, first: Int, second: Int, third: Int): Int {
            return zzdj.zzy(value) + first + second + third
        }

        @JvmStatic
        fun b(creator: Parcelable.Creator<*>, parcel: Parcel, list: ArrayList<Any?>, offset: Int, size: Int): Int {
            // Unparcels one object and returns `offset + size`, the caller's next position.
            list.add(creator.createFromParcel(parcel))
            return offset + size
        }

        @JvmStatic
        fun c(first: String?, second: String?, third: String?): String {
            // Kotlin's nullable `plus` writes null parts as "null", so `c(null, "a", null)` yields
            // "nullanull".
            return first + second + third
        }

        @JvmStatic
        fun d(parcel: Parcel, value: Int, list: List<*>): Iterator<*> {
            // The tag and element count are written first; the caller writes the elements from the
            // returned iterator.
            parcel.writeInt(value)
            parcel.writeInt(list.size)
            return list.iterator()
        }

        @JvmStatic
        fun e(value: Int) {
            if (value == 0) {
                // Only zero throws; any other value returns normally.
                Intrinsics.throwJavaNpe()
            }
        }
    }
}
