/*
 * Dispatches on kind to one of three callbacks on target. Kind 0 resets a form component's
 * selection state from a list. Kind 1 calls b() on target. Any other kind builds a new Throwable
 * through a reflective constructor and chains the received cause onto it.
 */
package com.jalrador.sdk2.inquiry.ui

import com.jalrador.sdk2.inquiry.steps.ui.components.FormComponentModel
import java.lang.reflect.Constructor
import kotlinx.coroutines.W

class SwitchedLambda(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val errors = p1 as List<*>
                val component = target as FormComponentModel
                // The received list replaces selectedValues. Then pendingValues is emptied and the
                // query text is cleared, so no partial selection or search remains.
                val errorFlow = component.selectedValues
                errorFlow.update(errors)
                val updatedErrorFlow = component.pendingValues
                val emptyList: List<String> = emptyList()
                updatedErrorFlow.update(emptyList)
                val errorFlow1 = component.queryText
                errorFlow1.setText("")
                return Unit
            }
            1 -> {
                val e = p1 as Throwable
                (target as W).b()
                return Unit
            }
            else -> {
                // For a cause whose message is "timeout", the constructor gets "timeout" and the
                // new throwable is chained to that cause. A null message is passed on as null.
                val cause = p1 as Throwable
                val ctor = target as Constructor<*>
                return try {
                    val t = ctor.newInstance(cause.message) as Throwable
                    t.initCause(cause)
                    t
                } catch (e: Throwable) {
                    null
                }
            }
        }
    }
}
