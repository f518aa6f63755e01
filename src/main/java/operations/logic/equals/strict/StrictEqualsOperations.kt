package operations.logic.equals.strict

import operation.Operation
import operation.OperationUtils

/** Strict equality: numbers of any kind compare by value, anything else must be of one type and equal. */
object StrictEqualsOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? {
        val args = OperationUtils.asList(expression)
        val a = args.getOrNull(0)
        val b = args.getOrNull(1)
        return if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b
    }
}

object StrictNotEqualsOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? = StrictEqualsOperation.evaluate(expression, data) == false
}
