/*
 * Holds one shared zero-argument lambda, o, yielding random Int values.
 */
package androidx.activity.result

import kotlin.jvm.internal.Lambda
import kotlin.random.Random

// Yields a random value in [65536, 2147483647].
class g(arity: Int) : Lambda<Any>(arity), () -> Any {
    override fun invoke(): Any {
        return Random.nextInt(2147418112) + 65536
    }

    companion object {
        @JvmField
        val o = g(0)
    }
}
