/*
 * Declares the contract for evaluating a rule map against data into a Result, and holds in
 * OperationTable the lookup tables from JSON-logic operator names to their singleton operations.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public interface RuleEvaluator {

    /**
     * Each instance builds its own maps; linkedMapOf keeps insertion order, so iterating follows
     * the order listed here.
     */
    public static final class OperationTable {
        /**
         * Raw LinkedHashMap, so values come out as Object and need a cast by the reader; all keys
         * are distinct, whereas a repeated key in linkedMapOf would keep its first position but
         * take the later value.
         */
        public final LinkedHashMap operators = MapsKt.linkedMapOf(new Pair[]{
                new Pair<>("var", operations.data.VarOperation.INSTANCE),
                new Pair<>("missing_some", operations.data.MissingSomeOperation.INSTANCE),
                new Pair<>("missing", operations.data.MissingOperation.INSTANCE),
                new Pair<>(">", operations.numeric.compare.GreaterThanOperation.INSTANCE),
                new Pair<>(">=", operations.numeric.compare.GreaterThanOrEqualOperation.INSTANCE),
                new Pair<>("<", operations.numeric.compare.LessThanOperation.INSTANCE),
                new Pair<>("<=", operations.numeric.compare.LessThanOrEqualOperation.INSTANCE),
                new Pair<>("min", operations.numeric.MinOperation.INSTANCE),
                new Pair<>("max", operations.numeric.MaxOperation.INSTANCE),
                new Pair<>("+", operations.numeric.AdditionOperation.INSTANCE),
                new Pair<>("-", operations.numeric.SubtractionOperation.INSTANCE),
                new Pair<>("*", operations.numeric.MultiplicationOperation.INSTANCE),
                new Pair<>("/", operations.numeric.DivisionOperation.INSTANCE),
                new Pair<>("%", operations.numeric.ModuloOperation.INSTANCE),
                new Pair<>("==", operations.logic.equals.EqualsOperation.INSTANCE),
                new Pair<>("!=", operations.logic.equals.NotEqualsOperation.INSTANCE),
                new Pair<>("===", operations.logic.equals.strict.StrictEqualsOperation.INSTANCE),
                new Pair<>("!==", operations.logic.equals.strict.StrictNotEqualsOperation.INSTANCE),
                new Pair<>("!", operations.logic.NotOperation.INSTANCE),
                new Pair<>("!!", operations.logic.DoubleNegationOperation.INSTANCE),
                new Pair<>("and", operations.logic.AndOperation.INSTANCE),
                new Pair<>("or", operations.logic.OrOperation.INSTANCE),
                new Pair<>("if", operations.logic.IfOperation.INSTANCE),
                new Pair<>("cat", operations.string.CatOperation.INSTANCE),
                new Pair<>("substr", operations.string.SubstrOperation.INSTANCE),
                new Pair<>("merge", operations.array.MergeOperation.INSTANCE),
                new Pair<>("in", operations.InOperation.INSTANCE)});

        /**
         * Array operators live in their own map, and no name appears in both maps, so which map
         * holds a name tells the two groups apart.
         */
        public final LinkedHashMap arrayOperators = MapsKt.linkedMapOf(new Pair[]{
                new Pair<>("map", operations.array.MapOperation.INSTANCE),
                new Pair<>("filter", operations.array.FilterOperation.INSTANCE),
                new Pair<>("reduce", operations.array.ReduceOperation.INSTANCE),
                new Pair<>("all", operations.array.occurence.AllOperation.INSTANCE),
                new Pair<>("none", operations.array.occurence.NoneOperation.INSTANCE),
                new Pair<>("some", operations.array.occurence.SomeOperation.INSTANCE)});

        }
        /**
         * In JsonLogicEvaluator an empty rule yields Missing without being evaluated, and the data
         * is handed to the evaluator unchanged.
         */
        Result evaluate(Map<String,?> rule, Object data);
}
