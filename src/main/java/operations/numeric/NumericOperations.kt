/*
 * Arithmetic operators. Every argument goes through numbers, and each result is a Double, or null
 * when the arguments do not fit.
 */
package operations.numeric

import operation.Operation
import operation.OperationUtils

/**
 * The return inside map leaves numbers itself, so one argument that is not numeric makes the whole
 * list null; ["1", 2] gives [1.0, 2.0].
 */
private fun numbers(expression: Any?): List<Double>? =
    OperationUtils.asList(expression).map { OperationUtils.toDouble(it) ?: return null }

object MinOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? = numbers(expression)?.minOrNull()
}

object MaxOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? = numbers(expression)?.maxOrNull()
}

object AdditionOperation : Operation {
    /**
     * An empty argument list sums to 0.0, while min and max give null for it.
     */
    override fun evaluate(expression: Any?, data: Any?): Any? = numbers(expression)?.sum()
}

/** One argument is negated; with two, the second is taken from the first. */
object SubtractionOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? {
        val values = numbers(expression) ?: return null
        return when (values.size) {
            1 -> -values[0]
            2 -> values[0] - values[1]
            else -> null
        }
    }
}

object MultiplicationOperation : Operation {
    /**
     * reduce fails on an empty list, hence the takeIf that turns that case into null.
     */
    override fun evaluate(expression: Any?, data: Any?): Any? =
        numbers(expression)?.takeIf { it.isNotEmpty() }?.reduce { a, b -> a * b }
}

/** A zero divisor gives null. */
object DivisionOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? {
        val values = numbers(expression)?.takeIf { it.size == 2 } ?: return null
        return if (values[1] == 0.0) null else values[0] / values[1]
    }
}

object ModuloOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? {
        val values = numbers(expression)?.takeIf { it.size == 2 } ?: return null
        // Kotlin's % keeps the sign of the dividend, so [-7, 3] gives -1.0.
        return if (values[1] == 0.0) null else values[0] % values[1]
    }
}
