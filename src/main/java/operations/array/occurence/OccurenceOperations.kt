/*
 * Quantifier operators over a list. Each one evaluates its first argument to a list through
 * eachElement and tests the second argument as a rule on each element, stopping at the first
 * element that decides the answer.
 */
package operations.array.occurence

import operation.FunctionalOperation
import operation.OperationUtils
import operations.array.applyTo
import operations.array.eachElement
import unnamed.LogicEvaluator

/** [list, rule]: true when the rule holds for every element; an empty list gives false. */
object AllOperation : FunctionalOperation {
    override fun evaluate(expression: Any?, data: Any?, evaluator: LogicEvaluator): Any? {
        val (list, rule) = eachElement(expression, data, evaluator) ?: return false
        return list.isNotEmpty() && list.all { OperationUtils.isTruthy(evaluator.applyTo(rule, it)) }
    }
}

object NoneOperation : FunctionalOperation {
    override fun evaluate(expression: Any?, data: Any?, evaluator: LogicEvaluator): Any? {
        // An empty list, or a first argument that yields no list, counts as no element matching,
        // so the answer is true.
        val (list, rule) = eachElement(expression, data, evaluator) ?: return true
        return list.none { OperationUtils.isTruthy(evaluator.applyTo(rule, it)) }
    }
}

object SomeOperation : FunctionalOperation {
    override fun evaluate(expression: Any?, data: Any?, evaluator: LogicEvaluator): Any? {
        val (list, rule) = eachElement(expression, data, evaluator) ?: return false
        return list.any { OperationUtils.isTruthy(evaluator.applyTo(rule, it)) }
    }
}
