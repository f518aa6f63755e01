/*
 * Array operations for a logic evaluator. Each one takes its arguments from
 * OperationUtils.asList(expression) and returns null when an argument is missing or has the wrong
 * type. FindOperation is the only FunctionalOperation here: it gets the evaluator, so its list and
 * rule are worked out against data. The others use the argument values as they are.
 */
package array

import operation.FunctionalOperation
import operation.Operation
import operation.OperationUtils
import unnamed.LogicEvaluator
import unwrap.Unwrapper

/** The size of a list, or the length of a text. */
object SizeOperation : Operation {
    /**
     * Only the first argument counts. For example, ["abc"] gives 3, and a number or any other
     * non-list, non-text value gives null.
     */
    override fun evaluate(expression: Any?, data: Any?): Any? =
        when (val value = OperationUtils.asList(expression).firstOrNull()) {
            is List<*> -> value.size
            is String -> value.length
            else -> null
        }
}

/** [list, "asc" | "desc"]: numbers sort by value, other values by their text. */
object SortOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? {
        val args = OperationUtils.asList(expression)
        val list = args.getOrNull(0) as? List<*> ?: return null
        // Sorting is numeric only when every element is a Number. So [3, 10, 2] gives [2, 3, 10],
        // while a mixed list, or ["3", "10", "2"], sorts by text as ["10", "2", "3"].
        val comparator: Comparator<Any?> = if (list.all { it is Number }) {
            compareBy { (it as Number).toDouble() }
        } else {
            compareBy { it?.toString() }
        }
        // A missing direction means "asc". Any value other than "asc" or "desc" gives null, not
        // the unsorted list.
        return when (args.getOrNull(1) ?: "asc") {
            "asc" -> list.sortedWith(comparator)
            "desc" -> list.sortedWith(comparator.reversed())
            else -> null
        }
    }
}

object DistinctOperation : Operation {
    /**
     * Keeps the first of each set of equal elements, in their order. A non-list first argument
     * gives null.
     */
    override fun evaluate(expression: Any?, data: Any?): Any? =
        (OperationUtils.asList(expression).firstOrNull() as? List<*>)?.distinct()
}

/** [list, separator, prefix, postfix]. */
object JoinToStringOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? {
        val args = OperationUtils.asList(expression)
        val list = args.getOrNull(0) as? List<*> ?: return null
        // Each text argument falls back to its default when it is absent or not a String. Null
        // elements print as "null", and the others go through asText.
        return list.joinToString(
            separator = args.getOrNull(1) as? String ?: ", ",
            prefix = args.getOrNull(2) as? String ?: "",
            postfix = args.getOrNull(3) as? String ?: "",
        ) { if (it == null) "null" else OperationUtils.asText(it) }
    }
}

/** [list, rule]: the first element for which the rule holds, else null. */
object FindOperation : FunctionalOperation {
    override fun evaluate(expression: Any?, data: Any?, evaluator: LogicEvaluator): Any? {
        val args = OperationUtils.asList(expression)
        val list = Unwrapper.UnwrapHelper.unwrapToList(args, data, evaluator) ?: return null
        // The second argument is evaluated once per element, with that element as the data, and
        // the first truthy element is returned. With no match the result is null.
        return list.firstOrNull { OperationUtils.isTruthy(Unwrapper.UnwrapHelper.unwrapValue(args.getOrNull(1), it, evaluator)) }
    }
}
