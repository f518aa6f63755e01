package operations

import operation.Operation
import operation.OperationUtils

/** [needle, haystack]: a substring of a text, or an element of a list. */
object InOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? {
        val args = OperationUtils.asList(expression)
        val needle = args.getOrNull(0)
        return when (val haystack = args.getOrNull(1)) {
            is String -> needle != null && haystack.contains(OperationUtils.asText(needle))
            is List<*> -> haystack.contains(needle)
            else -> false
        }
    }
}
