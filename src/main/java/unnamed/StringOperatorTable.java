/*
 * Holds two static, insertion-ordered maps from names to operations for strings, arrays,
 * formatting, encoding and time, adding to the JSON-logic set in RuleEvaluator. Both are filled
 * once when the class initializes: operators first, then arrayOperators in the static block.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class StringOperatorTable {
    /**
     * Raw static map shared across the process; "currentTime" reads the clock again on every
     * evaluation, and the name "drop" resolves to FirstOrLastOperation.
     */
    public static final LinkedHashMap operators = MapsKt.linkedMapOf(new Pair[]{
            new Pair<>("capitalize", string.CapitalizeFirst.INSTANCE),
            new Pair<>("isBlank", string.IsBlankOperation.INSTANCE),
            new Pair<>("length", string.LengthOperation.INSTANCE),
            new Pair<>("lowercase", string.LowercaseOperation.INSTANCE),
            new Pair<>("replace", string.ReplaceOperation.INSTANCE),
            new Pair<>("uppercase", string.UppercaseOperation.INSTANCE),
            new Pair<>("toArray", string.ToArrayOperation.INSTANCE),
            new Pair<>("decimalFormat", format.DecimalFormatOperation.INSTANCE),
            new Pair<>("encode", encoding.EncodeOperation.INSTANCE),
            new Pair<>("match", string.RegexMatch.INSTANCE),
            new Pair<>("currentTime", CurrentTimeOperation.INSTANCE),
            new Pair<>("size", array.SizeOperation.INSTANCE),
            new Pair<>("sort", array.SortOperation.INSTANCE),
            new Pair<>("distinct", array.DistinctOperation.INSTANCE),
            new Pair<>("joinToString", array.JoinToStringOperation.INSTANCE),
            new Pair<>("drop", FirstOrLastOperation.INSTANCE),
            new Pair<>("reverse", ReverseOperation.INSTANCE),
            new Pair<>("trim", string.TrimOperation.INSTANCE)});
    public static final LinkedHashMap arrayOperators;

    static {
        // Its only entry is "find", kept apart from operators in the same way as the array table
        // in RuleEvaluator.OperationTable.
        arrayOperators = MapsKt.linkedMapOf(new Pair[]{new Pair<>("find", array.FindOperation.INSTANCE)});
    }
}
