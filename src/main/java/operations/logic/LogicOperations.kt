/*
 * Boolean operators over arguments that are already values. They judge arguments with
 * OperationUtils.isTruthy, and and, or and if hand back one of the arguments themselves rather
 * than a plain boolean.
 */
package operations.logic

import operation.Operation
import operation.OperationUtils

object NotOperation : Operation {
    /**
     * Only the first argument counts, and a bare empty list is read as no arguments, so it yields
     * true.
     */
    override fun evaluate(expression: Any?, data: Any?): Any? =
        !OperationUtils.isTruthy(OperationUtils.asList(expression).firstOrNull())
}

object DoubleNegationOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? =
        OperationUtils.isTruthy(OperationUtils.asList(expression).firstOrNull())
}

/** The first falsy argument, else the last one. */
object AndOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? {
        val args = OperationUtils.asList(expression)
        val falsy = args.indexOfFirst { !OperationUtils.isTruthy(it) }
        // For [1, 0, 2] this gives 0, for [1, 2] it gives 2, and no arguments give null.
        return if (falsy >= 0) args[falsy] else args.lastOrNull()
    }
}

/** The first truthy argument, else the last one. */
object OrOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? {
        val args = OperationUtils.asList(expression)
        val truthy = args.indexOfFirst { OperationUtils.isTruthy(it) }
        return if (truthy >= 0) args[truthy] else args.lastOrNull()
    }
}

/** [condition, then, condition, then, ..., else]: the value after the first truthy condition. */
object IfOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? {
        val args = OperationUtils.asList(expression)
        for (i in 0 until args.size - 1 step 2) {
            // For [false, "a", true, "b", "c"] the conditions at 0 and 2 are checked, and "b" is
            // returned.
            if (OperationUtils.isTruthy(args[i])) return args[i + 1]
        }
        return if (args.size % 2 == 1) args.last() else null
    }
}
