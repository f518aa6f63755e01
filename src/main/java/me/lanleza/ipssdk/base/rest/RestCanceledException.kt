/*
 * Exception with a fixed message; @Keep stops code shrinking from removing or renaming it.
 */
package me.lanleza.ipssdk.base.rest

import androidx.annotation.Keep

@Keep
class RestCanceledException() : Exception("rest call was canceled")
