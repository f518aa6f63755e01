/*
 * Evaluates a "first" or "last" operator over a string or list given as [value, count, operator]:
 * "first" removes the first count elements or characters, and "last" removes the last count. Both
 * removal lambdas are built, and select invokes only the one matching the operator's kind.
 */
package unnamed

import operation.OperationUtils
import operation.Operation

object FirstOrLastOperation : Operation {
    private fun <T : Any?>select(kind: OperatorKind, scalar: () -> T, list: () -> T): T {
        return when (kind) {
            is OperatorKind.ScalarKind -> scalar()
            is OperatorKind.ListKind -> list()
            else -> null as T
        }
    }

    override fun evaluate(x: Any?, y: Any?): Any? {
        val list = OperationUtils.asList(x)
        val arg = list.first()
        val n = list.getOrNull(1)
        val operator = list.getOrNull(2) as? String
        val type = when(operator) {
            "first" -> OperatorKind.ScalarKind.INSTANCE
            "last" -> OperatorKind.ListKind.INSTANCE
            else -> OperatorKind.MapKind.INSTANCE
        }

        // A count that is not an Int, such as 2.0 or null, makes the result null.
        val c = n as? Int ?: return null

        return when (arg) {
            is String -> {
                select(type, TakeStringLambda(arg, c), TakeLastStringLambda(arg, c))
            }
            is List<*> -> {
                select(type, TakeListLambda(arg, c), TakeLastListLambda(arg, c))
            }
            else -> {
                return null
            }
        }
    }
}
