/*
 * Reverses a String by characters or a List by element order and gives null for any other
 * expression; the data argument is ignored.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

import operation.Operation;

public final class ReverseOperation implements Operation {
    public static final ReverseOperation INSTANCE = new ReverseOperation();

    @Override
    public final Object evaluate(Object expression, Object data) {
        Object result;
        if (expression instanceof String) {
            String text = (String)expression;
            // StringBuilder.reverse keeps surrogate pairs in order, so characters outside the
            // basic plane come through intact.
            result = (new StringBuilder((CharSequence)text)).reverse().toString();
        } else {
            // reversed builds a new list and leaves the input list as it was.
            result = expression instanceof List ? CollectionsKt.reversed((Iterable)expression) : null;
        }

        return result;
    }
}
