package evaluation

import operation.FunctionalOperation
import operation.Operation
import unnamed.JsonLogicException
import unnamed.LogicEvaluator
import unwrap.Unwrapper

/**
 * Looks the rule's operator up in the tables it is given. A functional operator gets its arguments
 * as written; any other operator gets them evaluated first.
 */
class DefaultLogicEvaluator(
    private val operations: Map<String, Operation>,
    private val functionalOperations: Map<String, FunctionalOperation>,
) : LogicEvaluator {
    override fun evaluateLogic(expression: Map<String, Any?>, data: Any?): Any? {
        val (name, args) = expression.entries.singleOrNull()
            ?: throw JsonLogicException("A rule holds exactly one operator: $expression")
        functionalOperations[name]?.let { return it.evaluate(args, data, this) }
        val operation = operations[name] ?: throw JsonLogicException("Operation $name not found")
        return operation.evaluate(Unwrapper.UnwrapHelper.unwrapValue(args, data, this), data)
    }
}
