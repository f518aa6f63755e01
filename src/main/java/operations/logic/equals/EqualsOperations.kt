/*
 * Loose equality and its negation, both going through looseEquals.
 */
package operations.logic.equals

import operation.Operation
import operation.OperationUtils

/** Loose equality: numbers, numeric strings and booleans compare by number, null only equals null. */
object EqualsOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? {
        val args = OperationUtils.asList(expression)
        return looseEquals(args.getOrNull(0), args.getOrNull(1))
    }

    fun looseEquals(a: Any?, b: Any?): Boolean = when {
        a == null || b == null -> a == b
        // A number or boolean on either side turns both into doubles: 1 equals "1" and "" equals
        // 0, while "abc" never equals a number; two strings compare exactly.
        a is Number || b is Number || a is Boolean || b is Boolean ->
            OperationUtils.toDouble(a)?.let { it == OperationUtils.toDouble(b) } ?: false
        else -> a == b
    }
}

object NotEqualsOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? = EqualsOperation.evaluate(expression, data) == false
}
