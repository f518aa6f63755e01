package operations.numeric.compare

import operation.Operation
import operation.OperationUtils

/** Compares the arguments pairwise as numbers ([a, b, c] is a between-check); a non-number gives false. */
abstract class CompareOperation(private val holds: (Double, Double) -> Boolean) : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? {
        val values = OperationUtils.asList(expression).take(3).map { OperationUtils.toDouble(it) ?: return false }
        if (values.size < 2) return false
        return values.zipWithNext().all { (a, b) -> holds(a, b) }
    }
}

object GreaterThanOperation : CompareOperation({ a, b -> a > b })
object GreaterThanOrEqualOperation : CompareOperation({ a, b -> a >= b })
object LessThanOperation : CompareOperation({ a, b -> a < b })
object LessThanOrEqualOperation : CompareOperation({ a, b -> a <= b })
