/*
 * Picks its behaviour by kind. With 0 it focuses an EditText and returns Unit. With any other kind
 * it returns null, an empty string or a substring of `url.h`, depending on `password`.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.widget.EditText

internal class FocusOrUserInfo(
  private val target: Any,
  private val kind: Int,
) : () -> Any? {
  override fun invoke(): Any? =
    when (kind) {
      0 -> {
        (target as EditText).requestFocus()
        Unit
      }
      else -> {
        val url = target as io.ktor.http.I
        val password = url.g
        if (password == null) {
          null
        } else if (password.length == 0) {
          ""
        } else {
          // Text between the ':' after the scheme and the '@'
          val searchStart = url.a.a.length + 3
          val urlString = url.h
          urlString.substring(urlString.indexOf(':', searchStart) + 1, urlString.indexOf('@'))
        }
      }
    }
}
