/*
 * Error signalling a cancellation, with a fixed message and a fresh random id.
 */
package me.lanleza.internal.infra.utils.core

import androidx.annotation.Keep

@Keep
class OperationCanceled : LanlezaError(message = "Operation Canceled")
