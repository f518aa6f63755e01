/*
 * Holds two unrelated callbacks, chosen by kind. Kind 0 receives a list, turns the toolbar back
 * button back on, marks the toolbar and content container important for accessibility, and
 * forwards the list to the other callback only when the list is non-empty. Any other kind passes
 * results of io.ktor.util.s(builder, 0) to two header objects.
 */
package com.jalrador.sdk2.inquiry.ui

import android.view.View
import io.ktor.http.content.b
import io.ktor.http.j
import io.ktor.http.k

class MultiLambda(
    private val kind: Int,
    private val target: Any,
    private val other: Any,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val errors = p1 as List<*>
                val renderer = target as ComponentRenderer
                renderer.binding.toolbar.backButton.isEnabled = true
                val view = renderer.binding
                val enableBack = view.toolbar
                enableBack.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
                val contentContainer = view.contentContainer
                contentContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
                // The controls are restored even for an empty list; an empty list skips only the
                // callback.
                if (!errors.isEmpty()) {
                    val onError = other as Function1<List<*>, Any?>
                    onError.invoke(errors)
                }
                return Unit
            }

            else -> {
                // Each header object gets the result of its own separate call to
                // io.ktor.util.s(builder, 0) rather than one shared value.
                val builder = p1 as k
                val forMultipartHeader = io.ktor.util.s(builder, 0)
                val headersForPart = target as j
                headersForPart.a(forMultipartHeader)
                val formData = other as b
                val bodyHeaders = formData.c()
                bodyHeaders.a(io.ktor.util.s(builder, 0))
                return Unit
            }
        }
    }
}
