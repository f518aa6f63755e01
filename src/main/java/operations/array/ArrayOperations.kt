/*
 * Collection operators of the rule engine. MergeOperation flattens arguments that are already
 * evaluated. Map, filter and reduce get their arguments raw: eachElement evaluates the first one
 * into a list, and applyTo then runs the second argument as a rule once for each element.
 */
package operations.array

import operation.FunctionalOperation
import operation.Operation
import operation.OperationUtils
import unnamed.LogicEvaluator
import unwrap.Unwrapper

/** Flattens list arguments one level into one list. */
object MergeOperation : Operation {
    override fun evaluate(expression: Any?, data: Any?): Any? =
        OperationUtils.asList(expression).flatMap { if (it is List<*>) it else listOf(it) }
}

/** [list, rule]: evaluates the rule against each element of the (evaluated) list. */
internal fun eachElement(expression: Any?, data: Any?, evaluator: LogicEvaluator): Pair<List<Any?>, Any?>? {
    val args = OperationUtils.asList(expression)
    // When the first argument does not unwrap to a list, this null makes map and filter give an
    // empty list and reduce give its initial value.
    val list = Unwrapper.UnwrapHelper.unwrapToList(args, data, evaluator) ?: return null
    return list to args.getOrNull(1)
}

/**
 * Runs the rule with the element, not the outer data, as its data, so paths inside the rule
 * resolve against that element.
 */
internal fun LogicEvaluator.applyTo(rule: Any?, element: Any?): Any? =
    Unwrapper.UnwrapHelper.unwrapValue(rule, element, this)

object MapOperation : FunctionalOperation {
    override fun evaluate(expression: Any?, data: Any?, evaluator: LogicEvaluator): Any? {
        val (list, rule) = eachElement(expression, data, evaluator) ?: return emptyList<Any?>()
        return list.map { evaluator.applyTo(rule, it) }
    }
}

object FilterOperation : FunctionalOperation {
    override fun evaluate(expression: Any?, data: Any?, evaluator: LogicEvaluator): Any? {
        val (list, rule) = eachElement(expression, data, evaluator) ?: return emptyList<Any?>()
        return list.filter { OperationUtils.isTruthy(evaluator.applyTo(rule, it)) }
    }
}

/** [list, rule, initial]: the rule sees {"current": element, "accumulator": result so far}. */
object ReduceOperation : FunctionalOperation {
    override fun evaluate(expression: Any?, data: Any?, evaluator: LogicEvaluator): Any? {
        val args = OperationUtils.asList(expression)
        val initial = Unwrapper.UnwrapHelper.unwrapValue(args.getOrNull(2), data, evaluator)
        val (list, rule) = eachElement(expression, data, evaluator) ?: return initial
        // For [1, 2, 3] starting from 0, with a rule adding current to accumulator, the fold goes
        // 0, 1, 3, 6.
        return list.fold(initial) { accumulator, current ->
            evaluator.applyTo(rule, mapOf("current" to current, "accumulator" to accumulator))
        }
    }
}
