package string;

import kotlin.collections.s;

import kotlinx.coroutines.I;

import operation.Operation;

public final class ToArrayOperation implements Operation {
    public static final ToArrayOperation INSTANCE = new ToArrayOperation();

    @Override
    public final Object apply(Object expression, Object data) {
        // Only the first element of the expression is used, and only when it is a String;
        // otherwise the result is null.
        Object first = s.L(I.m(expression));
        String text = first instanceof String ? (String)first : null;
        return text != null ? s.E(1, s.D((Iterable)kotlin.text.k.k0(text, new String[]{""}, 0, 6), 1)) : null;
    }
}
