/*
 * Returns the current wall-clock time in epoch milliseconds as a Long, ignoring both the
 * expression and the data.
 */
package unnamed;

import operation.Operation;

public final class CurrentTimeOperation implements Operation {
    public static final CurrentTimeOperation INSTANCE = new CurrentTimeOperation();

    @Override
    public final Object evaluate(Object expression, Object data) {
        return System.currentTimeMillis();
    }
}
