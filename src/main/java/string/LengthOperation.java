/*
 * Gives the UTF-16 char count of the single string argument as an Integer, for example 3 for
 * "abc", or null when no string is found.
 */
package string;

import operation.OperationUtils;

import operation.Operation;

public final class LengthOperation implements Operation {
    public static final LengthOperation INSTANCE = new LengthOperation();

    @Override
    public final Object evaluate(Object expression, Object data) {
        String text = OperationUtils.singleStringOrNull(expression);
        return text != null ? text.length() : null;
    }
}
