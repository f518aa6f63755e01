/*
 * Splits the first element of the argument list into single-character strings, or gives null when
 * that element is not a String.
 */
package string;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import operation.Operation;
import operation.OperationUtils;

public final class ToArrayOperation implements Operation {
    public static final ToArrayOperation INSTANCE = new ToArrayOperation();

    @Override
    public final Object evaluate(Object expression, Object data) {
        Object first = CollectionsKt.firstOrNull(OperationUtils.asList(expression));
        String text = first instanceof String ? (String)first : null;
        // Splitting on the empty string yields an empty piece at each end, e.g. "abc" gives ["",
        // "a", "b", "c", ""], so drop(1) then dropLast(1) leave ["a", "b", "c"].
        return text != null ? CollectionsKt.dropLast(CollectionsKt.drop(StringsKt.split(text, new String[]{""}, false, 0), 1), 1) : null;
    }
}
