/*
 * Resolves arguments before an operation uses them. unwrapValue walks nested lists element by
 * element and passes any value that OperationUtils.isRule accepts to the evaluator against data.
 * Other values are returned unchanged. unwrapToList applies this to the first argument only.
 */
package unwrap

import operation.OperationUtils
import unnamed.LogicEvaluator

// responsibility: unwrap arguments into lists or values
interface Unwrapper {
    fun unwrapList(args: List<Any?>, data: Any?, evaluator: LogicEvaluator): List<Any?>

    public object UnwrapHelper {
        fun unwrapToList(
            args: List<Any?>,
            data: Any?,
            evaluator: LogicEvaluator
        ): List<Any?>? {
            // Returns null when the first argument does not resolve to a list, and args.first()
            // throws on empty args.
            return unwrapValue(args.first(), data, evaluator) as? List<Any?>
        }

        fun unwrapValue(value: Any?, data: Any?, evaluator: LogicEvaluator): Any? {
            return when {
                value is List<*> -> value.map { unwrapValue(it, data, evaluator) }
                // Rules (see OperationUtils.isRule) are evaluated as rules against data.
                OperationUtils.isRule(value) -> evaluator.evaluateLogic(
                    value as Map<String, Any?>,
                    data
                )

                else -> value
            }
        }
    }
}
