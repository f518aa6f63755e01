/*
 * Uppercases the first character of the single string input, or yields null when there is none.
 */
package string

import operation.OperationUtils
import operation.Operation

object CapitalizeFirst : Operation {
    override fun evaluate(input: Any?, context: Any?): Any? =
        OperationUtils.singleStringOrNull(input)?.replaceFirstChar { it.uppercase() }
}
