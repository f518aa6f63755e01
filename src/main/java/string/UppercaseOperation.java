/*
 * Uppercases the single string argument with Locale.ROOT, so the result does not depend on the
 * device language; gives null when no string is found.
 */
package string;

import operation.OperationUtils;

import java.util.Locale;

import operation.Operation;

public final class UppercaseOperation implements Operation {
    public static final UppercaseOperation INSTANCE = new UppercaseOperation();

    @Override
    public final Object evaluate(Object expression, Object data) {
        String text = OperationUtils.singleStringOrNull(expression);
        return text != null ? text.toUpperCase(Locale.ROOT) : null;
    }
}
