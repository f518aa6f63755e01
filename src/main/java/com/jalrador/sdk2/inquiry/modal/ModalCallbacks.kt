/*
 * Zero-argument callbacks chosen by kind: kind 0 runs a CancelModalRendering's dismissAction, and
 * kind 1 forwards to PermissionRationaleRendering.onCancelClicked. Any other kind returns the
 * query string of a Url target.
 */
package com.jalrador.sdk2.inquiry.modal

import com.jalrador.sdk2.inquiry.permissions.PermissionRationaleRendering
import io.ktor.http.Url

// kind selects which callback this instance runs on target.
internal class ModalCallbacks(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                (target as CancelModalRendering).dismissAction()
                return Unit
            }
            1 -> {
                (target as PermissionRationaleRendering).onCancelClicked()
                return Unit
            }
            else -> {
                // Query part of the URL: after '?' and up to an optional '#'.
                val url = target as Url
                val queryStart = url.toString().indexOf('?') + 1
                // Without '?', indexOf returns -1, so queryStart is 0 and the result is empty; a
                // string ending in "?a=1#top" yields "a=1", and a trailing "?" alone yields an
                // empty string.
                if (queryStart == 0) {
                    return ""
                }
                val urlString = url.toString()
                val queryEnd = urlString.indexOf('#', queryStart)
                return if (queryEnd == -1) {
                    urlString.substring(queryStart)
                } else {
                    urlString.substring(queryStart, queryEnd)
                }
            }
        }
    }
}
