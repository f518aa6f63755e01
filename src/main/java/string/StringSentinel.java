/*
 * Three stateless singleton markers for null, error and empty outcomes; each subclass has one
 * INSTANCE and no fields, so callers can compare them by identity.
 */
package string;

public abstract class StringSentinel {

    public static final class NullState extends StringSentinel {
        public static final NullState INSTANCE = new NullState();
    }
    public static final class ErrorState extends StringSentinel {
        public static final ErrorState INSTANCE = new ErrorState();
    }
    public static final class EmptyState extends StringSentinel {
        public static final EmptyState INSTANCE = new EmptyState();
    }
}
