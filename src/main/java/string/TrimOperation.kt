/*
 * Strips repeats of one character from a string's start, end or both ends. The text, a
 * one-character string and a mode name come as a list, and bad arguments give null.
 */
package string

import operation.OperationUtils
import operation.Operation

object TrimOperation : Operation {
    override fun evaluate(input: Any?, context: Any?): Any? {
        val args = OperationUtils.asList(input)
        return runCatching {
            // single() throws unless the second argument has exactly one character. The mode name
            // maps to a StringSentinel instance, which the when below tests by type.
            TrimArguments(
                args[0] as String,
                (args[1] as String).single(),
                when (args[2] as String) {
                    "start" -> StringSentinel.NullState.INSTANCE
                    "end" -> StringSentinel.ErrorState.INSTANCE
                    "bothEnds" -> StringSentinel.EmptyState.INSTANCE
                    else -> error("Invalid TrimMode value")
                }
            )
        }.getOrNull()?.run {
            val trimSet = charArrayOf(char)
            // Any sentinel other than NullState or ErrorState trims both ends, so "xxaxx" with 'x'
            // gives "a".
            when (mode) {
                is StringSentinel.NullState -> text.dropWhile { it in trimSet }
                is StringSentinel.ErrorState -> text.dropLastWhile { it in trimSet }
                else -> text.trim(trimSet::contains)
            }.toString()
        }
    }
}
