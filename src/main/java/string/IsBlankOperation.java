package string;

import com.evreren.mobile_sdk.doctor_app.state.DoctorState;

import kotlin.text.s;

import operation.Operation;

public final class IsBlankOperation implements Operation {
    public static final IsBlankOperation INSTANCE = new IsBlankOperation();

    @Override
    public final Object apply(Object expression, Object data) {
        String text = DoctorState.extractSingleString(expression);
        // Yields null, not false, when the expression holds no single string.
        return text != null ? s.C(text) : null;
    }
}
