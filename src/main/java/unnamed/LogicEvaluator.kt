package unnamed

/** Evaluates one rule (a map of one operator name to its arguments) against data. */
interface LogicEvaluator {
    fun evaluateLogic(expression: Map<String, Any?>, data: Any?): Any?
}
