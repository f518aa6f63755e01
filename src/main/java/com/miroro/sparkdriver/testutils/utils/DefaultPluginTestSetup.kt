/*
 * Base class for tests that change global state: RxJava scheduler hooks, the Joda time zone
 * provider and Build.VERSION.SDK_INT. setupPlugins installs the scheduler handlers, and
 * resetPlugins must follow, because both write static fields shared by every test in the process.
 * testWithSdkInt writes SDK_INT, runs the block and then writes 0. It does this through
 * setStaticFieldViaReflection, which clears FINAL on the field using the modifiers slot that
 * getModifiersField locates.
 */
package com.miroro.sparkdriver.testutils.utils

import android.os.Build
import androidx.work.impl.O
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import io.reactivex.internal.schedulers.p
import io.reactivex.plugins.RxJavaPlugins
import com.miroro.sparkdriver.util.Schedulers
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.Callable
import kotlin.jvm.JvmStatic
import org.joda.time.DateTimeZone
import org.joda.time.tz.UTCProvider

abstract class DefaultPluginTestSetup {

    companion object {
        // Setup UTC timezone for the test
        @JvmStatic
        fun beforeClass() {
            // Installs a provider that supports only UTC, so zone lookups give the same results on
            // any machine.
            DateTimeZone.setProvider(UTCProvider())
        }
    }
    
    fun setupPlugins() {
        // The handler ignores the supplied Callable and always returns p.c_3.
        RxJavaPlugins.setInitIoSchedulerHandler { p.c_3 }
        O.d_3 = Function<Callable<Scheduler>, Scheduler> { Schedulers.trampoline() }
    }

    fun resetPlugins() {
        RxJavaPlugins.reset()
        O.d_3 = null
        O.e_3 = null
    }

    // Runs block with Build.VERSION.SDK_INT set to apiLevel, then sets it to 0.
    fun testWithSdkInt(apiLevel: Int, block:() -> Unit) {
        setStaticFieldViaReflection(Build.VERSION::class.java.getField("SDK_INT"), apiLevel)
        block()
        setStaticFieldViaReflection(Build.VERSION::class.java.getField("SDK_INT"), 0)
    }

    private fun setStaticFieldViaReflection(field: Field, value: Any?) {
        field.isAccessible = true
        val modifiersField: Field = getModifiersField()
        modifiersField.isAccessible = true
        // Clears only the FINAL bit so the following set is allowed. For example, public static
        // final (0x19) becomes public static (0x09).
        modifiersField.set(field, field.getModifiers() and Modifier.FINAL.inv())
        field[null] = value
    }

    private fun getModifiersField(): Field {
        try {
            // Direct lookup of the private modifiers field. On runtimes that hide it from
            // reflection, this throws and the fallback below runs.
            return Field::class.java.getDeclaredField("modifiers")
        } catch (e: NoSuchFieldException) {
            try {
                val getDeclaredFields0 = Class::class.java.getDeclaredMethod(
                    "getDeclaredFields0", Boolean::class.javaPrimitiveType
                )
                getDeclaredFields0.setAccessible(true)
                // With publicOnly set to false, the raw declared-fields call returns every field,
                // including the hidden ones, which are then scanned by name.
                val fields = getDeclaredFields0.invoke(Field::class.java, false) as Array<Field>
                for (field in fields) {
                    if ("modifiers" == field.name) {
                        return field
                    }
                }
            } catch (ex: ReflectiveOperationException) {
                e.addSuppressed(ex)
            }
            // Reached when the fallback fails or finds no match. The original NoSuchFieldException
            // is rethrown, carrying any reflection failure as a suppressed exception.
            throw e
        }
    }

}
