/*
 * Work base holding a lateinit Context, which must be assigned before it is read, or Kotlin
 * throws.
 */
package me.lanleza.internal.infra.scheduler

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.Keep

@Keep
abstract class WorkAndroid : Work {
    @SuppressLint("StaticFieldLeak")
    lateinit var context: Context
}
