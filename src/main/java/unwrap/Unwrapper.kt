package unwrap

import kotlinx.coroutines.I
import unnamed.RuleEvaluator

// responsibility: unwrap arguments into lists or values
interface Unwrapper {
    fun unwrapList(args: List<Any?>, data: Any?, evaluator: RuleEvaluator<*>): List<Any?>

    public object UnwrapHelper {
        fun unwrapToList(
            args: List<Any?>,
            data: Any?,
            evaluator: RuleEvaluator<*>
        ): List<Any?>? {
            // Only the first argument is unwrapped; a non-list result gives null, empty args
            // throw.
            return unwrapValue(args.first(), data, evaluator) as? List<Any?>
        }

        fun unwrapValue(value: Any?, data: Any?, evaluator: RuleEvaluator<*>): Any? {
            return when {
                // Recurses so rules nested inside lists are evaluated too.
                value is List<*> -> value.map { unwrapValue(it, data, evaluator) }
                // Values accepted by I.q are evaluated as rules against data.
                I.q(value) -> evaluator.evaluate(
                    value as Map<String, Any?>,
                    data
                )

                else -> value
            }
        }
    }
}
