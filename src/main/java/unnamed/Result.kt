package unnamed

/**
 * A sealed class representing the result of an operation.
 * - Success holds the resulting value.
 * - Failure distinguishes between its kinds.
 */
sealed class Result {
    /**
     * The value is non-null Any, so a null result cannot be a Success.
     */
    data class Success(val value: Any) : Result()
    /**
     * Failure kinds are singletons, compared by identity.
     */
    abstract class Failure : Result() {
        object Missing : Failure()
        object Invalid : Failure()
        object Empty : Failure()
    }
}
