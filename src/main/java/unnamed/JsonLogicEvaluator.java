/*
 * Runs a JSON-logic rule map through the wrapped LogicEvaluator and sorts the outcome into a
 * Result: an empty rule gives Missing, a thrown error gives Invalid, a null value gives Empty, and
 * anything else gives Success. Errors are caught by wrapping the throwable in a Kotlin Result
 * failure, which is checked right after the call.
 */
package unnamed;

import java.util.Map;

public final class JsonLogicEvaluator implements RuleEvaluator {
    public final LogicEvaluator evaluator;

    public JsonLogicEvaluator(evaluation.DefaultLogicEvaluator evaluator) {
        this.evaluator = evaluator;
    }

    @Override
    public final Result evaluate(Map<String, ?> rule, Object data) {
        Result result;
        if ((!rule.isEmpty() ? rule : null) != null) {
            Object value;
            try {
                value = evaluator.evaluateLogic(rule, data);
            } catch (Throwable e) {
                value = kotlin.ResultKt.createFailure(e);
            }
            if (!(value instanceof kotlin.Result.Failure)) {
                if (value != null) {
                    // Whole-number doubles are reported as longs.
                    if (value instanceof Double) {
                        Number number = (Number) value;
                        double remainder = number.doubleValue() % 1.0;
                        // The second branch shifts a negative remainder into [0, 1) before the
                        // zero test; e.g. 4.0 leaves remainder 0 and becomes 4L, while -2.5 gives
                        // -0.5, then 0.5, and stays a Double.
                        if ((remainder != 0.0 && Math.signum(remainder) != Math.signum(1.0) ? remainder + 1.0 : remainder) == 0.0) {
                            // Whole values outside the long range saturate to Long.MAX_VALUE or
                            // Long.MIN_VALUE under this cast.
                            value = (long) number.doubleValue();
                        }
                    }
                    result = new Result.Success(value);
                } else {
                    result = Result.Failure.Empty.INSTANCE;
                }
            } else {
                result = Result.Failure.Invalid.INSTANCE;
            }
            if (result != null) {
                return result;
            }
        }
        result = Result.Failure.Missing.INSTANCE;
        return result;
    }
}
