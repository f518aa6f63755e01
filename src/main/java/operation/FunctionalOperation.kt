package operation

import unnamed.LogicEvaluator

/** An operator that evaluates the rules in its own arguments, element by element (map, filter, ...). */
interface FunctionalOperation {
    fun evaluate(expression: Any?, data: Any?, evaluator: LogicEvaluator): Any?
}
