/*
 * Error that records the text that could not be parsed and quotes it in its message.
 */
package me.lanleza.internal.infra.utils.core

import androidx.annotation.Keep

@Keep
class ParsingError(val toParse: String) : LanlezaError(message = "Failed to parse - $toParse")
