/*
 * Reports whether the single string argument is empty or only whitespace as a Boolean, or gives
 * null when OperationUtils.singleStringOrNull finds no string.
 */
package string;

import operation.OperationUtils;

import kotlin.text.StringsKt;

import operation.Operation;

public final class IsBlankOperation implements Operation {
    public static final IsBlankOperation INSTANCE = new IsBlankOperation();

    @Override
    public final Object evaluate(Object expression, Object data) {
        String text = OperationUtils.singleStringOrNull(expression);
        return text != null ? StringsKt.isBlank(text) : null;
    }
}
